/*
 * Builds a composite that shows one microservice's tags in a list, with a combo of known tags and
 * Add and Remove buttons beneath it. The microserviceTags set is itself the list viewer's input,
 * so every add or remove edits that set and then refreshes the viewer. When a Microservice was
 * given, the whole set is copied back into it as a list after each change. The combo input is
 * reloaded from the helper after every change, so tags added elsewhere show up. Callers can read
 * or extend the list's selection and can listen for changes to it.
 */
package eu.BriveZa.architect.plugin.layoutComponents;

import eu.BriveZa.appManager.AppDescriptionHelper;
import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.Microservice;
import eu.BriveZa.architect.cloudpatterns.Patterns;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.jena.rdf.model.Resource;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.wb.swt.SWTResourceManager;

public class TagListViewer extends Composite {

  private List list;
  private ListViewer listViewer;
  private AppDescription appDescription;
  private AppDescriptionHelper appDescriptionHelper;
  /**
   * Tags offered in the combo; this field is reassigned rather than mutated, and it stays empty
   * when there is no AppDescription.
   */
  private Set<String> allTags;
  /**
   * Tags shown in the list; because this set is the viewer's input, it is edited in place and the
   * viewer is refreshed afterwards.
   */
  private Set<String> microserviceTags;
  private Color background;


  private static class TagLabelProvider extends LabelProvider {

    @Override
    public Image getImage(Object element) {
      return null;
    }

    @Override
    public String getText(Object element) {
      return (String) element;
    }
  }

  /**
   * Expects a Set of strings as input and lists its elements in the set's iteration order.
   */
  private static class TagContentProvider implements IStructuredContentProvider {

    @Override
    public Object[] getElements(Object inputElement) {
      return ((java.util.Set<String>)inputElement).toArray();
    }

