package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Plugin;

import java.io.Serializable;

/**
 * ServiceInput superclass. It extends the {@code Plugin} superclass.
 */
public abstract class ServiceInput extends Plugin implements Serializable {

    /**
     * Keep this value fixed, or service input objects serialized before the change will fail to
     * deserialize.
     */
    private static final long serialVersionUID = 392026483157370007L;

    /**
     * Constructor
     */
    protected ServiceInput() { }

    /**
     * Constructor
     * @param definitionText a definition text
     * @param simpleName a simple name
     * @param fullName a full name
     * @param namePreComment a name pre comment
     */
    protected ServiceInput(String definitionText, String simpleName, String fullName, String namePreComment) {
        // The values are forwarded unchanged, so Plugin stores them.
        super(definitionText, simpleName, fullName, namePreComment);
    }

}
