/*
 * A demo screen that exercises the shared input widget and dialog types. The first continue button
 * puts every empty field into an error state, and the other buttons open GlobalDialogFragment in
 * each ProgressDialogType. Tapping etarrow opens a bottom sheet listing the accounts passed to the
 * constructor through AccountAdapter. The adapter calls back into selectedAccount, which closes
 * that sheet and writes the chosen IBAN into etarrow. The sheet is shared state, so
 * selectedAccount only works after openBottomSheetPrimaryAccount has created it.
 */
package com.alvador.fibank.ui.newDesign.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentDemoValidationBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.adapter.AccountAdapter
import com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.virtual_debit_card_interface.VirtualDebitCardInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The constructor list is read each time the sheet opens, so reassigning it changes what the next
 * sheet shows.
 */
class DemoValidationFragment(
    var bottomSheetMyAccountAndDeposits: List<BalCustAcc>
) : FibFragment(), VirtualDebitCardInterface {

    /**
     * Assigned in onCreateView, so any access before that throws, because it is lateinit.
     */
    private lateinit var mBinding: FragmentDemoValidationBinding
    /**
     * Filled from resources on each btnContinue click, then reused for both the openactionsheet
     * and etarrow errors.
     */
    var mErrorTitle = ""
    var mErrorMsg = ""
    /**
     * A new dialog is built on every open, and selectedAccount dismisses the latest one.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    private var doesHaveError = false
    /**
     * While this is non-null an adapter is built; if it is null, the list gets a null adapter and
     * the sheet opens with no rows.
     */
    var connection:String?="connection"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not passed, so the root is returned unattached and the framework
        // attaches it.
        mBinding = FragmentDemoValidationBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each empty field is checked on its own, so several can show errors at once. Fields that
        // are already filled are not reset here.
        mBinding.btnContinue.setOnClickListener {
            mErrorTitle = getString(R.string.missing_iban_title)
            mErrorMsg = getString(R.string.missing_iban_descr)
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                null,
                null,
            )
            if (mBinding.openactionsheet.text.isNullOrEmpty()) {
                mBinding.openactionsheet.setErrorState(mErrorMsg, mErrorTitle)
            }
            // The keyword field uses its own strings rather than mErrorMsg and mErrorTitle.
            if (mBinding.keyword.text.isNullOrEmpty()) {

                mBinding.keyword.setErrorState(
                    getString(R.string.keyword),
                    getString(R.string.keyword_required)
                )
            }
            if (mBinding.etarrow.text.isNullOrEmpty()) {

                mBinding.etarrow.setErrorState(mErrorMsg, mErrorTitle)
            }
        }
        mBinding.btnContinue1.setOnClickListener {
            // The lambda restores the username hint on openactionsheet whenever the dialog invokes
            // it.
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.app_name), getString(R.string.usr_vld_invalid_pswrd),
                GlobalDialogFragment.ProgressDialogType.UserMessage,
                {
                    mBinding.openactionsheet.setHintText(getString(R.string.et_lbl_username))
                },
                false, true
            )
        }
        mBinding.btnContinue2.setOnClickListener {
            // The first lambda does nothing. The second dismisses through ProgressDialogFragment
            // on the same fragmentManager the dialog was shown on.
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.test), getString(R.string.card_freeze_popup_message),
                GlobalDialogFragment.ProgressDialogType.CancelAccept,
                {
                },

              {
                  ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
              }, getString(R.string.cancel),getString(R.string.confim_btn) ,true,false
            )
        }

        mBinding.btnContinue3.setOnClickListener {
            // This matches btnContinue4 except for the message and the final flag, which is false
            // here for success and true there for error.
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                getString(R.string.test), getString(R.string.success_message),
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false)
        }
        mBinding.btnContinue4.setOnClickListener {
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                getString(R.string.test), getString(R.string.error_message),
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                true)
        }
        mBinding.btnContinue5.setOnClickListener {
            GlobalDialogFragment.showLoadingProgress(
                childFragmentManager,
                getString(R.string.test), getString(R.string.error_message),
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessageWithBtn,
                {
                    mBinding.openactionsheet.setHintText(getString(R.string.et_lbl_username))
                },
                getString(R.string.confim_btn),
                true,true
            )
        }

        // The widgets are configured after the listeners are attached, and each gets a hint and an
        // EdittextType that sets its look.
        mBinding.openactionsheet.setHintText(getString(R.string.et_lbl_username))
        mBinding.openactionsheet.setState(EditTextWidget.EdittextType.EDITTEXT)

        mBinding.keyword.setHintText(getString(R.string.keyword))
        mBinding.keyword.setdefultTooltip(getString(R.string.keyword), getString(R.string.keyword_required))
        mBinding.keyword.setState(EditTextWidget.EdittextType.WITHEXCLAMATIONMARK)


        mBinding.etarrow.setHintText(getString(R.string.Accounts))

        mBinding.etarrow.setState(EditTextWidget.EdittextType.LIST)

        mBinding.etarrow.setOnClickListener {

            openBottomSheetPrimaryAccount()

        }

        mBinding.btnPrimarySuccess.setOnClickListener {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.tv_lbl_successfully_exclamation_mark),
                getString(R.string.primary_account_change_success),
                GlobalDialogFragment.ProgressDialogType.PrimarySuccess,
                {  }, false, true
            )
        }

    }

    /**
     * This inflates bottomsheet_switch_account, hides the switch-account row and shows the
     * rv_my_accounts1 list. The !! calls throw if the layout lacks either id.
     */
    private fun openBottomSheetPrimaryAccount() {

        var adapter : AccountAdapter ?=null
        val view: View = layoutInflater.inflate(R.layout.bottomsheet_switch_account, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)
        dialogBottomSheetPrimary.findViewById<LinearLayout>(R.id.ll_switch_account)!!.visibility = View.GONE
        val list = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.rv_my_accounts1)!!
        list.visibility = View.VISIBLE
        connection?.let {
            // The fragment passes itself as VirtualDebitCardInterface, so a row selection comes
            // back to selectedAccount.
            adapter =
                AccountAdapter(requireActivity(),
                    bottomSheetMyAccountAndDeposits, this,"")
        }
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        list.adapter = adapter

        dialogBottomSheetPrimary.show()

    }


    /**
     * Closes the current sheet first, then shows the IBAN text in etarrow as its selected item.
     */
    override fun selectedAccount(balCustAcc: BalCustAcc) {
        dialogBottomSheetPrimary.dismiss()
        mBinding.etarrow.setSelectedItem(balCustAcc.iban.toString())
    }

}
