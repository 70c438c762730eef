package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subclass with specific data for the inputs.internal component of telegraf.
 * Specifically, it provides a class representation of a more rigid text document, structured vs the freeform .conf or .toml document.
 */
public final class InputsInternal extends Input implements Serializable {

	/**
	 * Keep this value fixed so serialized instances stay compatible. Change it only when the
	 * serial form is meant to change.
	 */
	private static final long serialVersionUID = 2598564018025006038L;

	private static final String DEFINITION_TEXT = "# Collect statistics about itself";
	private static final String SIMPLE_NAME = "inputs.internal";
	private static final String FULL_NAME = "[[inputs.internal]]";
	
	private static final String KV_COLLECT_MEMSTATS 	= "collect_memstats";
	
	/**
	 * 	Class constructor - calls superclass. 
	 */
	public InputsInternal() {
		
		// Builds the default layout with no name pre-comment, then adds the single
		// collect_memstats pair.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Needs the inherited keyValuePairList to exist, because initComponent only appends to it.
		initComponent();
	}
	
	/**
	 *  Class constructor with parameters - calls superclass. 
	 */
	public InputsInternal(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The caller's list is used as given, with no default pairs added. A null list makes
		// toString throw.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		
		List<Comment> list;
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## If true, collect telegraf memory stats."));
		keyValuePairList.add(new KeyValuePair(1, KV_COLLECT_MEMSTATS, null, null, null, list));
	}
	

	@Override
	public String toString() {
		
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsInternal { ");
		// getIndex() must be non-null here, or intValue() throws.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		
		// The separator goes only between entries, so an empty list prints "[]".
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
