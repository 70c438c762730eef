/*
 * Builds the [[inputs.cpu]] section model with four keys, percpu, totalcpu, collect_cpu_time and
 * report_active, each with a one-line comment list, appended by initComponent from the no-argument
 * constructor. The five-argument constructor uses a caller's list as is. toString lists the
 * inherited pairs on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsCPU extends Input implements Serializable { // [[inputs.cpu]]

	private static final long serialVersionUID = -7043962182166291063L;

	private static final String DEFINITION_TEXT = "# Read metrics about cpu usage";

	private static final String SIMPLE_NAME = "inputs.cpu";

	private static final String FULL_NAME = "[[inputs.cpu]]";

	private static final String KV_PERCPU = "percpu";

	private static final String KV_TOTALCPU = "totalcpu";

	private static final String KV_COLLECT_CPU_TIME = "collect_cpu_time";

	private static final String KV_REPORT_ACTIVE = "report_active";

	/**
	 * Default instance: super receives the constants and a null namePreComment, then initComponent
	 * adds pairs 1 to 4.
	 */
	public InputsCPU() { // [[inputs.cpu]]

		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

		initComponent();

	}

	/**
	 * No defaults are added here; the object holds exactly the pairs in the caller's list, which
	 * is kept, not copied.
	 */
	public InputsCPU (
			String definitionText,
			String simpleName,
			String fullName,
			String namePreComment,
			List<KeyValuePair> keyValuePairList) {

		super(definitionText, simpleName, fullName, namePreComment);

		this.keyValuePairList = keyValuePairList;

	}

	@Override
	public void initComponent() {

		List<Comment> list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Whether to report per-cpu stats or not"));

		this.keyValuePairList.add(new KeyValuePair (1, KV_PERCPU, null, null, null, list));

		// Each key gets a new one-entry list numbered 1, so no pair shares a comment list with
		// another.
		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Whether to report total system cpu stats or not"));

		this.keyValuePairList.add(new KeyValuePair (2, KV_TOTALCPU, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## If true, collect raw CPU time metrics."));

		this.keyValuePairList.add(new KeyValuePair (3, KV_COLLECT_CPU_TIME, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## If true, compute and report the sum of all non-idle CPU states."));

		this.keyValuePairList.add(new KeyValuePair (4, KV_REPORT_ACTIVE, null, null, null, list));

	}

	/**
	 * A null getIndex() would throw at intValue(); otherwise an empty list prints as
	 * keyValuePairList=[].
	 */
	@Override
	public String toString() {

		StringBuffer ret = new StringBuffer();

		ret.append("InputsCPU { ");
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();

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
