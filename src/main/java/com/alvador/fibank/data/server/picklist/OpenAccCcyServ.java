/*
 * Plain bean pairing a ccy code with its ccyDesc text. When Jackson reads it from JSON, properties
 * with no matching field are skipped instead of raising an error.
 */
package com.alvador.fibank.data.server.picklist;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenAccCcyServ {

    private String ccy;
    private String ccyDesc;

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public String getCcyDesc() {
        return ccyDesc;
    }

    public void setCcyDesc(String ccyDesc) {
        this.ccyDesc = ccyDesc;
    }
}
