/*
 * Bundles one card request: a validation code, a request type string, the card details and the
 * applicant, plus a public CardReqInfo. Only validationCode and the two nested objects are written
 * to a parcel. Each nested object goes through writeParcelable, which records its class so that
 * the constructor can rebuild it with that class's loader. reqType and reqInfo are not written, so
 * both are null on a rebuilt copy.
 */
package com.alvador.fibank.ui.mtel_cards.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.creditcards.CardReqInfo;

public class CreditCardForm implements Parcelable {
    private String validationCode;
    private String reqType;

    private CreditCardInfo creditCardInfo;
    private CreditCardApplicant creditCardApplicant;
    /**
     * This field is public and never parcelled, so whatever it holds is lost when the form passes
     * through a parcel.
     */
    public CardReqInfo reqInfo;

    public CreditCardForm() {

    }

    /**
     * Reads the three items in the order writeToParcel writes them; a nested object that was null
     * when written comes back as null.
     */
    private CreditCardForm(Parcel in) {
        validationCode = in.readString();
        creditCardInfo = in.readParcelable(CreditCardInfo.class.getClassLoader());
        creditCardApplicant = in.readParcelable(CreditCardApplicant.class.getClassLoader());
    }

    public static final Creator<CreditCardForm> CREATOR = new Creator<CreditCardForm>() {
        @Override
        public CreditCardForm createFromParcel(Parcel in) {
            return new CreditCardForm(in);
        }

        @Override
        public CreditCardForm[] newArray(int size) {
            return new CreditCardForm[size];
        }
    };

    public CreditCardInfo getCreditCardInfo() {
        return creditCardInfo;
    }

    public void setCreditCardInfo(CreditCardInfo creditCardInfo) {
        this.creditCardInfo = creditCardInfo;
    }

    public CreditCardApplicant getCreditCardApplicant() {
        return creditCardApplicant;
    }

    public void setCreditCardApplicant(CreditCardApplicant creditCardApplicant) {
        this.creditCardApplicant = creditCardApplicant;
    }

    public String getReqType() {
        return reqType;
    }

    /**
     * Enum.valueOf is case-sensitive. It throws IllegalArgumentException for anything other than
     * exactly "NCC", "NDC", "MCC" or "UPDATE", and NullPointerException while reqType is null, including
     * after the object has come back from a parcel.
     */
    public CardRequestType getCardRequestType() {
        return CardRequestType.valueOf(reqType);
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(validationCode);
        out.writeParcelable(creditCardInfo, flags);
        out.writeParcelable(creditCardApplicant, flags);

    }


    /**
     * These constant names are the only reqType strings that getCardRequestType can turn into a
     * value.
     */
    public enum CardRequestType {
        NCC,
        NDC,
        MCC,
        UPDATE
    }
}
