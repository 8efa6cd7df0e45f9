// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// proof that a card may be digitized, handed back to completeDigitization.
package com.sybetra.mtp;

public class MeaEligibilityReceipt {

    private final String value;

    MeaEligibilityReceipt(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
