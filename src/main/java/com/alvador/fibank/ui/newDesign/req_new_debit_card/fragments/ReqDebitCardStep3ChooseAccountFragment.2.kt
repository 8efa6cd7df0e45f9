package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.view.View
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface

class ReqDebitCardStep3ChooseAccountFragment : FibFragment(),CurrencyClickInterface,PrimaryAccountSelectInterface,BandColorInterface {

    private var debitData = DebitCardForm()
    private lateinit var newAcc: BalCustAcc
    private lateinit var existAcc: BalCustAcc
    private var selectedExcitingAccount:String=""
    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding


    /**
     * Restores this step from debitData. Any accExistNew other than "N", null included, takes the
     * existing-account layout. debitCardApplicant must be set, or the !! throws.
     */
    private fun setPrefillOption() {
        if (debitData.debitCardApplicant!!.accExistNew.equals("N")) {

            CommonFile.setAccountNewOrExisting(getString(R.string.new_payment_ben))
            mBinding.llNew.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llExciting.setBackgroundResource(R.drawable.edittext_white_background)
            mBinding.llNewAccountType.visibility = View.VISIBLE
            mBinding.llCurrency.visibility = View.VISIBLE
            mBinding.llExcitingAccountType.visibility = View.GONE
            btnContinueEnableDisable()
            debitData.newAccount = true
            // The new-account path always leaves the form with a non-null account, starting from
            // an empty BalCustAcc if none was stored.
            if (debitData.account==null){
                debitData.account = BalCustAcc()
            }
            if (debitData.account == null) debitData.account = newAcc
            debitData.debitCardApplicant!!.accExistNew = "N"


        } else {
            CommonFile.setAccountNewOrExisting(getString(R.string.soft_token_radio_existing))
            mBinding.llNew.setBackgroundResource(R.drawable.edittext_white_background)
            mBinding.llExciting.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llNewAccountType.visibility = View.GONE
            mBinding.llCurrency.visibility = View.GONE
            mBinding.llExcitingAccountType.visibility = View.VISIBLE
            // existAcc is lateinit, so it must be assigned before this branch runs. Otherwise
            // UninitializedPropertyAccessException is thrown.
            selectedExcitingAccount = existAcc.iban
            mBinding.tvAccountnameSmall.visibility = View.VISIBLE
            mBinding.tvAccount.visibility = View.GONE
            mBinding.tvSelectedAccountName.visibility = View.VISIBLE
            mBinding.tvSelectedAccountName.text = selectedExcitingAccount
            mBinding.etaccount.setSelectedItem(
                selectedExcitingAccount

            )


            debitData.newAccount = false


            // An account already stored on the form is kept. existAcc fills it only when empty.
            if (debitData.account == null) debitData.account = existAcc
            // Teen users record the existing-account choice as "OA", everyone else as "E".
            if (CommonFile.isTeen()){
                debitData.debitCardApplicant!!.accExistNew = "OA"
            }else{
                debitData.debitCardApplicant!!.accExistNew = "E"
            }
            btnContinueEnableDisable()
        }
    }
}
