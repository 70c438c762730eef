package eu.briveza.telegraf.components.processor;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

/**
 * ProcessorsPrinter subclass. It extends the {@code Processor} superclass.
 */
public final class ProcessorsPrinter extends Processor implements Serializable {

    private static final long serialVersionUID = 8509244779653075784L;

    // Processor def, simple name, full name.
    private static final String DEFINITION_TEXT = "# Print all metrics that pass through this filter.";
    private static final String SIMPLE_NAME = "processors.printer";
    private static final String FULL_NAME = "[[processors.printer]]";


    /**
     * Constructor
     */
    public ProcessorsPrinter() {
        super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

        // Initialize the current Processor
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
    public ProcessorsPrinter(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
        // The supplied list replaces the field wholesale. It may hold pairs even though this
        // processor defines no keys of its own.
        super(definitionText, simpleName, fullName, namePreComment);

        // Set the given key-value pairs
        this.keyValuePairList = keyValuePairList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initComponent() {
        // The printer processor has no key-value pairs.
    }

    /** @see java.lang.Object#toString() */
    @Override
    public String toString() {
        // initComponent adds no pairs, so any listed here came through the second constructor or
        // from code outside this class.
        StringBuffer ret = new StringBuffer();
        ret.append("ProcessorsPrinter { ");
        // Needs a non-null index, since intValue() on null throws.
        ret.append("index=").append(String.valueOf(getIndex().intValue()));
        ret.append(", definition=").append(getDefinition());
        ret.append(", name=").append(getName());
        ret.append(", keyValuePairList=[");
        List<KeyValuePair> list = getKeyValuePairList();
        int len = list.size();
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
