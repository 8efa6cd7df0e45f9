// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// a digitized card got (or failed to get) its payment data.
package com.sybetra.mtp;

public interface MeaCardProvisionListener {

    void onCardProvisionCompleted(MeaCard card);

    void onCardProvisionFailure(MeaCard card, MeaError error);
}
