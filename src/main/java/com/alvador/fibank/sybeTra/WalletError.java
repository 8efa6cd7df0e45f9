/*
 * Describes a wallet error as a numeric code, a message and a matching WalletErrorCode constant,
 * each with a getter and a setter.
 */
package com.alvador.fibank.sybeTra;

public interface WalletError {
    int getCode();

    void setCode(int errorCode);

    String getMessage();

    void setMessage(String errorMessage);

    Enums.WalletErrorCode getWalletErrorCode();

    void setWalletErrorCode(Enums.WalletErrorCode walletErrorCode);
}
