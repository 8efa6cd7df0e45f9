/*
 * Unchecked exception carrying a message and an optional cause; it adds no fields of its own.
 */
package com.alvador.fibank.exception;

public class RuntimeFibankException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RuntimeFibankException(String message) {
        super(message);
    }
    
    public RuntimeFibankException(String message, Throwable cause) {
        super(message, cause);
    }

}
