package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.ebank.CastBalDebitRequest
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.BandColorAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList

class ReqDebitCardStep3ChooseAccountFragment : FibFragment(), CurrencyClickInterface,
    PrimaryAccountSelectInterface, BandColorInterface {

    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding
    private var debitData: DebitCardForm = DebitCardForm()
    private var debReqInfo: DebitCardsReqInfo? = null
    private lateinit var newAcc: BalCustAcc
    private lateinit var existAcc: BalCustAcc
    private var accounts: MutableList<BalCustAcc> = ArrayList()
    private var pickListCcyIQ: MutableList<KeyValuePairImpl>? = null
    private var pickListCcy: MutableList<KeyValuePairImpl>? = null
    private var adapter: CurrencyListAdapter? = null

    private var connection: String? = "connection"
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    private var colors: Array<KeyValuePairImpl>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.etNameOfCardHolder.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    // The hint colour is changed only when the field holds text.
                    if (!mBinding.etNameOfCardHolder.text.isNullOrEmpty()) {
                        mBinding.tilCardholder?.setDefaultHintTextColor(
                            ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_enabled)
                                ),
                                intArrayOf(
                                    resources.getColor(R.color.E8E8E8, null)
                                )
                            )
                        )
                    }
                    hideSoftKeyboard()

                    // The first matching check wins: empty, then the Latin two-name rule, then
                    // more than 20 characters. null clears any earlier error.
                    mBinding.etNameOfCardHolder.error =
                        if (isFieldEmpty(mBinding.etNameOfCardHolder.text.toString())) context?.getString(
                            R.string.please_enter_name_holder_debit
                        ) else if (!ValidationUtils.isLatinCardHolderNameDeb(mBinding.etNameOfCardHolder.text.toString())) context?.getString(
                            R.string.error_use_two_names
                        ) else if (mBinding.etNameOfCardHolder.text!!.length > 20) getString(R.string.debit_card_length_error_name_on_card) else null
                }
            }

        mBinding.primaryAcount.setOnClickListener {
            openBottomSheetPrimaryAcount()
        }

        mBinding.bandcolour.setOnClickListener { openBandColors() }

        mBinding.etKeyword.doAfterTextChanged {
            val memberName = it.toString()
            // An empty keyword is only logged. The continue button is re-evaluated only for
            // non-empty text.
            if (memberName == "") {
                Log.e("tag", "tag")
            } else {
                btnContinueEnableDisable()
            }
        }
    }

    private fun loadAccountData() {

        // Fresh lists keep a repeat load from mixing in entries from an earlier response.
        accounts = ArrayList()
        pickListCcy = ArrayList()
        pickListCcyIQ = ArrayList()

        // Teen and child users request only the CCY_NEW picklist. Others request balances and the
        // CCY_ACC_EXISTING picklist, each with its own progress dialog.
        if (CommonFile.isTeen() ||
            CommonFile.isChild()
        ) {
            val myRequestnoialNo = GetPickListCcyTeenRequestListener()
            myRequestnoialNo.showProgressDialog()
            RestManager.execute(GetPicklistRequest("CCY_NEW"), myRequestnoialNo)
        } else {
            var myRequest = GetPickListAccountsRequestListener()
            myRequest.showProgressDialog()
            RestManager.execute(CastBalDebitRequest(), myRequest)
            val myRequestnoialNo = GetPickListCcyRequestListener()
            myRequestnoialNo.showProgressDialog()
            RestManager.execute(GetPicklistRequest("CCY_ACC_EXISTING"), myRequestnoialNo)
        }
    }

    // Keeps only the accounts whose class allows a new debit card
    private fun bindAccountList() {
        val list: MutableList<BalCustAcc> = ArrayList()
        // Teen and child profiles draw from childAccountsForNd, all others from accountsForNd.
        // debReqInfo must already be set, or the !! throws.
        val accountsForNd: List<BalCustAcc> = if (CommonFile.isTeen() || CommonFile.isChild()) {
            debReqInfo!!.childAccountsForNd
        } else {
            debReqInfo!!.accountsForNd
        }
        for (acc in accountsForNd) {
            // Account class codes are compared exactly and case-sensitively. Matches are appended
            // to the accounts field, which loadAccountData resets beforehand.
            if (acc.accountClass.equals("10CAIN") || acc.accountClass.equals("1FMI1P")
                || acc.accountClass.equals("1FMI1S") || acc.accountClass.equals("10CAST")
                || acc.accountClass.equals("1FMI1T")
            ) {
                accounts.add(acc)
            }
        }
    }

    private fun showNewPasswordInfoDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.microcards_info))
            .setTitle("")
            .setCancelable(false)
            .setPositiveButton(
                "OK"
            ) { dialog, id -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * True for null or zero length. Whitespace-only text counts as filled.
     */
    protected fun isFieldEmpty(string: String?): Boolean {
        return if (string == null || !(string.length > 0)) {
            true
        } else {
            false
        }
    }

    private fun openBandColors() {

        // Reuses the session-timeout bottom sheet layout and its rv_session_time list to show the
        // colour choices.
        val view = layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
        // A new dialog replaces the field on every open.
        dialogBottomSheetPrimary = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)

        mBinding.bandcolour.setBackgroundOfField(
            resources.getDrawable(
                R.drawable.edittext_blue_border_background,
                null
            )
        )

        val rvSessionTime = view.findViewById(R.id.rv_session_time) as RecyclerView


        // The keys are the colour codes, and the values are the localized labels shown to the
        // user.
        colors = arrayOf(
            KeyValuePairImpl("PURPLE", getString(R.string.purple_microcard)),
            KeyValuePairImpl("BLUE", getString(R.string.blue_microcard)),
            KeyValuePairImpl("LIGHT_BLUE", getString(R.string.light_blue_microcard)),
            KeyValuePairImpl("GREEN", getString(R.string.green_microcard)),
            KeyValuePairImpl("PINK", getString(R.string.pink_microcard)),
            KeyValuePairImpl("RED", getString(R.string.red_microcard))
        )

        // connection starts non-null, so the adapter is built unless connection is later set to
        // null.
        var adapter: BandColorAdapter? = connection?.let { BandColorAdapter(requireActivity(), colors, this) }

        rvSessionTime.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        rvSessionTime.adapter = adapter
        dialogBottomSheetPrimary.show()
    }

    private fun checkValidation(): Boolean {

        if (isNew(debitData.debitCardApplicant!!.accExistNew) || debitData.debitCardApplicant!!.accExistNew.equals(
                "NT"
            ) || debitData.debitCardApplicant!!.accExistNew.equals("NA")
        ) {
            // Reads the account held before the reassignment below. adapter must be non-null here,
            // or the !! throws.
            if (debitData.account!!.ccy == null) {
                adapter!!.selection(true)
            } else {
                adapter!!.selection(false)
            }
            if (mBinding.etNameOfCardHolder.getText().isNullOrEmpty()) {
                mBinding.etNameOfCardHolder.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.etNameOfCardHolder.setHintTextColor(getResources().getColor(R.color.red))
            } else {
                mBinding.etNameOfCardHolder.setBackgroundResource(R.drawable.edittext_grey_background)
            }
            if (mBinding.etKeyword.getText().isNullOrEmpty()) {
                mBinding.etKeyword.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.etKeyword.setHintTextColor(getResources().getColor(R.color.red))
            } else {
                mBinding.etKeyword.setBackgroundResource(R.drawable.edittext_grey_background)
            }

        }
        // Same condition as above, so the new account is stored whenever the highlighting branch
        // ran.
        if (isNew(debitData.debitCardApplicant!!.accExistNew) || debitData.debitCardApplicant!!.accExistNew.equals(
                "NT"
            ) || debitData.debitCardApplicant!!.accExistNew.equals("NA")
        ) {
            debitData.account = newAcc
        }
        // Runs after the new-account check, so if both conditions match, existAcc is the one kept.
        if (isExist(debitData.debitCardApplicant!!.accExistNew) || debitData.debitCardApplicant!!.accExistNew.equals(
                "OA"
            )
        ) {
            debitData.account = existAcc
        }

        // Holder name and keyword are copied for every applicant type, whichever branch ran.
        debitData.debitCardApplicant!!.nameHolder = mBinding.etNameOfCardHolder.getText()
            .toString()
        debitData.debitCardApplicant!!.keyword = mBinding.etKeyword.getText().toString()
        // Returns true on every path. The red borders above only mark the fields and do not stop
        // the caller.
        return true
    }

    /**
     * Marks the card as not a micro card and clears its id and type. debitCardInfo must be
     * non-null.
     */
    private fun setNullMicroCard() {
        debitData.debitCardInfo!!.microCard = "N"
        debitData.debitCardInfo!!.microCardId = null
        debitData.debitCardInfo!!.microCardsType = null
    }
}
