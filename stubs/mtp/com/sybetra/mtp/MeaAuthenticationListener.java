// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// the cardholder verification the platform asks the app for.
package com.sybetra.mtp;

public interface MeaAuthenticationListener {

    void onWalletPinRequired();

    void onCardPinRequired(MeaCard card);

    void onDeviceUnlockRequired();

    void onFingerprintRequired();

    void onFailure(MeaError error);
}
