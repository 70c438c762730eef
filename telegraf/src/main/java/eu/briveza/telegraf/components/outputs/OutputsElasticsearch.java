/*
 * Models the default "[[outputs.elasticsearch]]" section of a telegraf configuration. The
 * no-argument constructor gives Output the fixed header and names, then initComponent appends ten
 * keys in a fixed order: urls, timeout, enable_sniffer, health_check_interval, username, password,
 * index_name, manage_template, template_name and overwrite_template. Each key is preceded by its
 * own block of comment lines. The five-argument constructor instead adopts a supplied pair list as
 * it is. toString prints the index, definition, name and all pairs, separated by commas.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsElasticsearch extends Output implements Serializable
{
   private static final long serialVersionUID = -3017819962668079351L;

   private static final String DEFINITION_TEXT = "# Configuration for Elasticsearch to send metrics to.";
   private static final String SIMPLE_NAME = "outputs.elasticsearch";
   private static final String FULL_NAME = "[[outputs.elasticsearch]]";

   private static final String KV_URLS = "urls";
   private static final String KV_TIMEOUT = "timeout";
   private static final String KV_ENABLE_SNIFFER = "enable_sniffer";
   private static final String KV_HEALTH_CHECK_INTERVAL = "health_check_interval";
   private static final String KV_USERNAME = "username";
   private static final String KV_PASSWORD = "password";
   private static final String KV_INDEX_NAME = "index_name";
   private static final String KV_MANAGE_TEMPLATE = "manage_template";
   private static final String KV_TEMPLATE_NAME = "template_name";
   private static final String KV_OVERWRITE_TEMPLATE = "overwrite_template";

   //***************************************************************************************************************
   // Class Constructor
   //***************************************************************************************************************

   public OutputsElasticsearch()
   {
      super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
      // Runs after super because initComponent appends to the inherited keyValuePairList.
      initComponent();
   }

   public OutputsElasticsearch( String definitionText,
                                String simpleName,
                                String fullName,
                                String namePreComment,
                                List<KeyValuePair> keyValuePairList )
   {
      super( definitionText, simpleName, fullName, namePreComment );
      // The supplied list replaces the inherited one by reference, and initComponent is not
      // called, so none of the ten defaults are added.
      this.keyValuePairList = keyValuePairList;
   }

   //***************************************************************************************************************
   // Class Specific Methods
   //***************************************************************************************************************

   @Override
   public void initComponent()
   {
      // Pairs are numbered 1 to 10 in the order they are added. Comment numbers restart at 1 in
      // each fresh preSetting list. Reassigning preSetting to a new list, rather than clearing it,
      // leaves each list already passed to a pair untouched.
      List<Comment> preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## The full HTTP endpoint URL for your Elasticsearch instance" ) );
      preSetting.add( new Comment( 2, "## Multiple urls can be specified as part of the same cluster," ) );
      preSetting.add( new Comment( 3, "## this means that only ONE of the urls will be written to each interval." ) );
      // urls and index_name are the only two pairs here with "# required" as the fifth argument.
      keyValuePairList.add( new KeyValuePair( 1, KV_URLS, null, null, "# required", preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## Elasticsearch client timeout, defaults to \"5s\" if not set." ) );
      // Keys 2 to 4 pass null for every value argument and differ only in their comment blocks.
      keyValuePairList.add( new KeyValuePair( 2, KV_TIMEOUT, null, null, null, preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## Set to true to ask Elasticsearch a list of all cluster nodes," ) );
      preSetting.add( new Comment( 2, "## thus it is not necessary to list all nodes in the urls config option." ) );
      keyValuePairList.add( new KeyValuePair( 3, KV_ENABLE_SNIFFER, null, null, null, preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## Set the interval to check if the Elasticsearch nodes are available" ) );
      preSetting.add( new Comment( 2, "## Setting to \"0s\" will disable the health check (not recommended in " +
                                      "production)" ) );
      keyValuePairList.add( new KeyValuePair( 4, KV_HEALTH_CHECK_INTERVAL, null, null, null, preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## HTTP basic authentication details (eg. when using Shield)" ) );
      // username and password are the only pairs in this section with "# " as the fourth argument.
      keyValuePairList.add( new KeyValuePair( 5, KV_USERNAME, null, "# ", null, preSetting ) );
      // password passes null instead of a comment list, so the authentication comment above
      // username is the only one for this pair of keys.
      keyValuePairList.add( new KeyValuePair( 6, KV_PASSWORD, null, "# ", null, null ) );
      preSetting = new ArrayList<>();
      // The index_name block starts with an empty comment followed by a "## Index Config" heading,
      // then lists ten lines in total, including the date specifiers.
      preSetting.add( new Comment( 1, "" ) );
      preSetting.add( new Comment( 2, "## Index Config" ) );
      preSetting.add( new Comment( 3, "## The target index for metrics (Elasticsearch will create if it not exists)." ) );
      preSetting.add( new Comment( 4, "## You can use the date specifiers below to create indexes per time frame." ) );
      preSetting.add( new Comment( 5, "## The metric timestamp will be used to decide the destination index name" ) );
      preSetting.add( new Comment( 6, "# %Y - year (2016)" ) );
      preSetting.add( new Comment( 7, "# %y - last two digits of year (00..99)" ) );
      preSetting.add( new Comment( 8, "# %m - month (01..12)" ) );
      preSetting.add( new Comment( 9, "# %d - day of month (e.g., 01)" ) );
      preSetting.add( new Comment( 10, "# %H - hour (00..23)" ) );
      // Like urls, index_name is marked "# required".
      keyValuePairList.add( new KeyValuePair( 7, KV_INDEX_NAME, null, null, "# required", preSetting ) );
      preSetting = new ArrayList<>();
      // Same layout as the index block: an empty comment, then the "## Template Config" heading
      // over manage_template.
      preSetting.add( new Comment( 1, "" ) );
      preSetting.add( new Comment( 2, "## Template Config" ) );
      preSetting.add( new Comment( 3, "## Set to true if you want telegraf to manage its index template." ) );
      preSetting.add( new Comment( 4, "## If enabled it will create a recommended index template for telegraf " +
                                      "indexes" ) );
      keyValuePairList.add( new KeyValuePair( 8, KV_MANAGE_TEMPLATE, null, null, null, preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## The template name used for telegraf indexes" ) );
      keyValuePairList.add( new KeyValuePair( 9, KV_TEMPLATE_NAME, null, null, null, preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## Set to true if you want telegraf to overwrite an existing template" ) );
      // overwrite_template is the last pair added, numbered 10.
      keyValuePairList.add( new KeyValuePair( 10, KV_OVERWRITE_TEMPLATE, null, null, null, preSetting ) );
   }

   /**
    * With ten default pairs the output has nine ", " separators, because one is written before
    * every pair except the first. getIndex() must not be null, since intValue() is called on it.
    */
   @Override
   public String toString()
   {
      StringBuffer ret = new StringBuffer();
      ret.append( "OutputsElasticsearch { " );
      ret.append( "index=" ).append( String.valueOf( getIndex().intValue() ) );
      ret.append( ", definition=" ).append( getDefinition() );
      ret.append( ", name=" ).append( getName() );
      ret.append( ", keyValuePairList=[" );
      List<KeyValuePair> list = getKeyValuePairList();
      int len = list.size();
      for( int i = 0; i < len; i++ ) {
         if( i > 0 ) { ret.append( ", " ); }
         ret.append( list.get( i ) );
      }
      ret.append( "]" );
      ret.append( " }" );
      return ret.toString();
   }

}
