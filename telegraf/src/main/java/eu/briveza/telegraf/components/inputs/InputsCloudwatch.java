/*
 * Models one "[[inputs.cloudwatch]]" configuration section as data. initComponent, run by the
 * no-argument constructor, appends sixteen keys in order. The first thirteen are top-level keys in
 * groups: region, credentials, timing, cache, namespace and rate limit. Next, names goes in a
 * "[[inputs.cloudwatch.metrics]]" subtable, and name and value go in its nested dimensions
 * subtable. Comment lines sit on the first key of each group, and subtable pairs carry a separate
 * subtable comment list. The five-argument constructor adopts a caller's pair list instead, and
 * toString renders the section on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsCloudwatch extends Input implements Serializable {

	private static final long serialVersionUID = -8998940820006098821L;

	private static final String DEFINITION_TEXT = "# Pull Metric Statistics from Amazon CloudWatch";
	private static final String SIMPLE_NAME = "inputs.cloudwatch";
	private static final String FULL_NAME = "[[inputs.cloudwatch]]";
	
	private static final String KV_REGION = "region";
	private static final String KV_ACCESS_KEY = "access_key";
	private static final String KV_SECRET_KEY = "secret_key";
	private static final String KV_TOKEN = "token";
	private static final String KV_ROLE_ARN = "role_arn";
	private static final String KV_PROFILE = "profile";
	private static final String KV_SHARED_CREDENTIAL_FILE = "shared_credential_file";
	private static final String KV_PERIOD = "period";
	private static final String KV_DELAY = "delay";
	private static final String KV_INTERVAL = "interval";
	private static final String KV_CACHE_TTL = "cache_ttl";
	private static final String KV_NAMESPACE = "namespace";
	private static final String KV_RATELIMIT = "ratelimit";
	private static final String KV_NAMES = "names";

	/**
	 * name and value are keys of the dimensions subtable, not of the top-level section.
	 */
	private static final String KV_NAME = "name";
	private static final String KV_VALUE = "value";
	

	/**
	 * Subtable headers; each subtable pair receives its header twice in the ten-argument
	 * KeyValuePair constructor.
	 */
	private static final String ST_METRICS = "[[inputs.cloudwatch.metrics]]";
	private static final String ST_METRICS_DIMENSIONS = "[[inputs.cloudwatch.metrics.dimensions]]";
	
	public InputsCloudwatch() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		
		// Must follow super, since it appends to the keyValuePairList that Input's constructor has
		// to leave as a list.
		initComponent();
	}

	public InputsCloudwatch(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		
		// Kept by reference and not copied; none of the sixteen default keys are added on this
		// path.
		this.keyValuePairList = keyValuePairList;
	}
	
	@Override
	public void initComponent() {
		List<Comment> list;
		List<Comment> subtableCommentList;
		
		list = new ArrayList<Comment>();
		// This list stays untouched until the names pair at position 14 takes it; a fresh one is
		// created later for the dimensions pair.
		subtableCommentList = new ArrayList<Comment>();
		
	    list.add(new Comment(1, "## Amazon Region"));
	    keyValuePairList.add(new KeyValuePair(1, KV_REGION, null, null, null, list));
		
	    // Every group gets a new ArrayList, so no two pairs receive the same comment list object.
	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, ""));
	    list.add(new Comment(2, "## Amazon Credentials"));
	    list.add(new Comment(3, "## Credentials are loaded in the following order"));
	    list.add(new Comment(4, "## 1) Assumed credentials via STS if role_arn is specified"));
	    list.add(new Comment(5, "## 2) explicit credentials from 'access_key' and 'secret_key'"));
	    list.add(new Comment(6, "## 3) shared profile from 'profile'"));
	    list.add(new Comment(7, "## 4) environment variables"));
	    list.add(new Comment(8, "## 5) shared credentials file"));
	    list.add(new Comment(9, "## 6) EC2 Instance Profile"));
	    // Only access_key carries the credential-order comments; the five credential keys after it
	    // pass null, so that one block introduces all six. All six pass "# " as the fourth
	    // argument, as cache_ttl does, while region, period, delay, interval, namespace and
	    // ratelimit pass null there.
	    keyValuePairList.add(new KeyValuePair(2, KV_ACCESS_KEY, null, "# ", null, list));
	    keyValuePairList.add(new KeyValuePair(3, KV_SECRET_KEY, null, "# ", null, null));
	    keyValuePairList.add(new KeyValuePair(4, KV_TOKEN, null, "# ", null, null));
	    keyValuePairList.add(new KeyValuePair(5, KV_ROLE_ARN, null, "# ", null, null));
	    keyValuePairList.add(new KeyValuePair(6, KV_PROFILE, null, "# ", null, null));
	    keyValuePairList.add(new KeyValuePair(7, KV_SHARED_CREDENTIAL_FILE, null, "# ", null, null));
	    
	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, ""));
	    list.add(new Comment(2, "# The minimum period for Cloudwatch metrics is 1 minute (60s). However not all"));
	    list.add(new Comment(3, "# metrics are made available to the 1 minute period. Some are collected at"));
	    list.add(new Comment(4, "# 3 minute and 5 minutes intervals. See https://aws.amazon.com/cloudwatch/faqs/#monitoring."));
	    list.add(new Comment(5, "# Note that if a period is configured that is smaller than the minimum for a"));
	    list.add(new Comment(6, "# particular metric, that metric will not be returned by the Cloudwatch API"));
	    list.add(new Comment(7, "# and will not be collected by Telegraf."));
	    list.add(new Comment(8, "#"));
	    list.add(new Comment(9, "## Requested CloudWatch aggregation Period (required - must be a multiple of 60s)"));
	    // Positions keep counting across groups: region is 1, the credentials are 2 to 7, period
	    // is 8, and so on up to ratelimit at 13.
	    keyValuePairList.add(new KeyValuePair(8, KV_PERIOD, null, null, null, list));
	    
	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, ""));
	    list.add(new Comment(2, "## Collection Delay (required - must account for metrics availability via CloudWatch API)"));
	    keyValuePairList.add(new KeyValuePair(9, KV_DELAY, null, null, null, list));
		
	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, ""));
	    list.add(new Comment(2, "## Recomended: use metric 'interval' that is a multiple of 'period' to avoid"));
	    list.add(new Comment(3, "## gaps or overlap in pulled data"));
	    keyValuePairList.add(new KeyValuePair(10, KV_INTERVAL, null, null, null, list));
	    
	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, ""));
	    list.add(new Comment(2, "## Configure the TTL for the internal cache of metrics."));
	    list.add(new Comment(3, "## Defaults to 1 hr if not specified"));
	    keyValuePairList.add(new KeyValuePair(11, KV_CACHE_TTL, null, "# ", null, list));
	    
	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, ""));
	    list.add(new Comment(2, "## Metric Statistic Namespace (required)"));
	    keyValuePairList.add(new KeyValuePair(12, KV_NAMESPACE, null, null, null, list));

	    list = new ArrayList<Comment>();
	    list.add(new Comment(1, ""));
	    list.add(new Comment(2, "## Maximum requests per second. Note that the global default AWS rate limit is"));
	    list.add(new Comment(3, "## 400 reqs/sec, so if you define multiple namespaces, these should add up to a"));
	    list.add(new Comment(4, "## maximum of 400. Optional - default value is 200."));
	    list.add(new Comment(5, "## See http://docs.aws.amazon.com/AmazonCloudWatch/latest/monitoring/cloudwatch_limits.html"));
	    keyValuePairList.add(new KeyValuePair(13, KV_RATELIMIT, null, null, null, list));
		
	    subtableCommentList.add(new Comment(1, ""));
	    subtableCommentList.add(new Comment(2, "## Metrics to Pull (optional)"));
	    subtableCommentList.add(new Comment(3, "## Defaults to all Metrics in Namespace if nothing is provided"));
	    subtableCommentList.add(new Comment(4, "## Refreshes Namespace available metrics every 1h"));
	    // Here the sixth argument, which carries comments in the six-argument calls above, is
	    // null. The comments go to the ninth argument instead, after ST_METRICS is passed twice,
	    // and "# " comes last.
	    keyValuePairList.add(new KeyValuePair(14, KV_NAMES, null, null, null, null, ST_METRICS, ST_METRICS, subtableCommentList, "# "));
		    
    	subtableCommentList = new ArrayList<Comment>();
	    subtableCommentList.add(new Comment(1, ""));
	    subtableCommentList.add(new Comment(2, "## Dimension filters for Metric (optional)"));
	    // name and value share the dimensions header; only name carries the dimension-filter
	    // comments, and value passes null for them.
	    keyValuePairList.add(new KeyValuePair(15, KV_NAME, null, null, null, null, ST_METRICS_DIMENSIONS, ST_METRICS_DIMENSIONS, subtableCommentList, "# "));
	    keyValuePairList.add(new KeyValuePair(16, KV_VALUE, null, null, null, null, ST_METRICS_DIMENSIONS, ST_METRICS_DIMENSIONS, null, "# "));

	}

	
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();

		ret.append("InputsCloudwatch { ");
		// getIndex() must be non-null, or intValue() throws NullPointerException.
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();
		int len = list.size();
		for (int i=0;i<len;i++) {
			// The comma is written only before the second and later pairs, so the sixteen default
			// pairs give fifteen separators.
			if (i>0) {ret.append(", ");}
			ret.append(list.get(i));
		}
		
		ret.append("]");
		ret.append(" }");

		return ret.toString();
	}
	

}
