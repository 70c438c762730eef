/*
 * Holds the netstat input entry: the fixed definition, simple name and bracketed full name, with
 * no keys of its own. The no-argument constructor passes these to Input and calls an initComponent
 * that adds nothing. The five-argument constructor can still supply pairs. toString prints the
 * index, definition, name and any pairs.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsNetStat extends Input implements Serializable {
	private static final long serialVersionUID = 6664842361937823252L;
	
	private static final String DEFINITION_TEXT = "# Read TCP metrics such as established, time wait and sockets counts.";
	private static final String SIMPLE_NAME = "inputs.netstat";
	private static final String FULL_NAME = "[[inputs.netstat]]";
	
	/**
	 * initComponent adds nothing, so the list stays as Input left it.
	 */
	public InputsNetStat() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsNetStat(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Pairs reach a netstat entry only through this constructor.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// The netstat input has no key-value pairs.
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsNetStat { ");
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// With an empty list the loop is skipped and "[]" is printed.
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
