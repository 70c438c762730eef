package eu.briveza.telegraf.file;

import eu.briveza.telegraf.components.aggregator.Aggregator;
import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.Document;
import eu.briveza.telegraf.components.document.FileDescriptor;
import eu.briveza.telegraf.components.document.KeyValuePair;
import eu.briveza.telegraf.components.document.Plugin;
import eu.briveza.telegraf.components.global.Global;
import eu.briveza.telegraf.components.inputs.Input;
import eu.briveza.telegraf.components.outputs.Output;
import eu.briveza.telegraf.components.processor.Processor;
import eu.briveza.telegraf.components.serviceinputs.ServiceInput;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * File writer for converting a Telegraf data structure into a string list
 * and writing the string list to the filesystem, as a configuration file.
 *
 */
public final class FileWriter implements Serializable {

	private static final long serialVersionUID = 9089627246365086681L;
	
	/**
	 * Values starting with this marker span several lines: the key line ends with the marker, each
	 * data line follows, and the marker closes the block.
	 */
	private static final String MULTILINE_SEPARATOR = "'''";
	/**
	 * Regular expression for the literal "|@|" between data lines of a multiline value; the pipes
	 * are escaped because split takes a regex.
	 */
	private static final String MULTILINE_DATA_SEPARATOR = "\\|@\\|";
	
	/**
	 * Translate a Plugin into the configuration file String List format
	 * 
	 * @param plugin The Plugin Object holding the plugin data
	 * @return The String List corresponding to the Plugin in the file configuration format
	 * @throws CloneNotSupportedException
	 */
	public static List<String> convertPluginToFileFormat(Plugin plugin) throws CloneNotSupportedException {

		List<String> result = new ArrayList<>();
		
		String currentSubtable = null;
		
		// Definition and name lines both take the plugin name's pre comment, so a commented-out
		// plugin has its header lines commented too.
		result.add(writeDefinition(plugin.getName().getPreComment(), plugin.getDefinition().getText()));
		
		result.add(writeName(plugin.getName().getPreComment(), plugin.getName().getFullName()));
		
		for (KeyValuePair kv : plugin.getKeyValuePairList()) {
		
			// The multiline branch calls setValue with the bare marker; doing that on kv instead
			// of this clone would change the pair stored in the plugin.
			KeyValuePair kvCloned = (KeyValuePair) kv.clone();
			
			if (kvCloned.getParentSubtableFullName() == null) {
			
				if (kvCloned.getCommentList() != null) {
	
					for (Comment comment : kvCloned.getCommentList()) {
						
						result.add(writeComment(plugin.getName().getPreComment(), "  ", comment.getText(), null, null));
					}
				}
				// Exactly one of this and the next branch runs per pair: plain and null values
				// here, values opening with the marker below.
				if (kvCloned.getValue() == null || !kvCloned.getValue().startsWith(MULTILINE_SEPARATOR)) {
					result.add(writeKeyValuePair(plugin.getName().getPreComment(), "  ", " ", kvCloned));
				}
				if (kvCloned.getValue() != null && kvCloned.getValue().startsWith(MULTILINE_SEPARATOR)) {
					// Data lines are read before setValue leaves only the opening marker after " =
					// ". Example: "'''a|@|b'''" gives key = ''' then a, b and a closing '''.
					String[] array = getMultilineArray(kvCloned.getValue());
					kvCloned.setValue(MULTILINE_SEPARATOR);
					result.add(writeKeyValuePair(plugin.getName().getPreComment(), "  ", "  ", kvCloned));
					if (array != null && array.length >= 1) {
						for (int i=0; i < array.length; i++) {
							// Blank segments, such as one before a leading separator, are dropped
							// rather than written as empty lines.
							if (array[i].trim().length() > 0) {
								result.add(writeSingleText(plugin.getName().getPreComment(), kvCloned.getPreComment(), "  ", array[i]));
							}
						}
					}
					// The closing marker carries the same plugin and pair pre comments, so a
					// commented-out block stays commented on every line.
					result.add(writeSingleText(plugin.getName().getPreComment(), kvCloned.getPreComment(), "  ", MULTILINE_SEPARATOR));
				}
				
			} else {
				
				// A header is written only when the parent subtable name differs from the last one
				// written, so pairs of one subtable must be consecutive or the header repeats.
				// currentSubtable starts as null for each plugin.
				if (currentSubtable == null || !currentSubtable.equals(kvCloned.getParentSubtableName())) {
					
					// This list must be non-null whenever a parent subtable is set; unlike
					// getCommentList it is not null-checked.
					if (!kvCloned.getParentSubtableCommentList().isEmpty()) {
						
						for (Comment comment : kvCloned.getParentSubtableCommentList()) {
							result.add(writeComment(plugin.getName().getPreComment(), "  ", comment.getText(), kvCloned.getParentSubtableFullName(), kvCloned.getPreComment()));
						}
					}
					
					result.add(writeSubtable(plugin.getName().getPreComment(), "  ", kvCloned.getParentSubtableFullName(), kvCloned.getParentSubtablePreComment()));
					
					currentSubtable = kvCloned.getParentSubtableName();
				}
				
				if (kvCloned.getCommentList() != null) {
	
					for (Comment comment : kvCloned.getCommentList()) {
						result.add(writeComment(plugin.getName().getPreComment(), "  ", comment.getText(), kvCloned.getParentSubtableFullName(), kvCloned.getPreComment()));
					}
				}
				if (kvCloned.getValue() == null || !kvCloned.getValue().startsWith(MULTILINE_SEPARATOR)) {
					result.add(writeKeyValuePair(plugin.getName().getPreComment(), "  ", "  ", kvCloned));
				}
				if (kvCloned.getValue() != null && kvCloned.getValue().startsWith(MULTILINE_SEPARATOR)) {
					String[] array = getMultilineArray(kvCloned.getValue());
					kvCloned.setValue(MULTILINE_SEPARATOR);
					result.add(writeKeyValuePair(plugin.getName().getPreComment(), "  ", "  ", kvCloned));
					if (array != null && array.length >= 1) {
						for (int i=0; i < array.length; i++) {
							if (array[i].trim().length() > 0) {
								result.add(writeSingleText(plugin.getName().getPreComment(), kvCloned.getPreComment(), "  ", array[i]));
							}
						}
					}
					// Inside a subtable the closing marker gets four spaces instead of the two
					// used for pairs outside subtables.
					result.add(writeSingleText(plugin.getName().getPreComment(), kvCloned.getPreComment(), "    ", MULTILINE_SEPARATOR));
				}
			}
		}
				
		return result;
	}
	
