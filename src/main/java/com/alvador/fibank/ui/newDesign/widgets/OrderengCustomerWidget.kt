/*
 * Shows the ordering customer in a card. The layout is inflated into the card while it is
 * constructed, and setup then writes the customer's name and, for payments, hides the icon.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.alvador.fibank.databinding.CustomerOrderingLayoutBinding

class OrderengCustomerWidget(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    var mbinding: CustomerOrderingLayoutBinding? = null
    private var context: Context = context
    private var attrs: AttributeSet? = attrs

    init {
        initializeView()
    }

    fun attrs(): AttributeSet? = attrs

    fun context(): Context = context

    fun setAttrs(attrs: AttributeSet?) {
        this.attrs = attrs
    }

    fun setContext(context: Context) {
        this.context = context
    }

    private fun initializeView() {

        if (context == null) return

        // Passing true adds the layout to this card, so the binding refers to views already shown
        // in the card.
        mbinding = CustomerOrderingLayoutBinding.inflate(LayoutInflater.from(context), this, true);


    }


    /**
     * A false isPayment leaves the icon's visibility unchanged. A null name sets the label's text
     * to null, which shows as empty.
     */
    fun setup(name: String?, isPayment: Boolean) {
        if (isPayment) {
            mbinding?.icon?.visibility = View.GONE
        }
        mbinding?.names?.text = name

    }

}
