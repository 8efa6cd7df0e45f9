package com.alvador.fibank.etoken.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * RxBus provides publisher / subscriber communication between different application parts usin RxJava 'topic' methodology
 */
public class RxBus {
    /**
     *  BehaviorSubject immediately emits new message to all observers
     */
    private final Subject<RxBusMessage<?>> bus = BehaviorSubject.create();

    public void send (RxBusMessage<?> message) {
        bus.onNext(message);
    }

    /**
     * Replaces the retained message with NOP so late subscribers do not get a stale one.
     */
    public void clear() {bus.onNext(new RxBusMessage<String>(RxBusPublisher.RX_BUS, RxBusMessageId.NOP, "Placeholder Message"));}

    public Observable<RxBusMessage<?>> toObservable() {
        return bus;
    }


    public boolean hasObservers() {
        return bus.hasObservers();
    }

}
