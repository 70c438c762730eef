/*
 * Describes the statsd service input as an ordered list of key/value entries, each carrying the
 * comment lines that precede it. The no-argument constructor fills the list with eleven entries
 * keyed by the KV_ constants, with every value-like argument left null. The five-argument
 * constructor instead takes a ready-made list and adds nothing to it. toString flattens the index,
 * definition, name and every entry into one line.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ServiceInputsStatsd extends ServiceInput implements Serializable {

	/**
	 * Fixed so that instances written by Java serialization can still be read after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = -2942076992461234891L;

	/**
	 * Passed to the superclass along with SIMPLE_NAME and FULL_NAME by the no-argument
	 * constructor; FULL_NAME is SIMPLE_NAME wrapped in double brackets.
	 */
	private static final String DEFINITION_TEXT = "# Statsd Server";
	private static final String SIMPLE_NAME = "inputs.statsd";
	private static final String FULL_NAME = "[[inputs.statsd]]";

	/**
	 * Keys for the eleven entries built in initComponent, one constant per entry, declared in the
	 * same order as the indexes 1 to 11 they are given there.
	 */
	private static final String KV_SERVICE_ADDRESS = "service_address";
	private static final String KV_DELETE_GAUGES = "delete_gauges";
	private static final String KV_DELETE_COUNTERS = "delete_counters";
	private static final String KV_DELETE_SETS = "delete_sets";
	private static final String KV_DELETE_TIMINGS = "delete_timings";
	private static final String KV_PERCENTILES = "percentiles";
	private static final String KV_METRIC_SEPARATOR = "metric_separator";
	private static final String KV_PARSE_DATA_DOG_TAGS = "parse_data_dog_tags";
	private static final String KV_TEMPLATES = "templates";
	private static final String KV_ALLOWED_PENDING_MESSAGES = "allowed_pending_messages";
	private static final String KV_PERCENTILE_LIMIT = "percentile_limit";

	/**
	 * Builds the default component: super runs first, then initComponent appends to the inherited
	 * keyValuePairList, so that list must already exist when super returns or the first add throws
	 * NullPointerException.
	 */
	public ServiceInputsStatsd() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}

	/**
	 * Rebuilds a component from given parts: the caller's list replaces the inherited one by
	 * reference, and initComponent is not called, so no default entries are added on top.
	 */
	public ServiceInputsStatsd(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Appends entries in index order 1 to 11, each with a fresh comment list, since reusing one
	 * list object would make later adds appear under earlier entries; calling this twice appends a
	 * second set with repeated indexes.
	 */
	@Override
	public void initComponent() {
		List<Comment> list;

		/* Comment(s) for KeyValuePair #1 */
		list = new ArrayList<>();
		list.add(new Comment(1, "## Address and port to host UDP listener on"));
		keyValuePairList.add(new KeyValuePair(1, KV_SERVICE_ADDRESS, null, null, null, list));
		/* KeyValuePair #2 */
		list = new ArrayList<>();
		// An empty-text comment at position 1 begins the lists of entries 2 and 6 to 11, but not
		// those of entries 1, 3, 4 and 5.
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## The following configuration options control when telegraf clears it's cache"));
		list.add(new Comment(3, "## of previous values. If set to false, then telegraf will only clear it's"));
		list.add(new Comment(4, "## cache when the daemon is restarted."));
		list.add(new Comment(5, "## Reset gauges every interval (default=true)"));
		keyValuePairList.add(new KeyValuePair(2, KV_DELETE_GAUGES, null, null, null, list));
		/* KeyValuePair #3 */
		list = new ArrayList<>();
		list.add(new Comment(1, "## Reset counters every interval (default=true)"));
		keyValuePairList.add(new KeyValuePair(3, KV_DELETE_COUNTERS, null, null, null, list));
		/* KeyValuePair #4 */
		list = new ArrayList<>();
		list.add(new Comment(1, "## Reset sets every interval (default=true)"));
		keyValuePairList.add(new KeyValuePair(4, KV_DELETE_SETS, null, null, null, list));
		/* KeyValuePair #5 */
		list = new ArrayList<>();
		list.add(new Comment(1, "## Reset timings & histograms every interval (default=true)"));
		keyValuePairList.add(new KeyValuePair(5, KV_DELETE_TIMINGS, null, null, null, list));
		/* Comment(s) for KeyValuePair #6 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Percentiles to calculate for timing & histogram stats"));
		keyValuePairList.add(new KeyValuePair(6, KV_PERCENTILES, null, null, null, list));
		/* Comment(s) for KeyValuePair #7 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## separator to use between elements of a statsd metric"));
		keyValuePairList.add(new KeyValuePair(7, KV_METRIC_SEPARATOR, null, null, null, list));
		/* Comment(s) for KeyValuePair #8 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Parses tags in the datadog statsd format"));
		list.add(new Comment(3, "## http://docs.datadoghq.com/guides/dogstatsd/"));
		keyValuePairList.add(new KeyValuePair(8, KV_PARSE_DATA_DOG_TAGS, null, null, null, list));
		/* Comment(s) for KeyValuePair #9 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Statsd data translation templates, more info can be read here:"));
		list.add(new Comment(3, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_INPUT.md#graphite"));
		// Only this entry passes "# " as the fourth argument, where every other entry here passes
		// null.
		keyValuePairList.add(new KeyValuePair(9, KV_TEMPLATES, null, "# ", null, list));
		/* Comment(s) for KeyValuePair #10 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Number of UDP messages allowed to queue up, once filled,"));
		list.add(new Comment(3, "## the statsd server will start dropping packets"));
		keyValuePairList.add(new KeyValuePair(10, KV_ALLOWED_PENDING_MESSAGES, null, null, null, list));
		/* Comment(s) for KeyValuePair #11 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Number of timing/histogram values to track per-measurement in the"));
		list.add(new Comment(3, "## calculation of percentiles. Raising this limit increases the accuracy"));
		list.add(new Comment(4, "## of percentiles but also increases the memory usage and cpu time."));
		keyValuePairList.add(new KeyValuePair(11, KV_PERCENTILE_LIMIT, null, null, null, list));
	}

	@Override
	public String toString() {
		// Joins the entries with ", " and wraps them in brackets; for two entries A and B the tail
		// reads "keyValuePairList=[A, B] }", and an empty list gives "[]".
		StringBuffer ret = new StringBuffer();

		ret.append("ServiceInputsStatsd { ");
		// getIndex() must be non-null here, since intValue() is called on it directly.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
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
