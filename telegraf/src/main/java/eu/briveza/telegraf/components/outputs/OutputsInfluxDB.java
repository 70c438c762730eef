/*
 * Describes the outputs.influxdb section of a generated configuration as an Output holding a
 * definition line, a name and an ordered list of key value pairs. The no-argument constructor
 * fills thirteen default pairs through initComponent, and each pair carries its own numbered
 * comment lines. The five-argument constructor instead takes a ready list and adds nothing to it.
 * toString walks whatever list the instance holds and joins the pairs after its index, definition
 * and name, so its text depends on which constructor built the object.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a class specifically for outputs - influxdb component
 *
 */
public final class OutputsInfluxDB extends Output implements Serializable {

    /**
     * Fixed so that serialized instances keep one stream identity; changing it makes instances
     * written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4429836513387438692L;
    
    /**
      * {@link Definition} text
      */
    private static final String DEFINITION_TEXT = "# Configuration for influxdb server to send metrics to";

    /**
     * {@link Name} simple name
     */
    private static final String SIMPLE_NAME = "outputs.influxdb";

    /**
      * {@link Name} full name
      */
    private static final String FULL_NAME = "[[outputs.influxdb]]";
    
    /**
      * Key value pair key
      */
    private static final String KV_URLS = "urls";

    /**
     * Key value pair key
     */
    private static final String KV_DATABASE = "database";

    /**
      * Key value pair key
      */
    private static final String KV_RETENTION_POLICY = "retention_policy";

    /**
      * Key value pair key
      */
    private static final String KV_WRITE_CONSISTENCY = "write_consistency";

    /**
      * Key value pair key
      */
    private static final String KV_TIMEOUT = "timeout";

    /**
      * Key value pair key
      */
    private static final String KV_USERNAME = "username";

    /**
      * Key value pair key
      */
    private static final String KV_PASSWORD = "password";

    /**
      * Key value pair key
      */
    private static final String KV_USER_AGENT = "user_agent";

    /**
      * Key value pair key
      */
    private static final String KV_UDP_PAYLOAD = "udp_payload";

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
      * Constructor
      */
    public OutputsInfluxDB() {
        // namePreComment is passed as null, so the default section gets no comment text before its
        // name.
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

        // Runs after super, so the inherited key value pair list must already exist; initComponent
        // only appends to it and would throw NullPointerException on a null list. The class is
        // final, so this call always runs the method below.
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
    public OutputsInfluxDB(String definitionText, String simpleName, String fullName, String namePreComment,
            List<KeyValuePair> keyValuePairList) {

        // Unlike the no-argument constructor, this one never calls initComponent, so no default
        // pairs are added.
        super(definitionText, simpleName, fullName, namePreComment);

        // Stores a reference to the caller's list, not a copy, so later changes the caller makes
        // to that list show up in this object and in toString.
        this.keyValuePairList = keyValuePairList;
    }

    /**
     * This will initialize the output configuration and fill its key value pairs
     */
    @Override
    public void initComponent() {
        // Each pair gets its own comment list, and the Integer on each Comment is its position
        // within that list, counting from 1.
        List<Comment> list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## The HTTP or UDP URL for your InfluxDB instance.  Each item should be"));
        list.add(new Comment(Integer.valueOf(2), "## of the form:"));
        list.add(new Comment(Integer.valueOf(3), "##   scheme \"://\" host [ \":\" port]"));
        list.add(new Comment(Integer.valueOf(4), "##"));
        list.add(new Comment(Integer.valueOf(5), "## Multiple urls can be specified as part of the same cluster,"));
        list.add(new Comment(Integer.valueOf(6), "## this means that only ONE of the urls will be written to each interval."));
        // Pair 1; urls and database are the only pairs given "# required" as the fifth argument,
        // and both pass null as the fourth.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_URLS, null, null, "# required", list));

        // A fresh list is made before every new group, so the comments added next never go into a
        // list already handed to an earlier pair.
        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## The target database for metrics (telegraf will create it if not exists)."));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_DATABASE, null, null, "# required", list));

        list = new ArrayList<>();

        // The retention policy, timeout and ssl_ca groups open with a Comment whose text is empty,
        // ahead of their descriptive lines.
        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Name of existing retention policy to write to.  Empty string writes to"));
        list.add(new Comment(Integer.valueOf(3), "## the default retention policy."));
        // Pairs 3 to 5 pass null for both the fourth and the fifth argument.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_RETENTION_POLICY, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Write consistency (clusters only), can be: \"any\", \"one\", \"quorum\", \"all\""));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_WRITE_CONSISTENCY, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Write timeout (for the InfluxDB client), formatted as a string."));
        list.add(new Comment(Integer.valueOf(3), "## If not provided, will default to 5s. 0s means no timeout (not recommended)."));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_TIMEOUT, null, null, null, list));

        // From pair 6 on, every pair passes "# " as the fourth argument. username and password
        // pass null instead of a comment list, so they carry no comment lines of their own.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_USERNAME, null, "# ", null, null));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_PASSWORD, null, "# ", null, null));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Set the user agent for HTTP POSTs (can be useful for log differentiation)"));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_USER_AGENT, null, "# ", null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Set UDP payload size, defaults to InfluxDB UDP Client default (512 bytes)"));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_UDP_PAYLOAD, null, "# ", null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Optional SSL Config"));
        // ssl_ca holds the heading for the three SSL pairs; ssl_cert and ssl_key, added next, pass
        // null comment lists.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_SSL_CA, null, "# ", null, list));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(11), KV_SSL_CERT, null, "# ", null, null));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(12), KV_SSL_KEY, null, "# ", null, null));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Use SSL but skip chain & host verification"));
        // Pair 13 ends the list. Each call to initComponent appends all thirteen pairs again,
        // because nothing clears the list first, so a second call would repeat indices 1 to 13.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(13), KV_INSECURE_SKIP_VERIFY, null, "# ", null, list));
    }

    /**
     * This will return string
     *
     * @return String containing the index, definition, name and key value pairs of {@link OutputsInfluxDB}
     */
    @Override
    public String toString() {
        // Builds text such as "OutputsInfluxDB { index=3, definition=..., name=...,
        // keyValuePairList=[a, b] }".
        StringBuffer ret = new StringBuffer();

        ret.append("OutputsInfluxDB { ");

        // getIndex must return a non-null Integer, or intValue throws NullPointerException.
        ret.append("index=").append(String.valueOf(this.getIndex().intValue()));

        // A null definition or name is appended as the text "null" rather than failing.
        ret.append(", definition=").append(this.getDefinition());

        ret.append(", name=").append(this.getName());

        ret.append(", keyValuePairList=[");

        // Reads the list through the getter, so it shows whatever the chosen constructor left; it
        // must not be null, because size is called on it.
        List<KeyValuePair> list = this.getKeyValuePairList();

        // Get list length
        int len = list.size();

        for (int i = 0; i < len; i++) {

            // The separator goes before every element except the first: three pairs give "a, b,
            // c", and an empty list gives "[]".
            if (i > 0) {
                ret.append(", ");
            }

            // Each pair is rendered through append(Object), which uses the pair's own toString; a
            // null element appears as "null".
            ret.append(list.get(i));
        }

        ret.append("]");

        ret.append(" }");

        return ret.toString();
    }
}
