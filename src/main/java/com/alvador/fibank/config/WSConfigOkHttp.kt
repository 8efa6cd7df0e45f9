/*
 * Collects, in one singleton, the web-service addresses, header names and values, and
 * query-parameter names used to build requests, plus helpers that turn dates and amounts into
 * text. Most addresses are compile-time constants joined from a shared root, a private service
 * path piece and an operation name, so editing a private piece changes every address built from
 * it. A few addresses are written out in full and do not follow such an edit. The date helpers
 * build a fresh formatter on each call, and fromTimeSpan reads back the text that getTimeSpan
 * writes. Every member is a val, so members can be read in any order.
 */
package com.alvador.fibank.config

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * A Kotlin object has exactly one instance. Its const members are folded into literals at compile
 * time and copied into the code that reads them, so after changing one, every module that reads it
 * must be recompiled to pick up the new text.
 */
object WSConfigOkHttp {


    /**
     * Standard HTTP header name. Header names are matched without regard to case under the HTTP
     * standard, but the values below are sent exactly as written.
     */
    const val HTTP_HEADER_ACCEPT_LANG = "Accept-Language"
    /**
     * Non-standard header name. The three HTTP_ACTION_EVENT_* strings after it are plain text
     * constants; this object does not tie any of them to this header.
     */
    const val HTTP_HEADER_ACTION_EVENT = "EBank-Action-Event"

    const val HTTP_ACTION_EVENT_SAVE = "SAVE"
    const val HTTP_ACTION_EVENT_AUTH = "AUTH"
    /**
     * SAVE_AUTH is a separate literal and is not built from SAVE and AUTH, so changing either of
     * those two leaves it as it is.
     */
    const val HTTP_ACTION_EVENT_SAVE_AUTH = "SAVE_AUTH"

    /**
     * These six addresses are spelled out in full instead of being joined from ROOT_URL_SGFS and
     * the private path pieces. Editing the root or a piece therefore leaves them unchanged, and
     * each must be edited by hand.
     */
    const val DOWNLOAD_OTP_KEY_REQUEST_URL = "https://ebank.example/EMobile/api/v1/sywsauthprovws/provision/downloadOtpKeys"
    const val GET_TRANSPORT_KEY_REQUEST_URL = "https://ebank.example/EMobile/api/v1/sywsauthprovws/provision/transportKey"
    const val SAVE_LOGIN_REQUEST_URL = "https://ebank.example/EMobile/api/v1/syws-auth-prov/api/otpKey/saveLogin"
    const val PROVISION_USER_REQUEST_URL = "https://ebank.example/EMobile/api/v1/sywsauthprovws/provision/provisionUser"
    const val CHECK_USER_AUTH_RULE_URL = "https://ebank.example/EMobile/api/v1/sywsauthprovws/provision/userAuthRule"
    const val ACTIVATE_USER_MIGRATION_URL = "https://ebank.example/EMobile/api/v1/sywsauthprovws/provision/activateMigration"

    /**
     * Second root. In this object only WS_CHANGE_PASSWORD is built on it. Being private, it
     * reaches outside code only inside that joined address.
     */
    private const val ROOT_E_BANK_URL_SGFS = "https://ebank.example/EBank/api/v1/"
    /**
     * Public root shared by most addresses below. Each private piece after it ends in a slash, so
     * the joins need no separator. For example, ROOT_URL_SGFS + ROOT_URL_QUERY + "getrate" becomes
     * one string ending in "sywsquery/sywsquery/getrate". A piece without its trailing slash would
     * run two path segments together.
     */
    const val ROOT_URL_SGFS = "https://ebank.example/EMobile/api/v1/"
    private const val SYWS_AUTH_PROV = "sywsauthprovws/provision/"
    private const val SYWS_AUTH_PROV_PIN = "sywsauthprovws/pint/"
    private const val SYWS_AUTH_PROV_ONBOARDING = "sywsauthprovws/onboarding/"
    private const val SYWS_AUTH_PROV_OTP = "syws-auth-prov/api/otpKey/"
    /**
     * ROOT_URL_PROCESS and ROOT_URL_PROCESSWS differ only by the "ws" in their first segment.
     * Addresses on them are distinct even when their operation names match.
     */
    private const val ROOT_URL_PROCESS = "sywsprocess/sywsprocess/"
    private const val ROOT_URL_PROCESSWS = "sywsprocessws/sywsprocess/"

    private const val ROOT_URL_SAVE = "sywssave/sywssave/"

    private const val ROOT_URL_QUERY = "sywsquery/sywsquery/"
    private const val ROOT_URL_NOTIFICATION = "sywsnotification/sywsnotification/"

    private const val ROOT_URL_PICKLIST = "sywspicklist/sywspicklist/"

    /**
     * Addresses built on this piece end in an upper-case operation name. Path text is
     * case-sensitive once sent, so these names must keep the case written here.
     */
    private const val ROOT_URL_BRANCH_UPLOAD = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
    private const val ROOT_URL_CARD_CREDITS = "sywscardscredits/sywscardscredits/"

    private const val ROOT_URL_DOC_REVIEW = "sywsbankproducts/sywsbankproducts/"
    private const val SYWS_PTP = "sywsptp/mpl/"
    private const val ROOT_URL_SOFT_TOKEN = "sywssoftwaretokenws/sywssoftwaretokenws/"
    private const val ROOT_URL_HARDWARE_TOKEN = "sywshardwaretokenws/sywshardwaretokenws/"
    private const val ROOT_URL_PAYMENT = "sywspayment/sywspayment/"

    /**
     * Holds the same text as ROOT_URL_UTILITY_PAY_MAIN. As a result,
     * WS_PAYMENT_UTILITY_PDF_FILE_PREVIEW and WS_GET_PAYMENTS_DET end up as equal strings even
     * though they are built from different pieces.
     */
    private const val ROOT_URL_UTILITY_PDF_PREVIEW = "sywsutilitypaymain/sywsutilitypaymaint/"

    /**
     * Ends in a slash, so anything appended to WS_PAYMENT_UTILITY_PDF_FILE becomes a further path
     * segment.
     */
    private const val ROOT_URL_UTILITY_PDF = "sywsadvicews/sywsadvice/generate/custom/"

