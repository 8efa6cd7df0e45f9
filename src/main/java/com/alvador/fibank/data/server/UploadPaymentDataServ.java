/*
 * Holds the values of one payment upload and lets Android pass them between components as a
 * Parcelable. An object is filled either through the no-argument constructor and setters, or
 * through the long constructor. It is then flattened by writeToParcel and rebuilt through CREATOR,
 * which calls the Parcel constructor. That constructor must read values in exactly the order and
 * types that writeToParcel writes them, because a Parcel carries no field names. Only part of the
 * state crosses a parcel: the three dates, the budjInfo array and chargePickupWrp are never
 * written, so a rebuilt copy does not have them.
 */
package com.alvador.fibank.data.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.pmt.RateNegotiation;
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl;
import com.alvador.fibank.data.server.charges.ChargePickupWrpPartResponse;
import com.alvador.fibank.util.ParcelableUtils;

import java.util.Date;

/**
 * A plain mutable holder: no method validates or transforms a value, and each getter returns the
 * stored reference itself, so callers share any Date, array or nested object they read.
 */
public class UploadPaymentDataServ implements Parcelable {
    /**
     * The only double in the parcel stream; it is written first and read first, through
     * writeDouble and readDouble.
     */
    private double amount;
    private String benAccount,
            benBank1,
            benBank2,
            benBank3,
            benBic,
            benCustomer1,
            benCustomer2,
            benCustomer3,
            ccy,
            chargeWhom,
            corespodentBank,
            corespodentBic;
    /**
     * These three dates are set by the long constructor and by setters but are not written in
     * writeToParcel, so they are null after a parcel round trip.
     */
    private Date dateOfExecution, periodicStDate, periodicEndDate;
    private String  periodicMonths, periodicDays, periodicPayType;
    private String massPhoneNo;
    /**
     * Primitive, so it is 0 rather than null until set; it is parcelled with writeInt, between
     * massCheckCode and fileName.
     */
    private int massRowsNo;
    private String massCheckCode;
    private String fileName, docId;
    private String executionType,
            payChannel,
            paySystem,
            paymentDet1,
            paymentDet2,
            paymentDet3,
            paymentDet4;
    /**
     * The only nested object that is parcelled: writeToParcel writes it with writeParcelable right
     * after rateCode, and the Parcel constructor reads it back at that same position.
     */
    private RateNegotiation rateNegotiation;
    private String rateCode, remAccount, remAddress1, remAddress2, remName;
    private String templateName, userRefNo, remCcy, buySellFlag, typePayment, benCcy;
    private String budjLiableBulstat, budjLiableEgn, budjLiableLnc, budjLiablePerson, budjPaymentType;
    /**
     * Starts as an array of four null slots. The long constructor swaps in the caller's array,
     * which may have another length or be null, and the indexed accessors then follow that array.
     * It is not parcelled, so a rebuilt object gets a fresh four-slot array of nulls from this
     * initializer.
     */
    private TypUplPayBudjTbl budjInfo[] = new TypUplPayBudjTbl[4];
    private String categoryPurpose,purposeValue,isCountryInEu;
    private String viaLinkedAcc;
    private String linkedAcc;
    /**
     * Set only through the long constructor or setChargePickupWrp and never parcelled, so it is
     * null on an object rebuilt from a Parcel.
     */
    private ChargePickupWrpPartResponse chargePickupWrp;
    /**
     * Neither processStatus nor fileId is a parameter of the long constructor; both stay null
     * until their setters run, yet both are parcelled.
     */
    private String processStatus;
    private String fileId;

