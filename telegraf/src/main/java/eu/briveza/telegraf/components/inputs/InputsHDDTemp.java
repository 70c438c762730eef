/*
 * Builds the default block of settings for an input that reports disk temperatures. The
 * no-argument constructor sets the fixed texts through Input and then calls initComponent, which
 * appends two KeyValuePair entries, address and devices. The other constructor takes a
 * caller-built entry list instead. toString renders the whole component on one line.
 */
package eu.briveza.telegraf.components.inputs;

import eu.briveza.telegraf.components.document.Comment;
import eu.briveza.telegraf.components.document.KeyValuePair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InputsHDDTemp extends Input implements Serializable
{

    private static final long serialVersionUID = 4428044029656624352L;

    // default name parts

    private static final String DEFINITION_TEXT = "# Monitor disks' temperatures using hddtemp";
    private static final String SIMPLE_NAME = "inputs.hddtemp";
    private static final String FULL_NAME = "[[inputs.hddtemp]]";

    // key value names

    private static final String KV_ADDRESS = "address";
    private static final String KV_DEVICES = "devices";

    /**
     * initComponent runs after super, appending to the list Input holds; each further call adds
     * address and devices again.
     */
    public InputsHDDTemp()
    {
	super(DEFINITION_TEXT, SIMPLE_NAME, FULL_NAME, null);
	
	initComponent();
    }
    
    /**
     * No defaults are added; the caller's list replaces the field by reference.
     */
    public InputsHDDTemp(String definitionText, String simpleName, String fullName, String namePreComment,
	    List<KeyValuePair> keyValuePairList)
    {
	super(definitionText, simpleName, fullName, namePreComment);
	
	this.keyValuePairList = keyValuePairList;
    }

    @Override
    public void initComponent()
    {
	List<Comment> list = new ArrayList<Comment>();
	list.add(new Comment(1, "## By default, telegraf gathers temps data from all disks detected by the"));
	list.add(new Comment(2, "## hddtemp."));
	list.add(new Comment(3, "##"));
	list.add(new Comment(4, "## Only collect temps from the selected disks."));
	list.add(new Comment(5, "##"));
	list.add(new Comment(6, "## A * as the device name will return the temperature values of all disks."));
	list.add(new Comment(7, "##"));
	// The full seven-line comment, including the device-selection lines, is attached to address.
	// Both entries pass "# " in the fourth argument.
	keyValuePairList.add(new KeyValuePair(1, KV_ADDRESS, null, "# ", null, list));
	keyValuePairList.add(new KeyValuePair(2, KV_DEVICES, null, "# ", null, null));
    }

    @Override
    public String toString()
    {
	// Example: index 2 with entries A and B gives "InputsHDDTemp { index=2, definition=D, name=N,
	// keyValuePairList=[A, B] }"; a null index makes intValue() throw.
	final StringBuffer ret = new StringBuffer();
	
	ret.append("InputsHDDTemp { ");
	ret.append("index=").append(String.valueOf(getIndex().intValue()));
	ret.append(", definition=").append(getDefinition());
	ret.append(", name=").append(getName());
	ret.append(", keyValuePairList=[");
	final List<KeyValuePair> list = getKeyValuePairList();
	final int len = list.size();
	for (int i = 0; i < len; i++)
	{
	    if (i > 0)
	    {
		ret.append(", ");
	    }
	    
	    ret.append(list.get(i));
	}
	ret.append("]");
	ret.append(" }");
	
	return ret.toString();
    }
}
