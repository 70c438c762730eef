package eu.briveza.telegraf.components.document;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A plugin section of a telegraf configuration. The index tells apart the sections of the same
 * plugin (1 for the first); the subclasses fill the key-value pairs in {@code initComponent()}.
 */
public abstract class Plugin implements Serializable, Cloneable {

	private static final long serialVersionUID = -4826930146735124766L;

	/**
	 * Defaults to 1, the first section of its plugin.
	 */
	private Integer index = 1;

	private Definition definition;

	private Name name;

	/**
	 * Protected so that subclasses can fill it in initComponent or replace it from their
	 * constructors.
	 */
	protected List<KeyValuePair> keyValuePairList = new ArrayList<KeyValuePair>();

	/**
	 * Leaves the definition and name null.
	 */
	protected Plugin() {
	}

	protected Plugin(String definitionText, String simpleName, String fullName, String namePreComment) {
		this.definition = new Definition(definitionText);
		this.name = new Name(namePreComment, simpleName, fullName);
	}

	public abstract void initComponent();

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Definition getDefinition() {
		return definition;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public List<KeyValuePair> getKeyValuePairList() {
		return keyValuePairList;
	}

	public void setKeyValuePairList(List<KeyValuePair> keyValuePairList) {
		this.keyValuePairList = keyValuePairList;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The clone is shallow. The copy shares keyValuePairList, definition and name with the
		// original, so a pair added to one shows in both, while setName or setKeyValuePairList on
		// the copy does not.
		return super.clone();
	}

}
