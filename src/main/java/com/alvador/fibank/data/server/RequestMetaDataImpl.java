/*
 * Holds a screen name and an optional customer id as fixed metadata for one request, and gathers
 * the screen-name string constants that callers pass in as the first argument. The one-argument
 * constructor delegates to the two-argument one, which only stores both values. The getters return
 * those stored values unchanged. The two fields are final and never reassigned, so an instance's
 * state does not change after construction.
 */
package com.alvador.fibank.data.server;

/**
 * Simple implementation of {@link RequestMetaData} interface.
 */
public class RequestMetaDataImpl implements RequestMetaData {
    
    /**
     * The constants below are plain strings handed to the constructor, and this class never reads
     * them itself. Matching a request to a screen therefore depends on String equality against
     * getScreenName(). A constant's value can differ from its name: LOGIN_AUTH_DEVICE holds
     * "LOGIN_SEC_CODE", and CARD_INFO_CUST_SCR holds "CARD_INFO".
     */
    public static final String AUTH_SCR = "SEND_AUTH_CODE";
    public static final String AUTH_PROV_USER = "AUTH_PROV_USER";
    
    public static final String ACC_QUERY_SCR = "ACC_QUERY";
    public static final String ACC_STMT_SCR = "ACC_STMT";
    public static final String CUST_INFO_SCR = "CUST_QUERY";

