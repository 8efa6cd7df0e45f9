/*
 * Holds the fixed filter for a customer balance query: an iban, a date range, a debit/credit
 * choice and a statement type. It also turns the two enum choices into short code strings. The
 * one-argument constructor passes to the full one with no iban or dates and the All indicator.
 */
package com.alvador.fibank.data.server.query.custbal;

import java.util.Date;

public class CustBalQueryParamsServ {
    public static enum DrCrIndicator {Debit, Credit, All}
    public static enum StmtType {Transaction, CustBal, AccBal}

    private final String iban;
    private final Date fromDate;
    private final Date toDate;
    private final DrCrIndicator drCrInd;
    private final StmtType stmtType;

    public CustBalQueryParamsServ(StmtType stmtType) {
        this(null, null, null, DrCrIndicator.All, stmtType);
    }

    public CustBalQueryParamsServ(String iban, Date fromDate, Date toDate, DrCrIndicator drCrInd, StmtType stmtType) {
        this.iban = iban;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.drCrInd = drCrInd;
        this.stmtType = stmtType;
    }

    public String getIban() {
        return iban;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public DrCrIndicator getDrCrInd() {
        return drCrInd;
    }

    public StmtType getStmtType() {
        return stmtType;
    }

    /**
     * Maps Debit to "D" and Credit to "C". All returns null, and a null drCrInd makes the switch
     * throw NullPointerException.
     */
    public String getDrCrIndString() {
        switch (drCrInd) {
            case Debit: return "D";
            case Credit: return "C";
            default: return null;
        }
    }

    /**
     * Gives "T", "CB" or "AB" for the three constants. A null stmtType makes the switch throw
     * NullPointerException.
     */
    public String getStmtTypeString() {
        switch (stmtType) {
            case Transaction: return "T";
            case CustBal: return "CB";
            case AccBal: return "AB";
            default: return null;
        }
    }
}
