/*
 * Defines a perspective factory whose initial layout adds no views or other parts.
 */
package eu.BriveZa.architect.plugin.perspectives;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {
  public void createInitialLayout(IPageLayout layout) {
  }
}
