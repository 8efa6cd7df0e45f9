/*
 * Shows one source account in a card: the constructor's init block inflates the item layout into
 * the card, and then setup or setupPreview writes the account's name and number into it. setup
 * also writes the balance and currency, while setupPreview hides those two fields. Both compare
 * the account with the session customer's default IBAN and hide the star when they differ.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.databinding.FromAccountItemBinding

class FromAccountWidget(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    /**
     * Assigned during init and then always non-null, but every use goes through safe calls.
     */
    var mbinding: FromAccountItemBinding? = null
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

    /**
     * Only replaces the stored field; the layout was already inflated in init, so nothing is
     * re-inflated.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    private fun initializeView() {

        if (context == null) return

        // Passing true attaches the inflated layout as this card's child, so the returned binding
        // points at views already shown in the card.
        mbinding = FromAccountItemBinding.inflate(LayoutInflater.from(context), this, true);


    }


    /**
     * The amount and currency are written as given, with no formatting.
     */
    fun setup(nameOfAccount: String, account: String, amount: String, ccy: String) {
        mbinding?.tvLblMyFirstAccount?.text = nameOfAccount
        mbinding?.tvFromAccountNumber?.text = account
        mbinding?.tvBalanceAmount?.text = amount
        mbinding?.ccy?.text = ccy
        // The star is shown only for the customer's default account
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust().getDefaultAccountIban()!=account) {
            mbinding?.ivPrimaryAccountStar?.visibility = View.GONE
        }

    }

    /**
     * Suits previews with no balance: only the name and number stay visible.
     */
    fun setupPreview(nameOfAccount: String, account: String) {
        mbinding?.tvLblMyFirstAccount?.text = nameOfAccount
        mbinding?.tvFromAccountNumber?.text = account
        mbinding?.ccy?.visibility = View.GONE
        mbinding?.tvBalanceAmount?.visibility = View.GONE
        if (ConfigBeans.getInstance().getSessionManager().getCurrentCust().getDefaultAccountIban()!=account) {
            mbinding?.ivPrimaryAccountStar?.visibility = View.GONE
        }

    }
}
