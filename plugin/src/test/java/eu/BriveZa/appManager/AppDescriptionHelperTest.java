/*
 * Builds a small app with one tagged microservice and one availability NFR. It checks that the
 * helper's JSON carries each model field under its property name and that the tag set merges both
 * sources. It also checks that GitHandler makes a temporary folder a git repository and can run on
 * it again.
 */
package eu.BriveZa.appManager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.AvailabilityNfr;
import eu.BriveZa.appManager.models.Microservice;
import eu.BriveZa.appManager.persistence.GitHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppDescriptionHelperTest {

	/**
	 * The tag "web" is on both the microservice and the NFR, so the expected tag set has three
	 * entries, not four.
	 */
	static AppDescription app() {
		AppDescription app = AppDescriptionFactory.createAppDescription("Shop");
		Microservice frontend = new Microservice();
		frontend.setName("frontend");
		frontend.setTags(List.of("web", "public"));
		app.getMicroservices().add(frontend);
		AvailabilityNfr availability = new AvailabilityNfr();
		availability.setType("Availability");
		availability.setTags(List.of("Application", "web"));
		availability.setUnit("percentage");
		availability.setValue(99.5);
		app.getNfrs().add(availability);
		return app;
	}

	@Test
	void jsonHoldsTheAppAndTagsAreThoseOfItsMicroservicesAndNfrs() throws Exception {
		AppDescriptionHelper helper = AppDescriptionHelper.create(app());

		JsonNode json = new ObjectMapper().readTree(helper.getJson());
		assertEquals("Shop", json.get("description").asText());
		assertEquals("frontend", json.at("/microservices/0/name").asText());
		assertEquals("public", json.at("/microservices/0/tags/1").asText());
		assertEquals("Availability", json.at("/nfrs/0/type").asText());
		// Unit and value appear although the list is typed Nfr: Jackson writes each element by its
		// runtime class, AvailabilityNfr here.
		assertEquals(99.5, json.at("/nfrs/0/value").asDouble());
		assertEquals("percentage", json.at("/nfrs/0/unit").asText());

		// Set.equals ignores the TreeSet's order, and the shared "web" counts once.
		assertEquals(Set.of("Application", "public", "web"), helper.getTags());
	}

	@Test
	void gitHandlerMakesTheFolderARepository(@TempDir Path dir) throws Exception {
		new GitHandler(new GitHandler.Repository()).createRepositoryIn(dir);

		assertTrue(Files.isRegularFile(dir.resolve(".git/HEAD")));
		// A second init on a folder that is already a repository must not throw, and the object
		// store must still be there.
		new GitHandler(new GitHandler.Repository()).createRepositoryIn(dir);
		assertTrue(Files.isDirectory(dir.resolve(".git/objects")));
	}
}
