package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Components.Inputs.Input object for the SQL SERVER agent configuration.
 */
public final class InputsSQLServer extends Input implements Serializable {

	/**
	 * Changing this breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = -8994052314880167512L;

	//	Definition
	private static final String DEFINITION_TEXT = "# Read metrics from Microsoft SQL Server";

	//	Name
	private static final String SIMPLE_NAME = "inputs.sqlserver";
	private static final String FULL_NAME = "[[inputs.sqlserver]]";

	//	KVPs
	private static final String KV_SERVERS = "servers";

	/**
	 * Creates a new instance of {@link InputsSQLServer) with pre-defined values.
	 * This is the default constructor of the class.
	 * 
	 */
	public InputsSQLServer() {
		super(DEFINITION_TEXT,SIMPLE_NAME,FULL_NAME,null);

		//	Set the default KVP list
		initComponent();
	}

	/**
	 * Creates a new instance of {@link InputsSQLServer} with the given values.
	 * 
	 * @param definitionText Input agent definition text.
	 * @param simpleName Full name without the delimiters.
	 * @param fullName Full name with its delimiters.
	 * @param keyValuePairList {@link List} of {@link KeyValuePair} objects for that instance.
	 */
	public InputsSQLServer(final String definitionText, //NOSONAR
			final String simpleName, final String fullName, 
			final String namePreComment, final List<KeyValuePair> keyValuePairList) {

		// This constructor does not call initComponent, and it stores the given list as the same
		// reference. A null list would fail later in toString at size().
		super(definitionText,simpleName,fullName,namePreComment);

		//	Set the given KVP list
		this.keyValuePairList = keyValuePairList;
	}

	/* (non-Javadoc)
	 * @see eu.briveza.telegraf.components.inputs.Input#initComponent()
	 */
	@Override
	public void initComponent() {

		// The six note lines are numbered 1 to 6 within this list alone, and numbering restarts
		// with each new list.
		List<Comment> commentList = new ArrayList<Comment>();

		//	Configurations
		//	--------------
		commentList.add(new Comment(1,"## Specify instances to monitor with a list of connection strings."));
		commentList.add(new Comment(2,"## All connection parameters are optional."));
		commentList.add(new Comment(3,"## By default, the host is localhost, listening on default port, TCP 1433."));
		commentList.add(new Comment(4,"##   for Windows, the user is the currently running AD user (SSO)."));
		commentList.add(new Comment(5,"##   See https://github.com/denisenkom/go-mssqldb for detailed connection"));
		commentList.add(new Comment(6,"##   parameters."));
		// Index 1 is the only pair. "# " goes in as the line prefix, and the notes travel as the
		// last argument.
		keyValuePairList.add( new KeyValuePair(1,KV_SERVERS,null,"# ",null,commentList) );
	}

	/**
	 * Creates a textual representation of the {@link InputsSQLServer} object instance.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsSQLServer { ");
		// intValue() unboxes getIndex(), which must not be null.
		ret.append("index=").append(String.valueOf(getIndex().intValue()));
		ret.append(", definition=").append(getDefinition());
		ret.append(", name=").append(getName());
		ret.append(", keyValuePairList=[");
		List<KeyValuePair> list = getKeyValuePairList();
		int len = list.size();
		for (int i = 0; i < len; i++ ) {
			if ( i > 0 ) {
				ret.append(", ");
			}
			ret.append( list.get(i) );
		}
		ret.append("]");
		ret.append(" }");
		return ret.toString();
	}
}
