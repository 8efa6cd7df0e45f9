/*
 * A FrameLayout that serves as the activation row of the P2P contacts list. Its inflate helper
 * builds it from list_item_p2p_activation and casts the result, so that layout's root element must
 * be this class.
 */
package com.alvador.fibank.ui.pmt.manual.step1.p2p.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alvador.fibank.R
import com.alvador.fibank.util.inflateView

class P2PActivationListView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        fun inflate(parent: ViewGroup): P2PActivationListView =
            inflateView(R.layout.list_item_p2p_activation, parent) as P2PActivationListView
    }
}
