/*
 * Models the "[[outputs.discard]]" section of a telegraf configuration, which has no settings. The
 * default constructor hands the fixed header and names to Output. initComponent then adds a single
 * pair whose key is null and whose only content is the "# no configuration" comment line. The
 * second constructor keeps a caller-supplied pair list and adds nothing. toString lists the index,
 * definition, name and the pairs.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsDiscard extends Output implements Serializable
{
   private static final long serialVersionUID = 8631252130748397237L;

   private static final String DEFINITION_TEXT = "# Send metrics to nowhere at all";
   private static final String SIMPLE_NAME = "outputs.discard";
   private static final String FULL_NAME = "[[outputs.discard]]";

   //***************************************************************************************************************
   // Class Constructor
   //***************************************************************************************************************

   public OutputsDiscard()
   {
      super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
      // Called after super so that the inherited keyValuePairList is already there to append to.
      initComponent();
   }

   public OutputsDiscard( String definitionText,
                          String simpleName,
                          String fullName,
                          String namePreComment,
                          List<KeyValuePair> keyValuePairList )
   {
      super( definitionText, simpleName, fullName, namePreComment );
      // Holds a reference to the given list, not a copy, so later changes made by the caller show
      // through here.
      this.keyValuePairList = keyValuePairList;
   }

   //***************************************************************************************************************
   // Class Specific Methods
   //***************************************************************************************************************

   @Override
   public void initComponent()
   {
      // The only pair has null for its key and for every value argument, so all it carries is its
      // comment line.
      List<Comment> preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "# no configuration" ) );
      keyValuePairList.add( new KeyValuePair( 1, null, null, null, null, preSetting ) );
   }

   /**
    * With the single default pair the loop adds no separator, which gives "keyValuePairList=[p]
    * }". A null getIndex() would throw on intValue().
    */
   @Override
   public String toString()
   {
      StringBuffer ret = new StringBuffer();
      ret.append( "OutputsDiscard { " );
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
