/*
 * Models one conntrack input section. The no-argument constructor builds a new section from the
 * constants below and adds two settings, each with no value. The five-argument constructor
 * rebuilds a section from parts already read and keeps their key-value list. toString prints the
 * index, definition, name and every pair.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsConntrack extends Input implements Serializable {
	private static final long serialVersionUID = 555750537010213661L;
	
	private static final String DEFINITION_TEXT = "# Collects conntrack stats from the configured directories and files.";
	private static final String SIMPLE_NAME = "inputs.conntrack";
	private static final String FULL_NAME = "[[inputs.conntrack]]";
	
	private static final String KV_FILES = "files";
	private static final String KV_DIRS = "dirs";
	
	public InputsConntrack() {
		// A null name pre-comment leaves the section header without the '# ' mark.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Runs after super, so the inherited list already exists to receive the defaults.
		initComponent();
	}
	
	public InputsConntrack(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The same list object is kept and no defaults are added; it must not be null for
		// toString.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// Both keys get a null pre-comment, and indexes 1 and 2 follow the order of addition.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_FILES, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_DIRS, null, null, null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsConntrack { ");
		// The index must be non-null, since intValue is called on it.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// Entries are joined with ", ", so an empty list prints as [].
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
