package com.alvador.fibank.data.ebank;

/**
 * Two values kept together, read through the public fields t and u.
 */
public class Pair<T, U> {
    public final T t;
    public final U u;

    public Pair(T t, U u) {
        this.t = t;
        this.u = u;
    }
}
