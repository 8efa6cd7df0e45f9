package com.alvador.fibank.rest.representations;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A parsed server envelope; its type is set by JsonParser from the root "type".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ResultRepr {
  private ResultValueReprType type;

  public ResultValueReprType getType() {
    return type;
  }

  @JsonIgnore
  public void setType(ResultValueReprType type) {
    this.type = type;
  }
}
