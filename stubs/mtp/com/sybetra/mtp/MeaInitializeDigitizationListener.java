// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// first step of digitizing a card.
package com.sybetra.mtp;

public interface MeaInitializeDigitizationListener {

    void onSuccess(MeaEligibilityReceipt eligibilityReceipt, String termsAndConditionsAssetId, boolean isTermsAndConditionsApplicable);

    void onFailure(MeaError error);
}
