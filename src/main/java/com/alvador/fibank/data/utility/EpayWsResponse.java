/*
 * Plain mutable holder for seven values: one numeric amount kept as a double and six text fields.
 * Each value is read and written through its own getter and setter, with no validation, conversion
 * or defaulting, so unset text fields stay null and an unset amount is 0.0.
 */
package com.alvador.fibank.data.utility;

public class EpayWsResponse {

    /**
     * Stored as a binary double, so decimal amounts such as 0.10 are held only approximately.
     */
    private double amount;
    private String inv;
    private String longdesc;
    private String secondid;
    private String shortdesc;
    private String status;
    private String validto;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getInv() {
        return inv;
    }

    public void setInv(String inv) {
        this.inv = inv;
    }

    public String getLongdesc() {
        return longdesc;
    }

    public void setLongdesc(String longdesc) {
        this.longdesc = longdesc;
    }

    public String getSecondid() {
        return secondid;
    }

    public void setSecondid(String secondid) {
        this.secondid = secondid;
    }

    public String getShortdesc() {
        return shortdesc;
    }

    public void setShortdesc(String shortdesc) {
        this.shortdesc = shortdesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValidto() {
        return validto;
    }

    public void setValidto(String validto) {
        this.validto = validto;
    }
}
