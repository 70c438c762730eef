/*
 * Models the default "[[outputs.datadog]]" section of a telegraf configuration. The no-argument
 * constructor passes the fixed header text and names to Output, then initComponent appends two
 * entries, apikey and timeout, each with the comment lines that go before it. The five-argument
 * constructor instead keeps a ready-made pair list and skips initComponent, so none of these
 * defaults are added. toString prints the index, definition, name and every pair.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsDatadog extends Output implements Serializable
{
   private static final long serialVersionUID = -3168674367359823489L;

   private static final String DEFINITION_TEXT = "# Configuration for DataDog API to send metrics to.";
   private static final String SIMPLE_NAME = "outputs.datadog";
   private static final String FULL_NAME = "[[outputs.datadog]]";

   private static final String KV_APIKEY = "apikey";
   private static final String KV_TIMEOUT = "timeout";

   //***************************************************************************************************************
   // Class Constructor
   //***************************************************************************************************************

   public OutputsDatadog()
   {
      // The pre-comment argument is null for the default section.
      super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
      // Must come after super, because initComponent appends to the inherited keyValuePairList,
      // and that list has to exist by then.
      initComponent();
   }

   public OutputsDatadog( String definitionText,
                          String simpleName,
                          String fullName,
                          String namePreComment,
                          List<KeyValuePair> keyValuePairList )
   {
      super( definitionText, simpleName, fullName, namePreComment );
      // Stores the caller's list object itself, not a copy, and adds no default pairs to it.
      this.keyValuePairList = keyValuePairList;
   }

   //***************************************************************************************************************
   // Class Specific Methods
   //***************************************************************************************************************

   @Override
   public void initComponent()
   {
      // Each pair gets its own comment list. preSetting is reassigned to a new list rather than
      // cleared, so the list already handed to the apikey pair stays as it was. The pairs are
      // numbered 1 and 2 in the order they are added.
      List<Comment> preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## Datadog API key" ) );
      keyValuePairList.add( new KeyValuePair( 1, KV_APIKEY, null, null, "# required", preSetting ) );
      preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "" ) );
      preSetting.add( new Comment( 2, "## Connection timeout." ) );
      // Unlike apikey, this pair passes "# " as the fourth argument and null instead of "#
      // required" as the fifth.
      keyValuePairList.add( new KeyValuePair( 2, KV_TIMEOUT, null, "# ", null, preSetting ) );
   }

   /**
    * For index 3 and two pairs a and b this yields "OutputsDatadog { index=3, definition=...,
    * name=..., keyValuePairList=[a, b] }". getIndex() must not return null, since intValue() is
    * called on it.
    */
   @Override
   public String toString()
   {
      StringBuffer ret = new StringBuffer();
      ret.append( "OutputsDatadog { " );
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
