/*
 * Builds the [agent] section model. The no-argument constructor passes the heading texts to the
 * superclass, then initComponent appends thirteen keys, from interval to omit_hostname, each
 * paired with its own list of comment lines. The five-argument constructor instead adopts a
 * caller-supplied pair list and leaves it as given. toString walks the same inherited
 * keyValuePairList to produce a one-line debug view. Both paths share that one inherited list, so
 * initComponent and any later changes all act on it.
 */
package eu.briveza.telegraf.components.global;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Final, so the initComponent call in the constructor cannot reach a subclass override.
 */
public final class GlobalAgent extends Global implements Serializable { // [agent]

	private static final long serialVersionUID = 8161899016538153585L;

	/**
	 * Heading texts passed to the superclass by the no-argument constructor; the five-argument
	 * constructor ignores them and takes the caller's strings instead.
	 */
	private static final String DEFINITION_TEXT = "# Configuration for telegraf agent";

	private static final String SIMPLE_NAME = "agent";

	private static final String FULL_NAME = "[agent]";

	/**
	 * Key names used by initComponent, one per pair; renaming a constant changes the key text for
	 * that pair, not its index, which is passed separately.
	 */
	private static final String KV_INTERVAL = "interval";

	private static final String KV_ROUND_INTERVAL = "round_interval";

	private static final String KV_METRIC_BATCH_SIZE = "metric_batch_size";

	private static final String KV_METRIC_BUFFER_LIMIT = "metric_buffer_limit";

	private static final String KV_COLLECTION_JITTER = "collection_jitter";

	private static final String KV_FLUSH_INTERVAL = "flush_interval";

	private static final String KV_FLUSH_JITTER = "flush_jitter";

	private static final String KV_PRECISION = "precision";

	private static final String KV_DEBUG = "debug";

	private static final String KV_QUIET = "quiet";

	private static final String KV_LOGFILE = "logfile";

	private static final String KV_HOSTNAME = "hostname";

	private static final String KV_OMIT_HOSTNAME = "omit_hostname";

	/**
	 * Default section: the superclass gets the constants and a null namePreComment, and
	 * initComponent runs only after that call returns, appending to whatever keyValuePairList the
	 * superclass constructor left; if that list were null the first add would throw
	 * NullPointerException.
	 */
	public GlobalAgent() {

		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);