	/**
	 * Write a Document to a String List in the configuration file format. 
	 * 
	 * @param document The Document to be transformed
	 * @return The String List corresponding to the Document that should be written to the filesystem.
	 * @throws CloneNotSupportedException
	 */
	public static List<String> convertDocumentToFileFormat(Document document) throws CloneNotSupportedException {
		
		List<String> result = new ArrayList<>();
		
		// Fixed header, then two blank lines; every plugin below is also followed by two blank
		// lines.
		for (int i=0; i < FileDescriptor.FILE_DESCRIPTOR_HEADER.length; i++) {
			result.add(FileDescriptor.FILE_DESCRIPTOR_HEADER[i]);
		}
		result.add("");
		result.add("");
		
		List<Plugin> list = document.getPluginList();
		
		// Plugins are grouped by type in a fixed order (global, outputs, processors, aggregators,
		// inputs, service inputs) whatever the list order; list order holds within a group. A
		// plugin of none of these types is not written, and one matching several types is written
		// once per group.
		for (Plugin plugin : list) {
			if (plugin instanceof Global) {
				result.addAll(FileWriter.convertPluginToFileFormat(plugin));
				result.add("");
				result.add("");
			}
		}
		
		// Each group banner is written once, just before the first plugin of its type, and left
		// out when the type has none.
		boolean fileDescriptorOutputPluginsWritten = false;
		for (Plugin plugin : list) {
			if (plugin instanceof Output) {
				if (!fileDescriptorOutputPluginsWritten) {
					for (int i=0; i < FileDescriptor.FILE_DESCRIPTOR_OUTPUT_PLUGINS.length; i++) {
						result.add(FileDescriptor.FILE_DESCRIPTOR_OUTPUT_PLUGINS[i]);
					}
					fileDescriptorOutputPluginsWritten = true;
				}
				result.addAll(FileWriter.convertPluginToFileFormat(plugin));
				result.add("");
				result.add("");
			}
		}
		
		boolean fileDescriptorProcessorPluginsWritten = false;
		for (Plugin plugin : list) {
			if (plugin instanceof Processor) {
				if (!fileDescriptorProcessorPluginsWritten) {
					for (int i=0; i < FileDescriptor.FILE_DESCRIPTOR_PROCESSOR_PLUGINS.length; i++) {
						result.add(FileDescriptor.FILE_DESCRIPTOR_PROCESSOR_PLUGINS[i]);
					}
					fileDescriptorProcessorPluginsWritten = true;
				}
				result.addAll(FileWriter.convertPluginToFileFormat(plugin));
				result.add("");
				result.add("");
			}
		}
		
		boolean fileDescriptorAggregatorPluginsWritten = false;
		for (Plugin plugin : list) {
			if (plugin instanceof Aggregator) {
				if (!fileDescriptorAggregatorPluginsWritten) {
					for (int i=0; i < FileDescriptor.FILE_DESCRIPTOR_AGGREGATOR_PLUGINS.length; i++) {
						result.add(FileDescriptor.FILE_DESCRIPTOR_AGGREGATOR_PLUGINS[i]);
					}
					fileDescriptorAggregatorPluginsWritten = true;
				}
				result.addAll(FileWriter.convertPluginToFileFormat(plugin));
				result.add("");
				result.add("");
			}
		}
		
		boolean fileDescriptorInputPluginsWritten = false;
		for (Plugin plugin : list) {
			if (plugin instanceof Input) {
				if (!fileDescriptorInputPluginsWritten) {
					for (int i=0; i < FileDescriptor.FILE_DESCRIPTOR_INPUT_PLUGINS.length; i++) {
						result.add(FileDescriptor.FILE_DESCRIPTOR_INPUT_PLUGINS[i]);
					}
					fileDescriptorInputPluginsWritten = true;
				}
				result.addAll(FileWriter.convertPluginToFileFormat(plugin));
				result.add("");
				result.add("");
			}
		}
		
		boolean fileDescriptorServiceInputPluginsWritten = false;
		for (Plugin plugin : list) {
			if (plugin instanceof ServiceInput) {
				if (!fileDescriptorServiceInputPluginsWritten) {
					for (int i=0; i < FileDescriptor.FILE_DESCRIPTOR_SERVICE_INPUT_PLUGINS.length; i++) {
						result.add(FileDescriptor.FILE_DESCRIPTOR_SERVICE_INPUT_PLUGINS[i]);
					}
					fileDescriptorServiceInputPluginsWritten = true;
				}
				result.addAll(FileWriter.convertPluginToFileFormat(plugin));
				result.add("");
				result.add("");
			}
		}
		
		return result;
	}

