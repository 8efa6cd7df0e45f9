package com.sybetra.mpp;

import com.google.gson.annotations.SerializedName;

/**
 * Cardholder billing address held by the issuer, parsed by Gson.
 */
public class MppBillingAddress {

    @SerializedName("line1")
    private String line1;
    @SerializedName("line2")
    private String line2;
    @SerializedName("city")
    private String city;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("postalCode")
    private String postalCode;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
