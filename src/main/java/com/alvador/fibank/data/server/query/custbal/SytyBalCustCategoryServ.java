/*
 * Pairs a category string with a double balance in a mutable bean; unset fields read as null and
 * 0.0.
 */
package com.alvador.fibank.data.server.query.custbal;

public class SytyBalCustCategoryServ {
    private double bal;
    private String category;

    public double getBal() {
        return bal;
    }

    public void setBal(double bal) {
        this.bal = bal;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