	/**
	 * Write a file to the filesystem with the fileName given as parameter.
	 * 
	 * @param fileName The path for the file to write. A relative path to the
	 *                 application working directory is accepted.
	 * @param document The Document Object to be written to the file.
	 * @throws IOException
	 * @throws CloneNotSupportedException
	 */
	public static void writeFile(String fileName, Document document) throws IOException, CloneNotSupportedException {

		// Same as passing true to the overload below.
		FileWriter.writeFileToAbsolutePath(fileName, document);
	}
	
	/**
	 * Write a file to the filesystem with the fileName given as parameter.
	 * 
	 * @param fileName The path for the file to write. A relative path to the
	 *                 application working directory is accepted.
	 * @param writeToAbsolutePath Whether the path should be considered an absolute path (full path)
	 *                            or relative to the application working directory, otherwise.
	 * @param document The Document Object to be written to the file.
	 * @throws IOException
	 * @throws CloneNotSupportedException
	 */
	public static void writeFile(String fileName, boolean writeToAbsolutePath, Document document) throws IOException, CloneNotSupportedException {
		// Both helpers open the name with FileOutputStream, so a relative name is resolved against
		// the working directory either way.
		if (writeToAbsolutePath) {
			FileWriter.writeFileToAbsolutePath(fileName, document);
		} else {
			FileWriter.writeFileToRelativePath(fileName, document);
		}
	}
	
