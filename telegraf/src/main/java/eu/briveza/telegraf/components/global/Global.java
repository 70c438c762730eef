/*
 * Abstract Plugin subtype that GlobalAgent and GlobalGlobalTags extend; both constructors only
 * delegate, and the four-string one passes its arguments to Plugin unchanged.
 */
package eu.briveza.telegraf.components.global;

import eu.briveza.telegraf.components.document.Plugin;

import java.io.Serializable;

public abstract class Global extends Plugin implements Serializable {

	private static final long serialVersionUID = -7119171403828310941L;

	protected Global () {

	}

	protected Global (String definitionText, String simpleName, String fullName, String namePreComment) {

		super(definitionText, simpleName, fullName, namePreComment);

	}

}
