/*
 * Models the outputs.kafka section of a generated configuration as an Output with a definition
 * line, a name and an ordered list of key value pairs. The no-argument constructor calls
 * initComponent, which appends thirteen default pairs, each with its own numbered comment lines.
 * The five-argument constructor stores a caller's list and adds nothing. toString reads whichever
 * list the instance holds and prints it after the index, definition and name, so the two
 * constructors produce different text for the same section name.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a class specifically for outputs - kafka component
 *
 */
public final class OutputsKafka extends Output implements Serializable {

    /**
     * Fixed so that serialized instances keep one stream identity; changing it makes instances
     * written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2580177063846320762L;
    
    /**
      * {@link Definition} text
      */
    private static final String DEFINITION_TEXT = "# Configuration for the Kafka server to send metrics to";

    /**
     * {@link Name} simple name
     */
    private static final String SIMPLE_NAME = "outputs.kafka";

    /**
      * {@link Name} full name
      */
    private static final String FULL_NAME = "[[outputs.kafka]]";
    
    /**
      * Key value pair key
      */
    private static final String KV_BROKERS = "brokers";

    /**
     * Key value pair key
     */
    private static final String KV_TOPIC = "topic";

    /**
      * Key value pair key
      */
    private static final String KV_ROUTING_TAG = "routing_tag";

    /**
      * Key value pair key
      */
    private static final String KV_COMPRESSION_CODEC = "compression_codec";

    /**
      * Key value pair key
      */
    private static final String KV_REQUIRED_ACKS = "required_acks";

    /**
      * Key value pair key
      */
    private static final String KV_MAX_RETRY = "max_retry";

    /**
      * Key value pair key
      */
    private static final String KV_SSL_CA = "ssl_ca";

    /**
      * Key value pair key
      */
    private static final String KV_SSL_CERT = "ssl_cert";

    /**
      * Key value pair key
      */
    private static final String KV_SSL_KEY = "ssl_key";

    /**
      * Key value pair key
      */
    private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";

    /**
      * Key value pair key
      */
    private static final String KV_SASL_USERNAME = "sasl_username";

    /**
      * Key value pair key
      */
    private static final String KV_SASL_PASSWORD = "sasl_password";

    /**
      * Key value pair key
      */
    private static final String KV_DATA_FORMAT = "data_format";

    /**
      * Constructor
      */
    public OutputsKafka() {
        // namePreComment is null here, so the default section has no comment text before its name.
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

        // Called only after super returns, because initComponent appends to the inherited list,
        // which must already be non-null. The class is final, so this call always reaches the
        // method below.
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
    public OutputsKafka(String definitionText, String simpleName, String fullName, String namePreComment,
            List<KeyValuePair> keyValuePairList) {

        // This path skips initComponent entirely; the pairs come only from the list passed in.
        super(definitionText, simpleName, fullName, namePreComment);

        // The field takes the caller's list reference, so both sides see the same list and any
        // later changes to it.
        this.keyValuePairList = keyValuePairList;
    }

    /**
     * This will initialize the output configuration and fill its key value pairs
     */
    @Override
    public void initComponent() {
        // Comment lists are built per pair, and the Integer given to each Comment is its 1-based
        // position in that list.
        List<Comment> list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## URLs of kafka brokers"));
        // Pairs 1 to 6 pass null for the third, fourth and fifth arguments and differ only in key
        // and comments.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_BROKERS, null, null, null, list));

        // Reassigning a new list here keeps the next group's comments out of the list already
        // passed to the brokers pair.
        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Kafka topic for producer messages"));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_TOPIC, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Telegraf tag to use as a routing key"));
        list.add(new Comment(Integer.valueOf(2), "##  ie, if this tag exists, its value will be used as the routing key"));
        // The routing_tag pair gets two comment lines, numbered 1 and 2.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_ROUTING_TAG, null, null, null, list));

        list = new ArrayList<>();

        // Several groups, from compression_codec on, begin with a Comment of empty text before
        // their descriptive lines.
        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## CompressionCodec represents the various compression codecs recognized by"));
        list.add(new Comment(Integer.valueOf(3), "## Kafka in messages."));
        list.add(new Comment(Integer.valueOf(4), "##  0 : No compression"));
        list.add(new Comment(Integer.valueOf(5), "##  1 : Gzip compression"));
        list.add(new Comment(Integer.valueOf(6), "##  2 : Snappy compression"));
        // compression_codec, pair 4, carries six comment lines, the empty one plus five text
        // lines, numbered 1 to 6 in the order added.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_COMPRESSION_CODEC, null, null, null, list));

        list = new ArrayList<>();

