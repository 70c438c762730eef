/*
 * Models a configuration section headed [[inputs.powerdns]] as an Input whose definition, short
 * name and header are fixed constants. The no-argument constructor passes these to Input and seeds
 * a single unix_sockets pair. The five-argument constructor accepts any texts and an existing pair
 * list and adds nothing to it.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsPowerDNS extends Input implements Serializable {
	private static final long serialVersionUID = -6589899868614081694L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from one or many PowerDNS servers";
	private static final String SIMPLE_NAME = "inputs.powerdns";
	private static final String FULL_NAME = "[[inputs.powerdns]]";
	
	private static final String KV_UNIX_SOCKETS = "unix_sockets";
	
	public InputsPowerDNS() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * initComponent is not called here, and the given list is stored by reference rather than
	 * copied.
	 */
	public InputsPowerDNS(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// The only pair, index 1, passes null in every slot after the key.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_UNIX_SOCKETS, null, null, null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsPowerDNS { ");
		// Calling intValue on getIndex() throws NullPointerException if the index is null.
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
