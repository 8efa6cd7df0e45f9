/*
 * Provides helpers for payment screens, bound to one MainActivityNewDesign. They show an error
 * popup for a field, check amount text against an upper limit, and resize the payment tabs'
 * ViewPager2 to fill the window below its top edge. Each method works only on the views it is
 * given or finds in the activity, and the class keeps no state of its own.
 */
package com.alvador.fibank.ui.newDesign.payment.service

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowMetrics

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alvador.fibank.R
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines

open class PaymentUtilities(val activity: MainActivityNewDesign) {

    /**
     * Defers the popup to the edit text's displayErrors, with a fixed -70f offset. isHalf is
     * passed through and defaults to false.
     */
    fun displayErrors(fragment: Fragment, editText: FloatLabelEditTextNoLines, errorMsg: String, errorTitle: String?, isHalf: Boolean = false) {
        editText.displayErrors {
            DialogWrongInfo.showWrongInfoDialog(
                fragment,
                editText,
                errorTitle,
                errorMsg,
                activity,
                -70f,
                isHalf
            )
        }
    }

    /**
     * Whitespace such as digit grouping ("1 000") is removed before parsing. Empty text returns
     * false, and so does non-numeric text such as a lone ".". The limit
     * 9.999999999999E10 is 99,999,999,999.99.
     */
    fun isAmountMaxValueRight(amountET: FloatLabelEditTextNoLines): Boolean =
        !amountET.text.isNullOrEmpty() && (amountET.text.toString().replace("\\s+".toRegex(), "").toFloatOrNull() ?: 0f) > 9.999999999999E10

    /**
     * Sets the pager's height to the window height left below its top edge. For example, a
     * 2400-pixel window with the pager at y 600 gives 1800. When the top is above y 200, the pager
     * gets half the window instead (1200).
     */
    fun sizeFragmentInTab() {
        val viewPager = activity?.findViewById<ViewPager2>(R.id.viewPager)
        val location = IntArray(2)
        // The payment tabs' pager (NewPaymentStep1TabFragment's viewPager) must be on screen.
        viewPager!!.getLocationOnScreen(location)
        val viewPagerY = location[1]
        var metrics: DisplayMetrics = DisplayMetrics()

        // API 30 and later read the size from the current window bounds. Older versions fill the
        // metrics from the default display. If no window metrics come back, heightPixels stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics? = activity?.windowManager?.currentWindowMetrics
            if (windowMetrics != null) {
                val bounds = windowMetrics.bounds
                if (bounds != null) {
                    metrics.widthPixels = bounds.width()
                    metrics.heightPixels = bounds.height()
                }
            }
        } else {
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        }
        val outHeight = if (viewPagerY < 200) {
            metrics.heightPixels / 2
        } else {
            metrics.heightPixels - viewPagerY
        }
        // Only the height is changed. The params are assigned back so the view is laid out again
        // at the new size.
        val params = viewPager.layoutParams
        params.height = outHeight
        viewPager.layoutParams = params
    }
}
