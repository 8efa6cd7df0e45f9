package com.alvador.fibank.rest.representations;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A domain object: its id and its properties, each an "id" and a "value".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DomainObjectRepr extends ResourceInstanceRepr {
  private String id;
  private List<Map<String, Object>> properties;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public List<Map<String, Object>> getProperties() {
    return properties;
  }

  public void setProperties(List<Map<String, Object>> properties) {
    this.properties = properties;
  }
}
