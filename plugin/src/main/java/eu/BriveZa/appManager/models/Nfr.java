package eu.BriveZa.appManager.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A non-functional requirement of a DECIDE application: its type (Performance, Availability, Location,
 * Scalability), the tags of the microservices or groups it applies to, and any further properties read from JSON.
 */
public class Nfr {

	private String type;
	private List<String> tags = new ArrayList<String>();
	/**
	 * JSON fields without a matching property land here through JsonAnySetter and are written back
	 * through JsonAnyGetter, so they survive a read and write. The page's unit column reads "unit"
	 * from here first.
	 */
	private Map<String, JsonNode> additionalProperties = new HashMap<String, JsonNode>();

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	@JsonAnyGetter
	public Map<String, JsonNode> getAdditionalProperties() {
		return additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, JsonNode value) {
		// A name that is already present has its earlier value replaced.
		additionalProperties.put(name, value);
	}
}
