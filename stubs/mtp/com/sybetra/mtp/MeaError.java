// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// a platform error, a code with its message.
package com.sybetra.mtp;

public class MeaError {

    private final int code;
    private final String message;

    public MeaError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
