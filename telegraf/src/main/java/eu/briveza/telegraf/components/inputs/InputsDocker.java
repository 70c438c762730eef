/*
 * Models one Docker input section. The no-argument constructor builds a new section from the
 * constants below and adds sixteen settings, none of them with a value. Six of those settings
 * carry the "# " pre-comment and ten have none. The five-argument constructor rebuilds a section
 * from parts already read and keeps their key-value list as given. toString prints the index,
 * definition, name and every pair in list order.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.List;

public final class InputsDocker extends Input implements Serializable {
	private static final long serialVersionUID = -4562031862807217395L;
	
	private static final String DEFINITION_TEXT = "# Read metrics about docker containers";
	private static final String SIMPLE_NAME = "inputs.docker";
	private static final String FULL_NAME = "[[inputs.docker]]";
	
	private static final String KV_ENDPOINT = "endpoint";
	private static final String KV_GATHER_SERVICES = "gather_services";
	private static final String KV_CONTAINER_NAMES = "container_names";
	private static final String KV_CONTAINER_NAME_INCLUDE = "container_name_include";
	private static final String KV_CONTAINER_NAME_EXCLUDE = "container_name_exclude";
	private static final String KV_CONTAINER_STATE_INCLUDE = "container_state_include";
	private static final String KV_CONTAINER_STATE_EXCLUDE = "container_state_exclude";
	private static final String KV_TIMEOUT = "timeout";
	private static final String KV_PERDEVICE = "perdevice";
	private static final String KV_TOTAL = "total";
	private static final String KV_DOCKER_LABEL_INCLUDE = "docker_label_include";
	private static final String KV_DOCKER_LABEL_EXCLUDE = "docker_label_exclude";
	private static final String KV_SSL_CA = "ssl_ca";
	private static final String KV_SSL_CERT = "ssl_cert";
	private static final String KV_SSL_KEY = "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY = "insecure_skip_verify";
	
	public InputsDocker() {
		// A null name pre-comment leaves the section header without the '# ' mark.
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Runs after super, so the inherited list exists when the sixteen defaults are appended; a
		// second call would append sixteen more, since nothing checks for keys already present.
		initComponent();
	}
	
	public InputsDocker(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// The same list object is kept and initComponent is skipped, so a rebuilt section holds
		// only the pairs that were read; toString calls size on it, so it must not be null.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		// Indexes 1 to 16 follow the order of addition; the first five keys get a null
		// pre-comment.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_ENDPOINT, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_GATHER_SERVICES, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_CONTAINER_NAMES, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_CONTAINER_NAME_INCLUDE, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_CONTAINER_NAME_EXCLUDE, null, null, null, null));
		// The two container state keys are the first to carry the "# " pre-comment.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_CONTAINER_STATE_INCLUDE, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_CONTAINER_STATE_EXCLUDE, null, "# ", null, null));
		// Timeout, perdevice, total and the two label keys go back to a null pre-comment.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_TIMEOUT, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_PERDEVICE, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(10), KV_TOTAL, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(11), KV_DOCKER_LABEL_INCLUDE, null, null, null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(12), KV_DOCKER_LABEL_EXCLUDE, null, null, null, null));
		// The last four keys, indexes 13 to 16, all carry "# ", which gives six pre-commented keys
		// in all.
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(13), KV_SSL_CA, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(14), KV_SSL_CERT, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(15), KV_SSL_KEY, null, "# ", null, null));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(16), KV_INSECURE_SKIP_VERIFY, null, "# ", null, null));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsDocker { ");
		// The index must be non-null, because intValue is called on it; Plugin starts it at 1.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// Entries are joined with ", ", so an empty list prints as [] and the sixteen defaults
		// print as sixteen entries with fifteen separators.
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
