/*
 * Lets a table cell choose an NFR's abstract value from a read-only combo: six region names when
 * the type is "Location", otherwise Low, Medium and High. getValue turns the stored string into a
 * combo index, and setValue turns the chosen index back into the string. It then stores the string
 * on the NFR and redraws that row.
 */
package eu.BriveZa.architect.plugin.layoutComponents;

import eu.BriveZa.appManager.models.LocationNfr;
import eu.BriveZa.appManager.models.PerformanceNfr;

import java.util.Arrays;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;

/**
 * Picks an NFR's abstract value in a table cell: a level for "Performance", a region for "Location".
 */
public class AbstractValueEditingSupport extends EditingSupport {

	private static final String[] LEVELS = { "Low", "Medium", "High" };
	private static final String[] REGIONS = { "Europe", "North America", "South America", "Asia", "Africa",
			"Oceania" };

	private final TableViewer viewer;
	private final String[] items;
	private final ComboBoxCellEditor editor;

	public AbstractValueEditingSupport(TableViewer viewer, String type) {
		super(viewer);
		this.viewer = viewer;
		// Any type other than exactly "Location", null included, gets the three levels.
		this.items = "Location".equals(type) ? REGIONS : LEVELS;
		this.editor = new ComboBoxCellEditor(viewer.getTable(), items, SWT.READ_ONLY);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	@Override
	protected Object getValue(Object element) {
		// Rows must be LocationNfr or PerformanceNfr, because every element that is not a
		// LocationNfr is cast to PerformanceNfr.
		String abstractValue = element instanceof LocationNfr ? ((LocationNfr) element).getAbstractValue()
				: ((PerformanceNfr) element).getAbstractValue();
		// indexOf gives -1 for null or an unknown string, and max turns that into 0. A row with no
		// abstract value therefore opens on "Low", or on "Europe" for regions.
		return Math.max(0, Arrays.asList(items).indexOf(abstractValue));
	}

	@Override
	protected void setValue(Object element, Object value) {
		// The combo's value is an Integer index into the same items array the combo was built
		// from.
		String abstractValue = items[(Integer) value];
		if (element instanceof LocationNfr) {
			((LocationNfr) element).setAbstractValue(abstractValue);
		} else {
			((PerformanceNfr) element).setAbstractValue(abstractValue);
		}
		// Redraws just this row so the new value shows without resetting the viewer's input.
		viewer.update(element, null);
	}
}
