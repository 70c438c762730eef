/*
 * Models the cloudwatch output plugin as a heading, a name and eight keys: region, six credential
 * keys and namespace. They are numbered 1 to 8 in the order they are appended. The default
 * constructor builds these through initComponent. The five-argument constructor adopts a caller's
 * list instead. toString walks the list to print every pair.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsCloudwatch
	extends
	Output
	implements
	Serializable
{
	private static final	long	serialVersionUID			= -9002871221414370972L;

	private static final String DEFINITION_TEXT				= "# Configuration for AWS CloudWatch output."; 
	private static final String SIMPLE_NAME					= "outputs.cloudwatch";
	private static final String	FULL_NAME					= "[[outputs.cloudwatch]]";

	private static final String	KV_REGION					= "region";
	private static final String	KV_ACCESS_KEY				= "access_key";
	private static final String	KV_SECRET_KEY				= "secret_key";
	private static final String	KV_TOKEN					= "token";
	private static final String	KV_ROLE_ARN					= "role_arn";
	private static final String	KV_PROFILE					= "profile";
	private static final String	KV_SHARED_CREDENTIAL_FILE	= "shared_credential_file";
	private static final String	KV_NAMESPACE				= "namespace";

	
	public OutputsCloudwatch()
	{
		super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
		initComponent();
	}

	/**
	 * initComponent is not called here, so only the caller's pairs are present. A null list is
	 * stored unchanged.
	 */
	public		OutputsCloudwatch( String definitionText, String simpleName, String fullName, String namePreComment, List<KeyValuePair> keyValuePairList )
	{
		super( definitionText, simpleName, fullName, namePreComment );
		this.keyValuePairList = keyValuePairList;
	}

	/**
	 * Each call appends all eight pairs again, so keyValuePairList must be non-null and this
	 * should run once per list.
	 */
	@Override
	public	void initComponent()
	{
		List<Comment>	list	= new ArrayList<>();

		list.add( new Comment( 1, "## Amazon REGION" ) );
		keyValuePairList.add( new KeyValuePair( 1, KV_REGION, null, null, null, list ) );

		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## Amazon Credentials" ) );
		list.add( new Comment( 3, "## Credentials are loaded in the following order" ) );
		list.add( new Comment( 4, "## 1) Assumed credentials via STS if role_arn is specified" ) );
		list.add( new Comment( 5, "## 2) explicit credentials from 'access_key' and 'secret_key'" ) );
		list.add( new Comment( 6, "## 3) shared profile from 'profile'" ) );
		list.add( new Comment( 7, "## 4) environment variables" ) );
		list.add( new Comment( 8, "## 5) shared credentials file" ) );
		list.add( new Comment( 9, "## 6) EC2 Instance Profile" ) );
		// The nine-line credentials comment list is attached only to access_key. secret_key
		// through shared_credential_file, indexes 3 to 7, pass null instead of a list, and all six
		// credential keys pass "# " as the fourth argument.
		keyValuePairList.add( new KeyValuePair( 2, KV_ACCESS_KEY, null, "# ", null, list ) );
		keyValuePairList.add( new KeyValuePair( 3, KV_SECRET_KEY, null, "# ", null, null ) );
		keyValuePairList.add( new KeyValuePair( 4, KV_TOKEN, null, "# ", null, null ) );
		keyValuePairList.add( new KeyValuePair( 5, KV_ROLE_ARN, null, "# ", null, null ) );
		keyValuePairList.add( new KeyValuePair( 6, KV_PROFILE, null, "# ", null, null ) );
		keyValuePairList.add( new KeyValuePair( 7, KV_SHARED_CREDENTIAL_FILE, null, "# ", null, null ) );

		// Starting a new list keeps the namespace comments out of the list already held by
		// access_key.
		list	= new ArrayList<>();
		list.add( new Comment( 1, "" ) );
		list.add( new Comment( 2, "## Namespace for the CloudWatch MetricDatums" ) );
		keyValuePairList.add( new KeyValuePair( 8, KV_NAMESPACE, null, null, null, list ) );
	}

	@Override
	public	String toString()
	{
		StringBuffer	ret	= new StringBuffer();

		ret.append( "OutputsCloudwatch { " );

		// Needs a non-null index, since intValue() is called without a check.
		ret.append( "index=" ).append( String.valueOf( getIndex().intValue() ) );
		ret.append( ", definition=" ).append( getDefinition() );
		ret.append( ", name=" ).append( getName() );

		ret.append( ", keyValuePairList=[" );
		List<KeyValuePair>	list	= getKeyValuePairList();
		int	len = list.size();
		// Writes ", " only before pairs after the first, so an empty list prints "[]".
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
