/*
 * Builds the default model of the outputs.opentsdb section: a heading line, the bracketed name and
 * five keys for prefix, host, port, HTTP batch size and debug. The no-argument constructor passes
 * the constants to Output and then fills the inherited key list through initComponent. The
 * five-argument constructor keeps the caller's list instead and adds no defaults.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsOpenTSDB extends Output implements Serializable {
	private static final long serialVersionUID = 3448019110339429276L;	
	
	private static final String DEFINITION_TEXT = "# Configuration for OpenTSDB server to send metrics to";
	private static final String SIMPLE_NAME = "outputs.opentsdb";
	private static final String FULL_NAME = "[[outputs.opentsdb]]";
	
	private static final String KV_PREFIX = "prefix";
	private static final String KV_HOST = "host";
	private static final String KV_PORT = "port";
	/**
	 * The key name is camel case, unlike the snake_case keys elsewhere in this package.
	 */
	private static final String KV_HTTPBATCHSIZE = "httpBatchSize";
	private static final String KV_DEBUG = "debug";
	
	/**
	 * Depends on the superclass constructor leaving keyValuePairList non-null, since initComponent
	 * adds to it right away.
	 */
	public OutputsOpenTSDB() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}
	
	/**
	 * Holds the caller's list by reference, with no defaults added.
	 */
	public OutputsOpenTSDB(String definitionText, String name, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, name, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}
	
	/**
	 * Appends keys 1 to 5 in add order, each with null in the fourth argument. The list is never
	 * cleared, so a second call yields ten entries.
	 */
	public void initComponent() {
		List<Comment> comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## prefix for metrics keys"));
		this.keyValuePairList.add(new KeyValuePair(1, KV_PREFIX, null, null, null, comments));

		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## DNS name of the OpenTSDB server"));
		comments.add(new Comment(3, "## Using \"opentsdb.example.com\" or \"tcp://opentsdb.example.com\" will use the"));
		comments.add(new Comment(4, "## telnet API. \"http://opentsdb.example.com\" will use the Http API."));
		this.keyValuePairList.add(new KeyValuePair(2, KV_HOST, null, null, null, comments));

		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## Port of the OpenTSDB server"));
		this.keyValuePairList.add(new KeyValuePair(3, KV_PORT, null, null, null, comments));
		
		comments = new ArrayList<Comment>();		
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## Number of data points to send to OpenTSDB in Http requests."));
		comments.add(new Comment(3, "## Not used with telnet API."));
		this.keyValuePairList.add(new KeyValuePair(4, KV_HTTPBATCHSIZE, null, null, null, comments));
		
		// debug's comment list holds a single empty-text comment and no descriptive line.
		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, ""));
		this.keyValuePairList.add(new KeyValuePair(5, KV_DEBUG, null, null, null, comments));
	}
	
	/**
	 * Puts ", " only between pairs, so one pair has no separator and none gives "[]". getIndex()
	 * must be non-null.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("OutputsOpenTSDB { ");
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
