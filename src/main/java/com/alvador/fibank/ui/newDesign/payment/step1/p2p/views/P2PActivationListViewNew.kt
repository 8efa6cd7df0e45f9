/*
 * Wraps the P2P activation layout as a typed FrameLayout; callers get an instance only through the
 * companion factory, which inflates the layout into the given parent and casts the result.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alvador.fibank.R
import com.alvador.fibank.util.inflateView

class P2PActivationListViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The cast throws ClassCastException if the inflated layout's root is not declared as this
         * class.
         */
        fun inflate(parent: ViewGroup): P2PActivationListViewNew {
            return inflateView(R.layout.fragment_new_payment_step1_p2p_new, parent) as P2PActivationListViewNew
        }
    }

}
