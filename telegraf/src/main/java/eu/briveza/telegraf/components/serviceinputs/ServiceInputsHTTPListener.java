/*
 * Builds the default settings template for the HTTP write listener input. The no-argument
 * constructor sets fixed names and calls initComponent, which appends five pairs (an address, two
 * timeouts and two size limits) numbered 1 to 5 to the inherited keyValuePairList. The
 * five-argument constructor takes names and list from the caller and adds nothing. toString
 * renders the same state.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ServiceInputsHTTPListener subclass. It extends the {@code ServiceInput} superclass.
 */
public final class ServiceInputsHTTPListener extends ServiceInput implements Serializable {

    /**
     * Serialization stream identity; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = -2212131416239722809L;

    // Input def, simple name, full name.
    private static final String DEFINITION_TEXT = "# Influx HTTP write listener";
    private static final String SIMPLE_NAME = "inputs.http_listener";
    private static final String FULL_NAME = "[[inputs.http_listener]]";

    // Key/Value keys.
    private static final String KV_SERVICE_ADDRESS = "service_address";
    /**
     * Each KV_ literal becomes the key of exactly one pair in initComponent.
     */
    private static final String KV_READ_TIMEOUT = "read_timeout";
    private static final String KV_WRITE_TIMEOUT = "write_timeout";
    private static final String KV_MAX_BODY_SIZE = "max_body_size";
    private static final String KV_MAX_LINE_SIZE = "max_line_size";

    /**
     * Constructor
     */
    public ServiceInputsHTTPListener() {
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
    public ServiceInputsHTTPListener(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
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
        // Service Address
        List<Comment> commentsList = new ArrayList<>();
        // Called from the constructor, so keyValuePairList must already exist; adding to a null
        // list throws NullPointerException.
        commentsList.add( new Comment(1, "## Address and port to host HTTP listener on") );
        keyValuePairList.add( new KeyValuePair(1, KV_SERVICE_ADDRESS, null, null, null, commentsList) );

        // Read Timeout
        commentsList = new ArrayList<>();
        // An empty-text comment leads the read timeout's list, while write timeout, added next,
        // gets a single-entry list without one.
        commentsList.add( new Comment(1, "") );
        commentsList.add( new Comment(2, "## maximum duration before timing out read of the request") );
        keyValuePairList.add( new KeyValuePair(2, KV_READ_TIMEOUT, null, null, null, commentsList) );

        // Write Timeout
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "## maximum duration before timing out write of the response") );
        keyValuePairList.add( new KeyValuePair(3, KV_WRITE_TIMEOUT, null, null, null, commentsList) );

        // Max Body Size
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "") );
        commentsList.add( new Comment(2, "## Maximum allowed http request body size in bytes.") );
        // The default sizes live only in comment text; every pair here passes null for its third
        // to fifth arguments.
        commentsList.add( new Comment(3, "## 0 means to use the default of 536,870,912 bytes (500 mebibytes)") );
        keyValuePairList.add( new KeyValuePair(4, KV_MAX_BODY_SIZE, null, null, null, commentsList) );

        // Max Line Size
        commentsList = new ArrayList<>();
        commentsList.add( new Comment(1, "") );
        commentsList.add( new Comment(2, "## Maximum line size allowed to be sent in bytes.") );
        commentsList.add( new Comment(3, "## 0 means to use the default of 65536 bytes (64 kibibytes)") );
        // Numbered 5, the last pair; a new key would continue at 6.
        keyValuePairList.add( new KeyValuePair(5, KV_MAX_LINE_SIZE, null, null, null, commentsList) );
    }

    /** @see java.lang.Object#toString() */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("ServiceInputsHTTPListener { ");
        // A null index object would throw NullPointerException when intValue() unwraps it.
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            // Separator before every element except the first: three pairs yield "[a, b, c]", none
            // yields "[]".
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
