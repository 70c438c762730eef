/*
 * Builds the default model of the outputs.librato config section: a heading line, the bracketed
 * section name and five keys, each with its own numbered comment lines. The no-argument
 * constructor hands the constants to Output and then fills the inherited key list through
 * initComponent. The five-argument constructor skips the defaults and takes a list from the caller
 * instead.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsLibrato extends Output implements Serializable{
	private static final long serialVersionUID = -5161486522505760590L;	
	
	private static final String DEFINITION_TEXT = "# Configuration for Librato API to send metrics to.";
	private static final String SIMPLE_NAME = "outputs.librato";
	private static final String FULL_NAME = "[[outputs.librato]]";
	
	private static final String KV_API_USER = "api_user";
	private static final String KV_API_TOKEN = "api_token";
	private static final String KV_DEBUG = "debug";
	private static final String KV_TIMEOUT = "timeout";
	private static final String KV_TEMPLATE = "template";
	
	/**
	 * Relies on the superclass constructor leaving keyValuePairList non-null, because
	 * initComponent appends to it straight away.
	 */
	public OutputsLibrato() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}
	
	/**
	 * Keeps the caller's list reference itself and never runs initComponent, so no default keys
	 * are added and later edits to that list show here.
	 */
	public OutputsLibrato(String definitionText, String name, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, name, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}
	
	/**
	 * Appends keys numbered 1 to 5 in add order without clearing first, so a second call leaves
	 * ten entries with every index twice. Only debug and timeout get "# " in the fourth argument.
	 */
	public void initComponent() {
		List<Comment> comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## Librator API Docs"));
		comments.add(new Comment(2, "## http://dev.librato.com/v1/metrics-authentication"));
		comments.add(new Comment(3, "## Librato API user"));
		this.keyValuePairList.add(new KeyValuePair(1, KV_API_USER, null, null, null, comments));
		
		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## Librato API token"));
		this.keyValuePairList.add(new KeyValuePair(2, KV_API_TOKEN, null, null, null, comments));

		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## Debug"));
		this.keyValuePairList.add(new KeyValuePair(3, KV_DEBUG, null, "# ", null, comments));

		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## Connection timeout."));
		this.keyValuePairList.add(new KeyValuePair(4, KV_TIMEOUT, null, "# ", null, comments));

		comments = new ArrayList<Comment>();
		comments.add(new Comment(1, "## Output source Template (same as graphite buckets)"));
		comments.add(new Comment(2, "## see https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md#graphite"));
		comments.add(new Comment(3, "## This template is used in librato's source (not metric's name)"));
		this.keyValuePairList.add(new KeyValuePair(5, KV_TEMPLATE, null, null, null, comments));
	}
	
	/**
	 * Puts ", " only between pairs, so two pairs give "[a, b]" and an empty list gives "[]".
	 * getIndex() must be non-null, since intValue() is called on it.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("OutputsLibrato { ");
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
