package com.alvador.fibank.rest.exception;

/**
 * Base class for exceptions thrown whenever client-side HTTP errors are encountered.
 */
@SuppressWarnings("serial")
public class RestClientException extends NestedRuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Construct a new instance of {@code RestClientException} with the given message.
   *
   * @param msg the message
   */
  public RestClientException(String msg) {
    super(msg);
  }

  /**
   * Construct a new instance of {@code RestClientException} with the given message and exception.
   *
   * @param msg that contain the message
   * @param ex  that contain the cause exception
   */

  public RestClientException(String msg, Throwable ex) {
    // The cause shows up in getMessage as "; nested exception is ..." through
    // NestedRuntimeException.
    super(msg, ex);
  }
}
