/*
 * Tests FileReader.readFile on short config snippets. The cases cover section boundaries, values
 * that must not leak from one section into another, headers placed right after a key, and
 * commented-out sections whose leading mark is taken off. They also check that keys are read only
 * from their own lines, and that every plugin class in the reader's map keeps the pairs it is
 * built with.
 */
package eu.briveza.telegraf.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import eu.briveza.telegraf.components.document.Document;
import eu.briveza.telegraf.components.document.KeyValuePair;
import eu.briveza.telegraf.components.document.Plugin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileReaderTest {

	@TempDir
	Path dir;

	/**
	 * Joins the lines with a trailing newline so the last line is complete, then reads with the
	 * flag set to true.
	 */
	Document read(String... lines) throws Exception {
		Path file = dir.resolve("telegraf.conf");
		Files.writeString(file, String.join("\n", lines) + "\n");
		return new FileReader().readFile(file.toString(), true);
	}

	static KeyValuePair pair(Plugin plugin, String key) {
		return plugin.getKeyValuePairList().stream().filter(kv -> kv.getKey().equals(key)).findFirst().orElseThrow();
	}

	static String value(Plugin plugin, String key) {
		return pair(plugin, key).getValue();
	}

	@Test
	void keysMissingFromTheirSectionAreNotTakenFromALaterOne() throws Exception {
		Document document = read(
				"[[inputs.ping]]",
				"  urls = [\"example.org\"]",
				"",
				"# [[inputs.cpu]]",
				"#   percpu = true",
				"",
				"[[inputs.ping]]",
				"  urls = [\"example.com\"]",
				"  count = 4");

		assertEquals("inputs.ping inputs.cpu inputs.ping", document.getPluginList().stream()
				.map(p -> p.getName().getSimpleName()).collect(Collectors.joining(" ")));
		Plugin first = document.getPluginList().get(0);
		assertEquals("[\"example.org\"]", value(first, "urls"));
		// The first section is expected to list count with no value, rather than the 4 of the
		// later ping section.
		assertNull(value(first, "count"));
		assertEquals("true", value(document.getPluginList().get(1), "percpu"));
		assertEquals("4", value(document.getPluginList().get(2), "count"));
	}

	@Test
	void aHeaderRightAfterASectionsLastKeyIsRead() throws Exception {
		Document document = read(
				"[[inputs.cpu]]",
				"  percpu = true",
				"  totalcpu = true",
				"[[inputs.mem]]",
				"[[inputs.ping]]",
				"  urls = [\"example.org\"]");

		assertEquals("inputs.cpu inputs.mem inputs.ping", document.getPluginList().stream()
				.map(p -> p.getName().getSimpleName()).collect(Collectors.joining(" ")));
		// A header directly after a key ends that section, and inputs.mem, which has no keys,
		// still counts as a section.
		assertEquals("true", value(document.getPluginList().get(0), "totalcpu"));
		assertEquals("[\"example.org\"]", value(document.getPluginList().get(2), "urls"));
	}

	@Test
	void aSectionWithoutItsSubtableReads() throws Exception {
		Document document = read(
				"[[inputs.http_response]]",
				"  address = \"http://localhost\"",
				"",
				"[[inputs.ping]]",
				"  urls = [\"example.org\"]");

		assertEquals(2, document.getPluginList().size());
		Plugin http = document.getPluginList().get(0);
		assertEquals("\"http://localhost\"", value(http, "address"));
		// The Host pair is expected to be present with a null value even though the text never
		// gives it.
		assertNull(value(http, "Host"));
	}

	@Test
	void onlyACommentedSectionsOwnMarkIsTakenOffItsLines() throws Exception {
		Document document = read(
				"[[inputs.ping]]",
				"urls = [\"example.org\"]",
				"# count = 4",
				"",
				"# [[inputs.http_response]]",
				"#   # body = '''",
				"#   # {'fake':'data'}",
				"#   # '''");

		KeyValuePair count = document.getPluginList().get(0).getKeyValuePairList().get(1);
		// In an active section a "# " before a key is kept as that pair's pre-comment.
		assertEquals("# ", count.getPreComment());
		assertEquals("4", count.getValue());
		// Only the section's own leading mark is stripped, and the three body lines are expected
		// to come back as this single value.
		assertEquals("'''|@|{'fake':'data'}'''", value(document.getPluginList().get(1), "body"));
	}

	@Test
	void aKeyIsReadFromItsOwnLineNotFromAHelpLineAndKeepsAMarkWithoutASpace() throws Exception {
		Document document = read(
				"# [[inputs.docker]]",
				"#   ##   To use TCP, set endpoint = \"tcp://[ip]:[port]\"",
				"#   endpoint = \"unix:///var/run/docker.sock\"",
				"",
				"# [[inputs.cloudwatch]]",
				"#   #access_key = \"\"");

		// The help line that mentions "endpoint =" inside its text is not taken as the key; the
		// key's own later line is.
		assertEquals("\"unix:///var/run/docker.sock\"", value(document.getPluginList().get(0), "endpoint"));
		KeyValuePair accessKey = pair(document.getPluginList().get(1), "access_key");
		// A mark written without a space, as in "#access_key", is still recorded as "# ".
		assertEquals("# ", accessKey.getPreComment());
		assertEquals("\"\"", accessKey.getValue());
	}

	@Test
	void everyPluginKeepsTheKeyValuePairsItIsBuiltWith() throws Exception {
		List<KeyValuePair> pairs = List.of(new KeyValuePair(1, "urls", "[\"example.org\"]", null, null, null));
		// Each class name is loaded by reflection and built through its five-argument constructor;
		// passing the class name as the assertion message identifies which class failed.
		for (String className : new FileReader().getPluginMap().values()) {
			Plugin plugin = (Plugin) Class.forName(className)
					.getConstructor(String.class, String.class, String.class, String.class, List.class)
					.newInstance("# Ping given url(s)", "inputs.ping", "[[inputs.ping]]", null, pairs);
			assertEquals(pairs, plugin.getKeyValuePairList(), className);
		}
	}
}
