package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.AccountAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList
import java.util.Locale

// Debit card request step where the user chooses the account and the band colour
// (micro card) for the new card.
class ReqDebitCardStep3ChooseAccountFragment : FibFragment(), CurrencyClickInterface, PrimaryAccountSelectInterface, BandColorInterface {
    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding
    private var temp = false

    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    private var selectedExcitingAccount: String = ""


    private var accounts: MutableList<BalCustAcc> = ArrayList<BalCustAcc>()

    private var debitData = DebitCardForm()
    private var existingAccounts: BalCustAcc? = null
    private var existAcc: BalCustAcc? = null

    private var connection = "connection"
    private fun openBottomSheetPrimaryAcount() {
        val view = layoutInflater.inflate(R.layout.bottomsheet_switch_account, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)

        // The account field gets the blue border while the sheet is open.
        mBinding.etaccount.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background, null))


        // These lookups throw if bottomsheet_switch_account lacks the ids.
        val rvMyAccounts = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.rv_my_accounts1)!!
        val tvMyAccounts = dialogBottomSheetPrimary.findViewById<TextView>(R.id.tv_lbl_accounts)!!
        rvMyAccounts.visibility = View.VISIBLE
        tvMyAccounts.visibility = View.VISIBLE
        var accountsAdapter: AccountAdapter? = null
        if (connection != null) {
            // This fragment is handed over as the selection callback, which leads back to
            // selectedAccount.
            accountsAdapter = AccountAdapter(requireActivity(), accounts, this, "")
        }

        rvMyAccounts.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvMyAccounts.adapter = accountsAdapter

        val mbtnOpenNewAccount = dialogBottomSheetPrimary.findViewById<AppCompatButton>(R.id.btn_open_new_account)!!
        val mbtnSelectOtherBankAccount = dialogBottomSheetPrimary.findViewById<AppCompatButton>(R.id.btn_other_bank_account)!!

        // Hiding these buttons leaves only the customer's own accounts selectable.
        mbtnOpenNewAccount.visibility = View.GONE
        mbtnSelectOtherBankAccount.visibility = View.GONE


        dialogBottomSheetPrimary.show()
    }

    override fun selectedAccount(balCustAcc: BalCustAcc) {
        existingAccounts = balCustAcc
        existAcc = balCustAcc

        // Throws if called before openBottomSheetPrimaryAcount has assigned the dialog.
        dialogBottomSheetPrimary.dismiss()
        selectedExcitingAccount = balCustAcc.iban

        mBinding.tvAccountnameSmall.visibility = View.VISIBLE
        mBinding.tvAccount.visibility = View.GONE
        mBinding.tvSelectedAccountName.visibility = View.VISIBLE
        mBinding.tvSelectedAccountName.text = selectedExcitingAccount
        mBinding.etaccount.setSelectedItem(selectedExcitingAccount)
        // Splits on single spaces and keeps the first and last token, so "a b c" gives "A C". A
        // one-word name appears twice, and uppercasing follows the device locale.
        val name = ConfigBeans.getInstance().sessionManager.currentCust.fullName.split(" ".toRegex()).toTypedArray()
        mBinding.etNameOfCardHolder.setText(name[0].uppercase(Locale.getDefault()) + " " + name.last().uppercase(Locale.getDefault()))
        mBinding.etaccounthooldername.setSelectedItem(name[0].uppercase(Locale.getDefault()) + " " + name.last().uppercase(Locale.getDefault()))
        btnContinueEnableDisable()

        mBinding.tvAccount.setHintTextColor(resources.getColor(R.color.primary_text_color))
        mBinding.ivAccountarroe.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary_text_color), PorterDuff.Mode.SRC_IN)
        // Set once an account has been chosen.
        temp = true

    }

    override fun SelectedBandColor(keyValuePairImpl: KeyValuePairImpl) {
        // Shares the dialog field with account selection. It is lateinit, so it throws if no
        // bottom sheet was opened first.
        dialogBottomSheetPrimary.dismiss()
        mBinding.etBandColour.visibility = View.GONE
        mBinding.tvSelectedBandColor.visibility = View.VISIBLE
        mBinding.tvBandColourSmall.visibility = View.VISIBLE
        mBinding.tvSelectedBandColor.text = keyValuePairImpl.value
        mBinding.bandcolour.setSelectedItem(keyValuePairImpl.value)
        // debitCardInfo must be non-null here, or the !! throws.
        debitData.debitCardInfo!!.microCardsType = keyValuePairImpl.key
        debitData.debitCardInfo!!.selectedColor = keyValuePairImpl.value

        fillMicroCards()

    }

    private fun fillMicroCards() {
        val cardSelected = TypeDebitCardReqType()
        // Maps the chosen band key to the request type. The server card type differs from the key
        // for BLUE (DARK_BLUE), LIGHT_BLUE (WHITE_BLUE) and PURPLE (VIOLET). Ids run GREEN 0,
        // LIGHT_BLUE 1, BLUE 2, PINK 3, RED 4, PURPLE 5.
        when (debitData.debitCardInfo!!.microCardsType) {
            "GREEN" -> {
                cardSelected.cardType = "GREEN"
                cardSelected.microCard = "GREEN"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 0

                mBinding.ivBand.setImageResource(R.drawable.accessory_green)

            }

            "BLUE" -> {
                cardSelected.cardType = "DARK_BLUE"
                cardSelected.microCard = "BLUE"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 2

                mBinding.ivBand.setImageResource(R.drawable.accessory_dark_blue)

            }

            "RED" -> {

                cardSelected.cardType = "RED"
                cardSelected.microCard = "RED"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 4

                mBinding.ivBand.setImageResource(R.drawable.accessory_red)

            }
            "PINK" -> {
                cardSelected.cardType = "PINK"
                cardSelected.microCard = "PINK"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 3

                mBinding.ivBand.setImageResource(R.drawable.accessory_pink)

            }

            "LIGHT_BLUE" -> {
                cardSelected.cardType = "WHITE_BLUE"
                cardSelected.microCard = "LIGHT_BLUE"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 1
                mBinding.ivBand.setImageResource(R.drawable.accessory_white_blue)
            }
            "PURPLE" -> {
                cardSelected.cardType = "VIOLET"
                cardSelected.microCard = "PURPLE"
                cardSelected.cardDesc = "MICROCARD"
                cardSelected.microCardId = 5

                mBinding.ivBand.setImageResource(R.drawable.accessory_violet)

            }


            else -> {
                debitData.debitCardInfo?.selectedColor = getString(R.string.please_choose_microcard)
            }

        }

        // Only a missing type is back-filled from cardSelected. When a key matched, debitData's
        // microCardId is not written by this method.
        if (debitData.debitCardInfo!!.microCardsType == null) {
            debitData.debitCardInfo!!.microCardsType = cardSelected.microCard
            debitData.debitCardInfo!!.microCardId = cardSelected.microCardId
        }

    }

}
