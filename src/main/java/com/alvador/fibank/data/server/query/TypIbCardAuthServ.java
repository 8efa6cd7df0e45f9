/*
 * Holds one card authorization record as plain fields with getters and setters, and has no parcel
 * or serialization logic of its own. Codes and descriptive texts are strings, amounts and several
 * numeric codes are primitive doubles, and two timestamps are Dates. The only naming mismatch is
 * geotag, whose accessors use a different capitalization.
 */
package com.alvador.fibank.data.server.query;

import java.util.Date;

public class TypIbCardAuthServ {

    private String actCode;
    /**
     * approved, err, msgId and smsRegistration are doubles. Unset values read 0.0, any test on
     * them compares floating-point numbers, and whole numbers stay exact only up to 2^53
     * (9,007,199,254,740,992).
     */
    private double approved;
    private String cardRefH;
    /**
     * chAm, restAm and trAm are binary doubles, so decimal amounts such as 0.1 are not stored
     * exactly, and sums can pick up rounding error; 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double chAm;
    private String chCcy;
    private String drCrInd;
    private double err;
    private String funcCode;
    private String iban;
    private String mcc;
    private double msgId;
    private String note;
    private String operation;
    private String operationDesc;
    private String panStars;
    private String procCode;
    private double restAm;
    private double smsRegistration;
    private String termNameLoc;
    private double trAm;
    private String trCcy;
    /**
     * trDate12 and dateTerm are Date references that stay null until a setter assigns them.
     */
    private Date trDate12;
    private Date dateTerm;
    private String insEnabled;
    private String trxState;
    /**
     * img, logoImg and categoryImg are plain strings; nothing in this class loads, parses or
     * checks them.
     */
    private String img;
    private String logoImg;
    private String categoryImg;
    private String merchantName;
    /**
     * The field is spelled geotag in lower case while its accessors use GeoTag, so JavaBeans-style
     * introspection, which names properties from accessors, sees a property called geoTag.
     */
    private String geotag;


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

    public double getMsgId() {
        return msgId;
    }

    public void setMsgId(double msgId) {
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

    public double getRestAm() {
        return restAm;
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


    public String getInsEnabled() {
        return insEnabled;
    }

    public void setInsEnabled(String insEnabled) {
        this.insEnabled = insEnabled;
    }

    public String getTrxState() {
        return trxState;
    }

    public void setTrxState(String trxState) {
        this.trxState = trxState;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Returns the lower-case geotag field; the accessor spelling differs from the field name, so
     * searches by field name will not find this method.
     */
    public String getGeoTag() {
        return geotag;
    }

    /**
     * Assigns the parameter geoTag to the field geotag; the two names differ only in letter case.
     */
    public void setGeoTag(String geoTag) {
        this.geotag = geoTag;
    }

}
