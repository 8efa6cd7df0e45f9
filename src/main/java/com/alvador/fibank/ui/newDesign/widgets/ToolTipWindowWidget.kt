/*
 * Shows a tooltip bubble with a title and message beside an anchor view, pointing up or down at
 * it, and closes it when tapped, on request, or four seconds after the latest show. The init block
 * builds the popup window, the binding and the handler once. Each showToolTip call refills the
 * text, measures the bubble and places it around the anchor. The popup window and the handler's
 * queued dismiss are the state that the other methods read and act on.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.alvador.fibank.R
import com.alvador.fibank.databinding.TooltipWindowBinding

/**
 * Widget to show the information for specific view(s)
 *
 * @property ctx Context
 * @constructor
 */
class ToolTipWindowWidget(ctxt: Context) {
    private var ctx: Context? = null
    private var tipWindow: PopupWindow? = null
    private var mContentView: View? = null
    private var inflater: LayoutInflater? = null
    private var contentView: View? = null
    /**
     * Inflated without a parent, so its root can become the popup's content view in showToolTip;
     * the same binding is reused for every show.
     */
    private val mBinding: TooltipWindowBinding
    private val MSG_DISMISS_TOOLTIP: Int = 100
    var handler: Handler


    /**
     * Init
     */
    init {
        this.ctx = ctxt
        tipWindow = PopupWindow(ctx)
        inflater =
            ctx!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater!!.inflate(R.layout.tooltip_window, null)
        mBinding = TooltipWindowBinding.inflate(inflater!!)
        // Tapping the tooltip's main area closes it at once; the pending timed dismiss still fires
        // later, finds the window not showing and does nothing.
        mBinding.main.setOnClickListener {
            if (tipWindow != null && tipWindow!!.isShowing) {
                tipWindow!!.dismiss()
            }
        }

        //Remove tooltip after seconds
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_DISMISS_TOOLTIP) {
                    if (tipWindow != null && tipWindow!!.isShowing) {
                        tipWindow!!.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Show tooltip window
     *
     * @param anchor
     * @param errorTitle
     * @param errorMsg
     */
    fun showToolTip(anchor: View, errorTitle: String, errorMsg: String) {
        tipWindow!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        tipWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        tipWindow!!.isOutsideTouchable = true
        tipWindow!!.isTouchable = true
        tipWindow!!.isFocusable = true
        tipWindow!!.setBackgroundDrawable(BitmapDrawable())
        tipWindow!!.contentView = mBinding.root
        mBinding.tvLblTitle.text = errorTitle
        mBinding.tvLblDiscription.text = errorMsg
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorRect = Rect(
            location[0], location[1], location[0]
                    + anchor.width, location[1] + anchor.height
        )
        // Measuring with UNSPECIFIED specs gives the bubble's natural size before layout, which
        // the horizontal centring below needs.
        mBinding.mainpopup.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val contentViewHeight: Int = mBinding.mainpopup.measuredHeight
        val contentViewWidth: Int = mBinding.mainpopup.measuredWidth
        // Centres the bubble over the anchor: for an anchor at x=100 with width 200 and a bubble
        // 300 wide, centerX is 200 and left is 50.
        val left = anchorRect.centerX() - (contentViewWidth / 2)

        // vertical center of the anchor
        val top = anchorRect.bottom - (anchorRect.height() / 2)


        val anchorLocation = IntArray(2)
        val appFrame = Rect()
        anchor.getLocationOnScreen(anchorLocation)
        anchor.getWindowVisibleDisplayFrame(appFrame)
        val context = anchor.context
        val anchorHeight = anchor.height

        val positionOnScreen = anchorLocation[0]
        val anchorCenter = positionOnScreen + anchor.width / 2
        val screenWidth = context.resources.displayMetrics.widthPixels
        val navHeight = 48
        val padding = 4
        // Half of 4 × 48 dp, in pixels: at density 2.0 this is 192, the distance from the screen
        // top below which the bubble goes under the anchor.
        val yOffset = (padding
                * navHeight
                * context.resources.displayMetrics.density) / 2
        // Anchors nearer than yOffset to the screen top get the bubble below them with the up
        // arrow: anchor top 150, frame top 50 and height 60 give y = 150 − 50 + 60 + 10 = 170.
        // Others get it yOffset above them with the down arrow: anchor top 800, frame top 50 and
        // yOffset 192 give 558.
        if (anchorLocation[1] < yOffset) {
            mBinding.tooltipNavUp.setVisibility(View.VISIBLE)
            mBinding.tooltipNavDown.setVisibility(View.INVISIBLE)
            mBinding.mainpopup.setY(
                (anchorLocation[1] - (appFrame.top) + anchorHeight + anchorRect.height() / 6).toFloat()
            )
        } else {
            mBinding.tooltipNavUp.setVisibility(View.INVISIBLE)
            mBinding.tooltipNavDown.setVisibility(View.VISIBLE)
            mBinding.mainpopup.setY((anchorLocation[1] - (appFrame.top) - yOffset).toFloat())
        }
        // Each call removes any pending dismiss before queuing a new 4-second one, so only the
        // latest show controls when this tooltip closes.
        tipWindow!!.showAtLocation(anchor, Gravity.NO_GRAVITY, left, top)

        // Remove tooltip window after 4 seconds
        handler.removeMessages(MSG_DISMISS_TOOLTIP)
        handler.sendEmptyMessageDelayed(MSG_DISMISS_TOOLTIP, 4000)
    }

    /**
     * Check if tooltip is currently showing
     * @return Boolean if it is showing on the screen
     */
    fun isTooltipShown(): Boolean {
        return tipWindow != null && tipWindow!!.isShowing
    }

    /**
     * Dismiss tooltip
     */
    fun dismissTooltip() {
        // When the tooltip is not showing this does nothing; a pending timed dismiss stays queued
        // and later finds nothing to close.
        if (tipWindow != null && tipWindow!!.isShowing) {
            tipWindow!!.dismiss()
        }
    }
}
