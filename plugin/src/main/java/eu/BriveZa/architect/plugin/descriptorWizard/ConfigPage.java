/*
 * First wizard page: it edits the description text and the microservice list of the shared
 * AppDescription. The text field copies its content into the model on every key release.
 * MicroserviceListComposite edits the list and tells the page, through a PageCompleteListener,
 * whether the page may be left, so it alone drives the Next and Finish buttons after creation.
 * Each time the page becomes visible again, the list is refreshed from the model.
 */
package eu.BriveZa.architect.plugin.descriptorWizard;

import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.architect.plugin.layoutComponents.MicroserviceListComposite;
import eu.BriveZa.architect.plugin.layoutComponents.PageCompleteListener;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class ConfigPage extends WizardPage {

	private Composite container;
	/**
	 * Despite its name, this holds the shared AppDescription, not an Eclipse project.
	 */
	private AppDescription project;
	private MicroserviceListComposite microserviceList;
	private Text txtProjectdescription;

	public ConfigPage(AppDescription project) {
		super("Project Configuration");
		this.project = project;
		setTitle("Project Configuration");
		setDescription("Configure project and set desired number of microservices");
	}

	@Override
	public void createControl(Composite parent) {
		this.container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(1, false));

		addMicroserviceControls();

		// Starts incomplete, so Next stays disabled until the list composite reports completion.
		setPageComplete(false);

	}

	private void addMicroserviceControls() {
		Composite compositeProjectDescription = new Composite(container, SWT.NONE);
		compositeProjectDescription.setLayout(new GridLayout(2, false));
		compositeProjectDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblAppDescription = new Label(compositeProjectDescription, SWT.NONE);
		lblAppDescription.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		lblAppDescription.setText("App Description:");

		txtProjectdescription = new Text(compositeProjectDescription, SWT.BORDER | SWT.MULTI);
		txtProjectdescription.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Copies the full text on every key release, so the model follows typing without
				// any separate save step.
				project.setDescription(txtProjectdescription.getText());
			}

		});
		txtProjectdescription.setText("ProjectDescription");
		GridData gd_txtProjectdescription = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Preferred height in pixels for the multi-line box; the width still fills the column.
		gd_txtProjectdescription.heightHint = 52;
		txtProjectdescription.setLayoutData(gd_txtProjectdescription);
		// The two empty labels fill both cells of the next row of the two-column grid, acting as
		// spacing below the text box.
		new Label(compositeProjectDescription, SWT.NONE);
		new Label(compositeProjectDescription, SWT.NONE);

		Group grpMicroservices = new Group(container, SWT.NONE);
		grpMicroservices.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpMicroservices.setText("Microservices");
		grpMicroservices.setLayout(new GridLayout(1, false));

		// Gets the same AppDescription, so changes to the list go straight into the model the
		// wizard writes.
		microserviceList = new MicroserviceListComposite(grpMicroservices, SWT.NONE, project, true,
				SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		microserviceList.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		microserviceList.addPageCompleteListener(new PageCompleteListener() {

			@Override
			public void pageCompleted(Boolean complete) {
				// Passes the list's verdict straight to the wizard, which enables or disables
				// navigation from it.
				setPageComplete(complete);
			}
		});
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Refreshes on each show, including when the user comes back with Back, so the list
			// matches the model.
			microserviceList.refresh();
		}
	}
}
