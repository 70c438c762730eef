/*
 * Builds the default settings template for the log parser input. The no-argument constructor fixes
 * the names and calls initComponent, which appends six pairs numbered 1 to 6: files and
 * from_beginning at top level, then patterns, measurement, custom_pattern_files and
 * custom_patterns, each tagged with the grok subtable name through the ten-argument KeyValuePair
 * constructor. The five-argument constructor takes names and pairs from the caller and adds none.
 * toString reports the stored state.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ServiceInputsLogparser subclass. It extends the {@code ServiceInput} superclass.
 */
public final class ServiceInputsLogparser extends ServiceInput implements Serializable {

    /**
     * Serialization stream identity; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = -7512233445176266868L;

    // Input def, simple name, full name.
    private static final String DEFINITION_TEXT = "# Stream and parse log file(s).";
    private static final String SIMPLE_NAME = "inputs.logparser";
    /**
     * Full name passed to the superclass; the simple name is the same text without the double
     * brackets.
     */
    private static final String FULL_NAME = "[[inputs.logparser]]";

    // Key/Value keys.
    private static final String KV_FILES = "files";
    /**
     * Top-level keys; the four keys below are grouped under ST_GROK instead.
     */
    private static final String KV_FROM_BEGINNING = "from_beginning";

    // Subtable keys and subtable name
    private static final String KV_PATTERNS = "patterns";
    private static final String KV_MEASUREMENT = "measurement";
    private static final String KV_CUSTOM_PATTERN_FILES = "custom_pattern_files";
    private static final String KV_CUSTOM_PATTERNS = "custom_patterns";
    /**
     * Grok subtable name, passed twice to each of the four subtable pairs; it is the simple name
     * plus a .grok segment in single brackets.
     */
    private static final String ST_GROK = "[inputs.logparser.grok]";


    /**
     * Constructor
     */
    public ServiceInputsLogparser() {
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
    public ServiceInputsLogparser(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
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
        // Files
        List<Comment> commentsList = new ArrayList<>();
        // Needs keyValuePairList non-null when the constructor calls this; the glob examples are
        // stored as comment text only, and nothing here matches files.
        commentsList.add( new Comment(1, "## Log files to parse.") );
        commentsList.add( new Comment(2, "## These accept standard unix glob matching rules, but with the addition of") );
        commentsList.add( new Comment(3, "## ** as a \"super asterisk\". ie:") );
        commentsList.add( new Comment(4, "##   /var/log/**.log     -> recursively find all .log files in /var/log") );
        commentsList.add( new Comment(5, "##   /var/log/*/*.log    -> find all .log files with a parent dir in /var/log") );
        commentsList.add( new Comment(6, "##   /var/log/apache.log -> only tail the apache log file") );
        keyValuePairList.add( new KeyValuePair(1, KV_FILES, null, null, null, commentsList) );

        // From Beginning
        commentsList = new ArrayList<>();
        // The escaped quotes keep "files" quoted inside the stored text; this pair's three lines
        // are numbered 1 to 3.
        commentsList.add( new Comment(1, "## Read files that currently exist from the beginning. Files that are created") );
        commentsList.add( new Comment(2, "## while telegraf is running (and that match the \"files\" globs) will always") );
        commentsList.add( new Comment(3, "## be read from the beginning.") );
        keyValuePairList.add( new KeyValuePair(2, KV_FROM_BEGINNING, null, null, null, commentsList) );

        // Patterns Subtable
        List<Comment> subtableCommentList = new ArrayList<>();
        // A separate subtableCommentList holds the twenty lines describing the whole subtable; it
        // opens with an empty-text comment and has lines that are just "##" at positions 4, 12, 15
        // and 18.
        subtableCommentList.add( new Comment(1, "") );
        subtableCommentList.add( new Comment(2, "## Parse logstash-style \"grok\" patterns:") );
        subtableCommentList.add( new Comment(3, "##   Telegraf built-in parsing patterns: https://goo.gl/dkay10") );
        subtableCommentList.add( new Comment(4, "##") );
        subtableCommentList.add( new Comment(5, "##   Property 'patterns':") );
        subtableCommentList.add( new Comment(6, "##   This is a list of patterns to check the given log file(s) for.") );
        subtableCommentList.add( new Comment(7, "##   Note that adding patterns here increases processing time. The most") );
        subtableCommentList.add( new Comment(8, "##   efficient configuration is to have one pattern per logparser.") );
        subtableCommentList.add( new Comment(9, "##   Other common built-in patterns are:") );
        subtableCommentList.add( new Comment(10, "##   %{COMMON_LOG_FORMAT}   (plain apache & nginx access logs)") );
        subtableCommentList.add( new Comment(11, "##   %{COMBINED_LOG_FORMAT} (access logs + referrer & agent)") );
        subtableCommentList.add( new Comment(12, "##") );
        subtableCommentList.add( new Comment(13, "##   Property 'measurement':") );
        subtableCommentList.add( new Comment(14, "##   Name of the outputted measurement name.") );
        subtableCommentList.add( new Comment(15, "##") );
        subtableCommentList.add( new Comment(16, "##   Property 'custom_pattern_files':") );
        subtableCommentList.add( new Comment(17, "##   Full path(s) to custom pattern files.") );
        subtableCommentList.add( new Comment(18, "##") );
        subtableCommentList.add( new Comment(19, "##   Property 'custom_patterns':") );
        subtableCommentList.add( new Comment(20, "##   Custom patterns can also be defined here. Put one pattern per line.") );
        // Only patterns carries the subtable comments, in the ninth argument, while its sixth
        // argument is null; measurement, custom_pattern_files and custom_patterns pass null in the
        // ninth, and custom_patterns, numbered 6, is the only pair in this file given a third
        // argument, six single quotes.
        keyValuePairList.add( new KeyValuePair(3, KV_PATTERNS, null, null, null, null, ST_GROK, ST_GROK, subtableCommentList, null) );

        // Measurement
        keyValuePairList.add( new KeyValuePair(4, KV_MEASUREMENT, null, null, null, null, ST_GROK, ST_GROK, null, null) );

        // Custom Pattern Files
        keyValuePairList.add( new KeyValuePair(5, KV_CUSTOM_PATTERN_FILES, null, null, null, null, ST_GROK, ST_GROK, null, null) );

        // Custom Patterns
        keyValuePairList.add( new KeyValuePair(6, KV_CUSTOM_PATTERNS, "''''''", null, null, null, ST_GROK, ST_GROK, null, null) );
    }

    /** @see java.lang.Object#toString() */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("ServiceInputsLogparser { ");
        // A null index object would throw NullPointerException when intValue() unwraps it.
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();
        // Separator before every element except the first: three pairs yield "[a, b, c]", none
        // yields "[]".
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
