/*
 * Card view that inflates a beneficiary layout into itself during construction and fills it
 * through setup(). The binding is created in init, so setup() and setActionToCopyIcon() act on the
 * inflated views. Each call reaches those views through the nullable binding and does nothing when
 * it is null. setup() also hides the bank name, the BIC and the copy icon according to the
 * own-account and pending-document flags.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import com.alvador.fibank.databinding.BeneficiaryLayoutBinding

class BeneficiaryWidget(
    // Accessors renamed so they don't clash with View.getContext()
    @get:JvmName("context") var context: Context,
    @get:JvmName("attrs") var attrs: AttributeSet?
) :
    CardView(context, attrs) {

    var mbinding: BeneficiaryLayoutBinding? = null

    init {
        initializeView()
    }
    private fun initializeView() {
        if (context == null) return
        val view = LayoutInflater.from(context)
        mbinding =
            BeneficiaryLayoutBinding.inflate(view, this, true)
    }

    fun setup(
        name: String,
        benbic: String,
        iban: String,
        nameOFbank: String,
        isToOwnAccount: Boolean,
        account: String,
        isPendingDoc: Boolean
    ) {
        mbinding?.name?.setText(name)
        mbinding?.iban?.setText(iban)
        mbinding?.nameofBank?.setText(nameOFbank)
        // The BIC is shown in parentheses, so ABCD becomes (ABCD).
        val bicCode = "($benbic)"
        mbinding?.biccode?.setText(bicCode)
        mbinding?.apply {
            nameofBank.visibility = if (isToOwnAccount) GONE else VISIBLE
            biccode.visibility = if (isToOwnAccount) GONE else VISIBLE
            // This works out to isToOwnAccount || isPendingDoc. For example, false and false shows
            // the icon, and either flag true hides it.
            val hideCopyIcon = isToOwnAccount && !isPendingDoc || isPendingDoc
            copyIcon.visibility = if (hideCopyIcon) GONE else VISIBLE
        }

    }

    /**
     * Each call replaces the copy icon's previous click listener.
     */
    fun setActionToCopyIcon(action: Runnable) {
        mbinding?.copyIcon?.setOnClickListener {
            action.run()
        }
    }

}
