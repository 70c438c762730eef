/*
 * Drives the plug-in's SWT pages and viewers through their widgets in a real shell. Each test gets
 * a fresh shell and a fresh "Shop" app. Controls are found by type and text with a recursive
 * search, and clicks are sent as Selection events. The tests check both what the widgets show and
 * the model objects they change. The shell is disposed after every test.
 */
package eu.BriveZa.architect.plugin.layoutComponents;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.BriveZa.appManager.AppDescriptionFactory;
import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.LocationNfr;
import eu.BriveZa.appManager.models.Microservice;
import eu.BriveZa.appManager.models.Nfr;
import eu.BriveZa.appManager.models.PerformanceNfr;
import eu.BriveZa.architect.plugin.descriptorWizard.ConfigPage;
import eu.BriveZa.architect.plugin.descriptorWizard.MicroservicePage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The plug-in's SWT parts, driven as a user would (needs a display: run under Xvfb). */
class WidgetsTest {

	Shell shell;
	AppDescription app;

	@BeforeEach
	void open() {
		shell = new Shell(Display.getDefault());
		app = AppDescriptionFactory.createAppDescription("Shop");
	}

	@AfterEach
	void close() {
		// Disposing the shell disposes every widget a test created under it, so nothing carries
		// over to the next test.
		shell.dispose();
	}

