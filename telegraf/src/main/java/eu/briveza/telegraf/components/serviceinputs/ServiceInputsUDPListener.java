/*
 * Describes the UDP listener service input. By default it holds one keyless entry whose three
 * comment lines mark the plugin as deprecated in favor of socket_listener. The constructors and
 * toString work as in the other service inputs here and differ only in the name strings.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ServiceInputsUDPListener extends ServiceInput implements Serializable {

	private static final long serialVersionUID = 5002537897472964796L;

	private static final String DEFINITION_TEXT = "# Generic UDP listener";
	private static final String SIMPLE_NAME = "inputs.udp_listener";
	private static final String FULL_NAME = "[[inputs.udp_listener]]";

	/**
	 * super must have set up keyValuePairList before initComponent appends to it.
	 */
	public ServiceInputsUDPListener() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}

	/**
	 * Skips initComponent and keeps the caller's list itself, so the deprecation note appears only
	 * if that list contains it.
	 */
	public ServiceInputsUDPListener(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}

	@Override
	public void initComponent() {
		List<Comment> list;

		/* Comment(s) for KeyValuePair #1 */
		list = new ArrayList<>();
		list.add(new Comment(1, "# DEPRECATED: the UDP listener plugin has been deprecated in favor of the"));
		list.add(new Comment(2, "# socket_listener plugin"));
		list.add(new Comment(3,
				"# see https://github.com/influxdata/telegraf/tree/master/plugins/inputs/socket_listener"));
		// The key and the three other middle arguments are null, so the entry consists of its
		// comment list alone.
		keyValuePairList.add(new KeyValuePair(1, null, null, null, null, list));
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();

		ret.append("ServiceInputsUDPListener { ");
		// getIndex() must not return null, as intValue() is called on its result.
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
