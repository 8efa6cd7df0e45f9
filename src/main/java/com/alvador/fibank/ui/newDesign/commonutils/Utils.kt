/*
 * Groups string and number constants into nested objects by topic: log tags, bundle keys, codes,
 * filter labels, date patterns, delays and links. Each value is a `const val`, so the compiler
 * copies it into every place that reads it, and nothing here holds state or needs setup. What has
 * to match is the exact spelling and case of each value, not the constant's name.
 */
package com.alvador.fibank.ui.newDesign.commonutils

/** Contains constants used in different parts of the app */
object Utils {

    object LogTags {
        const val ACCOUNT_DETAILS_FRAGMENT_TAG = "ACCOUNT_DETAILS_FRAGMENT_TAG"
        const val MAIN_ACTIVITY_NEW_DESIGN = "MAIN_ACTIVITY_NEW_DESIGN_TAG"
        const val DEBIT_CARD_FRAGMENT_TAG = "DEBIT_CARD_FRAGMENT_TAG"
        const val HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG"
        const val DEPOSIT_DETAILS_FRAGMENT_TAG = "DEPOSIT_DETAILS_FRAGMENT_TAG"
    }

    object StringContains {
        const val INTERNAL = "INTERNAL"
    }

    object AliasTypeOfPreview {
        /**
         * All three values begin with "IBAN_", so a startsWith check on that prefix cannot tell
         * them apart. The first value is "IBAN_CCY", which differs from its constant's name.
         */
        const val ALIAS_TYPE_IBAN_CCY_ONLY = "IBAN_CCY"
        const val ALIAS_TYPE_SYSTEM_NAME = "IBAN_SYSTEM_NAME"
        const val ALIAS_TYPE_SYNONYM = "IBAN_SYNONYM"
    }

    object AccountClass {
        const val IGOLD = "IGOLD"
        const val CGOLD = "CGOLD"
    }

    object Category {
        const val CATEGORY_LO = "LO"
        const val CATEGORY_CA = "CA"
        const val CATEGORY_CC = "CC"
        const val CATEGORY_IV = "IV"
        const val CATEGORY_TD = "TD"
    }

    object Languages {
        const val LANGUAGE_BULGARIAN = "Български"
        const val LANGUAGE_ENGLISH = "English"
    }

    object DateFormatStrings {

        /**
         * The letters follow the usual Java date-pattern syntax: the quoted T is a literal and HH
         * is the 0–23 hour. A four-digit year gives 19 characters (4+1+2+1+2+1+2+1+2+1+2). There
         * is no zone or fraction part, so text that carries one does not fully match when parsed.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * Day comes before month, and the result is 10 characters: two digits, slash, two digits,
         * slash, four digits.
         */
        const val DAY_MONTH_YEAR = "dd/MM/yyyy"
        const val FROM_DATE = "fromDate"
        const val TO_DATE = "toDate"
    }

    object CustomerType {
        const val CUSTOMER_TYPE_INDIVIDUAL = "I"
        const val CUSTOMER_TYPE_CORPORATE = "C"
    }

    object Flags {
        /**
         * Flags are one-letter strings, not booleans. An equality check against them is
         * case-sensitive, so "y" is neither FLAG_Y nor FLAG_N.
         */
        const val FLAG_Y = "Y"
        const val FLAG_N = "N"
    }

    object TransactionCode {
        const val POS = "POS"
        const val ATM = "ATM"
    }

    object CardCompanies {
        const val MASTERCARD = "MASTERCARD"
        const val VISA = "VISA"
    }

    object RedirectionURLs {
        /**
         * The last path segment is written in percent-escaped form, so any replacement must search
         * for that escaped text exactly as written.
         */
        const val REQUEST_CREDIT_CARD_URL = "https://portal.example/EBank/public/pub-card-request/%7BcardType%7D"
        const val LEARN_MORE_URL = "https://www.site.example/bg/chastni-lica/bankirane/distancionno-bankirane/zakrivane-na-smetka-mobilno-prilojenie"
    }

    object Numbers {
        /**
         * These are Strings, so they match text such as "3" but not the number 3.
         */
        const val THREE = "3"
        const val FOUR = "4"
        const val FIVE = "5"
    }

    object ClickEventDelayTime {
        /**
         * POPUP_EXTRA_DELAY (3500) is 500 more than POPUP_DELAY (3000). All values are Long, so
         * they can be passed straight to APIs that take a Long delay.
         */
        const val POPUP_DELAY= 3000L
        const val DELAY_TIME = 400L
        const val RENAME_DISMISS = 100L
        const val FAIL_DISMISS = 1000L
        const val POPUP_EXTRA_DELAY = 3500L
    }

    object BundleAccountTransaction {
        /**
         * The values mix styles (PascalCase, camelCase and short lower-case). AC_IBAN is "iban"
         * while ACCOUNT_IBAN is "AccountIBAN", so they are separate keys that never read each
         * other's entry.
         */
        const val ACCOUNT_DETAILS = "AccountDetails"
        const val TRANSACTION_DETAILS = "TransDetails"
        const val LAST_TRANSACTION = "LastTrans"
        const val SELECTED_ACCOUNT_IBAN = "selectedAccountIBAN"
        const val SELECTED_TAB = "selectedTab"
        const val ACCOUNT_BOTTOM_SHEET = "accountBottomSheet"
        const val ACCOUNT_IBAN = "AccountIBAN"
        const val CURRENCY = "ccy"
        const val AC_DESC = "acDesc"
        const val AC_IBAN = "iban"
        const val AC_CATEGORY = "category"
        const val AC_CLASS = "class"
    }