    /**
     * Rebuilds an object from the sequence that writeToParcel produced. Each read consumes the
     * next value, so adding, removing or moving a field here without the same change in
     * writeToParcel shifts every later value into the wrong field. Fields not read here keep their
     * initializer values: null, or the four-slot budjInfo array.
     */
    protected UploadPaymentDataServ(Parcel in) {
        amount = in.readDouble();
        benAccount = in.readString();
        benBank1 = in.readString();
        benBank2 = in.readString();
        benBank3 = in.readString();
        // benCcy sits between benBank3 and benBic both here and in writeToParcel, unlike its place
        // among the declarations; only the parcel order has to match.
        benCcy = in.readString();
        benBic = in.readString();
        benCustomer1 = in.readString();
        benCustomer2 = in.readString();
        benCustomer3 = in.readString();
        ccy = in.readString();
        chargeWhom = in.readString();
        corespodentBank = in.readString();
        corespodentBic = in.readString();
        docId = in.readString();
        executionType = in.readString();
        payChannel = in.readString();
        paySystem = in.readString();
        paymentDet1 = in.readString();
        paymentDet2 = in.readString();
        paymentDet3 = in.readString();
        paymentDet4 = in.readString();
        rateCode = in.readString();
        // Reads the value that writeParcelable stored at this position; the cast assumes the
        // object found there is a RateNegotiation.
        rateNegotiation = (RateNegotiation) ParcelableUtils.readParcelable(in);
        remAccount = in.readString();
        remAddress1 = in.readString();
        remAddress2 = in.readString();
        remName = in.readString();
        remCcy = in.readString();
        templateName = in.readString();
        userRefNo = in.readString();
        typePayment = in.readString();
        buySellFlag = in.readString();
        budjLiableBulstat = in.readString();
        budjLiableEgn = in.readString();
        budjLiableLnc = in.readString();
        budjLiablePerson = in.readString();
        budjPaymentType = in.readString();
        periodicMonths = in.readString();
        processStatus = in.readString();
        periodicPayType = in.readString();
        massPhoneNo = in.readString();
        massCheckCode = in.readString();
        // This readInt pairs with the single writeInt in writeToParcel; reading it as a string
        // instead would misalign every value after it.
        massRowsNo = in.readInt();
        fileName = in.readString();
        fileId = in.readString();
        categoryPurpose = in.readString();
        purposeValue = in.readString();
        isCountryInEu = in.readString();
        viaLinkedAcc = in.readString();
        linkedAcc = in.readString();
        // periodicDays is the last value in the parcel, so a field appended to writeToParcel must
        // be read after this line.
        periodicDays = in.readString();
    }

    public String getPeriodicDays() {
        return periodicDays;
    }

    public void setPeriodicDays(String periodicDays) {
        this.periodicDays = periodicDays;
    }

    /**
     * Leaves every field at its default (null, 0 or 0.0) except budjInfo, which holds four null
     * slots; callers then fill the fields through setters.
     */
    public UploadPaymentDataServ() {

    }


