/*
 * Static helpers for cloud patterns from the default Patterns set. One returns a single pattern as
 * JSON by its URI. The other turns each Nfr into a JSON tree, asks for the patterns inferred from
 * them, and maps each result back to a Pattern object.
 */
package eu.BriveZa.architect.plugin.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import eu.BriveZa.appManager.models.Nfr;
import eu.BriveZa.appManager.models.Pattern;
import eu.BriveZa.architect.cloudpatterns.Patterns;
import eu.BriveZa.architect.plugin.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CloudPatternHelper {

  public static ObjectNode getPattern(String uriRef) {

    // A fresh default Patterns is created on every call, with nothing cached between calls.
    Patterns patterns = Patterns.createDefaultPatterns();

    return patterns.getPatternAsJson(uriRef);
  }

  public static List<Pattern> inferPatterns(List<Nfr> nfrs) {

    // A null or empty list returns a new empty list without loading any patterns.
    if (nfrs != null && !nfrs.isEmpty()) {
      List<Pattern> patterns = new ArrayList<Pattern>();
      ObjectMapper mapper = new ObjectMapper();
      List<ObjectNode> patternNodes = Patterns.createDefaultPatterns().inferPatternsJson(nfrs.stream().map(nfr -> (ObjectNode) mapper.valueToTree(nfr)).collect(Collectors.toList()));

      patternNodes.forEach(pattern -> {
        try {
          patterns.add(mapper.treeToValue(pattern, Pattern.class));
        } catch (JsonProcessingException e) {
          Activator
          .getDefault()
          .getLog()
          .log(
              new Status(IStatus.ERROR, "eu.BriveZa.architect.plugin", "Map pattern class.", e)
              );
        }
      });

      return patterns;
    }
    return new ArrayList<Pattern>();
  }
}
