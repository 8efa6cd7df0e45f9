package com.alvador.fibank.rest.exception;

/**
 * The client-error statuses a {@link HttpClientErrorException} stands for.
 */
public enum HttpStatus {
  BAD_REQUEST(400, "Bad Request"),
  UNAUTHORIZED(401, "Unauthorized"),
  FORBIDDEN(403, "Forbidden"),
  NOT_FOUND(404, "Not Found");

  private final int value;
  private final String reasonPhrase;

  HttpStatus(int value, String reasonPhrase) {
    this.value = value;
    this.reasonPhrase = reasonPhrase;
  }

  public int value() {
    return value;
  }

  public String getReasonPhrase() {
    return reasonPhrase;
  }
}
