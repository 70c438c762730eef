/*
 * Models the inputs.influxdb section as two ordered entries, urls and timeout, with their help
 * comments. The no-argument constructor passes fixed definition text and names to Input, then adds
 * the entries to the inherited keyValuePairList via initComponent. The five-argument constructor
 * adopts a caller's list without adding defaults. toString prints the resulting list for
 * debugging.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subclass with specific data for the inputs.influxdb component of telegraf.
 * Specifically, it provides a class representation of a more rigid text document, structured vs the freeform .conf or .toml document.
 */
public final class InputsInfluxDB  extends Input implements Serializable {

	private static final long serialVersionUID = 147269905016508545L;

	private static final String DEFINITION_TEXT = "# Read InfluxDB-formatted JSON metrics from one or more HTTP endpoints";
	private static final String SIMPLE_NAME = "inputs.influxdb";
	private static final String FULL_NAME = "[[inputs.influxdb]]";
	
	private static final String KV_URLS 	= "urls";
	private static final String KV_TIMEOUT 	= "timeout";
	
	/**
	 *  Class constructor - calls superclass. 
	 */
	public InputsInfluxDB() {
		
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Needs keyValuePairList to be non-null once super returns, since initComponent appends to
		// it.
		initComponent();
	}
	
	/**
	 * 	Class constructor with parameters - calls superclass. 
	 */
	public InputsInfluxDB(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The caller's list reference is stored directly, and initComponent is not run.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {

		List<Comment> list;

		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## Works with InfluxDB debug endpoints out of the box,"));
		list.add(new Comment(2, "## but other services can use this format too."));
		list.add(new Comment(3, "## See the influxdb plugin's README for more details."));
		// The empty-text Comment at position 4 sits between the two blocks of help text inside the
		// same urls list.
		list.add(new Comment(4, ""));
		list.add(new Comment(5, "## Multiple URLs from which to read InfluxDB-formatted JSON"));
		list.add(new Comment(6, "## Default is \"http://localhost:8086/debug/vars\"."));
		// Both entries pass null as the fourth argument and are numbered 1 and 2 in the order
		// added.
		keyValuePairList.add(new KeyValuePair(1, KV_URLS, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## http request & header timeout"));
		keyValuePairList.add(new KeyValuePair(2, KV_TIMEOUT, null, null, null, list));
	}
	
	
	@Override
	public String toString() {
		
		StringBuffer ret = new StringBuffer();
		
		ret.append("InputsInfluxDB { ");
		// Calling intValue requires getIndex() to be non-null; the pairs that follow are
		// comma-separated only between elements.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		
		for(int i = 0; i < len; i++) {
			
			if(i > 0)
				ret.append(", ");
			
			ret.append(list.get(i));
		}
		
		ret.append("]");
		ret.append(" }");

	    return ret.toString();
	}
}
