/*
 * Immutable query parameters for a statement request: an optional date range plus a statement
 * type, which getStmtTypeString turns into the short code sent to the server.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.activity.model;

import java.util.Date;

public class AccLstTrnsDtlParamServ {
    private final Date fromDate;
    private final Date toDate;
    private final StmtType stmtType;

    public enum StmtType {Transaction, CustBal, AccBal}

    /**
     * Leaves both dates null, so the request turns both date parameters into null map values.
     */
    public AccLstTrnsDtlParamServ(StmtType stmtType) {
        this(null, null, stmtType);
    }

    public AccLstTrnsDtlParamServ(Date fromDate, Date toDate, StmtType stmtType) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.stmtType = stmtType;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public StmtType getStmtType(){
        return this.stmtType;
    }

    /**
     * Maps each constant to its wire code, for example AccBal gives "AB"; a null stmtType throws
     * NullPointerException at the switch.
     */
    public String getStmtTypeString() {
        switch (stmtType) {
            case Transaction: {
                return "T";
            }

            case CustBal: {
                return "CB";
            }

            case AccBal: {
                return "AB";
            }

            default: {
                return null;
            }
        }
    }
}
