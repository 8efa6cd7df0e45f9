package com.alvador.fibank.rest.exception;

import java.nio.charset.Charset;

/**
 * Status-code exception for client-side errors; every constructor passes its arguments straight to
 * HttpStatusCodeException.
 */
public class HttpClientErrorException extends HttpStatusCodeException {

  private static final long serialVersionUID = 1L;

  /**
   * Create a new instance of the {@code HttpClientErrorException} based on an {@link com.alvador.fibank.rest.exception.HttpStatus}.
   *
   * @param statusCode the status code
   */
  public HttpClientErrorException(HttpStatus statusCode) {
    super(statusCode);
  }

  /**
   * Create a new instance of the {@code HttpClientErrorException} based on an {@link com.alvador.fibank.rest.exception.HttpStatus}
   * and status text.
   *
   * @param statusCode the status code
   * @param statusText the status text
   */
  public HttpClientErrorException(HttpStatus statusCode, String statusText) {
    super(statusCode, statusText);
  }

  /**
   * Construct a new instance of {@code HttpClientErrorException} based on
   * an {@link com.alvador.fibank.rest.exception.HttpStatus}, status text, and response body content.
   *
   * @param statusCode      the status code
   * @param statusText      the status text
   * @param responseBody    the response body content (may be {@code null})
   * @param responseCharset the response body charset (may be {@code null})
   */
  public HttpClientErrorException(HttpStatus statusCode, String statusText, byte[] responseBody, Charset responseCharset) {
    super(statusCode, statusText, responseBody, responseCharset);
  }
}
