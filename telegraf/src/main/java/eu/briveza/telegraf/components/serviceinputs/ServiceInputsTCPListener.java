/*
 * Describes the TCP listener service input, whose default content is a single entry with a null
 * key that only carries three comment lines saying the plugin is deprecated in favor of
 * socket_listener. The two constructors and toString follow the same pattern as the other service
 * inputs in this package.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ServiceInputsTCPListener extends ServiceInput implements Serializable {

	private static final long serialVersionUID = 2878911869284994118L;

	private static final String DEFINITION_TEXT = "# Generic TCP listener";
	private static final String SIMPLE_NAME = "inputs.tcp_listener";
	private static final String FULL_NAME = "[[inputs.tcp_listener]]";

	/**
	 * initComponent adds to the inherited keyValuePairList, which must already be set when super
	 * returns.
	 */
	public ServiceInputsTCPListener() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}

	public ServiceInputsTCPListener(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		// The caller's list is kept by reference and initComponent is skipped, so the deprecation
		// note is present only if that list holds it.
		this.keyValuePairList = keyValuePairList;
	}

	@Override
	public void initComponent() {
		List<Comment> list;

		/* Comment(s) for KeyValuePair #1 */
		list = new ArrayList<>();
		list.add(new Comment(1, "# DEPRECATED: the TCP listener plugin has been deprecated in favor of the"));
		list.add(new Comment(2, "# socket_listener plugin"));
		list.add(new Comment(3,
				"# see https://github.com/influxdata/telegraf/tree/master/plugins/inputs/socket_listener"));
		// A null key leaves this entry with nothing but its comments.
		keyValuePairList.add(new KeyValuePair(1, null, null, null, null, list));
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();

		ret.append("ServiceInputsTCPListener { ");
		// Throws NullPointerException if getIndex() returns null.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		for (int i = 0; i < len; i++) {
			if (i > 0) {
				ret.append(", ");
			}
			ret.append(list.get(i));
		}
		ret.append("]");
		ret.append(" }");
		return ret.toString();
	}
}
