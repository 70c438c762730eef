/*
 * Models the inputs.http_response section as a fixed, ordered set of key/value entries, each
 * carrying its own help comments. The no-argument constructor passes the fixed definition text and
 * names to Input, then calls initComponent. initComponent appends fifteen KeyValuePair entries to
 * the inherited keyValuePairList. The last of these uses the subtable form with the headers
 * string. The five-argument constructor instead takes names and a ready-built pair list from the
 * caller and never calls initComponent. toString walks whichever list is present to give a
 * one-line debug form.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subclass with specific data for the inputs.http_response component of telegraf.
 * Specifically, it provides a class representation of a more rigid text document, structured vs the freeform .conf or .toml document.
 */
public final class InputsHTTPResponse extends Input implements Serializable {

	/**
	 * Fixes the serialization stream identity, so instances written before a class change still
	 * read back only while this value stays the same.
	 */
	private static final long serialVersionUID = -1687222966919282631L;

	private static final String DEFINITION_TEXT = "# HTTP/HTTPS request given an address a method and a timeout";
	private static final String SIMPLE_NAME 	= "inputs.http_response";
	private static final String FULL_NAME 		= "[[inputs.http_response]]";
	
	private static final String KV_ADDRESS 				= "address";
	private static final String KV_HTTP_PROXY 			= "http_proxy";
	private static final String KV_RESPONSE_TIMEOUT 	= "response_timeout";
	private static final String KV_METHOD 				= "method";
	private static final String KV_FOLLOW_REDIRECTS 	= "follow_redirects";
	private static final String KV_BODY 				= "body";
	private static final String KV_RESPONSE_STRING_MATCH= "response_string_match";
	private static final String KV_TLS_CA 				= "tls_ca";
	private static final String KV_TLS_CERT 			= "tls_cert";
	private static final String KV_TLS_KEY 				= "tls_key";
	private static final String KV_SSL_CA 				= "ssl_ca";
	private static final String KV_SSL_CERT 			= "ssl_cert";
	private static final String KV_SSL_KEY 				= "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";

	/**
	 * Only key given to the subtable form of KeyValuePair, paired with ST_HEADERS rather than
	 * added as a plain entry.
	 */
	private static final String KV_HOST = "Host";
	
	private static final String ST_HEADERS = "[inputs.http_response.headers]";
	
	/**
	 * 	Class constructor - calls superclass. 
	 */
	public InputsHTTPResponse() {
		
		// namePreComment is passed as null, and keyValuePairList must already hold a list once
		// super returns, because initComponent adds to it next.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * 	Class constructor with parameters - calls superclass. 
	 */
	public InputsHTTPResponse(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Stores the caller's list reference itself, so later changes to that list show here; no
		// default entries are added because initComponent is not called.
		this.keyValuePairList = keyValuePairList;
	}

	@Override
	public void initComponent() {
		
		// list is pointed at a fresh ArrayList before each group, so no two groups share comments;
		// each Comment's first int is its position within that list, from 1.
		List<Comment> list;
		List<Comment> subtableCommentList;

		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## Server address (default http://localhost)"));
		// The first KeyValuePair argument numbers entries 1 to 15 in the order they are added, and
		// entries 1 to 14 all pass "# " as the fourth argument.
		keyValuePairList.add(new KeyValuePair(1, KV_ADDRESS, null, "# ", null, list));
		
		list = new ArrayList<Comment>();
		// Groups after the first open with an empty-text Comment at position 1, so their
		// descriptive line takes position 2.
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Set http_proxy (telegraf uses the system wide proxy settings if it's is not set)"));
		keyValuePairList.add(new KeyValuePair(2, KV_HTTP_PROXY, null, "# ", null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Set response_timeout (default 5 seconds)"));
		keyValuePairList.add(new KeyValuePair(3, KV_RESPONSE_TIMEOUT, null, "# ", null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## HTTP Request Method"));
		keyValuePairList.add(new KeyValuePair(4, KV_METHOD, null, "# ", null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Whether to follow redirects from the server (defaults to false)"));
		keyValuePairList.add(new KeyValuePair(5, KV_FOLLOW_REDIRECTS, null, "# ", null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Optional HTTP Request Body"));
		// Body is the only entry here given a non-null third argument.
		keyValuePairList.add(new KeyValuePair(6, KV_BODY, "'''|@|{'fake':'data'}'''", "# ", null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Optional substring or regex match in body of the response"));
		// The escapes mean the stored text differs from the Java literal: the next line stores ##
		// response_string_match = "ok", while this one stores quotes that keep a preceding
		// backslash.
		list.add(new Comment(3, "## response_string_match = \"\\\"service_status\\\": \\\"up\\\"\""));
		list.add(new Comment(4, "## response_string_match = \"ok\""));
		list.add(new Comment(5, "## response_string_match = \"\\\".*_status\\\".?:.?\\\"up\\\"\""));
		keyValuePairList.add(new KeyValuePair(7, KV_RESPONSE_STRING_MATCH, null, "# ", null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Optional TLS Config"));
		// Only tls_ca carries the group's comment list; tls_cert and tls_key pass null comments,
		// and the SSL group below repeats the same pattern.
		keyValuePairList.add(new KeyValuePair(8, KV_TLS_CA, null, "# ", null, list));
		keyValuePairList.add(new KeyValuePair(9, KV_TLS_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(10, KV_TLS_KEY, null, "# ", null, null));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Optional SSL Config"));
		keyValuePairList.add(new KeyValuePair(11, KV_SSL_CA, null, "# ", null, list));
		keyValuePairList.add(new KeyValuePair(12, KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(13, KV_SSL_KEY, null, "# ", null, null));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## Use TLS but skip chain & host verification"));
		// Unlike the other groups after the first, this list has no leading empty Comment.
		keyValuePairList.add(new KeyValuePair(14, KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));
		
		subtableCommentList = new ArrayList<Comment>();
        subtableCommentList.add(new Comment(1, "## HTTP Request Headers (all values must be strings)"));
		// Ten-argument form: the fourth argument becomes null, ST_HEADERS is passed twice,
		// subtableCommentList goes ninth, and "# " moves to the last position.
		keyValuePairList.add(new KeyValuePair(15, KV_HOST, null, null, null, null, ST_HEADERS, ST_HEADERS, subtableCommentList, "# "));
	}

	
	@Override
	public String toString() {
		
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsHTTPResponse { ");
		// getIndex() must return non-null here, because intValue is called on it directly.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		
		for(int i = 0; i < len; i++) {
			
			// A separator precedes every element but the first, so two pairs render as [a, b] and
			// an empty list as [].
			if(i > 0)
				ret.append(", ");
			
			ret.append(list.get(i));
		}
		ret.append("]");
		ret.append(" }");

	    return ret.toString();
	}

}
