package com.alvador.fibank.rest.exception;

import java.nio.charset.Charset;

/**
 * An HTTP error answer: its status, status text and body. Without a charset the body is read as
 * UTF-8.
 */
public abstract class HttpStatusCodeException extends RestClientException {

  private static final long serialVersionUID = 1L;

  private final HttpStatus statusCode;
  private final String statusText;
  private final byte[] responseBody;
  private final Charset responseCharset;

  protected HttpStatusCodeException(HttpStatus statusCode) {
    this(statusCode, statusCode.getReasonPhrase());
  }

  protected HttpStatusCodeException(HttpStatus statusCode, String statusText) {
    this(statusCode, statusText, null, null);
  }

  protected HttpStatusCodeException(HttpStatus statusCode, String statusText, byte[] responseBody, Charset responseCharset) {
    super(statusCode.value() + " " + statusText);
    this.statusCode = statusCode;
    this.statusText = statusText;
    this.responseBody = responseBody != null ? responseBody : new byte[0];
    this.responseCharset = responseCharset;
  }

  public HttpStatus getStatusCode() {
    return statusCode;
  }

  public String getStatusText() {
    return statusText;
  }

  public String getResponseBodyAsString() {
    return new String(responseBody, responseCharset != null ? responseCharset : Charset.forName("UTF-8"));
  }
}
