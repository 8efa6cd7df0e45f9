package com.alvador.fibank.rest.exception;

/**
 * Base for runtime exceptions that carry a cause; the message and the cause lookups walk the whole
 * cause chain.
 */
public abstract class NestedRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 5439915454935047936L;

    /**
     * Construct a {@code NestedRuntimeException} with the specified detail message.
     *
     * @param msg the detail message
     */
    public NestedRuntimeException(String msg) {
        super(msg);
    }

    /**
     * Construct a {@code NestedRuntimeException} with the specified detail message
     * and nested exception.
     *
     * @param msg   the detail message
     * @param cause the nested exception
     */
    public NestedRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * Return the detail message, including the message from the nested exception
     * if there is one.
     */
    @Override
    public String getMessage() {
        // Example: message "Load failed" with an IOException cause "timeout" gives "Load failed;
        // nested exception is java.io.IOException: timeout".
        return NestedExceptionUtils.buildMessage(super.getMessage(), getCause());
    }

    /**
     * Retrieve the innermost cause of this exception, if any.
     *
     * @return the innermost exception, or {@code null} if none
     */
    public Throwable getRootCause() {
        Throwable rootCause = null;
        Throwable cause = getCause();
        // Stops when a cause points to itself, which would otherwise loop forever.
        while (cause != null && cause != rootCause) {
            rootCause = cause;
            cause = cause.getCause();
        }
        return rootCause;
    }

    /**
     * Retrieve the most specific cause of this exception, that is,
     * either the innermost cause (root cause) or this exception itself.
     * <p>Differs from {@link #getRootCause()} in that it falls back
     * to the present exception if there is no root cause.
     *
     * @return the most specific cause (never {@code null})
     */
    public Throwable getMostSpecificCause() {
        Throwable rootCause = getRootCause();
        return (rootCause != null ? rootCause : this);
    }

    /**
     * Check whether this exception contains an exception of the given type:
     * either it is of the given class itself or it contains a nested cause
     * of the given type.
     *
     * @param exType the exception type to look for
     * @return whether there is a nested exception of the specified type
     */
    public boolean contains(Class<?> exType) {
        if (exType == null) {
            return false;
        }
        if (exType.isInstance(this)) {
            return true;
        }
        Throwable cause = getCause();
        // A self-referencing cause counts as no cause, avoiding endless recursion.
        if (cause == this) {
            return false;
        }
        // Causes of this type search their own chain; others are walked here, stopping at a
        // self-reference.
        if (cause instanceof NestedRuntimeException) {
            return ((NestedRuntimeException) cause).contains(exType);
        } else {
            while (cause != null) {
                if (exType.isInstance(cause)) {
                    return true;
                }
                if (cause.getCause() == cause) {
                    break;
                }
                cause = cause.getCause();
            }
            return false;
        }
    }

    public static abstract class NestedExceptionUtils {

        public static String buildMessage(String message, Throwable cause) {
            if (cause != null) {
                StringBuilder sb = new StringBuilder();
                if (message != null) {
                    sb.append(message).append("; ");
                }
                sb.append("nested exception is ").append(cause);
                return sb.toString();
            } else {
                // With no cause the message is returned unchanged, even when null.
                return message;
            }
        }
    }
}
