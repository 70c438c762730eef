package eu.BriveZa.appManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.Microservice;
import eu.BriveZa.appManager.models.Nfr;

import java.util.Set;
import java.util.TreeSet;

/**
 * Reads an app description: as the JSON of a DECIDE.json file, and the tags its parts use.
 */
public class AppDescriptionHelper {

	private final AppDescription appDescription;

	/**
	 * The description is kept by reference, so later edits to it show up in getJson and getTags.
	 */
	private AppDescriptionHelper(AppDescription appDescription) {
		this.appDescription = appDescription;
	}

	public static AppDescriptionHelper create(AppDescription appDescription) {
		return new AppDescriptionHelper(appDescription);
	}

	public String getJson() throws JsonProcessingException {
		// Each call builds a fresh ObjectMapper. Nfr's extra JSON properties are written back as
		// top-level fields through its JsonAnyGetter.
		return new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(appDescription);
	}

	/**
	 * @return the tags of the app's microservices and NFRs, as they stand now
	 */
	public Set<String> getTags() {
		// The TreeSet drops duplicate tags and sorts the rest. For example, tags ["web", "db"] and
		// ["db"] give [db, web].
		Set<String> tags = new TreeSet<String>();
		for (Microservice microservice : appDescription.getMicroservices()) {
			tags.addAll(microservice.getTags());
		}
		// The NFR list can be null after setNfrs(null); in that case it adds no tags.
		if (appDescription.getNfrs() != null) {
			for (Nfr nfr : appDescription.getNfrs()) {
				tags.addAll(nfr.getTags());
			}
		}
		return tags;
	}
}
