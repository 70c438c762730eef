/*
 * Holds the Elasticsearch input entry: fixed definition, simple name and bracketed full name, plus
 * eleven keys in a set order. The no-argument constructor passes the constants to Input and then
 * calls initComponent to fill the inherited keyValuePairList. The five-argument constructor adopts
 * a caller's list as it is. toString renders the index, definition, name and the list in order.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsElasticsearch extends Input implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable only while it is unchanged; a
	 * new value makes earlier streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 2580129334982719802L;
	
	private static final String DEFINITION_TEXT = "# Read stats from one or more Elasticsearch servers or clusters";
	private static final String SIMPLE_NAME = "inputs.elasticsearch";
	private static final String FULL_NAME = "[[inputs.elasticsearch]]";
	
	private static final String KV_SERVERS = "servers";
	private static final String KV_HTTP_TIMEOUT = "http_timeout";
	private static final String KV_LOCAL = "local";
	private static final String KV_CLUSTER_HEALTH = "cluster_health";
	private static final String KV_CLUSTER_HEALTH_LEVEL = "cluster_health_level";
	private static final String KV_CLUSTER_STATS = "cluster_stats";
	private static final String KV_NODE_STATS = "node_stats";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	
	/**
	 * The list is filled after super returns, so it must already exist at that point; the default
	 * keys are added here and in no other constructor.
	 */
	public InputsElasticsearch() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsElasticsearch(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The list is stored as given, so changes the caller makes to it later show up here too.
		this.keyValuePairList = keyValuePairList;
	}
	
	/**
	 * The keys get positions 1 to 11 in the order of the constants above. Entries 5 and 7 to 11
	 * pass "# " as the fourth argument where the others pass null, so only those six differ in
	 * that argument.
	 */
	@Override
	public void initComponent() {
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_SERVERS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_HTTP_TIMEOUT, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_LOCAL, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_CLUSTER_HEALTH, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_CLUSTER_HEALTH_LEVEL, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_CLUSTER_STATS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_NODE_STATS, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_SSL_CA, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_SSL_KEY, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(11), KV_INSECURE_SKIP_VERIFY, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsElasticsearch { ");
		// Unboxing with intValue requires a non-null index.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		for(int i = 0; i < len; i++) {
			// For three pairs the loop writes a, then ", b", then ", c", giving "[a, b, c]"; an
			// empty list gives "[]".
			if(i > 0)
				ret.append(", ");
			
			ret.append(list.get(i));
		}
					
		ret.append("]");
		
		ret.append(" }");
		return ret.toString();
	}
	
}
