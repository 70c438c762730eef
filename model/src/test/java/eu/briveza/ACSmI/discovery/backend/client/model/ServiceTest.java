/*
 * Checks that Service.toString prints its own fields at four spaces. It also checks that the
 * AttributeVO and ServiceIncidence objects in its lists print one level deeper, each opening right
 * after the list's bracket.
 */
package eu.briveza.ACSmI.discovery.backend.client.model;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServiceTest {

  @Test
  void printsNestedAttributesAndIncidencesIndented() {
    Service service = new Service().servicename("storage").id(7L)
        .addAttributesItem(new AttributeVO().name("availability").value("99.9"))
        .addIncidencesItem(new ServiceIncidence().id(3L).description("outage"));

    String text = service.toString();

    assertTrue(text.startsWith("class Service {\n"), text);
    assertTrue(text.contains("    attributes: [class AttributeVO {\n"
        + "        checklistvalue: null\n"), text);
    assertTrue(text.contains("        name: availability\n"), text);
    assertTrue(text.contains("        value: 99.9\n"), text);
    assertTrue(text.contains("    incidences: [class ServiceIncidence {\n"), text);
    // The nested incidence's fields sit at eight spaces. Its closing brace sits at four and is
    // followed directly by the list's closing bracket.
    assertTrue(text.contains("        description: outage\n        id: 3\n    }]\n"), text);
    assertTrue(text.contains("    servicename: storage\n"), text);
    assertTrue(text.endsWith("\n}"), text);
  }
}
