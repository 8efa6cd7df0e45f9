// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// thrown by calls made before MeaTokenPlatform.initialize.
package com.sybetra.mtp;

public class NotInitializedException extends Exception {

    public NotInitializedException() {
        super("Token platform is not initialized.");
    }
}
