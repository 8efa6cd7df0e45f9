package com.alvador.fibank.rest.exception;

import java.io.IOException;

/**
 * Exception thrown when an attempt to access a remote resource fails.
 *
 * special runtime exception to wrap {@link IOException}s.
 *
 */
@SuppressWarnings("serial")
public class ResourceAccessException extends RestClientException {

  private static final long serialVersionUID = 1L;


  /**
   * Construct a new instance of {@code ResourceAccessException} with the given message.
   *
   * @param msg the message
   */
  public ResourceAccessException(String msg) {
    super(msg);
  }

  /**
   * Construct a new instance of {@code ResourceAccessException} with the given message
   * and {@link IOException}.
   *
   * @param msg		   the message
   * @param ex 		   the IOException
   */
  public ResourceAccessException(String msg, IOException ex) {
    // Only an IOException is accepted as cause, so getRootCause and contains(IOException.class)
    // reach the I/O failure.
    super(msg, ex);
  }
}
