/*
 * Builds the default sysstat input entry: the default constructor passes the fixed definition line
 * and names to Input, then initComponent appends twenty-one KeyValuePair entries to the inherited
 * keyValuePairList with indexes 1 to 21 in insertion order. The first four are top-level keys,
 * each with its own block of help lines. The next sixteen are tied to the options table header and
 * the last to the sda device-tag header. The second constructor takes a ready list instead and
 * skips those defaults, and toString renders index, definition, name and every entry.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Components.Inputs.Input object for the Sysstat metrics collector agent configuration.
 */
public final class InputsSysStat extends Input implements Serializable {

	private static final long serialVersionUID = -954261244699652393L;

	//	Definition
	private static final String DEFINITION_TEXT = "# Sysstat metrics collector";

	//	Name
	private static final String SIMPLE_NAME = "inputs.sysstat";
	private static final String FULL_NAME = "[[inputs.sysstat]]";

	//	KVPs
	private static final String KV_SADC_PATH = "sadc_path";
	/**
	 * Each KV_ constant below is used only as an entry key in initComponent; the dashed ones are
	 * sadf option names rather than plugin settings.
	 */
	private static final String KV_SADF_PATH = "sadf_path";
	private static final String KV_ACTIVITIES = "activities";
	private static final String KV_GROUP = "group";
	private static final String KV_C = "-C";
	private static final String KV_B_UPPER = "-B";
	private static final String KV_B_LOWER = "-b";
	private static final String KV_D = "-d";
	/**
	 * The double quotes are part of the key text because the option contains a space, which a bare
	 * TOML key cannot hold; the same applies to KV_P_ALL and KV_I_ALL.
	 */
	private static final String KV_N_ALL = "\"-n ALL\"";
	private static final String KV_P_ALL = "\"-P ALL\"";
	private static final String KV_Q = "-q";
	private static final String KV_R_UPPER = "-R";
	private static final String KV_R_LOWER = "-r";
	private static final String KV_S = "-S";
	private static final String KV_U = "-u";
	private static final String KV_V = "-v";
	private static final String KV_W_UPPER = "-W";
	private static final String KV_W_LOWER = "-w";
	private static final String KV_H = "-H";
	private static final String KV_I_ALL = "\"-I ALL\"";
	private static final String KV_VG = "vg";

	//	Tables
	private static final String ST_OPTIONS = "[inputs.sysstat.options]";
	/**
	 * Double brackets make this an array-of-tables header in TOML, while ST_OPTIONS uses single
	 * brackets for a plain table.
	 */
	private static final String ST_SDA = "[[inputs.sysstat.device_tags.sda]]";

	/**
	 * Creates a new instance of {@link InputsSysStat) with pre-defined values.
	 * This is the default constructor of the class.
	 * 
	 */
	public InputsSysStat() {
		// initComponent runs after super returns and appends to keyValuePairList, so the list must
		// already exist by then; calling initComponent twice would append a second set of the
		// twenty-one defaults.
		super(DEFINITION_TEXT,SIMPLE_NAME,FULL_NAME,null);

		//	Set the default KVP list
		initComponent();
	}

	/**
	 * Creates a new instance of {@link InputsSysStat} with the given values.
	 * 
	 * @param definitionText Input agent definition text.
	 * @param simpleName Full name without the delimiters.
	 * @param fullName Full name with its delimiters.
	 * @param keyValuePairList {@link List} of {@link KeyValuePair} objects for that instance.
	 */
	public InputsSysStat(final String definitionText, //NOSONAR
			final String simpleName, final String fullName, 
			final String namePreComment, final List<KeyValuePair> keyValuePairList) {

		// No initComponent call here, so none of the defaults are added; the caller's list is
		// stored by reference, not copied, and later changes to it show up in this instance.
		super(definitionText,simpleName,fullName,namePreComment);

		//	Set the given KVP list
		this.keyValuePairList = keyValuePairList;
	}

