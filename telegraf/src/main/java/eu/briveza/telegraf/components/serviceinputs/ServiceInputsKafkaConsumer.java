/*
 * Builds the default settings template for the Kafka consumer input. The no-argument constructor
 * fixes the names and calls initComponent, which appends seven pairs numbered 1 to 7, from topics
 * to max_message_len, each with its own comment list. The five-argument constructor takes names
 * and pairs from the caller and adds none. toString reports the result.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ServiceInputsKafkaConsumer subclass. It extends the {@code ServiceInput} superclass.
 */
public final class ServiceInputsKafkaConsumer extends ServiceInput implements Serializable {

    /**
     * Serialization stream identity; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = 2315795520736999100L;

    // Input def, simple name, full name.
    private static final String DEFINITION_TEXT = "# Read metrics from Kafka topic(s)";
    private static final String SIMPLE_NAME = "inputs.kafka_consumer";
    /**
     * Full name passed to the superclass; the simple name is the same text without the double
     * brackets.
     */
    private static final String FULL_NAME = "[[inputs.kafka_consumer]]";

    // Key/Value keys.
    private static final String KV_TOPICS = "topics";
    /**
     * Each KV_ literal is the key of exactly one pair in initComponent.
     */
    private static final String KV_ZOOKEEPER_PEERS = "zookeeper_peers";
    private static final String KV_ZOOKEEPER_CHROOT = "zookeeper_chroot";
    private static final String KV_CONSUMER_GROUP = "consumer_group";
    private static final String KV_OFFSET = "offset";
    private static final String KV_DATA_FORMAT = "data_format";
    private static final String KV_MAX_MESSAGE_LEN = "max_message_len";

    /**
     * Constructor
     */
    public ServiceInputsKafkaConsumer() {
        // Null namePreComment, so no comment is set before the name.
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

        // Initialize the current Input
        initComponent();
    }

    /**
     * Constructor
     * @param definitionText a definition text
     * @param simpleName a simple name
     * @param fullName a full name
     * @param namePreComment a name pre comment
     * @param keyValuePairList a list of key-value pairs
     */
    public ServiceInputsKafkaConsumer(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
        // Skips initComponent: the object keeps only the caller's pairs, with no defaults added.
        super(definitionText, simpleName, fullName, namePreComment);

        // Set the given key-value pairs
        this.keyValuePairList = keyValuePairList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initComponent() {
        // Topics
        List<Comment> commentsList = new ArrayList<>();
        // Needs keyValuePairList non-null before this runs; the first five pairs each get a fresh
        // list holding one comment numbered 1.
        commentsList.add( new Comment(1, "## topic(s) to consume") );
        keyValuePairList.add( new KeyValuePair(1, KV_TOPICS, null, null, null, commentsList) );

        // Zookeeper Peers
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "## an array of Zookeeper connection strings") );
        keyValuePairList.add( new KeyValuePair(2, KV_ZOOKEEPER_PEERS, null, null, null, commentsList) );

        // Zookeeper Chroot
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "## Zookeeper Chroot") );
        keyValuePairList.add( new KeyValuePair(3, KV_ZOOKEEPER_CHROOT, null, null, null, commentsList) );

        // Consumer Group
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "## the name of the consumer group") );
        keyValuePairList.add( new KeyValuePair(4, KV_CONSUMER_GROUP, null, null, null, commentsList) );

        // Offset
        commentsList = new ArrayList<>();
        // The escaped quotes put literal double quotes around oldest and newest in the stored
        // text; nothing here checks the offset value.
        commentsList.add( new Comment(1, "## Offset (must be either \"oldest\" or \"newest\")") );
        keyValuePairList.add( new KeyValuePair(5, KV_OFFSET, null, null, null, commentsList) );

        // Data Format
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "") );
        // Data format's list opens with an empty-text comment, so its four descriptive lines are
        // numbered 2 to 5.
        commentsList.add( new Comment(2, "## Data format to consume.") );
        commentsList.add( new Comment(3, "## Each data format has its own unique set of configuration options, read") );
        commentsList.add( new Comment(4, "## more about them here:") );
        commentsList.add( new Comment(5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_INPUT.md") );
        keyValuePairList.add( new KeyValuePair(6, KV_DATA_FORMAT, null, null, null, commentsList) );

        // Max Message Length
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "") );
        commentsList.add( new Comment(2, "## Maximum length of a message to consume, in bytes (default 0/unlimited);") );
        commentsList.add( new Comment(3, "## larger messages are dropped") );
        // Last pair, numbered 7; like every pair here its third argument is null, so the described
        // default exists only in comment text.
        keyValuePairList.add( new KeyValuePair(7, KV_MAX_MESSAGE_LEN, null, null, null, commentsList) );
    }

    /** @see java.lang.Object#toString() */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("ServiceInputsKafkaConsumer { ");
        // A null index object would throw NullPointerException when intValue() unwraps it.
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();
        // len is read once before the loop; the separator goes before every element but the first,
        // so two pairs give "[a, b]".
        for (int i = 0; i < len; i++) {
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
