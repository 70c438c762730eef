/*
 * Models the zookeeper input plugin as a heading, a name and a single key, servers, preceded by
 * five comment lines. The default constructor builds that pair through initComponent. The other
 * constructor takes its pairs from the caller instead. toString prints index, definition, name and
 * the pair list.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsZookeeper
	extends
	Input
	implements
	Serializable
{
	private static final	long	serialVersionUID	= -2007892140161849899L;

	private static final String DEFINITION_TEXT		= "# Reads 'mntr' stats from one or many zookeeper servers"; 
	private static final String SIMPLE_NAME			= "inputs.zookeeper";
	private static final String	FULL_NAME			= "[[inputs.zookeeper]]";

	private static final String	KV_SERVERS			= "servers";

	
	public InputsZookeeper()
	{
		super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
		initComponent();
	}

	/**
	 * The given list replaces keyValuePairList and initComponent is not run. A null list therefore
	 * makes toString fail.
	 */
	public		InputsZookeeper( String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList )
	{
		super( definitionText, simpleName, fullName, namePreComment );
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Adds exactly one pair, with index 1. Calling this twice would append a second servers pair
	 * with the same index.
	 */
	@Override
	public	void initComponent()
	{
		List<Comment>	list	= new ArrayList<>();

		list.add( new Comment( 1, "## An array of address to gather stats about. Specify an ip or hostname" ) );
		list.add( new Comment( 2, "## with port. ie localhost:2181, 10.0.0.1:2181, etc." ) );
		list.add( new Comment( 3, "" ) );
		list.add( new Comment( 4, "## If no servers are specified, then localhost is used as the host." ) );
		list.add( new Comment( 5, "## If no port is specified, 2181 is used" ) );
		keyValuePairList.add( new KeyValuePair( 1, KV_SERVERS, null, null, null, list ) );
	}

	@Override
	public	String toString()
	{
		StringBuffer	ret	= new StringBuffer();

		ret.append( "InputsZookeeper { " );

		// Needs a non-null index, because intValue() is called on it directly.
		ret.append( "index=" ).append( String.valueOf( getIndex().intValue() ) );
		ret.append( ", definition=" ).append( getDefinition() );
		ret.append( ", name=" ).append( getName() );

		ret.append( ", keyValuePairList=[" );
		List<KeyValuePair>	list	= getKeyValuePairList();
		int	len = list.size();
		// Adds the separator only from the second pair on, so a one-pair list prints with no
		// comma.
		for( int i = 0; i < len; ++ i ){
			if( i > 0 ){
				ret.append( ", " );
			}
			ret.append( list.get( i ) );
		}
		ret.append( "]" );

		ret.append( " }" );

		return ret.toString();
	}
}