    object BundleCardTransaction {
        const val CARD_DATA = "CARD_DATA"

        const val CURRENT_CARD_MASK = "CURRENT_CARD_MASK"
        const val CURRENT_CARD_REF = "currentCardRef"
        /**
         * A bundle key only works when the writer and the reader use the same string. The stored
         * key is the value, which here is spelled differently from the constant's name.
         */
        const val CURRENT_CARD_TRADE_MARK = "CURRENT_CARD_TREDMARK"
    }

    object NotificationsType {
        const val OFFER = "OFFER"
        const val ALERT = "ALERT"
        const val PROMOTION = "PROMOTION"
        const val MAINTANANCE = "MAINTANANCE"
        const val PENDING_DOCS = "PENDING_DOCS"
    }

    object NotificationActionType {
        const val NOTIFICATION_ONLY = "NOTIFICATION_ONLY"
        const val REDIRECT_SCREEN = "REDIRECT_SCREEN"
        const val REDIRECT_URL = "REDIRECT_URL"
    }

    object OrderDocFilterMenu {
        const val SIGNED = "Signed"
        const val UNSIGNED = "Unsigned"
        const val CANCELLED = "Cancelled"
        const val TEMPLATES = "Templates"
        const val ALL = "All"
        const val UNSUCCESSFUL_PAYMENT = "Unsuccessful payment"
        const val PAYMENT_PRECESSED = "Payment precessed"
    }

    object CommonKeys {

        const val IS_PENDING_SHOWN = "IS_PENDING_SHOWN"
    }

    object RoleViseCardsMenu {
        const val ACTION_CARDS_SHOW_DET = "ACTION_CARDS_SHOW_DET"
        const val ACTION_CARDS_BLOCK = "ACTION_CARDS_BLOCK"
        const val ACTION_CARDS_FREEZE = "ACTION_CARDS_FREEZE"
        const val ACTION_CARDS_CHANGE_PIN = "ACTION_CARDS_CHANGE_PIN"
        const val ACTION_CARDS_ALIAS = "ACTION_CARDS_ALIAS"
        const val ACTION_CARDS_LIMITS = "ACTION_CARDS_LIMITS"
        const val ACTION_CARDS_REDIRECTION = "ACTION_CARDS_REDIRECTION"
        const val ACTION_CARDS_ACTIVATION = "ACTION_CARDS_ACTIVATION"
    }

    object RoleVisePaymentMenu{
        const val ACTION_PMT_NEW = "ACTION_PMT_NEW"
    }

    object CurrencyTypes {
        const val CCY_GOLD = "XAU"

    }

    object ContactUs {
        const val email = "support@mail.example"
        const val phone = "0700 00 000"
    }

    object TransactionType {
        /**
         * CREDIT has the same value "C" as CustomerType.CUSTOMER_TYPE_CORPORATE, so a bare "C"
         * means credit only when it comes from a transaction-type field.
         */
        const val CREDIT = "C"
        const val DEBIT = "D"
    }

    object MenuName {
        const val ACCOUNTS = "ACCOUNTS"
        const val CARDS = "CARDS"
        const val PAYMENTS = "PAYMENTS"
        const val BANK_PRODUCTS = "BANK_PRODUCTS"
        const val TRANSPORT = "TRANSPORT"
        const val SERVICES = "SERVICES"
    }

    object NotificationsFilterCategoryTypes {
        /**
         * Unlike the other upper-case codes in this object, "All" is mixed case. It equals
         * OrderDocFilterMenu.ALL but not "ALL".
         */
        const val NOTIF_FILTER_ALL = "All"
        const val NOTIF_FILTER_PAY = "PAY"
        const val NOTIF_FILTER_ACC_INCOME = "ACC_INCOME"
        const val NOTIF_FILTER_ACC_EXPENSE = "ACC_EXPENSE"
        const val NOTIF_FILTER_ACOP = "ACOP"
        const val NOTIF_FILTER_TAX_CHANGE = "TAX_CHANGE"
        const val NOTIF_FILTER_CARD_AUTH = "CARD_AUTH"
        const val NOTIF_FILTER_AUTH_PENDING_PUSH = "AUTH_PENDING_PUSH"
        const val NOTIF_FILTER_UP_NEW = "UP_NEW"
    }

    object NotificationsCountObject {
        const val COUNT_NOTIFICATIONS = "NOTIFICATIONS"
        const val COUNT_MESSAGES = "MESSAGES"
        const val COUNT_PRODUCTS = "PRODUCTS"
        const val COUNT_DOC_PEND_F = "DOC_PEND_F"
        const val COUNT_DOC_PEND = "DOC_PEND"
        const val COUNT_INSTALLMENT = "INSTALLMENT"
    }

}
