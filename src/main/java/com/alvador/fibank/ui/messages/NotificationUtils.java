/*
 * Shared string constants: extra keys for a message id, card number and IBAN, and notification
 * type codes "1001" to "1008".
 */
package com.alvador.fibank.ui.messages;

public class NotificationUtils {

    /**
     * The other two keys differ in naming style, so each must be used exactly as written.
     */
    public static final String MESSAGE_ID_KEY = "messageId";

    public static final String CARD_NUMBER_KEY = "card_number_key";

    public static final String IBAN_KEY = "iban";
    /**
     * Notification type codes
     */
    public static final String DOCUMENTS_TYPE_PROCESSED = "1001";
    public static final String ACC_ACCOUNT = "1002";
    public static final String ACC_DEPOSIT = "1003";
    public static final String AUTHORIZE_CARD = "1004";
    public static final String ACC_OTCHET = "1005";
    public static final String ACC_DEPOSIT_DETAIL = "1006";
    public static final String ALL_CARDS = "1007";
    public static final String MESSAGES = "1008";
}
