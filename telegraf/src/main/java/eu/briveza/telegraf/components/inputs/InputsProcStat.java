/*
 * Models a configuration section headed [[inputs.procstat]], pairing fixed header texts with ten
 * ordered keys that describe how processes are selected and tagged. The default constructor hands
 * the constants to Input and calls initComponent to append the keys. The other constructor
 * rebuilds an instance from supplied texts and a ready list without adding any keys. toString
 * flattens the index, definition, name and pairs into one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsProcStat extends Input implements Serializable {
	private static final long serialVersionUID = 3760041079842418073L;
	
	private static final String DEFINITION_TEXT = "# Monitor process cpu and memory usage";
	private static final String SIMPLE_NAME = "inputs.procstat";
	private static final String FULL_NAME = "[[inputs.procstat]]";
	
	private static final String KV_PID_FILE = "pid_file";
	private static final String KV_EXE = "exe";
	private static final String KV_PATTERN = "pattern";
	private static final String KV_USER = "user";
	private static final String KV_SYSTEMD_UNIT = "systemd_unit";
	private static final String KV_CGROUP = "cgroup";
	private static final String KV_PROCESS_NAME = "process_name";
	private static final String KV_PREFIX = "prefix";
	private static final String KV_PID_TAG = "pid_tag";
	private static final String KV_PID_FINDER = "pid_finder";
	
	public InputsProcStat() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * Skips initComponent; the caller's list reference itself becomes the pair list.
	 */
	public InputsProcStat(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// Only pid_file, index 1, passes null as its fourth argument; indexes 2 to 10 all pass "#
		// ". The indexes match insertion order, so a key added in the middle needs the ones after
		// it renumbered to keep that match.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_PID_FILE, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_EXE, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_PATTERN, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_USER, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_SYSTEMD_UNIT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_CGROUP, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_PROCESS_NAME, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_PREFIX, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_PID_TAG, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_PID_FINDER, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsProcStat { ");
		// getIndex() must be non-null, because intValue is called on it directly.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// The separator goes before every pair but the first. Two pairs a and b give
		// "keyValuePairList=[a, b]", and no pairs give "keyValuePairList=[]".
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
