package com.sybetra.mpp;

import com.google.gson.annotations.SerializedName;

/**
 * A party that can hold tokens of the issuer's cards (a wallet or a merchant), parsed by Gson.
 */
public class MppTokenRequestor {

    @SerializedName("tokenRequestorId")
    private String tokenRequestorId;
    @SerializedName("name")
    private String name;
    @SerializedName("tokenRequestorType")
    private String tokenRequestorType;
    @SerializedName("consumerFacingEntityName")
    private String consumerFacingEntityName;

    public String getTokenRequestorId() {
        return tokenRequestorId;
    }

    public String getName() {
        return name;
    }

    public String getTokenRequestorType() {
        return tokenRequestorType;
    }

    public String getConsumerFacingEntityName() {
        return consumerFacingEntityName;
    }
}
