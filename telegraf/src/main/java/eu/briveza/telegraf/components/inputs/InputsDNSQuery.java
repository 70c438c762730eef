/*
 * Models one DNS query input section. The no-argument constructor builds a new section from the
 * constants below and adds six settings, none with a value. Only the first of them has no "# "
 * pre-comment. The five-argument constructor rebuilds a section from parts already read and keeps
 * their key-value list. toString prints the whole state in list order.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsDNSQuery extends Input implements Serializable {
	private static final long serialVersionUID = -6382777919994693187L;
	
	private static final String DEFINITION_TEXT = "# Query given DNS server and gives statistics";
	private static final String SIMPLE_NAME = "inputs.dns_query";
	private static final String FULL_NAME = "[[inputs.dns_query]]";
	
	private static final String KV_SERVERS = "servers";
	private static final String KV_NETWORK = "network";
	private static final String KV_DOMAINS = "domains";
	private static final String KV_RECORD_TYPE = "record_type";
	private static final String KV_PORT = "port";
	private static final String KV_TIMEOUT = "timeout";
	
	public InputsDNSQuery() {
		// A null name pre-comment leaves the section header without the '# ' mark.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Runs after super, so the inherited list exists when the defaults are appended.
		initComponent();
	}
	
	public InputsDNSQuery(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The same list object is kept and no defaults are added; it must not be null for
		// toString.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// The servers key is the only one added with a null pre-comment.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_SERVERS, null, null, null, null));
		// This key and the four after it carry "# "; indexes 2 to 6 follow the order of addition.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_NETWORK, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_DOMAINS, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_RECORD_TYPE, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_PORT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_TIMEOUT, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsDNSQuery { ");
		// The index must be non-null, because intValue is called on it.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// Entries are joined with ", ", so an empty list prints as [] and the six defaults print
		// as six entries.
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
