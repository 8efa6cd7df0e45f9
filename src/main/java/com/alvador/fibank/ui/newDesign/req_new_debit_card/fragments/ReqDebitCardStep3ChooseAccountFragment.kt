package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

class ReqDebitCardStep3ChooseAccountFragment : FibFragment() , CurrencyClickInterface,
    PrimaryAccountSelectInterface, BandColorInterface {

    private var accounts : List<BalCustAcc> = mutableListOf()
    var connection = "connection"
    private lateinit var mBinding : FragmentReqDebitCardStep3ChooseAccountBinding
    private var existAcc: BalCustAcc? = null
    private var existingAccounts: BalCustAcc? = null
    private var newAcc: BalCustAcc? = null
    private var temp = false
    private val EXIST = "E"
    private val NEW = "N"
    private val NEW_PARENT = "NA"
    private val DEBIT ="D"
    private var currencyList: List<KeyValuePairImpl>? = null
    private var accDescr = ""
    private val CAST_ACCOUNT = "10CAST";
    private val STANDARD_ACCOUNT = "10CAIN";
    private val CHILD_ACCOUNT = "10CACH";
    private val IQ_ACCOUNT = "1FMI1P";
    private val IQ_ACCOUNT1 = "1FMI1T";
    private val IQ_ACCOUNT2 = "1FMI1S";
    private val NEW_TEEN = "NT";
    private val EXIST_TEEN = "OA";
    private val CCY_TEEN = "CCY_NEW";
    private val CCY = "CCY_ACC_EXISTING";
    private val TYPES_TEEN = "ACC_TYPE_KID_TEEN"
    private val TEEN_ACCOUNT = "1FMC1";
    private val TYPES = "ACC_TYPE"
    var debitData: DebitCardForm = DebitCardForm()
    private var selectedExcitingAccount = ""
    private var selectedAccountNo = "";
    private var selectedAccountName = "";
    private var selectedAccountKeyword = "";
    private var selectedCurrency= ""
    protected var debReqInfo: DebitCardsReqInfo? = null
    private var previousLength = 0
    private var backSpace = false
    private var isValidKeyword = false
    private var isValidCardHolderName = false
    private var adapter: CurrencyListAdapter? = null
    private var pickListCcyArray: List<KeyValuePairImpl>? = null
    private var pickListCcyIOArray: List<KeyValuePairImpl>? = null
    private var pickListCcyIQ: List<KeyValuePairImpl>? = null
    private var pickListCcy: List<KeyValuePairImpl>? = null
    private var pickListTypesArray: Array<KeyValuePairImpl>? = null
    private var dialogBottomSheetPrimary: BottomSheetDialog? = null
    private var accClass = ""
    var newSelectedCurrency: KeyValuePairImpl? = null
    private var colors: Array<KeyValuePairImpl>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentReqDebitCardStep3ChooseAccountBinding.inflate(layoutInflater)
        mBinding.scrollView.visibility= View.GONE
        mBinding.llContinue.visibility= View.GONE

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The loading indicator is shown before the widgets are filled and the picklist request is
        // sent.
        GlobalDialogFragment.showLoadingProgress(childFragmentManager, null, null)
        setWidegetEditText()
        // The account type picklist is requested on every start, so returning to this screen
        // fetches it again.
        GetPickListTypesRequestListener().let { req ->
            req.showProgressDialog()
            RestManager.execute(GetPicklistRequest(TYPES), req)
        }
    }

    override fun onResume() {
        super.onResume()

        // The toolbar is set on every resume, not just once.
        setUpToolBar()

    }

    /**
     * Both extras are required whenever arguments exist: a missing key throws on !!. With no
     * arguments, debitData keeps its empty default and debReqInfo stays null.
     */
    private fun getExtras() {
        if (arguments != null) {
            debitData =
                requireArguments().getParcelable("debit_card_data_key")!!
            debReqInfo = requireArguments().getParcelable("deb_card_req_info_key")!!
        }
    }



    private fun setWidegetEditText() {
        mBinding.etaccount.setHintText(getString(R.string.card_open_title))
        mBinding.etaccount.setState(EditTextWidget.EdittextType.LIST)
        // onStart runs again after the fragment was stopped, and these fields survive that.
        // Reapplying them restores the user's earlier choices instead of blank widgets.
        mBinding.etaccount.setSelectedItem(selectedExcitingAccount)

        mBinding.bandcolour.setHintText(getString(R.string.hint_band_colour))
        mBinding.bandcolour.setState(EditTextWidget.EdittextType.LIST)
        mBinding.bandcolour.changeIconSize(70,1.8f,0.3f)

        mBinding.etaccounthooldername.setHintText(getString(R.string.hint_name_of_the_card_holder))
        mBinding.etaccounthooldername.setState(EditTextWidget.EdittextType.EDITTEXT)
        // Card holder name defaults to the customer's first and last name in upper case
        val fullName = ConfigBeans.getInstance().sessionManager.currentCust.fullName
        // Only the first and last words are kept, so "Ivan Petrov Ivanov" becomes "IVAN IVANOV"
        // and middle names are dropped.
        var name = fullName.split(" ".toRegex()).toTypedArray()
        mBinding.etaccounthooldername.setSelectedItem(name[0].uppercase(Locale.getDefault())+" "+ name.last().uppercase(Locale.getDefault()) )
        // Read back from the widget so the holder name starts as the prefilled default, even if
        // the user never edits it.
        selectedAccountName = mBinding.etaccounthooldername.getText()
        mBinding.keyword.setHintText(getString(R.string.keyword_hint))
        mBinding.keyword.setdefultTooltip(getString(R.string.keyword_hint), getString(R.string.keyword_tooltip))
        // The keyword is restored the same way as the account choice.
        mBinding.keyword.setSelectedItem(selectedAccountKeyword)

        mBinding.keyword.setState(EditTextWidget.EdittextType.WITHEXCLAMATIONMARK)
        // Empty input is only logged and keeps the previous keyword. Any other value is stored and
        // re-runs the prefill.
        mBinding.keyword.livedata!!.observe(this, { data: String? ->
            if (data == ""){
                Log.e(getString(R.string.log_tag),getString(R.string.log_tag))
            }else{
                selectedAccountKeyword = data!!
                setPrefillOption()
            }

        })

        // Runs once after setup, because the observer fires only when the keyword changes.
        setPrefillOption()
    }


}
