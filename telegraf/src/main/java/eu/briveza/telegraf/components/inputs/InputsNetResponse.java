/*
 * Builds the default settings for an input section that checks a TCP or UDP endpoint and records
 * response time, as six keyed entries with indexes 1 to 6. The no-argument constructor passes the
 * fixed texts to the superclass and then calls initComponent to append them. The five-argument
 * constructor adopts a caller-supplied list as it is and adds nothing. toString renders the index,
 * definition, name and every entry in list order on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsNetResponse extends Input implements Serializable {
    private static final long serialVersionUID = 9013180078462258119L;
    private static final String DEFINITION_TEXT = "# TCP or UDP 'ping' given url and collect response time in seconds";
    private static final String SIMPLE_NAME = "inputs.net_response";
    private static final String FULL_NAME = "[[inputs.net_response]]";

    private static final String KV_PROTOCOL = "protocol";
    private static final String KV_ADDRESS = "address";
    private static final String KV_TIMEOUT = "timeout";
    private static final String KV_READ_TIMEOUT = "read_timeout";
    private static final String KV_SEND = "send";
    private static final String KV_EXPECT = "expect";
    // Constructors

    public InputsNetResponse() {
       // initComponent appends to keyValuePairList, so the superclass constructor must leave that
       // field holding a modifiable list or this call fails.
       super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        initComponent();
    }

    public InputsNetResponse(String definitionText,
                      String simpleName,
                      String fullName,
                      String namePreComment,
                      List<KeyValuePair> keyValuePairList) {
        super(definitionText, simpleName, fullName, namePreComment);
        // Keeps the caller's list reference itself, so both sides see later changes.
        this.keyValuePairList = keyValuePairList;
    }

    // Methods

    @Override
    public void initComponent() {
        // Every call appends all six entries again and clears nothing, so a second call yields
        // duplicate keys with indexes restarting at 1.
        List<Comment> cList;
        cList = new ArrayList<>();
        cList.add(new Comment(1, "## Protocol, must be \"tcp\" or \"udp\""));
        cList.add(new Comment(2, "## NOTE: because the \"udp\" protocol does not respond to requests, it requires"));
        cList.add(new Comment(3, "## a send/expect string pair (see below)."));
        // The protocol comments point to the send and expect entries, which are added last at
        // indexes 5 and 6.
        keyValuePairList.add(new KeyValuePair(1, KV_PROTOCOL, null, null, null, cList));

        // A fresh comment list per entry means later add calls never reach a list already passed
        // to an earlier entry.
        cList = new ArrayList<>();
        cList.add(new Comment(1, "## Server address (default localhost)"));
        keyValuePairList.add(new KeyValuePair(2, KV_ADDRESS, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1, "## Set timeout"));
        keyValuePairList.add(new KeyValuePair(3, KV_TIMEOUT, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1,  ""));
        cList.add(new Comment(2, "## Set read timeout (only used if expecting a response)"));
        keyValuePairList.add(new KeyValuePair(4, KV_READ_TIMEOUT, null, null, null, cList));

        cList = new ArrayList<>();
        cList.add(new Comment(1,  ""));
        // The note on UDP checks is attached to send's comment list only; expect, which follows,
        // carries just its own one-line comment.
        cList.add(new Comment(2, "## The following options are required for UDP checks. For TCP, they are"));
        cList.add(new Comment(3, "## optional. The plugin will send the given string to the server and then"));
        cList.add(new Comment(4, "## expect to receive the given 'expect' string back."));
        cList.add(new Comment(5, "## string sent to the server"));
        // send and expect are the only entries in this class given "# " as the fourth argument;
        // protocol, address, timeout and read_timeout pass null there.
        keyValuePairList.add(new KeyValuePair(5, KV_SEND,  null, "# ", null, cList));

        cList =  new ArrayList<>();
        cList.add(new Comment(1, "## expected string in answer"));
        keyValuePairList.add(new KeyValuePair(6, KV_EXPECT,  null, "# ", null, cList));
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("InputsNetResponse { ");
        // getIndex() must not return null, since intValue is called on its result.
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        // ", " is written before every element except the first; with the six default entries,
        // five separators appear.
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
