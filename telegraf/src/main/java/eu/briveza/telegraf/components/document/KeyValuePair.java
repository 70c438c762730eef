/*
 * Holds one setting line of a section: its key, its value, the text before and after it and its
 * comment lines. A setting that sits in a subtable also carries that subtable's name, full name,
 * comments and pre-comment. After construction only the value and the two comment strings can
 * change, while the index, the key and the subtable data stay fixed.
 */
package eu.briveza.telegraf.components.document;

import java.io.Serializable;
import java.util.List;

/**
 * A key-value line of a plugin section, with its comments. A key-value pair that belongs
 * to a subtable ([inputs.x.headers]) also holds the subtable's name, comments and pre-comment.
 */
public final class KeyValuePair implements Serializable, Cloneable {

	private static final long serialVersionUID = -1250962720186390472L;

	/**
	 * Position of the pair in its section; the section classes number their default pairs 1, 2, 3
	 * and so on, in the order they add them.
	 */
	private Integer index;

	private String key;

	private String value;

	/**
	 * The section classes set this to either "# " or null when they create the default pairs.
	 */
	private String preComment;

	private String postComment;

	/**
	 * May be null; the section classes pass null for every default pair.
	 */
	private List<Comment> commentList;

	/**
	 * All four subtable fields stay null when the six-argument constructor is used.
	 */
	private String parentSubtableName;

	private String parentSubtableFullName;

	private List<Comment> parentSubtableCommentList;

	private String parentSubtablePreComment;

	public KeyValuePair(Integer index, String key, String value, String preComment, String postComment,
			List<Comment> commentList) {
		// Delegates with null subtable data, for a pair that sits directly in its section rather
		// than in a subtable.
		this(index, key, value, preComment, postComment, commentList, null, null, null, null);
	}

	public KeyValuePair(Integer index, String key, String value, String preComment, String postComment,
			List<Comment> commentList, String parentSubtableName, String parentSubtableFullName,
			List<Comment> parentSubtableCommentList, String parentSubtablePreComment) {
		this.index = index;
		this.key = key;
		this.value = value;
		this.preComment = preComment;
		this.postComment = postComment;
		this.commentList = commentList;
		this.parentSubtableName = parentSubtableName;
		this.parentSubtableFullName = parentSubtableFullName;
		this.parentSubtableCommentList = parentSubtableCommentList;
		this.parentSubtablePreComment = parentSubtablePreComment;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getPreComment() {
		return preComment;
	}

	public void setPreComment(String preComment) {
		this.preComment = preComment;
	}

	public String getPostComment() {
		return postComment;
	}

	public void setPostComment(String postComment) {
		this.postComment = postComment;
	}

	public List<Comment> getCommentList() {
		return commentList;
	}

	public String getParentSubtableName() {
		return parentSubtableName;
	}

	public String getParentSubtableFullName() {
		return parentSubtableFullName;
	}

	public List<Comment> getParentSubtableCommentList() {
		return parentSubtableCommentList;
	}

	public String getParentSubtablePreComment() {
		return parentSubtablePreComment;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String toString() {
		// Comment lists print through List.toString, with each Comment in its own format; null
		// fields print as "null".
		StringBuffer ret = new StringBuffer();
		ret.append("KeyValuePair { ");
		ret.append("index=").append(index);
		ret.append(", key=").append(key);
		ret.append(", value=").append(value);
		ret.append(", preComment=").append(preComment);
		ret.append(", postComment=").append(postComment);
		ret.append(", commentList=").append(commentList);
		ret.append(", parentSubtableName=").append(parentSubtableName);
		ret.append(", parentSubtableFullName=").append(parentSubtableFullName);
		ret.append(", parentSubtableCommentList=").append(parentSubtableCommentList);
		ret.append(", parentSubtablePreComment=").append(parentSubtablePreComment);
		ret.append(" }");
		return ret.toString();
	}

}
