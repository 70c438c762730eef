/*
 * Models the inputs.interrupts section as a single entry, irq, built with the subtable form of
 * KeyValuePair around the tagdrop header string. The no-argument constructor passes fixed
 * definition text and names to Input and then adds that entry to the inherited keyValuePairList.
 * The five-argument constructor adopts a caller's list instead. toString prints the list for
 * debugging.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subclass with specific data for the inputs.interrupts component of telegraf.
 * Specifically, it provides a class representation of a more rigid text document, structured vs the freeform .conf or .toml document.
 */
public final class InputsInterrupts  extends Input implements Serializable {

	private static final long serialVersionUID = 458355081563459376L;

	private static final String DEFINITION_TEXT = "# This plugin gathers interrupts data from /proc/interrupts and /proc/softirqs.";
	private static final String SIMPLE_NAME = "inputs.interrupts";
	private static final String FULL_NAME = "[[inputs.interrupts]]";
	
	private static final String KV_IRQ 	= "irq";
	
	private static final String ST_TAGDROP = "[inputs.interrupts.tagdrop]";

	
	/**
	 *  Class constructor - calls superclass. 
	 */
	public InputsInterrupts() {
		
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * 	Class constructor with parameters - calls superclass. 
	 */
	public InputsInterrupts(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The caller's list reference is kept and initComponent is skipped, so no irq entry is
		// added.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		
		List<Comment> subtableCommentList = new ArrayList<Comment>();

		subtableCommentList.add(new Comment(1, "## To filter which IRQs to collect, make use of tagpass / tagdrop, i.e."));
		// Ten-argument form, as for the headers entry of inputs.http_response: ST_TAGDROP is
		// passed twice, the comment list goes ninth, and "# " is last.
		keyValuePairList.add(new KeyValuePair(1, KV_IRQ, null, null, null, null, ST_TAGDROP, ST_TAGDROP, subtableCommentList, "# "));
	}
	
	
	@Override
	public String toString() {
		
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsInterrupts { ");
		// getIndex() must be non-null here because intValue is called on it.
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
