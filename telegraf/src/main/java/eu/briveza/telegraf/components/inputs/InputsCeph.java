/*
 * Models one "[[inputs.ceph]]" configuration section as data. The no-argument constructor passes
 * the fixed texts to Input and runs initComponent, which appends ten default keys from interval to
 * gather_cluster_stats, most with their own comment lines. The five-argument constructor instead
 * adopts a pair list supplied by the caller. toString renders the section and its pairs on a
 * single line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsCeph extends Input implements Serializable {

	private static final long serialVersionUID = 7729678176615642631L;

	private static final String DEFINITION_TEXT = "# Collects performance metrics from the MON and OSD nodes in a Ceph storage cluster.";
	private static final String SIMPLE_NAME = "inputs.ceph";
	private static final String FULL_NAME = "[[inputs.ceph]]";
	
	private static final String KV_INTERVAL = "interval";
	private static final String KV_CEPH_BINARY = "ceph_binary";
	private static final String KV_SOCKET_DIR = "socket_dir";
	private static final String KV_MON_PREFIX = "mon_prefix";
	private static final String KV_OSD_PREFIX = "osd_prefix";
	private static final String KV_SOCKET_SUFFIX = "socket_suffix";
	private static final String KV_CEPH_USER = "ceph_user";
	private static final String KV_CEPH_CONFIG = "ceph_config";
	private static final String KV_GATHER_ADMIN_SOCKET_STATS = "gather_admin_socket_stats";
	private static final String KV_GATHER_CLUSTER_STATS = "gather_cluster_stats";
	
	public InputsCeph() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// This call must follow super, because it appends to keyValuePairList, which Input's
		// constructor has to leave as a list.
		initComponent();
	}

	public InputsCeph(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Stored by reference; initComponent is skipped, so the list holds only what the caller
		// put in it.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		List<Comment> list;

		list = new ArrayList<Comment>();
		list.add(new Comment(1, "## This is the recommended interval to poll.  Too frequent and you will lose"));
		list.add(new Comment(2, "## data points due to timeouts during rebalancing and recovery"));
		// interval is the only pair whose comment list does not open with an empty entry; every
		// later group except osd_prefix starts with one.
		keyValuePairList.add(new KeyValuePair(1, KV_INTERVAL, null, null, null, list));
				
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## All configuration values are optional, defaults are shown below"));
		list.add(new Comment(3, ""));
		list.add(new Comment(4, "## location of ceph binary"));
		// ceph_binary's comments also carry the note that covers all the keys below, with a second
		// empty entry between that note and its own line.
		keyValuePairList.add(new KeyValuePair(2, KV_CEPH_BINARY, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(1, "## directory in which to look for socket files"));
		keyValuePairList.add(new KeyValuePair(3, KV_SOCKET_DIR, null, null, null, list));
				
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## prefix of MON and OSD socket files, used to determine socket type"));
		keyValuePairList.add(new KeyValuePair(4, KV_MON_PREFIX, null, null, null, list));

		// osd_prefix passes null instead of a comment list; the prefix comment on mon_prefix names
		// both MON and OSD socket files.
		keyValuePairList.add(new KeyValuePair(5, KV_OSD_PREFIX, null, null, null, null));

		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## suffix used to identify socket files"));
		keyValuePairList.add(new KeyValuePair(6, KV_SOCKET_SUFFIX, null, null, null, list));
				
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Ceph user to authenticate as"));
		keyValuePairList.add(new KeyValuePair(7, KV_CEPH_USER, null, null, null, list));
				
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Ceph configuration to use to locate the cluster"));
		keyValuePairList.add(new KeyValuePair(8, KV_CEPH_CONFIG, null, null, null, list));
		
		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Whether to gather statistics via the admin socket"));
		keyValuePairList.add(new KeyValuePair(9, KV_GATHER_ADMIN_SOCKET_STATS, null, null, null, list));

		list = new ArrayList<Comment>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Whether to gather statistics via ceph commands"));
		// Positions run 1 to 10 in the order added; the three middle nulls leave those fields of
		// each pair unset.
		keyValuePairList.add(new KeyValuePair(10, KV_GATHER_CLUSTER_STATS, null, null, null, list));
		
	}

	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();

		ret.append("InputsCeph { ");
		// getIndex() must return a non-null value, or intValue() throws NullPointerException.
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();
		int len = list.size();
		for (int i=0;i<len;i++) {
			// A comma is written only before the second and later pairs, so an empty list renders
			// as "keyValuePairList=[]".
			if (i>0) {ret.append(", ");}
			ret.append(list.get(i));
		}
		
		ret.append("]");
		ret.append(" }");

		return ret.toString();
	}
	

}