    /**
     * Positional constructor taking every field except processStatus and fileId. With this many
     * String parameters in a row, a swapped argument still compiles, so callers must follow the
     * parameter order, which differs from the field order. budjInfo is stored as given, replacing
     * the default four-slot array.
     */
    public UploadPaymentDataServ(double amount, String benAccount, String benBank1, String benBank2, String benBank3, String benBic, String benCustomer1, String benCustomer2, String benCustomer3, String ccy, String chargeWhom, String corespodentBank, String corespodentBic, Date dateOfExecution, Date periodicStDate, Date periodicEndDate,
                                 String periodicMonths, String periodicDays, String periodicPayType, String massPhoneNo, String massCheckCode, int massRowsNo, String fileName,
                                 String docId, String executionType, String payChannel, String paySystem, String paymentDet1,
                                 String paymentDet2, String paymentDet3, String paymentDet4, String rateCode, RateNegotiation rateNegotiation,
                                 String remAccount, String remAddress1, String remAddress2, String remName, String templateName, String userRefNo,
                                 String remCcy, String buySellFlag, String typePayment, String benCcy, String budjLiableBulstat, String budjLiableEgn,
                                 String budjLiableLnc, String budjLiablePerson, String budjPaymentType, TypUplPayBudjTbl[] budjInfo, String categoryPurpose, String purposeValue,String isCountryInEu,
                                 String viaLinkedAcc, String linkedAcc, ChargePickupWrpPartResponse chargePickupWrpPartResponse) {
        this.amount = amount;
        this.benAccount = benAccount;
        this.benBank1 = benBank1;
        this.benBank2 = benBank2;
        this.benBank3 = benBank3;
        this.benBic = benBic;
        this.benCustomer1 = benCustomer1;
        this.benCustomer2 = benCustomer2;
        this.benCustomer3 = benCustomer3;
        this.ccy = ccy;
        this.chargeWhom = chargeWhom;
        this.corespodentBank = corespodentBank;
        this.corespodentBic = corespodentBic;
        this.dateOfExecution = dateOfExecution;
        this.periodicStDate = periodicStDate;
        this.periodicEndDate = periodicEndDate;
        this.periodicMonths = periodicMonths;
        this.periodicDays = periodicDays;
        this.periodicPayType = periodicPayType;
        this.massPhoneNo = massPhoneNo;
        this.massRowsNo = massRowsNo;
        this.massCheckCode = massCheckCode;
        this.fileName = fileName;
        this.docId = docId;
        this.executionType = executionType;
        this.payChannel = payChannel;
        this.paySystem = paySystem;
        this.paymentDet1 = paymentDet1;
        this.paymentDet2 = paymentDet2;
        this.paymentDet3 = paymentDet3;
        this.paymentDet4 = paymentDet4;
        this.rateNegotiation = rateNegotiation;
        this.rateCode = rateCode;
        this.remAccount = remAccount;
        this.remAddress1 = remAddress1;
        this.remAddress2 = remAddress2;
        this.remName = remName;
        this.templateName = templateName;
        this.userRefNo = userRefNo;
        this.remCcy = remCcy;
        this.buySellFlag = buySellFlag;
        this.typePayment = typePayment;
        this.benCcy = benCcy;
        this.budjLiableBulstat = budjLiableBulstat;
        this.budjLiableEgn = budjLiableEgn;
        this.budjLiableLnc = budjLiableLnc;
        this.budjLiablePerson = budjLiablePerson;
        this.budjPaymentType = budjPaymentType;
        // Stores the caller's array reference, so later writes through setBudjInfo(value, i) are
        // visible to the caller, and the reverse. A null array makes both indexed accessors throw
        // NullPointerException.
        this.budjInfo = budjInfo;
        this.categoryPurpose = categoryPurpose;
        this.purposeValue = purposeValue;
        this.isCountryInEu = isCountryInEu;
        this.viaLinkedAcc = viaLinkedAcc;
        this.linkedAcc = linkedAcc;
        this.chargePickupWrp = chargePickupWrpPartResponse;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBenAccount() {
        return benAccount;
    }

    public void setBenAccount(String benAccount) {
        this.benAccount = benAccount;
    }

    public String getBenBank1() {
        return benBank1;
    }

    public void setBenBank1(String benBank1) {
        this.benBank1 = benBank1;
    }

    public String getBenBank2() {
        return benBank2;
    }

    public void setBenBank2(String benBank2) {
        this.benBank2 = benBank2;
    }

    public String getBenBank3() {
        return benBank3;
    }

    public void setBenBank3(String benBank3) {
        this.benBank3 = benBank3;
    }

    public String getBenBic() {
        return benBic;
    }

    public void setBenBic(String benBic) {
        this.benBic = benBic;
    }

    public String getBenCustomer1() {
        return benCustomer1;
    }

    public void setBenCustomer1(String benCustomer1) {
        this.benCustomer1 = benCustomer1;
    }

    public String getBenCustomer2() {
        return benCustomer2;
    }

    public void setBenCustomer2(String benCustomer2) {
        this.benCustomer2 = benCustomer2;
    }

    public String getBenCustomer3() {
        return benCustomer3;
    }

    public void setBenCustomer3(String benCustomer3) {
        this.benCustomer3 = benCustomer3;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getChargeWhom() {
        return chargeWhom;
    }

    public void setChargeWhom(String chargeWhom) {
        this.chargeWhom = chargeWhom;
    }

    public String getCorespodentBank() {
        return corespodentBank;
    }

    public void setCorespodentBank(String corespodentBank) {
        this.corespodentBank = corespodentBank;
    }

    public String getCorespodentBic() {
        return corespodentBic;
    }

    public void setCorespodentBic(String corespodentBic) {
        this.corespodentBic = corespodentBic;
    }

    public Date getDateOfExecution() {
        return dateOfExecution;
    }

    public void setDateOfExecution(Date dateOfExecution) {
        this.dateOfExecution = dateOfExecution;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getExecutionType() {
        return executionType;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPaySystem() {
        return paySystem;
    }

    public void setPaySystem(String paySystem) {
        this.paySystem = paySystem;
    }

    public String getPaymentDet1() {
        return paymentDet1;
    }

    public void setPaymentDet1(String paymentDet1) {
        this.paymentDet1 = paymentDet1;
    }

    public String getPaymentDet2() {
        return paymentDet2;
    }

    public void setPaymentDet2(String paymentDet2) {
        this.paymentDet2 = paymentDet2;
    }

    public String getPaymentDet3() {
        return paymentDet3;
    }

    public void setPaymentDet3(String paymentDet3) {
        this.paymentDet3 = paymentDet3;
    }

    public String getPaymentDet4() {
        return paymentDet4;
    }

    public void setPaymentDet4(String paymentDet4) {
        this.paymentDet4 = paymentDet4;
    }

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    public RateNegotiation getRateNegotiation() {
        return rateNegotiation;
    }

    public void setRateNegotiation(RateNegotiation rateNegotiation) {
        this.rateNegotiation = rateNegotiation;
    }

    public String getRemAccount() {
        return remAccount;
    }

    public void setRemAccount(String remAccount) {
        this.remAccount = remAccount;
    }

    public String getRemAddress1() {
        return remAddress1;
    }

    public void setRemAddress1(String remAddress1) {
        this.remAddress1 = remAddress1;
    }

    public String getRemAddress2() {
        return remAddress2;
    }

    public void setRemAddress2(String remAddress2) {
        this.remAddress2 = remAddress2;
    }

    public String getRemName() {
        return remName;
    }

    public void setRemName(String remName) {
        this.remName = remName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getUserRefNo() {
        return userRefNo;
    }

    public void setUserRefNo(String userRefNo) {
        this.userRefNo = userRefNo;
    }

    public String getTypePayment() {
        return typePayment;
    }

    public void setTypePayment(String typePayment) {
        this.typePayment = typePayment;
    }

    public String getRemCcy() {
        return remCcy;
    }

    public void setRemCcy(String remCcy) {
        this.remCcy = remCcy;
    }

    public String getBuySellFlag() {
        return buySellFlag;
    }

    public void setBuySellFlag(String buySellFlag) {
        this.buySellFlag = buySellFlag;
    }

    public String getBenCcy() {
        return benCcy;
    }

    public void setBenCcy(String benCcy) {
        this.benCcy = benCcy;
    }

    public String getBudjLiablePerson() {
        return budjLiablePerson;
    }

    public void setBudjLiablePerson(String budjLiablePerson) {
        this.budjLiablePerson = budjLiablePerson;
    }

    public String getBudjLiableEgn() {
        return budjLiableEgn;
    }

    public void setBudjLiableEgn(String budjLiableEgn) {
        this.budjLiableEgn = budjLiableEgn;
    }

    public String getBudjLiableLnc() {
        return budjLiableLnc;
    }

    public void setBudjLiableLnc(String budjLiableLnc) {
        this.budjLiableLnc = budjLiableLnc;
    }

    public String getBudjLiableBulstat() {
        return budjLiableBulstat;
    }

    public void setBudjLiableBulstat(String budjLiableBulstat) {
        this.budjLiableBulstat = budjLiableBulstat;
    }

    public String getBudjPaymentType() {
        return budjPaymentType;
    }

    public void setBudjPaymentType(String budjPaymentType) {
        this.budjPaymentType = budjPaymentType;
    }

    /**
     * Valid indices run from 0 to one less than the current array length, which is 0 to 3 for the
     * default array; getBudjInfo(4) on the default array throws ArrayIndexOutOfBoundsException.
     */
    public TypUplPayBudjTbl getBudjInfo(int i) {
        return budjInfo[i];
    }

    /**
     * Writes into an existing slot only, since the array never grows, so i must be inside its
     * bounds. The element comes first and the index second.
     */
    public void setBudjInfo(TypUplPayBudjTbl budjInfo, int i) {
        this.budjInfo[i] = budjInfo;
    }

    /**
     * Returns the live array, not a copy; no setter replaces the whole array, so only the long
     * constructor can change its length.
     */
    public TypUplPayBudjTbl[] getBudjInfo() {
        return budjInfo;
    }

    public Date getPeriodicEndDate() {
        return periodicEndDate;
    }

    public void setPeriodicEndDate(Date periodicEndDate) {
        this.periodicEndDate = periodicEndDate;
    }

    public Date getPeriodicStDate() {
        return periodicStDate;
    }

    public void setPeriodicStDate(Date periodicStDate) {
        this.periodicStDate = periodicStDate;
    }

    public String getPeriodicMonths() {
        return periodicMonths;
    }

    public void setPeriodicMonths(String periodicMonths) {
        this.periodicMonths = periodicMonths;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getPeriodicPayType() {
        return periodicPayType;
    }

    public void setPeriodicPayType(String periodicPayType) {
        this.periodicPayType = periodicPayType;
    }

    public String getMassPhoneNo() {
        return massPhoneNo;
    }

    public void setMassPhoneNo(String massPhoneNo) {
        this.massPhoneNo = massPhoneNo;
    }

    public int getMassRowsNo() {
        return massRowsNo;
    }

    public void setMassRowsNo(int massRowsNo) {
        this.massRowsNo = massRowsNo;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMassCheckCode() {
        return massCheckCode;
    }

    public void setMassCheckCode(String massCheckCode) {
        this.massCheckCode = massCheckCode;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getCategoryPurpose() {
        return categoryPurpose;
    }

    public void setCategoryPurpose(String categoryPurpose) {
        this.categoryPurpose = categoryPurpose;
    }

    public String getPurposeValue() {
        return purposeValue;
    }

    public void setPurposeValue(String purposeValue) {
        this.purposeValue = purposeValue;
    }

    public String getIsCountryInEu() {
        return isCountryInEu;
    }

    public void setIsCountryInEu(String isCountryInEu) {
        this.isCountryInEu = isCountryInEu;
    }

    public String getViaLinkedAcc() {
        return viaLinkedAcc;
    }

    public void setViaLinkedAcc(String viaLinkedAcc) {
        this.viaLinkedAcc = viaLinkedAcc;
    }

    public String getLinkedAcc() {
        return linkedAcc;
    }

    public void setLinkedAcc(String linkedAcc) {
        this.linkedAcc = linkedAcc;
    }

    /**
     * Android reads this static field to rebuild objects; createFromParcel hands the Parcel to the
     * protected constructor, which performs the ordered reads.
     */
    public static final Creator<UploadPaymentDataServ> CREATOR = new Creator<UploadPaymentDataServ>() {
        @Override
        public UploadPaymentDataServ createFromParcel(Parcel in) {
            return new UploadPaymentDataServ(in);
        }

        @Override
        public UploadPaymentDataServ[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the platform to fill.
            return new UploadPaymentDataServ[size];
        }
    };

    /**
     * 0 sets no content flags, such as the one for file descriptors, for the values this class
     * writes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields as an ordered stream with no names, and the Parcel constructor reads them
     * back in this exact order. The three dates, budjInfo and chargePickupWrp are left out. flags
     * is passed on only to the nested rateNegotiation write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amount);
        dest.writeString(benAccount);
        dest.writeString(benBank1);
        dest.writeString(benBank2);
        dest.writeString(benBank3);
        dest.writeString(benCcy);
        dest.writeString(benBic);
        dest.writeString(benCustomer1);
        dest.writeString(benCustomer2);
        dest.writeString(benCustomer3);
        dest.writeString(ccy);
        dest.writeString(chargeWhom);
        dest.writeString(corespodentBank);
        dest.writeString(corespodentBic);
        dest.writeString(docId);
        dest.writeString(executionType);
        dest.writeString(payChannel);
        dest.writeString(paySystem);
        dest.writeString(paymentDet1);
        dest.writeString(paymentDet2);
        dest.writeString(paymentDet3);
        dest.writeString(paymentDet4);
        dest.writeString(rateCode);
        // The one nested write; it stays between rateCode and remAccount to match the read
        // position in the Parcel constructor.
        dest.writeParcelable(rateNegotiation, flags);
        dest.writeString(remAccount);
        dest.writeString(remAddress1);
        dest.writeString(remAddress2);
        dest.writeString(remName);
        dest.writeString(remCcy);
        dest.writeString(templateName);
        dest.writeString(userRefNo);
        dest.writeString(typePayment);
        dest.writeString(buySellFlag);
        dest.writeString(budjLiableBulstat);
        dest.writeString(budjLiableEgn);
        dest.writeString(budjLiableLnc);
        dest.writeString(budjLiablePerson);
        dest.writeString(budjPaymentType);
        dest.writeString(periodicMonths);
        dest.writeString(processStatus);
        dest.writeString(periodicPayType);
        dest.writeString(massPhoneNo);
        dest.writeString(massCheckCode);
        // The only int in the stream. An unset massRowsNo is written as 0 and comes back as 0, the
        // same as an explicit zero.
        dest.writeInt(massRowsNo);
        dest.writeString(fileName);
        dest.writeString(fileId);
        dest.writeString(categoryPurpose);
        dest.writeString(purposeValue);
        dest.writeString(isCountryInEu);
        dest.writeString(viaLinkedAcc);
        dest.writeString(linkedAcc);
        // periodicDays closes the stream; any new field should be appended after it, here and in
        // the Parcel constructor alike.
        dest.writeString(periodicDays);
    }

    /**
     * Returns whatever the long constructor or setChargePickupWrp stored; on an object rebuilt
     * from a Parcel this is null, because the field is not written to the stream.
     */
    public ChargePickupWrpPartResponse getChargePickupWrp() {
        return chargePickupWrp;
    }

    public void setChargePickupWrp(ChargePickupWrpPartResponse chargePickupWrp) {
        this.chargePickupWrp = chargePickupWrp;
    }
}
