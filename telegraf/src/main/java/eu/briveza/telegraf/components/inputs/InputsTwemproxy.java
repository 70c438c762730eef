package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Components.Inputs.Input object for the Read Twemproxy agent configuration.
 */
public final class InputsTwemproxy extends Input implements Serializable {

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -7558127863529634811L;

	//	Definition
	private static final String DEFINITION_TEXT = "# Read Twemproxy stats data";

	//	Name
	private static final String SIMPLE_NAME = "inputs.twemproxy";
	private static final String FULL_NAME = "[[inputs.twemproxy]]";

	//	KVPs
	private static final String KV_ADDR = "addr";
	private static final String KV_POOLS = "pools";

	/**
	 * Creates a new instance of {@link InputsTwemproxy) with pre-defined values.
	 * This is the default constructor of the class.
	 * 
	 */
	public InputsTwemproxy() {
		// initComponent appends to keyValuePairList, so the super constructor must leave that list
		// in place first.
		super(DEFINITION_TEXT,SIMPLE_NAME,FULL_NAME,null);

		//	Set the default KVP list
		initComponent();
	}

	/**
	 * Creates a new instance of {@link InputsTwemproxy} with the given values.
	 * 
	 * @param definitionText Input agent definition text.
	 * @param simpleName Full name without the delimiters.
	 * @param fullName Full name with its delimiters.
	 * @param keyValuePairList {@link List} of {@link KeyValuePair} objects for that instance.
	 */
	public InputsTwemproxy(final String definitionText, final String simpleName, //NOSONAR
			final String fullName, final String namePreComment,
			final List<KeyValuePair> keyValuePairList) {
		// The caller's list is used as is, and no addr or pools defaults are added to it.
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
		commentList.add(new Comment(1,"## Twemproxy stats address and port (no scheme)"));
		// Comment numbers restart at 1 in each list. The first KeyValuePair argument counts the
		// pairs across the whole component: addr is 1 and pools is 2.
		keyValuePairList.add( new KeyValuePair(1,KV_ADDR,null,null,null,commentList) );

		// A fresh list keeps the pool comment out of the list that was already passed to the addr
		// pair.
		commentList = new ArrayList<Comment>();
		commentList.add(new Comment(1,"## Monitor pool name"));
		keyValuePairList.add( new KeyValuePair(2,KV_POOLS,null,null,null,commentList) );
	}

	/**
	 * Creates a textual representation of the {@link InputsTwemproxy} object instance.
	 */
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("InputsTwemproxy { ");
		// getIndex() must not be null, because intValue() is called on it directly.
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