	/**
	 * Write a file to the filesystem with the fileName given as parameter. The fileName is a relative
	 * path to the application working directory.
	 * 
	 * @param fileName The path for the file to write. A relative path to the application working directory
	 *                 is expected.
	 * @param document The Document Object to be written to the file.
	 * @throws IOException
	 * @throws CloneNotSupportedException
	 */
	private static void writeFileToRelativePath(String fileName, Document document) throws IOException, CloneNotSupportedException {
		
		// Content is built before the file is opened; since opening truncates the file, a
		// conversion failure leaves the existing file untouched.
		List<String> fileContent = FileWriter.convertDocumentToFileFormat(document);
		
		OutputStream outputStream = null;
	    BufferedWriter bufferedWriter = null;
	    try {
    	    outputStream = new FileOutputStream(fileName);
    	    // No charset is given, so the platform default encoding is used; newLine likewise
    	    // writes the platform line separator.
    	    bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
    	    for (String line : fileContent) {
    	    	bufferedWriter.write(line);
    	    	bufferedWriter.newLine();
    	    }
	    } finally {
	    	if (bufferedWriter != null) {
	    		// Closing the writer also closes outputStream, after which the second close has no
	    		// effect; it matters only when the writer was never created.
	    		bufferedWriter.close();
	    	}
	    	if (outputStream != null) {
	    		outputStream.close();
	    	}
	    }
	}
	
	/**
	 * Write a file to the filesystem with the fileName given as parameter. The fileName parameter
	 * specifies a full (absolute) path and it is used directly to open the file for writing.
	 * 
	 * @param fileName The path for the file to write. A full (absolute) path is expected.
	 * @param document The Document Object to be written to the file.
	 * @throws IOException
	 * @throws CloneNotSupportedException
	 */
	private static void writeFileToAbsolutePath(String fileName, Document document) throws IOException, CloneNotSupportedException {
		
		// As in the relative variant, content is built before the file is opened and truncated.
		List<String> fileContent = FileWriter.convertDocumentToFileFormat(document);
		
		OutputStream outputStream = null;
	    BufferedWriter bufferedWriter = null;
	    try {
    	    outputStream = new FileOutputStream(fileName);
    	    bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
    	    for (String line : fileContent) {
    	    	bufferedWriter.write(line);
    	    	bufferedWriter.newLine();
    	    }
	    } finally {
	    	if (bufferedWriter != null) {
	    		bufferedWriter.close();
	    	}
	    	if (outputStream != null) {
	    		outputStream.close();
	    	}
	    }
	}
	
	/**
	 * Writes a Definition String to the Configuration file format
	 * 
	 * @param definitionText The definition text
	 * @param preComment Any previous Comments in the File format
	 * @return The FileFormat String Representation
	 */
	private static String writeDefinition(String preComment, String definitionText) {
		StringBuffer buffer = new StringBuffer(preComment != null ? preComment : "").append(definitionText);
		return buffer.toString();
	}
	
	/**
	 * Writes a Plugin Name String to the Configuration file format
	 * 
	 * @param fullName The plugin name
	 * @param preComment Any previous Comments in the File format
	 * @return The FileFormat String Representation
	 */
	private static String writeName(String preComment, String fullName) {
		StringBuffer buffer = new StringBuffer(preComment != null ? preComment : "").append(fullName);
		return buffer.toString();
	}
	
	/**
	 * Writes a Comment String to the Configuration file format
	 * 
	 * @param commentText The commentText
	 * @param preComment Any previous Comments in the File format
	 * @return The FileFormat String Representation
	 */
	private static String writeComment(String preComment, String indent, String commentText, String subtableFullName, String keyValuePairPreComment) {
		StringBuffer buffer = new StringBuffer(preComment != null ? preComment : "").append(indent);
		String extraIndent = "";
		if (subtableFullName != null) {
			// Only subtables with more than three dot-separated parts change the line, and then by
			// a fixed two spaces plus the pair's pre comment, whatever the depth. Example:
			// "inputs.ping.tags" adds nothing, "a.b.c.d" adds both.
			String [] arrayIndent = subtableFullName.split("\\.");
			if (arrayIndent.length > 3) {
				extraIndent = "  ";
				buffer.append(keyValuePairPreComment != null ? keyValuePairPreComment : "").append(extraIndent);
			}
		}
		// The extra indent is also appended after the text, as trailing spaces.
		buffer.append(commentText).append(extraIndent);
		return buffer.toString();
	}
	
