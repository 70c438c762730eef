package eu.BriveZa.appManager.persistence;

import java.nio.file.Path;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.GitAPIException;

/**
 * Keeps a DECIDE project under git.
 */
public class GitHandler {

	/**
	 * The repository a project is kept in; a local one, in the project's own folder.
	 */
	public static class Repository {
	}

	/**
	 * The repository argument is not kept; every call works directly on the directory it is given.
	 */
	public GitHandler(Repository repository) {
	}

	/**
	 * Makes the directory a git repository (git init); one that already is stays as it is.
	 */
	public void createRepositoryIn(Path directory) throws GitAPIException {
		// The Git handle that call() returns is closed at once, since only the repository left on
		// disk is needed.
		Git.init().setDirectory(directory.toFile()).call().close();
	}
}
