/*
 * Models the section headed [[inputs.nsq_consumer]] as a definition text, a name and five ordered
 * key entries. The no-argument constructor passes the constants to ServiceInput and fills the
 * inherited keyValuePairList via initComponent. The five-argument constructor adopts a ready list
 * instead. toString prints whichever list is held.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Read NSQ topic for metrics.
 */
public final class ServiceInputsNSQConsumer extends ServiceInput implements Serializable
{
    /**
     * Fixed so that serialized instances remain compatible with this class.
     */
    private static final long serialVersionUID = 7338116851188586337L;

    private static final String DEFINITION_TEXT                 = "# Read NSQ topic for metrics.";
    private static final String SIMPLE_NAME                     = "inputs.nsq_consumer";
    private static final String FULL_NAME                       = "[[inputs.nsq_consumer]]";
    private static final String KV_SERVER                       = "server";
    private static final String KV_TOPIC                        = "topic";
    private static final String KV_CHANNEL                      = "channel";
    private static final String KV_MAX_IN_FLIGHT                = "max_in_flight";
    private static final String KV_DATA_FORMAT                  = "data_format";

    public ServiceInputsNSQConsumer ()
    {
        super (DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        // keyValuePairList must be non-null here, as initComponent appends to it without creating
        // it.
        initComponent ();
    }

    public ServiceInputsNSQConsumer (String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList)
    {
        super (definitionText, simpleName, fullName, namePreComment);
        // initComponent is skipped, so a list passed in is used as is, by reference.
        this.keyValuePairList = keyValuePairList;
    }

    @Override
    public void initComponent ()
    {
        // Only server and data_format carry comments; topic, channel and max_in_flight, indices 2
        // to 4, pass null. Every entry passes null as the fourth argument. Running this again
        // would append a second run indexed 1 to 5.
        List<Comment> list = new ArrayList<Comment>();

        list.add (new Comment (1, "## An string representing the NSQD TCP Endpoint"));
        keyValuePairList.add (new KeyValuePair (1, KV_SERVER, null, null, null, list));
        
        keyValuePairList.add (new KeyValuePair (2, KV_TOPIC, null, null, null, null));
        keyValuePairList.add (new KeyValuePair (3, KV_CHANNEL, null, null, null, null));
        keyValuePairList.add (new KeyValuePair (4, KV_MAX_IN_FLIGHT, null, null, null, null));
        
        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Data format to consume."));
        list.add (new Comment (3, "## Each data format has its own unique set of configuration options, read"));
        list.add (new Comment (4, "## more about them here:"));
        list.add (new Comment (5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_INPUT.md"));
        keyValuePairList.add (new KeyValuePair (5, KV_DATA_FORMAT, null, null, null, list));
    }
    
    @Override
    public String toString ()
    {
        StringBuffer ret = new StringBuffer ();

        ret.append ("ServiceInputsNSQConsumer { ");
        ret.append ("index=").append (String.valueOf (getIndex().intValue()));
        ret.append (", definition=").append (getDefinition());
        ret.append (", name=").append (getName());
        ret.append (", keyValuePairList=[");

        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();

        // With one entry no separator is written; with n entries, n - 1 separators are written.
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
