/*
 * Lets the user pick a debit card type and carries that choice on to the account selection step.
 * On each onStart a GetDebitCardRequest runs, and AccountRequestListener splits the returned card
 * types into an adult list and a kids/teens list, then calls setUpAdapter to show one of them.
 * When the adapter reports a tap, requestCard writes the card into the shared DebitCardForm. The
 * Continue button then fetches a popup message for that card name. Accepting the dialog passes
 * debitData and debReqInfo as parcelables to ReqDebitCardStep3ChooseAccountFragment.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.databinding.ActivityRequestDebitCardBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.GetDebitCardRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsgModel
import com.alvador.fibank.ui.debitCards.common.Models.GetDbcPopUpMsg
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.RequestCardAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.RequestCardClickInterface
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.ArrayList

class RequestDebitCardFragment(debReqInfo: DebitCardsReqInfo) : FibFragment(), RequestCardClickInterface {
    /**
     * Taken from the constructor and only read when the next step's bundle is built, under
     * "deb_card_req_info_key".
     */
    protected var debReqInfo: DebitCardsReqInfo? = debReqInfo
    private lateinit var mBinding: ActivityRequestDebitCardBinding
    private var requestCardAdapter: RequestCardAdapter? = null
    var selectedDebitCard: TypeDebitCardReqType? = null
    /**
     * Both lists are cleared and refilled on every successful load, so reloading does not
     * duplicate entries.
     */
    private var adultList: ArrayList<TypeDebitCardReqType> = arrayListOf()
    private var kidsTeensList: ArrayList<TypeDebitCardReqType> = arrayListOf()
    private var isSelect: Boolean = false
    /**
     * Set by requestCard and sent as the only argument of GetDbcPopUpMsg when Continue is pressed.
     */
    private var selectedCardName: String? = ""
    private var dbcPopUpMsg: String? = ""
    /**
     * Form filled by requestCard and passed to the next step under "debit_card_data_key".
     */
    var debitData = DebitCardForm()

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart, the card list is fetched again each time the fragment
        // becomes visible, with a progress dialog shown.
        val requestListener = AccountRequestListener(activity)
        requestListener.showProgressDialog(true)
        RestManager.execute(GetDebitCardRequest(), requestListener)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityRequestDebitCardBinding.inflate(layoutInflater)
        // Content stays hidden until the card types have been loaded
        mBinding.scrollView.visibility = View.GONE
        mBinding.llContinue.visibility = View.GONE
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CommonFile.isLogged changes only when the "not_logged" key is present; otherwise its
        // current value is kept.
        if (arguments != null && requireArguments().containsKey("not_logged")) {
            CommonFile.isLogged = requireArguments().getBoolean("not_logged")
        }
        debitData.getInstance()
        setUpUI()
        mBinding.btnContinue.setOnClickListener {
            // A popup message is requested only once a card has been chosen. Otherwise the
            // adapter, which exists only after a load or a radio change, gets selection(true).
            if (selectedDebitCard != null) {
                val infoBtnListener = activity?.let { GetDbcPopUpMsgListener(it) }
                RestManager.execute(GetDbcPopUpMsg(selectedCardName!!), infoBtnListener)
            } else {
                requestCardAdapter!!.selection(true)
            }

        }

    }


    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the host's header is set up again each time this screen
        // comes back to the foreground.
        setUpToolBar()
    }

    /**
     * The list follows the checked radio id. Any id other than rb_adults shows the kids/teens
     * list, including the case where no button is checked.
     */
    fun setUpAdapter() {
        if (mBinding.rgAdultsTeen.checkedRadioButtonId == R.id.rb_adults) {
            requestCardAdapter =
                    RequestCardAdapter(requireActivity(), adultList, false, this@RequestDebitCardFragment)
            mBinding.rvCardList.adapter = requestCardAdapter
            requestCardAdapter!!.notifyDataSetChanged()
        } else {
            requestCardAdapter =
                    RequestCardAdapter(requireActivity(), kidsTeensList, false, this@RequestDebitCardFragment)
            mBinding.rvCardList.adapter = requestCardAdapter
            requestCardAdapter!!.notifyDataSetChanged()
        }
    }

    private fun setUpToolBar() {
        // Host views are changed only when the activity is MainActivityNewDesign. The support icon
        // is reused as a back button.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_no_login_menu).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_header_layout_no_login).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_hello_user).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_support_no_login).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_main_label).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_main_label).text = getString(R.string.no_banner_label_debit_card)
            requireActivity().findViewById<ImageView>(R.id.iv_menu).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.iv_support_no_login).setOnClickListener { requireActivity().onBackPressed() }
        }

    }

    private fun setUpUI() {
        // Each change builds a new adapter and layout manager. Choosing kids/teens also shows the
        // standard conditions card, and choosing adults hides it.
        mBinding.rgAdultsTeen.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_adults) {
                mBinding.cardViewStandardCondition.visibility = View.GONE
                requestCardAdapter = RequestCardAdapter(requireActivity(),
                        adultList, false, this@RequestDebitCardFragment)
                mBinding.rvCardList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                mBinding.rvCardList.adapter = requestCardAdapter
            } else if (checkedId == R.id.rb_kids_teen) {
                mBinding.cardViewStandardCondition.visibility = View.VISIBLE
                requestCardAdapter =
                        RequestCardAdapter(requireActivity(), kidsTeensList, false, this@RequestDebitCardFragment)
                mBinding.rvCardList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                mBinding.rvCardList.adapter = requestCardAdapter
            }
        }

    }
    /**
     * Callback from the adapter. It clears the account currency, copies the card's name, type and
     * description, resets all three EGN validity flags to false, and sets accExistNew to "N", so
     * the next step starts from a fresh applicant state.
     */
    override fun requestCard(cardList: TypeDebitCardReqType?) {
        debitData.account!!.ccy = null
        selectedDebitCard = cardList
        mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
        mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        mBinding.btnContinue.isClickable = true
        selectedCardName = cardList!!.cardName
        debitData.debitCardInfo!!.cardName = (selectedDebitCard!!.cardName)
        debitData.debitCardInfo!!.cardType = selectedDebitCard!!.cardType
        debitData.debitCardInfo!!.cardTypesDescr = selectedDebitCard!!.cardDesc
        debitData.debitCardApplicant!!.isEgnChildValid = java.lang.Boolean.FALSE
        debitData.debitCardApplicant!!.isEgnTeenValid = java.lang.Boolean.FALSE
        debitData.debitCardApplicant!!.isEgnValid = java.lang.Boolean.FALSE
        debitData.debitCardApplicant!!.accExistNew = "N"
        // Kids and teen cards set their own flags here, and only adult cards reset the micro-card
        // fields.
        if (isChild(selectedDebitCard!!.cardName!!)) {
            CommonFile.isChild = true
            CommonFile.isTeen = false
        } else if (isTeen(selectedDebitCard!!.cardName!!)) {
            CommonFile.isChild = false
            CommonFile.isTeen = true
        } else {
            CommonFile.isChild = false
            CommonFile.isTeen = false
            // Only the adult branch clears the micro-card fields and sets microCard to "N".
            debitData.debitCardInfo!!.microCardsType = null
            debitData.debitCardInfo!!.microCard = "N"
        }
    }

    private inner class GetDbcPopUpMsgListener(activity: FragmentActivity) :
            BaseRequestListener<GetCourierMsgModel>(activity, null) {
        override fun onRequestSuccess(result: GetCourierMsgModel?) {
            super.onRequestSuccess(result)
            // If the message is null, no dialog appears and the flow stops here.
            dbcPopUpMsg = result!!.message
            dbcPopUpMsg?.let { showInfoButtonDialog(it) }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // A failed request still shows the dialog with a fallback text, so the user can still
            // accept and continue.
            showInfoButtonDialog(getString(R.string.not_available))
        }
    }

    private fun showInfoButtonDialog(message: String) {
        // The first lambda runs on accept and moves to step 3. The cancel lambda does nothing, so
        // the user stays on this screen. The cast requires the host to be MainActivityNewDesign.
        GlobalDialogFragment.showLoadingProgress(fragmentManager, null,
                message, GlobalDialogFragment.ProgressDialogType.CancelAccept,
                {
                    val reqDebitCardStep3 = ReqDebitCardStep3ChooseAccountFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("debit_card_data_key", debitData)
                    bundle.putParcelable("deb_card_req_info_key", debReqInfo)
                    reqDebitCardStep3.arguments = bundle
                    (activity as MainActivityNewDesign?)!!.switchContent(reqDebitCardStep3, true,
                            reqDebitCardStep3::class.java.name)

                },
                {

                }, getString(R.string.cancel), getString(R.string.ok), true, false)
    }

    private inner class AccountRequestListener(context: FragmentActivity?) :
            BaseRequestListener<DebitCardReqInfoServ>(context, getString(R.string.loader_dflt_message)) {

        override fun onRequestSuccess(result: DebitCardReqInfoServ?) {
            super.onRequestSuccess(result)
            // The scroll view and Continue bar were hidden in onCreateView and become visible only
            // here, after a successful load.
            dismissLoader()
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            adultList.clear()
            kidsTeensList.clear()
            repeat(result!!.cardTypes!!.size)
            {
                // The split uses the localized kids and teen strings, while isChild and isTeen
                // match the literal "KIDS" and "TEEN". Both checks use case-sensitive contains, so
                // a card can land in one list and still be classified differently when selected.
                if (result.cardTypes!![it]!!.cardName!!.contains(getString(R.string.kids))
                        || result.cardTypes!![it]!!.cardName!!.contains(getString(R.string.teen))) {
                    kidsTeensList.add(result.cardTypes!![it]!!)
                } else {
                    adultList.add(result.cardTypes!![it])
                }
            }
            // Called after the lists are filled so that the adapter for the checked radio button
            // sees the new data.
            setUpAdapter()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // On failure only the loader is dismissed, and the content stays hidden.
            dismissLoader()
        }
    }

    companion object {
        /**
         * The match is case-sensitive: "Kids Card" does not contain "KIDS" and returns false.
         */
        private fun isChild(cardName: String?): Boolean {
            return cardName?.contains("KIDS")!!
        }

        private fun isTeen(cardName: String?): Boolean {
            return cardName?.contains("TEEN")!!
        }
    }


}
