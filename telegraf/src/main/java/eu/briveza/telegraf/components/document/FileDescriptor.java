/*
 * Supplies fixed banner lines as static string arrays: one written-out header and five group
 * banners, each built by banner as a rule, a title framed by '#', another rule and an empty line.
 */
package eu.briveza.telegraf.components.document;

/**
 * The banner lines written at the top of a telegraf configuration and before each group of plugins.
 */
public final class FileDescriptor {

	/**
	 * A compile-time constant, so banner can read it while the arrays below are being initialised.
	 */
	private static final String RULE = "###############################################################################";

	public static final String[] FILE_DESCRIPTOR_HEADER = {
		"# Telegraf configuration",
		"#",
		"# Telegraf collects metrics through its input plugins and sends them",
		"# through its output plugins; each plugin is one section below.",
		"#",
		"# A plugin is enabled by removing the leading comment mark from its header",
		"# and from the settings it needs. Values may use environment variables,",
		"# written as $VARIABLE (quoted where the value is a string).",
		"#",
		"# Written by the telegraf configuration editor."
	};

	public static final String[] FILE_DESCRIPTOR_OUTPUT_PLUGINS = banner("OUTPUT PLUGINS");

	public static final String[] FILE_DESCRIPTOR_PROCESSOR_PLUGINS = banner("PROCESSOR PLUGINS");

	public static final String[] FILE_DESCRIPTOR_AGGREGATOR_PLUGINS = banner("AGGREGATOR PLUGINS");

	public static final String[] FILE_DESCRIPTOR_INPUT_PLUGINS = banner("INPUT PLUGINS");

	public static final String[] FILE_DESCRIPTOR_SERVICE_INPUT_PLUGINS = banner("SERVICE INPUT PLUGINS");

	private FileDescriptor() {
	}

	private static String[] banner(String title) {
		// Left padding is (rule length - 2 - title length) / 2. With a 79-character rule and
		// OUTPUT PLUGINS (14 characters) that is 31 spaces, which gives a 46-character line.
		String line = "#" + " ".repeat((RULE.length() - 2 - title.length()) / 2) + title;
		// The right padding fills the line to one short of the rule, and the closing '#' makes it
		// exactly as long as RULE, so any odd space goes to the right (32 here). A title longer
		// than RULE.length() - 2 makes the padding negative, and repeat then throws
		// IllegalArgumentException.
		return new String[] { RULE, line + " ".repeat(RULE.length() - 1 - line.length()) + "#", RULE, "" };
	}

}