    public static final String CARD_AUTH_DATE_SCR = "CARD_AUTH_DATE";
    public static final String CARD_AUTH_LIMIT_SCR = "CARD_AUTH_LIMIT";
    public static final String TRADE_CURRENCY = "TRADE_CURRENCY";
    public static final String GOOGLE_PAY_STATUS = "GOOGLE_PAY_STATUS";
    public static final String CASH_DESK = "CASH_DESK";
    public static final String CHECK_LIABILITY = "CHECK_LIABILITY";
    public static final String LOGIN_PIN_RESET = "LOGIN_PIN_RESET";
    public static final String P2P_UPDATE_DEREGISTER = "P2P_UPD";
    public static final String ICCALL_CUST_DEC = "ICCALL_CUST_DEC";
    public static final String ICCALL_CHANGE_LIMIT = "ICCALL_CHANGE_LIMIT";
    public static final String ICCALL_LOWER_LIMIT = "ICCALL_LOWER_LIMIT";
    public static final String LOGIN_AUTH_DEVICE = "LOGIN_SEC_CODE";
    public static final String GET_USER_NOTIFICATIONS = "GET_USER_NOTIFICATIONS";
    public final static String SETTINGS_AUTHDEVICE = "AUTH_DEVICE";
    public final static String SETTINGS_3D_RST_PINT = "SETTINGS_3D_RST_PINT";
    public final static String SETTINGS_3D_CNG_PINT = "SETTINGS_3D_CNG_PINT";
    public final static String SETTINGS_3D_PHONE = "SETTINGS_3D_PHONE";
    public static final String ICCALL = "ICCALL";
    public static final String ACS3D_AUTH = "ACS3D_AUTH";
    public static final String CARD_INFO_CUST_SCR = "CARD_INFO";
    public static final String CREDIT_CARDS = "CREDIT_CARDS";
    public static final String DB_CARD_REQUEST = "DB_CARD_REQUEST";
    public static final String NEGOTIATIONS = "NEGOTIATIONS";
    public static final String DOCUMENT_PENDING_SCR = "DOC_PEND";
    public static final String DOCUMENT_ORDER_SCR = "DOC_ORDER";
    public static final String RATE_SCR = "EX_RATE";
    public static final String CUST_BAL_SCR = "CUST_BAL";
    public static final String CARD_PIN_CHANGE = "CARD_PIN_CHANGE";
    public static final String CARD_PIN_NEW = "CARD_PIN_NEW";
    public static final String MESSAGES_SCR = "MESSAGES";
    public static final String MANAGE_CARD = "MANAGE_CARD";
    public static final String NOTIFICATIONS = "NOTIFICATIONS";
    public static final String OFFICES_SCR = "OFS_QUERY";
    public static final String ATM_SCR = "ATM_QUERY";
    /**
     * P2P holds "P2P_REG" while P2P_UPDATE_DEREGISTER above holds "P2P_UPD", so the two stay
     * distinct when compared by value.
     */
    public static final String P2P = "P2P_REG";
    public static final String PAYMENT_SCR = "PAYMENT";
    public static final String SOFT_TOKEN= "SOFT_TOKEN";
    /**
     * This is an alias, not a separate value: PUBLIC_MENU_SCR is the same string as ACC_QUERY_SCR.
     * A request built with either returns "ACC_QUERY", and the two cannot be told apart from the
     * screen name alone.
     */
    public static final String PUBLIC_MENU_SCR = ACC_QUERY_SCR;
    public static final String IV_OPEN_SCR = "IVOP";
    public static final String TD_OPEN_SCR = "TDOP";
    public static final String AC_OPEN_SCR = "ACOP";
    public static final String TD_CLOSE_SCR = "TDCL";
    public static final String AC_CLOSE_SCR = "ACCL";
    public static final String CCY_TRADE_SCR = "CCY_TRADE";
    public static final String NEWS_SCR = "MOB_NEWS";
    public static final String SETTINGS_LOGIN_TERMS = "LOGIN_TERMS";
    public static final String INSTALLMENT = "INSTALLMENT";
    public static final String REGISTRATION = "REGISTRATION";
    public static final String COMPENSATORY_FEES = "COMPENSATORY_FEES";
    public static final String CREDIT_IOD = "CREDIT_IOD";
    public static final String UTILITY_PAY_TERMS = "UTILITY_PAY_TERMS";
    public static final String UTILITY_PAY = "UTILITY_PAY";
    /**
     * ROUTE_PASS_REQ and GET_VIGNETTES_REQ further down both hold "ROUTE_PASSES_REQ", so any
     * comparison by value treats them as one screen name.
     */
    public static final String ROUTE_PASS_REQ = "ROUTE_PASSES_REQ";
    public static final String VIGNETTE_PAY = "VIGNETTE_PAY";
    public static final String VIGNETTE_REQ = "VIGNETTE_REQ";
    public static final String LOGIN = "LOGIN";
    public static final String SAVE_PURCHASE = "SAVE_PURCHASE";
    public static final String SIGNUP_PROSPECT = "SIGNUP_PROSPECT";
    public static final String GET_CHANGE_PIN_PREVIEW = "CHANGE_PIN_PREVIEW";
    public static final String GET_SENSITIVE_CARD_DATA = "GET_SENSITIVE_CARD_DATA";
    public static final String GET_INSTANT_CARD_PREVIEW = "GET_INSTANT_CARD_PREVIEW";
    public static final String INSTANT_CARD_DB_REQ = "INSTANT_DB_CARD_REQ";
    public static final String CARD_ACTIVATE_PREVIEW = "ACTIVATE_CARD_PREVIEW";
    public static final String TEN_DIGIT_PAYMENT = "TEN_DIGIT_PAYMENT";
    /**
     * These cash screens share the "BRN_PAGE_1001" or "BRN_PAGE_1401" stem and differ only by
     * suffix. An exact equals() keeps, for example, "BRN_PAGE_1401" and "BRN_PAGE_1401_CC" apart,
     * but a prefix match would not.
     */
    public static final String CASH_WITHDRAW_SCREEN = "BRN_PAGE_1001";
    public static final String CASH_WITHDRAW_OVER_5000_SCREEN = "BRN_PAGE_1001_REQ";
    public static final String CASH_DEPOSIT_CREDIT_CARD_SCREEN = "BRN_PAGE_1401_CC";
    public static final String CASH_DEPOSIT_SCREEN = "BRN_PAGE_1401";
    public static final String CASH_DEPOSIT_CREDIT_SCREEN = "BRN_PAGE_1401_LO";
    public static final String GET_PIN_DATA = "ICC_GET_PIN";
    public static final String TRN_INFO = "TRN_INFO";
    public static final String SAVE_LOGIN_REQUEST = "SAVE_LOGIN_REQUEST";
    public static final String BG_LC_REQ = "BG_LC_REQ";
    public static final String SAVE_BEN = "SAVE_BEN";
    public static final String CARD_ACTIVATION = "GET_CARD_FREEZE_STATUS";
    public static final String CARD_BLOCK_UNBLOCK = "CARD_BLOCK_UNBLOCK";
    public static final String CARD_INFO_BLOCK_UNBLOCK = "CARD_INFO_BLOCK_UNBLOCK";
    public static final String GET_VIGNETTES_COUNTRIES = "GET_VIGNETTES_COUNTRIES";
    public static final String GET_VIGNETTES_PRODUCTS = "GET_VIGNETTES_PRODUCTS";
    /**
     * This carries the same string as ROUTE_PASS_REQ, so whichever of the two a caller uses,
     * getScreenName() yields "ROUTE_PASSES_REQ".
     */
    public static final String GET_VIGNETTES_REQ = "ROUTE_PASSES_REQ";
    public static final String PAYMENTS_WIZARD_F = "PAYMENTS_WIZARD_F";
    public static final String GET_TRANSACTION_DETAILS = "GET_TRANSACTION_DETAILS";
    public static final String NFC_PAYMENT = "NFC_PAYMENT";
    public static final String CORP_CARD_REQ_FORM = "CORP_CARD_REQ_FORM";
    public static final String PACKAGE_FORM = "PACKAGE_FORM";
    public static final String SETTINGS = "SETTINGS";
    public static final String HOME_USER_NOTIFICATION = "HOME_USER_NOTIFICATION";
    public static final String TEST = "TEST";
    public static final String INSTANT_CREDIT_CARD_SAVE = "INSTANT_CREDIT_CARD_SAVE" ;
    public static final String PAYMENT_PREVIEW = "PAYMENT_PREVIEW";
    public final static String PAY_BILLS_PREVIEW = "PAY_BILLS_PREVIEW";
    public static final String ONBOARDING_DOCS = "ONBOARDING_DOCS";
    public static final String GET_FREQUENT_FEATURES = "GET_FREQUENT_FEATURES";
    public static final String UTILITY = "UTILITY";
    public static final String CARD_SHIPMENT_MODAL = "CARD_SHIPMENT_MODAL";
    public static final String CARD_SECURITY_PREVIEW = "CARD_SECURITY_PREVIEW";

