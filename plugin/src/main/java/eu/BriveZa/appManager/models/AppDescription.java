/*
 * Holds an application's description text and its microservices and NFRs. The lists come back as
 * the live objects, so callers add and remove entries in place.
 */
package eu.BriveZa.appManager.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The description of a DECIDE application: what it is, its microservices and its non-functional requirements.
 */
public class AppDescription {

	private String description;
	/**
	 * Starts as an empty list rather than null, so getMicroservices().add works at once.
	 * setMicroservices swaps in the caller's list object itself.
	 */
	private List<Microservice> microservices = new ArrayList<Microservice>();
	private List<Nfr> nfrs = new ArrayList<Nfr>();

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<Microservice> getMicroservices() {
		return microservices;
	}

	public void setMicroservices(List<Microservice> microservices) {
		this.microservices = microservices;
	}

	public List<Nfr> getNfrs() {
		return nfrs;
	}

	public void setNfrs(List<Nfr> nfrs) {
		this.nfrs = nfrs;
	}
}
