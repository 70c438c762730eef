/*
 * Builds the default settings for one input section that reads database server metrics, as an
 * ordered list of keyed entries that each carry their own explanatory comment lines. The
 * no-argument constructor passes the fixed definition text, short name and bracketed full name to
 * the superclass, then calls initComponent. initComponent appends nineteen entries with indexes 1
 * to 19 in a fixed order. The five-argument constructor instead adopts a caller-supplied entry
 * list as it is and never calls initComponent. toString renders the index, definition, name and
 * every entry, in list order, on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsMySQL extends Input implements Serializable {
    /**
     * Kept fixed so that serialized instances stay readable while the class's serializable shape
     * is unchanged.
     */
    private static final long serialVersionUID = 6150040967980509556L;
    /**
     * Only the no-argument constructor uses these three texts; the five-argument constructor takes
     * its own values and ignores them.
     */
    private static final String DEFINITION_TEXT = "# Read metrics from one or many mysql servers";
    private static final String SIMPLE_NAME = "inputs.mysql";
    private static final String FULL_NAME = "[[inputs.mysql]]";

    /**
     * Each key is used exactly once in initComponent, and declaration order matches entry index:
     * servers gets index 1 and interval_slow gets 19.
     */
    private static final String KV_SERVERS = "servers";
    private static final String KV_PERF_EVENTS_STATEMENTS_DIGEST_TEXT_LIMIT = "perf_events_statements_digest_text_limit";
    private static final String KV_PERF_EVENTS_STATEMENTS_LIMIT = "perf_events_statements_limit";
    private static final String KV_PERF_EVENTS_STATEMENTS_TIME_LIMIT = "perf_events_statements_time_limit";
    private static final String KV_TABLE_SCHEMA_DATABASES = "table_schema_databases";
    private static final String KV_GATHER_TABLE_SCHEMA = "gather_table_schema";
    private static final String KV_GATHER_PROCESS_LIST = "gather_process_list";
    private static final String KV_GATHER_USER_STATISTICS = "gather_user_statistics";
    private static final String KV_GATHER_INFO_SCHEMA_AUTO_INC = "gather_info_schema_auto_inc";
    private static final String KV_GATHER_INNODB_METRICS = "gather_innodb_metrics";
    private static final String KV_GATHER_SLAVE_STATUS = "gather_slave_status";
    private static final String KV_GATHER_BINARY_LOGS = "gather_binary_logs";
    private static final String KV_GATHER_TABLE_IO_WAITS = "gather_table_io_waits";
    private static final String KV_GATHER_TABLE_LOCK_WAITS = "gather_table_lock_waits";
    private static final String KV_GATHER_INDEX_IO_WAITS = "gather_index_io_waits";
    private static final String KV_GATHER_EVENT_WAITS = "gather_event_waits";
    private static final String KV_GATHER_FILE_EVENTS_STATS = "gather_file_events_stats";
    private static final String KV_GATHER_PERF_EVENTS_STATEMENTS = "gather_perf_events_statements";
    private static final String KV_INTERVAL_SLOW = "interval_slow";



    // Constructors

    public InputsMySQL() {
        // Passes null for the pre-comment. initComponent adds to keyValuePairList, so the
        // superclass constructor must leave that field holding a modifiable list, or this call
        // fails.
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        initComponent();
    }

    public InputsMySQL(String definitionText,
                       String simpleName,
                       String fullName,
                       String namePreComment,
                       List<KeyValuePair> keyValuePairList) {
        super(definitionText, simpleName, fullName, namePreComment);
        // Stores the caller's list reference itself rather than building a new one, so the caller
        // and this object see each other's changes. No default entries are added here.
        this.keyValuePairList = keyValuePairList;
    }

    // Methods

    @Override
    public void initComponent() {
        // Each call appends to whatever the list already holds and clears nothing first. A second
        // call therefore adds a second set of nineteen keys, with indexes starting again at 1.
        List<Comment> cList;
        // Comment numbers restart at 1 in every list and run independently of the entry index. For
        // example, the servers comments are numbered 1 to 8 while the entry itself is index 1.
        cList = new ArrayList<>();
        cList.add(new Comment(1, "## specify servers via a url matching:"));
        cList.add(new Comment(2, "##  [username[:password]@][protocol[(address)]]/[?tls=[true|false|skip-verify]]"));
        cList.add(new Comment(3, "##  see https://github.com/go-sql-driver/mysql#dsn-data-source-name"));
        cList.add(new Comment(4, "##  e.g."));
        cList.add(new Comment(5, "##    servers=[\"user:passwd@tcp(127.0.0.1:3306)/?tls=false\"]"));
        cList.add(new Comment(6, "##    servers=[\"user@tcp(127.0.0.1:3306)/?tls=false\"]"));
        cList.add(new Comment(7, "#"));
        cList.add(new Comment(8, "## If no servers are specified, then localhost is used as the host."));
        // The third, fourth and fifth constructor arguments are null for every entry in this
        // class; only the key, index and comment list differ.
        keyValuePairList.add(new KeyValuePair(1, KV_SERVERS, null, null, null, cList));

        // A new list for each group gives each entry its own list object, so later add calls never
        // reach a list already passed to an earlier entry.
        cList = new ArrayList<>();
        cList.add(new Comment(1, "## the limits for metrics form perf_events_statements"));
        keyValuePairList.add(new KeyValuePair(2, KV_PERF_EVENTS_STATEMENTS_DIGEST_TEXT_LIMIT, null, null, null, cList));
        // Indexes 3 and 4 get null instead of a comment list. The single comment line attached to
        // index 2 is therefore the only comment ahead of this group of three limit keys.
        keyValuePairList.add(new KeyValuePair(3, KV_PERF_EVENTS_STATEMENTS_LIMIT, null, null, null, null));
        keyValuePairList.add(new KeyValuePair(4, KV_PERF_EVENTS_STATEMENTS_TIME_LIMIT, null, null, null, null));

        // From here through index 19, every entry follows the same two-line pattern: a lone "#"
        // line, then one "##" description line.
        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## if the list is empty, then metrics are gathered from all database tables"));
        keyValuePairList.add(new KeyValuePair(5, KV_TABLE_SCHEMA_DATABASES, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from INFORMATION_SCHEMA.TABLES for databases provided above list"));
        keyValuePairList.add(new KeyValuePair(6, KV_GATHER_TABLE_SCHEMA, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather thread state counts from INFORMATION_SCHEMA.PROCESSLIST"));
        keyValuePairList.add(new KeyValuePair(7, KV_GATHER_PROCESS_LIST, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather thread state counts from INFORMATION_SCHEMA.USER_STATISTICS"));
        keyValuePairList.add(new KeyValuePair(8, KV_GATHER_USER_STATISTICS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather auto_increment columns and max values from information schema"));
        keyValuePairList.add(new KeyValuePair(9, KV_GATHER_INFO_SCHEMA_AUTO_INC, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from INFORMATION_SCHEMA.INNODB_METRICS"));
        keyValuePairList.add(new KeyValuePair(10, KV_GATHER_INNODB_METRICS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from SHOW SLAVE STATUS command output"));
        keyValuePairList.add(new KeyValuePair(11, KV_GATHER_SLAVE_STATUS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from SHOW BINARY LOGS command output"));
        keyValuePairList.add(new KeyValuePair(12, KV_GATHER_BINARY_LOGS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from PERFORMANCE_SCHEMA.TABLE_IO_WAITS_SUMMARY_BY_TABLE"));
        keyValuePairList.add(new KeyValuePair(13, KV_GATHER_TABLE_IO_WAITS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from PERFORMANCE_SCHEMA.TABLE_LOCK_WAITS"));
        keyValuePairList.add(new KeyValuePair(14, KV_GATHER_TABLE_LOCK_WAITS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from PERFORMANCE_SCHEMA.TABLE_IO_WAITS_SUMMARY_BY_INDEX_USAGE"));
        keyValuePairList.add(new KeyValuePair(15, KV_GATHER_INDEX_IO_WAITS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from PERFORMANCE_SCHEMA.EVENT_WAITS"));
        keyValuePairList.add(new KeyValuePair(16, KV_GATHER_EVENT_WAITS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from PERFORMANCE_SCHEMA.FILE_SUMMARY_BY_EVENT_NAME"));
        keyValuePairList.add(new KeyValuePair(17, KV_GATHER_FILE_EVENTS_STATS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## gather metrics from PERFORMANCE_SCHEMA.EVENTS_STATEMENTS_SUMMARY_BY_DIGEST"));
        keyValuePairList.add(new KeyValuePair(18, KV_GATHER_PERF_EVENTS_STATEMENTS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "#"));
        cList.add(new Comment(2, "## Some queries we may want to run less often (such as SHOW GLOBAL VARIABLES)"));
        // interval_slow is the last entry. A new key appended after it would take index 20 to keep
        // the numbering consecutive.
        keyValuePairList.add(new KeyValuePair(19, KV_INTERVAL_SLOW, null, null, null, cList));

    }


    /**
     * Produces a single line such as InputsMySQL { index=2, definition=..., name=...,
     * keyValuePairList=[a, b] }, rendering each entry through its own toString.
     */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("InputsMySQL { ");
        // getIndex() must not return null, because intValue is called on its result;
        // String.valueOf then turns the int into text.
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        // The size is read once before looping. ", " is written before every element except the
        // first, so three entries get two separators and an empty list yields keyValuePairList=[].
        for (int i = 0, len = list.size() ; i < len ; i++) {
            if (i > 0) {
                ret.append(", ");
            }
            // StringBuffer.append(Object) writes "null" for a null element instead of failing.
            ret.append(list.get(i));
        }
        ret.append("]");
        ret.append(" }");
        return ret.toString();
    }

}
