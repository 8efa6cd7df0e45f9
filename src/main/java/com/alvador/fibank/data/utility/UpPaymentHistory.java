/*
 * Carries one payment history entry between Android components through Parcelable, and turns a
 * JSON array into an array of entries through Gson. Deserializing first maps the JSON onto
 * TypUpPaymentHistoryServ records using a fresh Gson, then hands that array to
 * UtilityFactory.create, whose return value becomes the result. Parceling writes and reads the
 * fields in one fixed sequence, so the Parcel constructor and writeToParcel have to change
 * together. getLongDesc is the only accessor that substitutes a value, giving an empty string in
 * place of null.
 */
package com.alvador.fibank.data.utility;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.server.utility.TypUpPaymentHistoryServ;
import com.alvador.fibank.data.server.utility.UtilityFactory;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * As a JsonDeserializer of UpPaymentHistory[], an instance handles a whole JSON array, not a
 * single entry.
 */
public class UpPaymentHistory  implements Parcelable, JsonDeserializer<UpPaymentHistory[]> {
    private double amount;
    private String categoryType;
    private String ccy;
    private String longDesc;
    private String merchantName;
    private double amountFee;
    private double amountNet;
    private String payAccount;
    private String payAccountDesc;
    private Date paymentDate;
    private String paymentId;
    private String paymentType;
    private String status;
    private String subscriptionAlias;
    private String statusDesc;

    /**
     * Leaves each field at its default of 0.0 or null, so an instance can be created empty and
     * filled through setters.
     */
    public UpPaymentHistory(){}

    /**
     * Reads in exactly the order writeToParcel writes: amount, the strings from categoryType to
     * statusDesc, longDesc, the two fee doubles, then the date. Reading any field out of turn
     * would shift every value after it.
     */
    protected UpPaymentHistory(Parcel in) {
        amount = in.readDouble();
        categoryType = in.readString();
        ccy = in.readString();
        merchantName = in.readString();
        payAccount = in.readString();
        payAccountDesc = in.readString();
        paymentId = in.readString();
        paymentType = in.readString();
        status = in.readString();
        subscriptionAlias = in.readString();
        statusDesc = in.readString();
        longDesc = in.readString();
        amountFee = in.readDouble();
        amountNet = in.readDouble();
        // A leading byte flags whether a timestamp follows: 0 yields null and no long is read,
        // while any other value reads epoch milliseconds, so a byte of 1 followed by 0L gives new
        // Date(0).
        paymentDate = in.readByte() != 0 ? new Date(in.readLong()) : null;
    }

    /**
     * The Android Parcelable contract looks up this static CREATOR to rebuild instances; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<UpPaymentHistory> CREATOR = new Creator<UpPaymentHistory>() {
        @Override
        public UpPaymentHistory createFromParcel(Parcel in) {
            return new UpPaymentHistory(in);
        }

        @Override
        public UpPaymentHistory[] newArray(int size) {
            return new UpPaymentHistory[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getLongDesc() {
        // Substitutes "" for null, but the field itself stays null, and writeToParcel writes the
        // raw field, so a null longDesc survives a parcel round trip.
        return longDesc == null ? "" : longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public double getAmountFee() {
        return amountFee;
    }

    public void setAmountFee(double amountFee) {
        this.amountFee = amountFee;
    }

    public double getAmountNet() {
        return amountNet;
    }

    public void setAmountNet(double amountNet) {
        this.amountNet = amountNet;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayAccountDesc() {
        return payAccountDesc;
    }

    public void setPayAccountDesc(String payAccountDesc) {
        this.payAccountDesc = payAccountDesc;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubscriptionAlias() {
        return subscriptionAlias;
    }

    public void setSubscriptionAlias(String subscriptionAlias) {
        this.subscriptionAlias = subscriptionAlias;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout that the Parcel constructor reads back; longDesc sits
        // after statusDesc rather than next to categoryType, and both methods must keep it there.
        dest.writeDouble(amount);
        dest.writeString(categoryType);
        dest.writeString(ccy);
        dest.writeString(merchantName);
        dest.writeString(payAccount);
        dest.writeString(payAccountDesc);
        dest.writeString(paymentId);
        dest.writeString(paymentType);
        dest.writeString(status);
        dest.writeString(subscriptionAlias);
        dest.writeString(statusDesc);
        dest.writeString(longDesc);
        dest.writeDouble(amountFee);
        dest.writeDouble(amountNet);
        // A date writes 1 and then getTime(), while null writes only 0, so a missing date takes
        // one byte and reads back as null.
        dest.writeByte((byte) (paymentDate != null ? 1 : 0));
        if (paymentDate != null) {
            dest.writeLong(paymentDate.getTime());
        }
    }


    @Override
    public UpPaymentHistory[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new Gson();
        TypUpPaymentHistoryServ[] typUpPaymentHistoryServs = gson.fromJson(json, TypUpPaymentHistoryServ[].class);
        return UtilityFactory.create(typUpPaymentHistoryServs);
    }
}
