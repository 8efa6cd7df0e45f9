// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// result of MeaTokenPlatform.register.
package com.sybetra.mtp;

public interface MeaListener {

    void onSuccess();

    void onFailure(MeaError error);
}
