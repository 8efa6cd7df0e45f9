/*
 * Shows a full-screen popup built from the tooltip layout, places it relative to an anchor view,
 * and lets callers check or close it. A single PopupWindow and binding are created with the
 * object. showToolTip reconfigures them on each call, measures the content and places it. Tapping
 * llall, isTooltipShown and dismissTooltip all act on that same window.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.alvador.fibank.databinding.TooltipKeywordBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign

class ToolTipWindow(mainActivity: MainActivityNewDesign) {

    private val ctx: Context = mainActivity
    private val tipWindow : PopupWindow = PopupWindow(ctx)

    private val inflater : LayoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val mBinding: TooltipKeywordBinding = TooltipKeywordBinding.inflate(inflater)

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_DISMISS_TOOLTIP) {
                if (tipWindow != null && tipWindow.isShowing) {
                    tipWindow.dismiss()
                }
            }
        }
    }

    fun showToolTip(anchor: View) {
        tipWindow.height = WindowManager.LayoutParams.MATCH_PARENT
        tipWindow.width = WindowManager.LayoutParams.MATCH_PARENT

        // Outside-touchable and focusable let the popup take focus and react to touches beyond its
        // content.
        tipWindow.setOutsideTouchable(true)
        tipWindow.setTouchable(true)
        tipWindow.setFocusable(true)
        tipWindow.setBackgroundDrawable(BitmapDrawable())
        tipWindow.setContentView(mBinding.root)

        mBinding.llall.setOnClickListener {
            tipWindow.dismiss()
        }

        // Screen coordinates of the anchor; showAtLocation with NO_GRAVITY treats x and y as the
        // popup's top-left corner.
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // Get rect for anchor view
        val anchorRect = Rect(
            location[0], location[1], location[0]
                    + anchor.width, location[1] + anchor.height
        )

        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, and that
        // width is used for centering.
        mBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = mBinding.root.measuredHeight
        val tipWidth = mBinding.root.measuredWidth

        // Show the tip centered on the anchor view.
        // This implementation doesn't consider screen clipping
        val x = anchorRect.centerX() - tipWidth / 2
        // x centers the content horizontally on the anchor, and y is the anchor's vertical middle.
        // For an anchor at (100, 200) that is 80×40, with content 60 wide: x = 140 − 30 = 110 and
        // y = 240 − 20 = 220.
        val y = anchorRect.bottom - anchorRect.height()/2
        tipWindow.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            x,
            y
        )
    }

    fun isTooltipShown(): Boolean {
        return tipWindow != null && tipWindow.isShowing
    }

    fun dismissTooltip() {
        if (tipWindow != null && tipWindow.isShowing) {
            tipWindow.dismiss()
        }
    }

    companion object {
        private const val MSG_DISMISS_TOOLTIP = 100
    }
}
