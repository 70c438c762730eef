/*
 * Models the disk input section of a Telegraf configuration document: a definition line, a simple
 * name, a bracketed full name and an ordered list of key/value entries, each with the comment
 * lines that belong to it. The no-argument constructor fills in the default entries through
 * initComponent. The five-argument constructor adopts a caller's list instead and never calls
 * initComponent.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsDisk extends Input implements Serializable {
	private static final long serialVersionUID = -6304580473288354007L;
		
	private static final String DEFINITION_TEXT = "# Read metrics about disk usage by mount point";
	private static final String SIMPLE_NAME = "inputs.disk";
	private static final String FULL_NAME = "[[inputs.disk]]";
	
	private static final String KV_MOUNT_POINTS = "mount_points";
	private static final String KV_IGNORE_FS = "ignore_fs";
	
	/**
	 * initComponent runs only after super returns, because it appends to keyValuePairList, which
	 * must already be non-null at that point.
	 */
	public InputsDisk() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		initComponent();
	}
	
	/**
	 * The list is stored by reference, so later changes the caller makes to it show up here, and
	 * no default entries are added.
	 */
	public InputsDisk(String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		List<Comment> list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), "## By default, telegraf gather stats for all mountpoints."));
		list.add(new Comment(Integer.valueOf(2), "## Setting mountpoints will restrict the stats to the specified mountpoints."));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_MOUNT_POINTS, null, "# ", null, list));
				
		// A fresh list is needed so that the ignore_fs entry does not share and change the
		// mount_points comment list.
		list = new ArrayList<Comment>();
		list.add(new Comment(Integer.valueOf(1), ""));
		list.add(new Comment(Integer.valueOf(2), "## Ignore some mountpoints by filesystem type. For example (dev)tmpfs (usually"));
		list.add(new Comment(Integer.valueOf(3), "## present on /run, /var/run, /dev/shm or /dev)."));
		keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_IGNORE_FS, null, null, null, list));
	}
	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsDisk { ");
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
