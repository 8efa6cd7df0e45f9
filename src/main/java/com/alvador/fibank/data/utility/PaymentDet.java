/*
 * Holds the details of one payment and offers two ways to build it: Android parceling and Gson
 * deserialization. Parceling writes every field through writeToParcel, and the protected Parcel
 * constructor (reached through CREATOR) reads them back in exactly the same order. Gson
 * deserialization does not fill this object's fields at all. It parses the JSON into
 * TypUpPaymentDetServ and lets UtilityFactory.create build the PaymentDet that is returned. Most
 * amounts are kept as text, while amountFee and amountNet are doubles.
 */
package com.alvador.fibank.data.utility;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.server.utility.TypUpPaymentDetServ;
import com.alvador.fibank.data.server.utility.UtilityFactory;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Data class for payment details.
 */
public class PaymentDet implements Parcelable, JsonDeserializer<PaymentDet> {

    private String address;
    /**
     * Kept as text, unlike amountFee and amountNet below, so no parsing or rounding happens in
     * this class.
     */
    private String amount;
    private String categoryType;
    private String customerName;
    private String dueDate;
    private String egn;
    private String fullAmount;
    private String installmentNo;
    private String interest;
    private String merchantName;
    private double amountFee;
    private double amountNet;
    private String merchantRefNo;
    private String payFrom;
    private String period;
    private String subscriptionAlias;
    private String taxType;
    private String longDesc;

    /**
     * Declared apart from the other fields but carried through the parcel like them; its accessors
     * sit after writeToParcel.
     */
    private String paymentStatus;

    /**
     * A blank instance can be built directly. deserialize neither reads nor changes the instance
     * it is called on, so such an instance can serve as the Gson deserializer.
     */
    public PaymentDet(){
        super();
    }

    /**
     * Must read in exactly the order writeToParcel writes: 17 strings (address through
     * paymentStatus), then the two doubles. Parcel values carry no names, so reordering either
     * side shifts every later value into the wrong field.
     */
    protected PaymentDet(Parcel in) {
        address = in.readString();
        amount = in.readString();
        categoryType = in.readString();
        customerName = in.readString();
        dueDate = in.readString();
        egn = in.readString();
        fullAmount = in.readString();
        installmentNo = in.readString();
        interest = in.readString();
        merchantName = in.readString();
        merchantRefNo = in.readString();
        payFrom = in.readString();
        period = in.readString();
        subscriptionAlias = in.readString();
        taxType = in.readString();
        longDesc = in.readString();
        paymentStatus = in.readString();
        // The doubles come after all strings, not in field declaration order. Reading them earlier
        // would consume string data as numbers.
        amountFee = in.readDouble();
        amountNet = in.readDouble();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * so the name must not change.
     */
    public static final Creator<PaymentDet> CREATOR = new Creator<PaymentDet>() {
        @Override
        public PaymentDet createFromParcel(Parcel in) {
            return new PaymentDet(in);
        }

        @Override
        public PaymentDet[] newArray(int size) {
            return new PaymentDet[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getEgn() {
        return egn;
    }

    public void setEgn(String egn) {
        this.egn = egn;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public String getInstallmentNo() {
        return installmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        this.installmentNo = installmentNo;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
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

    public String getMerchantRefNo() {
        return merchantRefNo;
    }

    public void setMerchantRefNo(String merchantRefNo) {
        this.merchantRefNo = merchantRefNo;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSubscriptionAlias() {
        return subscriptionAlias;
    }

    public void setSubscriptionAlias(String subscriptionAlias) {
        this.subscriptionAlias = subscriptionAlias;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Mirror of the Parcel constructor. Any field added here must be written at the same position
     * there, and the reverse.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(amount);
        dest.writeString(categoryType);
        dest.writeString(customerName);
        dest.writeString(dueDate);
        dest.writeString(egn);
        dest.writeString(fullAmount);
        dest.writeString(installmentNo);
        dest.writeString(interest);
        dest.writeString(merchantName);
        dest.writeString(merchantRefNo);
        dest.writeString(payFrom);
        dest.writeString(period);
        dest.writeString(subscriptionAlias);
        dest.writeString(taxType);
        dest.writeString(longDesc);
        dest.writeString(paymentStatus);
        dest.writeDouble(amountFee);
        dest.writeDouble(amountNet);
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Ignores typeOfT and context. A fresh default Gson maps the JSON onto TypUpPaymentDetServ by
     * field name, and UtilityFactory.create converts that into the result. Adapters registered on
     * the calling Gson are therefore not applied inside, and Gson parse errors surface as
     * JsonParseException subtypes.
     */
    @Override
    public PaymentDet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return UtilityFactory.create(new Gson().fromJson(json, TypUpPaymentDetServ.class));
    }
}
