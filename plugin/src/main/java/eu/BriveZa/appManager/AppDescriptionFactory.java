/*
 * Builds an AppDescription and sets only its description text. The microservice and NFR lists keep
 * the empty lists the model starts with.
 */
package eu.BriveZa.appManager;

import eu.BriveZa.appManager.models.AppDescription;

/**
 * Creates new, empty app descriptions.
 */
public class AppDescriptionFactory {

	public static AppDescription createAppDescription(String description) {
		AppDescription appDescription = new AppDescription();
		appDescription.setDescription(description);
		return appDescription;
	}
}
