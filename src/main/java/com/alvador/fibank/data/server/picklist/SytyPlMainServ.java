/*
 * One named picklist and its list of name/description entries; PicklistFactory turns it into a
 * SytyPlMain, and a null vals list stays null there.
 */
package com.alvador.fibank.data.server.picklist;

import java.util.List;

public class SytyPlMainServ {

    private String picklistName;
    private List<SytyPlListServ> vals;

    public String getPicklistName() {
        return picklistName;
    }

    public void setPicklistName(String picklistName) {
        this.picklistName = picklistName;
    }

    public List<SytyPlListServ> getVals() {
        return vals;
    }

    public void setVals(List<SytyPlListServ> vals) {
        this.vals = vals;
    }
}
