package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Components.Inputs.Input object for the Inserts sine and cosine waves for demonstration purposes agent configuration.
 */
public final class InputsTrig extends Input implements Serializable {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -6886879230912823783L;

	//	Definition
	private static final String DEFINITION_TEXT = "# Inserts sine and cosine waves for demonstration purposes";

	//	Name
	private static final String SIMPLE_NAME = "inputs.trig";
	private static final String FULL_NAME = "[[inputs.trig]]";

	//	KVPs
	private static final String KV_AMPLITUDE = "amplitude";

	/**
	 * Creates a new instance of {@link InputsTrig) with pre-defined values.
	 * This is the default constructor of the class.
	 * 
	 */
	public InputsTrig() {
		// Defaults are added only by this constructor. The other constructor keeps the caller's
		// list unchanged.
		super(DEFINITION_TEXT,SIMPLE_NAME,FULL_NAME,null);

		//	Set the default KVP list
		initComponent();
	}

	/**
	 * Creates a new instance of {@link InputsTrig} with the given values.
	 * 
	 * @param definitionText Input agent definition text.
	 * @param simpleName Full name without the delimiters.
	 * @param fullName Full name with its delimiters.
	 * @param keyValuePairList {@link List} of {@link KeyValuePair} objects for that instance.
	 */
	public InputsTrig(final String definitionText, final String simpleName, //NOSONAR
			final String fullName, final String namePreComment,
			final List<KeyValuePair> keyValuePairList) {
		// The caller's list is assigned directly rather than copied, so later changes the caller
		// makes to it show up in this component.
		super(definitionText, simpleName, fullName, namePreComment);

		//	Set the given KVP list
		this.keyValuePairList = keyValuePairList;
	}

	/* (non-Javadoc)
	 * @see eu.briveza.telegraf.components.inputs.Input#initComponent()
	 */
	@Override
	public void initComponent() {

		List<Comment> commentList = new ArrayList<Comment>();

		//	Configurations
		//	--------------
		commentList.add(new Comment(1,"## Set the amplitude"));
		// The amplitude entry has a key and a comment but null in the three middle arguments. Each
		// call appends again, so calling this twice gives two amplitude entries, both numbered 1.
		keyValuePairList.add( new KeyValuePair(1,KV_AMPLITUDE,null,null,null,commentList) );
	}

	/**
	 * Creates a textual representation of the {@link InputsTrig} object instance.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsTrig { ");
		// A separator goes before every element except the first, so pairs a, b, c print as "[a,
		// b, c]". A null element prints as "null".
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
