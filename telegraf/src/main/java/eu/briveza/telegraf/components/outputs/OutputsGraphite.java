/*
 * Models the default "[[outputs.graphite]]" section of a telegraf configuration. The no-argument
 * constructor passes the fixed header and names to Output, then initComponent appends four keys in
 * order: servers, prefix, template and timeout. Each key gets its own list of preceding comment
 * lines. The five-argument constructor instead keeps a caller-supplied pair list and skips the
 * defaults. toString prints the index, definition, name and every pair.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsGraphite extends Output implements Serializable
{
   private static final long serialVersionUID = 5674174267093221428L;

   private static final String DEFINITION_TEXT = "# Configuration for Graphite server to send metrics to";
   private static final String SIMPLE_NAME = "outputs.graphite";
   private static final String FULL_NAME = "[[outputs.graphite]]";

   private static final String KV_SERVERS = "servers";
   private static final String KV_PREFIX = "prefix";
   private static final String KV_TEMPLATE = "template";
   private static final String KV_TIMEOUT = "timeout";

   //***************************************************************************************************************
   // Class Constructor
   //***************************************************************************************************************

   public OutputsGraphite()
   {
      super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
      // Placed after super because initComponent needs the inherited keyValuePairList to append
      // to.
      initComponent();
   }

   public OutputsGraphite( String definitionText,
                           String simpleName,
                           String fullName,
                           String namePreComment,
                           List<KeyValuePair> keyValuePairList )
   {
      super( definitionText, simpleName, fullName, namePreComment );
      // Stores the caller's list itself, not a copy, and does not call initComponent.
      this.keyValuePairList = keyValuePairList;
   }

   //***************************************************************************************************************
   // Class Specific Methods
   //***************************************************************************************************************

   @Override
   public void initComponent()
   {
      // Pairs are numbered 1 to 4 as they are added, and comment numbers restart at 1 in each new
      // preSetting list. None of the four pairs here passes a value, a "# " marker or "#
      // required"; all of those arguments are null.
      List<Comment> preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## TCP endpoint for your graphite instance." ) );
      preSetting.add( new Comment( 2, "## If multiple endpoints are configured, output will be load balanced." ) );
      preSetting.add( new Comment( 3, "## Only one of the endpoints will be written to with each iteration." ) );
      // servers has the longest comment block here, with three lines about multiple endpoints.
      keyValuePairList.add( new KeyValuePair( 1, KV_SERVERS, null, null, null, preSetting ) );
      // Reassigning to a fresh list keeps the servers comments from being mixed with the prefix
      // comment.
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## Prefix metrics name" ) );
      keyValuePairList.add( new KeyValuePair( 2, KV_PREFIX, null, null, null, preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## Graphite output template" ) );
      preSetting.add( new Comment( 2, "## see https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md" ) );
      // The template key's block holds two lines: a heading, and a pointer to the data formats
      // documentation.
      keyValuePairList.add( new KeyValuePair( 3, KV_TEMPLATE, null, null, null, preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## timeout in seconds for the write connection to graphite" ) );
      // timeout is the last pair, numbered 4, with one comment line.
      keyValuePairList.add( new KeyValuePair( 4, KV_TIMEOUT, null, null, null, preSetting ) );
   }

   /**
    * With four pairs the loop writes three ", " separators, one before each pair except the first.
    * getIndex() must return a non-null value, since intValue() is called on it.
    */
   @Override
   public String toString()
   {
      StringBuffer ret = new StringBuffer();
      ret.append( "OutputsGraphite { " );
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
