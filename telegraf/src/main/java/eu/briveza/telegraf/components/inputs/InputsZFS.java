/*
 * Models the zfs input plugin with a fixed heading, a name and three keys: kstatPath, kstatMetrics
 * and poolMetrics. They are numbered 1 to 3 in the order they are appended. The default
 * constructor fills these pairs through initComponent. The five-argument constructor instead takes
 * a ready-made list from the caller. toString walks whichever list is present.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsZFS
	extends
	Input
	implements
	Serializable
{
	private static final	long	serialVersionUID	= -4807013958714544019L;

	private static final String DEFINITION_TEXT		= "# Read metrics of ZFS from arcstats, zfetchstats, vdev_cache_stats, and pools"; 
	private static final String SIMPLE_NAME			= "inputs.zfs";
	private static final String	FULL_NAME			= "[[inputs.zfs]]";

	private static final String	KV_KSTATPATH		= "kstatPath";
	private static final String	KV_KSTATMETRICS		= "kstatMetrics";
	private static final String	KV_POOLMETRICS		= "poolMetrics";

	
	public InputsZFS()
	{
		super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
		initComponent();
	}

	/**
	 * Skips initComponent entirely. The pairs come only from the caller's list, which replaces
	 * whatever keyValuePairList held after the superclass constructor ran.
	 */
	public		InputsZFS( String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList )
	{
		super( definitionText, simpleName, fullName, namePreComment );
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Comment numbers restart at 1 in each list. kstatPath gets two lines, kstatMetrics three and
	 * poolMetrics two.
	 */
	@Override
	public	void initComponent()
	{
		List<Comment>	list	= new ArrayList<>();

		list.add( new Comment( 1, "## ZFS kstat path. Ignored on FreeBSD" ) );
		list.add( new Comment( 2, "## If not specified, then default is:" ) );
		// All three pairs in this plugin pass "# " as the fourth argument and null as the third
		// and fifth.
		keyValuePairList.add( new KeyValuePair( 1, KV_KSTATPATH, null, "# ", null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## By default, telegraf gather all zfs stats" ) );
		list.add( new Comment( 3, "## If not specified, then default is:" ) );
		keyValuePairList.add( new KeyValuePair( 2, KV_KSTATMETRICS, null, "# ", null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## By default, don't gather zpool stats" ) );
		keyValuePairList.add( new KeyValuePair( 3, KV_POOLMETRICS, null, "# ", null, list ) );
	}

	@Override
	public	String toString()
	{
		StringBuffer	ret	= new StringBuffer();

		ret.append( "InputsZFS { " );

		// intValue() throws NullPointerException when getIndex() returns null, so an index must be
		// set before printing.
		ret.append( "index=" ).append( String.valueOf( getIndex().intValue() ) );
		ret.append( ", definition=" ).append( getDefinition() );
		ret.append( ", name=" ).append( getName() );

		ret.append( ", keyValuePairList=[" );
		List<KeyValuePair>	list	= getKeyValuePairList();
		int	len = list.size();
		// Puts ", " only between pairs, so three pairs give "[a, b, c]".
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
