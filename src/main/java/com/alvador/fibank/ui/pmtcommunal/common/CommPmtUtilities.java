/*
 * Shared bundle keys, fixed status and type strings, and one mutable static flag for the communal
 * payment screens.
 */
package com.alvador.fibank.ui.pmtcommunal.common;

public class CommPmtUtilities {

    /**
     * Argument key that FromAccountFragment reads as a boolean and passes to SetCommunal.
     */
    public static final String PMT_NO_PSD = "no_psd";
    public static final String PMT_HISTORY_KEY = "history_acc";
    public static final String PMT_EDIT_KEY = "pmt_edit";
    public static final String PMT_PAY_DUES_KEY = "up_due";
    public static final String PMT_COMM_ACCOUNT_DATA_KEY = "data";
    public static final String PMT_SINGLE_CLIENT_KEY = "pmt_single_client";

    /**
     * Same value as PMT_ACCOUNT_ACTIVATED_STATUS, but kept under a separate name.
     */
    public static final String PMT_AUTOMATIC_PAYMENT_ENABLED = "Y";

    public static final String PMT_PROCESSING_STATUS_CODE = "TP_BL";
    public static final String PMT_PAYMENT_SUCCESS_CODE = "UP";
    public static final String PMT_PAYMENT_UNSUCCESS_CODE = "UE";


    public static final String PMT_ACCOUNT_PAYMENT_TYPE = "ACCOUNT";
    public static final String PMT_CARD_PAYMENT_TYPE = "CARD";

    public static final String PMT_CHECK_BILL_SUCCESS_STATUS = "00";
    public static final String PMT_CHECK_BILL_NO_DUE = "62"; // error none due
    public static final String PMT_CHECK_BILL_INVALID_FOMRAT = "805";

    public static final String PMT_ACCOUNT_ACTIVATED_STATUS = "Y";
    public static final String PMT_ACCOUNT_DEACTIVATED_STATUS = "N";

    public static final int PMT_TERMS_AND_CONDITIONS_ACCEPTED = 2;

    /**
     * Process-wide and never reset in this class; UtilityTermsCondFragment sets it to true after a
     * successful activation.
     */
    public static boolean isSavedInDB = false;

    public static final String CATEGORY_MUNTAX = "MUNTAX";
}
