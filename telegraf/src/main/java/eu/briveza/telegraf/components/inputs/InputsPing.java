/*
 * Models the ping input section of a Telegraf configuration document: a definition line, a simple
 * name, a bracketed full name and an ordered list of key/value entries, each with its comment
 * lines. The no-argument constructor builds five default entries through initComponent. The
 * five-argument constructor takes over an existing entry list without adding defaults. toString
 * flattens the header fields and every entry into one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsPing extends Input implements Serializable {
	private static final long serialVersionUID = 7058271274334999341L;
	
	private static final String DEFINITION_TEXT = "# Ping given url(s) and return statistics";
	private static final String SIMPLE_NAME = "inputs.ping";
	private static final String FULL_NAME = "[[inputs.ping]]";
	
	private static final String KV_URLS = "urls";
	private static final String KV_COUNT = "count";
	private static final String KV_PING_INTERVAL = "ping_interval";
	private static final String KV_TIMEOUT = "timeout";
	private static final String KV_INTERFACE = "interface";
	
	/**
	 * initComponent must come after super, since it appends to keyValuePairList, which has to be
	 * non-null by then.
	 */
	public InputsPing() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * The list is kept by reference, not copied, and initComponent is skipped, so the caller's
	 * entries are the only ones.
	 */
	public InputsPing(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## NOTE: this plugin forks the ping command. You may need to set capabilities"));
		list.add(new Comment(Integer.valueOf(2), "## via setcap cap_net_raw+p /bin/ping"));
		list.add(new Comment(Integer.valueOf(3), "#"));
		list.add(new Comment(Integer.valueOf(4), "## List of urls to ping"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_URLS, null, null, "# required", list));
				
		// Each entry gets a new comment list; reusing the previous one would leave two entries
		// sharing, and both growing, a single list.
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## number of pings to send per collection (ping -c <COUNT>)"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_COUNT, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## interval, in s, at which to ping. 0 == default (ping -i <PING_INTERVAL>)"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_PING_INTERVAL, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## per-ping timeout, in s. 0 == no timeout (ping -W <TIMEOUT>)"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_TIMEOUT, null, "# ", null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## interface to send ping from (ping -I <INTERFACE>)"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_INTERFACE, null, "# ", null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsPing { ");
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		for(int i = 0; i < len; i++) {
			// The separator goes before every element but the first, so three entries print as "a,
			// b, c" with no trailing comma.
			if(i > 0)
				ret.append(", ");
			
			ret.append(list.get(i));
		}
					
		ret.append("]");
		
		ret.append(" }");
		return ret.toString();
	}
	
}
