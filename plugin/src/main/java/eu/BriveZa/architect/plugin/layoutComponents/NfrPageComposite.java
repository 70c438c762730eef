/*
 * Builds an SWT page for editing the NFRs of an AppDescription: a scrollable column of per-type
 * tables on the left and, on the right, a list of patterns computed from those NFRs. The tables
 * share one NFR list taken from the description. Each viewer gets the whole list as input, and an
 * NfrFilter keeps only the rows whose type string matches that section. The add and remove NFR
 * handlers change the list through addnfr and removenfr, which write it back to the description
 * and reset the viewer inputs, and then rebuild the pattern list from it. The widgets must be
 * built before fillContent or refreshContent run, since both dereference the viewers.
 */
package eu.BriveZa.architect.plugin.layoutComponents;

import eu.BriveZa.appManager.AppDescriptionHelper;
import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.AvailabilityNfr;
import eu.BriveZa.appManager.models.LocationNfr;
import eu.BriveZa.appManager.models.Nfr;
import eu.BriveZa.appManager.models.Pattern;
import eu.BriveZa.appManager.models.PerformanceNfr;
import eu.BriveZa.architect.plugin.utils.CloudPatternHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class NfrPageComposite extends Composite {
	private Color background;
	private AppDescription appDescription;
	private AppDescriptionHelper helper;
	private Table table_location;
	private TableViewer tableViewerPerformance;
	private TableViewer tableViewerAvailability;
	private TableViewer tableViewerLocation;
	/**
	 * The one list behind the performance, availability and location viewers; the row filters, not
	 * separate lists, split it by type, so adding or removing here changes every table.
	 */
	private List<Nfr> nfrs;
	private Table table;
	/**
	 * Its input is replaced with a fresh CloudPatternHelper.inferPatterns result after each NFR
	 * add or remove and in refreshContent, rather than being updated in place.
	 */
	private ListViewer listViewerPatterns;
	private org.eclipse.swt.widgets.List listPatterns;

	/**
	 * Renders a pattern in the list viewer by its title only, with no icon.
	 */
	private static class PatternLabelProvider extends LabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			return ((Pattern) element).getTitle();
		}
	}

	/**
	 * Expects the viewer input to be a List, which is what inferPatterns is passed through as; any
	 * other input type fails the cast in getElements.
	 */
	private static class PatternContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// Returns an array of the list's current elements, so the viewer sees the list as it
			// was at the last refresh.
			return ((List) inputElement).toArray();
		}

		@Override
		public void dispose() {

		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	/**
	 * One filter instance is made per table with a fixed type string, and the filter is what keeps
	 * the shared list's other NFR kinds out of each table.
	 */
	public class NfrFilter extends ViewerFilter {
		private String type;

		public void setType(String type) {
			this.type = type;
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// A null or empty type turns the filter off and lets every element through.
			if (type == null || type.length() == 0) {
				return true;
			}
			Nfr nfr = (Nfr) element;
			// Matching is exact and case-sensitive: an NFR typed "performance" would not show in
			// the table filtered on "Performance".
			if (nfr.getType().equals(type)) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Shared by the tag columns of all three tables.
	 */
	public class NfrNameLabelProvider extends ColumnLabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			// Only the first tag is shown: tags ["Application", "db"] display as "Application".
			// With no tags the cell gets null text and stays blank.
			if (((Nfr) element).getTags().size() > 0)
				return ((Nfr) element).getTags().get(0);
			else
				return null;
		}
	}

	/**
	 * Used for the read-only unit column in each table; no editing support is attached to it.
	 */
	public class NfrUnitLabelProvider extends ColumnLabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			// An explicit "unit" entry in the additional properties wins over the typed unit
			// field, so a performance NFR with both shows the property value.
			if (((Nfr) element).getAdditionalProperties().containsKey("unit")) {
				return ((Nfr) element).getAdditionalProperties().get("unit").asText();
			} else {
				// Only performance and availability NFRs have a typed unit fallback here; a
				// location NFR without a "unit" property shows no unit.
				if (PerformanceNfr.class.isInstance(element)) {
					return ((PerformanceNfr) element).getUnit();
				}
				if (AvailabilityNfr.class.isInstance(element)) {
					return ((AvailabilityNfr) element).getUnit();
				}
				return null;
			}
		}
	}

	/**
	 * Takes the description's NFR list as the live model. Edits made in the tables change that
	 * list and the NFR objects in it, and add and remove write the list back with setNfrs.
	 */
	public NfrPageComposite(Composite parent, AppDescription appDescription) {
		super(parent, SWT.NONE);
		this.appDescription = appDescription;
		nfrs = appDescription.getNfrs();
		// A description with no NFRs gets a new empty list. The list is only attached to the
		// description once addnfr or removenfr calls setNfrs.
		if (nfrs == null) {
			nfrs = new ArrayList<Nfr>();
		}
		helper = AppDescriptionHelper.create(appDescription);

		background = SWTResourceManager.getColor(SWT.COLOR_WHITE);
		this.setBackground(background);
		// createContent must run before fillContent, because fillContent calls setInput on viewers
		// that only exist once createContent has built them.
		createContent();
		fillContent();
		this.requestLayout();
	}

	private void createContent() {
		// Disposes any existing children so the page is built from an empty composite.
		for (Control child : this.getChildren()) {
			child.dispose();
		}
		// The horizontal FillLayout splits the page into two side-by-side parts: the scrolled NFR
		// sections first, then the pattern list.
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		ScrolledComposite scrollComposite = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// With both expand flags on, the content is stretched to fill the scrolled area, and
		// scrollbars appear only when the area is smaller than the minimum size set below.
		scrollComposite.setExpandHorizontal(true);
		scrollComposite.setExpandVertical(true);

		Composite nfrComposite = new Composite(scrollComposite, SWT.NONE);
		scrollComposite.setContent(nfrComposite);
		nfrComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		nfrComposite.setLayout(new GridLayout(1, false));
		nfrComposite.setBackground(background);

		// The title label gets top and bottom margins and the page background, while the section
		// labels use zero margins and a null background, which SWT treats as the default colour.
		createLabel(nfrComposite, "NFRs", 44, 27, 12, 1, 1, background);
		createLabel(nfrComposite, "Scalability", 61, 15, 9, 0, 0, null);
		createScalabilityComposite(nfrComposite);
		createLabel(nfrComposite, "Performance", 61, 15, 9, 0, 0, null);
		createPerformanceComposite(nfrComposite);
		createLabel(nfrComposite, "Availability", 61, 15, 9, 0, 0, null);
		createAvailabilityComposite(nfrComposite);
		createLabel(nfrComposite, "Location", 61, 15, 9, 0, 0, null);
		createLocationComposite(nfrComposite);
		// These sizes are measured only after all four sections exist; measuring earlier would
		// leave out later sections and cut off the scrollable range.
		nfrComposite.setSize(nfrComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrollComposite.setMinSize(nfrComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		Composite patternDisplayComposite = new Composite(this, SWT.NONE);
		patternDisplayComposite.setLayoutData(new GridData(SWT.NONE, SWT.RIGHT, true, true, 1, 1));
		patternDisplayComposite.setLayout(new GridLayout(1, false));

		listViewerPatterns = new ListViewer(patternDisplayComposite, SWT.BORDER | SWT.V_SCROLL);
		listPatterns = listViewerPatterns.getList();
		listPatterns.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		listViewerPatterns.setLabelProvider(new PatternLabelProvider());
		listViewerPatterns.setContentProvider(new PatternContentProvider());
		// The initial pattern list is computed from the NFRs loaded in the constructor.
		listViewerPatterns.setInput(CloudPatternHelper.inferPatterns(nfrs));
		listViewerPatterns.refresh();

		this.requestLayout();
	}

	/**
	 * setNfrs is needed when nfrs was created locally because the description had none; without it
	 * the description would never receive the new list. fillContent then resets the inputs of all
	 * three tables, not just the one that changed.
	 */
	private void addnfr(Nfr n) {
		nfrs.add(n);
		appDescription.setNfrs(nfrs);
		fillContent();
	}

	/**
	 * Removes by equality, so the first NFR in the shared list equal to n goes, whichever table it
	 * came from. The list is written back and every table is re-fed.
	 */
	private void removenfr(Nfr n) {
		nfrs.remove(n);
		appDescription.setNfrs(nfrs);
		fillContent();
	}

	/**
	 * Re-binds the page to a possibly different description without rebuilding widgets. It resets
	 * the table inputs and the pattern list. The TagEditingSupport instances made during
	 * construction keep the description they were given then.
	 */
	public void refreshContent(AppDescription appDescription) {
		this.appDescription = appDescription;
		nfrs = appDescription.getNfrs();
		if (nfrs == null) {
			nfrs = new ArrayList<Nfr>();
		}
		fillContent();
		listViewerPatterns.setInput(CloudPatternHelper.inferPatterns(nfrs));
	}

	/**
	 * All three viewers get the same list; their filters decide which rows each shows.
	 */
	private void fillContent() {
		tableViewerAvailability.setInput(nfrs);
		tableViewerPerformance.setInput(nfrs);
		tableViewerLocation.setInput(nfrs);
	}

	/**
	 * The margin arguments act only as zero flags: a value of 0 clears that margin, and any other
	 * value leaves the CLabel default margin rather than applying the number.
	 */
	public void createLabel(Composite parent, String labelName, int width, int height, int fontSize, int topMargin,
			int bottomMargin, Color background) {
		CLabel label = new CLabel(parent, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The explicit size does not fix the label's size, because the GridData set just above
		// lets the grid layout size it.
		label.setSize(width, height);
		if (topMargin == 0)
			label.setTopMargin(0);
		if (bottomMargin == 0)
			label.setBottomMargin(0);
		label.setText(labelName);
		label.setFont(SWTResourceManager.getFont("Segoe UI", fontSize, SWT.BOLD));
		label.setBackground(background);
	}

	private void createAvailabilityComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setSize(301, 60);
		composite.setLayout(new GridLayout(2, false));
		composite.setBackground(background);

		// FULL_SELECTION lets the remove handler read one selected row index from the table.
		tableViewerAvailability = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		Table tableAvailability = tableViewerAvailability.getTable();
		tableAvailability.setLinesVisible(true);
		tableAvailability.setHeaderVisible(true);
		GridData gd_table_availability = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_table_availability.heightHint = 100;
		tableAvailability.setLayoutData(gd_table_availability);

		// Limits this table to NFRs whose type is exactly "Availability"; the add handler below
		// creates NFRs with this same string.
		NfrFilter availFilter = new NfrFilter();
		availFilter.setType("Availability");
		tableViewerAvailability.setFilters(new ViewerFilter[] { availFilter });

		TableViewerColumn tableViewerColumnTag = new TableViewerColumn(tableViewerAvailability, SWT.NONE);
		tableViewerColumnTag.setEditingSupport(new TagEditingSupport(tableViewerAvailability, appDescription));
		tableViewerColumnTag.setLabelProvider(new NfrNameLabelProvider());
		TableColumn tblclmnName = tableViewerColumnTag.getColumn();
		tblclmnName.setWidth(100);
		tblclmnName.setText("Tags (\u00b5Service/Group)");

		TableViewerColumn tableViewerColumnValue = new TableViewerColumn(tableViewerAvailability, SWT.NONE);
		// Value cells are edited as text and turned into a Double on commit.
		tableViewerColumnValue.setEditingSupport(new EditingSupport(tableViewerAvailability) {
			@Override
			protected boolean canEdit(Object element) {
				return true;
			}

			@Override
			protected CellEditor getCellEditor(Object element) {
				return new TextCellEditor(tableViewerAvailability.getTable());
			}

			@Override
			protected Object getValue(Object element) {
				// Shows the value in String.valueOf form, so 99.5 opens the editor as "99.5".
				return String.valueOf(((AvailabilityNfr) element).getValue());
			}

			@Override
			protected void setValue(Object element, Object value) {
				AvailabilityNfr n = (AvailabilityNfr) element;
				Double d;
				try {
					// Text that is not a number, such as "high", throws here. The edit is dropped
					// and the old value stays.
					d = Double.valueOf((String) value);
				} catch (NumberFormatException e) {
					return;
				}
				n.setValue(d);
				// Re-renders only this row so the new value shows without refreshing the whole
				// table.
				tableViewerAvailability.update(element, null);
			}
		});
		tableViewerColumnValue.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				return String.valueOf(((AvailabilityNfr) element).getValue());
			}
		});
		TableColumn tblclmnQuant = tableViewerColumnValue.getColumn();
		tblclmnQuant.setWidth(200);
		tblclmnQuant.setText("Quantitative Availability");

		TableViewerColumn tableViewerColumnUnit = new TableViewerColumn(tableViewerAvailability, SWT.NONE);
		tableViewerColumnUnit.setLabelProvider(new NfrUnitLabelProvider());
		TableColumn tblclmnUnitAvail = tableViewerColumnUnit.getColumn();
		tblclmnUnitAvail.setWidth(100);
		tblclmnUnitAvail.setText("Unit");

		// The content provider turns the List input into table rows, and the filter then keeps
		// only the availability entries.
		tableViewerAvailability.setContentProvider(ArrayContentProvider.getInstance());
		tableViewerAvailability.setInput(nfrs);

		Composite btnComposite = new Composite(composite, SWT.NONE);
		// The button column sits beside the table at its bottom edge; the two-column GridLayout
		// above gives the table the first cell and this composite the second.
		btnComposite.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
		btnComposite.setLayout(new FillLayout(SWT.VERTICAL));

		Button btnAddAvail = new Button(btnComposite, SWT.NONE);
		btnAddAvail.setText("Add");

		Button btnRemoveAvail = new Button(btnComposite, SWT.NONE);
		btnRemoveAvail.setText("Remove");

		btnAddAvail.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A new availability NFR starts with the tag "Application", unit "percentage",
				// value 0.0 and abstract value "Medium".
				AvailabilityNfr n = new AvailabilityNfr();
				n.setType("Availability");
				List<String> l = new ArrayList<String>();
				l.add("Application");
				n.setTags(l);
				n.setUnit("percentage");
				n.setValue(0.0);
				n.setAbstractValue("Medium");
				// addnfr already re-feeds the tables; the refresh and update calls that follow
				// repaint this table at once before the pattern list is rebuilt.
				NfrPageComposite.this.addnfr(n);
				tableViewerAvailability.refresh();
				tableViewerAvailability.getTable().update();
				// The NFR set has changed, so the pattern list is rebuilt from scratch instead of
				// being patched.
				listViewerPatterns.setInput(CloudPatternHelper.inferPatterns(nfrs));
				listViewerPatterns.refresh();
				listPatterns.update();
			}
		});
		btnRemoveAvail.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The selection index counts rows of the filtered table, not positions in nfrs, so
				// getElementAt maps the visible row to its NFR object before removal.
				int idx = tableAvailability.getSelectionIndex();
				Nfr selected = (Nfr) tableViewerAvailability.getElementAt(idx);
				NfrPageComposite.this.removenfr(selected);
				tableViewerAvailability.refresh();
				listViewerPatterns.setInput(CloudPatternHelper.inferPatterns(nfrs));
				listViewerPatterns.refresh();
			}
		});
	}

	private void createPerformanceComposite(Composite parent) {
		Composite performanceComposite = new Composite(parent, SWT.NONE);
		// Three grid columns: the table, then a tag text field, then the button column.
		performanceComposite.setLayoutData(new GridData(SWT.NONE, SWT.CENTER, true, false, 1, 1));
		performanceComposite.setLayout(new GridLayout(3, false));

		tableViewerPerformance = new TableViewer(performanceComposite, SWT.BORDER | SWT.FULL_SELECTION);
		Table performanceTable = tableViewerPerformance.getTable();
		performanceTable.setLinesVisible(true);
		performanceTable.setHeaderVisible(true);
		GridData gd_table_performance = new GridData(SWT.NONE, SWT.CENTER, true, false, 1, 1);
		gd_table_performance.heightHint = 100;
		// The minimum width keeps the four performance columns from being squeezed below 400
		// pixels when the page is narrow.
		gd_table_performance.minimumWidth = 400;
		performanceTable.setLayoutData(gd_table_performance);

		NfrFilter perfFilter = new NfrFilter();
		perfFilter.setType("Performance");
		tableViewerPerformance.setFilters(new ViewerFilter[] { perfFilter });

		TableViewerColumn performanceTableViewerColumnTags = new TableViewerColumn(tableViewerPerformance, SWT.NONE);
		// Tag cells are edited through TagEditingSupport, which gets this viewer and the
		// description the page was built with.
		TagEditingSupport performanceEditor = new TagEditingSupport(tableViewerPerformance, appDescription);
		performanceTableViewerColumnTags.setEditingSupport(performanceEditor);
		performanceTableViewerColumnTags.setLabelProvider(new NfrNameLabelProvider());
		final TableColumn performanceTableColumnTags = performanceTableViewerColumnTags.getColumn();
		performanceTableColumnTags.setWidth(130);
		performanceTableColumnTags.setText("Tags (\u00b5Service/Group)");

		TableViewerColumn performanceTableViewerColumnValue = new TableViewerColumn(tableViewerPerformance, SWT.NONE);
		// Same parse-or-ignore editing as the availability value column, applied to the
		// performance value.
		performanceTableViewerColumnValue.setEditingSupport(new EditingSupport(tableViewerPerformance) {
			@Override
			protected boolean canEdit(Object element) {
				return true;
			}

			@Override
			protected CellEditor getCellEditor(Object element) {
				return new TextCellEditor(tableViewerPerformance.getTable());
			}

			@Override
			protected Object getValue(Object element) {
				return String.valueOf(((PerformanceNfr) element).getValue());
			}

			@Override
			protected void setValue(Object element, Object value) {
				PerformanceNfr n = (PerformanceNfr) element;
				Double d;
				try {
					// A non-numeric entry leaves the stored value as it was; for example "10.5" is
					// stored as 10.5.
					d = Double.valueOf((String) value);
				} catch (NumberFormatException e) {
					return;
				}
				n.setValue(d);
				tableViewerPerformance.update(element, null);
			}
		});
		performanceTableViewerColumnValue.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				return String.valueOf(((PerformanceNfr) element).getValue());
			}
		});
		TableColumn tblclmnResponseTime = performanceTableViewerColumnValue.getColumn();
		tblclmnResponseTime.setWidth(100);
		tblclmnResponseTime.setText("Response Time");

		TableViewerColumn performanceTableViewerColumnAbstractValue = new TableViewerColumn(tableViewerPerformance,
				SWT.NONE);
		performanceTableViewerColumnAbstractValue
		.setEditingSupport(new AbstractValueEditingSupport(tableViewerPerformance, "Performance"));
		performanceTableViewerColumnAbstractValue.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				// String.valueOf makes a missing abstract value show as the text "null" instead of
				// throwing.
				return String.valueOf(((PerformanceNfr) element).getAbstractValue());
			}
		});
		TableColumn abstractValueResponseTime = performanceTableViewerColumnAbstractValue.getColumn();
		abstractValueResponseTime.setWidth(150);
		abstractValueResponseTime.setText("General Response Time");

		TableViewerColumn tableViewerColumnUnit = new TableViewerColumn(tableViewerPerformance, SWT.NONE);
		tableViewerColumnUnit.setLabelProvider(new NfrUnitLabelProvider());
		TableColumn tblclmnUnit = tableViewerColumnUnit.getColumn();
		tblclmnUnit.setWidth(90);
		tblclmnUnit.setText("Unit");

		tableViewerPerformance.setContentProvider(ArrayContentProvider.getInstance());
		tableViewerPerformance.setInput(nfrs);

		Composite tagComposite = new Composite(performanceComposite, SWT.NONE);
		tagComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, true, 1, 1));
		tagComposite.setLayout(new FillLayout(SWT.VERTICAL));

		// Holds the tag text that the Add Tag and Remove Tag buttons apply to the selected
		// performance NFR.
		Text performanceNfrTag = new Text(tagComposite, SWT.BORDER);

		Composite btnComposite = new Composite(performanceComposite, SWT.NONE);
		btnComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, true, 1, 1));
		btnComposite.setLayout(new FillLayout(SWT.VERTICAL));

		Button btnAddTag = new Button(btnComposite, SWT.NONE);
		btnAddTag.setText("Add Tag");
		Button btnRemoveTag = new Button(btnComposite, SWT.NONE);
		btnRemoveTag.setText("Remove Tag");
		Button btnAddPerf = new Button(btnComposite, SWT.NONE);
		btnAddPerf.setText("Add");
		Button btnRemovePerf = new Button(btnComposite, SWT.NONE);
		btnRemovePerf.setText("Remove");

		btnAddPerf.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A new performance NFR starts with the tag "Application", abstract value
				// "Medium", value 0.0 and unit "Milliseconds".
				PerformanceNfr n = new PerformanceNfr();
				n.setType("Performance");
				List<String> l = new ArrayList<String>();
				l.add("Application");
				n.setTags(l);
				n.setAbstractValue("Medium");
				n.setValue(0.0);
				n.setUnit("Milliseconds");
				NfrPageComposite.this.addnfr(n);
				tableViewerPerformance.refresh();
				listViewerPatterns.setInput(CloudPatternHelper.inferPatterns(nfrs));
				listViewerPatterns.refresh();
			}
		});
		btnAddTag.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Tag edits apply to the selected row of the filtered table. With no selection
				// getElementAt returns null and the handler returns without changes.
				int idx = performanceTable.getSelectionIndex();
				PerformanceNfr selected = (PerformanceNfr) tableViewerPerformance.getElementAt(idx);
				if (selected == null) {
					return;
				}
				// The tags are copied into a new list, extended and set back, so the NFR receives
				// a fresh list instead of having the list from getTags changed in place.
				List<String> l = new ArrayList<String>(selected.getTags());
				l.add(performanceNfrTag.getText());
				selected.setTags(l);
				// Clearing the field after each add keeps the same text from being added twice by
				// a second click.
				performanceNfrTag.setText("");
				tableViewerPerformance.refresh();
			}
		});
		btnRemoveTag.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int idx = performanceTable.getSelectionIndex();
				PerformanceNfr elementAt = (PerformanceNfr) tableViewerPerformance.getElementAt(idx);
				if (elementAt == null) {
					return;
				}
				List<String> l = new ArrayList<String>(elementAt.getTags());
				// List.remove(Object) drops only the first tag equal to the text; text that
				// matches no tag leaves the list unchanged.
				l.remove(performanceNfrTag.getText());
				elementAt.setTags(l);
				performanceNfrTag.setText("");
				tableViewerPerformance.refresh();
			}
		});
		btnRemovePerf.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// As with availability, the visible row index is mapped through the viewer so the
				// right NFR is removed from the shared list.
				int idx = performanceTable.getSelectionIndex();
				Nfr selected = (Nfr) tableViewerPerformance.getElementAt(idx);
				NfrPageComposite.this.removenfr(selected);
				tableViewerPerformance.refresh();
				listViewerPatterns.setInput(CloudPatternHelper.inferPatterns(nfrs));
				listViewerPatterns.refresh();
			}
		});
	}

	private void createScalabilityComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setSize(236, 131);
		composite.setLayout(new GridLayout(2, false));

		// This viewer has columns but no content provider, input, filter or stored field, so the
		// table holds no rows and nothing else on the page reaches it.
		TableViewer tableViewerScalability = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewerScalability.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_table.heightHint = 100;
		table.setLayoutData(gd_table);

		// TODO add scalability
		TableViewerColumn tableViewerColumnName = new TableViewerColumn(tableViewerScalability, SWT.NONE);
		TableColumn tblclmnNameservicegroup = tableViewerColumnName.getColumn();
		tblclmnNameservicegroup.setWidth(100);
		tblclmnNameservicegroup.setText("Name (\u00b5Service/Group)");

		TableViewerColumn tableViewerColumnScaleBy = new TableViewerColumn(tableViewerScalability, SWT.NONE);
		TableColumn tblclmnScaleBy = tableViewerColumnScaleBy.getColumn();
		tblclmnScaleBy.setWidth(100);
		tblclmnScaleBy.setText("Scale by");

		Composite btnComposite = new Composite(composite, SWT.NONE);
		btnComposite.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));
		btnComposite.setLayout(new FillLayout(SWT.VERTICAL));

		Button btnAddScalability = new Button(btnComposite, SWT.NONE);
		// The scalability Add button is created disabled.
		btnAddScalability.setEnabled(false);
		btnAddScalability.setText("Add");

		Button btnRemoveScalability = new Button(btnComposite, SWT.NONE);
		btnRemoveScalability.setText("Remove");
	}

	private void createLocationComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setSize(301, 45);
		composite.setLayout(new GridLayout(2, false));

		// The location table follows the same layout as the availability table, but its value
		// column holds a list of strings instead of a number.
		tableViewerLocation = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		table_location = tableViewerLocation.getTable();
		GridData gd_table_location = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_table_location.heightHint = 100;
		table_location.setLayoutData(gd_table_location);
		table_location.setHeaderVisible(true);
		table_location.setLinesVisible(true);

		// Limits this table to NFRs whose type is exactly "Location".
		NfrFilter locationFilter = new NfrFilter();
		locationFilter.setType("Location");
		tableViewerLocation.setFilters(new ViewerFilter[] { locationFilter });

		TableViewerColumn tableViewerColumnTags = new TableViewerColumn(tableViewerLocation, SWT.NONE);
		tableViewerColumnTags.setEditingSupport(new TagEditingSupport(tableViewerLocation, appDescription));
		tableViewerColumnTags.setLabelProvider(new NfrNameLabelProvider());
		TableColumn tableColumnTags = tableViewerColumnTags.getColumn();
		tableColumnTags.setWidth(150);
		tableColumnTags.setText("Tags (\u00b5Service/Group)");

		TableViewerColumn tableViewerColumnValue = new TableViewerColumn(tableViewerLocation, SWT.NONE);
		tableViewerColumnValue.setEditingSupport(new EditingSupport(tableViewerLocation) {
			@Override
			protected boolean canEdit(Object element) {
				return true;
			}

			@Override
			protected CellEditor getCellEditor(Object element) {
				return new TextCellEditor(tableViewerLocation.getTable());
			}

			@Override
			protected Object getValue(Object element) {
				// A standard List renders as "[EU, US]", and that bracketed, comma-separated text
				// is what setValue below parses back.
				return String.valueOf(((LocationNfr) element).getValue());
			}

			@Override
			protected void setValue(Object element, Object value) {
				LocationNfr n = (LocationNfr) element;
				// The brackets are stripped, the text is split on commas, each part is trimmed and
				// empty parts are dropped. "[EU, US]" becomes ["EU", "US"], and "" or "[]" becomes
				// an empty list.
				n.setValue(Arrays.stream(((String) value).replaceAll("[\\[\\]]", "").split(",")).map(String::trim)
						.filter(location -> !location.isEmpty()).collect(Collectors.toList()));
				tableViewerLocation.update(element, null);
			}
		});
		tableViewerColumnValue.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				// Shows the list in the same bracketed form the editor starts from.
				return ((LocationNfr) element).getValue().toString();
			}
		});
		TableColumn tblclmnLocations = tableViewerColumnValue.getColumn();
		tblclmnLocations.setWidth(200);
		tblclmnLocations.setText("Locations");

		TableViewerColumn locationTableViewerColumnAbstractValue = new TableViewerColumn(tableViewerLocation, SWT.NONE);
		locationTableViewerColumnAbstractValue
		.setEditingSupport(new AbstractValueEditingSupport(tableViewerLocation, "Location"));
		locationTableViewerColumnAbstractValue.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				return String.valueOf(((LocationNfr) element).getAbstractValue());
			}
		});
		TableColumn abstractValueLocation = locationTableViewerColumnAbstractValue.getColumn();
		abstractValueLocation.setWidth(180);
		abstractValueLocation.setText("General Location");

		TableViewerColumn tableViewerColumnUnit = new TableViewerColumn(tableViewerLocation, SWT.NONE);
		// Location NFRs have no typed unit, so this column shows text only when an NFR carries a
		// "unit" additional property.
		tableViewerColumnUnit.setLabelProvider(new NfrUnitLabelProvider());
		TableColumn tblclmnUnit = tableViewerColumnUnit.getColumn();
		tblclmnUnit.setWidth(100);
		tblclmnUnit.setText("Unit");

		tableViewerLocation.setContentProvider(ArrayContentProvider.getInstance());
		tableViewerLocation.setInput(nfrs);

		Composite btnComposite = new Composite(composite, SWT.NONE);
		btnComposite.setLayout(new FillLayout(SWT.VERTICAL));
		btnComposite.setLayoutData(new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 1, 1));

		Button btnAddLoc = new Button(btnComposite, SWT.NONE);
		// The location Add button is created disabled.
		btnAddLoc.setEnabled(false);
		btnAddLoc.setBounds(0, 0, 75, 25);
		btnAddLoc.setText("Add");

		Button btnRemoveLoc = new Button(btnComposite, SWT.NONE);
		btnRemoveLoc.setText("Remove");
	}
}
