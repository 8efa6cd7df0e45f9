package com.alvador.fibank.rest.representations;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One resource of an envelope's value, by its "resourceType".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ResourceInstanceRepr {
  private String resourceType;

  public String getResourceType() {
    return resourceType;
  }

  public void setResourceType(String resourceType) {
    this.resourceType = resourceType;
  }
}
