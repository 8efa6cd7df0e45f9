/*
 * Shows the fourth step of a debit card request: it fetches a contract from the server, renders
 * its HTML in a WebView and keeps the Continue button disabled until the user has scrolled far
 * enough and ticked the required checkboxes. onStart builds the request from debitData, which
 * onViewCreated fills from the arguments. AccRequestListener receives the reply, reveals the
 * hidden layout and calls loadWebView, which also copies the contract and IBAN back into
 * debitData. The scroll position (s1, s2) and the four checkbox flags are shared between the
 * listeners, btnContinueEnableDisable and the Continue click handler. A passing click forwards the
 * same two argument keys to ReqDebitCardStep5SummaryFragment.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.debitcards.NewAccContract
import com.alvador.fibank.data.debitcards.NewAccContractReqInfo
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.databinding.FragmentReqDebitCardStep4ContractBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.GetAccForDbContract
import com.alvador.fibank.rest.request.ebank.GetAccOpenContractRequest
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The fragment must be hosted by MainActivityNewDesign to navigate forward, because the Continue
 * handler casts the activity to it with !!.
 */
class ReqDebitCardStep4ContractFragment : Fragment() {
    /**
     * Built by DebitCardsFactory in AccRequestListener.onRequestSuccess; loadWebView dereferences
     * it with !!, so loadWebView must run only after a successful reply.
     */
    private var contractDetails: NewAccContract? = null
    private lateinit var mBinding: FragmentReqDebitCardStep4ContractBinding


    /**
     * Mirrors the checkbox states; the change listeners write them, and btnContinueEnableDisable
     * and the Continue handler read them.
     */
    private var isChkGeneralTermsConditionWithTariff: Boolean = false
    private var isChkGeneralTermsCondition: Boolean = false
    private var isChkPrivacyPolicy: Boolean = false
    private var isChkNotPoliticalPerson: Boolean = false
    /**
     * s1 is the WebView's scrollY and s2 is 60% of its bottom edge; the contract counts as read
     * only while s1 > s2.
     */
    var s1: Int? = 0
    var s2: Double? = 0.0
    /**
     * Holds whether the required checkboxes passed; the Continue handler recomputes it on every
     * click before reading it.
     */
    private var temp: Boolean = false
    protected var debReqInfo: DebitCardsReqInfo? = null
    /**
     * Replaced in getExtras when arguments exist; otherwise it stays this default form.
     */
    var debitData: DebitCardForm = DebitCardForm()

    /**
     * onStart runs after onViewCreated, so getExtras has already loaded debitData; a null account,
     * debitCardInfo or debitCardApplicant throws here through !!.
     */
    override fun onStart() {
        super.onStart()
        // The request is sent on every start, so returning to this fragment fetches the contract
        // again and reloads the WebView.
        getContract(NewAccContractReqInfo(
            debitData.account!!.accountClass, debitData.debitCardInfo!!.cardName,
            debitData.account!!.ccy, debitData.debitCardApplicant!!.accExistNew, debitData.account!!.iban
        ));
    }


    override fun onResume() {
        super.onResume()
        // Applied in onResume so the contract toolbar is restored each time this fragment becomes
        // visible again, for example after popping back from step 5.
        setUpToolBar()
    }

