// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// thrown by calls made before MeaTokenPlatform.register succeeded.
package com.sybetra.mtp;

public class NotRegisteredException extends Exception {

    public NotRegisteredException() {
        super("Token platform is not registered.");
    }
}
