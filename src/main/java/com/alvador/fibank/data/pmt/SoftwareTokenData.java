/*
 * Holds one soft-token entity: identifiers, a QR payload string, detail field/value pairs, two
 * label sets, and an error code and message. getRawDetails turns the detail pairs into a JSON-like
 * object string. getTrnDetailsEn and getTrnDetailsBg match the same details against enLabels or
 * bgLabels to build an HTML fragment. Instances cross Android component boundaries through Parcel,
 * and writeToParcel and the Parcel constructor share one field order.
 */
package com.alvador.fibank.data.pmt;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.data.picklist.SytyPlList;

import org.apache.commons.lang3.text.StrBuilder;

/**
 * Data of a single entity for the soft token.
 */
public class SoftwareTokenData implements Parcelable {

    private String docId;
    private String tokenId;
    private String qrBytes;
    private String rawDetails;

    /**
     * Detail entries matched by fldName against bgLabels or enLabels; for these entries fldDesc
     * holds the value that is shown.
     */
    private SytyPlList dtls[];
    private SytyPlList bgLabels[];
    private SytyPlList enLabels[];

    private String errCode;
    private String errMessage;

    public SoftwareTokenData() {
        // no-op
    }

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

    public SytyPlList[] getDtls() {
        return dtls;
    }

    public void setDtls(SytyPlList[] dtls) {
        this.dtls = dtls;
    }

    public SytyPlList[] getBgLabels() {
        return bgLabels;
    }

    public void setBgLabels(SytyPlList[] bgLabels) {
        this.bgLabels = bgLabels;
    }

    public SytyPlList[] getEnLabels() {
        return enLabels;
    }

    public void setEnLabels(SytyPlList[] enLabels) {
        this.enLabels = enLabels;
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

    public String getRawDetails() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // dtls must be non-null. Entries whose fldDesc is null are skipped and leave no key.
        for (SytyPlList sp : dtls) {
            if (sp.getFldDesc() != null) {
                // Double quotes in the value become \" so the value stays one quoted string;
                // fldName a with fldDesc x"y yields "a":"x\"y",.
                String safeValue = sp.getFldDesc().replace("\"", "\\\"");//escape quotes here...
                sb.append("\"").append(sp.getFldName()).append("\"").append(":").append("\"")
                        .append(safeValue)
                        .append("\"").append(",");
            }
        }
        String result = sb.toString();
        // drop the trailing comma, if any entry was written
        int lastComma = result.lastIndexOf(',');
        if (lastComma >= 0) {
            result = result.substring(0, lastComma);
        }
        result += "}";
        return result;
    }

    public void setRawDetails(String rawDetails) {
        this.rawDetails = rawDetails;
    }

    public String getTrnDetailsEn() {
        return getTrnDetailsByLang(enLabels);
    }

    public String getTrnDetailsBg() {
        return getTrnDetailsByLang(bgLabels);
    }

    private String getTrnDetailsByLang(SytyPlList[] labels) {
        StrBuilder builder = new StrBuilder();
        // Rows follow the order of dtls, and for each detail every label with the same fldName is
        // tried; labels, dtls and each label's fldName must be non-null.
        for (int i = 0; i < dtls.length; i++) {
            for (SytyPlList label : labels) {
                // A row is skipped when the label text already appears anywhere in the builder,
                // including inside an earlier value, so a repeated label shows once. Label Amount
                // for field amt with value 10 gives " - Amount : <b>10</b><br>".
                if (label.getFldName().equals(dtls[i].getFldName()) && dtls[i].getFldDesc() != null &&
                        !builder.contains(label.getFldDesc())) {
                    builder.append(" - ").append(label.getFldDesc()).append(" : ");
                    builder.append("<b>").append(dtls[i].getFldDesc()).append("</b>");
                    builder.append("<br>");
                }
            }
        }
        return builder.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; adding or moving a field means changing both.
        dest.writeString(docId);
        dest.writeString(tokenId);
        dest.writeString(qrBytes);
        dest.writeString(rawDetails);
        dest.writeTypedArray(dtls, 0);
        dest.writeTypedArray(bgLabels, 0);
        dest.writeTypedArray(enLabels, 0);
        dest.writeString(errCode);
        dest.writeString(errMessage);
    }

    protected SoftwareTokenData(Parcel in) {
        docId = in.readString();
        tokenId = in.readString();
        qrBytes = in.readString();
        rawDetails = in.readString();
        dtls = in.createTypedArray(SytyPlList.CREATOR);
        bgLabels = in.createTypedArray(SytyPlList.CREATOR);
        enLabels = in.createTypedArray(SytyPlList.CREATOR);
        errCode = in.readString();
        errMessage = in.readString();
    }

    public static final Creator<SoftwareTokenData> CREATOR = new Creator<SoftwareTokenData>() {
        @Override
        public SoftwareTokenData createFromParcel(Parcel in) {
            return new SoftwareTokenData(in);
        }

        @Override
        public SoftwareTokenData[] newArray(int size) {
            return new SoftwareTokenData[size];
        }
    };
}
