/*
 * Inflates the installments authorization preview layout. Its constructor takes the installment
 * and, optionally, card data, balance info, an after-authorize flag and a message id, and keeps
 * them as properties.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.ui.FibFragment

class InstallmentsAuthorizationPreviewFragment(private val installment: CardAuthData,
private var cardData: CardData? = null,
private var info: BalCustAcc? = null,
private var isAfterAuthorize: Boolean = false,
private var msgId: String? = null
) : FibFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so the returned view is added to the container by the fragment
        // framework, not by inflate.
        return inflater.inflate(R.layout.fragment_installments_authorization_preview, container, false)
    }
}
