/*
 * Models one "[[inputs.cassandra]]" configuration section as data. The no-argument constructor
 * passes the fixed texts to Input and then runs initComponent, which appends the three default
 * keys, each with its own comment lines. The five-argument constructor instead takes every text
 * and a ready pair list from the caller. toString renders the section and its pairs on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsCassandra extends Input implements Serializable {

	private static final long serialVersionUID = -5186383611937697070L;
	
	private static final String DEFINITION_TEXT = "# Read Cassandra metrics through Jolokia";
	private static final String SIMPLE_NAME = "inputs.cassandra";
	private static final String FULL_NAME = "[[inputs.cassandra]]";
	
	private static final String KV_CONTEXT = "context";
	private static final String KV_SERVERS = "servers";
	private static final String KV_METRICS = "metrics";

	public InputsCassandra() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// initComponent appends to the inherited keyValuePairList, so Input's constructor must
		// already have set it to a list, or this call throws NullPointerException.
		initComponent();
	}

	public InputsCassandra(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The caller's list is kept by reference, not copied, and no default keys are added on
		// this path.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		List<Comment> list;
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, "# This is the context root used to compose the jolokia url"));
		// Positions run 1 to 3 in the order the pairs are added; the three nulls leave the pair's
		// other fields unset.
		keyValuePairList.add(new KeyValuePair(1, KV_CONTEXT, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## List of cassandra servers exposing jolokia read service"));
		keyValuePairList.add(new KeyValuePair(2, KV_SERVERS, null, null, null, list));

		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## List of metrics collected on above servers"));
		list.add(new Comment(2, "## Each metric consists of a jmx path."));
		list.add(new Comment(3, "## This will collect all heap memory usage metrics from the jvm and"));
		list.add(new Comment(4, "## ReadLatency metrics for all keyspaces and tables."));
		list.add(new Comment(5, "## \"type=Table\" in the query works with Cassandra3.0. Older versions might"));
		list.add(new Comment(6, "## need to use \"type=ColumnFamily\""));
		keyValuePairList.add(new KeyValuePair(3, KV_METRICS, null, null, null, list));
	}

	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();

		ret.append("InputsCassandra { ");
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();
		int len = list.size();
		for (int i=0;i<len;i++) {
			// The separator goes only before the second and later pairs, so two pairs give "[a,
			// b]" and an empty list gives "[]".
			if (i>0) {ret.append(", ");}
			ret.append(list.get(i));
		}
		
		ret.append("]");
		ret.append(" }");

		return ret.toString();
	}
	

}
