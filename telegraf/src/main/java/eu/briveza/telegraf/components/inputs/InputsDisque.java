/*
 * Models one disque input section. The no-argument constructor builds a new section from the
 * constants below and adds one setting with no value. The five-argument constructor rebuilds a
 * section from parts already read and keeps their key-value list. toString prints the whole state.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsDisque extends Input implements Serializable {
	private static final long serialVersionUID = 1130783695092224661L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from one or many disque servers";
	private static final String SIMPLE_NAME = "inputs.disque";
	private static final String FULL_NAME = "[[inputs.disque]]";
	
	private static final String KV_SERVERS = "servers";
	
	public InputsDisque() {
		// A null name pre-comment leaves the section header without the '# ' mark.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Runs after super, so the inherited list exists to receive the default key.
		initComponent();
	}
	
	public InputsDisque(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Kept as the same object and not filled with defaults; it must not be null for toString.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// The only default key, at index 1, with a null pre-comment.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_SERVERS, null, null, null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsDisque { ");
		// The index must be non-null because intValue is called on it.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// With one pair no separator is written; an empty list prints as [].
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
