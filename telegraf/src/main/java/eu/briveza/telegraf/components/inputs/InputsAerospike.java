/*
 * Builds the [[inputs.aerospike]] section model holding a single servers key with a three-line
 * comment list, added by initComponent when the no-argument constructor runs. The five-argument
 * constructor keeps a caller's pair list untouched, and toString prints that inherited list on one
 * line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsAerospike extends Input implements Serializable { // [[inputs.aerospike]]

	private static final long serialVersionUID = -5077636400466118535L;

	private static final String DEFINITION_TEXT = "# Read stats from aerospike server(s)";

	private static final String SIMPLE_NAME = "inputs.aerospike";

	private static final String FULL_NAME = "[[inputs.aerospike]]";

	private static final String KV_SERVERS = "servers";

	/**
	 * Runs initComponent after super, so a default instance starts with exactly one pair at index
	 * 1.
	 */
	public InputsAerospike() { // [[inputs.aerospike]]

		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

		initComponent();

	}

	/**
	 * Does not call initComponent, so servers is present only if the caller's list holds it.
	 */
	public InputsAerospike (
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

		list.add(new Comment (1, "## Aerospike servers to connect to (with port)"));
		list.add(new Comment (2, "## This plugin will query all namespaces the aerospike"));
		list.add(new Comment (3, "## server has configured and get stats for them."));

		// Calling initComponent twice adds a second servers pair, since nothing checks for an
		// existing one.
		this.keyValuePairList.add(new KeyValuePair (1, KV_SERVERS, null, null, null, list));

	}

	@Override
	public String toString() {

		StringBuffer ret = new StringBuffer();

		ret.append("InputsAerospike { ");
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();

		int len = list.size();

		// Commas go only between elements: one pair gives [p], none gives [].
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
