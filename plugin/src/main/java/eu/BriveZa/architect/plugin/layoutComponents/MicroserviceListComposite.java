package eu.BriveZa.architect.plugin.layoutComponents;

import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.Microservice;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The list of an app's microservices: add one by name, remove the selected one. Its listeners hear that
 * the page is complete once the app has a microservice.
 */
public class MicroserviceListComposite extends Composite {

	private final AppDescription appDescription;
	private final List<PageCompleteListener> pageCompleteListeners = new ArrayList<PageCompleteListener>();
	/**
	 * Fully qualified because java.util.List is also imported.
	 */
	private final org.eclipse.swt.widgets.List list;

	/**
	 * @param editable whether microservices can be added and removed here (the wizard's list always can)
	 */
	public MicroserviceListComposite(Composite parent, int style, AppDescription appDescription, boolean editable,
			Color background) {
		super(parent, style);
		this.appDescription = appDescription;
		setBackground(background);
		// The list spans all three columns; the name field and the two buttons share the row below
		// it.
		setLayout(new GridLayout(3, false));

		list = new org.eclipse.swt.widgets.List(this, SWT.BORDER | SWT.V_SCROLL);
		GridData gd_list = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gd_list.heightHint = 80;
		list.setLayoutData(gd_list);

		Text txtName = new Text(this, SWT.BORDER);
		txtName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Button btnAdd = new Button(this, SWT.NONE);
		btnAdd.setText("Add");
		btnAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// An empty name is ignored, while a name already present is added again.
				if (txtName.getText().isEmpty()) {
					return;
				}
				Microservice microservice = new Microservice();
				microservice.setName(txtName.getText());
				appDescription.getMicroservices().add(microservice);
				txtName.setText("");
				refresh();
			}
		});

		Button btnRemove = new Button(this, SWT.NONE);
		btnRemove.setText("Remove");
		btnRemove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The index is -1 when nothing is selected.
				int idx = list.getSelectionIndex();
				if (idx < 0) {
					return;
				}
				// A list index equals the index in the microservices list because refresh adds
				// names in that order. This holds only while the list is filled through refresh.
				appDescription.getMicroservices().remove(idx);
				refresh();
			}
		});
	}

	public void addPageCompleteListener(PageCompleteListener listener) {
		pageCompleteListeners.add(listener);
	}

	/**
	 * Shows the app's microservices as they stand now and tells the listeners whether the page is complete.
	 */
	public void refresh() {
		// The list is rebuilt from scratch each time, never patched.
		list.removeAll();
		for (Microservice microservice : appDescription.getMicroservices()) {
			list.add(microservice.getName());
		}
		for (PageCompleteListener listener : pageCompleteListeners) {
			// The page counts as complete when at least one microservice exists. Listeners hear
			// this on every refresh, even when nothing changed.
			listener.pageCompleted(!appDescription.getMicroservices().isEmpty());
		}
	}
}
