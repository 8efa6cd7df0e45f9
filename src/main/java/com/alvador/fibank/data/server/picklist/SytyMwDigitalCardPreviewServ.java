/*
 * Bean holding one preview row: cardDescription, cardType, customerName, dateOfExecution, iban and
 * processStatus. It can be built empty and filled by setters, or filled at once by the
 * six-argument constructor; PicklistFactory reads all six through the getters into a
 * SytyMwDigitalCardPreview in that same order.
 */
package com.alvador.fibank.data.server.picklist;

import java.util.Date;

public class SytyMwDigitalCardPreviewServ {

    private String cardDescription;
    private String cardType;
    private String customerName;
    private Date dateOfExecution;
    private String iban;
    private String processStatus;

    /**
     * Leaves every field null; the setters then fill them one by one.
     */
    public SytyMwDigitalCardPreviewServ() {

    }

    /**
     * Parameter order is the field declaration order; five parameters are Strings, so swapping two
     * of them compiles without complaint. The Date is kept by reference, not copied.
     */
    public SytyMwDigitalCardPreviewServ(String cardDescription, String cardType, String customerName,
                                    Date dateOfExecution, String iban, String processStatus) {
        this.cardDescription = cardDescription;
        this.cardType = cardType;
        this.customerName = customerName;
        this.dateOfExecution = dateOfExecution;
        this.iban = iban;
        this.processStatus = processStatus;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Date getDateOfExecution() {
        return dateOfExecution;
    }

    public void setDateOfExecution(Date dateOfExecution) {
        this.dateOfExecution = dateOfExecution;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

}