    /**
     * These two are plain val, not const. They are computed when the object is first initialised
     * and read through a getter. Unlike the const members, they cannot appear in annotation
     * arguments or other constant expressions.
     */
    val WS_PAYMENT_UTILITY_PDF_FILE = ROOT_URL_SGFS + ROOT_URL_UTILITY_PDF
    val WS_PAYMENT_UTILITY_PDF_FILE_PREVIEW = ROOT_URL_SGFS + ROOT_URL_UTILITY_PDF_PREVIEW + "getPaymentDet"

    private const val ROOT_URL_UTILITY_PAYMENTS = "sywsutilitypaymentsws/sywsutilitypaymentsws/"
    private const val ROOT_URL_UTILITY_PAY_MAIN = "sywsutilitypaymain/sywsutilitypaymaint/"

    private const val ROOT_URL_PSD2_QUERY = "sywspsd2ws/sywspsd2ws/"
    private const val ROOT_URL_PDF = "sywsadvicews/sywsadvice/generate/advice/"
    private const val ROOT_URL_FILE_UPLOAD = "sywsfileuploadws/sywsfileupload/"

    /**
     * WS_AUTHORIZE and AUTHORIZE share the final segment "authorize" but sit on ROOT_URL_PROCESSWS
     * and ROOT_URL_PROCESS respectively, so they are two different addresses.
     */
    const val WS_AUTHORIZE = ROOT_URL_SGFS + ROOT_URL_PROCESSWS + "authorize"
    const val AUTHORIZE = ROOT_URL_SGFS + ROOT_URL_PROCESS + "authorize"
    const val INIT_SMS_AUTHORIZE = ROOT_URL_SGFS + ROOT_URL_PROCESS + "initSMSAuthorize"

    /**
     * Every address built on ROOT_URL_BRANCH_UPLOAD differs from the others only in its final
     * upper-case operation name.
     */
    const val GET_PIN_DATA = ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_ICC_GET_PIN"
    const val WS_GET_USER_PHONE_LOST_PASSWORD =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "FN_EB_FP_GET_USER_PHONE"
    const val WS_SEND_AUTH_CODE_LOST_PASSWORD =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "FN_EB_FP_SEND_AUTH_CODE"
    const val WS_UPDATE_LOST_PASSWORD =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "FN_EB_FP_UPDATE_PASSWORD"
    /**
     * The digitoll service path is written inline in each of these addresses rather than held in a
     * private piece. A change to it must be repeated in every constant that contains it.
     */
    const val WS_CHECK_VIGNETTE =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnCheckVignetteValidity"
    const val WS_GET_VIGNETTES_PRODUCTS =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetProducts"
    const val WS_GET_VIGNETTES_CURR_STAT =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetPaymentStat"
    const val WS_VIGNETTE_PREVIEW_SUMMARY =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetPurchasePreview"
    /**
     * Unlike the addresses around it, this purchase save is built on ROOT_URL_BRANCH_UPLOAD, not
     * the inline digitoll path.
     */
    const val WS_SAVE_PURCHASE =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_DIGITOLL_SAVE_PURCHASE"
    const val WS_SAVE_PAY_COMPENSATORY_FEES =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnSavePayCompensatoryFees"
    const val WS_SAVE_ROUTE =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnSavePurchaseRp"
    const val WS_GET_CITIES =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetLocations"
    const val WS_GET_COMPENSATORY_FEES =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetCompensatoryFees"
    const val WS_GET_COMPENSATORY_FEES_PREVIEW =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetPayCompensatoryFeesPreview"
    const val WS_GET_COMPENSATORY_FEES_CURR_STAT =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetPaymentStatCompensatoryFees"
    const val WS_GET_ROUTE_CURR_STAT =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetPaymentStatRp"
    const val WS_GET_ROUTE_PREVIEW =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetPurchasePreviewRp"
    const val WS_GET_COUNTRIES =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnGetCountries"
    const val WS_CALCULATE_ROUTE =
        ROOT_URL_SGFS + "sywsdigitoll/syws-digitoll/" + "fnCalculateRoute"
    /**
     * Built on the picklist piece, while the preview after it is built on ROOT_URL_CARD_CREDITS.
     */
    const val WS_BEN_PICKLIST = ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getBenInfo"
    /**
     * The trailing question mark is part of the constant, so query text appended to it must start
     * directly with the first name=value pair and carry no separator of its own.
     */
    const val WS_DEBIT_PREVIEW = ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "getDbCardPreview?"
    const val WS_GET_IS_ACCOUNT_FOR_CLOSING =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "fnIsClosureAccAllowed"
    const val WS_GET_MSGS_CORENSPONDATION =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getMsgsCorespondation"
    const val WS_SAVE_MESSAGE =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveMessage"

    /**
     * The P2P addresses all share SYWS_PTP. WS_GET_P2P_REGISTER near the end holds the same prefix
     * as a literal instead.
     */
    const val WS_GET_P2P_LOOKUP =
        ROOT_URL_SGFS + SYWS_PTP + "lookup"
    const val WS_GET_P2P_LOOKUP_BULK =
        ROOT_URL_SGFS + SYWS_PTP + "lookupBulk"
    const val WS_GET_P2P_PREVIEW =
        ROOT_URL_SGFS + SYWS_PTP + "docPreview"
    const val WS_GET_P2P_RECENT_BENS =
        ROOT_URL_SGFS + SYWS_PTP + "recentBens"
    const val WS_GET_P2P_RESEND_SMS_CODE =
        ROOT_URL_SGFS + SYWS_PTP + "resendAuthSMSCode"
    const val WS_GET_P2P_UPDATE =
        ROOT_URL_SGFS + SYWS_PTP + "updateSave"
    const val WS_GET_P2P_USER_STATUS =
        ROOT_URL_SGFS + SYWS_PTP + "profile"
    const val WS_GET_P2P_DEREGISTER =
        ROOT_URL_SGFS + SYWS_PTP + "deregisterSave"
    /**
     * Payment-service addresses built on ROOT_URL_PAYMENT. Other payment-related addresses further
     * down use the utility, save or query pieces instead, so the piece must be checked, not just
     * the name.
     */
    const val WS_GET_PAYMENT_TYPE =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "getPaymentType"
    const val WS_GET_BANK_INFO =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "getBankInfo"
    const val WS_GET_PAYMENT_OBJECT_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "getPaymentObjectPreview"
    const val WS_GET_PAYMENT_DOC_CHARGES =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_PMT_TRN_CHARGE"
    /**
     * Registration save and customer check sit on two different pieces, ROOT_URL_SAVE and
     * ROOT_URL_QUERY.
     */
    const val WS_REGISTRATION_SAVE =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "createUserMobile"
    const val WS_REGISTRATION_CHECK_FOR_CUSTOMER =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "checkForExistingCustomer"
    const val WS_VALIDATE_CREDIT_CARD_CODE =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "valActivationCode"
    /**
     * WS_GET_DEBIT_CARD_CONTRACT is built on ROOT_URL_DOC_REVIEW while WS_GET_ACC_FOR_DB_CONTRACT
     * is built on ROOT_URL_CARD_CREDITS. Both end in a question mark, so appended query text needs
     * no separator.
     */
    const val WS_GET_DEBIT_CARD_CONTRACT =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "getAccOpenContract?"
    const val WS_GET_ACC_FOR_DB_CONTRACT =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "getAccForDbcContract?"
    /**
     * Addresses on ROOT_URL_SOFT_TOKEN run through WS_VALIDATE_ACTIVATION_CODE. The two after them
     * use ROOT_URL_HARDWARE_TOKEN.
     */
    const val WS_GET_TOKENS =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "userTokens"
    const val WS_SAVE_TOKEN =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "saveRegRequest"
    const val WS_GET_TOKEN_INFO =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "getTokenData"

