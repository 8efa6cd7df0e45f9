package com.alvador.fibank.rest.representations;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A successful envelope with its value, which JsonParser parses by its resource type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuccessResultRepr extends ResultRepr {
  private ResourceInstanceRepr value;

  public ResourceInstanceRepr getValue() {
    return value;
  }

  @JsonIgnore
  public void setValue(ResourceInstanceRepr value) {
    this.value = value;
  }
}
