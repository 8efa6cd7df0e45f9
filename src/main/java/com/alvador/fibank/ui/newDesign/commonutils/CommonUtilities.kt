/*
 * Shared helpers for account, payment, status and notification screens, most of which map a code
 * or flag to a drawable or string resource id or to formatted text. Several helpers read the
 * current customer from the ConfigBeans session manager (default IBAN, balance-hidden flag,
 * payments menu, account list), so they expect a logged-in session. Process-wide mutable state
 * sits in the nested Account object and in userNotifications, and the getter and setter pairs read
 * and write Account. changeContext rewrites the default locale and the application resources'
 * configuration, picking an API path by SDK level. copyPopup shows a bottom dialog, then copies to
 * the clipboard and dismisses it after a delay.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.StatusEnums
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.rest.request.ebank.GetUserNotifications
import com.alvador.fibank.util.FibUtilities
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object CommonUtilities {

    /**
     * Flags live for the whole process because this is a nested object of a singleton; the getters
     * and setters below are the only readers and writers shown.
     */
    object Account {
        /**
         * Starts true, so until setIsAccountTabSelected is called the account tab counts as
         * selected.
         */
        var isAccountSelected = true
        var isAccountChange = false
        var changedAccount: BalCustAcc? = null
    }
    var userNotifications: MutableList<GetUserNotifications.DashboardNotifPanelTbl>? = null

    /**
     * Returns a new list with the account whose iban equals the session's defaultAccountIban
     * first, then every other account in its original order. Example: [A, B(default), C] becomes
     * [B, A, C]. If the default IBAN is null, the same list instance comes back unchanged. If no
     * account matches, the result is a copy in the original order.
     */
    fun primaryAccountToTop(balCustAcc: ArrayList<BalCustAcc>): ArrayList<BalCustAcc> {
        var seconAccount = ArrayList<BalCustAcc>()
        if (ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban != null) {
            for (acount in balCustAcc) {
                if (acount.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                    seconAccount.add(acount)
                    // Stops at the first match so that only one entry is placed at the front.
                    break
                }
            }
            // Filters by inequality, so every entry that shares the default IBAN is skipped here.
            // A second account with the same IBAN therefore does not appear in the result.
            balCustAcc.forEach { account ->
                if (account.iban != ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                    seconAccount.add(account)
                }
            }

            return seconAccount
        } else {
            return balCustAcc;
        }
    }


    /*Utility method for account items in list*/
    fun setAmountCcyNewLine(amount: String, ccy: String): String {
        return when (amount.length <= 6) {
            true -> "$amount $ccy"
            else -> "$amount\n$ccy"
        }
    }

    /**
     * Same rule as setAmountCcyNewLine, but one character wider: up to 7 characters stay on one
     * line.
     */
    fun setAmountCcyNewLineAccounting(amount: String, ccy: String): String {
        return when (amount.length <= 7) {
            true -> "$amount $ccy"
            else -> "$amount\n$ccy"
        }
    }

    /**
     * Only credits get an explicit "+". A debit string is returned as is, so any minus sign must
     * already be part of amount.
     */
    fun setAmountWithSign(isCredit: Boolean, amount: String): String {
        return if (isCredit) {
            "+$amount"
        } else {
            amount
        }
    }

    /**
     * Scans the session's account list for an entry whose ibanAcNo matches account.iban, ignoring
     * case. It returns true as soon as a matching entry has a null ibRoleId. A match with a role
     * does not stop the scan, and no match at all gives false.
     */
    fun isIbRoleIdNull(account: BalCustAcc): Boolean {
        val accountList = ConfigBeans.getInstance().sessionManager.currentCust.account
        for (item in accountList) {
            if (item.ibRoleId == null && item.ibanAcNo.equals(account.iban, true))
                return true
        }

        return false
    }

    /**
     * The text is always set to status, and only the dot colour depends on statusCode. SP, ST, WP
     * and SF give yellow. SG and UP give green, SV gives blue, and CL and UE give red. EP, DL, TM
     * and any unknown code give grey. The code is compared with the enum constant names, so it
     * must match them exactly, including case.
     */
    fun setUpStatus(status: String, statusCode: String, textView: TextView, imageView: ImageView, context: Context) {
        if (statusCode == StatusEnums.SP.name || statusCode == StatusEnums.ST.name) {
            imageView.setImageDrawable(context.resources.getDrawable(R.drawable.yellow_doc_dot, null))
            textView.text = status/*actual text in document*/
        } else
            if (statusCode == StatusEnums.SG.name) {
                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.green_doc_dot, null))
                textView.text = status/*actual text in document*/
            } else
                if (statusCode == StatusEnums.SV.name) {
                    imageView.setImageDrawable(context.resources.getDrawable(R.drawable.blue_doc_dot, null))
                    textView.text = status/*actual text in document*/
                } else
                    if (statusCode == StatusEnums.CL.name) {
                        imageView.setImageDrawable(context.resources.getDrawable(R.drawable.red_text_dot, null))
                        textView.text = status/*actual text in document*/
                    } else
                        if (statusCode == StatusEnums.UE.name) {
                            imageView.setImageDrawable(context.resources.getDrawable(R.drawable.red_text_dot, null))
                            textView.text = status/*actual text in document*/
                        } else
                            if (statusCode == StatusEnums.UP.name) {
                                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.green_doc_dot, null))
                                textView.text = status/*actual text in document*/
                            } else
                                if (statusCode == StatusEnums.EP.name) {
                                    imageView.setImageDrawable(context.resources.getDrawable(R.drawable.grey_doc_dot, null))
                                    textView.text = status/*actual text in document*/
                                } else
                                    if (statusCode == StatusEnums.WP.name) {
                                        imageView.setImageDrawable(context.resources.getDrawable(R.drawable.yellow_doc_dot, null))
                                        textView.text = status/*actual text in document*/
                                    } else
                                        if (statusCode == StatusEnums.SF.name) {
                                            imageView.setImageDrawable(context.resources.getDrawable(R.drawable.yellow_doc_dot, null))
                                            textView.text = status/*actual text in document*/
                                        } else
                                            if (statusCode == StatusEnums.DL.name) {
                                                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.grey_doc_dot, null))
                                                textView.text = status/*actual text in document*/
                                            } else
                                                if (statusCode == StatusEnums.TM.name) {
                                                    imageView.setImageDrawable(context.resources.getDrawable(R.drawable.grey_doc_dot, null))
                                                    textView.text = status/*actual text in document*/
                                                } else {
                                                    imageView.setImageDrawable(context.resources.getDrawable(R.drawable.grey_doc_dot, null))
                                                    textView.text = status/*actual text in document*/
                                                }
    }

    /**
     * The yellow group (SP, ST, WP, SF) gets a yellow border plus a fixed 43dp square, elevation 3
     * and zero padding. CL and UE change only the background and keep the existing size. For any
     * other code nothing is touched, so a reused view keeps whatever background and size it had
     * before.
     */
    fun setUpStatusDateCircle(statusCode: String, linearLayout: LinearLayout, context: Context) {
        if (statusCode == StatusEnums.SP.name || statusCode == StatusEnums.ST.name || statusCode == StatusEnums.WP.name || statusCode == StatusEnums.SF.name) {
            linearLayout.background = context.resources.getDrawable(R.drawable.yellow_circle_border, null)
            // Replaces the view's layout params entirely with a new LinearLayout.LayoutParams,
            // dropping any margins or weights it had.
            linearLayout.layoutParams = LinearLayout.LayoutParams(
                    FibUtilities.dpToPixels(43, context),
                    FibUtilities.dpToPixels(43, context))
            linearLayout.translationZ = 3.0f
            linearLayout.setPadding(0, 0, 0, 0)
        } else if (statusCode == StatusEnums.CL.name || statusCode == StatusEnums.UE.name) {
            linearLayout.background = context.resources.getDrawable(R.drawable.red_circle_border, null)
        }
    }

    /*Utility method for account image based on account category*/
    fun setupAccountTypeData(accIBAN: String, accCategory: String, accClass: String): Int {
        // The default-IBAN check comes before the category checks, so a default TD or CC account
        // still gets the primary icon.
        return if (accIBAN == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
            R.drawable.ic_primary_account_icon_with_background
        } else {
            if (accCategory == "TD") {
                R.drawable.ic_deposit_account_icon_blue_border_background
            } else if (accCategory == "CA" && accClass == "IGOLD") {
                R.drawable.ic_gold_account_type_icon_with_border
            } else if (accCategory == "CC") {
                R.drawable.ic_credit_card_account_blue_border_background
            } else {
                R.drawable.ic_current_account_icon_blue_border_background
            }
        }
    }

    /*Utility method for setup button payment UI*/

    data class ButtonPaymentUI(val buttonBackground: Int?, val buttonArrow: Int?, val buttonTextColor: Int?, val mClickAction: Boolean, val buttonVerticalViewBackground: Int?)

    /**
     * Decision order: an empty payments menu gives disabled. A menu without "ACTION_PMT_NEW" gives
     * disabled. CA with IGOLD gives disabled. CA or TD is disabled when isRuleIdNull is true and
     * enabled otherwise. CC is disabled, and any other category is enabled. Example: a TD account
     * with ACTION_PMT_NEW present and isRuleIdNull false gets the blue, clickable variant. Every
     * disabled result is built from the same values, with mClickAction false.
     */
    fun setUpAccountPaymentButton(accCategory: String, accClass: String, isRuleIdNull: Boolean): ButtonPaymentUI {

        var actionListArrayString = ArrayList<String>()
        var accountListArray = ConfigBeans.getInstance().sessionManager.currentCust.menu.paymentsMenuElementList
        /**
         * The !! throws if the payments menu list is null, and this happens before the empty-size
         * check below.
         */
        accountListArray!!.forEach { account ->
            actionListArrayString.add(account.stringId)
        }

        if (ConfigBeans.getInstance().sessionManager.currentCust.menu.paymentsMenuElementList.size == 0) {

            return ButtonPaymentUI(
                    R.drawable.disable_button_background,
                    R.drawable.ic_arrow_right_grey,
                    R.color.light_gray,
                    false,
                    R.drawable.ic_new_payment_account_screen_disabled)
        }

        /**
         * Requires an exact stringId match.
         */
        if (actionListArrayString.contains("ACTION_PMT_NEW")) {
            if (accCategory == "CA" && accClass == "IGOLD") {

                return ButtonPaymentUI(
                        R.drawable.disable_button_background,
                        R.drawable.ic_arrow_right_grey,
                        R.color.light_gray,
                        false,
                        R.drawable.ic_new_payment_account_screen_disabled)

            } else {
                when (accCategory) {
                    "CA" ->
                        if (isRuleIdNull) {
                            return ButtonPaymentUI(
                                    R.drawable.disable_button_background,
                                    R.drawable.ic_arrow_right_grey,
                                    R.color.light_gray,
                                    false,
                                    R.drawable.ic_new_payment_account_screen_disabled)
                        } else {
                            return ButtonPaymentUI(
                                    R.drawable.blue_button_background,
                                    R.drawable.ic_arrow_right,
                                    R.color.white,
                                    true,
                                    R.drawable.ic_new_payment_account_screen)

                        }
                    "TD" ->
                        if (isRuleIdNull) {
                            return ButtonPaymentUI(
                                    R.drawable.disable_button_background,
                                    R.drawable.ic_arrow_right_grey,
                                    R.color.light_gray,
                                    false,
                                    R.drawable.ic_new_payment_account_screen_disabled)
                        } else {
                            return ButtonPaymentUI(
                                    R.drawable.blue_button_background,
                                    R.drawable.ic_arrow_right,
                                    R.color.white,
                                    true,
                                    R.drawable.ic_new_payment_account_screen)
                        }
                    "CC" -> return ButtonPaymentUI(
                            R.drawable.disable_button_background,
                            R.drawable.ic_arrow_right_grey,
                            R.color.light_gray,
                            false,
                            R.drawable.ic_new_payment_account_screen_disabled)
                    else ->
                        return ButtonPaymentUI(
                                R.drawable.blue_button_background,
                                R.drawable.ic_arrow_right,
                                R.color.white,
                                true,
                                R.drawable.ic_new_payment_account_screen)
                }
            }
        } else {
            return ButtonPaymentUI(
                    R.drawable.disable_button_background,
                    R.drawable.ic_arrow_right_grey,
                    R.color.light_gray,
                    false,
                    R.drawable.ic_new_payment_account_screen_disabled)
        }
    }

    /*Utility method for hiding/ unhiding balance*/
    fun
            /**
             * When the balance is hidden, the amount is never formatted: the result is "***", or
             * "*** " followed by the currency. When it is visible and isCurrencyInNewLine is true,
             * only the formatted amount is returned and the caller places the currency. Otherwise
             * the amount_ccy string receives the formatted amount and the currency.
             */
            hideShowBalance(context: Context, amount: Double, currency: String, isCurrencyInNewLine: Boolean): String {
        if (ConfigBeans.getInstance().sessionManager.currentCust.isBalanceHidden) {
            return if (isCurrencyInNewLine) {
                "***"
            } else {
                "*** $currency"
            }
        } else {
            return if (isCurrencyInNewLine) {
                FibUtilities.ndGetAccountingFormat(amount)
            } else {
                context.getString(R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(amount), currency)
            }
        }
    }

    fun isStatus(status: String): Boolean {
        // True only for the exact string "0".
        return status.equals("0")
    }

    /**
     * A credit gets the income label, and anything else gets the debit label.
     */
    fun setUpAccountTransferType(isCredit: Boolean, resources: Resources): String {
        return if (isCredit)
            resources.getString(R.string.tv_lbl_income)
        else
            resources.getString(R.string.trn_debit_list)
    }

    /**
     * The cast makes this throw ClassCastException unless context is an Activity. A finishing
     * activity gets no dialog at all. copyText is the message shown, while stringToCopy is what
     * reaches the clipboard, and the two may differ.
     */
    fun copyPopup(context: Context, copyText: String, stringToCopy: String) {
        val dialog = Dialog(context, R.style.full_screen_dialog)
        val params: WindowManager.LayoutParams?
        if (!(context as Activity).isFinishing) {
            dialog.setContentView(R.layout.copy_iban_popup)

            params = dialog.window!!.attributes
        } else {
            return
        }
        // Anchors the wrap-content popup to the bottom of the screen. The transparent window
        // background below lets the layout's own shape show.
        params!!.gravity = Gravity.BOTTOM
        dialog.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)


        val text = dialog.findViewById(R.id.tvCopyText) as TextView
        text.text = copyText

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        // The clipboard write and the dismissal run together on the main thread 400 ms after show,
        // so the popup stays visible for that time before the copy takes effect.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "Text Copied" is the clip's label, not its content.
            val clip = ClipData.newPlainText("Text Copied", stringToCopy)
            clipboard.setPrimaryClip(clip)
            dialog.dismiss()
        }, 400)
    }

    fun getIsAccountTabSelected(): Boolean {
        return Account.isAccountSelected
    }

    fun setIsAccountTabSelected(isAccount: Boolean) {
        Account.isAccountSelected = isAccount
    }

    fun getIsAccountChange(): Boolean {
        return Account.isAccountChange
    }

    fun setIsAccountChange(isCurrentAccount: Boolean) {
        Account.isAccountChange = isCurrentAccount
    }

    /**
     * Maps null or empty to "" and returns any other value unchanged, so callers always get a
     * non-null string.
     */
    fun checkIsAcDescUserNullOrEmpty(acDescUser: String?): String {
        if (acDescUser == null || acDescUser.length == 0) {
            return ""
        }
        return acDescUser
    }

    /**
     * When USER_PROFILE_SCREEN is empty, resourceBaseName is used directly, and the !! throws if
     * it is null. Otherwise the language toggles: "bg" becomes "en", and anything else, null
     * included, becomes "bg". Example: ("bg", "x") gives "en", while ("en", "") gives "en".
     */
    fun changeContext(resourceBaseName: String?, USER_PROFILE_SCREEN: String) {
        val language: String
        if (USER_PROFILE_SCREEN == "") {
            language = resourceBaseName!!
        } else if (resourceBaseName == "bg") {
            language = "en"
        } else {
            language = "bg"
        }
        // On Android N and later the setLocale-based path is used, and older versions set the
        // configuration's locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(language)
        } else {
            updateResourcesLegacy(language)
        }
    }

    /**
     * Changes the JVM default Locale and the application context's resources in place. The context
     * returned by createConfigurationContext is not kept, so the visible effect comes from
     * updateConfiguration on the application resources.
     */
    private fun updateResources(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration: Configuration = FibApplication.getAppContext().getResources().getConfiguration()
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        FibApplication.getAppContext().createConfigurationContext(configuration)
        FibApplication.getAppContext().getResources().updateConfiguration(configuration, FibApplication.getAppContext().getResources().getDisplayMetrics())
    }

    /*
    * Set layout direction of the context */
    private fun updateResourcesLegacy(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources: Resources = FibApplication.getAppContext().getResources()
        val configuration: Configuration = resources.getConfiguration()
        configuration.locale = locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale)
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
    }

    /**
     * Returns false for a CA account with class IGOLD, for a CC account, for an IBAN containing
     * "INTERNAL", or when isViaLinkedAcc rejects the value. It returns true otherwise. Example: a
     * TD account with a normal IBAN and viaLinkedAcc "Y" gives false.
     */
    fun canSetPrimary(accountDetails: BalCustAcc): Boolean {
        var canSet = false
        if ((accountDetails.category == "CA" && accountDetails.accountClass == "IGOLD") || accountDetails.category == "CC") {
            canSet = false
        } else if (accountDetails.iban.contains("INTERNAL") || !isViaLinkedAcc(accountDetails.viaLinkedAcc)) {
            canSet = false
        } else
            canSet = true
        return canSet
    }

    /**
     * isSelected is nullable and defaults to true. Both null and false give the unselected white
     * background.
     */
    fun setSelectedViewBackground(layout: View, isSelected: Boolean? = true) {
        if (isSelected == true) {
            layout.setBackgroundResource(R.drawable.secondary_blue_border);
        } else {
            layout.setBackgroundResource(R.drawable.edittext_white_background);
        }
    }

    /**
     * A null or unknown listType leaves the background unchanged. stringId matters only for
     * bankProductMenuList, where a null stringId gets the default product background.
     */
    fun setBackgroundServices(layout: View, listType: String? = null, stringId: String? = null) {
        when (listType) {
            "servicesMenuList" -> layout.setBackgroundResource(R.drawable.bg_selected_service_item)
            "transportMenuList" -> layout.setBackgroundResource(R.drawable.bg_selected_transport_item)
            "bankProductMenuList" -> if (stringId.equals("ACTION_PRODUCT_OVERDRAFT_EXP")) {
                layout.setBackgroundResource(R.drawable.overdraft_express_background_selected)
            } else {
                layout.setBackgroundResource(R.drawable.bg_selected_bank_product_item)
            }

        }
    }

    /**
     * Null, empty or exactly "N" give true, and every other value gives false. The check is
     * case-sensitive, so "n" gives false.
     */
    fun isViaLinkedAcc(viaLinkedAcc: String?): Boolean {
        if (viaLinkedAcc == null || viaLinkedAcc.length == 0) {
            return true;
        } else {
            if (viaLinkedAcc.equals("N")) {
                return true;
            } else
                return false;
        }
    }

    /**
     * Has the same effect as setSelectedViewBackground(layout, true).
     */
    fun handlerDelay(layout: View) {
        layout.setBackgroundResource(R.drawable.secondary_blue_border)
    }

    fun setNotificationFilterIcon(context: Context, notificationFilterTitleKey: String?): Int {

        // A null or unrecognised key gets the generic all-notifications icon.
        return when (notificationFilterTitleKey) {
            "ACC_INCOME" -> R.drawable.ic_notification_filter_acc_income
            "ACC_EXPENSE" -> R.drawable.ic_notification_filter_acc_expenses
            "PAY" -> R.drawable.ic_notification_filter_fibank_transfer
            "ACOP" -> R.drawable.ic_notification_filter_current_acc
            "UP_NEW" -> R.drawable.ic_notification_filter_utility_payment
            "AUTH_PENDING_PUSH" -> R.drawable.ic_session_time_white_border_background
            "CARD_AUTH" -> R.drawable.ic_debit_card_white_border_background
            "TAX_CHANGE" -> R.drawable.ic_notification_filter_terms_conditions
            else -> R.drawable.ic_notification_filter_all
        }
    }

    /**
     * The dates are compared as short-date strings, so the time of day is ignored. A range from
     * the start of the current week to today gives "this week", and a range from the start of the
     * month to today gives "this month". The week check runs first, so when the week and month
     * start on the same day, "this week" wins. Any other range is shown as a formatted from–to
     * pair.
     */
    fun setDefaultDate(context: Context, fromDate: Date?, toDate: Date?): String {

        return when {
            FibUtilities.dateToShortDate(fromDate) == FibUtilities.dateToShortDate(FibUtilities.beginningOfWeek(FibUtilities.getCurrCallendar().time)) && FibUtilities.dateToShortDate(toDate) == FibUtilities.dateToShortDate(FibUtilities.getCurrCallendar().time) -> context.getString(R.string.this_week)
            FibUtilities.dateToShortDate(fromDate) == FibUtilities.dateToShortDate(FibUtilities.beginningOfMonth(FibUtilities.getCurrCallendar().time)) && FibUtilities.dateToShortDate(toDate) == FibUtilities.dateToShortDate(FibUtilities.getCurrCallendar().time) -> context.getString(R.string.this_month)
            else -> context.getString(R.string.from_to_to_date_dash, FibUtilities.dateToShortDate(fromDate), FibUtilities.dateToShortDate(toDate))
        }
    }

    /**
     * Converts the display height from pixels to dp (despite the variable name) and buckets it. Up
     * to 720 gives SMALL, 721 to 900 gives NORMAL, and above 900 gives LARGE. Example: 1920 px at
     * 420 dpi gives 1920 / 2.625 ≈ 731, which is NORMAL.
     */
    fun detectScreenSize(context: Context): Enum<*> {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val yInch = convertPixelsToDp(context, displayMetrics.heightPixels)


        // The later checks overwrite earlier ones, so the last matching threshold decides the
        // result.
        var screenSize = DisplaySize.NORMAL
        if (yInch <= 720) {
            screenSize = DisplaySize.SMALL
        }
        if (yInch > 720) {
            screenSize = DisplaySize.NORMAL
        }
        if (yInch > 900) {
            screenSize = DisplaySize.LARGE
        }
        return screenSize
    }

    private fun convertPixelsToDp(context: Context, px: Int): Int {
        // Divides by densityDpi/160 in float so that ratios such as 420/160 = 2.625 are not
        // truncated to 2, then rounds to the nearest dp.
        return (px / (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).roundToInt()
    }

    /**
     * Undoes the transaction to get the balance before it. With acBal 100 and amount 30, a credit
     * gives 70 and a debit gives 130.
     */
    fun setBeforeAmount(acBal: Double, amount: Double, isCredit: Boolean): Double {
        return if (isCredit) {
            acBal - amount
        } else {
            acBal + amount
        }
    }

    fun setUpAccountTransferTypeData(isCredit: Boolean): Int {
        return if (isCredit) {
            R.drawable.ic_transfer_green_icon_border_background
        } else {
            R.drawable.ic_transfer_red_icon_border_background
        }
    }


    /**
     * Ids 0 to 8 map to budget document icons, and 0, 6 and 7 share the declaration icon. Any
     * other id returns 0, which Android treats as no resource, so callers must handle it.
     */
    fun setupABudgetTypeDocumentIcon(id: Int): Int {
        return when (id) {
            0 -> R.drawable.ic_declaration
            1 -> R.drawable.ic_assesment_notice
            2 -> R.drawable.ic_penalty_act
            3 -> R.drawable.ic_advanced_payment
            4 -> R.drawable.ic_lot_number_of_property
            5 -> R.drawable.ic_provision_for_compulsory_collection
            6 -> R.drawable.ic_declaration
            7 -> R.drawable.ic_declaration
            8 -> R.drawable.ic_other_budget
            else -> 0
        }
    }

    /**
     * Buckets returned by detectScreenSize, in ascending order of screen height.
     */
    enum class DisplaySize {
        SMALL,
        NORMAL,
        LARGE
    }
}
