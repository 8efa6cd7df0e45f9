/*
 * Gathers the picklists one payment screen needs: charge options, execution types, individual
 * types, favourite beneficiaries, payment channels and templates. Two getters change the stored
 * data as they read it. getExecutionType removes entries in place, and getTmpl clears remitter
 * accounts by checking them against the customer in the current session. Because of this, those
 * lists must be set and non-null before they are read, and getTmpl needs a customer already in the
 * session.
 */
package com.alvador.fibank.data.picklist;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.userinfo.UserInfoCust;

import java.util.Iterator;
import java.util.List;

public class SytyPlPaymentMain {
    private List<KeyValuePairImpl> chargeWhom;
    private List<KeyValuePairImpl> executionType;
    /**
     * Each beneficiary keeps its own channel and system strings, which SytyPlBen turns into enums
     * when asked.
     */
    private List<SytyPlBen> favBen;
    private String ibCustId;
    private String ibUserId;
    private List<KeyValuePairImpl> individualType;
    private List<SytyPlPayChannel> payChannel;
    private String screenName;
    private List<UploadPaymentData> tmpl;

    public SytyPlPaymentMain() {
    }

    public SytyPlPaymentMain(List<KeyValuePairImpl> chargeWhom, List<KeyValuePairImpl> executionType, List<SytyPlBen> favBen, String ibCustId, String ibUserId, List<KeyValuePairImpl> individualType, List<SytyPlPayChannel> payChannel, String screenName, List<UploadPaymentData> tmpl) {
        this.chargeWhom = chargeWhom;
        this.executionType = executionType;
        this.favBen = favBen;
        this.ibCustId = ibCustId;
        this.ibUserId = ibUserId;
        this.individualType = individualType;
        this.payChannel = payChannel;
        this.screenName = screenName;
        this.tmpl = tmpl;
    }

    public List<KeyValuePairImpl> getChargeWhom() {
        return chargeWhom;
    }

    public void setChargeWhom(List<KeyValuePairImpl> chargeWhom) {
        this.chargeWhom = chargeWhom;
    }

    public List<KeyValuePairImpl> getExecutionType() {
        // Removes through the iterator, because calling executionType.remove inside a for-each
        // loop would throw ConcurrentModificationException. For example, keys N, S, F become N, F
        // in the stored list itself, so a second call finds nothing left to remove. A list that
        // cannot be changed throws UnsupportedOperationException once it reaches an "S" entry, and
        // an entry with a null key throws NullPointerException.
        Iterator<KeyValuePairImpl> iter = executionType.iterator();
        while(iter.hasNext()){
            KeyValuePairImpl val = iter.next();
            if(val.getKey().equals("S"))
                iter.remove();
        }
        return executionType;
    }

    public void setExecutionType(List<KeyValuePairImpl> executionType) {
        this.executionType = executionType;
    }

    public List<SytyPlBen> getFavBen() {
        return favBen;
    }

    public void setFavBen(List<SytyPlBen> favBen) {
        this.favBen = favBen;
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

    public List<KeyValuePairImpl> getIndividualType() {
        return individualType;
    }

    public void setIndividualType(List<KeyValuePairImpl> individualType) {
        this.individualType = individualType;
    }

    public List<SytyPlPayChannel> getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(List<SytyPlPayChannel> payChannel) {
        this.payChannel = payChannel;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public List<UploadPaymentData> getTmpl() {
        // The customer comes from the session singleton on every call, so the result depends on
        // who is logged in at that moment, not on who was logged in when the templates were set.
        UserInfoCust cust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        // Clear remitter accounts that do not belong to the current customer
        for(UploadPaymentData upl : tmpl){
            // A lookup that returns null means the IBAN is not among this customer's accounts.
            // Setting the remitter to null changes the stored template objects themselves, so the
            // cleared value stays for later callers too. For example, a template holding another
            // customer's IBAN comes back with no remitter.
            if(cust.getAccountByIban(upl.getRemAccount())==null)
                upl.setRemAccount(null);
        }

        return tmpl;
    }

    public void setTmpl(List<UploadPaymentData> tmpl) {
        this.tmpl = tmpl;
    }
}
