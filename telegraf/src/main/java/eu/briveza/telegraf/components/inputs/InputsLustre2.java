/*
 * Holds the lustre2 input entry with keys ost_procfiles and mds_procfiles at positions 1 and 2.
 * Both pass "# " as the fourth KeyValuePair argument where most keys in other inputs pass null.
 * The no-argument constructor supplies the constants and runs initComponent. The other constructor
 * adopts a given list. toString lists the index, definition, name and pairs.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsLustre2 extends Input implements Serializable {
	private static final long serialVersionUID = 2563795734276256619L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from local Lustre service on OST, MDS";
	private static final String SIMPLE_NAME = "inputs.lustre2";
	private static final String FULL_NAME = "[[inputs.lustre2]]";
	
	private static final String KV_OST_PROCFILES = "ost_procfiles";
	private static final String KV_MDS_PROCFILES = "mds_procfiles";
	
	/**
	 * The list is filled only after Input is constructed, so the inherited field must already hold
	 * a list.
	 */
	public InputsLustre2() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsLustre2(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Because initComponent is skipped, the two procfile keys are present only if the caller's
		// list has them.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_OST_PROCFILES, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_MDS_PROCFILES, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsLustre2 { ");
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// Pairs are joined with ", " and none comes before the first, so two pairs give "[a, b]".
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