    const val WS_GET_REGISTER_REQ_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "getRegisterReqPreview"
    const val WS_GET_CLIENT_SIGN_DEV =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "getClientSignDev"
    const val WS_SAVE_DOCUMENT_QR_CODE_MULTI =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "documentQrCodeMultiDocs"
    const val WS_GET_DOCUMENT_QR_CODE =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "getDocumentQrCode"
    const val WS_GET_MESSAGE_OPTIONS =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "getMessageOptions"
    const val WS_VALIDATE_ACTIVATION_CODE =
        ROOT_URL_SGFS + ROOT_URL_SOFT_TOKEN + "validateActivationCode"

    const val WS_SEND_AUTH_CODE =
        ROOT_URL_SGFS + ROOT_URL_HARDWARE_TOKEN + "sendAuthCode"

    const val WS_GET_PHONE_MASKED =
        ROOT_URL_SGFS + ROOT_URL_HARDWARE_TOKEN + "getUserPhoneMasked"

    /**
     * Ends in a slash, like WS_PAYMENT_UTILITY_PDF_FILE, but is const rather than plain val, so it
     * is inlined at compile time.
     */
    const val WS_PAYMENT_PDF_FILE =
        ROOT_URL_SGFS + ROOT_URL_PDF
    const val WS_GET_PENDING_DOC_CHARGES =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_PMT_TRN_MULTI_CHARGE"

    const val WS_USER_INFO =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getCustQuery"
    const val WS_CUST_BAL =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "GetCustBal"
    const val WS_PUBLIC_MENU =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "GetMenu"

    /**
     * The onboarding signup and prospect addresses use a different service root written in full.
     * Editing ROOT_URL_SGFS does not affect them, while the onboarding addresses after them do
     * follow it.
     */
    const val WS_ON_BOARDING_SAVE_SIGNUP =
        "https://ebank.example/oauth2-server/api/v1/eid/saveSignup"
    const val WS_ON_BOARDING_VALIDATE_PROSPECT =
        "https://ebank.example/oauth2-server/api/v1/eid/validateProspect"
    const val WS_ON_BOARDING_UPDATE_SIGNUP =
        ROOT_URL_SGFS + SYWS_AUTH_PROV_ONBOARDING + "updateSignup"

    const val WS_ON_BOARDING_GET_ADD_INFO =
        ROOT_URL_SGFS + SYWS_AUTH_PROV_ONBOARDING + "getAddInfo"

    /**
     * Although its name is grouped with onboarding, this preview is built on
     * ROOT_URL_BRANCH_UPLOAD, not SYWS_AUTH_PROV_ONBOARDING.
     */
    const val WS_GET_ON_BOARDING_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_GET_ONBOARDING_PREVIEW"
    const val WS_ON_BOARDING_GET_KYC =
        ROOT_URL_SGFS + SYWS_AUTH_PROV_ONBOARDING + "getQuestionnaire"

    const val WS_ON_BOARDING_GET_GET_ADVICE =
        ROOT_URL_SGFS + SYWS_AUTH_PROV_ONBOARDING + "getAdvice"
    const val WS_CASH_DESK_SUMMARY =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_GET_SUMMARY"
    const val WS_SAVE_CASH_DESK =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_UPL_TRN_MAKER_1401"
    const val WS_SAVE_CASH_DESK_WITHDRAW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_UPL_TRN_MAKER_1001"
    const val WS_SAVE_CASH_DESK_WITHDRAW_OVER =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_UPL_CASH_REQ"
    const val SET_CHANGE_CARD_PIN_URL =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_SET_CHANGE_CARD_PIN"
    const val WS_CARD_INFO_DEBIT_CUST =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getCardsInfoDebit"
    const val WS_CARD_INFO_CUST =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getCardsInfo"
    /**
     * Ends in a question mark, so query text is appended directly after it.
     */
    const val WS_GET_CUSTOMER_DATA_DOPK =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_GET_CUSTOMER_DATA?"

    const val WS_DOC_REVIEW_SUMMARY = ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "getRemoteSignPreview"
    const val WS_CASH_DESK_REQ_DATE =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_CASH_REQ_DATE"
    const val WS_CASH_DESK_VALIDATE =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_VALIDATE_AMOUNT"

