/*
 * Shows an error message in a full-window popup, with a card placed above or below an anchor view
 * depending on which half of the screen the anchor is in. Callers fill the text with setUpText,
 * then call showToolTip, which lays out the card, shows the popup and puts the given field widget
 * into its error state. The popup and its bound layout are created once in init and reused on
 * every show. Tapping the llall container, calling dismissTooltip or sending the handler a
 * MSG_DISMISS_TOOLTIP message closes it.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.alvador.fibank.databinding.TooltipErrorBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.FibUtilities

class ErrorToolTipWindow(mainActivity: MainActivityNewDesign) {
    private val ctx: Context
    private val tipWindow: PopupWindow
    private val inflater: LayoutInflater
    private val mBinding: TooltipErrorBinding


    init {
        ctx = mainActivity
        tipWindow = PopupWindow(mainActivity)
        inflater =
            mainActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = TooltipErrorBinding.inflate(inflater)
    }

    /**
     * Closes the popup only for MSG_DISMISS_TOOLTIP messages, and only while it is showing; every
     * other message is ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_DISMISS_TOOLTIP && tipWindow != null && tipWindow.isShowing) {
                tipWindow.dismiss()
            }
        }
    }

    fun showToolTip(anchor: View, widget: EnterFieldWidget) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val anchorTop = location[1]
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // With a 2000 px screen and anchorTop 1200, spaceBelowAnchor is 800, which is at most
        // 1000, so the card goes 60 dp above the anchor and the up arrow is hidden.
        val spaceBelowAnchor = FibUtilities.getScreenHeightPX(ctx as Activity, ctx) - anchorTop
        if (spaceBelowAnchor <= FibUtilities.getScreenHeightPX(ctx as Activity, ctx) / 2) {
            params.topMargin = anchorTop - FibUtilities.dpToPixels(60, ctx)
            mBinding.tooltipNavUp.visibility = View.GONE
        } else {
            params.topMargin = anchorTop + FibUtilities.dpToPixels(60, ctx)
            mBinding.tooltipNavDown.visibility = View.GONE
        }
        params.rightMargin = FibUtilities.dpToPixels(40, ctx)
        params.leftMargin = FibUtilities.dpToPixels(40, ctx)
        mBinding.cardview.layoutParams = params

        // The popup fills the window, so the card's top margin places it relative to the top of
        // the window.
        tipWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        tipWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        tipWindow.setOutsideTouchable(true)
        tipWindow.setTouchable(true)
        tipWindow.setFocusable(true)
        tipWindow.setBackgroundDrawable(BitmapDrawable())
        tipWindow.setContentView(mBinding.root)

        mBinding.llall.setOnClickListener {
            tipWindow.dismiss()
        }

        val screenLocation = IntArray(2)
        anchor.getLocationOnScreen(screenLocation)
        val anchorRect = Rect(
            screenLocation[0],
            screenLocation[1],
            screenLocation[0] + anchor.width,
            screenLocation[1] + anchor.height
        )

        // Measure the content to find the tooltip width
        mBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(ctx.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(ctx.resources.displayMetrics.heightPixels, View.MeasureSpec.EXACTLY)
        )

        val tooltipHeight: Int = mBinding.root.measuredHeight
        val tooltipWidth: Int = mBinding.root.measuredWidth

        // The root is measured EXACTLY at the display width, so tooltipWidth equals that width: an
        // anchor centred at 540 on a 1080 px screen gives x = 0.
        val xOffsetCenter: Int =
            anchorRect.centerX() - tooltipWidth / 2
        // This is the anchor's vertical centre on screen: top 400 and height 100 give 500 - 50 =
        // 450.
        val yOffsetCenter = anchorRect.bottom - anchorRect.height() / 2

        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffsetCenter, yOffsetCenter)

        widget.setErrorState()
    }

    /**
     * A null or empty value hides its view, and nothing here makes it visible again on later
     * calls.
     */
    fun setUpText(title: String?, description: String?) {
        if (!description.isNullOrEmpty()) {
            mBinding.description.text = description
        } else {
            mBinding.description.setVisibility(View.GONE)
        }
        if (!title.isNullOrEmpty()) {
            mBinding.title.text = title
        } else {
            mBinding.title.setVisibility(View.GONE)
        }
    }

    /**
     * True only while the popup is on screen.
     */
    val isTooltipShown: Boolean
        get() = if (tipWindow != null && tipWindow.isShowing) true else false

    fun dismissTooltip() {
        if (tipWindow != null && tipWindow.isShowing) tipWindow.dismiss()
    }

    companion object {
        private const val MSG_DISMISS_TOOLTIP = 100
    }
}
