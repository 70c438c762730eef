/*
 * Abstract base shared by the output plugins. Its two constructors either run Plugin's no-argument
 * form or forward the four texts unchanged.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Plugin;

import java.io.Serializable;

public abstract class Output
	extends
	Plugin
	implements
	Serializable
{
	private static final long serialVersionUID = -381724305294862151L;

	protected Output() {
	}

	protected Output( String definitionText, String simpleName, String fullName, String namePreComment ) {
		super( definitionText, simpleName, fullName, namePreComment );
	}
}
