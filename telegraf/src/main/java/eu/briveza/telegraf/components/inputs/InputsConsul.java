/*
 * Models one Consul input section. The no-argument constructor builds a new section from the
 * constants below and adds ten settings, none of them with a value. The five-argument constructor
 * rebuilds a section from parts already read and keeps their key-value list as given. toString
 * prints the index, definition, name and every pair in list order for debugging.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsConsul extends Input implements Serializable {
	private static final long serialVersionUID = -3884609501451114782L;
	
	private static final String DEFINITION_TEXT = "# Gather health check statuses from services registered in Consul";
	private static final String SIMPLE_NAME = "inputs.consul";
	private static final String FULL_NAME = "[[inputs.consul]]";
	
	private static final String KV_ADDRESS = "address";
	private static final String KV_SCHEME = "scheme";
	private static final String KV_TOKEN = "token";
	private static final String KV_USERNAME = "username";
	private static final String KV_PASSWORD = "password";
	private static final String KV_DATACENTRE = "datacentre";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	
	public InputsConsul() {
		// A null name pre-comment leaves the section header itself without the '# ' mark, even
		// though every key below carries one.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Runs after super, so the inherited list exists when the defaults are appended; calling
		// it again would add ten more entries.
		initComponent();
	}
	
	public InputsConsul(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The same list object is kept and initComponent is skipped, so a rebuilt section holds
		// only the pairs that were read; toString calls size on it, so it must not be null.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// All ten keys carry the "# " pre-comment, and indexes 1 to 10 follow the order in which
		// they are added here.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_ADDRESS, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_SCHEME, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_TOKEN, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_USERNAME, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_PASSWORD, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_DATACENTRE, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_SSL_CA, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_SSL_KEY, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_INSECURE_SKIP_VERIFY, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsConsul { ");
		// The index must be non-null, because intValue is called on it.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// Entries are joined with ", "; an empty list prints as [] and a single pair prints
		// without a separator.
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
