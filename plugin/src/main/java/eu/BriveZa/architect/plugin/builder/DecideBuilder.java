/*
 * Runs only on full builds and prepares the project for DECIDE; every other build kind falls
 * through and does nothing. It first opens the project's .git folder and treats the project as a
 * git project only if refs/heads/master resolves. When it does not, GitHandler creates a
 * repository. Then, if no regular file named DECIDE.json exists at the project location, it
 * schedules BuilderWizard to open on the UI thread. Returning null means the builder asks for no
 * deltas from other projects.
 */
package eu.BriveZa.architect.plugin.builder;

import eu.BriveZa.appManager.persistence.GitHandler;
import eu.BriveZa.architect.plugin.Activator;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DecideBuilder extends IncrementalProjectBuilder {

	public static final String BUILDER_ID = "eu.BriveZa.architect.plugin.DecideBuilder";
	/**
	 * Shared with BuilderWizard, which writes a file under this name; here it is resolved against
	 * the project's file-system location.
	 */
	public static final String DECIDE_FILENAME = "DECIDE.json";

	@Override
	protected IProject[] build(int kind, Map<String, String> args, IProgressMonitor monitor) throws CoreException {
		IProject project = getProject();

		switch (kind) {
		case IncrementalProjectBuilder.FULL_BUILD:
			try {
				monitor.beginTask("Adding Nature", 3);

				boolean isGit = false;
				final IPath projectLocation = project.getLocation();
				final FileRepositoryBuilder builder = new FileRepositoryBuilder();
				final File dir = projectLocation.toFile();
				// The repository is closed by try-with-resources. A repository without a master
				// branch, such as one with no commits yet, leaves isGit false.
				try (Repository repository = builder.setGitDir(new File(dir, ".git")).readEnvironment().findGitDir().build()) {
					// TODO make this more solid to e.g. different branch names
					final Ref head = repository.exactRef("refs/heads/master");
					// TODO check to be more strict
					if (head != null) {
						isGit = true;
					}
				} catch (IOException e) {
					// Any failure to read the repository counts as "not git", so a repository is
					// created below.
					isGit = false;
					Activator.getDefault().getLog()
							.log(new Status(Status.ERROR, "eu.BriveZa.architect.plugin", "Check for git.", e));
				}

				monitor.subTask("Adding Git Directory");
				if (!isGit) {
					GitHandler gh = new GitHandler(new GitHandler.Repository());
					// Creates the repository in the project folder; a GitAPIException from here is
					// logged by the outer catch.
					gh.createRepositoryIn(projectLocation.toFile().toPath());
				}
				monitor.worked(1);

				boolean isDECIDE = false;
				final File decidejson = new File(projectLocation + File.separator + DECIDE_FILENAME);
				// A directory named DECIDE.json does not count, so the wizard still opens.
				if (decidejson.exists() && !decidejson.isDirectory()) {
					isDECIDE = true;
				}

				if (!isDECIDE) {

					monitor.subTask("Wizard");
					final BuilderWizard bwizard = new BuilderWizard(monitor, project);
					// asyncExec does not wait, so the build finishes and monitor.done() runs
					// before the user sees the wizard; the wizard later reports to the same
					// monitor.
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						@Override
						public void run() {
							final Shell activeShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
							final WizardDialog dialog = new WizardDialog(activeShell, bwizard);
							dialog.open();
						}
					});
					monitor.worked(1);
				}

			} catch (IllegalStateException e) {
				Activator.getDefault().getLog()
						.log(new Status(Status.ERROR, "eu.BriveZa.architect.plugin", "Full build.", e));
			} catch (GitAPIException e) {
				Activator.getDefault().getLog()
						.log(new Status(Status.ERROR, "eu.BriveZa.architect.plugin", "Full build.", e));
			} finally {
				// Runs on every path, including the logged IllegalStateException and
				// GitAPIException cases.
				monitor.done();
			}
			break;
		default:
			break;
		}
		return null;
	}

}
