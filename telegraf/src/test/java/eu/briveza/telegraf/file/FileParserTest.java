/*
 * Tests FileParser by writing a small Telegraf-style config into a per-test temporary directory,
 * parsing it, and checking the resulting Document. Each test looks up sections by simple name and
 * per-name index, which starts at 1 and counts commented-out sections too. The tests cover the
 * key/value pairs and their pre and post comments, and how edits, duplication and deletion change
 * the document. Further tests write the document back with FileWriter, read it again, and compare
 * FileViewer's console output with the writer's line format.
 */
package eu.briveza.telegraf.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.briveza.telegraf.components.document.KeyValuePair;
import eu.briveza.telegraf.components.document.Plugin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileParserTest {

	/**
	 * Holds four sections: agent, one output, an active ping and a fully commented-out ping; the
	 * final empty string makes the text end with a newline.
	 */
	static final String CONFIG = String.join("\n",
			"[agent]",
			"  interval = \"10s\"",
			"",
			"[[outputs.file]]",
			"  files = [\"stdout\"]",
			"",
			"[[inputs.ping]]",
			"  urls = [\"example.org\"] # required",
			"  count = 1",
			"  # timeout = 1.0",
			"",
			"# [[inputs.ping]]",
			"#   urls = [\"example.com\"] # required",
			"#   count = 4",
			"");

	@TempDir
	Path dir;

	/**
	 * Every call writes the same telegraf.conf in the temp directory, so a later call replaces the
	 * earlier text.
	 */
	FileParser parse(String text) throws Exception {
		Path file = dir.resolve("telegraf.conf");
		Files.writeString(file, text);
		return new FileParser(file.toString());
	}

	/**
	 * For example, ("inputs.ping", 2) finds the commented-out ping section; orElseThrow fails the
	 * test when no section matches.
	 */
	static Plugin section(FileParser parser, String name, int index) {
		return parser.getDocument().getPluginList().stream()
				.filter(p -> p.getName().getSimpleName().equals(name) && p.getIndex() == index)
				.findFirst().orElseThrow();
	}

	static KeyValuePair pair(Plugin plugin, String key) {
		return plugin.getKeyValuePairList().stream().filter(kv -> kv.getKey().equals(key)).findFirst().orElseThrow();
	}

	@Test
	void readsEverySectionWithItsValuesAndComments() throws Exception {
		FileParser parser = parse(CONFIG);

		// The commented-out ping section is counted as a section, which gives four rather than
		// three.
		assertEquals(4, parser.getDocument().getPluginList().size());
		assertEquals("\"10s\"", pair(section(parser, "agent", 1), "interval").getValue());
		Plugin first = section(parser, "inputs.ping", 1);
		assertEquals("[\"example.org\"]", pair(first, "urls").getValue());
		assertEquals("# required", pair(first, "urls").getPostComment());
		// A commented key inside an active section is still kept as a pair, marked by the "# "
		// pre-comment.
		assertEquals("# ", pair(first, "timeout").getPreComment());
		Plugin second = section(parser, "inputs.ping", 2);
		assertEquals("# ", second.getName().getPreComment());
		assertEquals("4", pair(second, "count").getValue());
		// Inside a commented-out section only the header carries the "# " mark; its keys are
		// expected to have none.
		assertNull(pair(second, "count").getPreComment());
	}

	@Test
	void changesValuesListsAndCommentsOfTheChosenSection() throws Exception {
		FileParser parser = parse(CONFIG);

		// Calls without an index act on the first ping section, as the asserts on first below
		// show.
		parser.changePropertyValue("inputs.ping", 2, "count", "7");
		parser.changePropertyValues("inputs.ping", "urls", Arrays.asList("\"a\"", "\"b\""));
		parser.changePropertyComment("inputs.ping", "timeout", false);
		// The asserts expect keys containing "u" (urls, count) to be commented, while
		// ping_interval, which is not in CONFIG and has no "u", stays uncommented.
		parser.changePropertiesComment("inputs.ping", 2, "u", true);
		parser.changePluginComment("inputs.ping", 2, false);

		Plugin first = section(parser, "inputs.ping", 1);
		Plugin second = section(parser, "inputs.ping", 2);
		assertEquals("1", pair(first, "count").getValue());
		assertEquals("7", pair(second, "count").getValue());
		// List values are joined with a comma and a space inside brackets.
		assertEquals("[\"a\", \"b\"]", pair(first, "urls").getValue());
		assertNull(pair(first, "timeout").getPreComment());
		assertEquals("# ", pair(second, "urls").getPreComment());
		assertEquals("# ", pair(second, "count").getPreComment());
		assertNull(pair(second, "ping_interval").getPreComment());
		assertNull(second.getName().getPreComment());
	}

	@Test
	void duplicatesDeletesAndCountsSections() throws Exception {
		FileParser parser = parse(CONFIG);

		parser.duplicatePlugin("inputs.ping");
		assertEquals(3, parser.countPluginsByName("inputs.ping"));
		// The copy is taken before the edits; the asserts show that edits through the parser reach
		// this object and leave the original untouched.
		Plugin copy = section(parser, "inputs.ping", 3);
		parser.changePropertyValue("inputs.ping", 3, "count", "9");
		parser.changePluginComment("inputs.ping", 3, true);
		Plugin original = section(parser, "inputs.ping", 1);
		assertEquals("1", pair(original, "count").getValue());
		assertNull(original.getName().getPreComment());
		assertEquals("# ", copy.getName().getPreComment());

		// Removing the first ping renumbers the rest, so the old section 2 (count 4) becomes 1 and
		// the copy (count 9) becomes 2.
		parser.deletePlugin("inputs.ping");
		assertEquals(2, parser.countPluginsByName("inputs.ping"));
		assertEquals("4", pair(section(parser, "inputs.ping", 1), "count").getValue());
		assertEquals("9", pair(section(parser, "inputs.ping", 2), "count").getValue());
		assertEquals(1, parser.countPluginsByName("agent"));
	}

	@Test
	void writesTheDocumentAndReadsItBack() throws Exception {
		FileParser parser = parse(CONFIG);
		parser.changePropertyValue("inputs.ping", 2, "count", "5");
		// The file is created in the working directory and deleted in finally, even when an assert
		// fails.
		Path relative = Files.createTempFile(Path.of(""), "telegraf", ".conf");
		try {
			FileWriter.writeFile(relative.toString(), false, parser.getDocument());
			FileParser reread = new FileParser(relative.toString(), false);

			assertEquals(4, reread.getDocument().getPluginList().size());
			assertEquals("[\"example.org\"]", pair(section(reread, "inputs.ping", 1), "urls").getValue());
			assertEquals("5", pair(section(reread, "inputs.ping", 2), "count").getValue());
			assertEquals("# ", section(reread, "inputs.ping", 2).getName().getPreComment());
			List<String> lines = Files.readAllLines(relative);
			assertTrue(lines.indexOf("[[outputs.file]]") < lines.indexOf("[[inputs.ping]]"));
			// A commented-out section must be written back with its header mark.
			assertTrue(lines.contains("# [[inputs.ping]]"));
		} finally {
			Files.delete(relative);
		}
	}

	@Test
	void mainTestEditsLeaveTheExpectedPingSections() throws Exception {
		FileParser parser = parse(CONFIG);

		parser.duplicatePlugin("inputs.ping");
		parser.duplicatePlugin("inputs.ping");
		parser.changePropertyValue("inputs.ping", "count", "3");
		parser.changePropertyValue("inputs.ping", 2, "timeout", "1.5");
		parser.changePropertyValues("inputs.ping", 3, "urls", Arrays.asList("www.google.com", "www.google.es"));
		// Trace: after two duplicates the sections are 1, 2, 3 and 4, where 3 and 4 copy section 1
		// with count 1. Count 3 goes on 1, timeout on 2 and the urls on 3. Deleting 1 leaves [2,
		// 3, 4], and deleting index 2 then removes 3, leaving the old 2 and the untouched copy 4.
		parser.deletePlugin("inputs.ping");
		parser.deletePlugin("inputs.ping", 2);
		Path file = dir.resolve("telegraf.conf");
		FileWriter.writeFile(file.toString(), parser.getDocument());

		FileParser reread = new FileParser(file.toString());
		assertEquals(2, reread.countPluginsByName("inputs.ping"));
		assertEquals("1.5", pair(section(reread, "inputs.ping", 1), "timeout").getValue());
		assertEquals("[\"example.org\"]", pair(section(reread, "inputs.ping", 2), "urls").getValue());
		assertEquals("1", pair(section(reread, "inputs.ping", 2), "count").getValue());
	}

	@Test
	void viewerPrintsTheDocumentAsAConfigFile() throws Exception {
		FileParser parser = parse(CONFIG);
		// System.out is restored in finally so later tests print normally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			FileViewer.viewDocumentConsole(parser.getDocument());
		} finally {
			System.setOut(out);
		}
		// With a limit of -1 the split keeps the empty string after the last line break; dropping
		// it leaves exactly the printed lines.
		assertEquals(FileWriter.convertDocumentToFileFormat(parser.getDocument()),
				Arrays.asList(printed.toString().split("\\R", -1)).subList(0, printed.toString().split("\\R", -1).length - 1));
	}
}
