/*
 * Lets a table column edit the first tag of each Nfr row through a drop-down of the tags that the
 * AppDescriptionHelper reports. The combo is filled in the constructor and refilled each time an
 * edit starts, so getValue and setValue index into the same item array. getValue maps the row's
 * first tag to a combo index, and setValue writes the chosen item back as that first tag and
 * refreshes the row.
 */
package eu.BriveZa.architect.plugin.layoutComponents;

import eu.BriveZa.appManager.AppDescriptionHelper;
import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.Nfr;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;

public class TagEditingSupport extends EditingSupport {

	/* private fields */
	private final TableViewer viewer;
	private final ComboBoxCellEditor editor;
  private final AppDescription appDescription;
  private final AppDescriptionHelper adh;


	/* constructors */

	public TagEditingSupport(TableViewer viewer, AppDescription appDescription) {
		super(viewer);
		this.viewer = viewer;
		this.appDescription = appDescription;
    this.adh = AppDescriptionHelper.create(this.appDescription);

		editor = new ComboBoxCellEditor( // when editing support on
        viewer.getTable(),
        adh.getTags().toArray( // editor is initiated, combo
                new String[adh.getTags().size()]));
                                         // is populated
	}


	@Override
	protected CellEditor getCellEditor(Object element) {
		editor.setItems(adh.getTags().toArray( // make sure changes in
		    new String[adh.getTags().size()])); // another class preserved

		return editor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	@Override
	protected Object getValue(Object element) {
	    Nfr n = (Nfr) element;

		int idx = 0;
		String[] items = editor.getItems();

		for (int i = 0; i < items.length; i++) {

		    // A row with no tags is compared against the empty string; when nothing matches, the
		    // index stays 0 and the first item is shown.
		    if (items[i].equals(n.getTags().size() > 0 ? n.getTags().get(0) : "")) {
		        idx = i;
		        break;
		    }
		}

		return idx;
	}

	@Override
	protected void setValue(Object element, Object value) {
		String[] items = editor.getItems();
		String s = items[(Integer) value];
		Nfr n = (Nfr) element;
		// The tags are copied before the change, and only position 0 is replaced, so any tags
		// after the first are kept.
		List<String> tags = new ArrayList<String>(n.getTags());
		if (tags.isEmpty())
			tags.add(s);
		else
			tags.set(0, s);
		n.setTags(tags);

		viewer.update(element, null);
	}
}
