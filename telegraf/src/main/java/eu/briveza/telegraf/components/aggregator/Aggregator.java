package eu.briveza.telegraf.components.aggregator;

import eu.briveza.telegraf.components.document.Plugin;

import java.io.Serializable;

/**
 * Aggregator superclass. It extends the {@code Plugin} superclass.
 */
public abstract class Aggregator extends Plugin implements Serializable {

    private static final long serialVersionUID = 2811538218917453621L;

    /**
     * Constructor
     */
    protected Aggregator() { }

    /**
     * Constructor
     * @param definitionText a definition text
     * @param simpleName a simple name
     * @param fullName a full name
     * @param namePreComment a name pre comment
     */
    protected Aggregator(String definitionText, String simpleName, String fullName, String namePreComment) {
        // Definition and name are built from these values. The key-value list starts empty;
        // filling it is left to the subclass.
        super(definitionText, simpleName, fullName, namePreComment);
    }

}
