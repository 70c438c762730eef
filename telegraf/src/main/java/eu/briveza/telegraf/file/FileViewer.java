package eu.briveza.telegraf.file;

import eu.briveza.telegraf.components.document.Document;

import java.io.Serializable;
import java.util.List;

public final class FileViewer implements Serializable {

	private static final long serialVersionUID = 7242500063898235915L;

	/**
	 * Constructor of the class
	 */
	public FileViewer() {
		super();
	}
	
	
	/**
	 * Print on the console the content of a List<String>
	 * 
	 * @param fileContent - A List that contains the file content
	 */
	public static void viewFileContentConsole(List<String> fileContent) {
		// An empty list prints nothing; a null list throws NullPointerException.
		for (String str: fileContent) {
			System.out.println(str);
		}
	}
	
	
	/**
	 * Print on the console the content of a Document
	 * 
	 * @param document - The document with the telegraf configuration
	 */
	public static void viewDocumentConsole(Document document) throws CloneNotSupportedException {
		// Prints the document in file format; any CloneNotSupportedException from the conversion
		// reaches the caller.
		List<String> list = FileWriter.convertDocumentToFileFormat(document);
		FileViewer.viewFileContentConsole(list);
	}
}
