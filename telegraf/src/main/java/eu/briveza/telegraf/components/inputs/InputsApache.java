/*
 * Builds the [[inputs.apache]] section model: initComponent appends eight keys covering status
 * URLs, basic-auth credentials, a response timeout and four SSL settings, indexed 1 to 8, some
 * with a comment list and some with null. The five-argument constructor takes a caller's list
 * unchanged, without running initComponent, and toString prints that inherited list on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsApache extends Input implements Serializable { // [[inputs.apache]]

	private static final long serialVersionUID = 4817052814172340782L;

	private static final String DEFINITION_TEXT = "# Read Apache status information (mod_status)";

	private static final String SIMPLE_NAME = "inputs.apache";

	private static final String FULL_NAME = "[[inputs.apache]]";

	private static final String KV_URLS = "urls";

	private static final String KV_USERNAME = "username";

	private static final String KV_PASSWORD = "password";

	private static final String KV_RESPONSE_TIMEOUT = "response_timeout";

	private static final String KV_SSL_CA = "ssl_ca";

	private static final String KV_SSL_CERT = "ssl_cert";

	private static final String KV_SSL_KEY = "ssl_key";

	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";

	public InputsApache() { // [[inputs.apache]]

		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

		initComponent();

	}

	public InputsApache (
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

		list.add(new Comment (1, "## An array of Apache status URI to gather stats."));
		list.add(new Comment (2, "## Default is \"http://localhost/server-status?auto\"."));

		this.keyValuePairList.add(new KeyValuePair (1, KV_URLS, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## user credentials for basic HTTP authentication"));

		this.keyValuePairList.add(new KeyValuePair (2, KV_USERNAME, null, null, null, list));
		// password shares the comment written above username and passes a null list; username's
		// list is reassigned right after, so only username holds it.
		this.keyValuePairList.add(new KeyValuePair (3, KV_PASSWORD, null, null, null, null));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## Timeout to the complete conection and reponse time in seconds"));

		// response_timeout is the only key here with text in the fifth argument, the
		// default-timeout note, and its comment list starts with an empty-text entry.
		this.keyValuePairList.add(new KeyValuePair (4, KV_RESPONSE_TIMEOUT, null, null, "## default to 5 seconds", list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## Optional SSL Config"));

		// The three SSL file keys take "# " in the fourth argument; only ssl_ca carries the
		// group's two comment lines, while ssl_cert and ssl_key pass null.
		this.keyValuePairList.add(new KeyValuePair (5, KV_SSL_CA, null, "# ", null, list));
		this.keyValuePairList.add(new KeyValuePair (6, KV_SSL_CERT, null, "# ", null, null));
		this.keyValuePairList.add(new KeyValuePair (7, KV_SSL_KEY, null, "# ", null, null));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Use SSL but skip chain & host verification"));

		// insecure_skip_verify also takes "# " and closes the list at index 8.
		this.keyValuePairList.add(new KeyValuePair (8, KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));

	}

	/**
	 * One-line debug view in the same form as the other sections; getIndex() must not be null,
	 * since intValue() is called on it.
	 */
	@Override
	public String toString() {

		StringBuffer ret = new StringBuffer();

		ret.append("InputsApache { ");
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
