/*
 * Holds String constants used with notification data: key names, screen codes and keys for extra
 * values. The class has no methods or state, so every member is a compile-time constant that
 * callers use as it stands.
 */
package com.alvador.fibank.gcm;

public class NotificationUtils {

    /**
     * Key names for the action value and the screen name value.
     */
    public static final String KEY_ACTION = "action";
    public static final String KEY_SCREEN_NAME = "screenName";

    public static final String NOTIFICATIONS = "NOTIFICATIONS";
    /**
     * Screen codes are kept as numeric text in String form, not as ints.
     */
    public static final String ACC_ACCOUNT = "1002";
    public static final String ACC_DEPOSIT = "1003";
    public static final String AUTHORIZE_CARD = "1004";
    public static final String ACC_OTCHET = "1005";
    public static final String ACC_DEPOSIT_DETAIL = "1006";
    public static final String ALL_CARDS = "1007";
    public static final String MESSAGES = "1008";
    public static final String CARDS_SETTINGS = "1009";
    public static final String ICC_VIEW = "1010";
    public static final String PENDING_DOCS = "1011";
    public static final String INSTL_VIEW = "1013";

    // IOD constants
    public static final String IOD_VIEW = "IOD_PUSH";

    // ICCALL constants
    public static final String ICCALL_APPRV_LIMIT_VIEW = "ICCALL_APPRV_LIMIT";
    public static final String ICCALL_LOWER_LIMIT_VIEW = "ICCALL_LOWER_LIMIT";


    /**
     * Key names for extra values such as a card reference, an IBAN, a document id or a message id.
     */
    public static final String CARD_REF_KEY = "cardRef";
    public static final String IBAN_KEY = "iban";
    public static final String DOC_ID_KEY = "docId";
    public static final String MESSAGE_ID_KEY = "messageId";
    public static final String CARD_NUMBER_KEY = "card_number_key";
    public static final String DOCUMENTS_TYPE_PROCESSED = "ORDERED_DOCUMENTS";
    public static final String SHOW_PIN = "no";

    public static final String ENTITY_ID = "entity_id";


}
