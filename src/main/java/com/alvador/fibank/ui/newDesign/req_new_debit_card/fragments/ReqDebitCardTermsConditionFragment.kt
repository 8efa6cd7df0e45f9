/*
 * Shows the terms and conditions of a debit card application in a WebView, and lets the user go on
 * to the contract step only after scrolling to the end. The fragment arguments supply the form
 * data, the request info, the model and a reference number. onViewCreated builds a
 * NewAccContractReqInfo from the form and sends it through RestManager, and AccRequestListener
 * stores the returned contract and calls loadWebView to render its HTML. The scroll listener and
 * the Continue handler both read the scroll state kept in s1 and s2, so Continue opens
 * ReqDebitCardStep4ContractFragment only once the content has reached its bottom.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.debitcards.NewAccContract
import com.alvador.fibank.data.debitcards.NewAccContractReqInfo
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.databinding.FragmentTermsconditionReqDebitCardBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetAccOpenContractRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.google.android.material.bottomnavigation.BottomNavigationView

class ReqDebitCardTermsConditionFragment : FibFragment(){

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var mBinding: FragmentTermsconditionReqDebitCardBinding
    private var model: DebitCardApplicationModel? = null
    /**
     * getExtras replaces this default from the arguments, loadWebView writes the IBAN and contract
     * into it, and Continue passes it to the next step.
     */
    var debitData: DebitCardForm = DebitCardForm()
    protected var debReqInfo: DebitCardsReqInfo? = null
    private var contractDetails: NewAccContract? = null

    /**
     * s1 holds the WebView's current scrollY; s2 is derived from it, so s1 > s2 holds only when
     * the content is scrolled down and cannot scroll further.
     */
    var s1: Int? = 0;
    var s2: Int? = s1

    private var refNo: String? = null



    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host activity's toolbar is reset each time this fragment
        // returns to the foreground.
        setUpToolBar()
    }

    private fun setUpToolBar() {
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.iv_back_button).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.iv_back_button)
            .setOnClickListener { requireActivity().onBackPressed() }
        requireActivity().findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_title).setText(R.string.generalterms)

        requireActivity().findViewById<ImageView>(R.id.iv_menu).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.iv_menu)
            .setImageResource(R.drawable.iv_cancel_x)
        // Pops once for each back stack entry counted at click time; with 3 entries popBackStack
        // is called 3 times.
        requireActivity().findViewById<ImageView>(R.id.iv_menu).setOnClickListener {
            (0 until (activity?.supportFragmentManager?.backStackEntryCount
                ?: 0)).forEach { _ ->
                activity?.supportFragmentManager!!.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTermsconditionReqDebitCardBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = DebitCardApplicationModel()
        // If the "model" argument is absent, onCreate returns before reading "ref_no", so refNo
        // stays null.
        model = arguments?.getParcelable("model") ?: return
        refNo = arguments?.getString("ref_no") ?: return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        debitData.getInstance()
        // Must run before the request below is built, which dereferences the form's account,
        // debitCardInfo and debitCardApplicant with !!, so each must be non-null.
        getExtras()

        getContract(
            NewAccContractReqInfo(
                debitData.account!!.accountClass, debitData.debitCardInfo!!.cardType,
                debitData.account!!.ccy, debitData.debitCardApplicant!!.accExistNew,
                debitData.account!!.iban
            )
        )

        // Marks step one as completed, step two as current and step three as next, and hides the
        // fourth and fifth markers.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFour.visibility=View.GONE
        mBinding.progressBarCustom.progressStateFive.visibility=View.GONE

        //Define and check if text have been scrolled:
        s1 = mBinding.termsCondContent.scrollY
        // s2 equals scrollY until the scrolled page can scroll no further down, then it is one less.
        // Continue proceeds only once scrollY is above s2.
        s2 = if (s1!! > 0 && !mBinding.termsCondContent.canScrollVertically(1)) s1!! - 1 else s1!!
        // With s1 = 0, s2 is also 0 and 0 <= 0, so the screen starts with the down arrow shown and
        // Continue styled as disabled.
        if (s1!! <= s2!!) {
            mBinding.downword.visibility = View.VISIBLE
            mBinding.upword.visibility = View.GONE
            mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
            mBinding.btnContinue.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tab_bar
                )
            )
            mBinding.downword.backgroundTintList = (ColorStateList.valueOf(resources.getColor(R.color.dividing_blue_line)))
        }

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.visibility=View.GONE
        mBinding.progressBarCustom.progressBarStateFour.visibility=View.GONE

        //Event on click button continue
        mBinding.btnContinue.setOnClickListener {
            //Check if text have been scrolled:
            if (s1!! > s2!!) {
                // Example: at the bottom with scrollY 850, s2 is 849 and 850 > 849, so this branch
                // runs; mid-page with scrollY 400, s2 is 400 and the else branch marks the border
                // and arrow red.
                val requesterFragment: Fragment = ReqDebitCardStep4ContractFragment()
                //Add data to show at next Fragment
                val bundle = Bundle()

                // Passed under the same keys that getExtras reads.
                bundle.putParcelable("debit_card_data_key", debitData)

                bundle.putParcelable("deb_card_req_info_key", debReqInfo)

                requesterFragment.arguments = bundle

                // Throws ClassCastException if the host activity is not a MainActivityNewDesign.
                val mainActivity: MainActivityNewDesign = activity as MainActivityNewDesign

                mainActivity.switchContent(requesterFragment, true, requesterFragment.javaClass.name)


            } else {
                mBinding.llWebview.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.downword.backgroundTintList = (ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error)))
            }
        }

        mBinding.upword.setOnClickListener {
            mBinding.termsCondContent.scrollTo(0, 0)
        }

        mBinding.downword.setOnClickListener {
            // Targets a point past the scaled content height; for example, contentHeight 1000 with
            // density 2.75 (truncated to 2) gives 1000 * 2 + 2000 = 4000.
            mBinding.termsCondContent.scrollTo(0, mBinding.termsCondContent.contentHeight * resources.displayMetrics.density.toInt() + 2000)
        }
        // Below API 23 no scroll listener is set, so s1 and s2 keep the values computed in
        // onViewCreated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.termsCondContent.setOnScrollChangeListener { _, _, _, _, _ ->
                s1 = mBinding.termsCondContent.scrollY
                s2 =
                    if (s1!! > 0 && !mBinding.termsCondContent.canScrollVertically(1)) s1!! - 1 else s1!!
                // Uses the same rule as the initial check; the else branch means the bottom was
                // reached, so the arrows are swapped and Continue gets the enabled look.
                if (s1!! <= s2!!) {
                    mBinding.downword.visibility = View.VISIBLE
                    mBinding.upword.visibility = View.GONE

                    mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding.btnContinue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tab_bar
                        )
                    )

                    mBinding.downword.backgroundTintList = (ColorStateList.valueOf(resources.getColor(R.color.dividing_blue_line)))
                    // Clears the red error border that a blocked Continue tap may have set.
                    mBinding.llWebview.setBackgroundResource(R.drawable.edittext_grey_background)
                } else {
                    mBinding.downword.visibility = View.GONE
                    mBinding.upword.visibility = View.VISIBLE
                    mBinding.llWebview.setBackgroundResource(R.drawable.edittext_grey_background)

                    mBinding.downword.backgroundTintList = (ColorStateList.valueOf(resources.getColor(R.color.dividing_blue_line)))
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
            }
        }


    }

    private fun getExtras() {
        if (arguments != null) {
            // When arguments exist, both keys must be present, since the !! throws otherwise.
            debitData = requireArguments().getParcelable("debit_card_data_key")!!
            debReqInfo = requireArguments().getParcelable("deb_card_req_info_key")!!

        }
    }

    private fun getContract(newAccContractReqInfo: NewAccContractReqInfo) {
        // activity is null once the fragment is detached; in that case no request is sent and the
        // error message is shown instead.
        val listener = activity?.let { AccRequestListener(it) }
        if (listener != null) {
            // The progress dialog is shown before the request starts and is dismissed through
            // dismissLoader in either callback.
            listener.showProgressDialog(true)
            RestManager.execute(GetAccOpenContractRequest(newAccContractReqInfo), listener)
        } else {
            showUserMessage(R.string.cash_desk_error_query_message)
        }

    }

    fun showUserMessage(stringRes: Int) {
        val userMessage: String = this.getString(stringRes)
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            userMessage, ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    /**
     * Declared inner so that its callbacks can reach mBinding and the fragment's fields.
     */
    private inner class AccRequestListener(activity: FragmentActivity) :
        BaseRequestListener<NewAccContractServ>(activity, null) {
        override fun onRequestSuccess(result: NewAccContractServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            // The content and Continue row are revealed on success and on failure alike.
            mBinding.constraintLayoutOne.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            // Must be set before loadWebView, which dereferences contractDetails and its html with
            // !!.
            contractDetails = DebitCardsFactory.create(result)
            // The raw server result is also stored in CommonFile, outside this fragment.
            CommonFile.contractDetails = result
            loadWebView()
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            mBinding.constraintLayoutOne.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            showUserMessage(R.string.cash_desk_error_query_message)
        }

    }

    fun loadWebView() {
        mBinding.termsCondContent.settings.javaScriptEnabled = true
        mBinding.termsCondContent.isVerticalScrollBarEnabled = true
        mBinding.termsCondContent.isHorizontalScrollBarEnabled = true

        var str: String = contractDetails!!.html!!
        // Removes every occurrence of the exact text "width: 750px;"; other spellings of the same
        // style are left as they are.
        str = str.replace("width: 750px;", "")
        // Loaded with null base URL and MIME type, and with UTF-8 as the encoding.
        mBinding.termsCondContent.loadDataWithBaseURL(null, str, null, "UTF-8", null)
        val sendIban = contractDetails!!.iban

        // Overwrites the account's IBAN with the contract's, but only when the account is
        // non-null; the contract is then stored for the next step.
        debitData.account?.iban = sendIban
        debitData.contract = contractDetails

    }
}
