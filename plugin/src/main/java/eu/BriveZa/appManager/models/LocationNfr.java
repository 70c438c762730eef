package eu.BriveZa.appManager.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A location requirement: the locations allowed, and the region they lie in.
 */
public class LocationNfr extends Nfr {

	/**
	 * The allowed locations start empty. The page edits them as comma-separated text, and
	 * abstractValue is one of the region names in its combo.
	 */
	private List<String> value = new ArrayList<String>();
	private String abstractValue;

	public List<String> getValue() {
		return value;
	}

	public void setValue(List<String> value) {
		this.value = value;
	}

	public String getAbstractValue() {
		return abstractValue;
	}

	public void setAbstractValue(String abstractValue) {
		this.abstractValue = abstractValue;
	}
}
