/*
 * Models the varnish input plugin as a fixed heading text, a name and two keys, binary and stats,
 * each paired with its own list of comment lines. The no-argument constructor passes the constant
 * texts to the superclass and then calls initComponent to append the default pairs. The
 * five-argument constructor installs a pair list supplied by the caller and never calls
 * initComponent. toString prints the index, definition, name and every pair.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsVarnish
	extends
	Input
	implements
	Serializable
{
	private static final	long	serialVersionUID	= 7625077277299849130L;

	private static final String DEFINITION_TEXT		= "# A plugin to collect stats from Varnish HTTP Cache"; 
	private static final String SIMPLE_NAME			= "inputs.varnish";
	private static final String	FULL_NAME			= "[[inputs.varnish]]";

	private static final String	KV_BINARY			= "binary";
	private static final String	KV_STATS			= "stats";

	
	public InputsVarnish()
	{
		super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
		initComponent();
	}

	/**
	 * The caller's list is used as given. If it is null, toString later throws on size().
	 */
	public		InputsVarnish( String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList )
	{
		super( definitionText, simpleName, fullName, namePreComment );
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Appends rather than replaces, so keyValuePairList must already be non-null when this runs. A
	 * second call would add binary and stats again under the same indexes 1 and 2.
	 */
	@Override
	public	void initComponent()
	{
		List<Comment>	list	= new ArrayList<>();

		list.add( new Comment( 1, "## The default location of the varnishstat binary can be overridden with:" ) );
		keyValuePairList.add( new KeyValuePair( 1, KV_BINARY, null, null, null, list ) );

		// Using a fresh list means the stats comments are not added to the list object already
		// handed to the binary pair.
		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## By default, telegraf gather stats for 3 metric points." ) );
		list.add( new Comment( 3, "## Setting stats will override the defaults shown below." ) );
		list.add( new Comment( 4, "## Glob matching can be used, ie, stats=[\"MAIN.*\"]" ) );
		list.add( new Comment( 5, "## stats may also be set to [\"*\"], which will collect all stats" ) );
		keyValuePairList.add( new KeyValuePair( 2, KV_STATS, null, null, null, list ) );
	}

	@Override
	public	String toString()
	{
		StringBuffer	ret	= new StringBuffer();

		ret.append( "InputsVarnish { " );

		ret.append( "index=" ).append( String.valueOf( getIndex().intValue() ) );
		ret.append( ", definition=" ).append( getDefinition() );
		ret.append( ", name=" ).append( getName() );

		ret.append( ", keyValuePairList=[" );
		List<KeyValuePair>	list	= getKeyValuePairList();
		int	len = list.size();
		// The separator goes only before the second and later pairs, so two pairs print as "[p1,
		// p2]" and an empty list prints "[]".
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