    @Override
    public void dispose() {}

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
      viewer.refresh();
    }

  }

  /**
   * The style argument is not passed on; the composite is always created with SWT.NONE and takes
   * the given background.
   */
  public TagListViewer(Composite parent, int style, Microservice microservice,
      AppDescription appDescription, Color background) {
    super(parent, SWT.NONE);
    this.background = background;
    this.setBackground(background);

    this.appDescription = appDescription;
    this.appDescriptionHelper = AppDescriptionHelper.create(appDescription);
    
    if (appDescription != null) {
      this.allTags = this.appDescriptionHelper.getTags();
    }

    else {
      this.allTags = new HashSet<String>();
    }


    Patterns patterns = Patterns.createDefaultPatterns();
    java.util.List<Resource> nfrs = patterns.listNFRs();

    for(Resource pattern: nfrs) {
      System.out.println(pattern);
    }

    GridLayout gl = new GridLayout(1, false);
    this.setLayout(gl);

    this.listViewer = new ListViewer(this, SWT.BORDER);

    this.list = listViewer.getList();

    // The list grabs spare space but keeps a 75-pixel minimum height, so it stays visible even
    // with no tags.
    GridData gd_list = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
    gd_list.minimumHeight = 75;
    list.setLayoutData(gd_list);

    Composite composite = new Composite(this, SWT.NONE);
    composite.setBackground(background);
    GridLayout gl_composite = new GridLayout(5, false);
    composite.setLayout(gl_composite);
    composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    Label lblAddTag = new Label(composite, SWT.NONE);
    lblAddTag.setBackground(background);
    GridData gd_lblAddTag = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1,
        1);
    lblAddTag.setLayoutData(gd_lblAddTag);
    lblAddTag.setText("Add Tag:");

    ComboViewer comboViewer = new ComboViewer(composite, SWT.NONE);
    Combo combo = comboViewer.getCombo();
    GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
    combo.setLayoutData(gd_combo);
    comboViewer.setContentProvider(new ArrayContentProvider());
    comboViewer.setInput(allTags);

    Button btnAdd = new Button(composite, SWT.NONE);
    GridData gd_btnAdd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gd_btnAdd.widthHint = 50;
    btnAdd.setLayoutData(gd_btnAdd);
    btnAdd.setText("Add");

    Button btnRemove = new Button(composite, SWT.NONE);
    GridData gd_btnRemove = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    gd_btnRemove.widthHint = 50;
    btnRemove.setLayoutData(gd_btnRemove);
    btnRemove.setText("Remove");

    if (microservice != null) {

      // The tags are collected into a new set, so duplicates on the microservice collapse into
      // one, and the microservice only changes when setTags is called.
      microserviceTags = microservice.getTags().stream().collect(Collectors.toSet());
    }

    else {
      microserviceTags = new HashSet<String>();
    }


    listViewer.setContentProvider(new TagContentProvider());
    listViewer.setInput(this.microserviceTags);


    btnAdd.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(SelectionEvent e) {
        addToList(microservice, appDescription, comboViewer, combo);
      }

    });

    // Pressing Return in the combo adds its text, just as the Add button does.
    combo.addTraverseListener(new TraverseListener() {

      @Override
      public void keyTraversed(TraverseEvent e) {

          if (e.detail == SWT.TRAVERSE_RETURN) {
            addToList(microservice, appDescription, comboViewer, combo);
          }

      }

    });

    btnRemove.addSelectionListener(new SelectionAdapter() {

      @Override
      public void widgetSelected(SelectionEvent e) {

        // With nothing selected, Remove does nothing.
        if (list.getSelectionCount() <= 0) {
          return;
        }

        String[] selectedTags = list.getSelection();

        // After each removal, the remaining set is written back to the microservice as a list
        // whose order follows the set's iteration order.
        for (String selectedTag: selectedTags) {
          microserviceTags.remove(selectedTag);
          if (microservice != null) {
            microservice.setTags(microserviceTags.stream().collect(Collectors.toSet()).stream().collect(Collectors.toList()));
          }
        }


        // allTags gets a new object here, so the combo has to receive it again through setInput.
        if (appDescription != null) {
          allTags = appDescriptionHelper.getTags();
        }

        else {
          allTags = new HashSet<String>();
        }

        System.out.println(allTags);

        comboViewer.setInput(allTags);
        listViewer.refresh(true);
      }

    });

  }

  /**
   * Uses the standard widget background colour.
   */
  public TagListViewer(Composite parent, int style, Microservice microservice,
      AppDescription appDescription) {
    this(parent, SWT.NONE, microservice, appDescription, SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
  }

  /**
   * Returns the selected tags in list order; the element type relies on the viewer's input holding
   * only strings.
   */
  public java.util.List<String> getSelection() {
    java.util.List<String> selection = this.listViewer.getStructuredSelection().toList();
    return selection;
  }

  /**
   * Takes the union of the current selection and the given strings and hands it to the SWT List,
   * which matches the items by their text.
   */
  public void addSelection(java.util.List<String> nfrs) {

    HashSet<String> selection = new HashSet<String>(Arrays.asList(list.getSelection()));
    selection.addAll(nfrs);
    this.list.setSelection(selection.toArray(new String[selection.size()]));
  }

  @Override
  protected void checkSubclass() {
    // Disable the check that prevents subclassing of SWT components
  }

  /**
   * The listener is attached to the inner SWT List, so it fires on tag-list selection and not on
   * the combo.
   */
  public void addSelectionListener(SelectionAdapter a) {
    list.addSelectionListener(a);
  }

  /**
   * Empty combo text is ignored, and a tag that is already present is not duplicated because
   * microserviceTags is a set.
   */
  private void addToList(Microservice microservice, AppDescription appDescription,
      ComboViewer comboViewer, Combo combo) {

    if (combo.getText().isEmpty()) {
      return;
    }

    microserviceTags.add(combo.getText());
    if (microservice != null) {
      microservice.setTags(microserviceTags.stream().collect(Collectors.toSet()).stream().collect(Collectors.toList()));
    }

    if (appDescription != null) {
      allTags = appDescriptionHelper.getTags();
    }

    else {
      allTags = new HashSet<String>();
    }

    // The combo is cleared and refocused afterwards, so another tag can be typed straight away.
    combo.setText("");
    comboViewer.setInput(allTags);
    listViewer.refresh(true);
    combo.setFocus();
  }

}
