/*
 * Builds the default block of settings for an HTTP metrics input that reads flattened metrics from
 * one or more endpoints. The no-argument constructor hands the fixed header texts to Input and
 * then calls initComponent, which appends eight numbered KeyValuePair entries. Each entry may
 * carry its own list of numbered Comment lines. The second constructor takes every part from the
 * caller, including a ready entry list, and skips initComponent. toString flattens index,
 * definition, name and entries into one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsGraylog extends Input implements Serializable
{
   
    /**
     * Fixed so that serialized instances stay readable across builds; changing it makes streams
     * written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4959071793031941853L;

    // default name parts

    private static final String DEFINITION_TEXT = "# Read flattened metrics from one or more GrayLog HTTP endpoints";
    private static final String SIMPLE_NAME = "inputs.graylog";
    private static final String FULL_NAME = "[[inputs.graylog]]";
    
    // key value names

    private static final String KV_SERVERS = "servers";
    private static final String KV_METRICS = "metrics";
    private static final String KV_USERNAME = "username";
    private static final String KV_PASSWORD = "password";
    private static final String KV_SSL_CA = "ssl_ca";
    private static final String KV_SSL_CERT = "ssl_cert";
    private static final String KV_SSL_KEY = "ssl_key";
    private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";

    /**
     * Passes null as the name pre-comment. initComponent only appends, so it relies on Input
     * having created keyValuePairList, and a second call would add every entry again.
     */
    public InputsGraylog()
    {
	super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
	
	initComponent();
    }
    
    /**
     * Stores the caller's list by reference and does not call initComponent, so none of the
     * default entries or comments are added here.
     */
    public InputsGraylog(String definitionText, String simpleName, String fullName, String namePreComment,
	    List<KeyValuePair> keyValuePairList)
    {
	super(definitionText, simpleName, fullName, namePreComment);
	
	this.keyValuePairList = keyValuePairList;
    }

    /**
     * Entry indexes run 1 to 8 in the order added, and each Comment list numbers its lines from 1.
     * Every group gets a fresh ArrayList, so no two entries share a comment list.
     */
    @Override
    public void initComponent()
    {
	List<Comment> list = new ArrayList<Comment>();
	list.add(new Comment(1, "## API endpoint, currently supported API:"));
	list.add(new Comment(2, "##"));
	list.add(new Comment(3, "##   - multiple  (Ex http://<host>:12900/system/metrics/multiple)"));
	list.add(new Comment(4, "##   - namespace (Ex http://<host>:12900/system/metrics/namespace/{namespace})"));
	list.add(new Comment(5, "##"));
	list.add(new Comment(6, "## For namespace endpoint, the metrics array will be ignored for that call."));
	list.add(new Comment(7, "## Endpoint can contain namespace and multiple type calls."));
	list.add(new Comment(8, "##"));
	list.add(new Comment(9, "## Please check http://[graylog-server-ip]:12900/api-browser for full list"));
	list.add(new Comment(10, "## of endpoints"));
	// servers passes null in the fourth argument, where the SSL entries below pass "# ".
	keyValuePairList.add(new KeyValuePair(1, KV_SERVERS, null, null, null, list));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## Metrics list"));
	list.add(new Comment(3, "## List of metrics can be found on Graylog webservice documentation."));
	list.add(new Comment(4, "## Or by hitting the the web service api at:"));
	list.add(new Comment(5, "##   http://[graylog-host]:12900/system/metrics"));
	keyValuePairList.add(new KeyValuePair(2, KV_METRICS, null, null, null, list));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## Username and password"));
	keyValuePairList.add(new KeyValuePair(3, KV_USERNAME, null, null, null, list));
	// password passes null as its comment list, so the single "Username and password" list is held
	// only by username.
	keyValuePairList.add(new KeyValuePair(4, KV_PASSWORD, null, null, null, null));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## Optional SSL Config"));
	// Only ssl_ca carries the "Optional SSL Config" list; ssl_cert and ssl_key pass null but share
	// the same "# " argument.
	keyValuePairList.add(new KeyValuePair(5, KV_SSL_CA, null, "# ", null, list));
	keyValuePairList.add(new KeyValuePair(6, KV_SSL_CERT, null, "# ", null, null));
	keyValuePairList.add(new KeyValuePair(7, KV_SSL_KEY, null, "# ", null, null));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, "## Use SSL but skip chain & host verification"));
	keyValuePairList.add(new KeyValuePair(8, KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));
    }
    
    @Override
    public String toString()
    {
	// Example: index 1 with entries A and B gives "InputsGraylog { index=1, definition=D, name=N,
	// keyValuePairList=[A, B] }", and an empty list gives "[]". getIndex() must not return null,
	// because intValue() is called on it.
	final StringBuffer ret = new StringBuffer();
	
	ret.append("InputsGraylog { ");
	ret.append("index=").append(String.valueOf(getIndex().intValue()));
	ret.append(", definition=").append(getDefinition());
	ret.append(", name=").append(getName());
	ret.append(", keyValuePairList=[");
	final List<KeyValuePair> list = getKeyValuePairList();
	final int len = list.size();
	for (int i = 0; i < len; i++)
	{
	    // The separator is written before every entry except the first, so the list never ends
	    // with a trailing comma.
	    if (i > 0)
	    {
		ret.append(", ");
	    }
	    
	    ret.append(list.get(i));
	}
	ret.append("]");
	ret.append(" }");
	
	return ret.toString();
    }
}
