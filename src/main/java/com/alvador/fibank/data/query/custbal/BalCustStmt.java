/*
 * Models one customer balance statement entry as a plain bean that Jackson can fill and that
 * Android can pass between components as a Parcelable. Beyond the stored fields, derived getters
 * turn the dtkt flag into a signed amount and a balance before the entry, and map the trnType code
 * onto the TrnType enum. These getters are marked @JsonIgnore so they stay out of the JSON
 * mapping. StmtComparator orders entries by acEntrySrNo, and the parcel constructor reads fields
 * back in the same order writeToParcel writes them.
 */
package com.alvador.fibank.data.query.custbal;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.util.ParcelableUtils;

import java.util.Comparator;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;

public class BalCustStmt implements Parcelable
{
    /**
     * Typed view of the trnType code, produced by getTrnTypeEnum; Unknown covers null and every
     * code it does not match.
     */
    public enum TrnType
    {
        OpeningBalance,
        Transaction,
        Closing,
        DebitTurnover,
        CreditTurnover,
        Unknown
    }

    /**
     * Sorts entries by acEntrySrNo in descending order: for 7 and 3 it returns -1, so 7 comes
     * first. It compares with > and == rather than subtracting, so large long values cannot
     * overflow the result.
     */
    public static class StmtComparator implements Comparator<BalCustStmt>
    {
        @Override
        public int compare(BalCustStmt lhs, BalCustStmt rhs)
        {
            if (lhs.getAcEntrySrNo() > rhs.getAcEntrySrNo())
            {
                return -1;
            }
            else if (lhs.getAcEntrySrNo() == rhs.getAcEntrySrNo())
            {
                return 0;
            }
            else
            {
                return 1;
            }
        }
    }

    public BalCustStmt()
    {
    }

    /**
     * Fills every stored field in one call; the parameter order here differs from the parcel
     * order, so a new field has to be placed in each list on its own.
     */
    public BalCustStmt(long acEntrySrNo,
            double amount,
            String contragent,
            Date dateTime,
            String dtkt,
            double lcyAmount,
            String reference,
            String remI,
            String remIi,
            String remIii,
            String trnCode,
            String trnType,
            String trname,
            Date valueDt,
            double acBal,
            String benOrderParty,
            String ccy,
            String trnAccount)
    {
        super();
        this.acEntrySrNo = acEntrySrNo;
        this.amount = amount;
        this.contragent = contragent;
        this.dateTime = dateTime;
        this.dtkt = dtkt;
        this.lcyAmount = lcyAmount;
        this.reference = reference;
        this.remI = remI;
        this.remIi = remIi;
        this.remIii = remIii;
        this.trnCode = trnCode;
        this.trnType = trnType;
        this.trname = trname;
        this.valueDt = valueDt;
        this.acBal = acBal;
        this.benOrderParty = benOrderParty;
        this.ccy = ccy;
        this.trnAccount = trnAccount;
    }

    public long getAcEntrySrNo()
    {
        return acEntrySrNo;
    }

    public void setAcEntrySrNo(long acEntrySrNo)
    {
        this.acEntrySrNo = acEntrySrNo;
    }

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public String getContragent()
    {
        return contragent;
    }

    public void setContragent(String contragent)
    {
        this.contragent = contragent;
    }

    public Date getDateTime()
    {
        return dateTime;
    }

    public void setDateTime(Date dateTime)
    {
        this.dateTime = dateTime;
    }

    public String getDtkt()
    {
        return dtkt;
    }

    public void setDtkt(String dtkt)
    {
        this.dtkt = dtkt;
    }

    public double getLcyAmount()
    {
        return lcyAmount;
    }

    public void setLcyAmount(double lcyAmount)
    {
        this.lcyAmount = lcyAmount;
    }

    public String getReference()
    {
        return reference;
    }

    public void setReference(String reference)
    {
        this.reference = reference;
    }

    public String getRemI()
    {
        return remI;
    }

    public void setRemI(String remI)
    {
        this.remI = remI;
    }

    public String getRemIi()
    {
        return remIi;
    }

    public void setRemIi(String remIi)
    {
        this.remIi = remIi;
    }

    public String getRemIii()
    {
        return remIii;
    }

    public void setRemIii(String remIii)
    {
        this.remIii = remIii;
    }

    public String getTrnCode()
    {
        return trnCode;
    }

    public void setTrnCode(String trnCode)
    {
        this.trnCode = trnCode;
    }

    public String getTrnType()
    {
        return trnType;
    }

    public void setTrnType(String trnType)
    {
        this.trnType = trnType;
    }

    public String getTrname()
    {
        return trname;
    }

    public void setTrname(String trname)
    {
        this.trname = trname;
    }

    public Date getValueDt()
    {
        return valueDt;
    }

    public void setValueDt(Date valueDt)
    {
        this.valueDt = valueDt;
    }

    public String getBenOrderParty()
    {
        return benOrderParty;
    }

    public void setBenOrderParty(String benOrderParty)
    {
        this.benOrderParty = benOrderParty;
    }

    public String getCcy()
    {
        return ccy;
    }

    public void setCcy(String ccy)
    {
        this.ccy = ccy;
    }

    public String getTrnAccount()
    {
        return trnAccount;
    }

    public void setTrnAccount(String trnAccount)
    {
        this.trnAccount = trnAccount;
    }

    // Balance before this entry, derived from the balance after it
    @JsonIgnore
    public double getBeforeBal()
    {
        // With acBal 100 and amount 30, a dtkt of "C" gives 100 - 30 = 70, while any other dtkt
        // gives 100 + 30 = 130; a null dtkt counts as "C" through isCredit.
        return isCredit() ? getAfterBal() - getAmount() : getAfterBal() + getAmount();
    }

