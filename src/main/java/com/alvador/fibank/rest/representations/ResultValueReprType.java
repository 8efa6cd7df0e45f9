package com.alvador.fibank.rest.representations;

/**
 * The kinds of resource the server's typed envelope names; anything else is Unknown.
 */
public enum ResultValueReprType {
  DomainObject, DomainList, Unknown;

  public static ResultValueReprType forString(String type) {
    for (ResultValueReprType value : values()) {
      if (value.name().equalsIgnoreCase(type)) {
        return value;
      }
    }
    return Unknown;
  }
}
