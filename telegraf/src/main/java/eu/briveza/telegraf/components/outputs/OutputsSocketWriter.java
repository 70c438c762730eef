/*
 * Models the outputs.socket_writer configuration section: a header text, the section names, and
 * three key-value pairs (address, keep_alive_period, data_format) with their help comment blocks.
 * The address block lists eleven example endpoints across tcp, udp and unix schemes. The default
 * constructor passes the fixed texts to the parent and fills the inherited pair list through
 * initComponent. The five-argument constructor instead adopts a caller's list and adds nothing.
 * toString renders that list for debugging.
 */
package eu.briveza.telegraf.components.outputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class OutputsSocketWriter extends Output implements Serializable {

	 /**
	  * Fixed so serialized instances keep matching this class while its serial form is unchanged.
	  */
	 private static final long serialVersionUID = 1009955525001077912L;

	 private static final String DEFINITION_TEXT = "# Generic socket writer capable of handling multiple socket types.";
	 private static final String SIMPLE_NAME 	 ="outputs.socket_writer";
	 private static final String FULL_NAME       = "[[outputs.socket_writer]]";
	
	 /* Component's specific literals*/
	 private static final String KV_ADDRESS                   = "address";
	 private static final String KV_KEEP_ALIVE_PERIOD			= "keep_alive_period";
	 private static final String KV_DATA_FORMAT               = "data_format";
	   
	 public OutputsSocketWriter() {
	  	super(DEFINITION_TEXT,SIMPLE_NAME,FULL_NAME,null);
	  	// Runs after super so the inherited keyValuePairList is in place; a null list would make
	  	// the first add throw NullPointerException.
	  	initComponent();
   }
	  
	  public OutputsSocketWriter(final String definitionText, final String simpleName, final String fullName, final  String namePreComment, final List<KeyValuePair> keyValuePairList) {
	  	super(definitionText,simpleName,fullName,namePreComment);
	  	// Keeps the caller's list reference without copying it or appending default pairs.
	  	this.keyValuePairList = keyValuePairList;
	  }
	  
	  @Override
	  public void initComponent() {
	  	
	  	//KV pair: 				address
	  	List<Comment> list = new ArrayList<>();
	  	// Numbers 1 through 11 keep the heading and the example lines below it in this order.
	  	list.add(new Comment(Integer.valueOf(1), "## URL to connect to. Examples:"));
	  	list.add(new Comment(Integer.valueOf(2), "##     \"tcp://127.0.0.1:8094\""));
	  	list.add(new Comment(Integer.valueOf(3), "##     \"tcp://example.com:http\""));
	  	list.add(new Comment(Integer.valueOf(4), "##     \"tcp4://127.0.0.1:8094\""));
	  	list.add(new Comment(Integer.valueOf(5), "##     \"tcp6://127.0.0.1:8094\""));
	  	list.add(new Comment(Integer.valueOf(6), "##     \"tcp6://[2001:db8::1]:8094\""));
	  	list.add(new Comment(Integer.valueOf(7), "##     \"udp://127.0.0.1:8094\""));
	  	list.add(new Comment(Integer.valueOf(8), "##     \"udp4://127.0.0.1:8094\""));
	  	list.add(new Comment(Integer.valueOf(9), "##     \"udp6://127.0.0.1:8094\""));
	  	list.add(new Comment(Integer.valueOf(10), "##     \"unix:///tmp/telegraf.sock\""));
	  	list.add(new Comment(Integer.valueOf(11), "##     \"unixgram:///tmp/telegraf.sock\""));	  	
	  	// All three pairs here pass "# " as the fourth argument; address alone has no empty
	  	// comment at the head of its block.
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(1), KV_ADDRESS, null, "# ", null, list));
	  	
	  	//KV pair: 				keep_alive_period
	  	list = new ArrayList<>();
	  	// The empty comment at position 1 separates this block from the previous pair's, and the
	  	// help text starts at 2.
	  	list.add(new Comment(Integer.valueOf(1), ""));
	  	list.add(new Comment(Integer.valueOf(2), "## Period between keep alive probes."));
	  	list.add(new Comment(Integer.valueOf(3), "## Only applies to TCP sockets."));
	  	// Per this help text, a value of 0 turns the probes off, while leaving the key unset keeps
	  	// the operating system's setting.
	  	list.add(new Comment(Integer.valueOf(4), "## 0 disables keep alive probes."));
	  	list.add(new Comment(Integer.valueOf(5), "## Defaults to the OS configuration."));
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(2), KV_KEEP_ALIVE_PERIOD, null, "# ", null, list));		
	  	
	  	//KV pair: 				data_format
	  	list = new ArrayList<>();
	  	// Same leading empty comment as keep_alive_period, so the help text starts at position 2.
	  	list.add(new Comment(Integer.valueOf(1),""));
	  	list.add(new Comment(Integer.valueOf(2), "## Data format to generate."));
	  	list.add(new Comment(Integer.valueOf(3), "## Each data format has its own unique set of configuration options, read"));
	  	list.add(new Comment(Integer.valueOf(4), "## more about them here:"));
	  	list.add(new Comment(Integer.valueOf(5), "## https://github.com/influxdata/telegraf/blob/master/docs/DATA_FORMATS_INPUT.md"));
	  	// Order 3 is the last pair; orders match the sequence of adds.
	  	keyValuePairList.add(new KeyValuePair(Integer.valueOf(3), KV_DATA_FORMAT, null, "# ", null, list));		
	  	   
	  }

	  @Override
     public String toString() {
        final StringBuffer ret = new StringBuffer();
        ret.append( "OutputsSocketWriter { ");
        // getIndex() must not be null, or intValue() throws NullPointerException.
        ret.append( "index=")                         .append( String.valueOf(getIndex().intValue()));
        ret.append(", definition=")                   .append( getDefinition());
        ret.append(", name=")                         .append( getName());
        ret.append(", keyValuePairList=")             .append( "[");
        
        final List<KeyValuePair> list = getKeyValuePairList();
        final int len = list.size();
        // Writes ", " before every entry except the first, giving "[a, b, c]" for the three
        // default pairs and "[]" for an empty list.
        for(int i=0; i<len; i++) {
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
