/*
 * Bundles the menu lists built elsewhere with three permission flags. The adapter reads only the
 * main element list. getElement searches that list's tree by string id. The string constants are
 * the ids that elements carry, so code can look up or compare specific entries.
 */
package com.alvador.fibank.ui.expandablemenu;

import java.util.List;

public class MenuData {

    private static final int profileIndex = -1;

    /**
     * These values are compared with getStringId. getElement ignores case, but the adapter's
     * MARKETPLACE check uses equals, so there the case must match.
     */
    public static final String DASHBOARD_ID = "DASHBOARD";
    public static final String SETTINGS_ID = "SETTINGS";
    public static final String LOGIN_ID = "LOGIN";
    public static final String AUTH_DEVICE = "AUTH_DEVICE";
    public static final String LOGIN_SEC_CODE_ID = "LOGIN_SEC_CODE";
    public static final String LOGIN_TERMS = "LOGIN_TERMS";
    public static final String PROXY_ID = "PROXY";
    public static final String CUST_QUERY_ID = "CUST_QUERY";
    public static final String ACC_QUERY_ID = "ACC_QUERY";
    public static final String ACC_STMT_ID = "ACC_STMT";
    public static final String START_QUERY = "START_QUERY";

    public static final String MSG_ID = "MSG";
    public static final String DOC_PEND_ID = "DOC_PEND";
    public static final String OFS_QUERY_ID = "OFS_QUERY";
    public static final String DOC_ORDER_ID = "DOC_ORDER";
    public static final String EX_RATE_ID = "EX_RATE";
    public static final String INV_QUERY_ID = "INV_QUERY";
    public static final String DEP_QUERY_ID = "DEP_QUERY";
    public static final String CARD_AUTH_DATE_ID = "CARD_AUTH_DATE";
    public static final String CARD_AUTH_LIMIT_ID = "CARD_AUTH_LIMIT";
    public static final String CARD_INFO_ID = "CARD_INFO";
    public static final String ATM_QUERY_ID = "ATM_QUERY";
    public static final String MOB_NEWS_ID = "MOB_NEWS";
    public static final String MOB_OFFERS_ID = "MOB_OFFERS";
    public static final String SAVE_BEN_ID = "SAVE_BEN";
    public static final String HELP_ID = "HELP";
    public static final String LOGOUT_ID = "EXIT";
    public static final String PAYMENT_ID = "PAYMENT";
    public static final String UTILITY_PMNT = "UTILITY_PMNT";
    public static final String OVERDRAFT = "OVERDRAFT";
    public static final String OVERDRAFT_EXPRESS = "OVERDRAFT_EXPRESS";
    public static final String CASHDESK = "CASH_REQ";
    public static final String PAYMENT_WITH_TEN_DIGIT_CODE = "PAYMENT_WITH_TEN_DIGIT_CODE";
    public static final String PROFILE_ID = "PROFILE";
    public static final String ACOP_ID = "ACOP";
    public static final String ACOP_DEPOSIT_ID = "ACOP_DEPOSIT_ID";
    public static final String BANK_PACK_REQ = "BANK_PACK_REQ";
    public static final String NFC_PAYMENT = "NFC_PAYMENT";
    public static final String INSTANT_DB_REQ = "INSTANT_DB_REQ";
    public static final String CONSUMER_LOAN = "CONSUMER_LOAN";
    public static final String MORTGAGE_LOAN = "MORTGAGE_LOAN";
    public static final String CURRENCY_EXCHANGE = "CURRENCY_EXCHANGE";
    public static final String RATE_NEGOTIATION = "RATE_NEGOTIATION";
    public static final String OPEN_INV = "OPEN_INVESTMENT";
    public static final String SOFTWARE_TOKEN_ID = "SOFTWARE_TOKEN";
    public static final String MARKETPLACE = "MARKETPLACE";
    public static final String TRANSPORT_SERVICES = "TRANSPORT_SERVICES";
    public static final String T_MY_VEHICLES = "T_MY_VEHICLES";
    public static final String T_ROUTE_PASSES = "T_ROUTE_PASSES";
    public static final String T_COMPENSATORY_FEES = "T_COMPENSATORY_FEES";
    public static final String T_VIGNETTE = "T_VIGNETTE";
    public static final String T_CHECK_VIGNETTE_VALIDITY = "T_CHECK_VIGNETTE_VALIDITY";
    public static final String CARD_REQ = "CARD_REQ";
    public static final String CONTACTS = "CONTACTS";
    public static final String MARKETPLACE2 = "MARKETPLACE2";
    public static final String NOTIFICATIONS = "NOTIFICATIONS";
    public static final String MESSAGES = "MESSAGES";
    public static final String SCAN_QR_CODE = "SCAN_QR_CODE";

    /**
     * Holds the top-level rows; it is the only list that getElement searches.
     */
    private List<MenuElement> menuElementList;
    private List<MenuElement> settingsMenuElementsList;
    private List<MenuElement> marketplaceMenuElementList;
    private List<MenuElement> paymentMenuElementList;
    /**
     * All three flags start false and stay false unless set by the long constructor or, for the
     * deposit flag, by its setter.
     */
    private boolean isAbleToOpenAccountDeposit = false;
    private boolean isAbleToRequestCard = false;
    private boolean isAbleToOpenInvestment = false;
    private List<MenuElement> productsServicesMenuElementsList;
    private List<MenuElement> servicesMenuElementsList;
    private List<MenuElement> bankProductMenuElementsList;
    private List<MenuElement> transportMenuElementsList;
    private List<MenuElement> userProfileMenuElementsList;
    private List<MenuElement> userProfileTopList;
    private List<MenuElement> accountMenuElementList;
    private List<MenuElement> cardsMenuElementList;
    private List<MenuElement> paymentsMenuElementList;

