// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// the general failure of a platform call.
package com.sybetra.mtp;

public class MeaException extends Exception {

    public MeaException(String message) {
        super(message);
    }
}
