package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsCPU extends Input implements Serializable {
	private static final long serialVersionUID = -7043962182166291063L;
	
	private static final String DEFINITION_TEXT = "# Read metrics about cpu usage";
	private static final String SIMPLE_NAME = "inputs.cpu";
	private static final String FULL_NAME = "[[inputs.cpu]]";
	
	private static final String KV_PERCPU = "percpu";
	private static final String KV_TOTALCPU = "totalcpu";
	private static final String KV_COLLECT_CPU_TIME = "collect_cpu_time";
	
	public InputsCPU() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	public InputsCPU(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		initComponent();
	}
	
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## Whether to report per-cpu stats or not"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_PERCPU, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## Whether to report total system cpu stats or not"));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_TOTALCPU, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## If true, collect raw CPU time metrics."));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_COLLECT_CPU_TIME, null, null, null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsCPU { ");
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
