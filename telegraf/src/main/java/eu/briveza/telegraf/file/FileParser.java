/*
 * Loads a Telegraf configuration into a Document through FileReader, then edits that Document in
 * place. The edits comment out or restore plugins and properties, rewrite values, and duplicate or
 * delete plugin sections. Every edit first finds a plugin whose full name contains the bracketed
 * pluginName and whose index equals the requested one. The overloads that take no index target
 * index 1. Plugins that share a name are told apart by that index, which duplicatePlugin assigns
 * as the current count plus one and deletePlugin closes up after a removal.
 */
package eu.briveza.telegraf.file;

import eu.briveza.telegraf.components.document.Document;
import eu.briveza.telegraf.components.document.KeyValuePair;
import eu.briveza.telegraf.components.document.Name;
import eu.briveza.telegraf.components.document.Plugin;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a Telegraf configuration file parser.
 **/
public final class FileParser implements Serializable {
  private static final long serialVersionUID = 1629441479335350388L;

  /**
   * This is set as an entry's pre-comment to comment the entry out, and null is set in its place
   * to uncomment it.
   */
  private final String PRECOMMENT_SEPARATOR = "# ";
  private Document document;

  public FileParser(String fileUrl) throws InstantiationException, IllegalAccessException, ClassNotFoundException,
      IOException {
    // Behaves the same as passing true for readFromAbsolutePath.
    this.document = new FileReader().readFile(fileUrl, true);
  }

  public FileParser(String fileUrl, boolean readFromAbsolutePath) throws InstantiationException, IllegalAccessException,
      ClassNotFoundException, IOException {
    this.document = new FileReader().readFile(fileUrl, readFromAbsolutePath);
  }

  public Document getDocument() {
    return document;
  }

  public void setDocument(Document document) {
    this.document = document;
  }

  /**
   * Change a property comment
   * 
   * @param pluginName
   * @param property
   * @param comment
   *          - false to uncomment, true to comment
   */
  public void changePropertyComment(String pluginName, String property, boolean comment) {
    changePropertyComment(pluginName, 1, property, comment);
  }

