package com.alvador.fibank.data.server;

/**
 * Interface, which holds metadata about a request.
 */

public interface RequestMetaData {

    /**
     * Returns the screen name of request.
     *
     * @return String
     */
    String getScreenName();

    /**
     * Returns the customer id of request.
     *
     * @return String
     */
    String getCustId();
}
