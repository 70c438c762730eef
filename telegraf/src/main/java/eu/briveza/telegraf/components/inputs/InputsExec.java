/*
 * Holds the exec input entry: fixed definition and names, plus the four keys commands, timeout,
 * name_suffix and data_format at positions 1 to 4. The no-argument constructor hands the constants
 * to Input and fills the inherited list through initComponent. The other constructor takes a ready
 * list and adds nothing. toString prints the index, definition, name and pairs.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsExec extends Input implements Serializable {
	private static final long serialVersionUID = -725248899871023627L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from one or more commands that can output to stdout";
	private static final String SIMPLE_NAME = "inputs.exec";
	private static final String FULL_NAME = "[[inputs.exec]]";
	
	private static final String KV_COMMANDS = "commands";
	private static final String KV_TIMEOUT = "timeout";
	private static final String KV_NAME_SUFFIX = "name_suffix";
	private static final String KV_DATA_FORMAT = "data_format";
	
	/**
	 * initComponent runs after super returns and appends to an existing list.
	 */
	public InputsExec() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsExec(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// No defaults are added here; whatever the supplied list holds is what the entry has.
		this.keyValuePairList = keyValuePairList;
	}
	
	/**
	 * If initComponent is called again, the four keys are appended a second time, so the list
	 * would hold duplicates.
	 */
	@Override
	public void initComponent() {
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_COMMANDS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_TIMEOUT, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_NAME_SUFFIX, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_DATA_FORMAT, null, null, null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsExec { ");
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		for(int i = 0; i < len; i++) {
			// A comma goes only between pairs, so two pairs print as "[a, b]".
			if(i > 0)
				ret.append(", ");
			
			ret.append(list.get(i));
		}
					
		ret.append("]");
		
		ret.append(" }");
		return ret.toString();
	}
	
}
