/*
 * Collects a project description through two wizard pages and writes it as JSON into DECIDE.json
 * at the project root, then opens that file in an editor. Both pages receive the same
 * AppDescription built in the constructor: the config page edits it, and getNextPage rebuilds the
 * microservice page from its microservices before showing it. performFinish serializes that model
 * through AppDescriptionHelper and creates or overwrites the file. Progress goes to the monitor
 * handed over by the builder: createFile starts a two-unit task, ticks once after writing and once
 * after scheduling the editor, and performFinish adds one more tick.
 */
package eu.BriveZa.architect.plugin.builder;

import com.fasterxml.jackson.core.JsonProcessingException;

import eu.BriveZa.appManager.AppDescriptionFactory;
import eu.BriveZa.appManager.AppDescriptionHelper;
import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.architect.plugin.Activator;
import eu.BriveZa.architect.plugin.descriptorWizard.ConfigPage;
import eu.BriveZa.architect.plugin.descriptorWizard.MicroservicePage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

public class BuilderWizard extends Wizard {

	private IProgressMonitor monitor;
	/**
	 * Passed to the constructors of both pages and serialized at finish, so what the pages set is
	 * what ends up in the file.
	 */
	private AppDescription appdescription;
	private MicroservicePage microservicePage;
	IProject project;
	private ConfigPage configPage;

	/**
	 * Create the wizard.
	 */
	public BuilderWizard(IProgressMonitor monitor, IProject project) {
		this.monitor = monitor;
		this.project = project;
		setWindowTitle("DECIDE project wizard");
		appdescription = AppDescriptionFactory.createAppDescription("DECIDE");
	}

	@Override
	public void addPages() {
		super.addPages();

		// The config page is added first, and getNextPage checks for it by identity, so this order
		// defines the wizard's only forward step.
		configPage = new ConfigPage(appdescription);
		addPage(configPage);

		microservicePage = new MicroservicePage(appdescription);
		addPage(microservicePage);
	}

	@Override
	public boolean performFinish() {
		monitor.subTask("Adding DECIDE file");
		try {
			// On a CoreException the error is logged and shown, and returning false keeps the
			// wizard open so the user can try again.
			createFile(project, monitor);
		} catch (CoreException e) {
			Activator.getDefault().getLog()
					.log(new Status(Status.ERROR, "eu.BriveZa.architect.plugin", "Creating file.", e));
			ErrorDialog.openError(getShell(), getWindowTitle(), "Creating " + DecideBuilder.DECIDE_FILENAME + " failed.", e.getStatus());
			return false;
		}
		monitor.worked(1);
		return true;
	}

	@Override
	public IWizardPage getNextPage(IWizardPage currentPage) {
		// The only transition leads from the config page to the microservice page; every other
		// page, including the microservice page itself, gets null, so it has no Next. The page is
		// rebuilt on each pass because the number of microservices may have changed.
		if (currentPage == configPage) {
			microservicePage.setMicroservices();
			return microservicePage;
		}
		return null;
	}

	private void createFile(IProject project, IProgressMonitor monitor) throws CoreException {
		monitor.beginTask("Creating " + DecideBuilder.DECIDE_FILENAME, 2);
		// The path is relative to the project, so the file lands at the project root.
		final IFile file = project.getFile(new Path(DecideBuilder.DECIDE_FILENAME));
		try {
			InputStream stream = openContentStream(appdescription);
			// An existing file is replaced, with force and keep-history both true; otherwise the
			// file is created with force true.
			if (file.exists()) {
				file.setContents(stream, true, true, monitor);
			} else {
				file.create(stream, true, monitor);
			}
			stream.close();
		} catch (IOException e) {
		}
		monitor.worked(1);
		openFile(file, monitor);
	}

	/**
	 * Opens a file in the default editor
	 */
	private void openFile(final IFile file, IProgressMonitor monitor) {
		monitor.setTaskName("Opening file for editing...");
		// The editor is opened later on the UI thread, so this method returns, and the monitor
		// ticks, before the editor appears.
		getShell().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				try {
					IDE.openEditor(page, file, true);
				} catch (PartInitException e) {
					Activator.getDefault().getLog()
							.log(new Status(Status.ERROR, "eu.BriveZa.architect.plugin", "Opening file.", e));
					ErrorDialog.openError(page.getWorkbenchWindow().getShell(), getWindowTitle(), "Opening " + file.getName() + " failed.", e.getStatus());
				}
			}
		});
		monitor.worked(1);
	}

	private InputStream openContentStream(AppDescription appdescription) throws CoreException {
		// Starts empty, but any serialization failure throws below, so an empty string is never
		// written.
		String contents = "";
		try {
			AppDescriptionHelper adh = AppDescriptionHelper.create(appdescription);
			contents = adh.getJson();
		} catch (JsonProcessingException e) {
			// Wraps the Jackson failure in a CoreException so performFinish can show it in its
			// error dialog.
			throw new CoreException(new Status(IStatus.ERROR, "eu.BriveZa.architect.plugin", IStatus.OK,
					"Reading user generated JSON", e));
		}
		// getBytes() without an argument encodes with the platform default charset.
		return new ByteArrayInputStream(contents.getBytes());
	}

}
