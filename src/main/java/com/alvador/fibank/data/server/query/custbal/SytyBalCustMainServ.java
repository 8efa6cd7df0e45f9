/*
 * Top-level mutable result bean for a customer balance query. It holds a total balance with its
 * currency, lists broken down per account, per category and per currency, statement entries and
 * two identifiers. Setters store the given list references directly, so a caller that later
 * changes a list changes what this object returns. Unset lists read as null.
 */
package com.alvador.fibank.data.server.query.custbal;

import java.util.List;

public class SytyBalCustMainServ {
    private List<SytyBalCustAccServ> acc;
    /**
     * Nothing here ties bal to the sums in categoryBal or ccyBal, or to the balances of the acc
     * entries; whoever fills the bean must keep them consistent.
     */
    private double bal;
    private List<SytyBalCustCategoryServ> categoryBal;
    private String ccy;
    private List<SytyBalCustCcyServ> ccyBal;
    private String ibCustId;
    private String ibUserId;
    private List<SytyBalCustStmtServ> stmt;

    public List<SytyBalCustAccServ> getAcc() {
        return acc;
    }

    public void setAcc(List<SytyBalCustAccServ> acc) {
        this.acc = acc;
    }

    public double getBal() {
        return bal;
    }

    public void setBal(double bal) {
        this.bal = bal;
    }

    public List<SytyBalCustCategoryServ> getCategoryBal() {
        return categoryBal;
    }

    public void setCategoryBal(List<SytyBalCustCategoryServ> categoryBal) {
        this.categoryBal = categoryBal;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public List<SytyBalCustCcyServ> getCcyBal() {
        return ccyBal;
    }

    public void setCcyBal(List<SytyBalCustCcyServ> ccyBal) {
        this.ccyBal = ccyBal;
    }

    public String getIbCustId() {
        return ibCustId;
    }

    public void setIbCustId(String ibCustId) {
        this.ibCustId = ibCustId;
    }

    public String getIbUserId() {
        return ibUserId;
    }

    public void setIbUserId(String ibUserId) {
        this.ibUserId = ibUserId;
    }

    public List<SytyBalCustStmtServ> getStmt() {
        return stmt;
    }

    public void setStmt(List<SytyBalCustStmtServ> stmt) {
        this.stmt = stmt;
    }
}
