/*
 * Bundles one fingerprint event for a FingerprintListener: its kind, a numeric code and a text
 * message. The code is fixed at construction, while the kind and message can be changed later.
 */
package com.alvador.fibank.ui.fingerprint;

 public class FingerprintStatus {
    private FingerprintMessage fingerprintMessage;
    private final int code;
    private String message;

    public FingerprintStatus(FingerprintMessage fingerprintMessage, String msg) {
        // Stores -1 as the code whenever none is supplied, so -1 means the event carried no
        // numeric code.
        this(-1, fingerprintMessage, msg);
    }

    public FingerprintStatus(int code, FingerprintMessage fingerprintMessage, String msg) {
        this.code = code;
        this.fingerprintMessage = fingerprintMessage;
        this.message = msg;
    }

    public FingerprintMessage getFingerprintMessage() {
        return fingerprintMessage;
    }

    public int getCode() {
        return code;
    }

    public void setFingerprintMessage(FingerprintMessage fingerprintMessage) {
        this.fingerprintMessage = fingerprintMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
