/*
 * Builds the default model of the outputs.nsq section: a heading line, the bracketed name and
 * three keys for server, topic and data format. The no-argument constructor gives the constants to
 * Output and then calls initComponent to add the keys. The other constructor adopts a caller's
 * list and adds nothing.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsNSQ extends Output implements Serializable {
	private static final long serialVersionUID = 5488659703522091720L;	
	
	private static final String DEFINITION_TEXT = "# Send telegraf measurements to NSQD";
	private static final String SIMPLE_NAME = "outputs.nsq";
	private static final String FULL_NAME = "[[outputs.nsq]]";
	
	private static final String KV_SERVER = "server";
	private static final String KV_TOPIC = "topic";
	private static final String KV_DATA_FORMAT = "data_format";
	
	/**
	 * The inherited list must already be non-null here, because initComponent appends to it
	 * straight away.
	 */
	public OutputsNSQ() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}
	
	/**
	 * Stores the given list reference and skips initComponent.
	 */
	public OutputsNSQ(String definitionText, String name, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, name, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}
	
	/**
	 * Adds keys 1 to 3 in order, all with null in the fourth argument, unlike the "# " used in
	 * some sibling sections. It does not clear first, so calling it again gives six entries.
	 */
	public void initComponent() {
		List<Comment> comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## Location of nsqd instance listening on TCP"));
		this.keyValuePairList.add(new KeyValuePair(1, KV_SERVER, null, null, null, comments));
		
		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## NSQ topic for producer messages"));
		this.keyValuePairList.add(new KeyValuePair(2, KV_TOPIC, null, null, null, comments));
		
		comments = new ArrayList<Comment>();		
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## Data format to output."));
		comments.add(new Comment(3, "## Each data format has its own unique set of configuration options, read"));
		comments.add(new Comment(4, "## more about them here:"));
		comments.add(new Comment(5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md"));
		this.keyValuePairList.add(new KeyValuePair(3, KV_DATA_FORMAT, null, null, null, comments));
	}
	
	/**
	 * Joins pairs with ", " only between items, e.g. "[a, b]", and throws if getIndex() is null.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("OutputsNSQ { ");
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
