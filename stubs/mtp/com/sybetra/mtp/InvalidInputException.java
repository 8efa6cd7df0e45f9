// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// thrown for missing or malformed input.
package com.sybetra.mtp;

public class InvalidInputException extends Exception {

    public InvalidInputException(String message) {
        super(message);
    }
}
