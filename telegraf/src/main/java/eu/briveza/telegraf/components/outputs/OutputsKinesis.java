/*
 * Represents the outputs.kinesis section of a generated configuration as an Output with a
 * definition line, a name and an ordered list of key value pairs. The no-argument constructor runs
 * initComponent, which appends twelve default pairs, some grouped under a heading comment carried
 * by their first pair. The five-argument constructor keeps a caller's list instead and adds none.
 * toString prints the index, definition and name, followed by whatever pairs the list holds.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a class specifically for outputs - kinesis component
 *
 */
public final class OutputsKinesis extends Output implements Serializable {

    /**
     * Fixed so that serialized instances keep one stream identity; changing it makes instances
     * written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -9002871221414370972L;
    
    /**
      * {@link Definition} text
      */
    private static final String DEFINITION_TEXT = "# Configuration for the AWS Kinesis output.";

    /**
     * {@link Name} simple name
     */
    private static final String SIMPLE_NAME = "outputs.kinesis";

    /**
      * {@link Name} full name
      */
    private static final String FULL_NAME = "[[outputs.kinesis]]";
    
    /**
      * Key value pair key
      */
    private static final String KV_REGION = "region";

    /**
     * Key value pair key
     */
    private static final String KV_ACCESS_KEY = "access_key";

    /**
      * Key value pair key
      */
    private static final String KV_SECRET_KEY = "secret_key";

    /**
      * Key value pair key
      */
    private static final String KV_TOKEN = "token";

    /**
      * Key value pair key
      */
    private static final String KV_ROLE_ARN = "role_arn";

    /**
      * Key value pair key
      */
    private static final String KV_PROFILE = "profile";

    /**
      * Key value pair key
      */
    private static final String KV_SHARED_CREDENTIAL_FILE = "shared_credential_file";

    /**
      * Key value pair key
      */
    private static final String KV_STREAMNAME = "streamname";

    /**
      * Key value pair key
      */
    private static final String KV_PARTITIONKEY = "partitionkey";

    /**
      * Key value pair key
      */
    private static final String KV_USE_RANDOM_PARTITIONKEY = "use_random_partitionkey";

    /**
      * Key value pair key
      */
    private static final String KV_DATA_FORMAT = "data_format";

    /**
      * Key value pair key
      */
    private static final String KV_DEBUG = "debug";

    /**
      * Constructor
      */
    public OutputsKinesis() {
        // Passes null as namePreComment, so the default section carries no comment text before its
        // name.
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

        // Must follow super, since initComponent appends to the inherited list and fails with
        // NullPointerException if it is null. The class is final, so the method below is the one
        // that runs.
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
    public OutputsKinesis(String definitionText, String simpleName, String fullName, String namePreComment,
            List<KeyValuePair> keyValuePairList) {

        // initComponent is not called here, so the section holds only the pairs in the supplied
        // list.
        super(definitionText, simpleName, fullName, namePreComment);

        // Keeps the caller's list reference, not a copy; later edits to that list are visible in
        // this object.
        this.keyValuePairList = keyValuePairList;
    }

    /**
     * This will initialize the output configuration and fill its key value pairs
     */
    @Override
    public void initComponent() {
        // Each pair gets a fresh comment list, and each Comment is numbered from 1 by its position
        // in that list.
        List<Comment> list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## Amazon REGION of kinesis endpoint."));
        // region is pair 1 and passes null as the fourth argument, like pairs 8 to 12.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_REGION, null, null, null, list));

        list = new ArrayList<>();

        // The credentials group opens with an empty-text Comment, then eight text lines, for nine
        // comments numbered 1 to 9.
        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Amazon Credentials"));
        list.add(new Comment(Integer.valueOf(3), "## Credentials are loaded in the following order"));
        list.add(new Comment(Integer.valueOf(4), "## 1) Assumed credentials via STS if role_arn is specified"));
        list.add(new Comment(Integer.valueOf(5), "## 2) explicit credentials from 'access_key' and 'secret_key'"));
        list.add(new Comment(Integer.valueOf(6), "## 3) shared profile from 'profile'"));
        list.add(new Comment(Integer.valueOf(7), "## 4) environment variables"));
        list.add(new Comment(Integer.valueOf(8), "## 5) shared credentials file"));
        list.add(new Comment(Integer.valueOf(9), "## 6) EC2 Instance Profile"));
        // access_key, pair 2, carries the whole credentials heading and is the first of six pairs
        // passing "# " as the fourth argument.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_ACCESS_KEY, null, "# ", null, list));

        // Pairs 3 to 7 pass null instead of a comment list, so the heading on access_key is the
        // only comment text for the credential keys.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_SECRET_KEY, null, "# ", null, null));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_TOKEN, null, "# ", null, null));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_ROLE_ARN, null, "# ", null, null));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_PROFILE, null, "# ", null, null));

        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_SHARED_CREDENTIAL_FILE, null, "# ", null, null));

