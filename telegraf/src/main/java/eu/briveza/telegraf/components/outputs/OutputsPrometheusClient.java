/*
 * Builds the default model of the outputs.prometheus_client section: a heading line, the bracketed
 * name and two keys, listen and expiration_interval. The no-argument constructor passes the
 * constants to Output and runs initComponent to add them. The other constructor adopts a given
 * list as it is.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsPrometheusClient extends Output implements Serializable{
	private static final long serialVersionUID = -6592275118022501556L;	
	
	private static final String DEFINITION_TEXT = "# Configuration for the Prometheus client to spawn";
	private static final String SIMPLE_NAME = "outputs.prometheus_client";
	private static final String FULL_NAME = "[[outputs.prometheus_client]]";
	
	private static final String KV_LISTEN = "listen";
	private static final String KV_EXPIRATION_INTERVAL = "expiration_interval";
	
	/**
	 * The inherited list must be non-null after super(...), since initComponent appends to it at
	 * once.
	 */
	public OutputsPrometheusClient() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}
	
	/**
	 * Shares the caller's list and skips the defaults.
	 */
	public OutputsPrometheusClient(String definitionText, String name, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, name, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}
	
	/**
	 * Both keys get "# " in the fourth argument, with indices 1 and 2. A repeat call appends them
	 * again, giving four entries.
	 */
	public void initComponent() {
		List<Comment> comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## Address to listen on"));
		this.keyValuePairList.add(new KeyValuePair(1, KV_LISTEN, null, "# ", null, comments));

		comments = new ArrayList<Comment>();		
		comments.add(new Comment(1, ""));
		comments.add(new Comment(2, "## Interval to expire metrics and not deliver to prometheus, 0 == no expiration"));
		this.keyValuePairList.add(new KeyValuePair(2, KV_EXPIRATION_INTERVAL, null, "# ", null, comments));
	}
	
	/**
	 * Writes pairs with ", " only between them, e.g. "[a, b]", and fails if getIndex() is null.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("OutputsPrometheusClient { ");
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
