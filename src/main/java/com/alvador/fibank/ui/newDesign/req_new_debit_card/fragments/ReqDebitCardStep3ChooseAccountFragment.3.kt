package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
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

class ReqDebitCardStep3ChooseAccountFragment : FibFragment(), CurrencyClickInterface, PrimaryAccountSelectInterface, BandColorInterface {
    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding
    private var debitData = DebitCardForm()
    private lateinit var newAcc: BalCustAcc
    private lateinit var existAcc: BalCustAcc
    private var currencyList: MutableList<KeyValuePairImpl>? = null
    private var adapter: CurrencyListAdapter? = null
    private var newSelectedCurrency: KeyValuePairImpl? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        debitData.getInstance()
        getExtras()
        setListner()
        newSelectedCurrency = null

        loadAccountData()

        setPrefillOption()

        // Substring match, so names such as "KIDS-DIGITAL" also show the kids/teen card;
        // debitCardInfo and cardName must be non-null here.
        if (debitData.debitCardInfo!!.cardName!!.contains("KIDS") || debitData.debitCardInfo!!.cardName!!.contains("TEEN")) {
            mBinding.cardViewKidsTeen.visibility = View.VISIBLE
        } else {
            mBinding.cardViewKidsTeen.visibility = View.GONE
        }
        val custObj = ConfigBeans.getInstance().sessionManager.currentCust
        // Splits on single spaces; the prefill keeps only the first and last tokens, so "FIRST
        // MIDDLE LAST" becomes "FIRST LAST" and a one-word name is repeated.
        val names = custObj.fullName.split(" ".toRegex()).toTypedArray()
        // A stored holder name wins over the derived one; teens and children get no prefill.
        if (debitData.debitCardApplicant?.nameHolder != null) {
            mBinding.etNameOfCardHolder.setText(debitData.debitCardApplicant?.nameHolder)
        } else {
            if (!CommonFile.isTeen() && !CommonFile.isChild())
                mBinding.etNameOfCardHolder.setText(names[0].uppercase() + " " + names.last().uppercase())
        }

