/*
 * Describes the kernel statistics input section, which takes no settings. initComponent, called
 * from the no-argument constructor, appends one KeyValuePair with a null key whose only comment
 * says there is no configuration. The five-argument constructor adopts a caller-built list and
 * skips initComponent. toString prints index, definition, name and entries on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsKernel extends Input implements Serializable {
	
	private static final long serialVersionUID = 6056294546021426714L;

	private static final String DEFINITION_TEXT = "# Get kernel statistics from /proc/stat";
	private static final String SIMPLE_NAME = "inputs.kernel";
	private static final String FULL_NAME = "[[inputs.kernel]]";
	
	
	public InputsKernel() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME,null);
		
		initComponent();
	}
	
	public InputsKernel(final String definitionText,
						    final String simpleName,
						    final String fullName,
						    final String namePreComment,
						    final List<KeyValuePair> keyValuePairList) {
		super(definitionText,
			  simpleName,
			  fullName,
			  namePreComment);

		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<>();
		
		///////////////////////////////////////////////// KeyValuePairs
		
		// KeyValuePair 1
		list.add(new Comment(1, "# no configuration"));
		// Passing null as the key leaves this entry with only its comment and no key name.
		keyValuePairList.add(new KeyValuePair(1, null, null, null, null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsKernel { ");
		{
			
			// Throws NullPointerException if getIndex() returns null, since intValue() is called
			// directly on it.
			ret.append("index=").append(String.valueOf(getIndex().intValue()));
			ret.append(", definition=").append(getDefinition());
			ret.append(", name=").append(getName());
			
			ret.append(", keyValuePairList=[");
			{
				List<KeyValuePair> list = getKeyValuePairList();
				
				// The separator is written only before entries after the first, so the single
				// default entry renders with no comma.
				for(int i=0, len=list.size(); i<len; i++) {
					if(i > 0) {
						ret.append(", ");
					}
					
					ret.append(list.get(i));
				}		
			}
			ret.append("]");
			
			
		}
		ret.append(" }");
		
		return ret.toString();
	}

}
