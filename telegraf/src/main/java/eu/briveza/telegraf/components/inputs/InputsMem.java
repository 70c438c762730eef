/*
 * Holds the mem input entry: only the fixed definition, simple name and bracketed full name, and
 * no keys of its own. The no-argument constructor passes these to Input and calls an initComponent
 * that adds nothing. The five-argument constructor can still attach a list of pairs. toString
 * prints the index, definition, name and whatever pairs the list holds.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsMem extends Input implements Serializable {
	private static final long serialVersionUID = 6339733100280072232L;
	
	private static final String DEFINITION_TEXT = "# Read metrics about memory usage";
	private static final String SIMPLE_NAME = "inputs.mem";
	private static final String FULL_NAME = "[[inputs.mem]]";
	
	/**
	 * After this constructor the list keeps whatever Input put in it, since initComponent adds
	 * nothing.
	 */
	public InputsMem() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsMem(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Pairs reach a mem entry only through this constructor.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// The mem input has no key-value pairs.
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsMem { ");
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// When built with the no-argument constructor, the pair section prints as
		// "keyValuePairList=[]" unless Input seeded the list.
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
