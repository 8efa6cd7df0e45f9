package com.alvador.fibank.ui.nfc.registration;

/**
 * Keys and fixed values shared by the NFC registration and payment screens.
 */
public final class NfcRegUtilities {

    /** Bundle key of the UploadNfcData that travels through the registration steps. */
    public static final String NFC_PMT_OBJECT_KEY = "nfc_pmt_object";
    /** Bundle key of the card settings (or IBAN) handed to the digital card settings screens. */
    public static final String NFC_TO_SETTNGS_KEY = "nfc_to_settings";
    /** Bundle and intent key of a digital card's instance id. */
    public static final String NFC_INST_ID = "nfc_inst_id";

    /** Keys of one contactless transaction shown by NfcTransactionDetails. */
    public static final String NFC_TRANSACTION_KEY = "nfc_transaction";
    public static final String NFC_AMOUNT_KEY = "nfc_amount";
    public static final String NFC_CCY_KEY = "nfc_ccy";
    public static final String NFC_DATE_KEY = "nfc_date";
    public static final String NFC_BIN_KEY = "nfc_bin";

    /** CVC sent when the registration data carries none. */
    public static final String DEFAULT_CVC_CODE = "000";

    /** The terms screen keeps the English buttons only for this language; others get the Bulgarian texts. */
    public static final String LANGUAGE_EN = "en";
    public static final String ACCEPT_BG_BTN_TEXT = "Приемам";
    public static final String CANCEL_BG_BTN_TEXT = "Отказвам";

    private NfcRegUtilities() {
        // Util class
    }
}