        mBinding.switchPos.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (isChecked){
                // A null merchant name compares unequal to true, so it goes to the merchant
                // screen, not the error screen.
                if (debitData.debitCardInfo?.merch_name_mvv?.isEmpty() == true){
                    elementFragmentListener?.replaceElementFragment(ErroRequestDebitCardFragment(),SwitchPosFragment(),true
                    )
                }else{
                    elementFragmentListener?.replaceElementFragment(MerchantSwitchPosFragment(),SwitchPosFragment(),true)
                }
            }else{
                // Turning the switch off clears the merchant name.
                debitData.debitCardInfo?.merch_name_mvv=""
            }
        }

        mBinding.imgRightArrowBand.setOnClickListener{
            val bundle = Bundle()
            bundle.putBoolean("SWITCH", false)
            bundle.putBoolean("CHIP", true)
            elementFragmentListener?.replaceElementFragment(BandColourFragment.newInstance(this, bundle), ReqDebitCardStep3ChooseCardNameFragment(), true)
        }
        mBinding.ivMicrocardInfoButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.band_color_title_text))
            bundle.putString("description", getString(R.string.band_color_description_text))
            if (!isTablet(requireActivity())) {
                elementFragmentListener?.showBottomSheet(getString(R.string.band_color_title_text), getString(R.string.band_color_description_text))
            } else {
                val intent = Intent(activity, ToolTipsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        // takeIf runs only when account is non-null, so debitCardApplicant!! is reached only then.
        // Both lateinit fields are always set; an account of the other kind is replaced by an
        // empty BalCustAcc.
        newAcc = debitData.account?.takeIf { isNew(debitData.debitCardApplicant!!.accExistNew) } ?: BalCustAcc()
        existAcc = debitData.account?.takeIf { isExist(debitData.debitCardApplicant!!.accExistNew) } ?: BalCustAcc()

        currencyList = ArrayList()

        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFour.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFive.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(requireContext(),R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateFour.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)

        CommonFile.setAccountNewOrExisting(getString(R.string.new_payment_ben))
        debitData.newAccount = true
        if (debitData.account == null) debitData.account = BalCustAcc()
        if (debitData.account == null) debitData.account = newAcc
        // Only adult cards offer the account choice; other cards relabel the holder field as the
        // authorised user.
        if(debitData.debitCardInfo?.cardNameType == "adult"){
            mBinding.llCardChooseAccount.visibility = View.VISIBLE
        }else{
            mBinding.llCardChooseAccount.visibility = View.GONE
            mBinding.tilCardholder.hint=getString(R.string.authorize_user_name)
        }
        mBinding.cardViewNew.setOnClickListener {
            resetField()
            // When the background setter returns false, the selection state stays as it was,
            // though resetField has already run.
            if (!setAdultNewDebitCardBackground()) return@setOnClickListener
            CommonFile.setAccountNewOrExisting(getString(R.string.new_payment_ben))
            debitData.newAccount = true
            if (debitData.account == null) debitData.account = BalCustAcc()
            if (debitData.account == null) debitData.account = newAcc
        }
        mBinding.cardViewExciting.setOnClickListener {
            // The existing-account path proceeds only when resetField returns true and hands this
            // fragment to AmountCardFragment as its callback.
            if (resetField()) {
                setAdultExistingDebitCardBackground()
                CommonFile.setAccountNewOrExisting(getString(R.string.existing_payment_ben))
                currencyList!!.clear()
                debitData.newAccount = false
                if (debitData.account == null) debitData.account = BalCustAcc()
                elementFragmentListener?.replaceElementFragment(AmountCardFragment.newInstance(this), this, true)
            }
        }
        // Same steps as the card view above, so both entry points behave alike.
        mBinding.llExcitingAccountType.setOnClickListener {
            if (resetField()) {
                setAdultExistingDebitCardBackground()
                CommonFile.setAccountNewOrExisting(getString(R.string.existing_payment_ben))
                currencyList!!.clear()
                debitData.newAccount = false
                if (debitData.account == null) debitData.account = BalCustAcc()
                elementFragmentListener?.replaceElementFragment(AmountCardFragment.newInstance(this), this, true)
            }
        }

        // adapter must be non-null whenever a currency is selected.
        if (newSelectedCurrency != null) {
            adapter!!.selectedCurrency(newAcc.ccy)
        }
        mBinding.btnContinue.setOnClickListener {
            val cardUser: String?
            cardUser = if (debitData.debitCardInfo?.cardNameType == "adult")
                (CommonFile.getCustCommunication()?.title?.getNameBasedOnIdentifier() + " " + ConfigBeans.getInstance().sessionManager.currentCust.fullName).uppercase()
            else
                mBinding.etNameOfCardHolder.text.toString().trim().uppercase()
            
            debitData.debitCardApplicant?.nameOfCardHolder = cardUser

            debitData.debitCardApplicant?.keyword = mBinding.etKeyword.text.toString().trim()

            // Teens using an existing account (accExistNew exactly false, not null) with an IBAN
            // starting "CH" are stopped here with a toast.
            if (CommonFile.isTeen() && debitData.debitCardApplicant?.accExistNew == false && debitData.account!!.iban.startsWith("CH")) {
                Toast.makeText(requireContext(),getString(R.string.info_that_is_not_possible_welcome_advantage_album),Toast.LENGTH_SHORT).show()
                 return@setOnClickListener
            }
        }
        // The "as" cast throws when the context is any other type; window is null only when there
        // is no context, and each tooltip call is then skipped.
        val mainActivityNewDesign = this.context as MainActivityNewDesign?
        val window = mainActivityNewDesign?.let { ToolTipWindow(it) }
        mBinding.tlKeyword.setEndIconOnClickListener {

            // Teens and children with an adult card get no tooltip.
            if (CommonFile.isTeen() || CommonFile.isChild()) {

                if (debitData.debitCardInfo?.cardNameType!="adult"){
                    if (getString(R.string.password_for_teens) == ""){
                        window?.showBelowFull(it ,R.string.pin_for_teen_hint_text, R.string.pin_for_teen_hint_description,null)
                    }else{
                        if (debitData.debitCardInfo?.cardName=="KIDS-DIGITAL"){
                            window?.showBelowFull(it ,R.string.pin_for_kids_hint_title, R.string.pin_for_kids_hint_desciption,null)
                        }else{
                            window?.showBelowFull(it ,R.string.password_help_1, R.string.pin_for_teen_hint_description,null)
                        }
                    }
                }
            }else{
                window?.showBelowFull(it ,R.string.password_for_card, R.string.str_password_help,null)
            }
        }

        mBinding.etNameOfCardHolder.addTextChangedListener(NameOnCardValidator(mBinding.etNameOfCardHolder, mBinding.tilCardholder))
        // Typed letters are uppercased; assigning filters replaces any set earlier.
        mBinding.etNameOfCardHolder.filters= arrayOf<InputFilter>(InputFilter.AllCaps())
        mBinding.etNameOfCardHolder.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                mBinding.etNameOfCardHolder.text
            }
        }

        mBinding.etKeyword.addTextChangedListener(KeywordValidator(mBinding.etKeyword, mBinding.tlKeyword))


        mBinding.etaccount.setOnClickListener {

            if (debitData.account == null) debitData.account = BalCustAcc()
            // An applicant IBAN means an existing account, which also drops any chosen new
            // currency.
            if (debitData.debitCardApplicant?.iban == null)
                debitData.account = newAcc
            else {
                debitData.account = existAcc
                newSelectedCurrency=null
            }

            setOnCHFCurrencYAdultUser()

            // Premium debit is set only when a new currency was chosen; otherwise it is forced to
            // false.
            debitData.debitCardApplicant?.premDeb = if (newSelectedCurrency == null) false else debitData.debitCardInfo!!.isPrem
            if (newSelectedCurrency != null) {
                debitData.account!!.ccy = newSelectedCurrency!!.key
            }
            // The existing account's currency is passed as the preselection, or an empty string
            // when it has none.
            if(existAcc.ccy != null && existAcc.ccy.isNotEmpty()){
                account?.setOnClickListener{  openSelectAccountBottomSheet(this , existAcc.ccy, this)  }
            }else{
                account?.setOnClickListener {  openSelectAccountBottomSheet(this ,"", this) }
            }
        }


        mBinding.bandcolour.setOnClickListener {
            elementFragmentListener?.replaceElementFragment(BandColourFragment.newInstance(this, Bundle()), this, true)
        }

        var verification = ""
        // Keeps the latest keyword value the view reports.
        mBinding.keyword.livedata.observe(this as LifecycleOwner) {
            verification = it
        }
    }

}
