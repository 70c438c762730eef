/*
 * Describes the kernel vmstat input section, which has no settings of its own. The no-argument
 * constructor supplies fixed definition text and names to Input and then runs initComponent. That
 * method adds one null-key KeyValuePair carrying a "no configuration" comment. The five-argument
 * constructor keeps a caller-built list and skips initComponent. toString lays out index,
 * definition, name and entries on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsKernelVMStat extends Input implements Serializable {
	
	private static final long serialVersionUID = -1721820953118115302L;

	private static final String DEFINITION_TEXT = "# Get kernel statistics from /proc/vmstat";
	private static final String SIMPLE_NAME = "inputs.kernel_vmstat";
	private static final String FULL_NAME = "[[inputs.kernel_vmstat]]";
	
	
	public InputsKernelVMStat() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME,null);
		
		initComponent();
	}
	
	public InputsKernelVMStat(final String definitionText,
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
		// The entry has no key name, only the comment; a repeated initComponent call would add a
		// second such entry.
		keyValuePairList.add(new KeyValuePair(1, null, null, null, null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsKernelVMStat { ");
		{
			
			// intValue() is called on getIndex()'s result, so a null index throws
			// NullPointerException.
			ret.append("index=").append(String.valueOf(getIndex().intValue()));
			ret.append(", definition=").append(getDefinition());
			ret.append(", name=").append(getName());
			
			ret.append(", keyValuePairList=[");
			{
				List<KeyValuePair> list = getKeyValuePairList();
				
				// The comma is added only when i > 0, so the list never ends with a separator and
				// an empty list prints [].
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
