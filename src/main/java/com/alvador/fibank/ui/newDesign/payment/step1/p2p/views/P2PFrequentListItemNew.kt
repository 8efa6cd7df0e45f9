/*
 * Displays one frequent-recipient row that shows only the names text of a P2PContactStatus;
 * instances come from the companion factory, which inflates the item layout into a parent.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.util.inflateView

class P2PFrequentListItemNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        fun inflate(parent: ViewGroup): P2PFrequentListItemNew {
            return inflateView(R.layout.list_item_p2p_frequent_contact_new, parent) as P2PFrequentListItemNew
        }
    }

    /**
     * Only the name view is set, so callers need nothing but names; a reused row shows whatever
     * names the latest call wrote.
     */
    fun setUpContactData(contact: P2PContactStatus) {
        findViewById<TextView>(R.id.p2p_contact_name).text = contact.names
    }
}
