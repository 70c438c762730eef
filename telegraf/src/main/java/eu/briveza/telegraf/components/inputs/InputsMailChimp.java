/*
 * Holds the MailChimp input entry with keys api_key, days_old and campaign_id at positions 1 to 3.
 * api_key is the only key that passes a fifth argument, "# required". campaign_id passes "# " as
 * its fourth. The no-argument constructor supplies the fixed texts and calls initComponent. The
 * five-argument constructor uses a caller's list. toString renders the index, definition, name and
 * pairs.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsMailChimp extends Input implements Serializable {
	private static final long serialVersionUID = -7579083672775104378L;
	
	private static final String DEFINITION_TEXT = "# Gathers metrics from the /3.0/reports MailChimp API";
	private static final String SIMPLE_NAME = "inputs.mailchimp";
	private static final String FULL_NAME = "[[inputs.mailchimp]]";
	
	private static final String KV_API_KEY = "api_key";
	private static final String KV_DAYS_OLD = "days_old";
	private static final String KV_CAMPAIGN_ID = "campaign_id";
	
	/**
	 * Defaults are added after super returns; the inherited list must be non-null by then.
	 */
	public InputsMailChimp() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsMailChimp(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The supplied list is used directly, so it decides which of the three keys exist.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// The three additions fix both the positions and the order of the keys in the list.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_API_KEY, null, null, "# required", null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_DAYS_OLD, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_CAMPAIGN_ID, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsMailChimp { ");
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// For an empty list the loop body never runs and the output shows "keyValuePairList=[]".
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
