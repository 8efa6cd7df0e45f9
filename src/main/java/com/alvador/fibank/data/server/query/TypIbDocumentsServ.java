/*
 * Carries one document record, its debit and credit accounts, amount, currency, status and error
 * details, between Android components by flattening it into a Parcel. writeToParcel writes every
 * String and double field in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order. The order is a shared contract: adding, removing or reordering
 * a field in one method without the other shifts every later value into the wrong field. Apart
 * from this, instances are plain mutable holders set through their setters.
 */
package com.alvador.fibank.data.server.query;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TypIbDocumentsServ implements Parcelable {

    private String extRefNo;
    private String ibUserId;
    private String processStatus;
    private String remarks;
    private String screenName;
    private Date statusDate;
    private String statusDesc;
    /**
     * Stored as a double. It defaults to 0.0 until set, so an unset value cannot be told apart
     * from a real zero.
     */
    private double userAuthRule;
    private String crAcc;
    /**
     * Defaults to 0.0 until set. It is kept as a double, so the amount is subject to binary
     * floating-point rounding.
     */
    private double crAmt;
    private String crCcy;
    private String crName;
    private Date dateOfExecuting;
    private String docId;
    private String drAcc;
    private String docType;
    private String docTypeDesc;
    private String errDesc;
    private String uploadType;
    private String uploadTypeDesc;
    /**
     * Kept as a String, not a boolean. The class stores whatever text the setter or parcel
     * supplies, without checking it.
     */
    private String canDelete;
    private String errCode;
    private String paymentDet1;

    public String getErrDesc() {
        return errDesc;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getExtRefNo() {
        return extRefNo;
    }

    public void setExtRefNo(String extRefNo) {
        this.extRefNo = extRefNo;
    }

    public String getIbUserId() {
        return ibUserId;
    }

    public void setIbUserId(String ibUserId) {
        this.ibUserId = ibUserId;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public Date getStatusDate() {
        // Returns the stored Date reference itself, so mutating the returned object changes this
        // record's state.
        return statusDate;
    }

    public void setStatusDate(Date statusDate) {
        this.statusDate = statusDate;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public double getUserAuthRule() {
        return userAuthRule;
    }

    public void setUserAuthRule(double userAuthRule) {
        this.userAuthRule = userAuthRule;
    }

    public String getCrAcc() {
        return crAcc;
    }

    public void setCrAcc(String crAcc) {
        this.crAcc = crAcc;
    }

    public double getCrAmt() {
        return crAmt;
    }

    public void setCrAmt(double crAmt) {
        this.crAmt = crAmt;
    }

    public String getCrCcy() {
        return crCcy;
    }

    public void setCrCcy(String crCcy) {
        this.crCcy = crCcy;
    }

    public String getCrName() {
        return crName;
    }

    public void setCrName(String crName) {
        this.crName = crName;
    }

    public Date getDateOfExecuting() {
        return dateOfExecuting;
    }

    public void setDateOfExecuting(Date dateOfExecuting) {
        this.dateOfExecuting = dateOfExecuting;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDrAcc() {
        return drAcc;
    }

    public void setDrAcc(String drAcc) {
        this.drAcc = drAcc;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocTypeDesc() {
        return docTypeDesc;
    }

    public void setDocTypeDesc(String docTypeDesc) {
        this.docTypeDesc = docTypeDesc;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getUploadTypeDesc() {
        return uploadTypeDesc;
    }

    public void setUploadTypeDesc(String uploadTypeDesc) {
        this.uploadTypeDesc = uploadTypeDesc;
    }

    public String getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    public String getPaymentDet1() {
        return paymentDet1;
    }

    public void setPaymentDet1(String paymentDet1) {
        this.paymentDet1 = paymentDet1;
    }

    /**
     * Returning 0 tells the Parcelable framework that the flattened form holds no file
     * descriptors. None of the written values is a descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(extRefNo);
        out.writeString(ibUserId);
        out.writeString(processStatus);
        out.writeString(remarks);
        out.writeString(screenName);
        out.writeString(statusDesc);

        // The doubles are interleaved with the strings rather than grouped, so the reader must
        // call readDouble at the same two positions, seventh and ninth.
        out.writeDouble(userAuthRule);
        out.writeString(crAcc);
        out.writeDouble(crAmt);
        out.writeString(crCcy);
        out.writeString(crName);

        out.writeString(docId);
        out.writeString(drAcc);
        out.writeString(docType);
        out.writeString(docTypeDesc);
        out.writeString(errDesc);

        out.writeString(uploadType);
        out.writeString(uploadTypeDesc);
        out.writeString(canDelete);
        out.writeString(errCode);
        out.writeString(paymentDet1);
    }

    /**
     * Android looks up a public static field with this exact name to rebuild instances from a
     * Parcel. Renaming it or making it non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<TypIbDocumentsServ> CREATOR = new Parcelable.Creator<TypIbDocumentsServ>() {
        @Override
        public TypIbDocumentsServ createFromParcel(Parcel source) {
            return new TypIbDocumentsServ(source);
        }

        @Override
        public TypIbDocumentsServ[] newArray(int size) {
            return new TypIbDocumentsServ[size];
        }
    };

    /**
     * The only constructor this class declares, so instances are created only from a Parcel or by
     * a subclass. Each read mirrors one write in writeToParcel, position for position.
     */
    protected TypIbDocumentsServ(Parcel in) {
        extRefNo = in.readString();
        ibUserId = in.readString();
        processStatus = in.readString();
        remarks = in.readString();
        screenName = in.readString();
        statusDesc = in.readString();
        userAuthRule = in.readDouble();
        crAcc = in.readString();
        crAmt = in.readDouble();
        crCcy = in.readString();
        crName = in.readString();
        docId = in.readString();
        drAcc = in.readString();
        docType= in.readString();
        docTypeDesc= in.readString();
        errDesc = in.readString();
        uploadType = in.readString();
        uploadTypeDesc = in.readString();
        canDelete = in.readString();
        errCode = in.readString();
        paymentDet1 = in.readString();
    }

}
