/*
 * Shared helpers for the app's screens: package checks and store redirects, dialogs shown through
 * ProgressDialogFragment, HTML text, dialer and e-mail intents, date-of-birth and age arithmetic,
 * PintFragment detection and removal, and currency flag lookup. Most are Kotlin extensions on
 * Android types, and the Utils object at the end forwards to them so callers can use a static
 * form. Only the PintFragment removal reads outside state, through the ConfigBeans session
 * manager. Every dialog overload funnels into ProgressDialogFragment.showLoadingProgress with a
 * fixed dialog type.
 */
package com.alvador.fibank.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.etoken.ui.view.otp.PintFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Date

/**
 * Probes the package with flags 0, so only whether a package info exists matters; any exception,
 * including the not-found one, yields false.
 */
fun PackageManager.isAppInstalled(packageName: String): Boolean {
    return try {
        this.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Tries the market scheme first. If no activity handles it, the https store page is opened
 * instead, and a failure of that second start is not caught here.
 */
fun Context.redirectToPlayStore(packageName: String) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (e: ActivityNotFoundException) {
        // if play market not installed, open in generic browser
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}



/**
 * attachToRoot is false, so the parent only supplies layout params and the caller must add the
 * returned view itself.
 */
fun ViewGroup.inflate(layoutRes: Int): View = LayoutInflater.from(this.context).inflate(layoutRes, this, false)

/**
 * Plain message of type UserMessage with a no-op click handler.
 */
fun FragmentManager.showUserMessage(title: String?, message: String?, cancelable: Boolean = true) =
    ProgressDialogFragment.showLoadingProgress(
        this,
        title,
        message,
        ProgressDialogFragment.ProgressDialogType.UserMessage,
        {},
        cancelable,
        true
    )

/**
 * Same UserMessage dialog, but the click handler forwards the clicked view to callback.
 */
fun FragmentManager.showUserMessage(
    title: String?,
    message: String?,
    callback: (View) -> Unit,
    cancelable: Boolean = true
) =
    ProgressDialogFragment.showLoadingProgress(
        this,
        title,
        message,
        ProgressDialogFragment.ProgressDialogType.UserMessage,
        { callback(it) },
        cancelable,
        true
    )

/**
 * CancelAccept dialog with separate accept and cancel callbacks and no custom label.
 */
fun FragmentManager.showUserMessage(title: String?, message: String?, callbackOk: (View) -> Unit, callbackCancel: (View) -> Unit) =
    ProgressDialogFragment.showLoadingProgress(
        this,
        title,
        message,
        ProgressDialogFragment.ProgressDialogType.CancelAccept,
        { callbackOk(it) },
        { callbackCancel(it) },
        null,
        false,
        true
    )

/**
 * CancelAccept dialog with a custom accept label and no cancel callback.
 */
fun FragmentManager.showUserMessage(title: String?, message: String?, okButton: String, callbackOk: (View) -> Unit) =
    ProgressDialogFragment.showLoadingProgress(
        this,
        title,
        message,
        ProgressDialogFragment.ProgressDialogType.CancelAccept,
        { callbackOk(it) },
        null,
        okButton,
        false,
        true
    )

/**
 * CancelCustomButtons dialog with two labelled buttons, each with its own callback, plus a cancel
 * callback.
 */
fun FragmentManager.showUserMessage(
    title: String?,
    message: String?,
    firstButton: String?,
    secondButton: String,
    callbackOk: (View) -> Unit,
    additionalCallBack: (View) -> Unit,
    callbackCancel: (View) -> Unit
) = ProgressDialogFragment.showLoadingProgress(
    this,
    title,
    message,
    ProgressDialogFragment.ProgressDialogType.CancelCustomButtons,
    { callbackOk(it) },
    firstButton,
    { additionalCallBack(it) },
    secondButton,
    { callbackCancel(it) },
    false
)

/**
 * Passes callbackCancel in the slot that the seven-argument overload uses for additionalCallBack,
 * and passes null where that overload passes secondButton.
 */
fun FragmentManager.showUserMessage(
    title: String?,
    message: String?,
    firstButton: String?,
    callbackOk: (View) -> Unit,
    callbackCancel: (View) -> Unit
) = ProgressDialogFragment.showLoadingProgress(
    this,
    title,
    message,
    ProgressDialogFragment.ProgressDialogType.CancelCustomButtons,
    { callbackOk(it) },
    firstButton,
    { callbackCancel(it) },
    null,
    false
)

fun FragmentManager.dismissLoading() = ProgressDialogFragment.dismissLoadingProgress(this)

/**
 * From Android N on, the two-argument fromHtml with legacy mode is used; older versions fall back
 * to the one-argument form.
 */
fun TextView.showHtml(source: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        text = Html.fromHtml(source)
    }
}

/**
 * Turns decimal commas into points, for example "1,5" becomes "1.5"; every comma is replaced, not
 * just the first.
 */
fun String.replaceCommas(): String = this.replace(",", ".")

/**
 * The runtime class's simple name, so subclasses get their own tag.
 */
fun Fragment.tag() = this.javaClass.simpleName

fun Activity.tag() = this.javaClass.simpleName

/**
 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is involved;
 * failures are printed and otherwise ignored.
 */
fun Fragment.call(phone: String) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", phone, null)
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * ACTION_SENDTO with a mailto URI limits the chooser to apps that handle e-mail addresses.
 */
fun Fragment.email(email: String) {
    try {
        val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        startActivity(mailIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Reads the first six characters as two-digit year, month and day. A null egn returns the current
 * time. A string shorter than six characters or with non-digits throws. Example: "034512" gives
 * month 45, which is above 40, so it becomes month 5 in 2003, parsed as "2003-5-12".
 */
@Suppress("SpellCheckingInspection")
fun getDateOfBirthFromEgn(egn: String?): Date {
    var date = Date()
    val year = egn?.substring(0, 2)?.toInt()
    var month = egn?.substring(2, 4)?.toInt()
    val day = egn?.substring(4, 6)?.toInt()
    if (month != null && year != null && day != null) {
        var yearFull = 0
        // a month above 40 marks a birth year from 2000 on
        if (month > 40) {
            month -= 40
            yearFull = year + 2000
        } else {
            yearFull = year + 1900
        }
        val dateString = "$yearFull-$month-$day"
        // SimpleDateFormat is lenient by default, so single-digit months and days parse, and
        // out-of-range values roll over rather than fail. The default time zone applies.
        date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
    }
    return date
}

/**
 * Period.between counts whole years, so the result only goes up on or after the birthday in the
 * current year.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun getAge(year: Int, month: Int, dayOfMonth: Int): Int {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        TODO("VERSION.SDK_INT < O")
    }
    val birthDateLocal = LocalDate.of(year, month, dayOfMonth)
    return Period.between(birthDateLocal, LocalDate.now()).years
}

/**
 * Returns only the days part of the period, not the total day count: a period of 1 year, 2 months
 * and 5 days gives 5.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun getDays(year: Int, month: Int, dayOfMonth: Int): Int {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        TODO("VERSION.SDK_INT < O")
    }
    val date = LocalDate.of(year, month, dayOfMonth)
    return Period.between(date, LocalDate.now()).days
}

/**
 * Scans the fragments currently held by the support manager for any PintFragment. If one is found,
 * the action bar is shown first for users not on the new design, and then the top back-stack entry
 * is popped, which happens asynchronously.
 */
fun removePintFragmentIfNecessary(activity: FragmentActivity): Boolean {
    var isPintFragmentPresent = false
    for (fragmentItem in activity.supportFragmentManager.fragments.indices) {
        if (activity.supportFragmentManager.fragments[fragmentItem] is PintFragment) {
            isPintFragmentPresent = true
        }
    }

    if (isPintFragmentPresent) {
        if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
            activity.actionBar!!.show()
        }
        activity.supportFragmentManager.popBackStack()
    }

    return isPintFragmentPresent
}

/**
 * Same scan as above without changing anything. It checks the attached fragments list, not the
 * back-stack entries.
 */
fun isPintFragmentInBackstack(activity: FragmentActivity): Boolean {
    var isPintFragmentPresent = false
    for (fragmentItem in activity.supportFragmentManager.fragments.indices) {
        if (activity.supportFragmentManager.fragments[fragmentItem] is PintFragment) {
            isPintFragmentPresent = true
        }
    }
    return isPintFragmentPresent
}

/**
 * Compares against localized string resources in the when's order, and the first match wins. Any
 * unmatched currency falls back to bg_flag, the same icon as BGN.
 */
@DrawableRes
fun getCurrencyIcon(context: Context, currency: String): Int {
    var flag = R.drawable.bg_flag
    when {
        currency == context.getString(R.string.currency_bgn) -> flag = R.drawable.bg_flag
        currency == context.getString(R.string.currency_usd) -> flag = R.drawable.usa_flag
        currency == context.getString(R.string.currency_eur) -> flag = R.drawable.eur_flag
        currency == context.getString(R.string.currency_AUD) -> flag = R.drawable.australia_flag
        currency == context.getString(R.string.currency_CAD) -> flag = R.drawable.canada_flag
        currency == context.getString(R.string.currency_XAF) -> flag = R.drawable.chad_flag
        currency == context.getString(R.string.currency_CNY) -> flag = R.drawable.china_flag
        currency == context.getString(R.string.currency_JPY) -> flag = R.drawable.japan_flag
        currency == context.getString(R.string.currency_DK) -> flag = R.drawable.dk_flag
        currency == context.getString(R.string.currency_NOK) -> flag = R.drawable.norway_flag
        currency == context.getString(R.string.curreency_RUB) -> flag = R.drawable.russia_flag
        currency == context.getString(R.string.currency_SEK) -> flag = R.drawable.sweden_flag
        currency == context.getString(R.string.currency_CHF) -> flag = R.drawable.switzerland_flag
        currency == context.getString(R.string.currency_GBP) -> flag = R.drawable.uk_flag
        currency == context.getString(R.string.currency_RON) -> flag = R.drawable.ron_flag
    }
    return flag
}

/**
 * The form the screens call, Utils.name(receiver, ...): each member passes on to the function above.
 * The user messages take a nullable fragment manager and show nothing without one.
 */
object Utils {
    @JvmStatic fun isAppInstalled(packageManager: PackageManager, packageName: String) = packageManager.isAppInstalled(packageName)
    @JvmStatic fun redirectToPlayStore(context: Context?, packageName: String) { context?.redirectToPlayStore(packageName) }
    @JvmStatic fun inflate(parent: ViewGroup, layoutRes: Int) = parent.inflate(layoutRes)
    @JvmStatic fun showHtml(textView: TextView, source: String) = textView.showHtml(source)
    @JvmStatic fun replaceCommas(value: String) = value.replaceCommas()
    @JvmStatic fun tag(fragment: Fragment) = fragment.tag()
    @JvmStatic fun call(fragment: Fragment, phone: String) = fragment.call(phone)
    @JvmStatic fun email(fragment: Fragment, email: String) = fragment.email(email)
    @JvmStatic fun getDateOfBirthFromEgn(egn: String?) = com.alvador.fibank.util.getDateOfBirthFromEgn(egn)
    @JvmStatic fun removePintFragmentIfNecessary(activity: FragmentActivity) = com.alvador.fibank.util.removePintFragmentIfNecessary(activity)
    @JvmStatic fun isPintFragmentInBackstack(activity: FragmentActivity) = com.alvador.fibank.util.isPintFragmentInBackstack(activity)
    @JvmStatic fun getCurrencyIcon(context: Context, currency: String) = com.alvador.fibank.util.getCurrencyIcon(context, currency)

    /**
     * Title defaults to null. When fragmentManager is null, nothing is shown and no error is
     * raised.
     */
    fun showUserMessage(fragmentManager: FragmentManager?, title: String? = null, message: String?, cancelable: Boolean = true) {
        fragmentManager?.showUserMessage(title, message, cancelable)
    }

    /**
     * Forwards to the single-callback UserMessage overload.
     */
    fun showUserMessage(fragmentManager: FragmentManager?, title: String?, message: String?, positiveAction: (View) -> Unit, cancelable: Boolean = true) {
        fragmentManager?.showUserMessage(title, message, positiveAction, cancelable)
    }

    /**
     * Forwards to the CancelAccept overload, with neutralAction as the cancel callback.
     */
    fun showUserMessage(fragmentManager: FragmentManager?, title: String?, message: String?, positiveAction: (View) -> Unit, neutralAction: (View) -> Unit) {
        fragmentManager?.showUserMessage(title, message, positiveAction, neutralAction)
    }

    /**
     * Forwards to the CancelCustomButtons overload with both button labels.
     */
    fun showUserMessage(
        fragmentManager: FragmentManager?, title: String?, message: String?, firstButton: String?, secondButton: String,
        positiveAction: (View) -> Unit, additionalAction: (View) -> Unit, neutralAction: (View) -> Unit
    ) {
        fragmentManager?.showUserMessage(title, message, firstButton, secondButton, positiveAction, additionalAction, neutralAction)
    }
}
