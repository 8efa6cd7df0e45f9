/*
 * Holds one statement entry in a looser form than BalCustStmt: dates stay as strings, amount and
 * acEntrySrNo are nullable wrappers, and a loadAsNew string is carried alongside. The class is a
 * plain bean with getters and setters plus Parcelable support. writeToParcel and the protected
 * parcel constructor must handle the fields in one shared order. The two wrapper fields go through
 * a one-byte presence marker so that a null survives the trip.
 */
package com.alvador.fibank.data.query.custbal;

import android.os.Parcel;
import android.os.Parcelable;

public class BalCustStmtNew implements Parcelable
{
    private String trnAccount;
    private String benOrderParty;
    private String dateTime;
    private String trname;
    private String trnCode;
    private String loadAsNew;
    private String reference;
    private String ccy;
    /**
     * Nullable, unlike the primitive in BalCustStmt; the parcel code writes a marker byte before
     * it so that null can be restored.
     */
    private Double amount;
    private Long acEntrySrNo;
    private String valueDt;
    private String dtkt;
    private String contragent;
    private String remI;
    private String remIii;

    public BalCustStmtNew()
    {
    }

    public String getTrnAccount()
    {
        return trnAccount;
    }

    public void setTrnAccount(String trnAccount)
    {
        this.trnAccount = trnAccount;
    }

    public String getBenOrderParty()
    {
        return benOrderParty;
    }

    public void setBenOrderParty(String benOrderParty)
    {
        this.benOrderParty = benOrderParty;
    }

    public String getDateTime()
    {
        return dateTime;
    }

    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }

    public String getTrname()
    {
        return trname;
    }

    public void setTrname(String trname)
    {
        this.trname = trname;
    }

    public String getTrnCode()
    {
        return trnCode;
    }

    public void setTrnCode(String trnCode)
    {
        this.trnCode = trnCode;
    }

    public String getLoadAsNew()
    {
        return loadAsNew;
    }

    public void setLoadAsNew(String loadAsNew)
    {
        this.loadAsNew = loadAsNew;
    }

    public String getReference()
    {
        return reference;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public String getCcy()
    {
        return ccy;
    }

    public void setCcy(String ccy)
    {
        this.ccy = ccy;
    }

    public Double getAmount()
    {
        return amount;
    }

    public void setAmount(Double amount)
    {
        this.amount = amount;
    }

    public Long getAcEntrySrNo()
    {
        return acEntrySrNo;
    }

    public void setAcEntrySrNo(Long acEntrySrNo)
    {
        this.acEntrySrNo = acEntrySrNo;
    }

    public String getValueDt()
    {
        return valueDt;
    }

    public void setValueDt(String valueDt)
    {
        this.valueDt = valueDt;
    }

    public String getDtkt()
    {
        return dtkt;
    }

    public void setDtkt(String dtkt)
    {
        this.dtkt = dtkt;
    }

    public String getContragent()
    {
        return contragent;
    }

    public void setContragent(String contragent)
    {
        this.contragent = contragent;
    }

    public String getRemI()
    {
        return remI;
    }

    public void setRemI(String remI)
    {
        this.remI = remI;
    }

    public String getRemIii()
    {
        return remIii;
    }

    public void setRemIii(String remIii)
    {
        this.remIii = remIii;
    }

    /**
     * Reads in the same order writeToParcel writes: eight strings, then amount and acEntrySrNo
     * each behind a marker byte, then five strings.
     */
    protected BalCustStmtNew(Parcel in)
    {
        trnAccount = in.readString();
        benOrderParty = in.readString();
        dateTime = in.readString();
        trname = in.readString();
        trnCode = in.readString();
        loadAsNew = in.readString();
        reference = in.readString();
        ccy = in.readString();
        // A 0 marker means amount was null and no double follows; any other byte means a double
        // follows, so reading a double after a 0 would shift every later field.
        if (in.readByte() == 0)
        {
            amount = null;
        }
        else
        {
            amount = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            acEntrySrNo = null;
        }
        else
        {
            acEntrySrNo = in.readLong();
        }
        valueDt = in.readString();
        dtkt = in.readString();
        contragent = in.readString();
        remI = in.readString();
        remIii = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * For amount 12.5 and acEntrySrNo null it writes byte 1, the double 12.5, then byte 0 with no
     * long, which the parcel constructor reads back as 12.5 and null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(trnAccount);
        dest.writeString(benOrderParty);
        dest.writeString(dateTime);
        dest.writeString(trname);
        dest.writeString(trnCode);
        dest.writeString(loadAsNew);
        dest.writeString(reference);
        dest.writeString(ccy);
        if (amount == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
        if (acEntrySrNo == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(acEntrySrNo);
        }
        dest.writeString(valueDt);
        dest.writeString(dtkt);
        dest.writeString(contragent);
        dest.writeString(remI);
        dest.writeString(remIii);
    }

    /**
     * Lets Android rebuild entries from a parcel through the protected constructor and size arrays
     * of them.
     */
    public static final Creator<BalCustStmtNew> CREATOR = new Creator<BalCustStmtNew>()
    {
        @Override
        public BalCustStmtNew createFromParcel(Parcel in)
        {
            return new BalCustStmtNew(in);
        }

        @Override
        public BalCustStmtNew[] newArray(int size)
        {
            return new BalCustStmtNew[size];
        }
    };
}