    /**
     * Built on ROOT_URL_UTILITY_PAYMENTS, which differs from ROOT_URL_UTILITY_PAY_MAIN used by the
     * merchant and client addresses below.
     */
    const val WS_GET_STATE_TAXES_FOR_REGISTER =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAYMENTS + "getStateTaxesForRegister"
    const val WS_IBAN_INFO_PICKLIST =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "getBankBic"
    /**
     * WS_CCY_INFO_PICKLIST, WS_GET_PICKLIST, GET_PICK_LIST, WS_GET_DOC_TYPE and WS_GET_EMISSIONS
     * all resolve to the same string. The address alone does not tell their requests apart, and
     * editing one leaves the others unchanged.
     */
    const val WS_CCY_INFO_PICKLIST =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getPicklist"
    const val WS_USER_DEVICE_PICKLIST =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getUserUnauthDevice"
    const val WS_PMT_TMPL_PICKLIST =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "getPaymentsTmpl"
    const val WS_PMT_DEFAULTS_PICKLIST =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getPaymentDflt"
    const val WS_PAY_CHANNEL_PICKLIST =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getPayChannel"
    const val WS_PAY_CHANNEL_PICKLIST_AMOUNT =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getPayChannelDec"
    const val WS_GET_PICKLIST =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getPicklist"
    const val GET_PICK_LIST =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getPicklist"
    const val WS_GET_DOC_TYPE =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getPicklist"

    const val WS_ACCOUNT_CCY_PICKLIST =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getAccountCcy"
    /**
     * Built on the picklist piece even though its name reads like an account query.
     */
    const val WS_ACCOUNTS_DEBIT =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getAccountsForScreen"
    const val WS_ACC_OPEN_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "getAccOpenPreview"
    const val WS_SAVE_ACCOUNT =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "saveAcc"
    const val WS_SAVE_CLOSE_ACCOUNT =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "saveAccClose"
    /**
     * Same string as WS_GET_ACC_FOR_DB_CONTRACT, including the trailing question mark.
     */
    const val WS_GET_ACC_FOR_DB_CONTRACT_EXIST =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "getAccForDbcContract?"
    const val WS_GET_DEBIT_CARD_TYPES =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "getDebitCardType"
    const val WS_GOLD_ACC_EXIST =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "commodityAccExist"
    const val WS_SAVE_VEHICLE =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_FN_SAVE_MY_VEHICLE"

    /**
     * Built on ROOT_URL_PAYMENT, like WS_IBAN_INFO_PICKLIST, but with its own operation name.
     */
    const val WS_IBAN_BANK_BIC =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "getBankBicFromIban"

    const val WS_LATEST_TRANSACTION =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getTrnByLimit"

    /**
     * WS_GET_MERCHANTS and WS_GET_MERCHANTS_NO_VARS are the same string. The same holds for
     * WS_GET_UP_CLIENT and WS_GET_UP_CLIENT_NO_VARS below.
     */
    const val WS_GET_MERCHANTS =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "getMerchants"
    const val WS_GET_MERCHANTS_NO_VARS =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "getMerchants"
    const val WS_CHECK_BILL =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAYMENTS + "checkBill"
    const val WS_SAVE_MW_CARD = ROOT_URL_SGFS + ROOT_URL_SAVE + "saveMwCardReq"
    /**
     * Shares the final segment "savePayments" with WS_SAVE_PAYMENT but is built on
     * ROOT_URL_UTILITY_PAYMENTS instead of ROOT_URL_SAVE, so the two are different addresses.
     */
    const val WS_SAVE_PAYMENTS =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAYMENTS + "savePayments"
    const val WS_UPLOAD_FILE_MULTIPART =
        ROOT_URL_SGFS + ROOT_URL_FILE_UPLOAD + "fnUploadFileMultipart"
    /**
     * Ends in a slash, so an appended value becomes the last path segment.
     */
    const val WS_UPLOAD_PDF_FILE =
        ROOT_URL_SGFS + ROOT_URL_FILE_UPLOAD + "fnCmsFileStorageDownload/"
    const val WS_GET_PENDING_PAYMENTS =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAYMENTS + "getPendingPayments"
    const val WS_GET_SINGLE_PAYMENT =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAYMENTS + "getSinglePayment"
    /**
     * Same string as WS_GET_SINGLE_PAYMENT.
     */
    const val WS_GET_SINGLE_PAYMENT_REFRESH =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAYMENTS + "getSinglePayment"
    const val WS_GET_UP_CLIENT =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "getUpClient"
    const val WS_GET_UP_CLIENT_NO_VARS =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "getUpClient"
    const val WS_ACTIVATE_FOR_CLIENT =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "activateForClient"
    const val WS_SAVE_RATE_NEGOTIATION =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "saveRateNegotiation"
    const val WS_SAVE_UP_CLIENT =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "saveUpClient"
    const val WS_SAVE_SETTINGS =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveSettings"
    const val WS_SAVE_ACC_SETTINGS =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveAccSettings"
    /**
     * Shares the segment "savePayments" with WS_SAVE_PAYMENTS above but is built on ROOT_URL_SAVE.
     */
    const val WS_SAVE_PAYMENT =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "savePayments"
    const val WS_SAVE_PAYMENT_TEMPLATE =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "savePaymentsTmpl"
    const val WS_SAVE_BEN =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveBen"
    const val WS_SAVE_ACCOUNT_DEFAULT =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveAccountDefault"
    /**
     * Shares the segment "getPendingDocument" with WS_PENDING_DOCUMENT further down, but is built
     * on ROOT_URL_PAYMENT rather than ROOT_URL_QUERY.
     */
    const val WS_GET_PENDING_DOCUMENT =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "getPendingDocument"
    const val WS_SAVE_NEW_DEVICE_ID =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveNewDeviceId"
    const val WS_SAVE_DEBIT_CARD_INFO =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "dbCardReqSave"
    const val WS_GET_CARDS_INFO =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getFilteredCards"
    const val WS_GET_CREDIT_CARD_MENU =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "getCardReqMenu"
    const val WS_GET_CREDIT_CARD_INFO =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "getCreditCardReqInfo"
    const val WS_SAVE_CREDIT_CARD_INFO =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "saveCreditCardReq"

    /**
     * PSD2 addresses mostly use ROOT_URL_PSD2_QUERY. WS_GET_PSD2_CCY goes through
     * ROOT_URL_BRANCH_UPLOAD instead.
     */
    const val WS_GET_PSD2_BANKS =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "getAspspInfo"
    const val WS_GET_PSD2_ACCOUNTS =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "getAccountAccessInfo"
    const val WS_GET_PSD2_CCY =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_PSD2_GET_CCY"
    const val WS_CARD_SETTINGS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getCardSettings"
    const val WS_SAVE_CARD_SETT =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveCardSettings"
    const val WS_ATM_FULL_INFO =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getAtms"
    const val WS_OFFICE_FULL_INFO =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getOffices"

