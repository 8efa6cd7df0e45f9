/*
 * Unchecked wrapper whose message is taken from the given MessageStatus; it keeps the status
 * object so callers can read it back.
 */
package com.alvador.fibank.exception;

import com.alvador.fibank.data.save.MessageStatus;

/**
 * Encapsulates a {@link MessageStatus} as a runtime exception.
 */
public class MessageStatusException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private final MessageStatus messageStatus;
	
	public MessageStatusException(MessageStatus messageStatus) {
		// Calls getMessage on the argument, so a null status fails right here, at construction.
		super(messageStatus.getMessage());
		this.messageStatus = messageStatus;
	}
	
	public MessageStatus getMessageStatus() {
		return messageStatus;
	}
	
}