		initComponent();

	}

	/**
	 * initComponent is not called here, so the result has exactly the pairs in the given list and
	 * no defaults.
	 */
	public GlobalAgent (
			String definitionText,
			String simpleName,
			String fullName,
			String namePreComment,
			List<KeyValuePair> keyValuePairList) {

		super(definitionText, simpleName, fullName, namePreComment);

		// The caller's list replaces the inherited one without copying, so later edits through
		// either reference affect both.
		this.keyValuePairList = keyValuePairList;

	}

	/**
	 * Appends thirteen pairs with indexes 1 to 13 in file order; comment numbers restart at 1
	 * inside each list. Nothing checks for existing entries, so a second call on the same object
	 * adds a second set of all thirteen keys.
	 */
	@Override
	public void initComponent() {

		// Each key gets a fresh comment list; the variable is reassigned to a new ArrayList rather
		// than cleared, so lists already handed to earlier pairs are left untouched.
		List<Comment> list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Default data collection interval for all inputs"));

		this.keyValuePairList.add(new KeyValuePair (1, KV_INTERVAL, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Rounds collection interval to 'interval'"));
		list.add(new Comment (2, "## ie, if interval=\"10s\" then always collect on :00, :10, :20, etc."));

		this.keyValuePairList.add(new KeyValuePair (2, KV_ROUND_INTERVAL, null, null, null, list));

		list = new ArrayList<Comment>();

		// Several lists open with an empty-text Comment numbered 1, which shifts the real text
		// lines to numbers 2 and up; metric_batch_size has four entries, numbered 1 to 4.
		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## Telegraf will send metrics to outputs in batches of at most"));
		list.add(new Comment (3, "## metric_batch_size metrics."));
		list.add(new Comment (4, "## This controls the size of writes that Telegraf sends to output plugins."));

		this.keyValuePairList.add(new KeyValuePair (3, KV_METRIC_BATCH_SIZE, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## For failed writes, telegraf will cache metric_buffer_limit metrics for each"));
		list.add(new Comment (3, "## output, and will flush this buffer on a successful write. Oldest metrics"));
		list.add(new Comment (4, "## are dropped first when this buffer fills."));
		list.add(new Comment (5, "## This buffer only fills when writes fail to output plugin(s)."));

		this.keyValuePairList.add(new KeyValuePair (4, KV_METRIC_BUFFER_LIMIT, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## Collection jitter is used to jitter the collection by a random amount."));
		list.add(new Comment (3, "## Each plugin will sleep for a random time within jitter before collecting."));
		list.add(new Comment (4, "## This can be used to avoid many plugins querying things like sysfs at the"));
		list.add(new Comment (5, "## same time, which can have a measurable effect on the system."));

		this.keyValuePairList.add(new KeyValuePair (5, KV_COLLECTION_JITTER, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## Default flushing interval for all outputs. You shouldn't set this below"));
		list.add(new Comment (3, "## interval. Maximum flush_interval will be flush_interval + flush_jitter"));

		this.keyValuePairList.add(new KeyValuePair (6, KV_FLUSH_INTERVAL, null, null, null, list));

		list = new ArrayList<Comment>();

		// Unlike flush_interval just before it, flush_jitter's list has no leading empty-text
		// entry, so its first text line is numbered 1.
		list.add(new Comment (1, "## Jitter the flush interval by a random amount. This is primarily to avoid"));
		list.add(new Comment (2, "## large write spikes for users running a large number of telegraf instances."));
		list.add(new Comment (3, "## ie, a jitter of 5s and interval 10s means flushes will happen every 10-15s"));

		this.keyValuePairList.add(new KeyValuePair (7, KV_FLUSH_JITTER, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## By default or when set to \"0s\", precision will be set to the same"));
		list.add(new Comment (3, "## timestamp order as the collection interval, with the maximum being 1s."));
		list.add(new Comment (4, "##   ie, when interval = \"10s\", precision will be \"1s\""));
		list.add(new Comment (5, "##       when interval = \"250ms\", precision will be \"1ms\""));
		list.add(new Comment (6, "## Precision will NOT be used for service inputs. It is up to each individual"));
		list.add(new Comment (7, "## service input to set the timestamp at the appropriate precision."));
		list.add(new Comment (8, "## Valid time units are \"ns\", \"us\" (or \"\ufffds\"), \"ms\", \"s\"."));

		// precision holds eight comment entries, the longest list here; a line added to it would
		// be numbered 9 to keep the sequence unbroken.
		this.keyValuePairList.add(new KeyValuePair (8, KV_PRECISION, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## Logging configuration:"));
		list.add(new Comment (3, "## Run telegraf with debug log messages."));

		this.keyValuePairList.add(new KeyValuePair (9, KV_DEBUG, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Run telegraf in quiet mode (error log messages only)."));

		this.keyValuePairList.add(new KeyValuePair (10, KV_QUIET, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## Specify the log file name. The empty string means to log to stderr."));

		this.keyValuePairList.add(new KeyValuePair (11, KV_LOGFILE, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, ""));
		list.add(new Comment (2, "## Override default hostname, if empty use os.Hostname()"));

		this.keyValuePairList.add(new KeyValuePair (12, KV_HOSTNAME, null, null, null, list));

		list = new ArrayList<Comment>();

		list.add(new Comment (1, "## If set to true, do no set the \"host\" tag in the telegraf agent."));

		// omit_hostname is the last pair, index 13; a key appended after it would take index 14.
		this.keyValuePairList.add(new KeyValuePair (13, KV_OMIT_HOSTNAME, null, null, null, list));

	}

	/**
	 * Debug text in the form GlobalAgent { index=..., definition=..., name=...,
	 * keyValuePairList=[a, b] }; getIndex() must be non-null, since intValue() is called on it
	 * directly.
	 */
	@Override
	public String toString() {

		StringBuffer ret = new StringBuffer();

		ret.append("GlobalAgent { ");
		ret.append("index=").append(String.valueOf(this.getIndex().intValue()));
		ret.append(", definition=").append(this.getDefinition());
		ret.append(", name=").append(this.getName());
		ret.append(", keyValuePairList=[");

		List<KeyValuePair> list = this.getKeyValuePairList();

		int len = list.size();

		for (int i = 0; i < len; i++) {

			// A separator goes before every element except the first, so two pairs a and b give
			// "a, b" and an empty list gives "[]".
			if (i > 0) {
				ret.append(", ");
			}

			// append(Object) uses each pair's toString and writes "null" for a null element.
			ret.append(list.get(i));

		}

		ret.append("]");
		ret.append(" }");

		return ret.toString();

	}

}
