/*
 * Models a configuration section headed [[inputs.postgresql_extensible]]. It holds top-level
 * connection keys plus two repeated [[inputs.postgresql_extensible.query]] sub-sections, all kept
 * in one flat, ordered pair list. The default constructor passes the fixed texts to Input and
 * fills twelve pairs through initComponent; the other constructor takes a ready list and leaves it
 * untouched. Each pair that belongs to a sub-section carries that sub-section's tag with a "(1)"
 * or "(2)" suffix, together with the bare header text both sub-sections share.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsPostgreSQLExtensible extends Input implements Serializable {
	private static final long serialVersionUID = 9060885755532072882L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from one or many postgresql servers";
	private static final String SIMPLE_NAME = "inputs.postgresql_extensible";
	private static final String FULL_NAME = "[[inputs.postgresql_extensible]]";
	
	private static final String KV_ADDRESS = "address";
	private static final String KV_MAX_LIFETIME = "max_lifetime";
	private static final String KV_OUTPUTADDRESS = "outputaddress";
	private static final String KV_SQLQUERY = "sqlquery";
	private static final String KV_VERSION = "version";
	private static final String KV_WITHDBNAME = "withdbname";
	private static final String KV_TAGVALUE = "tagvalue";
	private static final String KV_MEASUREMENT = "measurement";
	
	/**
	 * The "(1)" and "(2)" suffixes are the only thing that keeps the two query sub-sections apart,
	 * since both point to the same header, ST_QUERY_FULL.
	 */
	private static final String ST_QUERY_01 = "[[inputs.postgresql_extensible.query]](1)";
	private static final String ST_QUERY_02 = "[[inputs.postgresql_extensible.query]](2)";
	private static final String ST_QUERY_FULL = "[[inputs.postgresql_extensible.query]]";
	
	public InputsPostgreSQLExtensible() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * Does not call initComponent. The caller's list reference becomes the pair list directly, so
	 * both sides see the same entries.
	 */
	public InputsPostgreSQLExtensible(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// Pairs 1 to 3 belong to the main section. Only outputaddress passes "# " as its fourth
		// argument.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_ADDRESS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_MAX_LIFETIME, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_OUTPUTADDRESS, null, "# ", null, null));
		
		// The first pair of each sub-section, sqlquery here, gets a fresh empty
		// ArrayList<Comment>. The following pairs of the same sub-section pass null in that slot.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_SQLQUERY, null, null, null, null, ST_QUERY_01, ST_QUERY_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_VERSION, null, null, null, null, ST_QUERY_01, ST_QUERY_FULL, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_WITHDBNAME, null, null, null, null, ST_QUERY_01, ST_QUERY_FULL, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_TAGVALUE, null, null, null, null, ST_QUERY_01, ST_QUERY_FULL, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_MEASUREMENT, null, null, null, null, ST_QUERY_01, ST_QUERY_FULL, null, null));
		
		// The second query sub-section repeats sqlquery, version, withdbname and tagvalue but has
		// no measurement pair. It therefore holds four pairs (indexes 9 to 12), against five
		// (indexes 4 to 8) in the first.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_SQLQUERY, null, null, null, null, ST_QUERY_02, ST_QUERY_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_VERSION, null, null, null, null, ST_QUERY_02, ST_QUERY_FULL, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(11), KV_WITHDBNAME, null, null, null, null, ST_QUERY_02, ST_QUERY_FULL, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(12), KV_TAGVALUE, null, null, null, null, ST_QUERY_02, ST_QUERY_FULL, null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsPostgreSQLExtensible { ");
		// getIndex() must be non-null here, since intValue is called on it without a check.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// The separator is written before every pair except the first, so two pairs print as "a,
		// b" and an empty list as "[]".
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