	/**
	 * Writes a Key/Value Pair Object to the Configuration file format
	 * 
	 * @param keyValuePair The Key/Value Pair Object with the Key and Value Info
	 * @param preComment Any previous Comments in the File format
	 * @param preCommentIndent Indentation to be applied after the pre comment
	 * @param postCommentIndent Indentation to be applied before the post comment
	 * @return The FileFormat String Representation
	 */
	private static String writeKeyValuePair(String preComment, String preCommentIndent, String postCommentIndent, KeyValuePair keyValuePair) {
		
		StringBuffer buffer = new StringBuffer("");
		
		// A pair without a key yields an empty string, which still becomes a line.
		if (keyValuePair.getKey() != null) {
			buffer.append(preComment != null ? preComment : "").append(preCommentIndent);
			if (keyValuePair.getParentSubtableFullName() != null) {
				String extraIndent = "";
				// One "  " per part after the second: "inputs.ping.tags" adds two spaces,
				// "a.b.c.d" four, two parts or fewer none.
				String [] arrayIndent = keyValuePair.getParentSubtableFullName().split("\\.");
				if (arrayIndent.length >= 3) {
					for (int i=2; i < arrayIndent.length; i++) {
						extraIndent = extraIndent + "  ";
					}
				}
				// Inside a subtable the subtable's pre comment replaces the pair's own, so keys
				// there follow the commented state of their subtable.
				buffer.append(keyValuePair.getParentSubtablePreComment() != null ? keyValuePair.getParentSubtablePreComment() : "").
				append(extraIndent);
			} else {
				buffer.append(keyValuePair.getPreComment() != null ? keyValuePair.getPreComment() : "");
			}
			// The value is written verbatim and must already carry its syntax: "\"10s\"" gives
			// interval = "10s".
			buffer.append(keyValuePair.getKey()).
			append(" = ").
			append(keyValuePair.getValue());
			if (keyValuePair.getPostComment() != null) {
				buffer.append(postCommentIndent).append(keyValuePair.getPostComment());
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Writes a Subtable Object to the Configuration file format
	 * 
	 * @param preComment Any previous Comments in the File format
	 * @param indent Indentation to be applied to the subtable.
	 * @param subtableFullName The full name of the subtable
	 * @param subtablePreComment Any comments to be used as the subtable PreComment.
	 * @return The FileFormat String Representation
	 */
	private static String writeSubtable(String preComment, String indent, String subtableFullName, String subtablePreComment) {
		StringBuffer buffer = new StringBuffer(preComment != null ? preComment : "");
		String extraIndent = "";
		// The full name must not be null. One "  " per part after the third: "inputs.ping.tags"
		// gets none, "a.b.c.d" two spaces, so a header sits one level shallower than its keys.
		String [] arrayIndent = subtableFullName.split("\\.");
		if (arrayIndent.length > 3) {
			for (int i=3; i < arrayIndent.length; i++) {
				extraIndent = extraIndent + "  ";
			}
		}
		if (subtablePreComment != null) {
			buffer.append(indent).append(subtablePreComment).append(extraIndent).append(subtableFullName);
		} else {
			buffer.append(indent).append(extraIndent).append(subtableFullName);
		}
		return buffer.toString();
	}
	
	/**
	 * Transforms a multi-line String containing the multi-line separators and
	 * data separators into an array of Strings
	 * 
	 * @param value The multi-line String containing the data
	 * @return The data lines found between the multi-line separators
	 */
	private static String[] getMultilineArray(String value) {
		
		// Keeps the text between the first and last marker. The marker must occur twice without
		// overlap; with only an opening one, begin exceeds end and substring throws
		// StringIndexOutOfBoundsException.
		String newValue = value.substring(value.indexOf(FileWriter.MULTILINE_SEPARATOR) + MULTILINE_SEPARATOR.length(), value.lastIndexOf(FileWriter.MULTILINE_SEPARATOR));
		// split drops trailing empty segments; leading and inner ones are kept for the caller to
		// skip. Example: "'''a|@|b|@|'''" gives a and b.
		String[] array = newValue.split(FileWriter.MULTILINE_DATA_SEPARATOR);
		return array;
	}
	
	/**
	 * Create a String corresponding to a data line in the file configuration
	 * format for a plugin with a multiline value between ''' ''' delimiters.
	 * 
	 * @param pluginPreComment The pre comment of the plugin for the data line
	 * @param keyValuePairPreComment The pre comment of the keyValuePair being written
	 * @param indent   The indentation to be applied to the KeyValuePair string.
	 * @param text Single line to be written in the string
	 * @return The string line with the correct formatting
	 */
	private static String writeSingleText(String pluginPreComment, String keyValuePairPreComment, String indent, String text) {
		
		// The indent falls between the plugin and pair comment markers.
		StringBuffer buffer = new StringBuffer(pluginPreComment != null ? pluginPreComment : "");
		buffer.append(indent).
		append(keyValuePairPreComment != null ? keyValuePairPreComment : "").
		append(text);
		return buffer.toString();
	}
}