    /**
     * The operation name is lower-case "getrate", unlike the mixed-case names near it. Path text
     * is sent exactly as written.
     */
    const val WS_RATE =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getrate"


    const val WS_CARD_BLOCK_UNBLOCK =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_CARD_BLOCK_UNBLOCK"
    const val WS_CARD_ACTIVATION =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_CARD_ACTIVATE_BY_USER"
    const val WS_GET_CARD_BLOCK_UNBLOCK =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_CARD_GET_STATUS_ONL"

    /**
     * The only address built on ROOT_E_BANK_URL_SGFS, so it does not follow edits to
     * ROOT_URL_SGFS.
     */
    const val WS_CHANGE_PASSWORD =
        ROOT_E_BANK_URL_SGFS + ROOT_URL_SAVE + "savePasswordChange"

    const val WS_CHANGE_USER_PROFILE_REQUEST =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveUserChangePost"

    const val SAVE_INSTANT_OVERDRAFT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_SAVE_IOV_REQ"
    const val GET_INSTANT_OVERDRAFT_ACC_SETTINGS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getAccSettings"

    const val WS_ITEMS_COUNT =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getItemsCount"
    /**
     * Same string as the other getPicklist addresses.
     */
    const val WS_GET_EMISSIONS =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getPicklist"
    const val GET_INSTANT_OVERDRAFT_LIMIT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_GET_IOD_APPROVED"
    const val GET_IOD_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_INSTANT_OV_PREVIEW"

    const val WS_GET_SAVED_VEHICLES =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_GET_MY_VEHICLES"

    /**
     * Both card-auth addresses use ROOT_URL_QUERY and differ only in their operation names.
     */
    const val WS_CARD_AUTH_COUNT = ROOT_URL_SGFS + ROOT_URL_QUERY + "getAuthByLimit"
    const val WS_CARD_AUTH_DATE = ROOT_URL_SGFS + ROOT_URL_QUERY + "getAuthByDates"
    const val WS_SAVE_NOTIF_TOKEN =
        ROOT_URL_SGFS + ROOT_URL_NOTIFICATION + "saveNotificationToken"
    const val WS_SAVE_NOTIFICATION_SETTINGS =
        ROOT_URL_SGFS + ROOT_URL_NOTIFICATION + "saveNotificationSettings"

    /**
     * Built on ROOT_URL_BRANCH_UPLOAD, while GET_TRANSACTION_BY_DOC_ID further down is built on
     * ROOT_URL_PROCESS.
     */
    const val WS_GET_TRANSACTIONS_DETAILS_REQUEST =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_GET_TRN_DETAILS_FULL"

    const val WS_GET_RATE_NEGOTIATION =
        ROOT_URL_SGFS + ROOT_URL_PAYMENT + "getRateNegotiation"
    /**
     * Shares the final segment with WS_GET_PENDING_DOCUMENT but uses ROOT_URL_QUERY.
     */
    const val WS_PENDING_DOCUMENT =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getPendingDocument"

    const val WS_NEWS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getMobileNews"

    const val WS_MESSAGES =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getMessages"

    const val WS_GET_NOTIFICATION_SETTINGS =
        ROOT_URL_SGFS + ROOT_URL_NOTIFICATION + "getNotificationSettings"
    /**
     * The dashboard panel and frequent-feature addresses sit on ROOT_URL_BRANCH_UPLOAD. Marking
     * notifications read goes through ROOT_URL_NOTIFICATION.
     */
    const val WS_GET_HOME_PANEL_NOTIFICATIONS =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_GET_DASHBOARD_NOTIF_PANEL"
    const val WS_READ_HOME_PANEL_NOTIFICATION =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "FN_READ_DASHBOARD_NOTIF"
    const val WS_GET_FREQUENT_FEATURES_HOME =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_GET_DASHBOARD_FREQ_FEATURES"

    const val WS_MARK_NOTIFICATIONS_READ =
        ROOT_URL_SGFS + ROOT_URL_NOTIFICATION + "markAllNotifRead"


    /**
     * Same string as WS_MESSAGES.
     */
    const val WS_MESSAGES_PARAMS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getMessages"

    const val WS_UPDATE_MSG_STATUS =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "updateMessageStat"

    const val WS_GET_TERM_AND_NEW_DEPOSIT =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "plAcop"
    const val WS_GOOGLE_PAY_USER_CUST =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_USER_CUST_GOOGLE_PAY"
    const val WS_CARD_BLOCK_REVIEW_SUMMARY =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "FN_GET_CARD_BLOCK_PREVIEW"
    const val WS_CARD_REDIRECTION_PREVIEW_SUMMARY =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_CARD_RED_PREVIEW"
    const val WS_CARD_ACTIVE_REVIEW_SUMMARY =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "FN_GET_CARD_ACTIVATION_PREVIEW"

    const val VALIDATE_INSTANT_OVERDRAFT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_EB_OV_VALIDATE"
    const val CHECK_AVAILABLE_AMOUNT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_BRN_CHECK_AVAILABLE_AMOUNT"

    const val WS_DOCUMENT =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getDocument"

    const val WS_CARD_RISK_LEVELS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getCardRiskLevelsDesc"
    const val WS_SAVE_CARD_LEVEL =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveCardRiskLevels"
    /**
     * Built on SYWS_AUTH_PROV_PIN, the only address in this object that uses that piece.
     */
    const val WS_CHANGE_PIN =
        ROOT_URL_SGFS + SYWS_AUTH_PROV_PIN + "change"

    /*Card Security 3D*/
    const val WS_CARD_SECURITY_RESET_PINT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_ACS_3D_PINT_RESET"
    /**
     * The 3D-security group mixes ROOT_URL_SAVE, ROOT_URL_QUERY and ROOT_URL_BRANCH_UPLOAD, so
     * each member's piece has to be checked on its own.
     */
    const val WS_CARD_SECURITY_CHANGE_NUMBER_SAVE_PHONE =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "saveNewPhone3dSecurity"
    const val WS_CARD_SECURITY_CHANGE_NUMBER_GET_PHONE =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "get3dPhone"
    const val WS_CARD_SECURITY_CHANGE_PINT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_ACS_3D_PINT_CHANGE"
    const val WS_CARD_SECURITY_TRANSACTION_DETAILS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "fnAcsTransactionDetails"
    const val WS_CARD_SECURITY_REVIEW_SUMMARY =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_GET_ACS_3D_PMT_PREVIEW"

