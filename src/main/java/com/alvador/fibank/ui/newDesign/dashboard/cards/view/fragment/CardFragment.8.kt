package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.rest.request.ebank.SaveVirtualCardSettings
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardAliasNameAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.dialogs.RenameDialog
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class CardFragment : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener,
    RequestNewCardInterface, VirtualCardBottomSheetInterface {
    private lateinit var mBinding: DebitCardFragmentBinding
    private var cardPosition = 0
    private var cardData: CardData? = null
    private var currentCardSettingsData: CardSettingsData? = null
    private var listData: Array<CardData>? = null
    private var cardSettingsResponse: Array<CardSettingsData>? = null
    private lateinit var bottomSheetAlias: View
    private var keyValuePairImpl: MutableList<KeyValuePairImpl>? = null
    private lateinit var dialog: BottomSheetDialog
    private var currentCardPseudonym = ""
    private lateinit var cardTypePreview: String
    private lateinit var etAliasTypePseudonymValue: String
    private var aliasTypeString: String? = null
    private lateinit var rvAliasType: RecyclerView
    private fun fetchCards() {
        val request = RequestCardsListener(
            requireActivity()
        )
        // The progress dialog is shown before the request is sent.
        request.showProgressDialog()
        RestManager.execute(CardInfoForCustRequest(), request)
    }

    private fun getAccountRelatedToCard() {
        val listener = RequestListenerCardAcc(activity)
        RestManager.execute(
            CustBalRequest(CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)),
            listener
        )
    }

    private inner class RequestListenerCardAcc(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            dismissLoader()
            // With no card at the current position, the lookup uses an empty IBAN. Repayment runs
            // only when an account is found.
            accountRelatedToCard = result!!.getAccByIban(
                listData?.get(getCardPosition())?.getIbanAcNo() ?: ""
            )

            if (accountRelatedToCard != null){
                payOffRepayment()
            }
        }
    }

    private fun getCurrentOfficeData() {
        mBinding.cardViewCardRedirection.visibility = View.GONE
        mBinding.cardViewCreditCardRedirection.visibility = View.GONE
        // Both redirection cards stay hidden unless the card is not instant and its redirect flag
        // is "Y". Only then is office data requested.
        if (!cardData!!.isInstant) if (cardData!!.getShowCardRedirect() == "Y") {
            val requestListenerGetCurrentOfficeData = GetCurrentOfficeDataListener(requireActivity())
            RestManager.execute(
                GetCurrOffData(cardData!!.getCardRef()), requestListenerGetCurrentOfficeData
            )
        }
    }

    private fun getSelectedCardTypePreview(position: Int) {
        for (cardSettings in cardSettingsResponse!!) {
            if (cardSettings.cardRef == listData!![position].getCardRef()) {
                currentCardSettingsData = cardSettings
                var typeOfPreview = cardSettings.typeOfPreview //IBAN_CCY, IBAN_SYSTEM_NAME, IBAN_SYNONYM
                // Cards with no stored preview type fall back to IBAN_SYSTEM_NAME, and IBAN_CCY is
                // also shown as IBAN_SYSTEM_NAME. The loop does not break, so if several settings
                // share a cardRef the last one wins. If none matches, cardTypePreview and
                // currentCardSettingsData are left as they were.
                if (typeOfPreview == null) typeOfPreview = "IBAN_SYSTEM_NAME"
                cardTypePreview = typeOfPreview
                if (cardTypePreview == "IBAN_CCY") {
                    cardTypePreview = "IBAN_SYSTEM_NAME"
                }
            }
        }
    }

    private fun changeAliasNew() {
        currentCardName()
        getSelectedCardTypePreview(cardPosition)
        // The selection starts as the stored preview type. Picks in the bottom sheet change it,
        // and save() acts on it.
        aliasTypeString = cardTypePreview

        //IBAN_CCY, IBAN_SYSTEM_NAME, IBAN_SYNONYM
        RenameDialog().showAliasType(
            requireFragmentManager(),
            keyValuePairImpl!!,
            cardTypePreview,
            currentCardSettingsData!!.cardDescr,
            { RenameDialog().dismissRenameDialog(requireFragmentManager()) },
            {
                RenameDialog().dismissRenameDialog(requireFragmentManager())
                // On the IBAN_SYNONYM path, save() reads etAliasTypePseudonymValue, so a value
                // must have reached this observer before save() runs.
                if (aliasTypeString == "IBAN_SYNONYM") {
                    getCommonViewModel().mRenameAccountAcDescUserValue
                        .observe(requireActivity()) { value: String ->
                            etAliasTypePseudonymValue = value
                        }
                }
                save()
            },
            {
                val view =
                    layoutInflater.inflate(R.layout.bottomsheet_rename_account, null)
                bottomSheetAlias = view
                setUpAliasAdapter()
                dialog = BottomSheetDialog(
                    requireActivity(),
                    R.style.Bottomsheet
                )
                dialog.setContentView(bottomSheetAlias)
                dialog.show()
                // The bottom sheet is shown first, and the rename dialog is closed 100 ms later.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    {
                        RenameDialog().dismissRenameDialog(
                            requireFragmentManager()
                        )
                    },
                    100
                )
            }, true
        )
    }

    private fun setUpAliasAdapter() {
        val adapter = CardAliasNameAdapter(
            requireActivity(),
            keyValuePairImpl!!, aliasTypeString
        )
        rvAliasType = bottomSheetAlias.findViewById(R.id.rv_alias_type)
        rvAliasType.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvAliasType.adapter = adapter
        adapter.setOnItemClickListener(object: CardAliasNameAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                aliasTypeString = keyValuePairImpl!![position].key
                adapter.selectedType(aliasTypeString)
                val handler = Handler(Looper.getMainLooper())
                // The adapter marks the new selection right away. The sheet is dismissed and the
                // pop-up opened 400 ms later.
                handler.postDelayed(
                    {
                        dialog.dismiss()
                        //IBAN_CCY, IBAN_SYSTEM_NAME, IBAN_SYNONYM
                        RenameDialog().showAliasPopUpAfterChangingVisualizationType(
                            requireFragmentManager(),
                            true,
                            aliasTypeString!!,
                            keyValuePairImpl!!,
                            cardTypePreview,
                            currentCardSettingsData!!.cardDescr,
                            { RenameDialog().dismissRenameDialog(requireFragmentManager()) },
                            {
                                RenameDialog().dismissRenameDialog(requireFragmentManager())
                                if (aliasTypeString == "IBAN_SYNONYM") {
                                    getCommonViewModel().mRenameAccountAcDescUserValue
                                        .observe(requireActivity()) { value: String ->
                                            etAliasTypePseudonymValue = value
                                        }
                                }
                                save()
                            },
                            {
                                // The same sheet is reopened and the adapter rebuilt, so the list
                                // starts from the current aliasTypeString.
                                dialog.show()
                                setUpAliasAdapter()
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed(
                                    {
                                        RenameDialog().dismissRenameDialog(
                                            requireFragmentManager()
                                        )
                                    },
                                    100
                                )
                            }, true)
                    },
                    400
                )
            }

        })

    }

    private fun currentCardName() {
        try {
            val refCard = cardData!!.cardRef
            for (dataIdentifyCards in cardSettingsResponse!!) {
                if (refCard.equals (dataIdentifyCards.cardRef)) {
                    // A null description is replaced with "" in the shared settings entry, so the
                    // later non-null check in save() passes for this card. In that case
                    // currentCardPseudonym keeps its previous value.
                    if (dataIdentifyCards.cardDescr == null) {
                        dataIdentifyCards.cardDescr = ""
                    } else {
                        currentCardPseudonym = dataIdentifyCards.cardDescr
                    }
                    // Only the first matching entry is used here, unlike
                    // getSelectedCardTypePreview, which keeps the last match.
                    break
                }
            }
        } catch (ex: Exception) {
            // Any exception from a null cardData or settings array is only logged, so the rename
            // flow continues with stale values.
            Log.e("DEBIT_CARD_FRAGMENT_TAG", ex.message.toString())
        }
    }

    private fun save(){
        hideSoftKeyboard()
        if(aliasTypeString == "IBAN_SYNONYM") {
            // The pseudonym is written only when a description already exists. currentCardName()
            // turns a null description into "" for the card it matches.
            if(currentCardSettingsData!!.cardDescr != null) {
                currentCardSettingsData!!.cardDescr = etAliasTypePseudonymValue
                currentCardSettingsData!!.typeOfPreview = aliasTypeString
            }
        }
        else if(aliasTypeString == "IBAN_SYSTEM_NAME") {
            currentCardSettingsData!!.typeOfPreview = aliasTypeString
        }
        val request =
            if (getActivity() != null) SaveCardSettingsListener(getActivity()!!) else null
        RestManager.execute(SaveVirtualCardSettings(currentCardSettingsData), request)
        request!!.showProgressDialog()
    }
}
