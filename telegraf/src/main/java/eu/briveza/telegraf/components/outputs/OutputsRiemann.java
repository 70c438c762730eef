/*
 * Builds the in-memory model of one outputs.riemann section of a Telegraf configuration: a header
 * text, the section name, and an ordered list of key-value pairs, each with its own block of help
 * comments. The no-argument constructor passes the fixed header and names to the parent. It then
 * fills the inherited pair list with nine default entries through initComponent. The five-argument
 * constructor instead adopts a list supplied by the caller and adds nothing to it. toString walks
 * the same list to give a one-line debug view.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsRiemann extends Output implements Serializable {

	 /**
	  * Fixed so that serialized instances keep matching this class across rebuilds that leave its
	  * serial form unchanged.
	  */
	 private static final long serialVersionUID = -9035026810997700581L;

	 private static final String DEFINITION_TEXT = "# Configuration for the Riemann server to send metrics to";
	 /**
	  * Section name without brackets; FULL_NAME is the same name in the double-bracket
	  * array-of-tables form that TOML uses for repeatable sections.
	  */
	 private static final String SIMPLE_NAME 	 ="outputs.riemann";
	 private static final String FULL_NAME       = "[[outputs.riemann]]";

	 /* Component's specific literals*/
	 private static final String KV_URL                      = "url";
	 private static final String KV_TTL                      = "ttl";
	 private static final String KV_SEPARATOR                = "separator";
	 private static final String KV_MEASUREMENT_AS_ATTRIBUTE = "measurement_as_attribute";
	 private static final String KV_STRING_AS_STATE          = "string_as_state";
	 private static final String KV_TAG_KEYS                 = "tag_keys";
	 private static final String KV_TAGS                     = "tags";
	 private static final String KV_DESCRIPTION_TEXT         = "description_text";
	 private static final String KV_TIMEOUT                  = "timeout";	   

	 public OutputsRiemann() {
	  	// The fourth argument, the comment placed before the section name, is left null here.
	  	super(DEFINITION_TEXT,SIMPLE_NAME,FULL_NAME,null);
	  	// Runs after super so that the inherited keyValuePairList is already in place; if the
	  	// parent left it null, the first add in initComponent would throw NullPointerException.
	  	initComponent();
	  }
	  
	  public OutputsRiemann(final String definitionText, final String simpleName, final String fullName, final  String namePreComment, final List<KeyValuePair> keyValuePairList) {
	  	super(definitionText,simpleName,fullName,namePreComment);
	  	// Keeps the caller's list reference as is and appends no default pairs, so changes made
	  	// through either reference act on the same list.
	  	this.keyValuePairList = keyValuePairList;
	  }
	  
	  @Override
	  public void initComponent() {
	  	
	  	//KV pair: 				url
	  	List<Comment> list = new ArrayList<>();
	  	// Comment numbers restart at 1 for each pair and give the line order within that pair's
	  	// comment block.
	  	list.add(new Comment(Integer.valueOf(1), "## The full TCP or UDP URL of the Riemann server"));
	  	// The leading Integer orders pairs within the section, counting 1 to 9 in the order they
	  	// are added; url and separator pass null as the fourth argument, while the other seven
	  	// pairs pass "# ".
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_URL, null, null, null, list));
	  	
	  	//KV pair: 				ttl
	  	list = new ArrayList<>();
	  	// Every pair after url opens its block with an empty comment numbered 1, which pushes its
	  	// help text to positions 2 and up.
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## Riemann event TTL, floating-point time in seconds."));
	  	list.add(new Comment(Integer.valueOf(3), "## Defines how long that an event is considered valid for in Riemann"));
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_TTL, null, "# ", null, list));		
	  	
	  	//KV pair: 				separator
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## Separator to use between measurement and field name in Riemann service name"));
	  	// This help line refers to measurement_as_attribute, the pair added next with order 4.
	  	list.add(new Comment(Integer.valueOf(3), "## This does not have any effect if 'measurement_as_attribute' is set to 'true'"));	  	
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_SEPARATOR, null, null, null, list));		
	  	
	  	//KV pair: 				measurement_as_attribute
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## Set measurement name as Riemann attribute 'measurement', instead of prepending it to the Riemann service name"));
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(4), KV_MEASUREMENT_AS_ATTRIBUTE, null, "# ", null, list));		
	  	
	  	//KV pair: 				string_as_state	  	
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## Send string metrics as Riemann event states."));
	  	list.add(new Comment(Integer.valueOf(3), "## Unless enabled all string metrics will be ignored"));
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(5), KV_STRING_AS_STATE, null, "# ", null, list));		  	

	  	//KV pair: 				tag_keys
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## A list of tag keys whose values get sent as Riemann tags."));
	  	list.add(new Comment(Integer.valueOf(3), "## If empty, all Telegraf tag values will be sent as tags"));
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(6), KV_TAG_KEYS, null, "# ", null, list));		
	  	
	  	//KV pair: 				tags
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## Additional Riemann tags to send."));	  	
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(7), KV_TAGS, null, "# ", null, list));		
	  
	  	//KV pair: 				description_text
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## Description for Riemann event"));
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(8), KV_DESCRIPTION_TEXT, null, "# ", null, list));		  	

	  	//KV pair: 				timeout
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## Riemann client write timeout, defaults to \"5s\" if not set."));
	  	// Order 9 closes the sequence; a pair appended after this one would take order 10 to keep
	  	// the numbers matching the add order.
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(9), KV_TIMEOUT, null, "# ", null, list));		  	
	  }

	  @Override
     public String toString() {
        final StringBuffer ret = new StringBuffer();
        ret.append( "OutputsRiemann { ");
        // getIndex() must be non-null here, or intValue() throws NullPointerException.
        ret.append( "index=")                         .append( String.valueOf(getIndex().intValue()));
        ret.append(", definition=")                   .append( getDefinition());
        ret.append(", name=")                         .append( getName());
        ret.append(", keyValuePairList=")             .append( "[");
        
        final List<KeyValuePair> list = getKeyValuePairList();
        final int len = list.size();
        // The separator is written before every entry except the first, so two pairs give "[a, b]"
        // and an empty list gives "[]".
        for(int i=0; i<len; i++) {
              if( i > 0) {
                 ret.append(", ");
              }
              // Each pair is appended through its own toString.
              ret.append( list.get(i));
        }
        ret.append( "]");
        ret.append( " }");
        return ret.toString();
     }

}
