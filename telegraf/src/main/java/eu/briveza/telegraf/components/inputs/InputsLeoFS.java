/*
 * Describes the LeoFS input section, whose only key is servers, together with its two explanatory
 * comments. The no-argument constructor gives Input the fixed definition text and names, then
 * calls initComponent to append that entry. The five-argument constructor stores a caller-supplied
 * list and skips initComponent. toString renders index, definition, name and the entries on one
 * line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsLeoFS extends Input implements Serializable {

	private static final long serialVersionUID = 2056714824847333973L;

	private static final String DEFINITION_TEXT = "# Read metrics from a LeoFS Server via SNMP";
	private static final String SIMPLE_NAME = "inputs.leofs";
	private static final String FULL_NAME = "[[inputs.leofs]]";
		
	private static final String KV_SERVERS = "servers";

	
	public InputsLeoFS() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME,null);
		
		initComponent();
	}
	
	public InputsLeoFS(final String definitionText,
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
	
	/**
	 * Appends the single servers entry; nothing clears the list first, so a second call leaves two
	 * servers entries.
	 */
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<>();
		
		///////////////////////////////////////////////// KeyValuePairs
		
		// KeyValuePair 1 [servers]
		list.add(new Comment(1, "## An array of URI to gather stats about LeoFS."));
		// Comment 2 follows comment 1 in the same list, so both lines go with the servers entry.
		list.add(new Comment(2, "## Specify an ip or hostname with port. ie 127.0.0.1:4020"));
		keyValuePairList.add(new KeyValuePair(1, KV_SERVERS, null, null, null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsLeoFS { ");
		{
			
			// A null index from getIndex() throws NullPointerException here because intValue() is
			// called on it.
			ret.append("index=").append(String.valueOf(getIndex().intValue()));
			ret.append(", definition=").append(getDefinition());
			ret.append(", name=").append(getName());
			
			ret.append(", keyValuePairList=[");
			{
				List<KeyValuePair> list = getKeyValuePairList();
				
				// The separator precedes each entry after the first; with only the default entry,
				// no comma appears.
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
