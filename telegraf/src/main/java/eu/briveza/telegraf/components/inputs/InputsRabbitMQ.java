/*
 * Models a configuration section headed [[inputs.rabbitmq]] with fifteen ordered keys. They cover
 * the URL, credentials, TLS files, timeouts, and node, queue and exchange filters. The no-argument
 * constructor passes the fixed texts to Input and appends these keys through initComponent. The
 * five-argument constructor restores an instance from given texts and a list, skipping
 * initComponent. toString prints the index, definition, name and the pairs in list order.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsRabbitMQ extends Input implements Serializable {
	/**
	 * Fixed identifier for Java serialization. Changing it makes instances serialized under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4176775631907088596L;
	
	private static final String DEFINITION_TEXT = "# Reads metrics from RabbitMQ servers via the Management Plugin";
	private static final String SIMPLE_NAME = "inputs.rabbitmq";
	private static final String FULL_NAME = "[[inputs.rabbitmq]]";
	
	private static final String KV_URL = "url";
	private static final String KV_NAME = "name";
	private static final String KV_USERNAME = "username";
	private static final String KV_PASSWORD = "password";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	private static final String KV_HEADER_TIMEOUT = "header_timeout";
	private static final String KV_CLIENT_TIMEOUT = "client_timeout";
	private static final String KV_NODES = "nodes";
	private static final String KV_QUEUES = "queues";
	private static final String KV_EXCHANGES = "exchanges";
	private static final String KV_QUEUE_NAME_INCLUDE = "queue_name_include";
	private static final String KV_QUEUE_NAME_EXCLUDE = "queue_name_exclude";
	
	public InputsRabbitMQ() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * No keys are appended here; the caller's list reference itself becomes the pair list.
	 */
	public InputsRabbitMQ(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// Indexes 1 to 13 pass "# " as the fourth argument, and the indexes track insertion order.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_URL, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_NAME, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_USERNAME, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_PASSWORD, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_SSL_CA, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_SSL_KEY, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_INSECURE_SKIP_VERIFY, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_HEADER_TIMEOUT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_CLIENT_TIMEOUT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(11), KV_NODES, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(12), KV_QUEUES, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(13), KV_EXCHANGES, null, "# ", null, null));
		// The two queue name filters, indexes 14 and 15, are the only pairs that pass null in the
		// fourth slot.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(14), KV_QUEUE_NAME_INCLUDE, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(15), KV_QUEUE_NAME_EXCLUDE, null, null, null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsRabbitMQ { ");
		// getIndex() must be non-null, because intValue is called on it directly.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// The separator goes before every pair except the first, so fifteen pairs produce fourteen
		// ", " separators.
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
