/*
 * Describes the webhooks event collector service input as seven ordered entries: a top-level
 * service_address, then path or secret keys placed under subtables named by the ST_ constants.
 * Entries 2 to 7 use the ten-argument KeyValuePair constructor, which takes the subtable header
 * twice along with the comment list. The five-argument constructor instead keeps a caller's list,
 * and toString prints every entry in order.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ServiceInputsWebhooks extends ServiceInput implements Serializable {

	private static final long serialVersionUID = -9036754551604428682L;

	private static final String DEFINITION_TEXT = "# A Webhooks Event collector";
	private static final String SIMPLE_NAME = "inputs.webhooks";
	private static final String FULL_NAME = "[[inputs.webhooks]]";

	private static final String KV_SERVICE_ADDRESS = "service_address";
	private static final String KV_PATH = "path";
	private static final String KV_SECRET = "secret";

	/**
	 * Subtable headers in single brackets; each is passed twice to the entries that belong under
	 * it, and ST_GITHUB serves two entries, the path at index 3 and the secret at index 4.
	 */
	private static final String ST_FILESTACK = "[inputs.webhooks.filestack]";
	private static final String ST_GITHUB = "[inputs.webhooks.github]";
	private static final String ST_MANDRILL = "[inputs.webhooks.mandrill]";
	private static final String ST_ROLLBAR = "[inputs.webhooks.rollbar]";
	private static final String ST_PAPERTRAIL = "[inputs.webhooks.papertrail]";

	public ServiceInputsWebhooks() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}

	public ServiceInputsWebhooks(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Only entry 1 sits directly under FULL_NAME; KV_PATH is the key of five entries, told apart
	 * by their subtable header rather than by key.
	 */
	@Override
	public void initComponent() {
		List<Comment> list;

		/* Comment(s) for KeyValuePair #1 */
		list = new ArrayList<>();
		list.add(new Comment(1, "## Address and port to host Webhook listener on"));
		keyValuePairList.add(new KeyValuePair(1, KV_SERVICE_ADDRESS, null, null, null, list));
		/* Comment(s) for KeyValuePair #2 */
		list = new ArrayList<>();
		// Each subtable entry gets its own list holding one empty-text comment; the lists are
		// separate objects even though their contents match.
		list.add(new Comment(1, ""));
		// Argument order is index, key, four nulls, the header twice, the comments, and a final
		// null.
		keyValuePairList.add(new KeyValuePair(2, KV_PATH, null, null, null, null, ST_FILESTACK, ST_FILESTACK, list, null));
		/* Comment(s) for KeyValuePair #3 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		keyValuePairList.add(new KeyValuePair(3, KV_PATH, null, null, null, null, ST_GITHUB, ST_GITHUB, list, null));
		/* Comment(s) for KeyValuePair #4 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		keyValuePairList.add(new KeyValuePair(4, KV_SECRET, null, null, null, null, ST_GITHUB, ST_GITHUB, list, null));
		/* Comment(s) for KeyValuePair #5 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		keyValuePairList.add(new KeyValuePair(5, KV_PATH, null, null, null, null, ST_MANDRILL, ST_MANDRILL, list, null));
		/* Comment(s) for KeyValuePair #6 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		keyValuePairList.add(new KeyValuePair(6, KV_PATH, null, null, null, null, ST_ROLLBAR, ST_ROLLBAR, list, null));
		/* Comment(s) for KeyValuePair #7 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		keyValuePairList.add(new KeyValuePair(7, KV_PATH, null, null, null, null, ST_PAPERTRAIL, ST_PAPERTRAIL, list, null));
	}

	@Override
	public String toString() {
		// Entries print in list order, so a list from the five-argument constructor shows in
		// whatever order the caller gave.
		StringBuffer ret = new StringBuffer();

		ret.append("ServiceInputsWebhooks { ");
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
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
