/*
 * Second wizard page: it shows one MicroserviceComposite for each microservice of the shared
 * AppDescription, stacked in a vertically scrolling container. It is complete from the start. Its
 * content is built only by setMicroservices, which the wizard calls before each forward move to
 * this page, so createControl must have run first to create the container.
 */
package eu.BriveZa.architect.plugin.descriptorWizard;

import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.Microservice;
import eu.BriveZa.architect.plugin.layoutComponents.MicroserviceComposite;

import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class MicroservicePage extends WizardPage {

	private ScrolledComposite scrolledComposite;
	private Composite container;
	private AppDescription project;

	public MicroservicePage(AppDescription project) {
		super("Microservice Settings");
		setTitle("Microservice Settings");
		setDescription("Configure each Microservice here");
		this.project = project;
	}

	@Override
	public void createControl(Composite parent) {
		scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		setControl(scrolledComposite);

		container = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(container);
		container.setLayout(new GridLayout(1, false));
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setExpandHorizontal(true);
		// On every resize, the minimum size is recomputed for the current width, so content wraps
		// to the visible width and only height overflow causes scrolling.
		scrolledComposite.addListener(SWT.Resize, event -> {
			int width = scrolledComposite.getClientArea().width;
			scrolledComposite.setMinSize(container.computeSize(width, SWT.DEFAULT));
		});

		setPageComplete(true);
	}

	private void addMicroserviceComposite(Microservice microservice) {
		// Null entries in the model's list are skipped rather than shown as empty composites.
		if (null != microservice) {
			new MicroserviceComposite(container, microservice, project);
		}
	}

	public void setMicroservices() {
		// Old composites are disposed first; without this, each visit from the config page would
		// add another full set.
		Control[] children = container.getChildren();

		for (int i = 0; i < children.length; i++) {
			children[i].dispose();
		}

		addMicroservices();
		container.requestLayout();

		// The resize listener fires only on resize, so the scroll extent is recomputed here after
		// the rebuild.
		int width = scrolledComposite.getClientArea().width;
		scrolledComposite.setMinSize(container.computeSize(width, SWT.DEFAULT));
		scrolledComposite.requestLayout();
	}

	private void addMicroservices() {
		List<Microservice> microservices = project.getMicroservices();
		// With an empty list no composites are added, and the page stays blank.
		if (microservices.size() > 0) {
			for (Microservice m : microservices) {
				addMicroserviceComposite(m);
			}
		}
	}

}