    private fun setUpToolBar() {
        // With any other host activity none of these views are touched and neither toolbar button
        // gets a listener.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolContract).visibility =
                View.VISIBLE

            requireActivity().findViewById<TextView>(R.id.itemTextView).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.leftButton).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.itemTextViewConrtact).visibility =
                View.VISIBLE

            requireActivity().findViewById<TextView>(R.id.itemTextViewConrtact).text =
                getString(R.string.second_contract_button_text)


            requireActivity().findViewById<ImageView>(R.id.cancelledButton).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.cancelledButton)
                .setImageResource(R.drawable.iv_cancel_x)
            requireActivity().findViewById<ImageView>(R.id.cancelledButton).setOnClickListener {
                // The count is read once, when the click happens; each popBackStack call then
                // queues one pop, so every entry that existed at that moment is removed.
                val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0

                repeat(backStackEntryCount) {
                    activity?.supportFragmentManager!!.popBackStack()
                }

            }

            // The left arrow uses normal back handling, which returns one step instead of clearing
            // the whole flow.
            requireActivity().findViewById<ImageView>(R.id.leftButton).setOnClickListener {
                requireActivity().onBackPressed()
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        mBinding =
            FragmentReqDebitCardStep4ContractBinding.inflate(layoutInflater)

        // Content and the Continue row stay hidden until the contract request succeeds or fails;
        // both listener callbacks make them visible again.
        mBinding?.let {
            it.scrollView.visibility = View.GONE
            it.llContinue.visibility = View.GONE
        }


        return mBinding?.root!!
    }


    private fun getExtras() {
        if (arguments != null) {
            // The casts throw if either key is missing or holds another Parcelable type; the same
            // keys are used again for the step 5 bundle.
            debitData = requireArguments().getParcelable<Parcelable>("debit_card_data_key") as DebitCardForm
            debReqInfo = requireArguments().getParcelable<Parcelable>("deb_card_req_info_key") as DebitCardsReqInfo
        }
    }


    /**
     * getExtras must run before any read of debitData.isNewAccount below, or the default form
     * would decide which checkboxes are shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        debitData.getInstance()
        getExtras()
        // Marks steps one to three as done, four as current and five as next in the shared
        // progress bar.
        mBinding!!.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding!!.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding!!.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding!!.progressBarCustom.progressStateFour.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding!!.progressBarCustom.progressStateFive.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding!!.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.secondary_blue
            )
        )
        mBinding!!.progressBarCustom.progressBarStateTwo.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.secondary_blue
            )
        )
        mBinding!!.progressBarCustom.progressBarStateThree.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding!!.progressBarCustom.progressBarStateFour.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        // At this point scrollY is normally 0; with a bottom of, say, 1000 px, s2 = 600.0 and 0 <=
        // 600.0, so the button starts in the disabled look.
        s1 = mBinding!!.termsCondContent.getScrollY();
        s2 = mBinding!!.termsCondContent.getBottom() * 0.6;
        // Even if the view is not laid out yet and getBottom is 0, s2 is 0.0 and 0 <= 0.0 still
        // holds, so this branch is taken whenever scrollY is 0.
        if ((s1!!.toDouble()) <= s2!!) {
            mBinding!!.downword.visibility = View.VISIBLE
            mBinding!!.upword.visibility = View.GONE
            mBinding!!.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
            mBinding!!.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))
            mBinding!!.llWebview.setBackgroundResource(R.drawable.edittext_grey_background)
            mBinding!!.downword.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.dividing_blue_line))
        }
        // Throws if isNewAccount is null; a new account needs all four confirmations, an existing
        // one only the tariff terms and the political person declaration.
        if (debitData.isNewAccount!!) {
            mBinding!!.chkGeneralTermsConditionWithTariff.visibility = View.VISIBLE
            mBinding!!.chkGenralTermsCondition.visibility = View.VISIBLE
            mBinding!!.chkPrivacyPolicy.visibility = View.VISIBLE
            mBinding!!.chkNotPoliticalPerson.visibility = View.VISIBLE
        } else {
            mBinding!!.chkGeneralTermsConditionWithTariff.visibility = View.VISIBLE
            mBinding!!.chkGenralTermsCondition.visibility = View.GONE
            mBinding!!.chkPrivacyPolicy.visibility = View.GONE
            mBinding!!.chkNotPoliticalPerson.visibility = View.VISIBLE
        }
        // Each checkbox listener first resets the tint to the normal colour, removing any red
        // error tint set by a failed Continue click, then stores the state and refreshes the
        // button.
        mBinding!!.chkGeneralTermsConditionWithTariff.setOnCheckedChangeListener { checkBox, isChecked ->
            mBinding!!.chkGeneralTermsConditionWithTariff.buttonTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.actionbar_bckgr
                )
            )
            isChkGeneralTermsConditionWithTariff = isChecked
            btnContinueEnableDisable()
        }
        mBinding!!.chkGenralTermsCondition.setOnCheckedChangeListener { checkBox, isChecked ->
            mBinding!!.chkGenralTermsCondition.buttonTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.actionbar_bckgr
                )
            )
            isChkGeneralTermsCondition = isChecked
            btnContinueEnableDisable()
        }

        mBinding!!.chkPrivacyPolicy.setOnCheckedChangeListener { checkBox, isChecked ->
            mBinding!!.chkPrivacyPolicy.buttonTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.actionbar_bckgr
                )
            )
            isChkPrivacyPolicy = isChecked
            btnContinueEnableDisable()
        }

        mBinding!!.chkNotPoliticalPerson.setOnCheckedChangeListener { checkBox, isChecked ->
            mBinding!!.chkNotPoliticalPerson.buttonTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.actionbar_bckgr
                )
            )
            isChkNotPoliticalPerson = isChecked
            btnContinueEnableDisable()
        }

        // The click is handled even when the button looks disabled; this handler re-checks
        // everything and shows error states instead of relying on the button's appearance.
        mBinding!!.btnContinue.setOnClickListener {

            // In a when block only the first unchecked box triggers its branch; every branch here
            // only sets the red border on the checkbox group, without tinting any single box.
            if (debitData.isNewAccount!!) {
                when {
                    !isChkGeneralTermsConditionWithTariff -> {

                        mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                        temp = false

                    }
                    !isChkGeneralTermsCondition -> {

                        mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                        temp = false

                    }
                    !isChkPrivacyPolicy -> {

                        mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                        temp = false

                    }
                    !isChkNotPoliticalPerson -> {

                        mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                        temp = false

                    }
                    else -> {
                        mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_grey_background)

                        temp = true
                    }
                }

            } else {

                // For existing accounts the first unchecked box of the two is also tinted red, for
                // example the tariff box when both are unchecked.
                if (!isChkGeneralTermsConditionWithTariff) {


                    mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                    mBinding!!.chkGeneralTermsConditionWithTariff.buttonTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error))
                    temp = false

                } else if (!isChkNotPoliticalPerson) {

                    mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                    mBinding!!.chkNotPoliticalPerson.buttonTintList = ColorStateList.valueOf(
                        resources.getColor(
                            R.color.secondary_red_error
                        )
                    )
                    temp = false

                } else {

                    mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_grey_background)

                    temp = true
                }

            }

            // Reading is checked after the checkboxes, so with unchecked boxes and enough
            // scrolling only the red group border appears and nothing else happens.
            if ((s1!!.toDouble()) > s2!!) {
                if (temp) {

                    // Throws if agree is null; this marks the terms as accepted before the form is
                    // handed on.
                    debitData.agree!!.agree = "Y"
                    // The same argument keys are reused, so step 5 can read them the way getExtras
                    // reads them here.
                    val fragment: Fragment = ReqDebitCardStep5SummaryFragment()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "debit_card_data_key",
                        debitData
                    )
                    bundle.putParcelable(
                        "deb_card_req_info_key",
                        debReqInfo
                    )

                    fragment.arguments = bundle

                    (activity as MainActivityNewDesign?)!!.switchContent(
                        fragment,
                        true, fragment.javaClass.name
                    )
                }
            } else {

                // When the contract was not scrolled far enough, the WebView frame, the down arrow
                // and every unchecked box are marked red, including boxes that are hidden for
                // existing accounts.
                mBinding?.llWebview?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding!!.downword.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error))

                if (!isChkGeneralTermsConditionWithTariff) {
                    mBinding!!.chkGeneralTermsConditionWithTariff.buttonTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error))
                }

                if (!isChkGeneralTermsCondition) {
                    mBinding!!.chkGenralTermsCondition.buttonTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error))
                }
                if (!isChkPrivacyPolicy) {
                    mBinding!!.chkPrivacyPolicy.buttonTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error))
                }
                if (!isChkNotPoliticalPerson) {
                    mBinding!!.chkNotPoliticalPerson.buttonTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error))
                }

            }

        }
        // The button is refreshed before the scroll, so it still sees the old s1; the scroll
        // listener below recomputes s1 and s2 after the view moves.
        mBinding!!.upword.setOnClickListener {
            btnContinueEnableDisable()
            mBinding!!.termsCondContent.scrollTo(0, 0);
        }

        mBinding!!.downword.setOnClickListener {
            btnContinueEnableDisable()

            // contentHeight is multiplied by the density truncated to an Int: with contentHeight
            // 1500 and density 2.75 the target is 1500 * 2 + 2000 = 5000.
            mBinding!!.termsCondContent.scrollTo(
                0,
                mBinding?.termsCondContent!!.contentHeight * resources.displayMetrics.density.toInt() + 2000
            )
        }

        // setOnScrollChangeListener on View needs API 23; below that s1 and s2 keep the values
        // from onViewCreated, so the button never reaches its enabled state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            // Runs on every scroll step, so s1 and s2 always reflect the latest position and
            // bottom edge before the button is refreshed.
            mBinding?.termsCondContent!!.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                s1 = mBinding?.termsCondContent!!.getScrollY();
                s2 = mBinding?.termsCondContent!!.getBottom() * 0.6;
                // Below the threshold only the down arrow shows; past it only the up arrow shows.
                // Both branches clear the red frame and arrow tint left by a failed Continue
                // click.
                if ((s1!!.toDouble()) <= s2!!) {
                    mBinding!!.downword.visibility = View.VISIBLE
                    mBinding!!.upword.visibility = View.GONE
                    btnContinueEnableDisable()
                    mBinding!!.llWebview.setBackgroundResource(R.drawable.edittext_grey_background)
                    mBinding!!.downword.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.dividing_blue_line))
                } else {

                    mBinding!!.downword.visibility = View.GONE
                    mBinding!!.upword.visibility = View.VISIBLE
                    mBinding!!.llWebview.setBackgroundResource(R.drawable.edittext_grey_background)
                    mBinding!!.downword.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.dividing_blue_line))
                    btnContinueEnableDisable()
                }

            })


        }


    }


    /**
     * Sets only the button's look, and sets temp to true when all rules pass; it never sets temp
     * back to false, and the Continue handler does not trust temp from here.
     */
    private fun btnContinueEnableDisable() {
        // Throws if isNewAccount is null; both branches first require s1 > s2 and then check the
        // flags for that account type.
        if (debitData.isNewAccount!!) {
            if ((s1!!.toDouble()) > s2!!) {
                if (isChkGeneralTermsConditionWithTariff && isChkGeneralTermsCondition &&
                    isChkPrivacyPolicy && isChkNotPoliticalPerson
                ) {

                    mBinding!!.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding!!.btnContinue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_grey_background)
                    // Passing also clears the red border on the checkbox group left by an earlier
                    // failed click.
                    temp = true
                } else {
                    mBinding!!.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding!!.btnContinue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tab_bar
                        )
                    )
                }
            } else {
                mBinding!!.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding!!.btnContinue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tab_bar
                    )
                )
            }

        } else {
            // Existing accounts need only the two visible checkboxes, so the privacy and general
            // terms flags are ignored here.
            if ((s1!!.toDouble()) > s2!!) {
                if (isChkGeneralTermsConditionWithTariff && isChkNotPoliticalPerson) {
                    mBinding!!.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding!!.btnContinue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    mBinding?.llCheckBox?.setBackgroundResource(R.drawable.edittext_grey_background)
                    temp = true
                } else {
                    mBinding!!.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding!!.btnContinue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tab_bar
                        )
                    )
                }
            } else {
                mBinding!!.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding!!.btnContinue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tab_bar
                    )
                )
            }
        }

    }

    /**
     * Shows a text message through the loading dialog fragment using the UserMessage dialog type
     * and the fragment's fragmentManager.
     */
    fun showUserMessage(stringRes: Int) {
        val message = getString(stringRes)
        ProgressDialogFragment.showLoadingProgress(
            this.fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    /**
     * Requests the contract for a new account with GetAccOpenContractRequest; without an activity
     * the progress dialog is skipped and the request is still executed with a null listener.
     */
    private fun getCotractForNewAccount(newAccContractReqInfo: NewAccContractReqInfo) {

        val requestListener: AccRequestListener? =
            if (activity != null) AccRequestListener(activity!!) else null
        requestListener?.showProgressDialog(true)
        RestManager.execute(GetAccOpenContractRequest(newAccContractReqInfo), requestListener)
    }

    /**
     * Builds the same GetAccForDbContract request as getContract; without an activity it shows an
     * error message instead of sending.
     */
    private fun getContractForExistingAccount(newAccContractServ: NewAccContractReqInfo) {
        val requestListener: AccRequestListener? =
            if (activity != null) AccRequestListener(activity!!) else null

        if (requestListener != null) {
            requestListener.showProgressDialog(true)
            RestManager.execute(GetAccForDbContract(newAccContractServ), requestListener)
        } else
            showUserMessage(R.string.cash_desk_error_query_message)
    }


    /**
     * The listener needs the activity, so when the fragment is detached no request is sent and
     * only an error message is shown.
     */
    private fun getContract(newAccContractServ: NewAccContractReqInfo) {
        val requestListener: AccRequestListener? =
            if (activity != null) AccRequestListener(activity!!) else null

        if (requestListener != null) {
            requestListener.showProgressDialog(true)
            RestManager.execute(GetAccForDbContract(newAccContractServ), requestListener)
        } else
            showUserMessage(R.string.cash_desk_error_query_message)
    }


    /**
     * An inner class, so its callbacks can reach mBinding, contractDetails and loadWebView of this
     * fragment.
     */
    private inner class AccRequestListener(activity: FragmentActivity) :
        BaseRequestListener<NewAccContractServ>(activity, null) {

        /**
         * Throws through !! if the view binding has no scrollView or llContinue, which the layout
         * is expected to provide.
         */
        override fun onRequestSuccess(result: NewAccContractServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            mBinding?.scrollView!!.visibility = View.VISIBLE
            mBinding?.llContinue!!.visibility = View.VISIBLE
            // The converted contract is kept for loadWebView, while the raw server result is also
            // stored in CommonFile.contractDetails.
            contractDetails = DebitCardsFactory.create(result)
            CommonFile.contractDetails = result
            loadWebView()

        }

        /**
         * On failure the hidden layout is still revealed, but the WebView stays empty and an error
         * message is shown.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            mBinding?.scrollView!!.visibility = View.VISIBLE
            mBinding?.llContinue!!.visibility = View.VISIBLE
            showUserMessage(R.string.cash_desk_error_query_message)
        }
    }


    /**
     * JavaScript is enabled before loading, so scripts inside the contract HTML can run in the
     * WebView.
     */
    fun loadWebView() {

        mBinding?.termsCondContent?.getSettings()?.setJavaScriptEnabled(true);
        mBinding?.termsCondContent?.isVerticalScrollBarEnabled = true
        mBinding?.termsCondContent?.isHorizontalScrollBarEnabled = true
        // Throws if the contract or its HTML is null, so this must follow a successful reply.
        var html = contractDetails!!.html!!
        // Removing this fixed width lets the contract text follow the WebView width instead of a
        // 750 px layout.
        html = html.replace("width: 750px;", "")
        mBinding?.termsCondContent?.loadDataWithBaseURL(null, html, null, "UTF-8", null)


        // The IBAN and contract returned by the server replace the form's values, so step 5
        // receives what the contract was issued for.
        val iban = contractDetails!!.iban
        debitData.account?.iban = iban
        debitData.contract = contractDetails
    }

}
