/*
 * Builds the [global_tags] section model with three keys, dc, rack and user, appended by
 * initComponent from the no-argument constructor; the five-argument constructor adopts a caller's
 * list instead, stored without copying. toString renders the shared inherited pair list as one
 * debug line, and a second initComponent call would append all three keys again.
 */
package eu.briveza.telegraf.components.global;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class GlobalGlobalTags extends Global implements Serializable { // [global_tags]

	private static final long serialVersionUID = 5219802430024169909L;

	private static final String DEFINITION_TEXT = "# Global tags can be specified here in key=\"value\" format.";

	private static final String SIMPLE_NAME = "global_tags";

	private static final String FULL_NAME = "[global_tags]";

	private static final String KV_DC = "dc";

	private static final String KV_RACK = "rack";

	private static final String KV_USER = "user";

	public GlobalGlobalTags() {

		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

		initComponent();

	}

	public GlobalGlobalTags (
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

		// dc and rack get "# " in the fourth argument and null comment lists; dc also carries the
		// example tag text in the fifth argument, while rack leaves it null.
		this.keyValuePairList.add(new KeyValuePair (1, KV_DC, null, "# ", "# will tag all metrics with dc=us-east-1", null));
		this.keyValuePairList.add(new KeyValuePair (2, KV_RACK, null, "# ", null, null));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Environment variables can be used as tags, and throughout the config file"));

		// user is the only key with a comment list, one entry numbered 1; all three keys use "# "
		// in the fourth argument.
		this.keyValuePairList.add(new KeyValuePair (3, KV_USER, null, "# ", null, list));

	}

	/**
	 * Same one-line format as the other sections, prefixed GlobalGlobalTags; a null getIndex()
	 * would make intValue() throw.
	 */
	@Override
	public String toString() {

		StringBuffer ret = new StringBuffer();

		ret.append("GlobalGlobalTags { ");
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
