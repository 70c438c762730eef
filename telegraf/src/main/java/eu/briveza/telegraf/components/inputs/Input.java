/*
 * Abstract Plugin subtype that the input section classes such as InputsCPU extend; both
 * constructors only delegate to Plugin, passing arguments unchanged.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Plugin;

import java.io.Serializable;

public abstract class Input extends Plugin implements Serializable {

	private static final long serialVersionUID = 392026483157370007L;

	protected Input () {

	}

	protected Input (String definitionText, String simpleName, String fullName, String namePreComment) {

		super(definitionText, simpleName, fullName, namePreComment);

	}

}
