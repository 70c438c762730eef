/*
 * Models a configuration section headed [[inputs.snmp]] as one flat, ordered list of 31 pairs. The
 * list holds fourteen top-level agent and security keys, followed by keys grouped into field,
 * table and table-field sub-sections. Each grouped pair carries a numbered tag such as
 * "[[inputs.snmp.field]](2)" and the bare header it belongs under, which keeps repeated keys like
 * name and oid tied to their own sub-section. The default constructor passes fixed texts to Input
 * and runs initComponent; the five-argument constructor adopts a supplied list and adds nothing.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsSNMP extends Input implements Serializable {
	/**
	 * Fixed identifier for Java serialization. Changing it breaks deserialization of instances
	 * written under the old value.
	 */
	private static final long serialVersionUID = -4503909242321621174L;
	
	private static final String DEFINITION_TEXT = "# Retrieves SNMP values from remote agents";
	private static final String SIMPLE_NAME = "inputs.snmp";
	private static final String FULL_NAME = "[[inputs.snmp]]";
	
	private static final String KV_AGENTS = "agents";
	private static final String KV_TIMEOUT = "timeout";
	private static final String KV_RETRIES = "retries";
	private static final String KV_VERSION = "version";
	private static final String KV_COMMUNITY = "community";
	private static final String KV_MAX_REPETITIONS = "max_repetitions";
	private static final String KV_SEC_NAME = "sec_name";
	private static final String KV_AUTH_PROTOCOL = "auth_protocol";
	private static final String KV_AUTH_PASSWORD = "auth_password";
	private static final String KV_SEC_LEVEL = "sec_level";
	private static final String KV_CONTEXT_NAME = "context_name";
	private static final String KV_PRIV_PROTOCOL = "priv_protocol";
	private static final String KV_PRIV_PASSWORD = "priv_password";
	private static final String KV_NAME = "name";
	private static final String KV_OID = "oid";
	private static final String KV_INHERIT_TAGS = "inherit_tags";
	private static final String KV_IS_TAG = "is_tag";
	
	/**
	 * The "(n)" suffix is what separates repeated sub-sections that share one header: four field
	 * blocks, two table blocks and three table-field blocks, each paired with its matching *_FULL
	 * header.
	 */
	private static final String ST_FIELD_01 = "[[inputs.snmp.field]](1)";
	private static final String ST_FIELD_02 = "[[inputs.snmp.field]](2)";
	private static final String ST_FIELD_03 = "[[inputs.snmp.field]](3)";
	private static final String ST_FIELD_04 = "[[inputs.snmp.field]](4)";
	private static final String ST_FIELD_FULL = "[[inputs.snmp.field]]";
	private static final String ST_TABLE_01 = "[[inputs.snmp.table]](1)";
	private static final String ST_TABLE_02 = "[[inputs.snmp.table]](2)";
	private static final String ST_TABLE_FULL = "[[inputs.snmp.table]]";
	private static final String ST_TABLE_FIELD_01 = "[[inputs.snmp.table.field]](1)";
	private static final String ST_TABLE_FIELD_02 = "[[inputs.snmp.table.field]](2)";
	private static final String ST_TABLE_FIELD_03 = "[[inputs.snmp.table.field]](3)";
	private static final String ST_TABLE_FIELD_FULL = "[[inputs.snmp.table.field]]";
	
	public InputsSNMP() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * initComponent is skipped, and the given list reference is kept without copying.
	 */
	public InputsSNMP(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// Indexes 1 to 6 (agents to max_repetitions) pass null as the fourth argument. Indexes 7
		// to 13 pass "# ", and index 14, name, passes null again.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_AGENTS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_TIMEOUT, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_RETRIES, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_VERSION, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_COMMUNITY, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_MAX_REPETITIONS, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_SEC_NAME, null, "# ", null, null));
		// auth_protocol, sec_level and priv_protocol are the only pairs given text in the fifth
		// argument: a "# Values:" line listing accepted strings, including an empty "" for the two
		// protocols.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_AUTH_PROTOCOL, null, "# ", "# Values: \"MD5\", \"SHA\", \"\"", null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_AUTH_PASSWORD, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_SEC_LEVEL, null, "# ", "# Values: \"noAuthNoPriv\", \"authNoPriv\", \"authPriv\"", null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(11), KV_CONTEXT_NAME, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(12), KV_PRIV_PROTOCOL, null, "# ", "# Values: \"DES\", \"AES\", \"\"", null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(13), KV_PRIV_PASSWORD, null, "# ", null, null));
		// The top-level name at index 14 and the field names at 15, 17 and 19 share the key
		// "name". Only the sub-section tag passed to the ten-argument constructor tells them
		// apart.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(14), KV_NAME, null, null, null, null));
		
		// The first pair of each sub-section gets a fresh empty ArrayList<Comment>, and later
		// pairs in it pass null. Field block 4 (index 21) and table block 2 (index 31) hold a
		// single oid pair, so that pair carries the list.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(15), KV_NAME, null, null, null, null, ST_FIELD_01, ST_FIELD_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(16), KV_OID, null, null, null, null, ST_FIELD_01, ST_FIELD_FULL, null, null));
		
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(17), KV_NAME, null, null, null, null, ST_FIELD_02, ST_FIELD_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(18), KV_OID, null, null, null, null, ST_FIELD_02, ST_FIELD_FULL, null, null));
		
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(19), KV_NAME, null, null, null, null, ST_FIELD_03, ST_FIELD_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(20), KV_OID, null, null, null, null, ST_FIELD_03, ST_FIELD_FULL, null, null));
		
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(21), KV_OID, null, null, null, null, ST_FIELD_04, ST_FIELD_FULL, new ArrayList<Comment>(), null));
		
		// Table-field blocks 24 to 30 sit between table block 1 and table block 2 in the list.
		// Only table-field block 1 has an is_tag pair.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(22), KV_NAME, null, null, null, null, ST_TABLE_01, ST_TABLE_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(23), KV_INHERIT_TAGS, null, null, null, null, ST_TABLE_01, ST_TABLE_FULL, null, null));
		
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(24), KV_NAME, null, null, null, null, ST_TABLE_FIELD_01, ST_TABLE_FIELD_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(25), KV_OID, null, null, null, null, ST_TABLE_FIELD_01, ST_TABLE_FIELD_FULL, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(26), KV_IS_TAG, null, null, null, null, ST_TABLE_FIELD_01, ST_TABLE_FIELD_FULL, null, null));
		
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(27), KV_NAME, null, null, null, null, ST_TABLE_FIELD_02, ST_TABLE_FIELD_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(28), KV_OID, null, null, null, null, ST_TABLE_FIELD_02, ST_TABLE_FIELD_FULL, null, null));
		
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(29), KV_NAME, null, null, null, null, ST_TABLE_FIELD_03, ST_TABLE_FIELD_FULL, new ArrayList<Comment>(), null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(30), KV_OID, null, null, null, null, ST_TABLE_FIELD_03, ST_TABLE_FIELD_FULL, null, null));
		
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(31), KV_OID, null, null, null, null, ST_TABLE_02, ST_TABLE_FULL, new ArrayList<Comment>(), null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsSNMP { ");
		// getIndex() must be non-null, because intValue is called on it directly.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// The separator precedes every pair but the first, so the 31 default pairs give 30 ", "
		// separators.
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
