// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// second step of digitizing a card.
package com.sybetra.mtp;

public interface MeaCompleteDigitizationListener {

    void onSuccess(MeaCard card);

    void onRequireAdditionalAuthentication(MeaCard card);

    void onFailure(MeaError error);
}
