/*
 * Builds the default settings for an input section that reads network interface usage. The
 * no-argument constructor passes the fixed texts to the superclass and calls initComponent, which
 * adds one interfaces entry. The five-argument constructor adopts the caller's list unchanged.
 * toString prints the index, definition, name and entries on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsNet extends Input implements Serializable {
    private static final long serialVersionUID = 4350722930502918324L;
    private static final String DEFINITION_TEXT = "# Read metrics about network interface usage";
    private static final String SIMPLE_NAME = "inputs.net";
    private static final String FULL_NAME = "[[inputs.net]]";

    private static final String KV_INTERFACES = "interfaces";

    // Constructors

    public InputsNet() {
        // initComponent appends to keyValuePairList, so the superclass constructor must already
        // have given that field a modifiable list.
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
        initComponent();
    }

    public InputsNet(String definitionText,
                      String simpleName,
                      String fullName,
                      String namePreComment,
                      List<KeyValuePair> keyValuePairList) {
        super(definitionText, simpleName, fullName, namePreComment);
        // Shares the caller's list reference instead of copying it, and adds no default entry.
        this.keyValuePairList = keyValuePairList;
    }

    // Methods

    @Override
    public void initComponent() {
        List<Comment> cList;
        cList = new ArrayList<>();
        cList.add(new Comment(1, "## By default, telegraf gathers stats from any up interface (excluding loopback)"));
        cList.add(new Comment(2, "## Setting interfaces will tell it to gather these explicit interfaces,"));
        cList.add(new Comment(3, "## regardless of status."));
        cList.add(new Comment(4, "##"));
        // The fourth argument here is "# " rather than null. The comment list's fourth line is a
        // bare "##". Repeated calls append another interfaces entry at index 1.
        keyValuePairList.add(new KeyValuePair(1, KV_INTERFACES, null, "# ", null, cList));
    }



    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("InputsNet { ");
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        // The size is read once before looping, and ", " is written only between elements, so an
        // empty list renders as keyValuePairList=[].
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
