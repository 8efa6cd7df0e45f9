/*
 * Holds one software-token result: QR data, document and token ids, three SytyPlListServ arrays,
 * raw detail text, and an error code with message, all set and read through plain accessors with
 * no checks.
 */
package com.alvador.fibank.data.server.query;

import com.alvador.fibank.data.server.picklist.SytyPlListServ;

public class SoftwareTokenDataServ {

    /**
     * The QR data is kept as a String, not a byte array; nothing here encodes or decodes it.
     */
    private String qrBytes;

    private String docId;

    private String tokenId;

    /**
     * The three arrays are stored and returned by reference, so a caller changing one changes it
     * for every holder.
     */
    private SytyPlListServ [] dtls;

    private SytyPlListServ [] bgLabels;

    private SytyPlListServ [] enLabels;

    private String rawDetails;

    /**
     * The error pair lives in the same object as the data fields and no method here links them, so
     * a caller decides which to read.
     */
    private String errCode;
    private String errMessage;

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getQrBytes() {
        return qrBytes;
    }

    public void setQrBytes(String qrBytes) {
        this.qrBytes = qrBytes;
    }

    public SytyPlListServ[] getDtls() {
        return dtls;
    }

    public void setDtls(SytyPlListServ[] dtls) {
        this.dtls = dtls;
    }

    public SytyPlListServ[] getBgLabels() {
        return bgLabels;
    }

    public void setBgLabels(SytyPlListServ[] bgLabels) {
        this.bgLabels = bgLabels;
    }

    public SytyPlListServ[] getEnLabels() {
        return enLabels;
    }

    public void setEnLabels(SytyPlListServ[] enLabels) {
        this.enLabels = enLabels;
    }

    public String getRawDetails() {
        return rawDetails;
    }

    public void setRawDetails(String rawDetails) {
        this.rawDetails = rawDetails;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

}