	/* (non-Javadoc)
	 * @see eu.briveza.telegraf.components.inputs.Input#initComponent()
	 */
	@Override
	public void initComponent() {

		List<Comment> commentList = new ArrayList<Comment>();
		List<Comment> subCommentList = new ArrayList<Comment>();
		// Reused for each entry only to hold the one being added; each value is appended right
		// away, so reassigning it does not affect earlier entries.
		KeyValuePair keyValPair = null;

		//	Configurations
		//	--------------
		commentList.add(new Comment(1,"## Path to the sadc command."));
		commentList.add(new Comment(2,"#"));
		commentList.add(new Comment(3,"## Common Defaults:"));
		commentList.add(new Comment(4,"##   Debian/Ubuntu: /usr/lib/sysstat/sadc"));
		commentList.add(new Comment(5,"##   Arch:          /usr/lib/sa/sadc"));
		commentList.add(new Comment(6,"##   RHEL/CentOS:   /usr/lib64/sa/sadc"));
		// Unlike the next three entries, this one passes null in the fourth argument where they
		// pass "# ".
		keyValPair = new KeyValuePair(1,KV_SADC_PATH,null,null,null,commentList);
		keyValuePairList.add( keyValPair );

		// A fresh list is built for each entry so the earlier KeyValuePair does not hold the list
		// that the next help lines are added to.
		commentList = new ArrayList<Comment>();
		commentList.add(new Comment(1,"#"));
		commentList.add(new Comment(2,"#"));
		commentList.add(new Comment(3,"## Path to the sadf command, if it is not in PATH"));
		keyValPair = new KeyValuePair(2,KV_SADF_PATH,null,"# ",null,commentList);
		keyValuePairList.add( keyValPair );

		commentList = new ArrayList<Comment>();
		commentList.add(new Comment(1,"#"));
		commentList.add(new Comment(2,"#"));
		commentList.add(new Comment(3,"## Activities is a list of activities, that are passed as argument to the"));
		commentList.add(new Comment(4,"## sadc collector utility (e.g: DISK, SNMP etc...)"));
		commentList.add(new Comment(5,"## The more activities that are added, the more data is collected."));
		keyValPair = new KeyValuePair(3,KV_ACTIVITIES,null,"# ",null,commentList);
		keyValuePairList.add( keyValPair );

		commentList = new ArrayList<Comment>();
		commentList.add(new Comment(1,"#"));
		commentList.add(new Comment(2,"#"));
		commentList.add(new Comment(3,"## Group metrics to measurements."));
		commentList.add(new Comment(4,"##"));
		commentList.add(new Comment(5,"## If group is false each metric will be prefixed with a description"));
		commentList.add(new Comment(6,"## and represents itself a measurement."));
		commentList.add(new Comment(7,"##"));
		commentList.add(new Comment(8,"## If Group is true, corresponding metrics are grouped to a single measurement."));
		keyValPair = new KeyValuePair(4,KV_GROUP,null,"# ",null,commentList);
		keyValuePairList.add( keyValPair );

		// These help lines go to the -C entry through the ninth constructor argument, not the
		// sixth, because -C is the first key under the options table.
		subCommentList.add(new Comment(1,"#"));
		subCommentList.add(new Comment(2,"#"));
		subCommentList.add(new Comment(3,"## Options for the sadf command. The values on the left represent the sadf"));
		subCommentList.add(new Comment(4,"## options and the values on the right their description (wich are used for"));
		subCommentList.add(new Comment(5,"## grouping and prefixing metrics)."));
		subCommentList.add(new Comment(6,"##"));
		subCommentList.add(new Comment(7,"## Run 'sar -h' or 'man sar' to find out the supported options for your"));
		subCommentList.add(new Comment(8,"## sysstat version."));
		// The header string is passed twice, in the seventh and eighth arguments; every options
		// entry from index 5 to 20 uses the same pair.
		keyValPair = new KeyValuePair(5,KV_C,null,null,null,null,ST_OPTIONS,ST_OPTIONS,subCommentList,null);
		keyValuePairList.add( keyValPair );

		// Entries 6 to 18 pass null for both help lists and the last argument, so they differ from
		// each other only in index and key.
		keyValPair = new KeyValuePair(6,KV_B_UPPER,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(7,KV_B_LOWER,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(8,KV_D,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(9,KV_N_ALL,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(10,KV_P_ALL,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(11,KV_Q,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(12,KV_R_UPPER,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(13,KV_R_LOWER,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(14,KV_S,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(15,KV_U,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(16,KV_V,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(17,KV_W_UPPER,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(18,KV_W_LOWER,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,null);
		keyValuePairList.add( keyValPair );

		// This entry and the next two pass "# " as the last argument, where entries 5 to 18 pass
		// null.
		keyValPair = new KeyValuePair(19,KV_H,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,"# ");
		keyValuePairList.add( keyValPair );

		keyValPair = new KeyValuePair(20,KV_I_ALL,null,null,null,null,ST_OPTIONS,ST_OPTIONS,null,"# ");
		keyValuePairList.add( keyValPair );

		// A new list is made here instead of adding to the one handed to the -C entry, so the
		// device-tag help lines stay separate from the options help lines.
		subCommentList = new ArrayList<Comment>();
		subCommentList.add(new Comment(1,"#"));
		subCommentList.add(new Comment(2,"#"));
		subCommentList.add(new Comment(3,"## Device tags can be used to add additional tags for devices."));
		subCommentList.add(new Comment(4,"## For example the configuration below adds a tag vg with value rootvg for"));
		subCommentList.add(new Comment(5,"## all metrics with sda devices."));
		// The only entry under ST_SDA, and the last at index 21; it carries both the device-tag
		// help lines and the "# " last argument.
		keyValPair = new KeyValuePair(21,KV_VG,null,null,null,null,ST_SDA,ST_SDA,subCommentList,"# ");
		keyValuePairList.add( keyValPair );
	}

	/**
	 * Creates a textual representation of the {@link InputsSysStat} object instance.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsSysStat { ");
		// getIndex() is unboxed with intValue(), so the index must be set before toString is
		// called.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		// Puts ", " before every entry except the first, so two entries a and b render as "[a, b]"
		// and an empty list renders as "[]".
		for (int i = 0; i < len; i++ ) {
			if ( i > 0 ) {
				ret.append(", ");
			}
			// Each entry is appended through its own toString, so the text of every KeyValuePair
			// is nested inside this one.
			ret.append( list.get(i) );
		}
		ret.append("]");
		ret.append(" }");
		return ret.toString();
	}
}
