package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Screen that collects a currency, a holder name and an account keyword for the card form, and
 * writes the chosen currency into debitData.account.
 */
class ReqDebitCardStep3ChooseAccountFragment : FibFragment(), CurrencyClickInterface, PrimaryAccountSelectInterface,
    BandColorInterface {
    private var selectedCurrency = ""
    private var selectedExcitingAccount = ""
    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding
    private var selectedAccountKeyword = ""
    private var newSelectedCurrency: KeyValuePairImpl? = null
    private var adapter: CurrencyListAdapter? = null
    private var debitData = DebitCardForm()
    private lateinit var newAcc: BalCustAcc
    private lateinit var pickListCcyIOArray: List<KeyValuePairImpl>
    private lateinit var pickListCcyArray: List<KeyValuePairImpl>
    private lateinit var pickListCcyIQ: MutableList<KeyValuePairImpl>
    private lateinit var pickListCcy: List<KeyValuePairImpl>

    private fun setUpToolBar() {
        // The shared activity views are changed only when this fragment is hosted by
        // MainActivityNewDesign. Otherwise the toolbar and both click handlers are left as they
        // are.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.btmNavigationId).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.searchBarId).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.containerBar).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.dynamic_text).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.titleTv).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.titleTv).text = getString(R.string.no_banner_label_debit_card)
            requireActivity().findViewById<ImageView>(R.id.icInfo).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.icInfo).setImageResource(R.drawable.iv_cancel_x)
            requireActivity().findViewById<ImageView>(R.id.icInfo).setOnClickListener {
                // The count is read once, then one pop is queued per entry, so the whole back
                // stack is cleared.
                for (i in 0 until (activity?.supportFragmentManager?.backStackEntryCount ?: 0)) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
            }
            requireActivity().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }



    /**
     * An empty string in any tracked field means "not chosen yet" and keeps the button shown as
     * disabled.
     */
    private fun btnContinueEnableDisable() {
        if (CommonFile.getAccountNewOrExisting() == getString(R.string.new_payment_ben)) {
            if (selectedCurrency == "" || mBinding.etaccounthooldername.text.toString() == "" || selectedAccountKeyword == ""
            ) {
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
            } else {
                // Switching the mode here sends every later call through the existing-account
                // branch below, so the checks that apply change after the first time all three
                // fields are filled.
                CommonFile.setAccountNewOrExisting(getString(R.string.soft_token_radio_existing))
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        } else {
            // For KIDS and TEEN cards no existing account has to be chosen.
            // debitData.debitCardInfo and its cardName must be set, or the !! throws.
            if (debitData.debitCardInfo!!.cardName!!.contains("KIDS") || debitData.debitCardInfo!!.cardName!!.contains("TEEN")) {
                if (mBinding.etaccounthooldername.text.toString() == "" || selectedAccountKeyword == ""
                ) {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
                } else {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            } else {
                if (selectedExcitingAccount == "" || mBinding.etaccounthooldername.text.toString() == "" || selectedAccountKeyword == ""
                ) {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
                } else {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
        }
    }

    private fun fillIQCcy() {
        // Clearing first keeps repeated calls from adding BGN and EUR twice.
        pickListCcyIQ.clear()
        if (pickListCcy.isNotEmpty()) {
            for (keyValPair in pickListCcy) {
                if (keyValPair.value == "BGN" || keyValPair.value == "EUR") {
                    // only BGN and EUR are offered for IQ accounts
                    pickListCcyIQ.add(keyValPair)
                }
            }
        }
        // This assigns the same mutable list, not a copy, so a later clear of pickListCcyIQ
        // empties it too.
        pickListCcyIOArray = pickListCcyIQ
        pickListCcyArray = pickListCcy
        setupCurrencyAdapter()
    }

    private fun setupCurrencyAdapter() {
        // newAcc must be set before this runs. IQ accounts get the BGN/EUR-only list.
        if (isIQAcc(newAcc.accountClass)) {
            adapter = CurrencyListAdapter(requireContext(), pickListCcyIOArray, this, false, selectedCurrency)
        } else {
            adapter = CurrencyListAdapter(requireContext(), pickListCcyArray, this, false, selectedCurrency)
        }
        // The currency options are shown three per row.
        mBinding.rvCurrency.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvCurrency.adapter = adapter
    }

    override fun currencyClickFromAdapter(keyValuePairImpl: KeyValuePairImpl) {
        newSelectedCurrency = keyValuePairImpl
        selectedCurrency = keyValuePairImpl.value
        btnContinueEnableDisable()
        // newAcc must be initialised before the first click, or this lateinit access throws. The
        // button state above is refreshed before the account is updated.
        newAcc.ccy = newSelectedCurrency!!.value
        debitData.account = newAcc
    }

}
