// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// result of a call on one card.
package com.sybetra.mtp;

public interface MeaCardListener {

    void onSuccess(MeaCard card);

    void onFailure(MeaError error);
}
