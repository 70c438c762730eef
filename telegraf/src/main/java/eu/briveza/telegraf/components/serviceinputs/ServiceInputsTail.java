/*
 * Describes the tail service input, which streams a log file, as four ordered key/value entries:
 * files, from_beginning, pipe and data_format, each with its comment lines and no value set. The
 * no-argument constructor builds those defaults through initComponent, while the five-argument one
 * installs a caller-supplied list instead. toString renders the index, definition, name and all
 * entries on one line.
 */
package eu.briveza.telegraf.components.serviceinputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ServiceInputsTail extends ServiceInput implements Serializable {

	private static final long serialVersionUID = 5990867612637736496L;

	private static final String DEFINITION_TEXT = "# Stream a log file, like the tail -f command";
	private static final String SIMPLE_NAME = "inputs.tail";
	private static final String FULL_NAME = "[[inputs.tail]]";

	/**
	 * Keys of the four entries, used in index order 1 to 4 by initComponent.
	 */
	private static final String KV_FILES = "files";
	private static final String KV_FROM_BEGINNING = "from_beginning";
	private static final String KV_PIPE = "pipe";
	private static final String KV_DATA_FORMAT = "data_format";

	public ServiceInputsTail() {
		super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
		initComponent();
	}

	/**
	 * Stores the given list by reference in place of the inherited one and skips initComponent, so
	 * the result holds exactly the caller's entries.
	 */
	public ServiceInputsTail(String definitionText, String simpleName, String fullName, String namePreComment,
			List<KeyValuePair> keyValuePairList) {
		super(definitionText, simpleName, fullName, namePreComment);
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Comment positions run from 1 within each list; entry 1 has nine comments, including bare
	 * "##" lines, and entry 4 opens with an empty-text one.
	 */
	@Override
	public void initComponent() {
		List<Comment> list;

		/* Comment(s) for KeyValuePair #1 */
		list = new ArrayList<>();
		list.add(new Comment(1, "## files to tail."));
		list.add(new Comment(2, "## These accept standard unix glob matching rules, but with the addition of"));
		// The escaped quotes keep the glob examples in double quotes inside the Java string
		// literal.
		list.add(new Comment(3, "## ** as a \"super asterisk\". ie:"));
		list.add(new Comment(4, "##   \"/var/log/**.log\"  -> recursively find all .log files in /var/log"));
		list.add(new Comment(5, "##   \"/var/log/*/*.log\" -> find all .log files with a parent dir in /var/log"));
		list.add(new Comment(6, "##   \"/var/log/apache.log\" -> just tail the apache log file"));
		list.add(new Comment(7, "##"));
		list.add(new Comment(8, "## See https://github.com/gobwas/glob for more examples"));
		list.add(new Comment(9, "##"));
		keyValuePairList.add(new KeyValuePair(1, KV_FILES, null, null, null, list));
		/* KeyValuePair #2 */
		list = new ArrayList<>();
		list.add(new Comment(1, "## Read file from beginning."));
		keyValuePairList.add(new KeyValuePair(2, KV_FROM_BEGINNING, null, null, null, list));
		/* KeyValuePair #3 */
		list = new ArrayList<>();
		list.add(new Comment(1, "## Whether file is a named pipe"));
		keyValuePairList.add(new KeyValuePair(3, KV_PIPE, null, null, null, list));
		/* Comment(s) for KeyValuePair #4 */
		list = new ArrayList<>();
		list.add(new Comment(1, ""));
		list.add(new Comment(2, "## Data format to consume."));
		list.add(new Comment(3, "## Each data format has its own unique set of configuration options, read"));
		list.add(new Comment(4, "## more about them here:"));
		list.add(new Comment(5,
				"## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_INPUT.md"));
		keyValuePairList.add(new KeyValuePair(4, KV_DATA_FORMAT, null, null, null, list));
	}

	@Override
	public String toString() {
		// Entries are separated by ", " only from the second one on, so one entry gives "[A]" and
		// none gives "[]".
		StringBuffer ret = new StringBuffer();

		ret.append("ServiceInputsTail { ");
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
