/*
 * Pairs a category string with a double balance in a mutable bean, filled either through the
 * two-argument constructor or through the setters.
 */
package com.alvador.fibank.data.query.custbal;

public class BalCustCategory{
    public BalCustCategory(){}
    /**
     * The argument order is balance first, then category.
     */
    public BalCustCategory(double bal,String category){
        this.bal = bal;
        this.category = category;
    }
    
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
