/*
 * Checked exception that can carry an int string resource id alongside a message or cause, or in
 * place of them, and returns that id through getStringResId.
 */
package com.alvador.fibank.exception;

public class FibankException extends Exception {
	private static final long serialVersionUID = -3941200608075632710L;
    /**
     * Stays 0 for every constructor that takes no id, so getStringResId then returns 0.
     */
    private int stringResId = 0;

    public FibankException (){
        super();
    }

    /**
     * Sets only the id; the message stays null.
     */
    public FibankException(int strResId ) {
        stringResId = strResId;
    }

    public FibankException(String message) {
		super(message);
	}

    public FibankException(String message, int strResId) {
        super(message);
        stringResId = strResId;
    }

	public FibankException(String message, Throwable cause) {
		super(message, cause);
	}

	public FibankException(Throwable cause) {
		super(cause);
	}

    public FibankException(Throwable cause, int strResId) {
        super(cause);
        stringResId = strResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
