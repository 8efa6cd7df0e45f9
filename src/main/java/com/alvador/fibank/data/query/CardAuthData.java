/*
 * Carries one card authorization record and passes it between Android components through Parcel.
 * Jackson annotations keep the derived getters out of JSON mapping. Most members are plain
 * accessors. The derived getters read drCrInd to tell credit from debit, then sign the transaction
 * amount and work out a prior amount from restAm and chAm. sortStatement orders an array of
 * records newest first by trDate12. writeToParcel and the private Parcel constructor walk every
 * field in one shared order, mostly through ParcelableUtils helpers; the boxed msgId and totalAmnt
 * use writeValue and readValue.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.installments.InstallmentSaveInfo;
import com.alvador.fibank.data.installments.InstallmentsPlan;
import com.alvador.fibank.util.ParcelableUtils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * DTO receiving the authorization information about cards.
 */
public class CardAuthData implements Parcelable {
    private String actCode;
    private double approved;
    private String cardRefH;
    private double chAm;
    private String chCcy;
    private String drCrInd;
    private double err;
    private String funcCode;
    private String iban;
    private String mcc;
    /**
     * Boxed so a missing id can stay null; writeValue and readValue carry null through a Parcel.
     */
    private Long msgId;
    private String note;
    private String operation;
    private String operationDesc;
    private String panStars;

    private String procCode;

    private String trxState;
    private String trxStateType;
    private String trxStateDesc;
    private Date requestDate;
    private InstallmentsPlan instlPlan[];

    private int period;
    private String installmentPeriodId;

    private double restAm;
    private double smsRegistration;
    private String termNameLoc;
    private double trAm;
    private String trCcy;
    private String instlCondset;
    private Date trDate12;
    private Date dateTerm;
    private InstallmentSaveInfo iccaRequest;
    private String mid;
    private String insEnabled;

    /**
     * Boxed like msgId and parcelled the same way, so null survives.
     */
    private Double totalAmnt;

    private String img;
    private String logoImg;
    private String categoryImg;
    private String merchantName;

    /**
     * Comma-separated text that getSeperatedLatLong splits.
     */
    private String geotag;

