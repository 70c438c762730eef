/*
 * Models one min/max aggregator section of a telegraf configuration. The no-argument constructor
 * builds a new section from the constants below and then adds two settings, each with no value.
 * The five-argument constructor rebuilds a section from parts already read and keeps their
 * key-value list as given. Plugin supplies the index, which starts at 1, and toString prints the
 * whole state for debugging.
 */
package eu.briveza.telegraf.components.aggregator;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class AggregatorsMinMax extends Aggregator implements Serializable {
	private static final long serialVersionUID = -1025860662046976742L;
	
	private static final String DEFINITION_TEXT = "# Keep the aggregate min/max of each metric passing through.";
	private static final String SIMPLE_NAME = "aggregators.minmax";
	private static final String FULL_NAME = "[[aggregators.minmax]]";
	
	private static final String KV_PERIOD = "period";
	private static final String KV_DROP_ORIGINAL = "drop_original";
	
	public AggregatorsMinMax() {
		// Aggregator passes these to Plugin, which builds the Definition and Name; a null name
		// pre-comment leaves the header without the '# ' mark.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Runs after super returns, so Plugin's empty list already exists to receive the defaults.
		initComponent();
	}
	
	public AggregatorsMinMax(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The given list becomes the section's list as the same object, and initComponent is not
		// run, so no default keys are added; toString calls size on it, so it must not be null.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// Indexes 1 and 2 record the order of the keys, and value, comments and pre-comment start
		// null; a second call would append two more entries, since nothing checks for keys already
		// present.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_PERIOD, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_DROP_ORIGINAL, null, null, null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("AggregatorsMinMax { ");
		// The index must be non-null here because intValue is called on it.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// Entries are joined with ", ", so an empty list prints as [] and two pairs as
		// [KeyValuePair {...}, KeyValuePair {...}].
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
