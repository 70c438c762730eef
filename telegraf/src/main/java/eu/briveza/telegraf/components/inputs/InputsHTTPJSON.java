/*
 * Builds the default block of settings for an input that polls JSON HTTP endpoints. The
 * no-argument constructor passes the fixed texts to Input and calls initComponent. initComponent
 * appends thirteen KeyValuePair entries. Four of them use the longer KeyValuePair constructor to
 * place themselves under a parameters or headers subtable. The five-argument constructor takes a
 * ready entry list and adds nothing. toString writes index, definition, name and entries on one
 * line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsHTTPJSON extends Input implements Serializable
{

    /**
     * Kept fixed so serialized instances remain compatible; a new value rejects streams written
     * with the old one.
     */
    private static final long serialVersionUID = 5334207089724229176L;

    // default name parts

    private static final String DEFINITION_TEXT = "# Read flattened metrics from one or more JSON HTTP endpoints";
    private static final String SIMPLE_NAME = "inputs.httpjson";
    private static final String FULL_NAME = "[[inputs.httpjson]]";

    // key value names

    private static final String KV_NAME = "name";
    private static final String KV_SERVERS = "servers";
    private static final String KV_RESPONSE_TIMEOUT = "response_timeout";
    private static final String KV_METHOD = "method";
    private static final String KV_TAG_KEYS = "tag_keys";
    private static final String KV_EVENT_TYPE = "event_type";
    private static final String KV_THRESHOLD = "threshold";
    private static final String KV_X_AUTH_TOKEN = "X-Auth-Token";
    private static final String KV_APIVERSION = "apiVersion";
    private static final String KV_SSL_CA = "ssl_ca";
    private static final String KV_SSL_CERT = "ssl_cert";
    private static final String KV_SSL_KEY = "ssl_key";
    private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";

    // subtable names

    private static final String ST_PARAMETERS = "[inputs.httpjson.parameters]";
    private static final String ST_HEADERS = "[inputs.httpjson.headers]";

    /**
     * initComponent appends to the list from Input, so it must run once only; a second call would
     * add all thirteen entries again.
     */
    public InputsHTTPJSON()
    {
	super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

	initComponent();
    }

    /**
     * Uses the given list by reference and skips initComponent, so subtable entries exist only if
     * the caller supplies them.
     */
    public InputsHTTPJSON(String definitionText, String simpleName, String fullName, String namePreComment,
	    List<KeyValuePair> keyValuePairList)
    {
	super(definitionText, simpleName, fullName, namePreComment);

	this.keyValuePairList = keyValuePairList;
    }

    @Override
    public void initComponent()
    {
	// Two lists are kept: list holds comments placed before an entry, and subtableCommentList
	// holds comments passed to the subtable entries in the ninth argument.
	List<Comment> list = new ArrayList<Comment>();
	List<Comment> subtableCommentList = new ArrayList<Comment>();
	list.add(new Comment(1, "## NOTE This plugin only reads numerical measurements, strings and booleans"));
	list.add(new Comment(2, "## will be ignored."));
	list.add(new Comment(3, ""));
	list.add(new Comment(4, "## Name for the service being polled.  Will be appended to the name of the"));
	list.add(new Comment(5, "## measurement e.g. httpjson_webserver_stats"));
	list.add(new Comment(6, "##"));
	list.add(new Comment(7, "## Deprecated (1.3.0): Use name_override, name_suffix, name_prefix instead."));
	// name passes null in the fourth argument, as do servers, response_timeout and method.
	keyValuePairList.add(new KeyValuePair(1, KV_NAME, null, null, null, list));

	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## URL of each server in the service's cluster"));
	keyValuePairList.add(new KeyValuePair(2, KV_SERVERS, null, null, null, list));

	list = new ArrayList<Comment>();
	list.add(new Comment(1, "## Set response_timeout (default 5 seconds)"));
	// This group has no leading empty Comment, so its one line is numbered 1.
	keyValuePairList.add(new KeyValuePair(3, KV_RESPONSE_TIMEOUT, null, null, null, list));

	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## HTTP method to use: GET or POST (case-sensitive)"));
	keyValuePairList.add(new KeyValuePair(4, KV_METHOD, null, null, null, list));

	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## List of tag names to extract from top-level of JSON server response"));
	// tag_keys is the first entry to pass "# " in the fourth argument.
	keyValuePairList.add(new KeyValuePair(5, KV_TAG_KEYS, null, "# ", null, list));

	subtableCommentList.add(new Comment(1, ""));
	subtableCommentList.add(new Comment(2, "## HTTP parameters (all values must be strings).  For \"GET\" requests, data"));
	subtableCommentList.add(new Comment(3, "## will be included in the query.  For \"POST\" requests, data will be included"));
	subtableCommentList.add(new Comment(4, "## in the request body as \"x-www-form-urlencoded\"."));
	// Subtable entries pass null for the ordinary comment list and "# " as the last argument; the
	// subtable name fills both the seventh and eighth arguments. Only event_type carries the
	// parameters comment list, and threshold passes null there.
	keyValuePairList.add(new KeyValuePair(6, KV_EVENT_TYPE, null, null, null, null, ST_PARAMETERS, ST_PARAMETERS, subtableCommentList, "# "));
	keyValuePairList.add(new KeyValuePair(7, KV_THRESHOLD, null, null, null, null, ST_PARAMETERS, ST_PARAMETERS, null, "# "));

	// A new list is created rather than clearing the old one, which the event_type entry was
	// given.
	subtableCommentList = new ArrayList<Comment>();
	subtableCommentList.add(new Comment(1, ""));
	subtableCommentList.add(new Comment(2, "## HTTP Headers (all values must be strings)"));
	// X-Auth-Token carries the headers comment list; apiVersion, the other entry in ST_HEADERS,
	// passes null.
	keyValuePairList.add(new KeyValuePair(8, KV_X_AUTH_TOKEN, null, null, null, null, ST_HEADERS, ST_HEADERS, subtableCommentList, "# "));
	keyValuePairList.add(new KeyValuePair(9, KV_APIVERSION, null, null, null, null, ST_HEADERS, ST_HEADERS, null, "# "));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, ""));
	list.add(new Comment(2, "## Optional SSL Config"));
	// Indexes continue at 10 after the subtable entries, using the shorter constructor again.
	keyValuePairList.add(new KeyValuePair(10, KV_SSL_CA, null, "# ", null, list));
	keyValuePairList.add(new KeyValuePair(11, KV_SSL_CERT, null, "# ", null, null));
	keyValuePairList.add(new KeyValuePair(12, KV_SSL_KEY, null, "# ", null, null));
	
	list = new ArrayList<Comment>();
	list.add(new Comment(1, "## Use SSL but skip chain & host verification"));
	keyValuePairList.add(new KeyValuePair(13, KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));
    }

    @Override
    public String toString()
    {
	// Example: index 5 with entries A and B gives "InputsHTTPJSON { index=5, definition=D, name=N,
	// keyValuePairList=[A, B] }". getIndex() must not be null.
	final StringBuffer ret = new StringBuffer();

	ret.append("InputsHTTPJSON { ");
	ret.append("index=").append(String.valueOf(getIndex().intValue()));
	ret.append(", definition=").append(getDefinition());
	ret.append(", name=").append(getName());
	ret.append(", keyValuePairList=[");
	final List<KeyValuePair> list = getKeyValuePairList();
	final int len = list.size();
	for (int i = 0; i < len; i++)
	{
	    // Skipping the separator for i equal to 0 keeps an empty list as "[]" and puts no comma
	    // after the last entry.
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
