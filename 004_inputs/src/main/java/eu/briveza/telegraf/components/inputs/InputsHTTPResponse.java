package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsHTTPResponse extends Input implements Serializable {
	private static final long serialVersionUID = -1687222966919282631L;
	
	private static final String DEFINITION_TEXT = "# HTTP/HTTPS request given an address a method and a timeout";
	private static final String SIMPLE_NAME = "inputs.http_response";
	private static final String FULL_NAME = "[[inputs.http_response]]";
	
	private static final String KV_ADDRESS = "address";
	private static final String KV_RESPONSE_TIMEOUT = "response_timeout";
	private static final String KV_METHOD = "method";
	private static final String KV_FOLLOW_REDIRECTS = "follow_redirects";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	private static final String KV_HOST = "Host";
	private static final String KV_BODY = "body";
	
	private static final String ST_HEADERS = "[inputs.http_response.headers]";
	
	public InputsHTTPResponse() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsHTTPResponse(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		initComponent();
	}
	
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<Comment>();
		List<Comment> subtableCommentList = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## Server address (default http://localhost) Sock Shop Front End"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_ADDRESS, null, null, null, list));
						
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## Set response_timeout (default 5 seconds)"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_RESPONSE_TIMEOUT, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## HTTP Request Method"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_METHOD, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## Whether to follow redirects from the server (defaults to false)"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_FOLLOW_REDIRECTS, null, null, null, list));
		
		subtableCommentList.add(new Comment(Integer.valueOf(1), "## HTTP Request Headers (all values must be strings)"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_HOST, null, null, null, null, ST_HEADERS, ST_HEADERS, subtableCommentList, "# "));

		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), ""));
		list.add(new Comment(Integer.valueOf(2), "## Optional HTTP Request Body"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_BODY, "'''|@|{'fake':'data'}'''", "# ", null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), ""));
		list.add(new Comment(Integer.valueOf(2), "## Optional substring or regex match in body of the response"));
		list.add(new Comment(Integer.valueOf(3), "## response_string_match = \"\\\"service_status\\\": \\\"up\\\"\""));
		list.add(new Comment(Integer.valueOf(4), "## response_string_match = \"ok\""));
		list.add(new Comment(Integer.valueOf(5), "## response_string_match = \"\\\".*_status\\\".?:.?\\\"up\\\"\""));
		list.add(new Comment(Integer.valueOf(6), ""));
		list.add(new Comment(Integer.valueOf(7), "## Optional SSL Config"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_SSL_CA, null, "# ", null, list));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_SSL_KEY, null, "# ", null, null));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## Use SSL but skip chain & host verification"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsHTTPResponse { ");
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
