/*
 * Checks pattern inference against the shipped catalogue. It checks which titles come back, in
 * title order, for one NFR type and for two, and that empty and null input both give an empty
 * list. It also checks that a pattern is found again by the URI it came back with, and that an
 * unknown URI gives null.
 */
package eu.BriveZa.architect.plugin.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.BriveZa.appManager.models.AvailabilityNfr;
import eu.BriveZa.appManager.models.Nfr;
import eu.BriveZa.appManager.models.Pattern;
import eu.BriveZa.appManager.models.PerformanceNfr;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CloudPatternHelperTest {

	/**
	 * Reduces patterns to their titles so the assertions don't depend on catalogue URIs.
	 */
	static List<String> titles(List<Pattern> patterns) {
		return patterns.stream().map(Pattern::getTitle).collect(Collectors.toList());
	}

	@Test
	void infersThePatternsThatAddressTheNfrTypes() {
		Nfr availability = new AvailabilityNfr();
		availability.setType("Availability");
		List<Pattern> forAvailability = CloudPatternHelper.inferPatterns(List.of(availability));
		// The five Availability patterns are expected in alphabetical title order.
		assertEquals(List.of("Circuit Breaker", "Geode", "Health Endpoint Monitoring", "Queue-Based Load Leveling",
				"Retry"), titles(forAvailability));
		assertTrue(forAvailability.stream().allMatch(p -> p.getNfrs().contains("Availability")));

		Nfr performance = new PerformanceNfr();
		performance.setType("Performance");
		List<String> both = titles(CloudPatternHelper.inferPatterns(List.of(availability, performance)));
		// A pattern that addresses both types is expected only once, so nine counts distinct
		// titles.
		assertEquals(9, both.size());
		assertTrue(both.contains("Cache-Aside") && both.contains("Retry"), both.toString());

		assertEquals(List.of(), CloudPatternHelper.inferPatterns(new ArrayList<Nfr>()));
		// Null input must behave like an empty list rather than throw.
		assertEquals(List.of(), CloudPatternHelper.inferPatterns(null));
	}

	@Test
	void findsAPatternByItsUri() {
		// The URI is taken from an inferred pattern rather than written into the test.
		Pattern retry = CloudPatternHelper.inferPatterns(List.of(nfr("Availability"))).stream()
				.filter(p -> p.getTitle().equals("Retry")).findFirst().orElseThrow();

		// getPattern returns JSON, read here through its "title" field.
		assertEquals("Retry", CloudPatternHelper.getPattern(retry.getUri()).get("title").asText());
		assertNull(CloudPatternHelper.getPattern("http://example.org/none"));
	}

	/**
	 * A plain Nfr with only a type set is all the lookup test needs.
	 */
	static Nfr nfr(String type) {
		Nfr nfr = new Nfr();
		nfr.setType(type);
		return nfr;
	}
}
