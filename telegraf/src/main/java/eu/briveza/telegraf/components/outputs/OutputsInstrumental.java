package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a class specifically for outputs - instrumental component
 *
 */
public final class OutputsInstrumental extends Output implements Serializable {

    /**
     * Keep this value fixed for as long as previously serialized instances must still deserialize.
     */
    private static final long serialVersionUID = -3152555661347797420L;
    
    /**
      * {@link Definition} text
      */
    private static final String DEFINITION_TEXT = "# Configuration for sending metrics to an Instrumental project";

    /**
     * {@link Name} simple name
     */
    private static final String SIMPLE_NAME = "outputs.instrumental";

    /**
      * {@link Name} full name
      */
    private static final String FULL_NAME = "[[outputs.instrumental]]";
    
    /**
      * Key value pair key
      */
    private static final String KV_API_TOKEN = "api_token";

    /**
     * Key value pair key
     */
    private static final String KV_PREFIX = "prefix";

    /**
      * Key value pair key
      */
    private static final String KV_TEMPLATE = "template";

    /**
      * Key value pair key
      */
    private static final String KV_TIMEOUT = "timeout";

    /**
      * Key value pair key
      */
    private static final String KV_DEBUG = "debug";

    /**
      * Constructor
      */
    public OutputsInstrumental() {
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

        // Must follow super, since it appends to keyValuePairList and the add throws if no list
        // exists yet.
        this.initComponent();
    }

    /**
      * Constructor
      *
      * @param definitionText
      *         definitionText
      * @param simpleName
      *         simpleName
      * @param fullName
      *         fullName
      * @param namePreComment
      *         namePreComment
      * @param keyValuePairList
      *         keyValuePairList
      */
    public OutputsInstrumental(String definitionText, String simpleName, String fullName, String namePreComment,
            List<KeyValuePair> keyValuePairList) {

        super(definitionText, simpleName, fullName, namePreComment);

        // The list is stored by reference, not copied, and initComponent is skipped, so the
        // instance holds exactly the caller's pairs.
        this.keyValuePairList = keyValuePairList;
    }

    /**
     * This will initialize the output configuration and fill its key value pairs
     */
    @Override
    public void initComponent() {
        // Adds five pairs, indexed 1 to 5, each with its own one- or two-line comment list. A
        // repeat call appends five more, leaving indices 1 to 5 twice.
        List<Comment> list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Project API Token (required)"));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_API_TOKEN, null, null, null, list));

        // A fresh list for each pair, so no two pairs share one comment list object.
        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Prefix the metrics with a given name"));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_PREFIX, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Stats output template (Graphite formatting)"));
        list.add(new Comment(Integer.valueOf(2), "## see https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md#graphite"));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_TEMPLATE, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Timeout in seconds to connect"));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_TIMEOUT, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Display Communcation to Instrumental"));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_DEBUG, null, null, null, list));
    }

    /**
     * This will return string
     *
     * @return String containing the index, definition, name and key value pairs of {@link OutputsInstrumental}
     */
    @Override
    public String toString() {
        // Throws NullPointerException if getIndex() returns null. With pairs a and b, the list
        // part reads "[a, b]".
        StringBuffer ret = new StringBuffer();

        ret.append("OutputsInstrumental { ");

        ret.append("index=").append(String.valueOf(this.getIndex().intValue()));

        ret.append(", definition=").append(this.getDefinition());

        ret.append(", name=").append(this.getName());

        ret.append(", keyValuePairList=[");

        List<KeyValuePair> list = this.getKeyValuePairList();

        // Get list length
        int len = list.size();

        for (int i = 0; i < len; i++) {

            // The separator is skipped for the first entry, so no leading comma appears. An empty
            // list gives "[]".
            if (i > 0) {
                ret.append(", ");
            }

            ret.append(list.get(i));
        }

        ret.append("]");

        ret.append(" }");

        return ret.toString();
    }
}
