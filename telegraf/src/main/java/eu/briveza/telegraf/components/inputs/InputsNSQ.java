/*
 * Builds the default settings for an input section that reads topic and channel statistics. The
 * no-argument constructor hands the fixed texts to the superclass and calls initComponent, which
 * appends a single endpoints entry. The five-argument constructor adopts the caller's list without
 * adding to it. toString lists the index, definition, name and all entries on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsNSQ extends Input implements Serializable {
    private static final long serialVersionUID = 2293064344609622476L;
    private static final String DEFINITION_TEXT = "# Read NSQ topic and channel statistics.";
    private static final String SIMPLE_NAME = "inputs.nsq";
    private static final String FULL_NAME = "[[inputs.nsq]]";

    private static final String KV_ENDPOINTS = "endpoints";

    // Constructors

    public InputsNSQ() {
        // initComponent appends to keyValuePairList, so the superclass constructor must already
        // have set that field to a modifiable list.
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        initComponent();
    }

    public InputsNSQ(String definitionText,
                       String simpleName,
                       String fullName,
                       String namePreComment,
                       List<KeyValuePair> keyValuePairList) {
        super(definitionText, simpleName, fullName, namePreComment);
        // Keeps the caller's list reference itself, so changes made through either reference are
        // visible to both.
        this.keyValuePairList = keyValuePairList;
    }

    // Methods

    @Override
    public void initComponent() {
        List<Comment> cList;
        cList = new ArrayList<>();
        cList.add(new Comment(1, "## An array of NSQD HTTP API endpoints"));
        // Each call appends another endpoints entry at index 1 with a one-line comment; nothing
        // checks whether the list already has one.
        keyValuePairList.add(new KeyValuePair(1, KV_ENDPOINTS, null, null, null, cList));

    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("InputsNSQ { ");
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        // Writes ", " only before elements after the first, so a single endpoints entry prints
        // with no separator.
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
