/*
 * Builds the [[inputs.bcache]] section model with two keys, bcachePath and bcacheDevs, each
 * carrying its own comment list, added by initComponent from the no-argument constructor. The
 * five-argument constructor stores a caller's pair list as is, and toString renders that inherited
 * list on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsBcache extends Input implements Serializable { // [[inputs.bcache]]

	private static final long serialVersionUID = -6867304751084433268L;

	private static final String DEFINITION_TEXT = "# Read metrics of bcache from stats_total and dirty_data";

	private static final String SIMPLE_NAME = "inputs.bcache";

	private static final String FULL_NAME = "[[inputs.bcache]]";

	/**
	 * These key names keep their mixed case exactly, unlike the snake_case keys in other sections;
	 * changing the case changes the key text used for the pair.
	 */
	private static final String KV_BCACHEPATH = "bcachePath";

	private static final String KV_BCACHEDEVS = "bcacheDevs";

	public InputsBcache() { // [[inputs.bcache]]

		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

		initComponent();

	}

	public InputsBcache (
			String definitionText,
			String simpleName,
			String fullName,
			String namePreComment,
			List<KeyValuePair> keyValuePairList) {

		super(definitionText, simpleName, fullName, namePreComment);

		this.keyValuePairList = keyValuePairList;

	}

	@Override
	public void initComponent() {

		List<Comment> list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Bcache sets path"));
		list.add(new Comment (2, "## If not specified, then default is:"));

		this.keyValuePairList.add(new KeyValuePair (1, KV_BCACHEPATH, null, null, null, list));

		// A new list is made for bcacheDevs so the two-entry list stays as handed to bcachePath;
		// this one has four entries numbered 1 to 4, the first with empty text.
		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## By default, telegraf gather stats for all bcache devices"));
		list.add(new Comment (3, "## Setting devices will restrict the stats to the specified"));
		list.add(new Comment (4, "## bcache devices."));

		this.keyValuePairList.add(new KeyValuePair (2, KV_BCACHEDEVS, null, null, null, list));

	}

	/**
	 * Joins pairs with ", " inside brackets; with the two default pairs that gives [p1, p2].
	 */
	@Override
	public String toString() {

		StringBuffer ret = new StringBuffer();

		ret.append("InputsBcache { ");
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();

		int len = list.size();

		for (int i = 0; i < len; i++) {

			if (i > 0) {
				ret.append(", ");
			}

			ret.append(list.get(i));

		}

		ret.append("]");
		ret.append(" }");

		return ret.toString();

	}

}
