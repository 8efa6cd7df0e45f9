/*
 * Concrete WalletError in which the numeric code drives the enum: setCode re-derives
 * walletErrorCode through mapExternalErrorCode, and both constructors go through it. The
 * constructors assign message directly, while setMessage also shows the text to the user, so only
 * later message changes trigger that display.
 */
package com.alvador.fibank.sybeTra;

import com.alvador.fibank.FibApplication;
import com.alvador.fibank.ui.UserMessage;

public class WalletErrorImp implements WalletError {

    private int code;
    private String message;
    private Enums.WalletErrorCode walletErrorCode;

    /**
     * The enum argument is used only for its code; the stored constant is mapped back from that
     * code.
     */
    public WalletErrorImp(Enums.WalletErrorCode walletErrorCode, String message) {

        setCode(walletErrorCode.getCode());

        this. message = message;

    }

    public WalletErrorImp(int code, String message) {

        setCode(code);

        this.message = message;

    }

    public void postErrorToUser(){
        // Builds the text "Error code: " plus code, a space and message, e.g. "Error code: 35
        // timeout", and passes it to UserMessage with the application context.
        UserMessage.makeText(FibApplication.getAppContext(), "Error code: " + code + " " + message);
    }

    public int getCode() {
        return code;
    }

    /**
     * Maps the code before storing it, so code and walletErrorCode agree after each call; an
     * unknown code gives UNMAPPED_ERROR.
     */
    public void setCode(int errorCode) {
        this.walletErrorCode = Enums.WalletErrorCode.mapExternalErrorCode(errorCode);
        this.code = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String errorMessage) {
        this.message = errorMessage;
        postErrorToUser();
    }

    public Enums.WalletErrorCode getWalletErrorCode() {
        return walletErrorCode;
    }

    /**
     * Sets the constant without touching code, so after this call the two can differ.
     */
    public void setWalletErrorCode(Enums.WalletErrorCode walletErrorCode) {
        this.walletErrorCode = walletErrorCode;
    }
}
