/*
 * Holds the Mesos input entry with nine keys at positions 1 to 9: timeout, masters and
 * master_collections pass null as the fourth argument, and the slave and TLS-related keys pass "#
 * ". The no-argument constructor gives Input the fixed definition and names, then fills the
 * inherited list via initComponent. The five-argument constructor uses the caller's list without
 * adding defaults. toString prints the index, definition, name and each pair in order.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsMesos extends Input implements Serializable {
	/**
	 * Changing this value breaks deserialization of instances written with the current one.
	 */
	private static final long serialVersionUID = -6398429485755784079L;
	
	private static final String DEFINITION_TEXT = "# Telegraf plugin for gathering metrics from N Mesos masters";
	private static final String SIMPLE_NAME = "inputs.mesos";
	private static final String FULL_NAME = "[[inputs.mesos]]";
	
	private static final String KV_TIMEOUT = "timeout";
	private static final String KV_MASTERS = "masters";
	private static final String KV_MASTER_COLLECTIONS = "master_collections";
	private static final String KV_SLAVES = "slaves";
	private static final String KV_SLAVE_COLLECTIONS = "slave_collections";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	
	/**
	 * initComponent appends rather than replaces, so its nine keys follow anything already in the
	 * list.
	 */
	public InputsMesos() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsMesos(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The list is neither copied nor checked; its contents become the entry's pairs as they
		// are.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_TIMEOUT, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_MASTERS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_MASTER_COLLECTIONS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_SLAVES, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_SLAVE_COLLECTIONS, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_SSL_CA, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_SSL_KEY, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_INSECURE_SKIP_VERIFY, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsMesos { ");
		// Calling intValue needs a non-null index.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		for(int i = 0; i < len; i++) {
			// For nine pairs the loop writes eight separators, one before each pair after the
			// first.
			if(i > 0)
				ret.append(", ");
			
			ret.append(list.get(i));
		}
					
		ret.append("]");
		
		ret.append(" }");
		return ret.toString();
	}
	
}
