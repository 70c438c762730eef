/*
 * Shows one microservice as a full-width group titled with its name. The group holds a
 * TagListViewer, which gets both the microservice and the whole app description.
 */
package eu.BriveZa.architect.plugin.layoutComponents;

import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.Microservice;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The settings of one microservice: its name, and its tags.
 */
public class MicroserviceComposite extends Composite {

	public MicroserviceComposite(Composite parent, Microservice microservice, AppDescription appDescription) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Group group = new Group(this, SWT.NONE);
		group.setText(microservice.getName());
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// The viewer's parent is the group, so its controls sit inside the titled frame.
		// WidgetsTest relies on this when it searches for a microservice's tag list inside that
		// group.
		TagListViewer tagListViewer = new TagListViewer(group, SWT.NONE, microservice, appDescription);
		tagListViewer.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	}
}