  public void changePropertyComment(String pluginName, Integer pluginIndex, String property, boolean comment) {
    for (Plugin plugin : document.getPluginList()) {
      // The match is a substring test that includes the brackets, so pluginName "inputs.cpu"
      // becomes "[inputs.cpu]", which is also found inside a full name written "[[inputs.cpu]]".
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1
          && plugin.getIndex().intValue() == pluginIndex.intValue()) {
        for (KeyValuePair kv : plugin.getKeyValuePairList()) {
          if (kv.getKey().equals(property)) {
            // A comment value of true stores "# " and false stores null. Only the first key that
            // equals property is changed.
            kv.setPreComment(comment ? PRECOMMENT_SEPARATOR : null);
            return;
          }
        }
        // Stops after the first matching plugin even when it has no such property, so later
        // plugins are never searched.
        return;
      }
    }
  }

  /**
   * Change multiple property comments under the same plugin
   * 
   * @param pluginName
   * @param propertyTitleFragment
   *          - checks if the property title contains the specified fragment
   * @param comment
   *          false to uncomment, true to comment
   */
  public void changePropertiesComment(String pluginName, String propertyTitleFragment, boolean comment) {
    changePropertiesComment(pluginName, 1, propertyTitleFragment, comment);
  }

  public void changePropertiesComment(String pluginName, Integer pluginIndex, String propertyTitleFragment,
      boolean comment) {
    for (Plugin plugin : document.getPluginList()) {
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1
          && plugin.getIndex().intValue() == pluginIndex.intValue()) {
        for (KeyValuePair kv : plugin.getKeyValuePairList()) {
          // Matches by substring, so the fragment "timeout" hits both "timeout" and
          // "response_timeout". Every matching pair is changed, and the loop does not stop at the
          // first one.
          if (kv.getKey().indexOf(propertyTitleFragment) != -1) {
            kv.setPreComment(comment ? PRECOMMENT_SEPARATOR : null);
          }
        }
        return;
      }
    }
  }

  /**
   * Change plugin comment
   * 
   * @param pluginName
   * @param comment
   *          - false to uncomment, true to comment
   * @throws CloneNotSupportedException
   */
  public void changePluginComment(String pluginName, boolean comment) throws CloneNotSupportedException {
    changePluginComment(pluginName, 1, comment);
  }

  public void changePluginComment(String pluginName, Integer pluginIndex, boolean comment)
      throws CloneNotSupportedException {
    // This loop has no return, so every plugin matching both the name and the index is updated.
    for (Plugin plugin : document.getPluginList()) {
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1
          && plugin.getIndex().intValue() == pluginIndex.intValue()) {
        // The pre-comment is set on a clone of the Name, and the plugin is then given that clone
        // in place of its current Name object.
        Name name = (Name) plugin.getName().clone();
        name.setPreComment(comment ? PRECOMMENT_SEPARATOR : null);
        plugin.setName(new Name());// Re-set
        plugin.setName(name);
      }
    }
  }

  /**
   * Change property value
   * 
   * @param pluginName
   * @param property
   * @param newValue
   */
  public void changePropertyValue(String pluginName, String property, String newValue) {
    changePropertyValue(pluginName, 1, property, newValue);
  }

  public void changePropertyValue(String pluginName, Integer pluginIndex, String property, String newValue) {
    for (Plugin plugin : document.getPluginList()) {
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1
          && plugin.getIndex().intValue() == pluginIndex.intValue()) {
        for (KeyValuePair kv : plugin.getKeyValuePairList()) {
          if (kv.getKey().equals(property)) {
            kv.setValue(newValue);
            return;
          }
        }
        return;
      }
    }
  }

  /**
   * Change property values (where property value is an list of strings)
   * 
   * @param pluginName
   * @param property
   * @param newValues
   */
  public void changePropertyValues(String pluginName, String property, List<String> newValues) {
    changePropertyValues(pluginName, 1, property, newValues);
  }

  public void changePropertyValues(String pluginName, Integer pluginIndex, String property,
      List<String> newValues) {
    for (Plugin plugin : document.getPluginList()) {
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1
          && plugin.getIndex().intValue() == pluginIndex.intValue()) {
        for (KeyValuePair kv : plugin.getKeyValuePairList()) {
          // When newValues is null no key matches, and the method falls through to the return
          // below without changing anything.
          if (kv.getKey().equals(property) && newValues != null) {
            // Elements are joined as they are, without adding quotes. For example, ["\"cpu\"",
            // "\"mem\""] is stored as ["cpu", "mem"], and an empty list is stored as [].
            StringBuffer value = new StringBuffer("[");
            for (int i = 0, len = newValues.size(); i < len; i++) {
              if (i > 0) {
                value.append(", ");
              }
              value.append(newValues.get(i));
            }
            value.append("]");
            kv.setValue(value.toString());
            return;
          }
        }
        return;
      }
    }
  }

  /**
   * Duplicate plugin
   * 
   * @param pluginName
   * @throws CloneNotSupportedException
   */
  public void duplicatePlugin(String pluginName) throws CloneNotSupportedException {
    duplicatePlugin(pluginName, 1);
  }

  public void duplicatePlugin(String pluginName, Integer pluginIndex) throws CloneNotSupportedException {
    Plugin newPlugin = null;
    for (Plugin plugin : document.getPluginList()) {
      // Only a plugin with exactly pluginIndex can match, and the clone is kept for the last one
      // found.
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1
          && plugin.getIndex().intValue() == pluginIndex.intValue()
          && (newPlugin == null || plugin.getIndex().intValue() > newPlugin.getIndex().intValue())) {
        // The key-value list is cloned pair by pair so that later edits to the copy do not reach
        // the original's pairs.
        newPlugin = (Plugin) plugin.clone();// Clone the matching plugin along with its key-value pairs
        List<KeyValuePair> clonedList = new ArrayList<>(plugin.getKeyValuePairList().size());
        for (KeyValuePair kv : plugin.getKeyValuePairList()) {
          clonedList.add((KeyValuePair) kv.clone());
        }
        newPlugin.setKeyValuePairList(clonedList);
      }
    }
    if (newPlugin != null) {
      // The count is taken before the copy is added. With two "[inputs.disk]" plugins indexed 1
      // and 2, the copy gets index 3 and is appended at the end of the plugin list.
      newPlugin.setIndex(countPluginsByName(pluginName) + 1);
      document.getPluginList().add(newPlugin);
    }
  }

  /**
   * Delete plugin
   * 
   * @param pluginName
   */
  public void deletePlugin(String pluginName) {
    deletePlugin(pluginName, 1);
  }

  public void deletePlugin(String pluginName, Integer pluginIndex) {
    for (Plugin plugin : document.getPluginList()) {
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1
          && plugin.getIndex().intValue() == pluginIndex.intValue()) {
        // The loop breaks right after the removal, so the enhanced for loop never advances over
        // the changed list.
        document.getPluginList().remove(plugin);
        break;
      }
    }
    // Also update indexes
    for (Plugin plugin : document.getPluginList()) {
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1
          && plugin.getIndex().intValue() > pluginIndex.intValue()) {
        plugin.setIndex(plugin.getIndex().intValue() - 1);
      }
    }
  }

  /**
   * Uses the same bracketed substring test as the edits, so it counts every plugin whose full name
   * contains the bracketed name, whatever its index.
   */
  public int countPluginsByName(String pluginName) {
    int result = 0;
    for (Plugin plugin : document.getPluginList()) {
      if (plugin.getName().getFullName().indexOf("[" + pluginName + "]") != -1) {
        result++;
      }
    }
    return result;
  }
}
