/*
 * Models the section headed [[inputs.socket_listener]] as a definition text, a name and five
 * ordered key entries, each preceded by its own comment lines. The no-argument constructor hands
 * the three constants to ServiceInput, then initComponent appends the entries to the inherited
 * keyValuePairList. The five-argument constructor adopts a caller's list and adds nothing.
 * toString lists whichever entries the object holds.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic socket listener capable of handling multiple socket types.
 */
public final class ServiceInputsSocketListener extends ServiceInput implements Serializable
{
    /**
     * A fixed value keeps serialized instances compatible; changing it breaks reading older
     * serialized forms.
     */
    private static final long serialVersionUID = 4597395918303640640L;

    private static final String DEFINITION_TEXT                 = "# Generic socket listener capable of handling multiple socket types.";
    private static final String SIMPLE_NAME                     = "inputs.socket_listener";
    private static final String FULL_NAME                       = "[[inputs.socket_listener]]";
    private static final String KV_SERVICE_ADDRESS              = "service_address";
    private static final String KV_MAX_CONNECTIONS              = "max_connections";
    private static final String KV_READ_BUFFER_SIZE             = "read_buffer_size";
    private static final String KV_KEEP_ALIVE_PERIOD            = "keep_alive_period";
    private static final String KV_DATA_FORMAT                  = "data_format";

    public ServiceInputsSocketListener ()
    {
        super (DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        // Runs after super so that keyValuePairList, which initComponent appends to, already
        // exists.
        initComponent ();
    }

    public ServiceInputsSocketListener (String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList)
    {
        super (definitionText, simpleName, fullName, namePreComment);
        // The passed list replaces the inherited one by reference, and no default entries are
        // added.
        this.keyValuePairList = keyValuePairList;
    }

    @Override
    public void initComponent ()
    {
        // Every entry here, data_format included, passes "# " as the fourth KeyValuePair argument,
        // unlike the other service inputs, where data_format passes null.
        List<Comment> list = new ArrayList<Comment>();

        // The eleven comments under service_address are numbered 1 to 11 in one list. The escaped
        // quotes keep the sample values quoted inside the comment text.
        list.add (new Comment (1, "## URL to listen on"));
        list.add (new Comment (2, "## service_address=\"tcp://:8094\""));
        list.add (new Comment (3, "## service_address=\"tcp://127.0.0.1:http\""));
        list.add (new Comment (4, "## service_address=\"tcp4://:8094\""));
        list.add (new Comment (5, "## service_address=\"tcp6://:8094\""));
        list.add (new Comment (6, "## service_address=\"tcp6://[2001:db8::1]:8094\""));
        list.add (new Comment (7, "## service_address=\"udp://:8094\""));
        list.add (new Comment (8, "## service_address=\"udp4://:8094\""));
        list.add (new Comment (9, "## service_address=\"udp6://:8094\""));
        list.add (new Comment (10, "## service_address=\"unix:///tmp/telegraf.sock\""));
        list.add (new Comment (11, "## service_address=\"unixgram:///tmp/telegraf.sock\""));
        keyValuePairList.add (new KeyValuePair (1, KV_SERVICE_ADDRESS, null, "# ", null, list));

        // Each following entry starts a new list, so the comments of max_connections,
        // read_buffer_size, keep_alive_period and data_format stay apart from service_address's
        // eleven. Comment numbering restarts at 1 in each list.
        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Maximum number of concurrent connections."));
        list.add (new Comment (3, "## Only applies to stream sockets (e.g. TCP)."));
        list.add (new Comment (4, "## 0 (default) is unlimited."));
        keyValuePairList.add (new KeyValuePair (2, KV_MAX_CONNECTIONS, null, "# ", null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Maximum socket buffer size in bytes."));
        list.add (new Comment (3, "## For stream sockets, once the buffer fills up, the sender will start backing up."));
        list.add (new Comment (4, "## For datagram sockets, once the buffer fills up, metrics will start dropping."));
        list.add (new Comment (5, "## Defaults to the OS default."));
        keyValuePairList.add (new KeyValuePair (3, KV_READ_BUFFER_SIZE, null, "# ", null, list));

        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Period between keep alive probes."));
        list.add (new Comment (3, "## Only applies to TCP sockets."));
        list.add (new Comment (4, "## 0 disables keep alive probes."));
        list.add (new Comment (5, "## Defaults to the OS configuration."));
        keyValuePairList.add (new KeyValuePair (4, KV_KEEP_ALIVE_PERIOD, null, "# ", null, list));
        
        list = new ArrayList<Comment>();
        list.add (new Comment (1, ""));
        list.add (new Comment (2, "## Data format to consume."));
        list.add (new Comment (3, "## Each data format has its own unique set of configuration options, read"));
        list.add (new Comment (4, "## more about them here:"));
        list.add (new Comment (5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_INPUT.md"));
        keyValuePairList.add (new KeyValuePair (5, KV_DATA_FORMAT, null, "# ", null, list));
    }
    
    @Override
    public String toString ()
    {
        StringBuffer ret = new StringBuffer ();

        ret.append ("ServiceInputsSocketListener { ");
        ret.append ("index=").append (String.valueOf (getIndex().intValue()));
        ret.append (", definition=").append (getDefinition());
        ret.append (", name=").append (getName());
        ret.append (", keyValuePairList=[");

        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();

        // A ", " goes before each entry after the first, so entries A and B read "[A, B]" and no
        // entries read "[]", followed by the closing " }".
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
