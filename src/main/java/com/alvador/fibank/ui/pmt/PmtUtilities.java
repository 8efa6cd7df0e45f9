/*
 * Collects string identifiers for payment flows as static fields; the class has no methods and no
 * other state.
 */
package com.alvador.fibank.ui.pmt;

public class PmtUtilities {

    /**
     * These static final fields have literal initializers, so they are compile-time constants that
     * Java inlines into every class that reads them.
     */
    public static final String PMT_DOCUMENT_MODEL = "pmt_doc";
    public static final String DOC_REVIEW_SUMMARY_RESPONSE_MODEL = "doc_review_summary_response_model";
    public static final String VIGNETTES_PREVIEW_SUMMARY_RESPONSE_MODEL = "vignettes_preview_summary_response_model";
    public static final String CASH_DESK_SUMMARY_RESPONSE_MODEL = "cash_desk_summary_response_model";
    public static final String CARD_REVIEW_SUMMARY_RESPONSE_MODEL = "card_review_summary_response_model";
    public static final String CARD_SECURITY_REVIEW_SUMMARY_RESPONSE_MODEL = "card_security_review_summary_response_model";
    public static final String CARD_REDIRECTION_PREVIEW_SUMMARY_RESPONSE_MODEL = "card_redirection_preview_summary_response_model";

    public static final String PMT_OPEN_CLOSE_ACCOUNT_PREVIEW = "open_close_account_preview";

    /**
     * Unlike the final fields, this field and the others down to PMT_P2P can be reassigned at
     * runtime, and a new value changes what every reader of the field sees.
     */
    public static String PMT_NAVIGTION = "pmt_nav";

    public static String PMT_OBJECT_KEY = "pmt";

    public static String PMT_NAVIGTION_EDIT = "pmt_nav_edit";

    public static String PMT_NAVIGTION_NEW = "pmt_nav_new";

    public static String PMT_PREVIEW_MODEL = "pmt_preview_model";

    public static String P2P_REG = "p2p_reg";

    public static String PMT_P2P = "pmt_p2p";

    public static final String ICCALL_SUMMARY_RESPONSE_MODEL = "iccall_summary_response_model";

    public static final String ARG_KEY_PAYMENT_TYPE = "payment_type";
    public static final String PMT_FROM_FILE = "pmt_file";


}
