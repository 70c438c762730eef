/*
 * Collects the plugin sections of one configuration in a single mutable list, which callers fill
 * and read through getPluginList. toString prints each plugin in list order.
 */
package eu.briveza.telegraf.components.document;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A telegraf configuration: the plugin sections in the order they were read.
 */
public final class Document implements Serializable {

	private static final long serialVersionUID = -2468207317620571473L;

	/**
	 * Starts empty and never null; the getter hands out this same list, so additions through it
	 * change the document.
	 */
	private List<Plugin> pluginList = new ArrayList<Plugin>();

	public List<Plugin> getPluginList() {
		return pluginList;
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("Document { ");
		ret.append("pluginList=").append(pluginList);
		ret.append(" }");
		return ret.toString();
	}

}
