/*
 * Holds one customer's profile as loaded into the app: identity and contact data, role, accounts,
 * balances, menu data and feature flags. Role checks compare roleName with the string constants
 * below. Permission checks read the MenuData given to setMenu, so the menu must be set before they
 * are called. The name helpers split the full name on single spaces and use the Latin or the
 * Cyrillic form depending on the app's language setting. The default account IBAN comes from the
 * account whose flag is "Y" and is cached in a field that the setters can also write.
 */
package com.alvador.fibank.data.userinfo;

import com.alvador.fibank.FibApplication;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.db.FibPrefsManager;
import com.alvador.fibank.ui.expandablemenu.MenuData;
import com.alvador.fibank.ui.expandablemenu.MenuElement;

import java.util.Date;
import java.util.List;

public class UserInfoCust {
        /**
         * Role names that roleName is matched against; isTeenBanking compares case-sensitively,
         * while the isRole... checks ignore case.
         */
        public static final String MOBILE_PASSIVE = "MOBILE_PASSIVE";
        public static final String MOBILE_PASSIVE_CY = "MOBILE_PASSIVE_CY";
        public static final String MOBILE_ACTIVE = "MOBILE_ACTIVE";
        public static final String MOBILE_ACCOUNTANT = "MOBILE_ACCOUNTANT";
        public static final String MOBILE_RESTR = "MOBILE_RESTR";
        public static final String MOBILE_DIRECTOR = "MOBILE_DIRECTOR";
        public static final String MOBILE_TEEN = "MOBILE_TEEN";
        public static final String MOBILE_OPERATOR_MASK = "MOBILE_OPERATOR_MASK";
        public static final String MOBILE_DIRECTOR_RESTR = "MOBILE_DIRECTOR_RESTR";

        /**
         * The customer's accounts, null until set. getAccountByIban and getDefaultAccountIban
         * handle null, but the two setDefaultAccountIban... methods iterate it directly and need
         * it non-null.
         */
        private UserInfoCustAcc[] account;
        private BalCustMain customerBalances;
        private String address;
        private String customerNo;
        private String egn;
        private String fullName;
        private String fullNameCyrillic;
        private String phoneNum;
        private String ibCustomerId;
        private boolean mainCustomer;
        private String email;
        private MenuData menu;
        private boolean isActiveBanking;
        private Date systemDate;
        private String identNo;
        private String customerType;
        private Date identStartTime;
        private Date identEndTime;
        private String identIssuedBy;
        /**
         * The boxed flags start as false rather than null, so their getters report false until a
         * setter assigns a value.
         */
        private Boolean isInstallmentPossible = false;
        private String roleName;
        private String linkedAcc;
        private Number resident;
        private String lnc;
        private List<MenuElement> productsServicesMenuElementsList;
        private int currCustomer;
        private String bulstat;
        private boolean isGooglePayAvailable;
        private boolean isGooglePayVisaAvailable;
        private Boolean isNewBudgetPaymentScreen = false;
        /**
         * Cached IBAN of the default account. It is filled lazily by getDefaultAccountIban or by
         * the setters, and setAccount does not reset it, so a cached value remains after a new
         * account array is set.
         */
        private String defaultAccountIban;
        private Boolean isBalanceHidden = false;


    public UserInfoCustAcc[] getAccount() {
        return account;
    }

    public void setAccount(UserInfoCustAcc[] account) {
        this.account = account;
    }

    public BalCustMain getCustomerBalances() {
        return customerBalances;
    }

