/*
 * Describes an input section that collects kernel network counters, as an ordered list of four
 * keyed entries. The no-argument constructor passes the fixed texts to the superclass and runs
 * initComponent. The five-argument constructor keeps the caller's list reference and adds nothing.
 * toString renders the index, definition, name and entries in list order.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsNStat extends Input implements Serializable {
    private static final long serialVersionUID = 2977751100212900024L;
    private static final String DEFINITION_TEXT = "# Collect kernel snmp counters and network interface statistics";
    private static final String SIMPLE_NAME = "inputs.nstat";
    private static final String FULL_NAME = "[[inputs.nstat]]";

    private static final String KV_PROC_NET_NETSTAT = "proc_net_netstat";
    private static final String KV_PROC_NET_SNMP = "proc_net_snmp";
    private static final String KV_PROC_NET_SNMP6 = "proc_net_snmp6";
    private static final String KV_DUMP_ZEROS = "dump_zeros";

    // Constructors

    public InputsNStat() {
        // initComponent appends to keyValuePairList, so that field must already hold a modifiable
        // list once the superclass constructor returns.
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        initComponent();
    }

    public InputsNStat(String definitionText,
                     String simpleName,
                     String fullName,
                     String namePreComment,
                     List<KeyValuePair> keyValuePairList) {
        super(definitionText, simpleName, fullName, namePreComment);
        // The caller's list becomes this object's list as is; no default entries are added, and
        // later changes through either reference are shared.
        this.keyValuePairList = keyValuePairList;
    }

    // Methods

    @Override
    public void initComponent() {
        List<Comment> cList;
        cList = new ArrayList<>();
        cList.add(new Comment(1, "## file paths for proc files. If empty default paths will be used:"));
        cList.add(new Comment(2, "##    /proc/net/netstat, /proc/net/snmp, /proc/net/snmp6"));
        cList.add(new Comment(3, "## These can also be overridden with env variables, see README."));
        keyValuePairList.add(new KeyValuePair(1, KV_PROC_NET_NETSTAT, null, null, null, cList));
        // Indexes 2 and 3 pass null instead of a comment list. The three proc path keys are
        // therefore preceded only by the three-line comment attached to index 1.
        keyValuePairList.add(new KeyValuePair(2, KV_PROC_NET_SNMP, null, null, null, null));
        keyValuePairList.add(new KeyValuePair(3, KV_PROC_NET_SNMP6, null, null, null, null));

        // A new list for dump_zeros leaves the list already given to index 1 untouched.
        cList = new ArrayList<>();
        cList.add(new Comment(1, "## dump metrics with 0 values too"));
        // Repeated calls to initComponent append all four entries again, with indexes restarting
        // at 1.
        keyValuePairList.add(new KeyValuePair(4, KV_DUMP_ZEROS, null, null, null, cList));
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("InputsNStat { ");
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        // ", " goes before every element but the first; with the four default entries, three
        // separators are written.
        for (int i = 0, len = list.size() ; i < len ; i++) {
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
