/*
 * Models the default "[[outputs.file]]" section of a telegraf configuration. The no-argument
 * constructor gives Output the fixed header and names, then initComponent appends two keys, files
 * and data_format, each with its preceding comment lines. The five-argument constructor keeps a
 * caller's pair list and adds no defaults. toString renders the index, definition, name and the
 * pairs in list order.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsFile extends Output implements Serializable
{
   private static final long serialVersionUID = 4780702363521544005L;

   private static final String DEFINITION_TEXT = "# Send telegraf metrics to file(s)";
   private static final String SIMPLE_NAME = "outputs.file";
   private static final String FULL_NAME = "[[outputs.file]]";

   private static final String KV_FILES = "files";
   private static final String KV_DATA_FORMAT = "data_format";

   //***************************************************************************************************************
   // Class Constructor
   //***************************************************************************************************************

   public OutputsFile()
   {
      super( DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null );
      // Must follow super, since initComponent appends to the inherited keyValuePairList.
      initComponent();
   }

   public OutputsFile( String definitionText,
                       String simpleName,
                       String fullName,
                       String namePreComment,
                       List<KeyValuePair> keyValuePairList )
   {
      super( definitionText, simpleName, fullName, namePreComment );
      // Takes the given list by reference, so the caller and this object share the same pair list.
      this.keyValuePairList = keyValuePairList;
   }

   //***************************************************************************************************************
   // Class Specific Methods
   //***************************************************************************************************************

   @Override
   public void initComponent()
   {
      // files is pair 1 with a single comment line, and every value argument is null.
      List<Comment> preSetting = new ArrayList<>();
      preSetting.add( new Comment( 1, "## Files to write to, \"stdout\" is a specially handled file." ) );
      keyValuePairList.add( new KeyValuePair( 1, KV_FILES, null, null, null, preSetting ) );
      // A new list is created instead of clearing the old one, which leaves the comment list of
      // the files pair unchanged.
      preSetting = new ArrayList<>();
      // data_format's block has five numbered comments: an empty one first, then four lines
      // describing output data formats.
      preSetting.add( new Comment( 1, "" ) );
      preSetting.add( new Comment( 2, "## Data format to output." ) );
      preSetting.add( new Comment( 3, "## Each data format has its own unique set of configuration options, read" ) );
      preSetting.add( new Comment( 4, "## more about them here:" ) );
      preSetting.add( new Comment( 5, "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_OUTPUT.md" ) );
      // data_format is pair 2, and like files it passes null for every value argument.
      keyValuePairList.add( new KeyValuePair( 2, KV_DATA_FORMAT, null, null, null, preSetting ) );
   }

   /**
    * For two pairs f and d this gives "keyValuePairList=[f, d] }", with the separator written only
    * before the second pair. A null getIndex() would throw on intValue().
    */
   @Override
   public String toString()
   {
      StringBuffer ret = new StringBuffer();
      ret.append( "OutputsFile { " );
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
