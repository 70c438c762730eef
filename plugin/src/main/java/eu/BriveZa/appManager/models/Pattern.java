package eu.BriveZa.appManager.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud pattern of the catalogue: its URI, its title and the NFR types it addresses.
 */
public class Pattern {

	private String uri;
	private String title;
	/**
	 * Holds the names of the NFR types this pattern addresses, empty by default; the pattern list
	 * only shows the title.
	 */
	private List<String> nfrs = new ArrayList<String>();

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<String> getNfrs() {
		return nfrs;
	}

	public void setNfrs(List<String> nfrs) {
		this.nfrs = nfrs;
	}
}
