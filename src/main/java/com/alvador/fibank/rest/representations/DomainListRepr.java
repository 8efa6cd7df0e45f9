package com.alvador.fibank.rest.representations;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A list of domain objects under "items".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DomainListRepr extends ResourceInstanceRepr {
  private List<DomainObjectRepr> items;

  public List<DomainObjectRepr> getItems() {
    return items;
  }

  public void setItems(List<DomainObjectRepr> items) {
    this.items = items;
  }
}
