package eu.briveza.telegraf.components.document;

import java.io.Serializable;

/**
 * The comment line that describes a plugin section, written above its name.
 */
public final class Definition implements Serializable {

	private static final long serialVersionUID = 5170286403356811934L;

	/**
	 * The text is kept with its leading "# ", e.g. "# Configuration for telegraf agent".
	 */
	private String text;

	public Definition(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("Definition { ");
		ret.append("text=").append(text);
		ret.append(" }");
		return ret.toString();
	}

}
