/*
 * Models the default "[[outputs.graylog]]" section of a telegraf configuration. The no-argument
 * constructor gives Output the fixed header and names, then initComponent appends one key,
 * servers, preceded by a single comment line. The five-argument constructor takes an existing pair
 * list instead and adds nothing. toString prints the index, definition, name and the pairs.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsGraylog extends Output implements Serializable
{
   private static final long serialVersionUID = 9012649636313710238L;

   private static final String DEFINITION_TEXT = "# Send telegraf metrics to graylog(s)";
   private static final String SIMPLE_NAME = "outputs.graylog";
   private static final String FULL_NAME = "[[outputs.graylog]]";

   private static final String KV_SERVERS = "servers";

   //***************************************************************************************************************
   // Class Constructor
   //***************************************************************************************************************

   public OutputsGraylog()
   {
      super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
      // Comes after super so that the inherited keyValuePairList exists when initComponent appends
      // to it.
      initComponent();
   }

   public OutputsGraylog( String definitionText,
                          String simpleName,
                          String fullName,
                          String namePreComment,
                          List<KeyValuePair> keyValuePairList )
   {
      super( definitionText, simpleName, fullName, namePreComment );
      // The list is kept by reference, and no default servers pair is added to it.
      this.keyValuePairList = keyValuePairList;
   }

   //***************************************************************************************************************
   // Class Specific Methods
   //***************************************************************************************************************

   @Override
   public void initComponent()
   {
      // servers is the only pair and is numbered 1. Its value arguments are all null, and its one
      // comment line is numbered 1 as well.
      List<Comment> preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## UDP endpoint for your graylog instance." ) );
      keyValuePairList.add( new KeyValuePair( 1, KV_SERVERS, null, null, null, preSetting ) );
   }

   /**
    * With the single default pair the loop runs once and writes no separator, giving
    * "keyValuePairList=[s] }". A null getIndex() would throw on intValue().
    */
   @Override
   public String toString()
   {
      StringBuffer ret = new StringBuffer();
      ret.append( "OutputsGraylog { " );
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
