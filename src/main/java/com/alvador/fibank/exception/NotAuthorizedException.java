/*
 * Unchecked exception carrying a message and an optional cause; it adds no fields of its own.
 */
package com.alvador.fibank.exception;

public class NotAuthorizedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    
    public NotAuthorizedException(String message) {
        super(message);
    }
    
    public NotAuthorizedException(String message, Throwable cause) {
        super(message, cause);
    }

}