    public CardAuthData() {
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public double getApproved() {
        return approved;
    }

    public void setApproved(double approved) {
        this.approved = approved;
    }

    public String getCardRefH() {
        return cardRefH;
    }

    public void setCardRefH(String cardRefH) {
        this.cardRefH = cardRefH;
    }

    public double getChAm() {
        return chAm;
    }

    public void setChAm(double chAm) {
        this.chAm = chAm;
    }

    public String getChCcy() {
        return chCcy;
    }

    public void setChCcy(String chCcy) {
        this.chCcy = chCcy;
    }

    public String getDrCrInd() {
        return drCrInd;
    }

    public void setDrCrInd(String drCrInd) {
        this.drCrInd = drCrInd;
    }

    public double getErr() {
        return err;
    }

    public void setErr(double err) {
        this.err = err;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperationDesc() {
        return operationDesc;
    }

    public void setOperationDesc(String operationDesc) {
        this.operationDesc = operationDesc;
    }

    public String getPanStars() {
        return panStars;
    }

    public void setPanStars(String panStars) {
        this.panStars = panStars;
    }

    public String getProcCode() {
        return procCode;
    }

    public void setProcCode(String procCode) {
        this.procCode = procCode;
    }

    public String getTrxState() {
        return trxState;
    }

    public void setTrxState(String trxState) {
        this.trxState = trxState;
    }

    public String getTrxStateType() {
        return trxStateType;
    }

    public void setTrxStateType(String trxStateType) {
        this.trxStateType = trxStateType;
    }

    public String getTrxStateDesc() {
        return trxStateDesc;
    }

    public void setTrxStateDesc(String trxStateDesc) {
        this.trxStateDesc = trxStateDesc;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public InstallmentsPlan[] getInstlPlan() {
        return instlPlan;
    }

    public void setInstlPlan(InstallmentsPlan[] instlPlan) {
        this.instlPlan = instlPlan;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getInstallmentPeriodId() {
        return installmentPeriodId;
    }

    public void setInstallmentPeriodId(String installmentPeriodId) {
        this.installmentPeriodId = installmentPeriodId;
    }

    public double getRestAm() {
        return restAm;
    }

    /**
     * JsonIgnore keeps Jackson from treating this derived value as a property. Credit subtracts
     * chAm from restAm and debit adds it: restAm 100 with chAm 30 gives 70 for credit and 130 for
     * debit.
     */
    @JsonIgnore
    public double getBeforeAm() {
        if (isCredit()) {
            return getRestAm() - getChAm();
        } else {
            return getRestAm() + getChAm();
        }
    }

    public void setRestAm(double restAm) {
        this.restAm = restAm;
    }

    public double getSmsRegistration() {
        return smsRegistration;
    }

    public void setSmsRegistration(double smsRegistration) {
        this.smsRegistration = smsRegistration;
    }

    public String getTermNameLoc() {
        return termNameLoc;
    }

    public void setTermNameLoc(String termNameLoc) {
        this.termNameLoc = termNameLoc;
    }

    public double getTrAm() {
        return trAm;
    }

    public void setTrAm(double trAm) {
        this.trAm = trAm;
    }

    public String getTrCcy() {
        return trCcy;
    }

    public void setTrCcy(String trCcy) {
        this.trCcy = trCcy;
    }

    public InstallmentSaveInfo getIccaRequest() {
        return iccaRequest;
    }

    public void setIccaRequest(InstallmentSaveInfo iccaRequest) {
        this.iccaRequest = iccaRequest;
    }

    public String getInsEnabled() {
        return insEnabled;
    }

    public void setInsEnabled(String insEnabled) {
        this.insEnabled = insEnabled;
    }

    public Double getTotalAmnt() {
        return totalAmnt;
    }

    public void setTotalAmnt(Double totalAmnt) {
        this.totalAmnt = totalAmnt;
    }

    public String getInstlCondset() {
        return instlCondset;
    }

    public void setInstlCondset(String instlCondset) {
        this.instlCondset = instlCondset;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * The accessors say GeoTag while the field is geotag; Jackson's default naming maps these
     * accessors to a property named geoTag.
     */
    public String getGeoTag() {
        return geotag;
    }

    public void setGeoTag(String geotag) {
        this.geotag = geotag;
    }

    public Date getTrDate12() {
        return trDate12;
    }

    public void setTrDate12(Date trDate12) {
        this.trDate12 = trDate12;
    }

    public Date getDateTerm() {
        return dateTerm;
    }

    public void setDateTerm(Date dateTerm) {
        this.dateTerm = dateTerm;
    }

    @JsonIgnore
    public boolean isCredit() {
        // Only a null or "D" indicator counts as debit; any other non-null value, such as "C",
        // makes this true.
        return getDrCrInd() != null && !getDrCrInd().equals("D");
    }

    @JsonIgnore
    public double getTrAmUI() {
        // Positive for credit and negated for debit: trAm 25 on a "D" record gives -25.
        return isCredit() ? trAm : -trAm;
    }

    /**
     * A null array is left alone; otherwise the caller's array is reordered in place.
     */
    public static void sortStatement(CardAuthData[] statement) {
        if (statement == null)
            return;
        Arrays.sort(statement, new CardAuthDataComparator());
    }

    /**
     * Sorts by trDate12 descending, so the newest comes first. Equal dates return 0, and
     * Arrays.sort on objects is stable, so ties keep their input order. Every trDate12 must be
     * non-null, or compare throws NullPointerException.
     */
    private static class CardAuthDataComparator implements Comparator<CardAuthData> {
        @Override
        public int compare(CardAuthData lhs, CardAuthData rhs) {
            // A later lhs returns -1 and so sorts before rhs.
            if (lhs.getTrDate12().after(rhs.getTrDate12()))
                return -1;
            if (lhs.getTrDate12().before(rhs.getTrDate12()))
                return 1;
            return 0;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds InstallmentSaveInfo objects through their Parcel constructor.
     */
    public static final Creator<InstallmentSaveInfo> INSTALLMENT_SAVE_INFO_CREATOR = new Creator<InstallmentSaveInfo>() {
        @Override
        public InstallmentSaveInfo createFromParcel(Parcel in) {
            return new InstallmentSaveInfo(in);
        }

        @Override
        public InstallmentSaveInfo[] newArray(int size) {
            return new InstallmentSaveInfo[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor line for line; one field out of place
        // shifts every field read after it.
        ParcelableUtils.write(dest, actCode);
        ParcelableUtils.write(dest, approved);
        ParcelableUtils.write(dest, cardRefH);
        ParcelableUtils.write(dest, chAm);
        ParcelableUtils.write(dest, chCcy);
        ParcelableUtils.write(dest, drCrInd);
        ParcelableUtils.write(dest, err);
        ParcelableUtils.write(dest, funcCode);
        ParcelableUtils.write(dest, iban);
        ParcelableUtils.write(dest, mcc);
        dest.writeValue(msgId);
        ParcelableUtils.write(dest, note);
        ParcelableUtils.write(dest, operation);
        ParcelableUtils.write(dest, operationDesc);
        ParcelableUtils.write(dest, panStars);
        ParcelableUtils.write(dest, procCode);
        ParcelableUtils.write(dest, restAm);
        ParcelableUtils.write(dest, smsRegistration);
        ParcelableUtils.write(dest, termNameLoc);
        ParcelableUtils.write(dest, trAm);
        ParcelableUtils.write(dest, trCcy);
        ParcelableUtils.write(dest, trDate12);
        ParcelableUtils.write(dest, dateTerm);
        ParcelableUtils.write(dest, instlCondset);
        // instlPlan and iccaRequest take the caller's flags so nested objects are written under
        // the same flags.
        ParcelableUtils.write(dest, instlPlan, flags);
        ParcelableUtils.write(dest, trxState);
        ParcelableUtils.write(dest, trxStateDesc);
        ParcelableUtils.write(dest, trxStateType);
        ParcelableUtils.write(dest, iccaRequest, flags);
        ParcelableUtils.write(dest, requestDate);
        ParcelableUtils.write(dest, mid);
        ParcelableUtils.write(dest, insEnabled);
        ParcelableUtils.write(dest, period);
        ParcelableUtils.write(dest, installmentPeriodId);
        dest.writeValue(totalAmnt);
        ParcelableUtils.write(dest, img);
        ParcelableUtils.write(dest, logoImg);
        ParcelableUtils.write(dest, categoryImg);
        ParcelableUtils.write(dest, merchantName);
        ParcelableUtils.write(dest, geotag);

    }

    public String[] getSeperatedLatLong(){

        // geotag must be non-null. Splits on every comma without trimming: "42.1,23.3" gives
        // ["42.1", "23.3"], and text with no comma gives a one-element array.
        return getGeoTag().split(",");
    }

    public static final Parcelable.Creator<CardAuthData> CREATOR = new Parcelable.Creator<CardAuthData>() {
        @Override
        public CardAuthData createFromParcel(Parcel in) {
            return new CardAuthData(in);
        }

        @Override
        public CardAuthData[] newArray(int size) {
            return new CardAuthData[size];
        }
    };

    /**
     * Mirrors writeToParcel: each read takes the next value in the same order, with each read type
     * matched to its write call.
     */
    private CardAuthData(Parcel in) {
        actCode = ParcelableUtils.readString(in);
        approved = ParcelableUtils.readDouble(in);
        cardRefH = ParcelableUtils.readString(in);
        chAm = ParcelableUtils.readDouble(in);
        chCcy = ParcelableUtils.readString(in);
        drCrInd = ParcelableUtils.readString(in);
        err = ParcelableUtils.readDouble(in);
        funcCode = ParcelableUtils.readString(in);
        iban = ParcelableUtils.readString(in);
        mcc = ParcelableUtils.readString(in);
        // readValue returns the boxed Long, or null when null was written.
        msgId = (Long) in.readValue(Long.class.getClassLoader());
        note = ParcelableUtils.readString(in);
        operation = ParcelableUtils.readString(in);
        operationDesc = ParcelableUtils.readString(in);
        panStars = ParcelableUtils.readString(in);
        procCode = ParcelableUtils.readString(in);
        restAm = ParcelableUtils.readDouble(in);
        smsRegistration = ParcelableUtils.readDouble(in);
        termNameLoc = ParcelableUtils.readString(in);
        trAm = ParcelableUtils.readDouble(in);
        trCcy = ParcelableUtils.readString(in);
        trDate12 = ParcelableUtils.readDate(in);
        dateTerm = ParcelableUtils.readDate(in);
        instlCondset = ParcelableUtils.readString(in);
        instlPlan = (InstallmentsPlan[]) ParcelableUtils.readParcelableArray(in,
                InstallmentsPlan.class.getClassLoader());
        trxState = ParcelableUtils.readString(in);
        trxStateDesc = ParcelableUtils.readString(in);
        trxStateType = ParcelableUtils.readString(in);
        // Read directly with readParcelable and InstallmentSaveInfo's class loader.
        iccaRequest = in.readParcelable(InstallmentSaveInfo.class.getClassLoader());
        requestDate = ParcelableUtils.readDate(in);
        mid = ParcelableUtils.readString(in);
        insEnabled = ParcelableUtils.readString(in);
        // period is read as a double and narrowed with intValue, so this read and the write of
        // period must stay in step.
        period = ParcelableUtils.readDouble(in).intValue();
        installmentPeriodId = ParcelableUtils.readString(in);
        totalAmnt = (Double) in.readValue(Double.class.getClassLoader());
        img = ParcelableUtils.readString(in);
        logoImg = ParcelableUtils.readString(in);
        categoryImg = ParcelableUtils.readString(in);
        merchantName = ParcelableUtils.readString(in);
        geotag = ParcelableUtils.readString(in);
    }
}