    /**
     * Here the operation part carries extra path segments after the piece, such as
     * "/balances/query". The GET-named constants start with "getAspspQueryRequest" and the
     * POST-named ones with "aspspQueryRequest".
     */
    const val WS_GET_PSD2_QUERY_REQUEST_BALANCES =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "getAspspQueryRequest/balances"
    const val WS_GET_PSD2_QUERY_REQUEST_QUERY_BALANCES =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "getAspspQueryRequest/balances/query"
    const val WS_GET_PSD2_QUERY_REQUEST_QUERY_TRANSACTIONS =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "getAspspQueryRequest/transactions/query"
    const val WS_POST_PSD2_QUERY_REQUEST_TRANSACTIONS =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "aspspQueryRequest/transactions"
    const val WS_POST_PSD2_QUERY_REQUEST_BALANCES =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "aspspQueryRequest/balances"
    /**
     * Equals WS_POST_PSD2_SAVE_PAYMENT followed by "/authorize". The two are joined separately, so
     * an edit to one does not reach the other.
     */
    const val WS_POST_PSD2_PAYMENT_REDIRECT =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "savePsd2Payment/authorize"
    const val WS_POST_PSD2_SAVE_PAYMENT =
        ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "savePsd2Payment"

    /**
     * Card-wallet lookups on ROOT_URL_QUERY. WS_MW_DOC_INFO is on the picklist piece, and
     * WS_FN_MANAGE_CARD is on ROOT_URL_BRANCH_UPLOAD.
     */
    const val WS_MW_AVL_CARDS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getMwAvailableCards"
    const val WS_MW_AVL_CARDS_INFO =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getMwCardsInfo"
    const val WS_MW_DOC_INFO =
        ROOT_URL_SGFS + ROOT_URL_PICKLIST + "getMwDocInfo"
    const val WS_MW_RDY_CARDS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getMwReadyCards"
    const val WS_FN_MANAGE_CARD =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_CARD_GET_MW_ACT_CODE"
    const val GET_INSTANT_CARD_LIMIT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_ICC_LIMIT_CONF"
    const val GET_INSTANT_CARD_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_INSTANT_CARD_PREVIEW"
    const val GET_CARDS_INFO_INSTANT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_GET_CARDS_INFO_INSTANT"
    const val GET_SENSITIVE_CARD_DETAILS_URL =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_SENSITIVE_CARD_DET"
    const val GET_INSTANT_DB_AVL_CARDS =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_GET_IDC_AVL_CARDS"
    const val GET_INSTANT_DB_CARD_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_INSTANT_DB_CARD_PRVW"
    const val WS_GET_ACC_FOR_INSTANT_DB_CONTRACT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_ACC_FOR_DBC_CONTRACT"
    const val WS_GET_INSTANT_DEBIT_CARD_OPEN_CONTRACT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_ACC_OPEN_CONTRACT"
    const val WS_SAVE_INSTANT_DB_CARD =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_SAVE_INSTANT_DB_CARD"

    /**
     * Built on ROOT_URL_QUERY, while WS_MANAGE_CARD after it is built on ROOT_URL_SAVE.
     */
    const val WS_MW_KEYS_NUMBER =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "getMwKeysNumber"

    const val WS_MANAGE_CARD = ROOT_URL_SGFS + ROOT_URL_SAVE + "manageCard"


    /**
     * The join is split over two lines but remains one constant expression.
     */
    const val ICCALL_CUST_DECISION = ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD +
            "EB_FN_ICCALL_CUST_DECISION"

    const val GET_ICCALL_OPTIONS_DECLR =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_ICCALL_OPTIONS_DECLR"
    const val GET_ICCALL_OPTIONS =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_ICCALL_OPTIONS"

    /**
     * Two preview addresses, both built on ROOT_URL_BRANCH_UPLOAD.
     */
    const val WS_GET_CARD_CORP_CC_REQ_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "FN_GET_CORP_CC_REQ_PREVIEW"
    const val GET_BG_LG_REQ_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_GET_BG_LG_REQ_PREVIEW"

    const val WS_GET_COURIER_MSG =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_EB_GET_COURIER_MSG"

    /**
     * Equal to WS_PAYMENT_UTILITY_PDF_FILE_PREVIEW, because ROOT_URL_UTILITY_PDF_PREVIEW and
     * ROOT_URL_UTILITY_PAY_MAIN hold the same text.
     */
    const val WS_GET_PAYMENTS_DET =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "getPaymentDet"

    const val WS_GET_PAYMENT_HISTORY =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "getPaymentHistory"

    const val WS_GET_CURR_STAT =
        ROOT_URL_SGFS + ROOT_URL_UTILITY_PAY_MAIN + "getCurrStat"
    /**
     * Built on ROOT_URL_DOC_REVIEW, unlike the utility-pay addresses just before it.
     */
    const val WS_GET_INV_AMOUNT =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "fnAmtValidation"

    const val WS_SAVE_DOPK =
        ROOT_URL_SGFS + ROOT_URL_DOC_REVIEW + "saveDecDopkTmpl"

    /**
     * The installment lookups use ROOT_URL_QUERY. The installment save uses ROOT_URL_SAVE.
     */
    const val GET_INSTALLMENTS_CARD =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "fnGetInstallInfo"

    const val GET_INSTALLMENTS_CARD_INFO =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "fnGetInstallInfoCard"
    const val GET_INSTALLMENT_PLAN_TOT =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "fnGetInstlPlanTot"

    const val GET_INSTALLMENT_DETAILS =
        ROOT_URL_SGFS + ROOT_URL_QUERY + "fnGetInstallDetails"
    const val SAVE_INSTALLMENT_CREDIT_CARD =
        ROOT_URL_SGFS + ROOT_URL_SAVE + "fnSaveInstallment"

    const val GET_CHANGE_PIN_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_PR_ICC_PIN_ACT_PRV"

    const val GET_CURR_OFF_DATA =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_GET_CARD_RED_CURR_OFF_DATA"

    const val SAVE_CARD_RED =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_SAVE_CARD_RED"

