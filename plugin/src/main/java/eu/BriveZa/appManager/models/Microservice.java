package eu.BriveZa.appManager.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A microservice of a DECIDE application, with the tags that group it.
 */
public class Microservice {

	private String name;
	/**
	 * Tags start empty. The getter returns the live list, which AppDescriptionHelper.getTags
	 * merges across microservices.
	 */
	private List<String> tags = new ArrayList<String>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}
}
