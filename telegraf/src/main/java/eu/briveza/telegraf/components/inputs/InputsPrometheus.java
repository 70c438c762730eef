/*
 * Models a configuration section headed [[inputs.prometheus]] with eight ordered keys covering
 * target URLs, Kubernetes services, a bearer token, a response timeout and TLS files. Default
 * construction passes the fixed texts to Input and then appends the keys in initComponent. The
 * alternate constructor accepts supplied texts and a prepared list and appends nothing. toString
 * lists the index, definition, name and each pair in list order.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsPrometheus extends Input implements Serializable {
	private static final long serialVersionUID = 5961276050312854093L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from one or many prometheus clients";
	private static final String SIMPLE_NAME = "inputs.prometheus";
	private static final String FULL_NAME = "[[inputs.prometheus]]";
	
	private static final String KV_URLS = "urls";
	private static final String KV_KUBERNETES_SERVICES = "kubernetes_services";
	private static final String KV_BEARER_TOKEN = "bearer_token";
	private static final String KV_RESPONSE_TIMEOUT = "response_timeout";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	
	public InputsPrometheus() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * Bypasses initComponent; the given list reference is kept, not copied.
	 */
	public InputsPrometheus(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// urls, index 1, is the only pair that passes null as the fourth argument; indexes 2 to 8
		// pass "# ". Indexes follow insertion order.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_URLS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_KUBERNETES_SERVICES, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_BEARER_TOKEN, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_RESPONSE_TIMEOUT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_SSL_CA, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_SSL_KEY, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_INSECURE_SKIP_VERIFY, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsPrometheus { ");
		// getIndex() must not be null here, since intValue is called on it directly.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// A ", " is inserted only between pairs, so a single pair prints with no separator.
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