    /**
     * From here on the constants are query-parameter names, not addresses. Several pairs differ
     * only in letter case, such as Iban/iban and FromDate/fromDate. Such pairs are distinct keys,
     * so the spelling must match the endpoint it is sent to.
     */
    const val URL_MSG_ID = "msgId"

    const val URL_QUERY_AMOUNT = "Amount"
    /**
     * Holds "picklistNames", the same text as URL_QUERY_PICKLIST_NAMES, so both constants name one
     * parameter.
     */
    const val URL_QUERY_CCY_CODE = "picklistNames"
    const val URL_QUERY_PERIOD = "period"
    const val URL_QUERY_IBAN = "Iban"
    const val URL_QUERY_IBAN_2 = "iban"
    const val URL_QUERY_CR_ACCOUNT = "CrAccount"
    const val URL_QUERY_SUBSCRIPTION_ID = "SubscriptionId"
    const val URL_QUERY_SUBSCRIPTION_ID_REFRESH = "SubscrId"

    const val URL_QUERY_CUST_AC_NO = "CustAcNo"

    const val URL_QUERY_STMT_TYPE = "StmtType"
    const val URL_QUERY_PYALOADNEEDED = "payloadNeeded"
    const val URL_QUERY_FROM_DATE = "FromDate"
    const val URL_QUERY_FROM_DATE_2 = "fromDate"
    const val URL_QUERY_TO_DATE = "ToDate"
    const val URL_QUERY_TO_DATE_2 = "toDate"
    const val URL_QUERY_PAYMENT_TYPE = "PaymentType"
    const val URL_QUERY_PAYMENT_TYPE_2 = "paymentType"
    const val URL_QUERY_PRODUCT_TYPE = "productType"
    const val URL_QUERY_LINKED_ACC = "linked_acc"
    const val URL_QUERY_DOC_ID = "docId"
    /**
     * URL_QUERY_DOC_ID2 and URL_QUERY_DOC_ID_UTILITY both hold "DocId". URL_QUERY_DOC_ID holds the
     * lower-case "docId".
     */
    const val URL_QUERY_DOC_ID2 = "DocId"
    const val URL_QUERY_USER_REF_NO = "UserRefNo"
    const val URL_QUERY_TYPE = "type"
    const val URL_QUERY_KIND_DEPT = "kindDept"
    const val URL_QUERY_REFERENCE = "reference"
    const val URL_QUERY_ACCOUNT_CLASS_TYPE = "accountClassType"

    const val URL_QUERY_DOC_ID_UTILITY = "DocId"
    const val URL_QUERY_RATE_DATE = "RateDate"
    /**
     * SimpleDateFormat pattern. The quoted T is literal, HH is the 0-23 hour, and Z writes the
     * zone offset as a sign plus four digits. For example, 14:05:09 in a zone two hours ahead of
     * UTC ends in "T14:05:09+0200". No fraction of a second is written, so milliseconds are lost.
     */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    const val URL_QUERY_CR_ACC = "CrAcc"
    const val URL_QUERY_DR_ACCOUNT = "DrAccount"
    const val URL_QUERY_NOTIF_TYPE = "NotifType"
    /**
     * Each *_IDC name is the lower-camel spelling of the upper-camel name beside it, for example
     * marketingProd and MarketingProd. The two spellings are distinct keys.
     */
    const val URL_MK_PROD_IDC = "marketingProd"
    const val URL_MK_PROD = "MarketingProd"
    const val URL_TENOR_IDC = "tenor"
    const val URL_TENOR = "Tenor"
    const val URL_MIN_BAL_IDC = "minBal"
    const val URL_MIN_BAL = "MinBal"
    const val URL_ACC_CLASS_IDC = "accClass"
    const val URL_ACC_CLASS = "AccClass"
    const val URL_ACC_TYPE = "AccType"
    const val URL_ACC_TYPE_IDC = "accType"
    const val URL_ACC_CCY = "Ccy"
    const val URL_IDC_CCY = "ccy"
    const val URL_BIC = "Bic"
    const val URL_ACC = "Account"
    const val URL_ACC_IDC = "account"
    /**
     * Four lower-case parameter names kept together; their values are supplied by callers.
     */
    const val URL_IPINT_RATE = "ipintRate"
    const val URL_IPPERIODS = "ipperiods"
    const val URL_IPINSTL_TYPE = "ipinstlType"
    const val URL_IPAMNT = "ipamnt"


    const val URL_CUSTOMER_NO = "customerNo"
    const val URL_CARD_TYPE = "CardType"
    const val URL_QUERY_MERCHANT_ID = "MerchantId"
    /**
     * Lower-camel counterpart of URL_CARD_TYPE defined two lines above.
     */
    const val URL_CARD_TYPE_IDC = "cardType"
    const val URL_QUERY_LICENCE_PLATE_NUMBER_FULL = "licensePlate"
    const val URL_QUERY_GET_VEHICLES = "allVehicles"
    const val URL_QUERY_GET_VEHICLE_CATEGORY = "vehicleCategory"
    const val URL_QUERY_COUNTRY_CODE = "countryCode"

    const val URL_QUERY_OFFLINE = "offline"
    const val URL_QUERY_MERCHANT_CAT = "merchantCategory"
    const val URL_QUERY_SCREEN_AMOUNT = "screenAmount"
    const val URL_QUERY_SCREEN_CCY = "screenCcy"
    const val URL_QUERY_MAX_SIZE = "maxSize"
    const val URL_QUERY_SEARCH_TEXT = "searchText"
    const val URL_QUERY_LICENCE_PLATE_NUMBER = "lpn"

    const val URL_QUERY_MSG_TYPE = "MsgType"
    const val URL_QUERY_SCREEN_NAME = "ScreenName"
    const val URL_QUERY_PAYMENT_DET = "PaymentId"

    /**
     * The parameter name is the bare word "Code", distinct from the lower-case names nearby.
     */
    const val URL_CARD_VALIDATION_CODE = "Code"
    const val URL_CARD_REF = "cardRef"

    const val URL_CUST_ACCOUNT = "custAccount"
    const val URL_ACC_NO_IDC = "relatedAccNo"
    const val URL_ACC_NO = "RelatedAccNo"
    const val URL_QUERY_SUBSCRNUMBER = "SubscrNumber"
    const val URL_QUERY_STATUS_2 = "status"

