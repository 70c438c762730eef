package eu.BriveZa.architect.cloudpatterns;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;

/**
 * A catalogue of cloud patterns, kept as RDF: each pattern has a title and addresses NFR types
 * (Performance, Availability, Location, Scalability), each NFR type has a title too.
 */
public class Patterns {

	/**
	 * Every catalogue term lives in this namespace, and the class and property handles below are
	 * built on it.
	 */
	private static final String NS = "http://briveza.eu/architect/cloudpatterns#";
	private static final String DEFAULT_CATALOGUE = "patterns.rdf";
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final Model model;
	private final Resource patternClass;
	private final Resource nfrClass;
	private final Property title;
	private final Property addresses;

	/**
	 * These calls only create handles into the model for later matching; they add no statements to
	 * it.
	 */
	private Patterns(Model model) {
		this.model = model;
		patternClass = model.createResource(NS + "Pattern");
		nfrClass = model.createResource(NS + "NFR");
		title = model.createProperty(NS + "title");
		addresses = model.createProperty(NS + "addresses");
	}

	/**
	 * @return the catalogue shipped with the plug-in
	 */
	public static Patterns createDefaultPatterns() {
		Model model = ModelFactory.createDefaultModel();
		// The resource name is resolved relative to the package of Patterns.
		try (InputStream in = Patterns.class.getResourceAsStream(DEFAULT_CATALOGUE)) {
			// The base URI is null, so URIs in the file must be absolute.
			model.read(in, null, "RDF/XML");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new Patterns(model);
	}

	/**
	 * @return the NFR types of the catalogue
	 */
	public List<Resource> listNFRs() {
		return model.listSubjectsWithProperty(RDF.type, nfrClass).toList();
	}

	/**
	 * @return the pattern as JSON (uri, title, nfrs), null when the catalogue has no pattern of that URI
	 */
	public ObjectNode getPatternAsJson(String uri) {
		Resource pattern = model.getResource(uri);
		// getResource returns a handle for any URI, so a URI only counts as a pattern when it is
		// typed as Pattern.
		return model.contains(pattern, RDF.type, patternClass) ? toJson(pattern) : null;
	}

	/**
	 * @param nfrs NFRs as JSON, each with its "type"
	 * @return the patterns, as JSON and by title, that address the type of any of the NFRs
	 */
	public List<ObjectNode> inferPatternsJson(List<ObjectNode> nfrs) {
		// The TreeMap is keyed by title. A pattern reached through several NFRs appears once, the
		// result is sorted by title, and of two patterns with the same title only the last one
		// found is kept.
		Map<String, ObjectNode> patterns = new TreeMap<String, ObjectNode>();
		for (ObjectNode nfr : nfrs) {
			// NFR types are matched on their title literal, for example "Performance", not on
			// their URI.
			for (Resource nfrType : model.listSubjectsWithProperty(title, nfr.path("type").asText()).toList()) {
				for (Resource pattern : model.listSubjectsWithProperty(addresses, nfrType).toList()) {
					// A pattern without a title makes getProperty return null and throws a
					// NullPointerException here.
					patterns.put(pattern.getProperty(title).getString(), toJson(pattern));
				}
			}
		}
		return new ArrayList<ObjectNode>(patterns.values());
	}

	private ObjectNode toJson(Resource pattern) {
		ObjectNode node = MAPPER.createObjectNode();
		node.put("uri", pattern.getURI());
		node.put("title", pattern.getProperty(title).getString());
		ArrayNode nfrTypes = node.putArray("nfrs");
		// The addressed NFR titles are sorted, so the JSON does not depend on the model's
		// statement order.
		pattern.listProperties(addresses).mapWith(s -> s.getResource().getProperty(title).getString()).toList()
				.stream().sorted().forEach(nfrTypes::add);
		return node;
	}
}
