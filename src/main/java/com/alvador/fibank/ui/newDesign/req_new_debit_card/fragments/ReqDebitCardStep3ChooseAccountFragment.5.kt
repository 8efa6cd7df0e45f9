package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.commonutils.ToolTipWindow
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface
import com.alvador.fibank.util.ValidationUtils

class ReqDebitCardStep3ChooseAccountFragment : FibFragment(), CurrencyClickInterface, PrimaryAccountSelectInterface,BandColorInterface {
    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding
    private lateinit var newAcc : BalCustAcc
    private lateinit var existAcc : BalCustAcc
    private var debReqInfo: DebitCardsReqInfo? = null
    private var temp=false
    private var isValidCardHolderName=false
    private var isValidKeyword=false
    private var debitData=DebitCardForm()
    private var adapter:CurrencyListAdapter?=null
    private var selectedAccountKeyword : String = ""


    /**
     * A null window shows nothing.
     */
    private fun showToolTipOnClick(toolTipWindow: ToolTipWindow?, view: View) {
        toolTipWindow?.showToolTip(view)
    }



    // Validates the account, card holder name, keyword and band colour, then opens the next step
    private fun onNextClick(){
        // temp is only updated when this branch or the else branch runs. A new-account request
        // whose code is not new, "NT" or "NA" keeps the value left by an earlier tap.
        if (debitData.isNewAccount) {
            if (isNew(debitData.debitCardApplicant!!.accExistNew) ||
                debitData.debitCardApplicant!!.accExistNew.equals("NT") || debitData.debitCardApplicant!!.accExistNew.equals("NA"))
            {
                // A missing currency on the new account blocks the adult path. The adapter is told
                // whether to show the selection as an error.
                temp = if (newAcc.ccy==null) {
                    adapter!!.selection(true)
                    false
                } else {
                    adapter!!.selection(false)
                    true
                }
            }
        }
        else{
            // An existing account without an IBAN marks the account row red and blocks the adult
            // path.
            temp = if (existAcc!!.iban==null) {
                mBinding.tvAccount.setTextColor(resources.getColor(R.color.red))
                mBinding.ivAccountarroe.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.red),
                    PorterDuff.Mode.SRC_IN)
                false
            } else {
                mBinding.tvAccount.setTextColor(resources.getColor(R.color.primary_text_color))
                mBinding.ivAccountarroe.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.primary_text_color),
                    PorterDuff.Mode.SRC_IN
                )
                true
            }
        }

        // A blank IBAN field only shows an error. It does not stop navigation.
        if (mBinding.etaccount.text.isNullOrEmpty()){
            mBinding.etaccount.setErrorState(getString(R.string.error_use_two_names),getString(R.string.missing_iban_title))
        }
        if (mBinding.etaccounthooldername.text.isNullOrEmpty() || !ValidationUtils.isLatinCardHolderNameDeb(mBinding.etaccounthooldername.text))
        {
            mBinding.etaccounthooldername.setErrorState(
                getString(R.string.error_use_two_names),
                getString(R.string.hint_name_of_the_card_holder)
            )
            isValidCardHolderName=false
        }
        else
            isValidCardHolderName=true

        if (mBinding.keyword.text.isNullOrEmpty()  ) {
            mBinding.keyword.setErrorState(
                getString(R.string.keyword_tooltip),
                getString(R.string.keyword_hint)
            )
            isValidKeyword=false
        }  else {
            // A keyword of up to 15 characters is accepted. For example, 15 passes and 16 fails.
            if(mBinding.keyword.text.length<=15){
                mBinding.keyword.setdefultTooltip(
                    getString(R.string.keyword_hint),
                    getString(R.string.keyword_tooltip)
                )
                selectedAccountKeyword=mBinding.keyword.text
                isValidKeyword=true
            }else{

                mBinding.keyword.setErrorState(
                    getString(R.string.field_lenght_error_msg,15),
                    getString(R.string.keyword_hint)
                )
                isValidKeyword=false
            }
        }

        // Empty band colour fields only show error styling. Neither check affects whether the next
        // step opens.
        if(mBinding.bandcolour.text.isNullOrEmpty()){
            mBinding.bandcolour.setErrorState(
                getString(R.string.error_use_two_names),
                getString(R.string.hint_band_colour)
            )
        }

        if(mBinding.tvSelectedBandColor.text.isNullOrEmpty()){
            mBinding.cardBandColour.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            mBinding.imgRightArrowBand.setImageResource(R.drawable.ic_arrow_right_keyboard_error)
            mBinding.etBandColour.setTextColor(resources.getColor(R.color.red))

        }
        // If the code matches both the new and existing checks, existAcc wins because it is
        // assigned second. If it matches neither, the account field keeps its earlier value.
        if(isNew(debitData.debitCardApplicant!!.accExistNew) ||
            debitData.debitCardApplicant!!.accExistNew.equals("NT") || debitData.debitCardApplicant!!.accExistNew.equals("NA")) {
            debitData.account=newAcc
        }
        if(isExist(debitData.debitCardApplicant!!.accExistNew) || debitData.debitCardApplicant!!.accExistNew.equals("OA")){
            debitData.account=existAcc!!
        }
        // The name and keyword are stored even when they are invalid. Only the navigation checks
        // below depend on validity.
        debitData.debitCardApplicant!!.nameHolder=mBinding.etaccounthooldername.text
        debitData.debitCardApplicant!!.keyword=mBinding.keyword.text
        // Teen and child applicants go to KidsInfoFragment without the account check in temp. Only
        // the name and keyword must be valid.
        if (CommonFile.isTeen()||CommonFile.isChild()){
            if(isValidCardHolderName&&isValidKeyword)
            {
                val debitFragment = KidsInfoFragment()
                val bundle = Bundle()
                bundle.putParcelable("debit_card_data_key", debitData)
                bundle.putParcelable("deb_card_req_info_key", debReqInfo)
                debitFragment.arguments = bundle
                (activity as MainActivityNewDesign).switchContent(debitFragment,true,debitFragment.javaClass.name)
            }
        }
        else {
            // Adults need a valid account or currency (temp) as well as a valid name and keyword.
            if (temp && isValidCardHolderName&&isValidKeyword) {
                val debitFragment = RequestDebitCardStep2Fragment()
                val bundle = Bundle()
                bundle.putParcelable("debit_card_data_key", debitData)
                bundle.putParcelable("deb_card_req_info_key", debReqInfo)
                debitFragment.arguments = bundle
                (activity as MainActivityNewDesign).switchContent(debitFragment,true,debitFragment.javaClass.name)
            }
        }



    }


}