    public void setCustomerBalances(BalCustMain customerBalances) {
        this.customerBalances = customerBalances;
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



    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * Joins "+" with the stored number unchanged; by Java string concatenation, a null number
     * gives "+null".
     */
    public String getPhoneNumWithPlus() {
        return "+"+phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getIbCustomerId() {
        return ibCustomerId;
    }

    public void setIbCustomerId(String ibCustomerId) {
        this.ibCustomerId = ibCustomerId;
    }

    public boolean isMainCustomer() {
        return mainCustomer;
    }

    public void setMainCustomer(boolean mainCustomer) {
        this.mainCustomer = mainCustomer;
    }

    public MenuData getMenu() {
        return menu;
    }

    public void setMenu(MenuData menu) {
        this.menu = menu;
    }

    public boolean isActiveBanking() {
        return isActiveBanking;
    }

    public boolean isTeenBanking() {
        // A null role counts as not teen, so this check never throws, unlike the isRole... checks.
        if(roleName==null)
            return false;
        return roleName.equals(MOBILE_TEEN);
    }

    public void setActiveBanking(boolean activeBanking) {
        isActiveBanking = activeBanking;
    }

    public void setUserRegisterd(){
    }

    public Date getSystemDate() {
        return systemDate;
    }

    public void setSystemDate(Date systemDate) {
        this.systemDate = systemDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public Boolean isAbleToOpenAccountDeposit() {
        // Delegates to the menu, so setMenu must have been called first; with a null menu this and
        // the other menu-backed checks throw NullPointerException. The boxed result from MenuData
        // is returned as is.
        return this.getMenu().getIsAbleToOpenAccountDeposit();
    }

    public Boolean isInstallmentPossible() {
        return isInstallmentPossible;
    }

    public void setIsInstallmentPossible(Boolean isInstallmentPossible) {
        this.isInstallmentPossible = isInstallmentPossible;
    }

    public Boolean isAbleToRequestForCards(){
        return this.getMenu().getIsAbleToRequestCard();
    }

    public Boolean isAbleToOpenInvestment() {
        return this.getMenu().getIsAbleToOpenInvestment();
    }

    public List<MenuElement> getProductsServicesMenuElementsList() {
        // Reads the list from the menu object, so it needs a non-null menu.
        return this.getMenu().getProductsServicesMenuElementsList();
    }

    public Boolean isRoleDirector() {
       // These role checks call equalsIgnoreCase on roleName without a null guard, so roleName
       // must be set before any of them is used.
       return roleName.equalsIgnoreCase(MOBILE_DIRECTOR);
    }

    public Boolean isRoleAccountant() {
        return roleName.equalsIgnoreCase(MOBILE_ACCOUNTANT);
    }

    public Boolean isRoleOperatortMask() {
        return roleName.equalsIgnoreCase(MOBILE_OPERATOR_MASK);
    }

    public Boolean isRolePassiveCy(){
        return roleName.equalsIgnoreCase(MOBILE_PASSIVE_CY);
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getLinkedAcc() {
        return linkedAcc;
    }

    public void setLinkedAcc(String linkedAcc) {
        this.linkedAcc = linkedAcc;
    }

    public Number getResident() {
        return resident;
    }

    public void setResident(Number resident) {
        this.resident = resident;
    }

    public String getLnc() {
        return lnc;
    }

    public void setLnc(String lnc) {
        this.lnc = lnc;
    }

    public int getCurrCustomer() {
        return currCustomer;
    }

    public void setCurrCustomer(int currCustomer) {
        this.currCustomer = currCustomer;
    }

    public String getFullNameLocalized(){
        // "en" in any letter case selects the Latin fullName. Any other language returns
        // fullNameCyrillic, which can be null even when fullName is set.
        if(FibPrefsManager.getLangIso2(FibApplication.getAppContext()).equalsIgnoreCase("en"))
            return getFullName();
        return getFullNameCyrillic();
    }

    // First name followed by the surname (second part of two, otherwise the third part)
    public String getFirstLastName(){
        String fullNameLocalized = getFullName();
        if(fullNameLocalized != null) {
            String[] nameArr = fullNameLocalized.split(" ");
            StringBuffer finalName = new StringBuffer();
            // Worked examples: "Anna Maria Petrova" gives "Anna Petrova", "Anna Petrova" gives
            // "Anna Petrova", and "Anna" gives "Anna " with a trailing space. Parts after the
            // third are dropped. Because the split uses a single space, a double space creates an
            // empty part that still takes a position.
            for (int i = 0; i < nameArr.length; i++) {
                if (i == 0) {
                    finalName.append(nameArr[i]);
                    finalName.append(" ");
                } else if (i == 1 && i == nameArr.length - 1) {
                    finalName.append(nameArr[i]);
                } else if (i == 2) {
                    finalName.append(nameArr[i]);
                }
            }
            return finalName.toString();
        }
        return  "";
    }

    /**
     * Applies the same part selection as getFirstLastName, but to the language-chosen name from
     * getFullNameLocalized.
     */
    public String getFirstLastNameLocalized(){
        String fullNameLocalized = getFullNameLocalized();
        if(fullNameLocalized != null) {
            String[] nameArr = fullNameLocalized.split(" ");
            StringBuffer finalName = new StringBuffer();
            for (int i = 0; i < nameArr.length; i++) {
                if (i == 0) {
                    finalName.append(nameArr[i]);
                    finalName.append(" ");
                } else if (i == 1 && i == nameArr.length - 1) {
                    finalName.append(nameArr[i]);
                } else if (i == 2) {
                    finalName.append(nameArr[i]);
                }
            }
            return finalName.toString();
        }
        return  "";
    }

    public String getFirstNameLocalized() {
        return getNamePartLocalized(0);
    }

    public String getSecondNameLocalized() {
        return getNamePartLocalized(1);
    }

    public String getLastNameLocalized() {
        return getNamePartLocalized(2);
    }

    /**
     * Returns the part at nameIndex from the localized name split on single spaces. It returns
     * null when the name is null or has too few parts; for example, index 2 of "Anna Petrova"
     * gives null.
     */
    private String getNamePartLocalized(int nameIndex) {
        String fullNameLocalized = getFullNameLocalized();
        if(fullNameLocalized != null) {
            String[] nameArr = fullNameLocalized.split(" ");

            if(nameArr == null && nameIndex == 0)
                return fullNameLocalized;

            if(nameArr != null && nameArr.length >= nameIndex + 1) {
                return nameArr[nameIndex];
            }
        }
        return null;
    }

    /**
     * Returns the first account whose IBAN matches ignoring case, or null when the accounts are
     * unset or none matches. Each account's IBAN must be non-null, because equalsIgnoreCase is
     * called on it.
     */
    public UserInfoCustAcc getAccountByIban(String ibanAccount){
        if(getAccount() == null)
            return null;
        for(UserInfoCustAcc currAcc: getAccount()){
            if(currAcc.getIbanAcNo().equalsIgnoreCase(ibanAccount))
                return currAcc;
        }
        return null;
    }

    public String getBulstat() {
        return bulstat;
    }

    public void setBulstat(String bulstat) {
        this.bulstat = bulstat;
    }

    public boolean isGooglePayAvailable() {
        return isGooglePayAvailable;
    }

    public void setGooglePayAvailable(boolean googlePayAvailable) {
        isGooglePayAvailable = googlePayAvailable;
    }

    public boolean isGooglePayVisaAvailable() {
        return isGooglePayVisaAvailable;
    }

    public void setGooglePayVisaAvailable(boolean googlePayVisaAvailable) {
        isGooglePayVisaAvailable = googlePayVisaAvailable;
    }


    /**
     * Caches the IBAN of the first account flagged "Y". When no account is flagged, or the
     * accounts are unset, null is returned and not cached, so each call scans again.
     */
    public String getDefaultAccountIban() {
        if (defaultAccountIban != null) {
            return defaultAccountIban;
        } else if (account != null) {
            for(UserInfoCustAcc currAcc: account) {
                if("Y".equals(currAcc.getDefaultAccount())) {
                    defaultAccountIban = currAcc.getIbanAcNo();
                    return currAcc.getIbanAcNo();
                }
            }
        }
        return defaultAccountIban;
    }

    /**
     * Unlike the getter, this scans every account, so the last account flagged "Y" wins. The cache
     * stays unchanged when no account is flagged.
     */
    public void setDefaultAccountIban() {
        for(UserInfoCustAcc currAcc: account) {
            if("Y".equals(currAcc.getDefaultAccount())) {
                defaultAccountIban = currAcc.getIbanAcNo();
            }
        }
    }

    /**
     * Stores the given IBAN only if at least one account is flagged "Y"; otherwise the cache keeps
     * its earlier value. The IBAN value itself is not compared against the accounts.
     */
    public void setDefaultAccountIbanNd(String defaultAccountIbanNd) {
        for(UserInfoCustAcc currAcc: account) {
            if("Y".equals(currAcc.getDefaultAccount())) {
                defaultAccountIban  = defaultAccountIbanNd;
            }
        }
    }

    public void setIsBalanceHidden(Boolean isBalanceHidden) {
        this.isBalanceHidden = isBalanceHidden;
    }


    public Boolean getIsBalanceHidden() {
        return isBalanceHidden;
    }

    public boolean isNewBudgetPaymentScreen() {
        return isNewBudgetPaymentScreen;
    }

    public void setIsNewBudgetPaymentScreen(boolean isNewBudgetPaymentScreen) {
        this.isNewBudgetPaymentScreen = isNewBudgetPaymentScreen;
    }
}