    /**
     * Leaves every list null and every flag false; getElement needs a non-null main list before it
     * can be called.
     */
    public MenuData() {
    }

    /**
     * Stores each list reference as given, without copying, so later changes to those lists show
     * through the getters and the adapter.
     */
    public MenuData(List<MenuElement> menuElementList, List<MenuElement> settingsMenuElementsList, List<MenuElement> marketplaceMenuElementList,
                    List<MenuElement> paymentMenuElementList, boolean isAbleToOpenAccountDeposit, boolean isAbleToRequestCard, boolean isAbleToOpenInvestment,
                    List<MenuElement> productsServicesMenuElementsList, List<MenuElement> servicesMenuElementsList, List<MenuElement> bankProductMenuElementsList,
                    List<MenuElement> transportMenuElementsList, List<MenuElement> userProfileMenuElementsList, List<MenuElement> userProfileTopList,
                    List<MenuElement> accountMenuElementList, List<MenuElement> cardsMenuElementList, List<MenuElement> paymentsMenuElementList) {

        this.menuElementList = menuElementList;
        this.settingsMenuElementsList = settingsMenuElementsList;
        this.marketplaceMenuElementList = marketplaceMenuElementList;
        this.paymentMenuElementList = paymentMenuElementList;
        this.isAbleToOpenAccountDeposit = isAbleToOpenAccountDeposit;
        this.isAbleToRequestCard = isAbleToRequestCard;
        this.isAbleToOpenInvestment = isAbleToOpenInvestment;
        this.productsServicesMenuElementsList = productsServicesMenuElementsList;
        this.servicesMenuElementsList = servicesMenuElementsList;
        this.bankProductMenuElementsList = bankProductMenuElementsList;
        this.transportMenuElementsList = transportMenuElementsList;
        this.userProfileMenuElementsList = userProfileMenuElementsList;
        this.userProfileTopList = userProfileTopList;
        this.accountMenuElementList = accountMenuElementList;
        this.cardsMenuElementList = cardsMenuElementList;
        this.paymentsMenuElementList = paymentsMenuElementList;
    }

    public List<MenuElement> getMenuElementList() {
        return menuElementList;
    }

    /**
     * Searches depth-first in list order and returns the first match, or null when nothing
     * matches. For example, if root PAYMENT has the child UTILITY_PMNT, then
     * getElement("utility_pmnt") checks PAYMENT, then its children, and returns the child.
     */
    public MenuElement getElement(String stringId) {
        for (MenuElement el : menuElementList) {
            MenuElement menuElement = tryElement(stringId, el);
            if (menuElement != null) {
                return menuElement;
            }
        }
        return null;
    }

    /**
     * An element is checked before its children, and recursion goes as deep as the nesting. Each
     * visited element needs a non-null string id because equalsIgnoreCase is called on it; a null
     * search id never matches.
     */
    private MenuElement tryElement(String stringId, MenuElement menuElement) {
        if (menuElement.getStringId().equalsIgnoreCase(stringId)) {
            return menuElement;
        }
        if (menuElement.hasChildren()) {
            final List<MenuElement> children = menuElement.getChildren();
            for (MenuElement childEl : children) {
                MenuElement menuElementChild = tryElement(stringId, childEl);
                if (menuElementChild != null) {
                    return menuElementChild;
                }
            }
        }
        return null;
    }


    public List<MenuElement> getSettingsMenuElementsList() {
        return settingsMenuElementsList;
    }

    public List<MenuElement> getMarketplaceMenuElementList() {
        return marketplaceMenuElementList;
    }

    public List<MenuElement> getPaymentMenuElementList() {
        return paymentMenuElementList;
    }

    /**
     * The deposit flag is the only one that can change after construction.
     */
    public void setIsAbleToOpenAccountDeposit(boolean isAbleToOpenAccountDeposit) {
        this.isAbleToOpenAccountDeposit = isAbleToOpenAccountDeposit;
    }

    /**
     * The three flag getters box the stored primitive into a Boolean.
     */
    public Boolean getIsAbleToOpenAccountDeposit() {
        return isAbleToOpenAccountDeposit;
    }

    public Boolean getIsAbleToRequestCard() {
        return isAbleToRequestCard;
    }

    public Boolean getIsAbleToOpenInvestment() {
        return isAbleToOpenInvestment;
    }

    public List<MenuElement> getProductsServicesMenuElementsList() {
        return productsServicesMenuElementsList;
    }

    public List<MenuElement> getServicesMenuElementsList() {
        return servicesMenuElementsList;
    }

    public List<MenuElement> getBankProductMenuElementsList() {
        return bankProductMenuElementsList;
    }

    public List<MenuElement> getTransportMenuElementsList() {
        return transportMenuElementsList;
    }

    public List<MenuElement> getUserProfileMenuElementsList() {
        return userProfileMenuElementsList;
    }

    public List<MenuElement> getUserProfileTopList() {
        return userProfileTopList;
    }

    public List<MenuElement> getAccountMenuElementList() {
        return accountMenuElementList;
    }

    public List<MenuElement> getCardsMenuElementList() {
        return cardsMenuElementList;
    }

    public List<MenuElement> getPaymentsMenuElementList() {
        return paymentsMenuElementList;
    }
}