        // A new list is created here, so the credentials comments stay with access_key only.
        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Kinesis StreamName must exist prior to starting telegraf."));
        // streamname, pair 8, drops the "# " fourth argument again and opens with an empty-text
        // Comment.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_STREAMNAME, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## PartitionKey as used for sharding data."));
        // partitionkey and use_random_partitionkey are separate pairs, 9 and 10, each with its own
        // comment list.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_PARTITIONKEY, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), "## If set the paritionKey will be a random UUID on every put."));
        list.add(new Comment(Integer.valueOf(2), "## This allows for scaling across multiple shards in a stream."));
        list.add(new Comment(Integer.valueOf(3), "## This will cause issues with ordering."));
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_USE_RANDOM_PARTITIONKEY, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## Data format to output."));
        list.add(new Comment(Integer.valueOf(3), "## Each data format has its own unique set of configuration options, read"));
        list.add(new Comment(Integer.valueOf(4), "## more about them here:"));
        list.add(new Comment(Integer.valueOf(5), "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md"));
        // data_format, pair 11, carries five comment lines, numbered 1 to 5.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(11), KV_DATA_FORMAT, null, null, null, list));

        list = new ArrayList<>();

        list.add(new Comment(Integer.valueOf(1), ""));
        list.add(new Comment(Integer.valueOf(2), "## debug will show upstream aws messages."));
        // debug is pair 12 and the last one added; calling initComponent again would append all
        // twelve pairs a second time, because the list is not cleared.
        this.keyValuePairList.add(new KeyValuePair(Integer.valueOf(12), KV_DEBUG, null, null, null, list));
    }

    /**
     * This will return string
     *
     * @return String containing the index, definition, name and key value pairs of {@link OutputsKinesis}
     */
    @Override
    public String toString() {
        // Produces text such as "OutputsKinesis { index=1, definition=..., name=...,
        // keyValuePairList=[a, b] }".
        StringBuffer ret = new StringBuffer();

        ret.append("OutputsKinesis { ");

        // A null index would make intValue throw NullPointerException.
        ret.append("index=").append(String.valueOf(this.getIndex().intValue()));

        // A null definition or name is appended as the text "null" rather than failing.
        ret.append(", definition=").append(this.getDefinition());

        ret.append(", name=").append(this.getName());

        ret.append(", keyValuePairList=[");

        // Uses the getter's list; since size is called on it, a null list throws here.
        List<KeyValuePair> list = this.getKeyValuePairList();

        // Get list length
        int len = list.size();

        for (int i = 0; i < len; i++) {

            // The separator precedes every element but the first, so two pairs give "a, b" and an
            // empty list gives "[]".
            if (i > 0) {
                ret.append(", ");
            }

            // Each pair goes through append(Object), which prints its toString, or "null" for a
            // null element.
            ret.append(list.get(i));
        }

        ret.append("]");

        ret.append(" }");

        return ret.toString();
    }
}
