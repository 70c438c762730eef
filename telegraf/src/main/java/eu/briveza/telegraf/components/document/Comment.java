/*
 * Holds one comment line as a number and a text; getText exposes only the text.
 */
package eu.briveza.telegraf.components.document;

import java.io.Serializable;

/**
 * An explanatory comment line written above a key-value pair or a subtable.
 */
public final class Comment implements Serializable {

	private static final long serialVersionUID = -3387315693707458247L;

	/**
	 * Set once in the constructor and read only by toString.
	 */
	private Integer index;

	private String text;

	public Comment(Integer index, String text) {
		this.index = index;
		this.text = text;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("Comment { ");
		ret.append("index=").append(index);
		ret.append(", text=").append(text);
		ret.append(" }");
		return ret.toString();
	}

}
