/*
 * Bean for one account-class entry: a code, its description, an array of OpenAccCcyServ items and
 * an int minAmtCheckFlag. Jackson maps the JSON key ccy onto that array through the annotated
 * getter and setter, and skips any other unknown keys instead of failing the read.
 */
package com.alvador.fibank.data.server.picklist;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenAccInfoServ {

    private String accountClass;
    private String accountClassDesc;

    private OpenAccCcyServ[] ccyList;

    private int minAmtCheckFlag;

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

    public int getMinAmtCheckFlag() {
        return minAmtCheckFlag;
    }

    public void setMinAmtCheckFlag(int minAmtCheckFlag) {
        this.minAmtCheckFlag = minAmtCheckFlag;
    }

    /**
     * The name ccy replaces the Java property name ccyList for JSON in both directions, so the
     * getter and setter must carry the same name or the two directions would use different keys.
     */
    @JsonProperty("ccy")
    public OpenAccCcyServ[] getCcyList() {
        return ccyList;
    }

    @JsonProperty("ccy")
    public void setCcyList(OpenAccCcyServ[] ccyList) {
        this.ccyList = ccyList;
    }
}
