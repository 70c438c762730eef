package eu.BriveZa.architect.plugin.layoutComponents;

/**
 * Told whether a wizard page holds what it needs to be complete.
 */
public interface PageCompleteListener {

	/**
	 * Called with true when the page holds all it needs, false otherwise.
	 */
	void pageCompleted(Boolean complete);
}
