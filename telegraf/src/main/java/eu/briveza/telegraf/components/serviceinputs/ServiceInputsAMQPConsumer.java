/*
 * Builds the default settings template for the AMQP consumer input as an ordered list of key-value
 * pairs, each holding its own comment lines. The no-argument constructor fixes the definition
 * text, short name and bracketed name, then calls initComponent, which appends eleven pairs
 * numbered 1 to 11 to the inherited keyValuePairList. The five-argument constructor takes every
 * name and the whole pair list from the caller and never calls initComponent. toString reads the
 * same state back through the inherited getters.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ServiceInputsAMQPConsumer subclass. It extends the {@code ServiceInput} superclass.
 */
public final class ServiceInputsAMQPConsumer extends ServiceInput implements Serializable {

    /**
     * Fixes the serialization stream identity; changing it makes instances serialized earlier fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = -5968199842309394481L;

    // Input def, simple name, full name.
    private static final String DEFINITION_TEXT = "# AMQP consumer plugin";
    private static final String SIMPLE_NAME = "inputs.amqp_consumer";
    private static final String FULL_NAME = "[[inputs.amqp_consumer]]";

    // Key/Value keys.
    private static final String KV_URL = "url";
    /**
     * Each KV_ literal is the key of exactly one pair built in initComponent; renaming a literal
     * renames that pair's key.
     */
    private static final String KV_EXCHANGE = "exchange";
    private static final String KV_QUEUE = "queue";
    private static final String KV_BINDING_KEY = "binding_key";
    private static final String KV_PREFETCH_COUNT = "prefetch_count";
    private static final String KV_AUTH_METHOD = "auth_method";

    /**
     * The three SSL keys form one group: only ssl_ca receives the group's comment lines, while
     * ssl_cert and ssl_key are given null comments.
     */
    private static final String KV_SSL_CA = "ssl_ca";
    private static final String KV_SSL_CERT = "ssl_cert";
    private static final String KV_SSL_KEY = "ssl_key";

    private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
    private static final String KV_DATA_FORMAT = "data_format";

    /**
     * Constructor
     */
    public ServiceInputsAMQPConsumer() {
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
    public ServiceInputsAMQPConsumer(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
        // Skips initComponent, so the object holds exactly the pairs in the given list; the list
        // is assigned after super, replacing whatever the superclass set up.
        super(definitionText, simpleName, fullName, namePreComment);

        // Set the given key-value pairs
        this.keyValuePairList = keyValuePairList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initComponent() {
        // URL
        List<Comment> commentsList = new ArrayList<>();
        // Runs from the constructor after super, so keyValuePairList must already be non-null;
        // comment numbers restart at 1 in every pair's list.
        commentsList.add( new Comment(1, "## AMQP url") );
        keyValuePairList.add( new KeyValuePair(1, KV_URL, null, null, null, commentsList) );

        // Exchange
        commentsList = new ArrayList<>();
        // commentsList was replaced just above, so this line goes only into the exchange pair's
        // list and leaves the url pair's list untouched.
        commentsList.add( new Comment(1, "## AMQP exchange") );
        keyValuePairList.add( new KeyValuePair(2, KV_EXCHANGE, null, null, null, commentsList) );

        // Queue
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "## AMQP queue name") );
        keyValuePairList.add( new KeyValuePair(3, KV_QUEUE, null, null, null, commentsList) );

        // Binding Key
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "## Binding Key") );
        keyValuePairList.add( new KeyValuePair(4, KV_BINDING_KEY, null, null, null, commentsList) );

        // Prefetch Count
        commentsList = new ArrayList<>();
        // Prefetch count's list opens with an empty-text comment at position 1, which puts its
        // description at position 2; auth method, SSL and data format repeat that layout.
        commentsList.add( new Comment(1, "") );
        commentsList.add( new Comment(2, "## Maximum number of messages server should give to the worker.") );
        keyValuePairList.add( new KeyValuePair(5, KV_PREFETCH_COUNT, null, null, null, commentsList) );

        // Auth Method
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "") );
        commentsList.add( new Comment(2, "## Auth method. PLAIN and EXTERNAL are supported") );
        commentsList.add( new Comment(3, "## Using EXTERNAL requires enabling the rabbitmq_auth_mechanism_ssl plugin as") );
        commentsList.add( new Comment(4, "## described here: https://www.rabbitmq.com/plugins.html") );
        // Auth method is the first pair given "# " as its fourth argument; pairs 6 to 10 all
        // receive it, while the other six pairs pass null there.
        keyValuePairList.add( new KeyValuePair(6, KV_AUTH_METHOD, null, "# ", null, commentsList) );

        // SSL_CA
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "") );
        commentsList.add( new Comment(2, "## Optional SSL Config") );
        keyValuePairList.add( new KeyValuePair(7, KV_SSL_CA, null, "# ", null, commentsList) );
        // Passes null instead of a comment list, so the SSL config description stays with ssl_ca
        // alone.
        keyValuePairList.add( new KeyValuePair(8, KV_SSL_CERT, null, "# ", null, null) );
        keyValuePairList.add( new KeyValuePair(9, KV_SSL_KEY, null, "# ", null, null) );

        // SSL Skip verify
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "## Use SSL but skip chain & host verification") );
        keyValuePairList.add( new KeyValuePair(10, KV_INSECURE_SKIP_VERIFY, null, "# ", null, commentsList) );

        // Data Format
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "") );
        commentsList.add( new Comment(2, "## Data format to output.") );
        commentsList.add( new Comment(3, "## Each data format has its own unique set of configuration options, read") );
        commentsList.add( new Comment(4, "## more about them here:") );
        commentsList.add( new Comment(5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md") );
        // Last pair, numbered 11, with five comment lines; its fourth argument goes back to null.
        keyValuePairList.add( new KeyValuePair(11, KV_DATA_FORMAT, null, null, null, commentsList) );
    }

    /** @see java.lang.Object#toString() */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("ServiceInputsAMQPConsumer { ");
        // intValue() unwraps the index object, so a null index throws NullPointerException here.
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            // The separator is written before every element but the first, so pairs p1 and p2 give
            // "[p1, p2]" and an empty list gives "[]"; each element is appended through its own
            // toString.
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
