/*
 * Bean for one account class: a code, its description, a ccy list of SytyPlListServ entries, and
 * minAmtCheckFlag held as a double.
 */
package com.alvador.fibank.data.server.picklist;

import java.util.List;

public class SytyPlAcopServ {

    private String accountClass;
    private String accountClassDesc;
    /**
     * Entries are SytyPlListServ name/description pairs, the type PicklistFactory turns into
     * KeyValuePairImpl elsewhere; the list is stored and returned by reference.
     */
    private List<SytyPlListServ> ccy;
    private double minAmtCheckFlag;

    public String getAccountClass() {
        return accountClass;
    }

    public void setAccountClass(String accountClass) {
        this.accountClass = accountClass;
    }

    public String getAccountClassDesc() {
        return accountClassDesc;
    }

    public void setAccountClassDesc(String accountClassDesc) {
        this.accountClassDesc = accountClassDesc;
    }

    public List<SytyPlListServ> getCcy() {
        return ccy;
    }

    public void setCcy(List<SytyPlListServ> ccy) {
        this.ccy = ccy;
    }

    public double getMinAmtCheckFlag() {
        return minAmtCheckFlag;
    }

    public void setMinAmtCheckFlag(double minAmtCheckFlag) {
        this.minAmtCheckFlag = minAmtCheckFlag;
    }



}
