/*
 * Models the section headed [[inputs.nats_consumer]] as a definition text, a name and seven
 * ordered key entries with their comment lines. The no-argument constructor hands the constants to
 * ServiceInput and lets initComponent append the entries to the inherited keyValuePairList. The
 * five-argument constructor instead installs a caller-built list and adds nothing. toString
 * reports whichever list the object holds.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Read metrics from NATS subject(s).
 */
public final class ServiceInputsNATSConsumer extends ServiceInput implements Serializable
{
    /**
     * Kept fixed so serialized instances stay readable; a new value makes deserialization of older
     * streams fail.
     */
    private static final long serialVersionUID = 7050096934158850475L;

    private static final String DEFINITION_TEXT                 = "# Read metrics from NATS subject(s)";
    private static final String SIMPLE_NAME                     = "inputs.nats_consumer";
    private static final String FULL_NAME                       = "[[inputs.nats_consumer]]";
    private static final String KV_SERVERS                      = "servers";
    private static final String KV_SECURE                       = "secure";
    private static final String KV_SUBJECTS                     = "subjects";
    private static final String KV_QUEUE_GROUP                  = "queue_group";
    private static final String KV_PENDING_MESSAGE_LIMIT        = "pending_message_limit";
    private static final String KV_PENDING_BYTES_LIMIT          = "pending_bytes_limit";
    private static final String KV_DATA_FORMAT                  = "data_format";

    public ServiceInputsNATSConsumer ()
    {
        super (DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        // Depends on ServiceInput having created keyValuePairList, since initComponent appends to
        // it right away.
        initComponent ();
    }

    public ServiceInputsNATSConsumer (String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList)
    {
        super (definitionText, simpleName, fullName, namePreComment);
        // Stored by reference without running initComponent, so the object holds exactly the
        // caller's entries.
        this.keyValuePairList = keyValuePairList;
    }

    @Override
    public void initComponent ()
    {
        // Every entry except data_format passes "# " as the fourth KeyValuePair argument, and
        // data_format passes null. Each entry gets a new comment list so that no two share one,
        // and comment numbering restarts at 1 in each list.
        List<Comment> list = new ArrayList<Comment>();

        list.add (new Comment (1, "## urls of NATS servers"));
        keyValuePairList.add (new KeyValuePair (1, KV_SERVERS, null, "# ", null, list));
        
        list = new ArrayList<Comment>();
        list.add (new Comment (1, "## Use Transport Layer Security"));
        keyValuePairList.add (new KeyValuePair (2, KV_SECURE, null, "# ", null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, "## subject(s) to consume"));
        keyValuePairList.add (new KeyValuePair (3, KV_SUBJECTS, null, "# ", null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, "## name a queue group"));
        keyValuePairList.add (new KeyValuePair (4, KV_QUEUE_GROUP, null, "# ", null, list));
        
        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Sets the limits for pending msgs and bytes for each subscription"));
        list.add (new Comment (3, "## These shouldn't need to be adjusted except in very high throughput scenarios"));
        // The two limit keys share one heading. It is attached to pending_message_limit, and
        // pending_bytes_limit, index 6, gets null comments.
        keyValuePairList.add (new KeyValuePair (5, KV_PENDING_MESSAGE_LIMIT, null, "# ", null, list));
        keyValuePairList.add (new KeyValuePair (6, KV_PENDING_BYTES_LIMIT, null, "# ", null, null));
        
        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Data format to consume."));
        list.add (new Comment (3, "## Each data format has its own unique set of configuration options, read"));
        list.add (new Comment (4, "## more about them here:"));
        list.add (new Comment (5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_INPUT.md"));
        keyValuePairList.add (new KeyValuePair (7, KV_DATA_FORMAT, null, null, null, list));
    }
    
    @Override
    public String toString ()
    {
        StringBuffer ret = new StringBuffer ();

        ret.append ("ServiceInputsNATSConsumer { ");
        ret.append ("index=").append (String.valueOf (getIndex().intValue()));
        ret.append (", definition=").append (getDefinition());
        ret.append (", name=").append (getName());
        ret.append (", keyValuePairList=[");

        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();

        // Appends ", " before every entry but the first, so three entries A, B and C give "[A, B,
        // C]".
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
