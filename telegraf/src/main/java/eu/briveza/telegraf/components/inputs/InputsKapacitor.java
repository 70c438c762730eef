/*
 * Describes the Kapacitor JSON input section as two KeyValuePair entries, urls and timeout, each
 * carrying its explanatory comments. The no-argument constructor gives Input the fixed definition
 * text and names, then calls initComponent to append the entries. The five-argument constructor
 * adopts a caller's list instead and skips that step. toString renders the instance on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsKapacitor extends Input implements Serializable {
	
	private static final long serialVersionUID = 2307243847529539647L;

	private static final String DEFINITION_TEXT = "# Read Kapacitor-formatted JSON metrics from one or more HTTP endpoints";
	private static final String SIMPLE_NAME = "inputs.kapacitor";
	private static final String FULL_NAME = "[[inputs.kapacitor]]";
		
	private static final String KV_URLS = "urls";
	private static final String KV_TIMEOUT = "timeout";
	
	
	public InputsKapacitor() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME,null);
		
		initComponent();
	}
	
	public InputsKapacitor(final String definitionText,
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
	 * Appends urls and then timeout; nothing clears the list first, so calling it again duplicates
	 * both entries.
	 */
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<>();
		
		///////////////////////////////////////////////// KeyValuePairs 1 to 2
		
		// KeyValuePair 1 [urls]
		list.add(new Comment(1, "## Multiple URLs from which to read Kapacitor-formatted JSON"));
		list.add(new Comment(2, "## Default is \"http://localhost:9092/kapacitor/v1/debug/vars\"."));
		keyValuePairList.add(new KeyValuePair(1, KV_URLS, null, null, null, list));
		
		// KeyValuePair 2 [timeout]
		list = new ArrayList<>();
		// A fresh list keeps the timeout comments out of the object already passed with the urls
		// entry.
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Time limit for http requests"));
		keyValuePairList.add(new KeyValuePair(2, KV_TIMEOUT, null, null, null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsKapacitor { ");
		{
			
			// Same one-line format as the other inputs; getIndex() must be non-null because
			// intValue() is called on its result.
			ret.append("index=").append(String.valueOf(getIndex().intValue()));
			ret.append(", definition=").append(getDefinition());
			ret.append(", name=").append(getName());
			
			ret.append(", keyValuePairList=[");
			{
				List<KeyValuePair> list = getKeyValuePairList();
				
				// A comma goes before every entry but the first, so two entries render as
				// [urls-entry, timeout-entry].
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
