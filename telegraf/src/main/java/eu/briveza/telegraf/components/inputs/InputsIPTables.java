/*
 * Models the inputs.iptables section as four ordered entries: use_sudo, use_lock, table and
 * chains. Each entry carries its help comments. The no-argument constructor passes the fixed
 * definition and names to Input and then appends these entries to the inherited keyValuePairList
 * through initComponent. The five-argument constructor adopts a caller-supplied list and adds
 * nothing. toString turns the current list into a debug string.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subclass with specific data for the inputs.iptables component of telegraf.
 * Specifically, it provides a class representation of a more rigid text document, structured vs the freeform .conf or .toml document.
 */
public final class InputsIPTables  extends Input implements Serializable {

	private static final long serialVersionUID = -5494673025868173520L;

	private static final String DEFINITION_TEXT = "# Gather packets and bytes throughput from iptables";
	private static final String SIMPLE_NAME = "inputs.iptables";
	private static final String FULL_NAME = "[[inputs.iptables]]";
	
	private static final String KV_USE_SUDO = "use_sudo";
	private static final String KV_USE_LOCK = "use_lock";
	private static final String KV_TABLE 	= "table";
	private static final String KV_CHAINS 	= "chains";
	
	/**
	 * 	Class constructor - calls superclass. 
	 */
	public InputsIPTables() {
		
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// keyValuePairList must already be a list after super returns, or the add calls in
		// initComponent would fail.
		initComponent();
	}
	
	/**
	 * 	Class constructor with parameters - calls superclass. 
	 */
	public InputsIPTables(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Keeps the caller's list reference, so changes made through either side are seen by both;
		// initComponent is skipped.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// A fresh ArrayList is created for every entry, so each KeyValuePair owns a separate
		// comment list.
		List<Comment> list;  

		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## iptables require root access on most systems."));
		list.add(new Comment(2, "## Setting 'use_sudo' to true will make use of sudo to run iptables."));
		list.add(new Comment(3, "## Users must configure sudo to allow telegraf user to run iptables with no password."));
		list.add(new Comment(4, "## iptables can be restricted to only list command \"iptables -nvL\"."));
		// Unlike inputs.http_response, every entry here passes null as the fourth argument, and
		// entries are numbered 1 to 4 in the order added.
		keyValuePairList.add(new KeyValuePair(1, KV_USE_SUDO, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## Setting 'use_lock' to true runs iptables with the \"-w\" option."));
		list.add(new Comment(2, "## Adjust your sudo settings appropriately if using this option (\"iptables -wnvl\")"));
		keyValuePairList.add(new KeyValuePair(2, KV_USE_LOCK, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## defines the table to monitor:"));
		keyValuePairList.add(new KeyValuePair(3, KV_TABLE, null, null, null, list));

		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## defines the chains to monitor."));
		list.add(new Comment(2, "## NOTE: iptables rules without a comment will not be monitored."));
		list.add(new Comment(3, "## Read the plugin documentation for more information."));
		keyValuePairList.add(new KeyValuePair(4, KV_CHAINS, null, null, null, list));
	}


	@Override
	public String toString() {
		
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsIPTables { ");
		// getIndex() must be non-null here because intValue is called on it directly.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		
		for(int i = 0; i < len; i++) {
			
			// The comma goes only before the second and later pairs, so three pairs give [a, b,
			// c].
			if(i > 0)
				ret.append(", ");
			
			ret.append(list.get(i));
		}
		
		ret.append("]");
		ret.append(" }");

	    return ret.toString();
	}
}
