/*
 * Holds a section header's pre-comment, simple name and full name. Only the pre-comment can change
 * after construction, so a header can be switched between commented out and plain without being
 * rebuilt.
 */
package eu.briveza.telegraf.components.document;

import java.io.Serializable;

/**
 * The header of a plugin section: its simple name (inputs.cpu), its full name ([[inputs.cpu]])
 * and the pre-comment ("# ") that comments the whole section out.
 */
public final class Name implements Serializable, Cloneable {

	private static final long serialVersionUID = 1460263426001857040L;

	private String preComment;

	private String simpleName;

	private String fullName;

	/**
	 * Leaves all three fields null until the setter is used.
	 */
	public Name() {
	}

	public Name(String preComment, String simpleName, String fullName) {
		this.preComment = preComment;
		this.simpleName = simpleName;
		this.fullName = fullName;
	}

	public String getPreComment() {
		return preComment;
	}

	public void setPreComment(String preComment) {
		this.preComment = preComment;
	}

	public String getSimpleName() {
		return simpleName;
	}

	public String getFullName() {
		return fullName;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("Name { ");
		ret.append("preComment=").append(preComment);
		ret.append(", simpleName=").append(simpleName);
		ret.append(", fullName=").append(fullName);
		ret.append(" }");
		return ret.toString();
	}

}
