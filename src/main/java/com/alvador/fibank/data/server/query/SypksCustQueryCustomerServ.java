/*
 * Holds a customer record with its accounts, menu and identity-document details, and derives a
 * display name in the user's language. getFullNameLocalized reads the language code stored through
 * FibPrefsManager for the application context, then picks fullName or fullNameCyrillic.
 * getNamePartLocalized splits that choice on spaces, and getFirstNameLocalized takes the first
 * piece. Everything else is plain field access.
 */
package com.alvador.fibank.data.server.query;

import com.alvador.fibank.FibApplication;
import com.alvador.fibank.db.FibPrefsManager;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class SypksCustQueryCustomerServ {
    private List<SypksCustQueryAccountServ> account;

    private String activeBanking;
    private String address;
    private String customerNo;
    private String lnc;
    /**
     * Typed as Number, so it can carry any numeric subtype and may be null; reading it as a
     * primitive needs a null check first.
     */
    private Number resident;
    private String email;
    private String egn;
    private String fullName;
    private String fullNameCyrillic;
    private String ibCustomerId;
    private String mainCustomer;
    private SytyPlMenuServ menu;
    private String phoneNum;
    private Date systemDate;
    private String customerType;
    private String bulstat;
    private Date identStartTime;
    private Date identEndTime;
    private String identIssuedBy;
    private String identNo;
    private String roleName;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int currCustomer;

    public List<SypksCustQueryAccountServ> getAccount() {
        return account;
    }

    public void setAccount(List<SypksCustQueryAccountServ> account) {
        this.account = account;
    }

    public String getActiveBanking() {
        return activeBanking;
    }

    public void setActiveBanking(String activeBanking) {
        this.activeBanking = activeBanking;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getLnc() {
        return lnc;
    }

    public void setLnc(String lnc) {
        this.lnc = lnc;
    }

    public Number getResident() {
        return resident;
    }

    public void setResident(Number resident) {
        this.resident = resident;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEgn() {
        return egn;
    }

    public void setEgn(String egn) {
        this.egn = egn;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullNameCyrillic() {
        return fullNameCyrillic;
    }

    public void setFullNameCyrillic(String fullNameCyrillic) {
        this.fullNameCyrillic = fullNameCyrillic;
    }

    public String getIbCustomerId() {
        return ibCustomerId;
    }

    public void setIbCustomerId(String ibCustomerId) {
        this.ibCustomerId = ibCustomerId;
    }

    public String getMainCustomer() {
        return mainCustomer;
    }

    public void setMainCustomer(String mainCustomer) {
        this.mainCustomer = mainCustomer;
    }

    public SytyPlMenuServ getMenu() {
        return menu;
    }

    public void setMenu(SytyPlMenuServ menu) {
        this.menu = menu;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Date getSystemDate() {
        return systemDate;
    }

    public void setSystemDate(Date systemDate) {
        this.systemDate = systemDate;
    }

    public String getIdentNo() {
        return identNo;
    }

    public void setIdentNo(String identNo) {
        this.identNo = identNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getBulstat() {
        return bulstat;
    }

    public void setBulstat(String bulstat) {
        this.bulstat = bulstat;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public Date getIdentStartTime() {
        return identStartTime;
    }

    public void setIdentStartTime(Date identStartTime) {
        this.identStartTime = identStartTime;
    }

    public Date getIdentEndTime() {
        return identEndTime;
    }

    public void setIdentEndTime(Date identEndTime) {
        this.identEndTime = identEndTime;
    }

    public String getIdentIssuedBy() {
        return identIssuedBy;
    }

    public void setIdentIssuedBy(String identIssuedBy) {
        this.identIssuedBy = identIssuedBy;
    }


    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @JsonIgnore
    public String getFirstNameLocalized() {
        return getNamePartLocalized(0);
    }

    /**
     * Only an "en" code, in any letter case, selects fullName; every other code selects
     * fullNameCyrillic, even when that field is null. The preference is read on each call, so a
     * language change takes effect without rebuilding the object.
     */
    public String getFullNameLocalized() {
        if (FibPrefsManager.getLangIso2(FibApplication.getAppContext()).equalsIgnoreCase("en")) {
            return getFullName();
        } else {
            return getFullNameCyrillic();
        }
    }

    /**
     * Returns the piece at namePartIdx of the localized full name split on single spaces, or null
     * if the name is null or has too few pieces. Example: "First  Last" with two spaces splits to
     * ["First", "", "Last"], so index 1 gives an empty string and index 2 gives "Last"; a leading
     * space makes index 0 empty.
     */
    private String getNamePartLocalized(int namePartIdx) {
        String valueNamePartLocal = null;
        String valueFullNameLocal = getFullNameLocalized();
        if (valueFullNameLocal != null) {
            String nameParts[] = valueFullNameLocal.split(" ");
            if (nameParts == null) {
                if (namePartIdx == 0) {
                    return valueFullNameLocal;
                }
            } else {
                // This is the bounds check: with two pieces, indexes 0 and 1 pass and index 2
                // falls through to return null.
                if (nameParts.length >= namePartIdx + 1) {
                    valueNamePartLocal = nameParts[namePartIdx];
                }
            }
        }
        return valueNamePartLocal;
    }

    public int getCurrCustomer() {
        return currCustomer;
    }

    public void setCurrCustomer(int currCustomer) {
        this.currCustomer = currCustomer;
    }
}
