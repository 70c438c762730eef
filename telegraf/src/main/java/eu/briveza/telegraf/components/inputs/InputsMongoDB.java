/*
 * Holds the MongoDB input entry with six keys at positions 1 to 6: servers and gather_perdb_stats
 * pass null as the fourth argument, and the four ssl and insecure_skip_verify keys pass "# ". The
 * no-argument constructor hands the fixed texts to Input and calls initComponent to fill the
 * inherited list. The five-argument constructor adopts a prepared list. toString renders the
 * index, definition, name and pairs.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsMongoDB extends Input implements Serializable {
	private static final long serialVersionUID = 3973299693321225591L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from one or many MongoDB servers";
	private static final String SIMPLE_NAME = "inputs.mongodb";
	private static final String FULL_NAME = "[[inputs.mongodb]]";
	
	private static final String KV_SERVERS = "servers";
	private static final String KV_GATHER_PERDB_STATS = "gather_perdb_stats";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	
	/**
	 * The default keys appear only on instances built here, after Input has been constructed.
	 */
	public InputsMongoDB() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsMongoDB(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// No defaults are added, so a list passed in empty stays empty.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_SERVERS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_GATHER_PERDB_STATS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_SSL_CA, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_SSL_KEY, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_INSECURE_SKIP_VERIFY, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsMongoDB { ");
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// Six pairs print with five ", " separators between them.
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
