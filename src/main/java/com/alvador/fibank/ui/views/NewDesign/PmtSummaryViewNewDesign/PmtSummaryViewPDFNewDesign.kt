/*
 * Shows the same payment-summary row with its PDF button made visible, and leaves all text filling
 * to the parent class.
 */
package com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.alvador.fibank.R

class PmtSummaryViewPDFNewDesign(
    private val mContext: Context?,
    attrs: AttributeSet?
) :
    PmtSummaryViewNewDesign(mContext, attrs) {
    private var mPdfImageView: ImageView? = null

    init {
        initializeView()
    }

    /**
     * Runs after the parent's init has inflated the layout. It is a separate private method, not
     * an override of the parent's.
     */
    private fun initializeView() {
        mPdfImageView = findViewById<View>(R.id.pdf_button) as ImageView
        mPdfImageView!!.visibility = View.VISIBLE
    }
}
