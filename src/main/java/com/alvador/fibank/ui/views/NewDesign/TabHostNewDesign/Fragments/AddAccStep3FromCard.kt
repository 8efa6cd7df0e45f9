/*
 * Base for a step in which the user picks a debit card from a searchable list. Loading chains two
 * requests: the card list first, then customer balances, whose accounts are linked to active cards
 * by IBAN before the rows are built and any stored card selection is applied. Cards and rows live
 * in the fragment instance, so a restarted view is filled again without new requests.
 * getSelectedAccount maps the chosen row back to its CardData by card reference.
 */
package com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.GetCardsInfoDebit
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.RecyclerViewWithSearch
import com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithSearch.RecyclerViewWithSearchAdapterModel

abstract class AddAccStep3FromCard : FibFragment() {
    private var data: Array<CardData>? = null
    private var selectedCardRef: String? = null
    /**
     * Rows for acc_recycler; appended to in bindViewsWithData and never cleared.
     */
    val mutableList: MutableList<RecyclerViewWithSearchAdapterModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onStart() {
        super.onStart()

        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
            .setup(mutableList, getString(R.string.pmt_card_hint_text), true)


        // Reuses loaded cards. A null or empty array goes to loadData, which shows the empty state
        // for an empty array instead of fetching again.
        if (data != null && data!!.isNotEmpty()) {
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
                .setup(mutableList, getString(R.string.pmt_card_hint_text), true)
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setActionDone()
        } else {
            loadData()
        }
    }


    protected open fun loadData() {

        if (data != null) {
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
                .setActionEmpty(true)
            return
        }

        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setActionLoading()
        val listener = RequestListener(
            activity
        )
        // First of two chained requests; RequestListener issues the balances request when it
        // succeeds.
        RestManager.execute(GetCardsInfoDebit(), listener)
    }

    private fun bindViewsWithData() {
        if (data == null) {
            return
        }

        // Every card becomes a row with no filtering: description, IBAN, available balance with
        // currency, no IBAN key, and the card ref. For example, 80.00 with EUR shows 80.00 EUR.
        for (item in data!!) {
            mutableList.add(
                RecyclerViewWithSearchAdapterModel(
                item.cardDescr,
                item.ibanAcNo,
                "${item.acyAvlBalanceNew} ${item.accountCcy}",
                null,
                item.cardRef
                )
            )
        }

        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
            .setup(mutableList, getString(R.string.pmt_card_hint_text), true)
        if (mutableList.isEmpty()) {
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
                .setActionEmpty(true)
        }
    }

    /**
     * Only stored here; setSelectionByCardRef applies it once both requests have succeeded.
     */
    protected fun setSelectedCard(cardRef: String?) {
        selectedCardRef = cardRef
    }

    /**
     * Returns null when nothing is loaded, no row is selected (index -1) or no card has the
     * selected row's cardRef.
     */
    protected fun getSelectedAccount(): CardData? {
        if (data == null) {
            return null
        }
        if (requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).getSelected() == -1) {
            return null
        }
        val results = requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).getSelectedModel() as RecyclerViewWithSearchAdapterModel
        for (item in data!!) {
            if (item.cardRef == results.cardRef) {
                return item
            }
        }
        return null
    }

    private fun setSelectionByCardRef() {
        val selectedCardRef = selectedCardRef ?: return
        if (data == null) return
        // Only when cards exist; otherwise the stored ref is kept.
        if (data!!.isNotEmpty()) run {
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
                .setSelectedForCard(selectedCardRef)
        }
    }

    protected abstract fun getLayoutId(): Int

    private inner class RequestListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<CardData>>(activity, null) {
        public override fun onRequestSuccess(cardData: Array<CardData>) {
            super.onRequestSuccess(cardData)
            // Stored before the balances request, so AccRequestListener can rely on data being
            // non-null.
            data = cardData
            val listener = AccRequestListener(
                this@AddAccStep3FromCard.activity
            )
            RestManager.execute(
                CustBalRequest(
                    CustBalQueryParamsServ(
                        CustBalQueryParamsServ.StmtType.Transaction
                    )
                ), listener as com.alvador.fibank.rest.request.RequestListener<BalCustMain>?
            )
        }
    }

    private inner class AccRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain?>(activity, null) {
        public override fun onRequestSuccess(custBalQueryResult: BalCustMain?) {
            super.onRequestSuccess(custBalQueryResult, false)

            // Link each active card to the account with the same IBAN
            for (i in data!!.indices) {
                val cardData = data!![i]

                // Only cards with status A are linked. firstOrNull yields null when the result,
                // its account list or a matching IBAN is missing, so setAccInfo may receive null.
                if (cardData.cardStatus == "A") {
                    data!![i].setAccInfo(
                        custBalQueryResult?.acc?.firstOrNull {
                            it.iban == cardData.ibanAcNo
                        })
                }
            }
            // Rows are built only now, after both requests have succeeded, and the stored card
            // selection is applied after them.
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setActionDone()
            bindViewsWithData()
            setSelectionByCardRef()
        }
    }
}
