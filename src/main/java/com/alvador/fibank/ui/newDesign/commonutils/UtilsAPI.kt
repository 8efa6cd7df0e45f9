/*
 * Holds string codes as `const val` members of one object, with no state or behaviour. Each value
 * is copied at compile time into the code that reads it.
 */
package com.alvador.fibank.ui.newDesign.commonutils

/** Contains API-related constants */
object UtilsAPI {

    const val WEAK_SECRET = "WEAK_SECRET"
    const val OLD_SECRET_MATCH_NEW = "OLD_SECRET_MATCH_NEW"
    const val SECRET_USED_BEFORE = "SECRET_USED_BEFORE"
    const val UP = "UP"
    const val CREDITS_REQ_IOD = "CREDITS_REQ_IOD"
    const val CL = "CL"
    const val ICC = "ICC"
    const val ICCALL = "ICCALL"
    /**
     * This value extends ICCALL, which in turn extends ICC, so startsWith("ICC") matches all three
     * and only equality tells them apart.
     */
    const val VIRTUAL_CARD_ALL_LOWER_LIMIT = "ICCALL_LOWER_LIMIT"
    const val BRN_TRN = "BRN_TRN"
    const val FP = "FP"
    const val NCC = "NCC"
    const val NDC = "NDC"
    const val IDC = "IDC"
    const val ST = "ST"
    const val ST_REQ = "ST_REQ"
    const val WP = "WP"
    const val MP = "MP"
    const val RS_DOC = "RS_DOC"
    const val ACS = "ACS"
    const val DB_CARD_REQ = "DB_CARD_REQ"
    const val CHANGE_CARD_PIN = "CHANGE_CARD_PIN"
    const val AVL_TD = "AVL_TD"
    const val DIGITOLL_ROUTE_PASS = "DIGITOLL_ROUTE_PASS"
    const val DIGITOLL = "DIGITOLL"
    const val CARD_ACTIVE = "CARD_ACTIVE"
    const val AVL_CACC = "AVL_CACC"
    const val AVL_CARD_ACC = "AVL_CARD_ACC"
    const val NOTIF_SETTINGS = "NOTIF_SETTINGS"
    const val PICK_LIST_NAMES = "PL_SETTINGS_IBAN_VIS_TYPE"
    const val CARD_STATUS_PERMANENT_BLOCK = "PERMANENT_BLOCK"
    const val CARD_STATUS_BLOCK = "BLOCK"
    /**
     * "UNBLOCK" contains "BLOCK" as a substring, so a contains check for CARD_STATUS_BLOCK also
     * matches this value.
     */
    const val CARD_STATUS_UNBLOCK = "UNBLOCK"
    const val CARD_BLOCK = "CARD_BLOCK"
    const val CARD_UNBLOCK = "CARD_UNBLOCK"
    const val ACCOUNT_STATUS_LOCALIZATION_KEY = "PAGES.SETTINGS_ACCOUNTS.STATUS_OPEN"
    const val PRIMARY_SUCCESS = "SY-ACC-SET-SUCC"

}
