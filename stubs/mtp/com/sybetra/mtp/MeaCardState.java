// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// the states of a digitized card.
package com.sybetra.mtp;

public enum MeaCardState {
    ACTIVE,
    SUSPENDED
}
