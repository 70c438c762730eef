/*
 * Builds the default model of the outputs.mqtt section: a heading line, the bracketed name and ten
 * keys covering servers, topic, credentials, client id, SSL files and data format. The no-argument
 * constructor passes the constants to Output and then appends the defaults to the inherited list
 * through initComponent. The other constructor adopts a list the caller supplies and adds nothing.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsMQTT extends Output implements Serializable {
	private static final long serialVersionUID = -5485011951749751247L;	
	
	private static final String DEFINITION_TEXT = "# Configuration for MQTT server to send metrics to";
	private static final String SIMPLE_NAME = "outputs.mqtt";
	private static final String FULL_NAME = "[[outputs.mqtt]]";
	
	private static final String KV_SERVERS = "servers";
	private static final String KV_TOPIC_PREFIX = "topic_prefix";
	private static final String KV_USERNAME = "username";
	private static final String KV_PASSWORD = "password";
	private static final String KV_CLIENT_ID = "client_id";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	private static final String KV_DATA_FORMAT = "data_format";
	
	/**
	 * initComponent appends to keyValuePairList at once, so the superclass constructor must have
	 * left it non-null.
	 */
	public OutputsMQTT() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}
	
	/**
	 * Assigns the given list by reference and skips initComponent, so the caller's entries stand
	 * as they are.
	 */
	public OutputsMQTT(String definitionText, String name, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, name, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}
	
	/**
	 * Keys get indices 1 to 10 matching their add order. The list is never cleared, so calling
	 * this twice duplicates all ten.
	 */
	public void initComponent() {
		// This list is created before servers but stays empty until after it, because servers gets
		// null for comments. The lines added next belong to topic_prefix.
		List<Comment> comments = new ArrayList<Comment>();
		// servers is the one key with a fifth argument, "# required", and it has null in the
		// fourth slot where most optional keys below have "# ".
		this.keyValuePairList.add(new KeyValuePair(1, KV_SERVERS, null, null, "# required", null));
		
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## MQTT outputs send metrics to this topic format"));
		comments.add(new Comment(3, "##    \"<topic_prefix>/<hostname>/<pluginname>/\""));
		comments.add(new Comment(4, "##   ex: prefix/web01.example.com/mem"));
		this.keyValuePairList.add(new KeyValuePair(2, KV_TOPIC_PREFIX, null, null, null, comments));
		
		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## username and password to connect MQTT server."));
		this.keyValuePairList.add(new KeyValuePair(3, KV_USERNAME, null, "# ", null, comments));		
		// password passes null for comments, so the only lines near it are the username block just
		// above.
		this.keyValuePairList.add(new KeyValuePair(4, KV_PASSWORD, null, "# ", null, null));
		
		comments = new ArrayList<Comment>();		
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## client ID, if not set a random ID is generated"));
		this.keyValuePairList.add(new KeyValuePair(5, KV_CLIENT_ID, null, "# ", null, comments));
		
		comments = new ArrayList<Comment>();		
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## Optional SSL Config"));
		this.keyValuePairList.add(new KeyValuePair(6, KV_SSL_CA, null, "# ", null, comments));
		// ssl_cert and ssl_key carry no comment list of their own and follow the "Optional SSL
		// Config" lines attached to ssl_ca.
		this.keyValuePairList.add(new KeyValuePair(7, KV_SSL_CERT, null, "# ", null, null));
		this.keyValuePairList.add(new KeyValuePair(8, KV_SSL_KEY, null, "# ", null, null));
		// Unlike the other groups, this block has no leading empty-text comment, so
		// insecure_skip_verify's single line comes straight after ssl_key.
		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## Use SSL but skip chain & host verification"));
		this.keyValuePairList.add(new KeyValuePair(9, KV_INSECURE_SKIP_VERIFY, null, "# ", null, comments));
		
		comments = new ArrayList<Comment>();		
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## Data format to output."));
		comments.add(new Comment(3, "## Each data format has its own unique set of configuration options, read"));
		comments.add(new Comment(4, "## more about them here:"));
		comments.add(new Comment(5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md"));
		this.keyValuePairList.add(new KeyValuePair(10, KV_DATA_FORMAT, null, null, null, comments));
	}
	
	/**
	 * Lists the pairs separated by ", " only between items, e.g. "[a, b]", or "[]" when empty. It
	 * fails if getIndex() returns null.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("OutputsMQTT { ");
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = this.getKeyValuePairList();
		int len = list.size();
		for (int i=0; i<len; i++) {
			if (i>0) ret.append(", ");
			ret.append(list.get(i));
		}
		ret.append("]");
		ret.append(" }");
		return ret.toString();
	}
}
