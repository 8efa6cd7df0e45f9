// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// a card's transaction credentials were (or failed to be) topped up.
package com.sybetra.mtp;

public interface MeaCardReplenishListener {

    void onReplenishCompleted(MeaCard card, int transactionCredentialsCount);

    void onReplenishFailed(MeaCard card, MeaError error);
}
