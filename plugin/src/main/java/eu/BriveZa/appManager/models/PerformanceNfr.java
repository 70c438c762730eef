package eu.BriveZa.appManager.models;

/**
 * A performance requirement: a value in a unit, and its abstract level (Low, Medium, High).
 */
public class PerformanceNfr extends Nfr {

	/**
	 * The page's Add button starts a new requirement at "Milliseconds", 0.0 and "Medium".
	 * abstractValue is picked from "Low", "Medium" or "High".
	 */
	private String unit;
	private Double value;
	private String abstractValue;

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public String getAbstractValue() {
		return abstractValue;
	}

	public void setAbstractValue(String abstractValue) {
		this.abstractValue = abstractValue;
	}
}
