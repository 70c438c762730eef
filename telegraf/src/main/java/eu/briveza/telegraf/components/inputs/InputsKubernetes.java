/*
 * Describes the kubelet input section as six KeyValuePair entries: url, bearer_token, three SSL
 * file settings and insecure_skip_verify. The no-argument constructor gives Input the fixed
 * definition text and names, then initComponent appends the entries in that order. The
 * five-argument constructor adopts a caller's list and skips initComponent. toString renders
 * index, definition, name and each entry on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsKubernetes extends Input implements Serializable {
	
	private static final long serialVersionUID = 6064423949498618818L;
	
	private static final String DEFINITION_TEXT = "# Read metrics from the kubernetes kubelet api";
	private static final String SIMPLE_NAME = "inputs.kubernetes";
	private static final String FULL_NAME = "[[inputs.kubernetes]]";
		
	private static final String KV_URL = "url";
	private static final String KV_BEARER_TOKEN = "bearer_token";
	
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	
	public InputsKubernetes() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME,null);
		
		initComponent();
	}
	
	public InputsKubernetes(final String definitionText,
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
	 * Appends the six entries in a fixed order without clearing the list, so calling it twice
	 * duplicates them.
	 */
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<>();
		
		///////////////////////////////////////////////// KeyValuePairs 1 to 6
		
		// KeyValuePair 1 [url]
		list.add(new Comment(1, "## URL for the kubelet"));
		keyValuePairList.add(new KeyValuePair(1, KV_URL, null, null, null, list));
		
		// KeyValuePair 2 [bearer_token]
		list = new ArrayList<>();
		// A new list for bearer_token keeps its comments off the object already passed with url.
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Use bearer token for authorization"));
		keyValuePairList.add(new KeyValuePair(2, KV_BEARER_TOKEN, null, "# ", null, list));
		
		// KeyValuePair 3 [ssl_ca]
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Optional SSL Config"));
		// The "Optional SSL Config" heading is attached to ssl_ca alone. ssl_cert and ssl_key
		// below pass null for their comment lists, so they carry no comments of their own.
		keyValuePairList.add(new KeyValuePair(3, KV_SSL_CA, null, "# ", null, list));
		
		// KeyValuePair 4 [ssl_cert]
		keyValuePairList.add(new KeyValuePair(4, KV_SSL_CERT, null, "# ", null, null));
		
		// KeyValuePair 5 [ssl_key]
		keyValuePairList.add(new KeyValuePair(5, KV_SSL_KEY, null, "# ", null, null));
		
		// KeyValuePair 6 [insecure_skip_verify]
		list = new ArrayList<>();
		// Another fresh list, so this comment is not appended to the list already given to ssl_ca.
		list.add(new Comment(1, "## Use SSL but skip chain & host verification"));
		keyValuePairList.add(new KeyValuePair(6, KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsKubernetes { ");
		{
			
			// Requires a non-null index, since intValue() is called on the result of getIndex().
			ret.append("index=").append(String.valueOf(getIndex().intValue()));
			ret.append(", definition=").append(getDefinition());
			ret.append(", name=").append(getName());
			
			ret.append(", keyValuePairList=[");
			{
				List<KeyValuePair> list = getKeyValuePairList();
				
				// Writes ", " only before entries after the first, so the six entries render as
				// one comma-separated list with no trailing separator.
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
