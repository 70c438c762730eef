/*
 * Models one disk I/O input section. The no-argument constructor builds a new section from the
 * constants below and adds four settings, none with a value. The five-argument constructor
 * rebuilds a section from parts already read and keeps their key-value list as given. toString
 * prints the index, definition, name and every pair for debugging.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsDiskIO extends Input implements Serializable {
	private static final long serialVersionUID = -9074372530446409264L;
	
	private static final String DEFINITION_TEXT = "# Read metrics about disk IO by device";
	private static final String SIMPLE_NAME = "inputs.diskio";
	private static final String FULL_NAME = "[[inputs.diskio]]";
	
	private static final String KV_DEVICES = "devices";
	private static final String KV_SKIP_SERIAL_NUMBER = "skip_serial_number";
	private static final String KV_DEVICE_TAGS = "device_tags";
	private static final String KV_NAME_TEMPLATES = "name_templates";
	
	public InputsDiskIO() {
		// A null name pre-comment leaves the section header without the '# ' mark, though all four
		// keys carry one.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Runs after super, so the inherited list exists when the defaults are appended.
		initComponent();
	}
	
	public InputsDiskIO(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The same list object is kept and no defaults are added; it must not be null for
		// toString.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// All four keys carry the "# " pre-comment, and indexes 1 to 4 follow the order of
		// addition.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_DEVICES, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_SKIP_SERIAL_NUMBER, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_DEVICE_TAGS, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_NAME_TEMPLATES, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsDiskIO { ");
		// The index must be non-null because intValue is called on it.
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
