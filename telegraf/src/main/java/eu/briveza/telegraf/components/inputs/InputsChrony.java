/*
 * Models one "[[inputs.chrony]]" configuration section holding the single dns_lookup key. The
 * no-argument constructor adds that key through initComponent, the five-argument one adopts a
 * caller's pair list instead, and toString renders everything on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsChrony extends Input implements Serializable {

	private static final long serialVersionUID = -5662292613535787794L;

	private static final String DEFINITION_TEXT = "# Get standard chrony metrics, requires chronyc executable.";
	private static final String SIMPLE_NAME = "inputs.chrony";
	private static final String FULL_NAME = "[[inputs.chrony]]";
	
	private static final String KV_DNS_LOOKUP = "dns_lookup";
	
	public InputsChrony() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Appends to the inherited keyValuePairList, so Input's constructor must already have set
		// it to a list.
		initComponent();
	}

	public InputsChrony(String definitionText, String simpleName, String fullName, String namePreComment,
	List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Kept by reference; dns_lookup is not added on this path.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		List<Comment> list;

		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## If true, chronyc tries to perform a DNS lookup for the time server."));
		// The fourth argument is "# " rather than null; the pair's one comment line sits in the
		// last argument.
		keyValuePairList.add(new KeyValuePair(1, KV_DNS_LOOKUP, null, "# ", null, list));
	}

	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();

		ret.append("InputsChrony { ");
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();
		int len = list.size();
		for (int i=0;i<len;i++) {
			// Commas go only between pairs, so an empty list gives "[]".
			if (i>0) {ret.append(", ");}
			ret.append(list.get(i));
		}
		
		ret.append("]");
		ret.append(" }");

		return ret.toString();
	}
	

}