        // The required_acks group is the longest: fifteen comments numbered 1 to 15, and every one
        // must keep its number in step with its position if lines are inserted or removed.
        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "##  RequiredAcks is used in Produce Requests to tell the broker how many"));
        list.add(new Comment(Integer.valueOf(3), "##  replica acknowledgements it must see before responding"));
        list.add(new Comment(Integer.valueOf(4), "##   0 : the producer never waits for an acknowledgement from the broker."));
        list.add(new Comment(Integer.valueOf(5), "##       This option provides the lowest latency but the weakest durability"));
        list.add(new Comment(Integer.valueOf(6), "##       guarantees (some data will be lost when a server fails)."));
        list.add(new Comment(Integer.valueOf(7), "##   1 : the producer gets an acknowledgement after the leader replica has"));
        list.add(new Comment(Integer.valueOf(8), "##       received the data. This option provides better durability as the"));
        list.add(new Comment(Integer.valueOf(9), "##       client waits until the server acknowledges the request as successful"));
        list.add(new Comment(Integer.valueOf(10), "##       (only messages that were written to the now-dead leader but not yet"));
        list.add(new Comment(Integer.valueOf(11), "##       replicated will be lost)."));
        list.add(new Comment(Integer.valueOf(12), "##   -1: the producer gets an acknowledgement after all in-sync replicas have"));
        list.add(new Comment(Integer.valueOf(13), "##       received the data. This option provides the best durability, we"));
        list.add(new Comment(Integer.valueOf(14), "##       guarantee that no messages will be lost as long as at least one in"));
        list.add(new Comment(Integer.valueOf(15), "##       sync replica remains."));
        // Pair 5 receives all fifteen comment lines built above.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_REQUIRED_ACKS, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "##  The total number of times to retry sending a message"));
        // max_retry, pair 6, is the last pair to pass null as the fourth argument before the
        // optional block.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_MAX_RETRY, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Optional SSL Config"));
        // Pairs 7 to 12 pass "# " as the fourth argument; ssl_ca carries the heading comments for
        // the three SSL keys.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_SSL_CA, null, "# ", null, list));

        // ssl_cert and ssl_key pass null rather than a list, so they have no comment lines of
        // their own.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_SSL_CERT, null, "# ", null, null));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_SSL_KEY, null, "# ", null, null));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Use SSL but skip chain & host verification"));
        // insecure_skip_verify keeps the "# " fourth argument and gets one comment line of its
        // own.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Optional SASL Config"));
        // sasl_username holds the heading for the SASL pair group; sasl_password, added next,
        // passes a null comment list.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(11), KV_SASL_USERNAME, null, "# ", null, list));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(12), KV_SASL_PASSWORD, null, "# ", null, null));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Data format to output."));
        list.add(new Comment(Integer.valueOf(3), "## Each data format has its own unique set of configuration options, read"));
        list.add(new Comment(Integer.valueOf(4), "## more about them here:"));
        list.add(new Comment(Integer.valueOf(5), "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md"));
        // data_format, pair 13, returns to a null fourth argument and ends the list. Each further
        // call to initComponent would append all thirteen pairs again, since the list is never
        // cleared.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(13), KV_DATA_FORMAT, null, null, null, list));
    }

    /**
     * This will return string
     *
     * @return String containing the index, definition, name and key value pairs of {@link OutputsKafka}
     */
    @Override
    public String toString() {
        // Yields text such as "OutputsKafka { index=2, definition=..., name=...,
        // keyValuePairList=[a, b, c] }".
        StringBuffer ret = new StringBuffer();

        ret.append("OutputsKafka { ");

        // getIndex must not return null, or intValue throws NullPointerException.
        ret.append("index=").append(String.valueOf(this.getIndex().intValue()));

        // A null definition or name is appended as the text "null" rather than failing.
        ret.append(", definition=").append(this.getDefinition());

        ret.append(", name=").append(this.getName());

        ret.append(", keyValuePairList=[");

        // Taken from the getter, so the output reflects whichever list the constructor used; size
        // is called on it, so it must not be null.
        List<KeyValuePair> list = this.getKeyValuePairList();

        // Get list length
        int len = list.size();

        for (int i = 0; i < len; i++) {

            // Adds ", " before every element except the first, so one pair gives "[a]" and none
            // gives "[]".
            if (i > 0) {
                ret.append(", ");
            }

            // append(Object) renders each pair with its own toString, and a null element as
            // "null".
            ret.append(list.get(i));
        }

        ret.append("]");

        ret.append(" }");

        // The trailing " }" closes the text opened by the class-name prefix.
        return ret.toString();
    }
}
