/*
 * Models the inputs.ipmi_sensor section as two ordered entries, path and servers, each with its
 * help comments. The no-argument constructor hands the fixed definition and names to Input, then
 * fills the inherited keyValuePairList through initComponent. The five-argument constructor takes
 * names and a pair list from the caller and skips that step. toString renders the list for
 * debugging.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subclass with specific data for the inputs.ipmi_sensor component of telegraf.
 * Specifically, it provides a class representation of a more rigid text document, structured vs the freeform .conf or .toml document.
 */
public final class InputsIPMISensor extends Input implements Serializable {

	private static final long serialVersionUID = -5344298202895589884L;

	private static final String DEFINITION_TEXT = "# Read metrics from the bare metal servers via IPMI";
	private static final String SIMPLE_NAME = "inputs.ipmi_sensor";
	private static final String FULL_NAME = "[[inputs.ipmi_sensor]]";
	
	private static final String KV_PATH 	= "path";
	private static final String KV_SERVERS 	= "servers";
	
	/**
	 *  Class constructor - calls superclass. 
	 */
	public InputsIPMISensor() {
		
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Relies on keyValuePairList being non-null after super returns, since initComponent
		// appends to it.
		initComponent();
	}
	
	/**
	 *  Class constructor with parameters - calls superclass. 
	 */
	public InputsIPMISensor(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The caller's list reference is kept as is, and initComponent is not run, so only the
		// caller's entries exist.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		
		List<Comment> list;

		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## optionally specify the path to the ipmitool executable"));
		// Entries are numbered 1 and 2 in the order added, and both pass "# " as the fourth
		// argument.
		keyValuePairList.add(new KeyValuePair(1, KV_PATH, null, "# ", null, list));
		
		list = new ArrayList<Comment>();
		// This group opens with a "#" comment rather than an empty one; the eight comments are
		// numbered 1 to 8 within their own list.
		list.add(new Comment(1, "#"));
		list.add(new Comment(2, "## optionally specify one or more servers via a url matching"));
		list.add(new Comment(3, "##  [username[:password]@][protocol[(address)]]"));
		list.add(new Comment(4, "##  e.g."));
		list.add(new Comment(5, "##    root:passwd@lan(127.0.0.1)"));
		list.add(new Comment(6, "##"));
		list.add(new Comment(7, "## if no servers are specified, local machine sensor stats will be queried"));
		list.add(new Comment(8, "##"));
		keyValuePairList.add(new KeyValuePair(2, KV_SERVERS, null, "# ", null, list));
	}
	
	
	@Override
	public String toString() {
		
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsIPMISensor { ");
		// getIndex() must be non-null because intValue is called on it; pairs are then joined with
		// ", " only between elements, so an empty list gives [].
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		
		for(int i = 0; i < len; i++) {
			
			if(i > 0)
				ret.append(", ");
			
			ret.append(list.get(i));
		}
		
		ret.append("]");
		ret.append(" }");

	    return ret.toString();
	}
}
