/*
 * Models one "[[inputs.cgroup]]" configuration section as data. The no-argument constructor fills
 * it with the paths and files keys through initComponent, the five-argument one adopts a caller's
 * pair list as is, and toString renders the section on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsCgroup extends Input implements Serializable {

	private static final long serialVersionUID = 5871695768711116992L;

	private static final String DEFINITION_TEXT = "# Read specific statistics per cgroup";
	private static final String SIMPLE_NAME = "inputs.cgroup";
	private static final String FULL_NAME = "[[inputs.cgroup]]";
	
	private static final String KV_PATHS = "paths";
	private static final String KV_FILES = "files";
	
	public InputsCgroup() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Must run after super, since it appends to the keyValuePairList that Input's constructor
		// has to leave as a list.
		initComponent();
	}

	public InputsCgroup(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Kept by reference and not copied; no default keys are added on this path.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		List<Comment> list;

	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, "## Directories in which to look for files, globs are supported."));
	    list.add(new Comment(2, "## Consider restricting paths to the set of cgroups you really"));
	    list.add(new Comment(3, "## want to monitor if you have a large number of cgroups, to avoid"));
	    list.add(new Comment(4, "## any cardinality issues."));
	    // Both keys pass "# " as the fourth argument while the other middle fields stay null;
	    // positions 1 and 2 fix their order.
	    keyValuePairList.add(new KeyValuePair(1, KV_PATHS, null, "# ", null, list));
		
	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, "## cgroup stat fields, as file names, globs are supported."));
	    list.add(new Comment(2, "## these file names are appended to each path from above."));
	    keyValuePairList.add(new KeyValuePair(2, KV_FILES, null, "# ", null, list));
	}

	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();

		ret.append("InputsCgroup { ");
		// The index must be non-null, or intValue() throws NullPointerException.
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();
		int len = list.size();
		for (int i=0;i<len;i++) {
			// The separator comes only before the second and later pairs, so a single pair gives
			// "[a]".
			if (i>0) {ret.append(", ");}
			ret.append(list.get(i));
		}
		
		ret.append("]");
		ret.append(" }");

		return ret.toString();
	}
	

}
