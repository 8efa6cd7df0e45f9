// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// the card networks a card can be digitized for.
package com.sybetra.mtp;

public enum PaymentNetwork {
    MASTERCARD,
    VISA
}
