/*
 * Models one input-plugin section, headed [[inputs.mqtt_consumer]], as a definition text, a name
 * and an ordered list of twelve key entries, each carrying its own index and the comment lines
 * placed above it. The no-argument constructor passes the three constants to ServiceInput and then
 * fills the inherited keyValuePairList through initComponent. The five-argument constructor adopts
 * a caller's ready list and skips initComponent. toString walks whichever list the object ended up
 * with.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Read metrics from MQTT topic(s).
 */
public final class ServiceInputsMQTTConsumer extends ServiceInput implements Serializable
{
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable; changing it makes
     * Java reject them with InvalidClassException.
     */
    private static final long serialVersionUID = 4458567653983734099L;

    private static final String DEFINITION_TEXT                 = "# Read metrics from MQTT topic(s)";
    private static final String SIMPLE_NAME                     = "inputs.mqtt_consumer";
    private static final String FULL_NAME                       = "[[inputs.mqtt_consumer]]";
    private static final String KV_SERVERS                      = "servers";
    private static final String KV_QOS                          = "qos";
    private static final String KV_TOPICS                       = "topics";
    private static final String KV_PERSISTENT_SESSION           = "persistent_session";
    private static final String KV_CLIENT_ID                    = "client_id";
    private static final String KV_USERNAME                     = "username";
    private static final String KV_PASSWORD                     = "password";
    private static final String KV_SSL_CA                       = "ssl_ca";
    private static final String KV_SSL_CERT                     = "ssl_cert";
    private static final String KV_SSL_KEY                      = "ssl_key";
    private static final String KV_INSECURE_SKIP_VERIFY         = "insecure_skip_verify";
    private static final String KV_DATA_FORMAT                  = "data_format";

    public ServiceInputsMQTTConsumer ()
    {
        // keyValuePairList must already be a non-null list when ServiceInput's constructor
        // returns, because initComponent appends to it on the next line.
        super (DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        initComponent ();
    }

    public ServiceInputsMQTTConsumer (String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList)
    {
        super (definitionText, simpleName, fullName, namePreComment);
        // The caller's list is stored by reference and initComponent is not run, so the object
        // holds exactly the caller's entries, none if the list is empty, and later changes to that
        // list show through here.
        this.keyValuePairList = keyValuePairList;
    }

    @Override
    public void initComponent ()
    {
        // Each entry's comments get a fresh list, because reusing one list object would make
        // several entries share the same growing comments. Entry and comment indices both start at
        // 1 and rise in the order added. The method only appends, so a second call would add
        // another run numbered 1 to 12.
        List<Comment> list = new ArrayList<Comment>();

        keyValuePairList.add (new KeyValuePair (1, KV_SERVERS, null, null, null, null));

        list.add (new Comment (1, "## MQTT QoS, must be 0, 1, or 2"));
        keyValuePairList.add (new KeyValuePair (2, KV_QOS, null, null, null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Topics to subscribe to"));
        keyValuePairList.add (new KeyValuePair (3, KV_TOPICS, null, null, null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "# if true, messages that can't be delivered while the subscriber is offline"));
        list.add (new Comment (3, "# will be delivered when it comes back (such as on service restart)."));
        list.add (new Comment (4, "# NOTE: if true, client_id MUST be set"));
        keyValuePairList.add (new KeyValuePair (4, KV_PERSISTENT_SESSION, null, null, null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, "# If empty, a random client ID will be generated."));
        keyValuePairList.add (new KeyValuePair (5, KV_CLIENT_ID, null, null, null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## username and password to connect MQTT server."));
        // username, password and the SSL keys below pass "# " as the fourth argument, where
        // servers, qos, topics, persistent_session, client_id and data_format pass null. Only
        // username carries the heading comments, and password gets null.
        keyValuePairList.add (new KeyValuePair (6, KV_USERNAME, null, "# ", null, list));
        keyValuePairList.add (new KeyValuePair (7, KV_PASSWORD, null, "# ", null, null));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Optional SSL Config"));
        // The heading list is attached once, to ssl_ca, the first of the three; ssl_cert and
        // ssl_key pass null comments.
        keyValuePairList.add (new KeyValuePair (8, KV_SSL_CA, null, "# ", null, list));
        keyValuePairList.add (new KeyValuePair (9, KV_SSL_CERT, null, "# ", null, null));
        keyValuePairList.add (new KeyValuePair (10, KV_SSL_KEY, null, "# ", null, null));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, "## Use SSL but skip chain & host verification"));
        keyValuePairList.add (new KeyValuePair (11, KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Data format to consume."));
        list.add (new Comment (3, "## Each data format has its own unique set of configuration options, read"));
        list.add (new Comment (4, "## more about them here:"));
        list.add (new Comment (5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_INPUT.md"));
        keyValuePairList.add (new KeyValuePair (12, KV_DATA_FORMAT, null, null, null, list));
    }
    
    @Override
    public String toString ()
    {
        StringBuffer ret = new StringBuffer ();

        ret.append ("ServiceInputsMQTTConsumer { ");
        ret.append ("index=").append (String.valueOf (getIndex().intValue()));
        ret.append (", definition=").append (getDefinition());
        ret.append (", name=").append (getName());
        ret.append (", keyValuePairList=[");

        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();

        // The separator is appended only when i > 0, so two entries A and B give "[A, B]" and an
        // empty list gives "[]". Each entry is added through StringBuffer.append(Object), which
        // uses its toString.
        for (int i = 0; i < len; i++)
        {
            if (i > 0)
                ret.append (", ");

            ret.append (list.get(i));
        }

        ret.append ("]");

        ret.append (" }");

        return ret.toString();
    }
}