    /**
     * Each field is final and assigned exactly once, in the two-argument constructor. Neither is
     * checked for null or emptiness.
     */
    private final String screenName;
    private final String custId;
    
    /**
     * Constructor.
     *
     * @param screenName the name of the screen for which the request is made
     */
    public RequestMetaDataImpl(String screenName) {
        // Passes null as the customer id, so getCustId() on an instance built this way returns
        // null, and callers reading it must expect that.
        this(screenName, null);
    }
    
    /**
     * Constructor with customer id.
     *
     * @param screenName the name of the screen for which the request is made
     * @param custId     {@link String} the customer id
     */
    public RequestMetaDataImpl(String screenName, String custId) {
        // Values are stored exactly as given, with no validation. A null or empty screenName is
        // kept as is and later returned by getScreenName().
        this.screenName = screenName;
        this.custId = custId;
    }
    
    @Override
    public String getScreenName() {
        // Returns the reference stored at construction. For example, new
        // RequestMetaDataImpl(RequestMetaDataImpl.ACC_STMT_SCR).getScreenName() yields "ACC_STMT".
        return this.screenName;
    }
    
    @Override
    public String getCustId() {
        // Returns null for instances created through the one-argument constructor, and otherwise
        // the exact string passed as custId.
        return this.custId;
    }
}