    /**
     * The balance after this entry is the stored acBal itself, and getBeforeBal builds on it.
     */
    @JsonIgnore
    public double getAfterBal()
    {
        return getAcBal();
    }

    public double getAcBal()
    {
        return acBal;
    }

    public void setAcBal(double acBal)
    {
        this.acBal = acBal;
    }

    /**
     * True when dtkt is null or exactly "C"; the comparison is case-sensitive, so "c" or any other
     * value counts as not credit.
     */
    @JsonIgnore
    public boolean isCredit()
    {
        if (dtkt == null)
        {
            return true;
        }

        return dtkt.equals("C");
    }

    /**
     * Signs amount by isCredit: amount 30 gives 30 when credit and -30 otherwise.
     */
    @JsonIgnore
    public double getDrCrAmount()
    {
        return isCredit() ? amount : -amount;
    }

    /**
     * Maps the trnType code onto TrnType with exact, case-sensitive matches: "OP", "DE", "CL",
     * "DT" and "CT" each map to one constant, while null, "op" or any other string falls through
     * to Unknown.
     */
    @JsonIgnore
    public TrnType getTrnTypeEnum()
    {
        if (trnType == null)
        {
            return TrnType.Unknown;
        }

        if (trnType.equals("OP"))
        {
            return TrnType.OpeningBalance;
        }
        else if (trnType.equals("DE"))
        {
            return TrnType.Transaction;
        }
        else if (trnType.equals("CL"))
        {
            return TrnType.Closing;
        }
        else if (trnType.equals("DT"))
        {
            return TrnType.DebitTurnover;
        }
        else if (trnType.equals("CT"))
        {
            return TrnType.CreditTurnover;
        }

        return TrnType.Unknown;
    }

    /**
     * Backing fields for the getters above; acEntrySrNo is the sort key for StmtComparator and
     * acBal is the balance after the entry.
     */
    private double amount;
    private String contragent;
    private Date dateTime;
    private String dtkt;
    private double lcyAmount;
    private String reference;
    private String remI;
    private String remIi;
    private String remIii;
    private String trnCode;
    private String trnType;
    private String trname;
    private Date valueDt;
    private long acEntrySrNo;
    private double acBal;
    private String benOrderParty;
    private String ccy;
    private String trnAccount;

    public double getAmountUI()
    {
        return isCredit() ? amount : -amount;
    }

    /**
     * No file descriptors are written into the parcel, so 0 is returned.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Rebuilds an entry from a parcel; every read must keep the exact order and type of the writes
     * in writeToParcel, because a Parcel has no field names and one shifted read misplaces every
     * later field.
     */
    private BalCustStmt(Parcel parcel)
    {
        this.amount = ParcelableUtils.readDouble(parcel);
        this.contragent = ParcelableUtils.readString(parcel);
        this.dateTime = ParcelableUtils.readDate(parcel);
        this.dtkt = ParcelableUtils.readString(parcel);
        this.lcyAmount = ParcelableUtils.readDouble(parcel);
        this.reference = ParcelableUtils.readString(parcel);
        this.remI = ParcelableUtils.readString(parcel);
        this.remIi = ParcelableUtils.readString(parcel);
        this.remIii = ParcelableUtils.readString(parcel);
        this.trnCode = ParcelableUtils.readString(parcel);
        this.trnType = ParcelableUtils.readString(parcel);
        this.trname = ParcelableUtils.readString(parcel);
        this.valueDt = ParcelableUtils.readDate(parcel);
        // acEntrySrNo goes through Parcel directly rather than ParcelableUtils, and writeToParcel
        // matches that with writeLong at the same position.
        this.acEntrySrNo = parcel.readLong();
        this.acBal = ParcelableUtils.readDouble(parcel);
        this.benOrderParty = ParcelableUtils.readString(parcel);
        this.ccy = ParcelableUtils.readString(parcel);
        this.trnAccount = ParcelableUtils.readString(parcel);
    }

    /**
     * Writes all eighteen fields in the order the parcel constructor reads them; a field added
     * here needs a read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelableUtils.write(dest, amount);
        ParcelableUtils.write(dest, contragent);
        ParcelableUtils.write(dest, dateTime);
        ParcelableUtils.write(dest, dtkt);
        ParcelableUtils.write(dest, lcyAmount);
        ParcelableUtils.write(dest, reference);
        ParcelableUtils.write(dest, remI);
        ParcelableUtils.write(dest, remIi);
        ParcelableUtils.write(dest, remIii);
        ParcelableUtils.write(dest, trnCode);
        ParcelableUtils.write(dest, trnType);
        ParcelableUtils.write(dest, trname);
        ParcelableUtils.write(dest, valueDt);
        dest.writeLong(acEntrySrNo);
        ParcelableUtils.write(dest, acBal);
        ParcelableUtils.write(dest, benOrderParty);
        ParcelableUtils.write(dest, ccy);
        ParcelableUtils.write(dest, trnAccount);
    }

    /**
     * Used by Android to recreate single entries and arrays of entries from a parcel; it calls the
     * private parcel constructor.
     */
    public static final Parcelable.Creator<BalCustStmt> CREATOR = new Parcelable.Creator<BalCustStmt>()
    {
        @Override
        public BalCustStmt createFromParcel(Parcel source)
        {
            return new BalCustStmt(source);
        }

        @Override
        public BalCustStmt[] newArray(int size)
        {
            return new BalCustStmt[size];
        }
    };
}
