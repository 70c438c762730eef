/*
 * Models one configuration section headed [[inputs.postgresql]] as an Input holding a definition
 * comment, a short name, a header and an ordered list of key-value pairs. The no-argument
 * constructor passes the fixed texts to the Input superclass and then seeds five pairs in
 * initComponent. The six-argument constructor instead adopts a list the caller has already built
 * and seeds nothing. toString flattens the index, definition, name and every pair into one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsPostgreSQL extends Input implements Serializable {
	private static final long serialVersionUID = -7094348802757654978L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from one or many postgresql servers";
	private static final String SIMPLE_NAME = "inputs.postgresql";
	private static final String FULL_NAME = "[[inputs.postgresql]]";
	
	private static final String KV_ADDRESS = "address";
	private static final String KV_OUTPUTADDRESS = "outputaddress";
	private static final String KV_MAX_LIFETIME = "max_lifetime";
	private static final String KV_IGNORED_DATABASES = "ignored_databases";
	private static final String KV_DATABASES = "databases";
	
	public InputsPostgreSQL() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * Skips initComponent, so the pairs are exactly the given list. The reference is stored as it
	 * is, so later edits through the caller or through this object change the same list.
	 */
	public InputsPostgreSQL(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// Indexes run 1 to 5 in insertion order. address and max_lifetime pass null as the fourth
		// argument, while outputaddress, ignored_databases and databases pass "# ".
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_ADDRESS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_OUTPUTADDRESS, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_MAX_LIFETIME, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_IGNORED_DATABASES, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_DATABASES, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsPostgreSQL { ");
		// getIndex() must return a non-null Integer, because intValue is called on it directly and
		// a null would throw NullPointerException.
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
