/*
 * Describes the Jolokia JMX input section of a Telegraf configuration as an ordered list of
 * KeyValuePair entries, each pairing a key name with the Comment lines that explain it. The
 * no-argument constructor hands fixed definition text and the simple and bracketed names to Input,
 * then calls initComponent. initComponent appends nineteen entries: five top-level keys, one
 * servers block of five keys, and three metrics blocks of name, mbean and attribute. The
 * five-argument constructor instead adopts a caller-built list and skips initComponent. toString
 * renders the index, definition, name and every entry on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared final, so the entries built in initComponent cannot be altered by overriding that
 * method in a subclass.
 */
public final class InputsJolokia extends Input implements Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized with the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6507355200045372860L;

	private static final String DEFINITION_TEXT = "# Read JMX metrics through Jolokia";
	private static final String SIMPLE_NAME = "inputs.jolokia";
	/**
	 * Double square brackets are TOML array-of-tables syntax, so this section may appear more than
	 * once in a configuration.
	 */
	private static final String FULL_NAME = "[[inputs.jolokia]]";
	
	private static final String KV_CONTEXT = "context";
	private static final String KV_MODE = "mode";
	private static final String KV_RESPONSE_HEADER_TIMEOUT = "response_header_timeout";
	private static final String KV_CLIENT_TIMEOUT = "client_timeout";
	private static final String KV_DELIMITER = "delimiter";
	
	private static final String KV_NAME = "name";
	private static final String KV_HOST = "host";
	private static final String KV_PORT = "port";
	private static final String KV_USERNAME = "username";
	private static final String KV_PASSWORD = "password";
	
	private static final String KV_MBEAN = "mbean";
	private static final String KV_ATTRIBUTE = "attribute";
	
	private static final String ST_PROXY = "[inputs.jolokia.proxy]";
	private static final String ST_SERVERS_FULL = "[[inputs.jolokia.servers]]";
	
	/**
	 * The three metrics keys are the shared header plus a (1), (2) or (3) suffix, giving each
	 * metrics block its own key while ST_METRICS_FULL stays the header they all share.
	 */
	private static final String ST_METRICS_01 = "[[inputs.jolokia.metrics]](1)";
	private static final String ST_METRICS_02 = "[[inputs.jolokia.metrics]](2)";
	private static final String ST_METRICS_03 = "[[inputs.jolokia.metrics]](3)";
	private static final String ST_METRICS_FULL = "[[inputs.jolokia.metrics]]";
	
	
	/**
	 * initComponent only appends to the inherited keyValuePairList, so that list must already be
	 * non-null when the superclass constructor returns; namePreComment is passed as null.
	 */
	public InputsJolokia() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME,null);
		
		initComponent();
	}
	
	/**
	 * Stores the caller's list reference in place of the inherited one and never calls
	 * initComponent, so the instance holds exactly the caller's entries, or none if that list is
	 * empty.
	 */
	public InputsJolokia(final String definitionText,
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
	 * Appends in a fixed order and never clears or checks the list first, so a second call on the
	 * same instance adds a second copy of all nineteen entries.
	 */
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<>();
		List<Comment> subtableCommentList = new ArrayList<>();
		
		///////////////////////////////////////////////// KeyValuePairs 1 to 6
		
		// KeyValuePair 1 [context]
		list.add(new Comment(1, "## This is the context root used to compose the jolokia url"));
		list.add(new Comment(2, "## NOTE that Jolokia requires a trailing slash at the end of the context root"));
		list.add(new Comment(3, "## NOTE that your jolokia security policy must allow for POST requests."));
		keyValuePairList.add(new KeyValuePair(1, KV_CONTEXT, null, null, null, list));
		
		// KeyValuePair 2 [mode]
		list = new ArrayList<>();
		// A new list per key keeps the mode comments out of the object already passed to the
		// context entry; Comment numbering restarts at 1 in each new list.
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## This specifies the mode used"));
		keyValuePairList.add(new KeyValuePair(2, KV_MODE, null, "# ", null, list));
		
		// KeyValuePair 4+5 [response_header_timeout, client_timeout]
		list = new ArrayList<>();
		list.add(new Comment(1, "#"));
		list.add(new Comment(2, "## Optional http timeouts"));
		list.add(new Comment(3, "##"));
		list.add(new Comment(4, "## response_header_timeout, if non-zero, specifies the amount of time to wait"));
		list.add(new Comment(5, "## for a server's response headers after fully writing the request."));
		keyValuePairList.add(new KeyValuePair(4, KV_RESPONSE_HEADER_TIMEOUT, null, "# ", null, list));
		list = new ArrayList<>();
		// client_timeout gets its own list, so the "Optional http timeouts" heading above stays
		// attached to response_header_timeout only.
		list.add(new Comment(1, "## client_timeout specifies a time limit for requests made by this client."));
		list.add(new Comment(2, "## Includes connection time, any redirects, and reading the response body."));
		keyValuePairList.add(new KeyValuePair(5, KV_CLIENT_TIMEOUT, null, "# ", null, list));
		
		// KeyValuePair 6 [delimiter]
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Attribute delimiter"));
		list.add(new Comment(3, "##"));
		list.add(new Comment(3, "## When multiple attributes are returned for a single"));
		list.add(new Comment(4, "## [inputs.jolokia.metrics], the field name is a concatenation of the metric"));
		list.add(new Comment(5, "## name, and the attribute name, separated by the given delimiter."));
		keyValuePairList.add(new KeyValuePair(6, KV_DELIMITER, null, "# ", null, list));
		
		///////////////////////////////////////////////// List of [[inputs.jolokia.servers]] KeyValuePairs 7,8,9,10,11
		
		// [[inputs.jolokia.servers]]
		subtableCommentList = new ArrayList<>();
		// Only the first servers entry, name, receives this subtable comment list, and host, port,
		// username and password pass null there. All five pass ST_SERVERS_FULL as both the key and
		// the header, so they form a single servers block.
		subtableCommentList.add(new Comment(1, "## List of servers exposing jolokia read service"));
		
		// KeyValuePair 7 [name]
		keyValuePairList.add(new KeyValuePair(7, KV_NAME, null, null, null, null, ST_SERVERS_FULL, ST_SERVERS_FULL, subtableCommentList, null));
		
		// KeyValuePair 8 [host]
		keyValuePairList.add(new KeyValuePair(8, KV_HOST, null, null, null, null, ST_SERVERS_FULL, ST_SERVERS_FULL, null, null));
		
		// KeyValuePair 9 [port]
		keyValuePairList.add(new KeyValuePair(9, KV_PORT, null, null, null, null, ST_SERVERS_FULL, ST_SERVERS_FULL, null, null));
		
		// KeyValuePair 10 [username]
		keyValuePairList.add(new KeyValuePair(10, KV_USERNAME, null, null, null, null, ST_SERVERS_FULL, ST_SERVERS_FULL, null, null));
		
		// KeyValuePair 11 [password]
		keyValuePairList.add(new KeyValuePair(11, KV_PASSWORD, null, null, null, null, ST_SERVERS_FULL, ST_SERVERS_FULL, null, null));
		
		///////////////////////////////////////////////// List of [[inputs.jolokia.metrics]] KeyValuePairs 12,13,14,15,16,17,18,19,20
		
		// [[inputs.jolokia.metrics]]
		// 1. SubTable [[inputs.jolokia.metrics]] (1)
		subtableCommentList = new ArrayList<>();
		// The general description of metrics blocks goes with block 1 alone, followed by that
		// block's own heap-memory line as comment 4.
		subtableCommentList.add(new Comment(1, "## List of metrics collected on above servers"));
		subtableCommentList.add(new Comment(2, "## Each metric consists in a name, a jmx path and either"));
		subtableCommentList.add(new Comment(3, "## a pass or drop slice attribute."));
		subtableCommentList.add(new Comment(4, "## This collect all heap memory usage metrics."));
		
		// KeyValuePair 12 [name]
		keyValuePairList.add(new KeyValuePair(12, KV_NAME, null, null, null, null, ST_METRICS_01, ST_METRICS_FULL, subtableCommentList, null));
		// KeyValuePair 13 [mbean]
		keyValuePairList.add(new KeyValuePair(13, KV_MBEAN, null, null, null, null, ST_METRICS_01, ST_METRICS_FULL, null, null));
		// KeyValuePair 14 [attribute]
		keyValuePairList.add(new KeyValuePair(14, KV_ATTRIBUTE, null, null, null, null, ST_METRICS_01, ST_METRICS_FULL, null, null));
		
		// 2. SubTable [[inputs.jolokia.metrics]] (2)
		subtableCommentList = new ArrayList<>();
		// A fresh list is needed so block 2's comment does not land in the list already handed to
		// block 1's name entry.
		subtableCommentList.add(new Comment(1, "## This collect thread counts metrics."));
		// KeyValuePair 15 [name]
		keyValuePairList.add(new KeyValuePair(15, KV_NAME, null, null, null, null, ST_METRICS_02, ST_METRICS_FULL, subtableCommentList, null));
		// KeyValuePair 16 [mbean]
		keyValuePairList.add(new KeyValuePair(16, KV_MBEAN, null, null, null, null, ST_METRICS_02, ST_METRICS_FULL, null, null));
		// KeyValuePair 17 [attribute]
		keyValuePairList.add(new KeyValuePair(17, KV_ATTRIBUTE, null, null, null, null, ST_METRICS_02, ST_METRICS_FULL, null, null));
		
		// 3. SubTable [[inputs.jolokia.metrics]] (3)
		subtableCommentList = new ArrayList<>();
		// Block 3 follows the same pattern: its comment list goes only on name, and all three
		// entries use ST_METRICS_03 as key and ST_METRICS_FULL as header.
		subtableCommentList.add(new Comment(1, "## This collect number of class loaded/unloaded counts metrics."));
		// KeyValuePair 18 [name]
		keyValuePairList.add(new KeyValuePair(18, KV_NAME, null, null, null, null, ST_METRICS_03, ST_METRICS_FULL, subtableCommentList, null));
		// KeyValuePair 19 [mbean]
		keyValuePairList.add(new KeyValuePair(19, KV_MBEAN, null, null, null, null, ST_METRICS_03, ST_METRICS_FULL, null, null));
		// KeyValuePair 20 [attribute]
		keyValuePairList.add(new KeyValuePair(20, KV_ATTRIBUTE, null, null, null, null, ST_METRICS_03, ST_METRICS_FULL, null, null));
	}
	
	/**
	 * Builds a one-line summary from index, definition, name and each KeyValuePair's own toString.
	 * With entries A and B the result ends "keyValuePairList=[A, B] }".
	 */
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsJolokia { ");
		{
			
			// getIndex() must not return null here, since calling intValue() on null throws
			// NullPointerException.
			ret.append("index=").append(String.valueOf(getIndex().intValue()));
			ret.append(", definition=").append(getDefinition());
			ret.append(", name=").append(getName());
			
			ret.append(", keyValuePairList=[");
			{
				List<KeyValuePair> list = getKeyValuePairList();
				
				for(int i=0, len=list.size(); i<len; i++) {
					// The separator precedes every entry except the first, so there is no trailing
					// comma, and an empty list renders as [].
					if(i > 0) {
						ret.append(", ");
					}
					
					// StringBuffer.append(Object) goes through String.valueOf, so a null entry
					// prints as "null" instead of throwing.
					ret.append(list.get(i));
				}		
			}
			ret.append("]");
			
			
		}
		ret.append(" }");
		
		return ret.toString();
	}

}