	@SuppressWarnings("unchecked")
	static <T extends Control> List<T> find(Composite parent, Class<T> type, Predicate<T> matching) {
		List<T> found = new ArrayList<T>();
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child) && matching.test((T) child)) {
				found.add((T) child);
			}
			// Every composite is searched, matched or not, so for example a Group is found and so
			// are the Lists inside it.
			if (child instanceof Composite) {
				found.addAll(find((Composite) child, type, matching));
			}
		}
		return found;
	}

	static Button button(Composite parent, String text) {
		// Takes the first button with exactly this text in tree order; get(0) throws
		// IndexOutOfBoundsException when there is none.
		return find(parent, Button.class, b -> b.getText().equals(text)).get(0);
	}

	static void click(Button button) {
		// Sends Selection straight to the button's listeners with a null Event, which SWT replaces
		// with a fresh one. No real click or focus is needed.
		button.notifyListeners(SWT.Selection, null);
	}

	static Microservice microservice(String name, String... tags) {
		Microservice microservice = new Microservice();
		microservice.setName(name);
		// Copies the tags into an ArrayList because Arrays.asList gives a fixed-size list, and the
		// tag tests add and remove tags on it.
		microservice.setTags(new ArrayList<String>(Arrays.asList(tags)));
		return microservice;
	}

	@Test
	void configPageIsCompleteOnceAMicroserviceIsAdded() {
		ConfigPage page = new ConfigPage(app);
		page.createControl(shell);
		// A page for an app with no microservices starts incomplete.
		assertFalse(page.isPageComplete());

		// Add with an empty name field is expected to change nothing, so the page stays
		// incomplete.
		click(button(shell, "Add"));
		assertFalse(page.isPageComplete());
		// The name field is the first single-line Text in tree order; the MULTI check skips any
		// multi-line text.
		find(shell, Text.class, t -> (t.getStyle() & SWT.MULTI) == 0).get(0).setText("frontend");
		click(button(shell, "Add"));

		assertTrue(page.isPageComplete());
		assertEquals("frontend", app.getMicroservices().get(0).getName());
		assertArrayEquals(new String[] { "frontend" },
				find(shell, org.eclipse.swt.widgets.List.class, l -> true).get(0).getItems());
		find(shell, org.eclipse.swt.widgets.List.class, l -> true).get(0).setSelection(0);
		// Removing the only microservice leaves the list empty, and the page is expected to report
		// incomplete again.
		click(button(shell, "Remove"));
		assertFalse(page.isPageComplete());
	}

	@Test
	void microservicePageShowsEachMicroserviceWithItsTags() {
		app.getMicroservices().add(microservice("frontend", "web"));
		app.getMicroservices().add(microservice("backend"));
		MicroservicePage page = new MicroservicePage(app);
		page.createControl(shell);

		// setMicroservices runs after createControl. The test expects one group per microservice,
		// in list order.
		page.setMicroservices();

		List<Group> groups = find(shell, Group.class, g -> true);
		assertEquals(List.of("frontend", "backend"), groups.stream().map(Group::getText).toList());
		// Only the first group's list is checked: frontend has the single tag "web", and backend
		// has none.
		assertArrayEquals(new String[] { "web" },
				find(groups.get(0), org.eclipse.swt.widgets.List.class, l -> true).get(0).getItems());
	}

	@Test
	void tagListViewerAddsAndRemovesTheMicroservicesTags() {
		Microservice frontend = microservice("frontend", "web");
		app.getMicroservices().add(frontend);
		TagListViewer viewer = new TagListViewer(shell, SWT.NONE, frontend, app);

		Combo combo = find(viewer, Combo.class, c -> true).get(0);
		combo.setText("public");
		click(button(viewer, "Add"));
		// Tags are sorted before comparing, so the test doesn't depend on where the viewer inserts
		// the new one. The combo items, however, are expected in sorted order.
		assertEquals(List.of("public", "web"), frontend.getTags().stream().sorted().toList());
		assertArrayEquals(new String[] { "public", "web" }, combo.getItems());

		org.eclipse.swt.widgets.List list = find(viewer, org.eclipse.swt.widgets.List.class, l -> true).get(0);
		list.setSelection(new String[] { "web" });
		// getSelection is expected to reflect the List widget's selection set just above.
		String selected = viewer.getSelection().get(0);
		assertEquals("web", selected);
		click(button(viewer, "Remove"));
		assertEquals(List.of("public"), frontend.getTags());
		assertArrayEquals(new String[] { "public" }, combo.getItems());
	}

	@Test
	void addOnAvailabilityAddsARowAndListsItsPatterns() {
		NfrPageComposite page = new NfrPageComposite(shell, app);
		// The page holds several tables, told apart here by the header of their second column.
		Table availability = find(page, Table.class,
				t -> t.getColumnCount() > 1 && t.getColumn(1).getText().equals("Quantitative Availability")).get(0);

		// The table's parent holds that table's own Add button, so the click goes to the
		// availability section and not to another table's Add.
		click(button(availability.getParent(), "Add"));

		assertEquals(1, availability.getItemCount());
		assertEquals("Availability", app.getNfrs().get(0).getType());
		// The first List in the page is taken as the pattern list. The catalogue lists Circuit
		// Breaker and Retry for Availability but not Cache-Aside.
		List<String> patterns = Arrays.asList(find(page, org.eclipse.swt.widgets.List.class, l -> true).get(0).getItems());
		assertTrue(patterns.contains("Circuit Breaker") && patterns.contains("Retry"), patterns.toString());
		assertFalse(patterns.contains("Cache-Aside"), patterns.toString());
	}

	@Test
	void locationTableShowsANewAppDescriptionAndKeepsAnEditedLocation() {
		NfrPageComposite page = new NfrPageComposite(shell, app);
		AppDescription maps = AppDescriptionFactory.createAppDescription("Maps");
		LocationNfr location = new LocationNfr();
		location.setType("Location");
		location.setValue(List.of("EU"));
		maps.getNfrs().add(location);

		// refreshContent gets a different app from the one the page was built with. The location
		// table and pattern list are expected to follow the new app.
		page.refreshContent(maps);

		Table locations = find(page, Table.class,
				t -> t.getColumnCount() > 1 && t.getColumn(1).getText().equals("Locations")).get(0);
		assertEquals(1, locations.getItemCount());
		List<String> patterns = Arrays.asList(find(page, org.eclipse.swt.widgets.List.class, l -> true).get(0).getItems());
		assertTrue(patterns.contains("Geode"), patterns.toString());

		((TableViewerColumn) locations.getColumn(1).getData("org.eclipse.jface.columnViewer")).getViewer()
				.editElement(location, 1);
		// editElement has opened the cell editor on the Locations column, and its Text lies inside
		// the table.
		Text cell = find(locations, Text.class, t -> true).get(0);
		cell.setText("[EU, US]");
		// DefaultSelection is what Enter sends to a Text. The test expects it to commit "[EU, US]"
		// as a two-item list and show it in the same bracketed form.
		cell.notifyListeners(SWT.DefaultSelection, new Event());
		assertEquals(List.of("EU", "US"), location.getValue());
		assertEquals("[EU, US]", locations.getItem(0).getText(1));
	}

	@Test
	void removeTagTakesTheTypedTagFromTheSelectedPerformanceNfr() {
		NfrPageComposite page = new NfrPageComposite(shell, app);
		Table performance = find(page, Table.class,
				t -> t.getColumnCount() > 1 && t.getColumn(1).getText().equals("Response Time")).get(0);
		Composite composite = performance.getParent();
		click(button(composite, "Add"));
		// A row must be selected before the tag buttons act on an NFR.
		performance.setSelection(0);
		Text tag = find(composite, Text.class, t -> true).get(0);
		tag.setText("frontend");
		click(button(composite, "Add Tag"));
		// The new performance row is expected to start with the tag "Application", with the typed
		// tag appended after it.
		assertEquals(List.of("Application", "frontend"), app.getNfrs().get(0).getTags());

		tag.setText("Application");
		// Remove Tag takes the tag typed in the field, not a selected one, from the selected row's
		// NFR.
		click(button(composite, "Remove Tag"));
		assertEquals(List.of("frontend"), app.getNfrs().get(0).getTags());
	}

	@Test
	void tagEditingSupportSetsTheChosenTag() {
		app.getMicroservices().add(microservice("frontend", "web", "public"));
		Nfr nfr = new PerformanceNfr();
		nfr.setTags(List.of("Application"));
		app.getNfrs().add(nfr);
		TableViewer viewer = new TableViewer(shell);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setInput(app.getNfrs());
		TagEditingSupport editing = new TagEditingSupport(viewer, app);

		// getCellEditor is called first, as JFace does before asking for a value, so the indices
		// below refer to the choices set up then.
		editing.getCellEditor(nfr);
		assertEquals(0, editing.getValue(nfr));
		editing.setValue(nfr, 2);

		assertEquals(List.of("web"), nfr.getTags());
		// The assertions fix the choice order: "Application" at index 0 and "web" at index 2. The
		// NFR's tags start as an immutable List.of list, so setValue is expected to replace the
		// whole list with the one chosen tag.
		assertEquals(2, editing.getValue(nfr));
	}
}