    /**
     * CategoryId and CategoryOnly are separate keys. URL_QUERY_CATEGORY further down is the
     * lower-case "category".
     */
    const val URL_QUERY_CATEGORY_ID = "CategoryId"

    const val URL_QUERY_CATEGORY_ONLY = "CategoryOnly"

    const val URL_QUERY_STATUS = "Status"
    const val URL_QUERY_COUNT = "Count"
    const val URL_QUERY_PICKLIST_NAMES = "picklistNames"
    const val URL_QUERY_CARD_REF = "CardRef"
    const val URL_QUERY_DR_CR_IND = "DrCrInd"
    const val URL_QUERY_MRKT_PROD = "mrktProd"
    const val URL_QUERY_PARENT_MSGS_ID = "ParentMsgsId"
    const val URL_QUERY_LOCATION_CATEGORY = "locationCategory"
    const val URL_QUERY_ACC_OPEN_PREVIEW = "RefNo"
    const val URL_QUERY_USER_FROM = "FromUser"
    const val URL_QUERY_CATEGORY = "category"
    const val URL_CUSTOMER_TYPE = "customerType"

    /**
     * The key text is "Limit", even though the constant name does not start with URL_.
     */
    const val LIMIT_FOR_STMT = "Limit"

    const val URL_QUERY_GOLD_EXIST_CUSTOMER_ID = "CustomerId"
    const val URL_QUERY_GOLD_EXIST_COMMODITY_TYPE = "CommodityType"

    /**
     * Both transaction-detail addresses are built on ROOT_URL_PROCESS, not ROOT_URL_PROCESSWS.
     */
    const val GET_TRANSACTION_BY_PUSH_ID =
        ROOT_URL_SGFS + ROOT_URL_PROCESS + "transactionDetailsByPushId"
    const val GET_TRANSACTION_BY_DOC_ID =
        ROOT_URL_SGFS + ROOT_URL_PROCESS + "transactionDetails"
    const val SAVE_NEW_CARD_CHNG_LIMIT =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_SAVE_NEW_CARD_CHNG_LIMIT"

    const val GET_CREDIT_REQINFO =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "getCreditReqInfo"
    const val GET_PERSONAL_INFO =
        ROOT_URL_SGFS + ROOT_URL_CARD_CREDITS + "getPersonalInfo"
    const val EB_FN_GET_CUSTOMER_PKG =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_CUSTOMER_PKG"
    const val EB_FN_SAVE_PACKAGE_ADVICE =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_SAVE_PACKAGE_ADVICE"
    const val EB_FN_SAVE_PACKAGE_REQ =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_SAVE_PACKAGE_REQ"
    const val FN_DOWNLOAD_QUESTIONNAIRE =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_DOWNLOAD_QUESTIONNAIRE"

    const val EB_FN_GET_BANK_PKG_INFO =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_BANK_PKG_INFO"
    const val FN_GET_BANK_PKG_REQ_PREVIEW =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "FN_GET_BANK_PKG_REQ_PREVIEW"
    /**
     * Three currency-exchange parameter names placed among the address constants.
     */
    const val URL_QUERY_BUY_CCY = "buyCcy"
    const val URL_QUERY_SELL_CCY = "sellCcy"
    const val URL_QUERY_SELL_BUY = "sellBuy"

    const val GET_FEE_MASSAGE =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_CR_CHARGE_TEXT"

    const val WS_GET_DBC_POP_UP_MSG =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "PR_EB_GET_DBC_POP_UP_MSG"
    const val WS_CARD_INFO_CUST_FILTERED =
        ROOT_URL_SGFS + ROOT_URL_BRANCH_UPLOAD + "EB_FN_GET_CARDS_FILTERED"

    /**
     * Built on ROOT_URL_PSD2_QUERY like the other PSD2 addresses.
     */
    const val WS_GET_PSD2_REDIRECT = ROOT_URL_SGFS + ROOT_URL_PSD2_QUERY + "createConsent"
    /**
     * Spelled out in full although it contains the same text as ROOT_URL_SGFS + SYWS_PTP. Edits to
     * those two constants do not reach it.
     */
    const val WS_GET_P2P_REGISTER = "https://ebank.example/EMobile/api/v1/sywsptp/mpl/registerSave"


 /**
     * @param date Date The date to be converted to string
     * @return converted date string in SERVER_DATE_FORMAT format
     */
    @JvmStatic
    fun getTimeSpan(date: Date): String {
        // Creates a new formatter on every call. SimpleDateFormat keeps mutable state, so
        // concurrent callers never share one. Locale.US fixes the digits and text independently of
        // the device locale. No time zone is set, so the JVM default zone decides both the clock
        // fields and the offset written by Z.
        val sdf = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US)
        // The returned text always carries the offset, so another zone can recover the same
        // instant from it.
        return sdf.format(date)
    }

    /**
     * @param date Date The date to be converted to string
     * @return converted date string in "yyyy-MM-dd HH:mm:ss" format
     */
    @JvmStatic
    fun getTimeSpanQueryParams(date: Date): String {
        // Same approach as getTimeSpan, but with a space instead of T and no offset. The text
        // holds local wall-clock time only. The same Date gives different strings in different
        // default zones, and the zone must be known to turn the text back into an instant.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return sdf.format(date)
    }

    /**
     * @param date String in SERVER_DATE_FORMAT format
     * @return the parsed date
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun fromTimeSpan(date: String): Date {

        // @Throws exposes ParseException to Java callers as a checked exception; Kotlin callers
        // are not forced to catch it. The pattern and locale match getTimeSpan, so its output
        // parses back to the same instant to the second.
        val sdf = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US)

        // parse reads from the start of the text and may ignore characters after the last field.
        // It throws ParseException when the start does not match the pattern. The formatter is
        // lenient by default, so a field out of range, such as hour 25, rolls into the next day
        // instead of failing.
        return sdf.parse(date)
    }

    @JvmStatic
    fun formatAmount(value: Double): String {
        // Relies on Double.toString with no rounding, grouping or locale. 1234.5 gives "1234.5",
        // 100.0 gives "100.0", and 1.0E7 or more switches to exponent form. Values below 0.001,
        // such as 0.0001, give "1.0E-4". NaN gives "NaN", and binary error shows through: 0.1 +
        // 0.2 gives "0.30000000000000004".
        return value.toString()
    }
}
