package eu.briveza.telegraf.components.processor;

import eu.briveza.telegraf.components.document.Plugin;

import java.io.Serializable;

/**
 * Processor superclass. It extends the {@code Plugin} superclass.
 */
public abstract class Processor extends Plugin implements Serializable {

    /**
     * Keep this value fixed, or processor objects serialized before the change will fail with
     * InvalidClassException when read back.
     */
    private static final long serialVersionUID = -7423353467236446834L;

    /**
     * Constructor
     */
    protected Processor() { }

    /**
     * Constructor
     * @param definitionText a definition text
     * @param simpleName a simple name
     * @param fullName a full name
     * @param namePreComment a name pre comment
     */
    protected Processor(String definitionText, String simpleName, String fullName, String namePreComment) {
        // All four values go unchanged to Plugin, which holds them.
        super(definitionText, simpleName, fullName, namePreComment);
    }

}
