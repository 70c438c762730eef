package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Components.Inputs.Input object for the Read metrics about swap memory usage agent configuration.
 */
public final class InputsSwap extends Input implements Serializable {

	private static final long serialVersionUID = 4210254990735182566L;

	//	Definition
	private static final String DEFINITION_TEXT = "# Read metrics about swap memory usage";

	//	Name
	private static final String SIMPLE_NAME = "inputs.swap";
	private static final String FULL_NAME = "[[inputs.swap]]";

	/**
	 * Creates a new instance of {@link InputsSwap) with pre-defined values.
	 * This is the default constructor of the class.
	 * 
	 */
	public InputsSwap() {
		super(DEFINITION_TEXT,SIMPLE_NAME,FULL_NAME,null);

		//	Set the default KVP list
		initComponent();
	}

	/**
	 * Creates a new instance of {@link InputsSwap} with the given values.
	 * 
	 * @param definitionText Input agent definition text.
	 * @param simpleName Full name without the delimiters.
	 * @param fullName Full name with its delimiters.
	 * @param keyValuePairList {@link List} of {@link KeyValuePair} objects for that instance.
	 */
	public InputsSwap(final String definitionText, //NOSONAR
			final String simpleName, final String fullName, 
			final String namePreComment, final List<KeyValuePair> keyValuePairList) {

		// No initComponent here, so a caller rebuilding a swap input must supply the comment pair
		// in the list itself.
		super(definitionText,simpleName,fullName,namePreComment);

		//	Set the given KVP list
		this.keyValuePairList = keyValuePairList;
	}

	/* (non-Javadoc)
	 * @see eu.briveza.telegraf.components.inputs.Input#initComponent()
	 */
	@Override
	public void initComponent() {

		// Swap has no keys, so the single pair carries only this comment.
		List<Comment> commentList = new ArrayList<Comment>();

		//	Configurations
		//	--------------
		commentList.add(new Comment(1,"# no configuration"));
		// Key, prefix and the other fields are all null. The pair at index 1 exists only to hold
		// the "# no configuration" line, so anything reading the list meets a null key here.
		keyValuePairList.add( new KeyValuePair(1,null,null,null,null,commentList) );
	}

	/**
	 * Creates a textual representation of the {@link InputsSwap} object instance.
	 */
	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsSwap { ");
		// Fails with a null index, since intValue() unboxes it.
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
