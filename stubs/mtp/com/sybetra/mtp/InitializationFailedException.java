// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// MeaTokenPlatform.initialize failed, with the reason.
package com.sybetra.mtp;

public class InitializationFailedException extends Exception {

    private final MeaError meaError;

    public InitializationFailedException(MeaError meaError) {
        super(meaError.getMessage());
        this.meaError = meaError;
    }

    public MeaError getMeaError() {
        return meaError;
    }
}
