/*
 * Models the amon output plugin as a heading, a name and three keys: server_key, amon_instance and
 * timeout. The default constructor appends them through initComponent. The five-argument
 * constructor installs a caller's list without adding defaults. toString prints index, definition,
 * name and every pair.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsAmon
	extends
	Output
	implements
	Serializable
{
	private static final	long	serialVersionUID	= -3872011410621874677L;

	private static final String DEFINITION_TEXT		= "# Configuration for Amon Server to send metrics to."; 
	private static final String SIMPLE_NAME			= "outputs.amon";
	private static final String	FULL_NAME			= "[[outputs.amon]]";

	private static final String	KV_SERVER_KEY		= "server_key";
	private static final String KV_AMON_INSTANCE	= "amon_instance";
	private static final String KV_TIMEOUT			= "timeout";

	
	public OutputsAmon()
	{
		super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
		initComponent();
	}

	/**
	 * No defaults are added on this path. A null keyValuePairList from the caller makes toString
	 * throw on size().
	 */
	public		OutputsAmon( String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList )
	{
		super( definitionText, simpleName, fullName, namePreComment );
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Appends three pairs numbered 1 to 3, so keyValuePairList must exist beforehand. Repeating
	 * the call would duplicate all three.
	 */
	@Override
	public	void initComponent()
	{
		List<Comment>	list	= new ArrayList<>();

		list.add( new Comment( 1, "## Amon Server Key" ) );
		// server_key and amon_instance pass "# required" as the fifth argument and null as the
		// fourth. timeout does the reverse, passing "# " fourth and null fifth.
		keyValuePairList.add( new KeyValuePair( 1, KV_SERVER_KEY, null, null, "# required", list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## Amon Instance URL" ) );
		keyValuePairList.add( new KeyValuePair( 2, KV_AMON_INSTANCE, null, null, "# required", list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## Connection timeout." ) );
		keyValuePairList.add( new KeyValuePair( 3, KV_TIMEOUT, null, "# ", null, list ) );
	}

	@Override
	public	String toString()
	{
		StringBuffer	ret	= new StringBuffer();

		ret.append( "OutputsAmon { " );

		// intValue() fails with NullPointerException on a null index.
		ret.append( "index=" ).append( String.valueOf( getIndex().intValue() ) );
		ret.append( ", definition=" ).append( getDefinition() );
		ret.append( ", name=" ).append( getName() );

		ret.append( ", keyValuePairList=[" );
		List<KeyValuePair>	list	= getKeyValuePairList();
		int	len = list.size();
		// A comma appears only between pairs, so the three defaults print as "[a, b, c]".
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
