/*
 * Preview record of a digital card: description, type, customer name, execution date, the iban
 * string and a process status, all set through the constructor or the setters. getBin derives a
 * six-character prefix from iban.
 */
package com.alvador.fibank.data.picklist;

import java.util.Date;

public class SytyMwDigitalCardPreview {



    private String cardDescription;
    private String cardType;
    private String customerName;
    private Date dateOfExecution;
    private String iban;
    private String processStatus;


    public SytyMwDigitalCardPreview() {
    }

    public SytyMwDigitalCardPreview(String cardDescription, String cardType, String customerName, Date dateOfExecution, String iban, String processStatus) {
        this.cardDescription = cardDescription;
        this.cardType = cardType;
        this.customerName = customerName;
        this.dateOfExecution = dateOfExecution;
        this.iban = iban;
        this.processStatus = processStatus;
    }

    /**
     * Takes the first six characters of iban, e.g. "12345678" gives "123456". A null iban throws
     * NullPointerException, and an iban shorter than six characters throws
     * StringIndexOutOfBoundsException.
     */
    public String getBin() {
        return iban.substring(0, 6);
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
