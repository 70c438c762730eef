/*
 * Models the amqp output plugin as a heading, a name and twelve keys, running from url to
 * data_format and numbered 1 to 12 in the order they are appended. The no-argument constructor
 * fills them through initComponent. The five-argument constructor takes a caller's list instead.
 * toString prints whichever list is present, pair by pair.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsAMQP
	extends
	Output
	implements
	Serializable
{
	private static final	long	serialVersionUID		= 3818108643257353056L;

	private static final String DEFINITION_TEXT			= "# Configuration for the AMQP server to send metrics to"; 
	private static final String SIMPLE_NAME				= "outputs.amqp";
	private static final String	FULL_NAME				= "[[outputs.amqp]]";

	private static final String	KV_URL					= "url";
	private static final String	KV_EXCHANGE				= "exchange";
	private static final String KV_AUTH_METHOD			= "auth_method";
	private static final String KV_ROUTING_TAG			= "routing_tag";
	private static final String KV_RETENTION_POLICY		= "retention_policy";
	private static final String KV_DATABASE				= "database";
	private static final String KV_TIMEOUT				= "timeout";
	private static final String KV_SSL_CA				= "ssl_ca";
	private static final String KV_SSL_CERT				= "ssl_cert";
	private static final String KV_SSL_KEY				= "ssl_key";
	private static final String KV_INSECURE_SKIP_VERIFY	= "insecure_skip_verify";
	private static final String	KV_DATA_FORMAT			= "data_format";

	
	public OutputsAMQP()
	{
		super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
		initComponent();
	}

	/**
	 * Leaves initComponent out, so none of the twelve defaults are added. The caller's list
	 * becomes keyValuePairList as is.
	 */
	public		OutputsAMQP( String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList )
	{
		super( definitionText, simpleName, fullName, namePreComment );
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Pair indexes are literal numbers, so inserting a key in the middle means renumbering every
	 * later pair by hand to keep the sequence 1 to 12. The method appends, so keyValuePairList
	 * must be non-null before it runs.
	 */
	@Override
	public	void initComponent()
	{
		List<Comment>	list	= new ArrayList<>();

		list.add( new Comment( 1, "## AMQP url" ) );
		keyValuePairList.add( new KeyValuePair( 1, KV_URL, null, null, null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "## AMQP exchange" ) );
		keyValuePairList.add( new KeyValuePair( 2, KV_EXCHANGE, null, null, null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "## Auth method. PLAIN and EXTERNAL are supported" ) );
		list.add( new Comment( 2, "## Using EXTERNAL requires enabling the rabbitmq_auth_mechanism_ssl plugin as" ) );
		list.add( new Comment( 3, "## described here: https://www.rabbitmq.com/plugins.html" ) );
		// Eight keys pass "# " as the fourth argument: auth_method, retention_policy, database,
		// timeout, ssl_ca, ssl_cert, ssl_key and insecure_skip_verify. The other four, url,
		// exchange, routing_tag and data_format, pass null there.
		keyValuePairList.add( new KeyValuePair( 3, KV_AUTH_METHOD, null, "# ", null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "## Telegraf tag to use as a routing key" ) );
		list.add( new Comment( 2, "##  ie, if this tag exists, its value will be used as the routing key" ) );
		keyValuePairList.add( new KeyValuePair( 4, KV_ROUTING_TAG, null, null, null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## InfluxDB retention policy" ) );
		keyValuePairList.add( new KeyValuePair( 5, KV_RETENTION_POLICY, null, "# ", null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "## InfluxDB database" ) );
		keyValuePairList.add( new KeyValuePair( 6, KV_DATABASE, null, "# ", null, list ) );
		

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## Write timeout, formatted as a string.  If not provided, will default" ) );
		list.add( new Comment( 3, "## to 5s. 0s means no timeout (not recommended)." ) );
		keyValuePairList.add( new KeyValuePair( 7, KV_TIMEOUT, null, "# ", null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## Optional SSL Config" ) );
		keyValuePairList.add( new KeyValuePair( 8, KV_SSL_CA, null, "# ", null, list ) );
		// ssl_cert and ssl_key pass null instead of a comment list, so the "Optional SSL Config"
		// lines belong to ssl_ca alone.
		keyValuePairList.add( new KeyValuePair( 9, KV_SSL_CERT, null, "# ", null, null ) );
		keyValuePairList.add( new KeyValuePair( 10, KV_SSL_KEY, null, "# ", null, null ) );

		// A new list is needed here because the previous one is already held by the ssl_ca pair.
		list	= new ArrayList<>();
		list.add( new Comment( 1, "## Use SSL but skip chain & host verification" ) );
		keyValuePairList.add( new KeyValuePair( 11, KV_INSECURE_SKIP_VERIFY, null, "# ", null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## Data format to output." ) );
		list.add( new Comment( 3, "## Each data format has its own unique set of configuration options, read" ) );
		list.add( new Comment( 4, "## more about them here:" ) );
		list.add( new Comment( 5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md" ) );
		keyValuePairList.add( new KeyValuePair( 12, KV_DATA_FORMAT, null, null, null, list ) );
	}

	@Override
	public	String toString()
	{
		StringBuffer	ret	= new StringBuffer();

		ret.append( "OutputsAMQP { " );

		// Throws NullPointerException if no index has been set, because intValue() is called
		// directly.
		ret.append( "index=" ).append( String.valueOf( getIndex().intValue() ) );
		ret.append( ", definition=" ).append( getDefinition() );
		ret.append( ", name=" ).append( getName() );

		ret.append( ", keyValuePairList=[" );
		List<KeyValuePair>	list	= getKeyValuePairList();
		int	len = list.size();
		// The separator goes only before the second and later pairs, so the twelve defaults print
		// as one comma-separated run inside brackets.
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
