package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface

//***************** Step 3 Choose Account *****************
class ReqDebitCardStep3ChooseAccountFragment : FibFragment(),
    CurrencyClickInterface,
    PrimaryAccountSelectInterface,
    BandColorInterface {

    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding

    private lateinit var existAcc: BalCustAcc
    private lateinit var newAcc: BalCustAcc
    private var debitData = DebitCardForm()


    private fun onNewPasswordInfoClicked(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        binding.showNewPasswordInfoDialog()
    }



    private fun onNewAccountSelected(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        // The choice is stored as the localized label text, not as a fixed code.
        CommonFile.setAccountNewOrExisting(binding.getString(R.string.new_payment_ben))
        binding.mBinding.llNew.setBackgroundResource(R.drawable.info_blue_background)
        binding.mBinding.llExciting.setBackgroundResource(R.drawable.edittext_white_background)
        binding.mBinding.llNewAccountType.visibility = View.VISIBLE
        binding.mBinding.llCurrency.visibility = View.VISIBLE
        binding.mBinding.llExcitingAccountType.visibility = View.GONE
        binding.btnContinueEnableDisable()
        binding.debitData.newAccount = true

        // An account chosen earlier is kept. Only a missing one is replaced with a blank
        // BalCustAcc.
        if (binding.debitData.account == null) {
            binding.debitData.account = BalCustAcc()
        }

        if (binding.debitData.account == null) {
            binding.debitData.account = binding.newAcc
        }
        // The !! throws if debitCardApplicant is still null, so the applicant must be set before
        // this handler runs. "N" marks a new account.
        binding.debitData.debitCardApplicant!!.accExistNew = "N"
    }

    private fun onExistingAccountSelected(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        CommonFile.setAccountNewOrExisting(binding.getString(R.string.soft_token_radio_existing))
        binding.mBinding.llNew.setBackgroundResource(R.drawable.edittext_white_background)
        binding.mBinding.llExciting.setBackgroundResource(R.drawable.info_blue_background)
        binding.mBinding.llNewAccountType.visibility = View.GONE
        binding.mBinding.llCurrency.visibility = View.GONE
        binding.mBinding.llExcitingAccountType.visibility = View.VISIBLE
        binding.btnContinueEnableDisable()
        binding.debitData.newAccount = false

        // If no account was chosen yet, existAcc is used. Reading it throws when existAcc has not
        // been assigned.
        if (binding.debitData.account == null) {
            binding.debitData.account = binding.existAcc
        }
        // Teen applicants with an existing account are sent as "OA", and all others as "E".
        if (CommonFile.isTeen()) {
            binding.debitData.debitCardApplicant!!.accExistNew = "OA"
        } else {
            binding.debitData.debitCardApplicant!!.accExistNew = "E"
        }
    }



    private fun onPrimaryAccountClicked(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        binding.openBottomSheetPrimaryAcount()
    }


    private fun onBandColorClicked(binding: ReqDebitCardStep3ChooseAccountFragment, view: View) {
        binding.openBandColors()
        // Opening the picker puts the field back to its plain look: a white background, the normal
        // arrow and black text.
        binding.mBinding.cardBandColour.setBackgroundResource(R.drawable.edittext_white_background)
        binding.mBinding.imgRightArrowBand.setImageResource(R.drawable.ic_arrow_right_keyboard)
        binding.mBinding.etBandColour.setTextColor(ContextCompat.getColor(binding.requireContext(), R.color.black))
    }

    private fun onBandToggled(binding: ReqDebitCardStep3ChooseAccountFragment, button: CompoundButton, z: Boolean) {
        // The band colour row is shown only while the toggle is checked.
        if (z) {
            binding.mBinding.llBandColor.visibility = View.VISIBLE
        } else {
            binding.mBinding.llBandColor.visibility = View.GONE
        }
    }


}
