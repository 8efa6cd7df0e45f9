/*
 * An immutable message for the bus that carries a payload tagged with its publisher and a message
 * id.
 */
package com.alvador.fibank.etoken.rxbus;

import java.io.Serializable;

/**
 * Unified message structure for any RxBus message
 * @param <T> Any payload to be transported between different application parts
 */
public class RxBusMessage<T> implements Serializable {
    private final T payload;
    private final RxBusPublisher publisher;
    private final RxBusMessageId messageId;

    public RxBusMessage(RxBusPublisher publisher, RxBusMessageId messageId, T payload) {
        this.payload = payload;
        this.publisher = publisher;
        this.messageId = messageId;
    }

    public T getPayload() {
        return payload;
    }

    public RxBusMessageId getMessageId() {
        return messageId;
    }

    public RxBusPublisher getPublisher() {
        return publisher;
    }

    @Override
    public String toString() {
        // A null payload prints as n/a, but a null publisher or message id makes toString throw.
        String data = this.payload == null ? "n/a" : this.payload.toString();
        // The class name runs straight into the Pub label with no separator.
        return this.getClass().getSimpleName() + "Pub: " + getPublisher().toString() + ", MsgId: " + getMessageId().toString() + ", data: " + data;
    }
}
