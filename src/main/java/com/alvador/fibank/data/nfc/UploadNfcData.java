/*
 * Mutable record of one card upload: account, names, card details, execution date, status and
 * codes, all held as strings except the date. It crosses component boundaries as a Parcel, and
 * every field is written and read through ParcelableUtils in one fixed order, so the Parcel
 * constructor and writeToParcel must change together. The ten-argument constructor leaves
 * trademark and cvc unset. trademark can be filled later through its setter, while among the
 * constructors and setters only the Parcel constructor assigns cvc.
 */
package com.alvador.fibank.data.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.util.ParcelableUtils;

import java.util.Date;

public class UploadNfcData implements Parcelable{

    private String ibanNumber;
    private String nickName;
    private String securityCode;
    private String customerName;
    private String cardDescr;
    private String cardType;
    /**
     * The only field that is not a string. It goes through the Date methods of ParcelableUtils,
     * not the string ones.
     */
    private Date dateOfExecution;
    private String termsCondUrl;
    private String status;
    private String trademark;
    private String cvc;
    private String bin;

    /**
     * The read order must match writeToParcel field for field: iban, nickname, security code,
     * customer name, card description, card type, date, terms URL, status, cvc, trademark, bin.
     * Each read must use
     * the ParcelableUtils method that pairs with the write, because ParcelableUtils defines the
     * stored format.
     */
    public UploadNfcData(Parcel in) {
        this.ibanNumber = ParcelableUtils.readString(in);
        this.nickName = ParcelableUtils.readString(in);
        this.securityCode = ParcelableUtils.readString(in);
        this.customerName = ParcelableUtils.readString(in);
        this.cardDescr = ParcelableUtils.readString(in);
        this.cardType = ParcelableUtils.readString(in);
        this.dateOfExecution = ParcelableUtils.readDate(in);
        this.termsCondUrl = ParcelableUtils.readString(in);
        this.status = ParcelableUtils.readString(in);
        this.cvc = ParcelableUtils.readString(in);
        this.trademark = ParcelableUtils.readString(in);
        this.bin = ParcelableUtils.readString(in);
    }

    /**
     * Leaves every field null so the object can be filled through setters. bin and cvc have no
     * setter and stay null.
     */
    public UploadNfcData() {
    }

    /**
     * Sets ten of the twelve fields; trademark and cvc stay null.
     */
    public UploadNfcData(String ibanNumber, String nickName, String securityCode, String customerName, String cardDescr, String cardType, Date dateOfExecution, String termsCondUrl, String status, String bin) {
        this.ibanNumber = ibanNumber;
        this.nickName = nickName;
        this.securityCode = securityCode;
        this.customerName = customerName;
        this.cardDescr = cardDescr;
        this.cardType = cardType;
        this.dateOfExecution = dateOfExecution;
        this.termsCondUrl = termsCondUrl;
        this.status = status;
        this.bin = bin;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<UploadNfcData> CREATOR = new Creator<UploadNfcData>() {
        @Override
        public UploadNfcData createFromParcel(Parcel in) {
            return new UploadNfcData(in);
        }

        @Override
        public UploadNfcData[] newArray(int size) {
            return new UploadNfcData[size];
        }
    };

    public String getIbanNumber() {
        return ibanNumber;
    }

    public void setIbanNumber(String ibanNumber) {
        this.ibanNumber = ibanNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }


    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and a date, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each call picks its ParcelableUtils overload from the declared type of the field, so
        // dateOfExecution reaches the Date variant. A new field must be appended here and read at
        // the same position in the Parcel constructor.
        ParcelableUtils.write(dest, this.ibanNumber);
        ParcelableUtils.write(dest, this.nickName);
        ParcelableUtils.write(dest, this.securityCode);
        ParcelableUtils.write(dest, this.customerName);
        ParcelableUtils.write(dest, this.cardDescr);
        ParcelableUtils.write(dest, this.cardType);
        ParcelableUtils.write(dest, this.dateOfExecution);
        ParcelableUtils.write(dest, this.termsCondUrl);
        ParcelableUtils.write(dest, this.status);
        ParcelableUtils.write(dest, this.cvc);
        ParcelableUtils.write(dest, this.trademark);
        ParcelableUtils.write(dest, this.bin);
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCardDescr() {
        return cardDescr;
    }

    /**
     * bin is set only by the ten-argument constructor or the Parcel constructor; the class has no
     * setter for it.
     */
    public String getBin() {
        return this.bin;
    }

    public void setCardDescr(String cardDescr) {
        this.cardDescr = cardDescr;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Date getDateOfExecution() {
        return dateOfExecution;
    }

    public void setDateOfExecution(Date dateOfExecution) {
        this.dateOfExecution = dateOfExecution;
    }

    public String getTermsCondUrl() {
        return termsCondUrl;
    }

    public void setTermsCondUrl(String termsCondUrl) {
        this.termsCondUrl = termsCondUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public String getTrademark() {
        return trademark;
    }

    public String getCvc() {
        return cvc;
    }

    @Override
    public String toString() {
        // Lists every field except bin, with the date in Date.toString form.
        return "UploadNfcData{" +
                "ibanNumber='" + ibanNumber + '\'' +
                ", nickName='" + nickName + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", customerName='" + customerName + '\'' +
                ", cardDescr='" + cardDescr + '\'' +
                ", cardType='" + cardType + '\'' +
                ", dateOfExecution=" + dateOfExecution +
                ", termsCondUrl='" + termsCondUrl + '\'' +
                ", status='" + status + '\'' +
                ", trademark='" + trademark + '\'' +
                ", cvc='" + cvc + '\'' +
                '}';
    }
}
