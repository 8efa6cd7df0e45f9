package com.alvador.fibank.ui.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What TokenCodeActivity is started with: how the user must confirm the log-in, "sec_code" (a
 * security code) or "token" (a token code).
 */
public class TokenCodeData implements Parcelable {

    private final String authType;

    public TokenCodeData(String authType) {
        this.authType = authType;
    }

    protected TokenCodeData(Parcel in) {
        authType = in.readString();
    }

    public String getAuthType() {
        return authType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TokenCodeData> CREATOR = new Creator<TokenCodeData>() {
        @Override
        public TokenCodeData createFromParcel(Parcel in) {
            return new TokenCodeData(in);
        }

        @Override
        public TokenCodeData[] newArray(int size) {
            return new TokenCodeData[size];
        }
    };
}
