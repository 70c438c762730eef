/*
 * Builds the default block of settings for an input that reads stats from socket or CSV stats page
 * addresses. The no-argument constructor passes the fixed texts to Input and calls initComponent,
 * which appends six numbered KeyValuePair entries with their Comment lists. The five-argument
 * constructor instead takes a prepared entry list from the caller and adds nothing itself.
 * toString joins index, definition, name and all entries into one string.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsHAProxy extends Input implements Serializable
{

    /**
     * Changing this value breaks deserialization of instances written with the current one.
     */
    private static final long serialVersionUID = -2192072602774060186L;
    
    // default name parts

    private static final String DEFINITION_TEXT = "# Read metrics of haproxy, via socket or csv stats page";
    private static final String SIMPLE_NAME = "inputs.haproxy";
    private static final String FULL_NAME = "[[inputs.haproxy]]";

    // key value names

    private static final String KV_SERVERS = "servers";
    private static final String KV_KEEP_FIELD_NAMES = "keep_field_names";
    private static final String KV_SSL_CA = "ssl_ca";
    private static final String KV_SSL_CERT = "ssl_cert";
    private static final String KV_SSL_KEY = "ssl_key";
    private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
    
    /**
     * The entries are added after super returns, so they land in whatever keyValuePairList Input
     * set up; calling initComponent again would duplicate all six.
     */
    public InputsHAProxy()
    {
	super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
	
	initComponent();
    }
    
    /**
     * The given list is used as is, by reference, with no default entries appended.
     */
    public InputsHAProxy(String definitionText, String simpleName, String fullName, String namePreComment,
	    List<KeyValuePair> keyValuePairList)
    {
	super(definitionText, simpleName, fullName, namePreComment);
	
	this.keyValuePairList = keyValuePairList;
    }

    @Override
    public void initComponent()
    {
	List<Comment> list = new ArrayList<Comment>();
	list.add(new Comment(1, "## An array of address to gather stats about. Specify an ip on hostname"));
	list.add(new Comment(2, "## with optional port. ie localhost, 10.10.3.33:1936, etc."));
	list.add(new Comment(3, "## Make sure you specify the complete path to the stats endpoint"));
	list.add(new Comment(4, "## including the protocol, ie http://10.10.3.33:1936/haproxy?stats"));
	list.add(new Comment(5, ""));
	list.add(new Comment(6, "## If no servers are specified, then default to 127.0.0.1:1936/haproxy?stats"));
	// servers is the only entry here that passes null rather than "# " in the fourth argument.
	keyValuePairList.add(new KeyValuePair(1, KV_SERVERS, null, null, null, list));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## You can also use local socket with standard wildcard globbing."));
	list.add(new Comment(3, "## Server address not starting with 'http' will be treated as a possible"));
	list.add(new Comment(4, "## socket, so both examples below are valid."));
	list.add(new Comment(5, "# servers=[\"socket:/run/haproxy/admin.sock\", \"/run/haproxy/*.sock\"]"));
	list.add(new Comment(6, ""));
	list.add(new Comment(7, "## By default, some of the fields are renamed from what haproxy calls them."));
	list.add(new Comment(8, "## Setting this option to true results in the plugin keeping the original"));
	list.add(new Comment(9, "## field names."));
	// The socket explanation and its example servers line are stored in keep_field_names' comment
	// list, not in servers' list, so moving them changes which entry they travel with.
	keyValuePairList.add(new KeyValuePair(2, KV_KEEP_FIELD_NAMES, null, "# ", null, list));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## Optional SSL Config"));
	// ssl_ca alone holds the "Optional SSL Config" list; ssl_cert and ssl_key take indexes 4 and 5
	// with a null list.
	keyValuePairList.add(new KeyValuePair(3, KV_SSL_CA, null, "# ", null, list));
	keyValuePairList.add(new KeyValuePair(4, KV_SSL_CERT, null, "# ", null, null));
	keyValuePairList.add(new KeyValuePair(5, KV_SSL_KEY, null, "# ", null, null));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, "## Use SSL but skip chain & host verification"));
	// This last group has no leading empty Comment, unlike the two groups before it.
	keyValuePairList.add(new KeyValuePair(6, KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));
    }

    @Override
    public String toString()
    {
	// Example: index 3 with one entry E gives "InputsHAProxy { index=3, definition=D, name=N,
	// keyValuePairList=[E] }". getIndex() must be non-null here.
	final StringBuffer ret = new StringBuffer();
	
	ret.append("InputsHAProxy { ");
	ret.append("index=").append(String.valueOf(getIndex().intValue()));
	ret.append(", definition=").append(getDefinition());
	ret.append(", name=").append(getName());
	ret.append(", keyValuePairList=[");
	final List<KeyValuePair> list = getKeyValuePairList();
	final int len = list.size();
	for (int i = 0; i < len; i++)
	{
	    // The comma goes before each entry after the first, so zero entries give "[]" and one
	    // entry gives no separator.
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
