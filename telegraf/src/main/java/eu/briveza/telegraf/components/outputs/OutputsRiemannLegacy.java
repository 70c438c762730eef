/*
 * Models the outputs.riemann_legacy configuration section: a header text, the section names, and
 * three key-value pairs (url, transport, separator), each with one help line. The default
 * constructor hands the fixed texts to the parent and then fills the inherited pair list via
 * initComponent. The five-argument constructor adopts the caller's list without adding defaults.
 * toString prints that list for debugging.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsRiemannLegacy extends Output implements Serializable {

	 /**
	  * Fixed so serialized instances stay readable while the class's serial form is unchanged.
	  */
	 private static final long serialVersionUID = -6437967165992378820L;

	 /**
	  * Same header text as the outputs.riemann component; only the section names tell the two
	  * apart.
	  */
	 private static final String DEFINITION_TEXT = "# Configuration for the Riemann server to send metrics to";
	 private static final String SIMPLE_NAME 	 ="outputs.riemann_legacy";
	 private static final String FULL_NAME       = "[[outputs.riemann_legacy]]";

	 /* Component's specific literals*/
	 private static final String KV_URL                      = "url";
	 private static final String KV_TRANSPORT                = "transport";
	 private static final String KV_SEPARATOR                = "separator";
	   
	 public OutputsRiemannLegacy() {
	  	super(DEFINITION_TEXT,SIMPLE_NAME,FULL_NAME,null);
	  	// Called after super so that the inherited list exists before pairs are appended to it.
	  	initComponent();
	  }
	  
	  public OutputsRiemannLegacy(final String definitionText, final String simpleName, final String fullName, final  String namePreComment, final List<KeyValuePair> keyValuePairList) {
	  	super(definitionText,simpleName,fullName,namePreComment);
	  	// Stores the given list reference unchanged and adds no default pairs.
	  	this.keyValuePairList = keyValuePairList;
	  }
	  
	  @Override
	  public void initComponent() {
	  	
	  	//KV pair: 				url
	  	List<Comment> list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), "## URL of server"));
	  	// No pair here opens its block with an empty comment, and all three pass null as the
	  	// fourth argument.
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_URL, null, null, null, list));
	  	
	  	//KV pair: 				transport
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), "## transport protocol to use either tcp or udp"));
	  	// Pair orders run 1 to 3 in the same order as the adds.
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_TRANSPORT, null, null, null, list));		
	  	
	  	//KV pair: 				separator
	  	list = new ArrayList<>();
	  	list.add(new Comment(Integer.valueOf(1), "## separator to use between input name and field name in Riemann service name"));
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_SEPARATOR, null, null, null, list));		
	  	   
	  }

	  @Override
     public String toString() {
        final StringBuffer ret = new StringBuffer();
        ret.append( "OutputsRiemannLegacy { ");
        // Throws NullPointerException if getIndex() returns null.
        ret.append( "index=")                         .append( String.valueOf(getIndex().intValue()));
        ret.append(", definition=")                   .append( getDefinition());
        ret.append(", name=")                         .append( getName());
        ret.append(", keyValuePairList=")             .append( "[");
        
        final List<KeyValuePair> list = getKeyValuePairList();
        final int len = list.size();
        for(int i=0; i<len; i++) {
              // A comma goes before every pair but the first, so an empty list prints "[]".
              if( i > 0) {
                 ret.append(", ");
              }
              ret.append( list.get(i));
        }
        ret.append( "]");
        ret.append( " }");
        return ret.toString();
     }

}
