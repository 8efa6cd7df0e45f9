/*
 * Runs the instant overdraft offer screen as a chain of three requests. onViewCreated calls
 * fetchLimit, and GetLimitListener stores the offered limit and rates in fields. It then calls
 * fetchAccSett, whose listener fills in the account fields and finally calls bindView. The
 * listeners share state only through these fragment fields, so the text and controls are bound
 * only after both responses have arrived. The confirm button sends ValidateOverdraft.
 * ValidateOverdraftListener then either shows the returned error and goes to the dashboard, or
 * opens InstantOverdraftAgreementsFragment with the chosen limit, currency, account, maximum limit
 * and rates.
 */
package com.alvador.fibank.ui.products.instantOverdraft

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetAccountForInstantOverdraft
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetInstantOverdraftLimit
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetInstantOverdraftLimit.InstantOverdraftLimitResponse
import com.alvador.fibank.rest.request.ebank.instantOverdraft.InstantOverdraftAccSettResponse
import com.alvador.fibank.rest.request.ebank.instantOverdraft.ValidateOverdraft
import com.alvador.fibank.rest.request.ebank.instantOverdraft.ValidateOverdraft.InstantOverdraftValidateResponse
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.widget.NavigationButtons
import com.alvador.fibank.ui.widget.SeekBar
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.NoSuchElementException

import kotlin.math.floor
import kotlin.math.roundToInt

class InstantOverdraftFragment : FibFragment() {

    companion object {
        /**
         * Argument key read in onViewCreated. When it is true, bindView opens the info dialog by
         * itself the first time it runs.
         */
        const val IS_FROM_PUSH = "IS_FROM_PUSH"
        /**
         * Lives in the companion object, so every instance shares it. It is set but never reset
         * here, so the automatic dialog appears at most once while the class stays loaded.
         */
        var isInfoShown = false
    }

    private var isFromPush = false
    /**
     * Stays null until a limit response with at least one row arrives. The validation listener
     * only moves on to the agreements step when it is non-null.
     */
    private var maxLimit: Int? = null
    /**
     * Starts at 500. It is overwritten with the floored offered amount, and then by the seekbar
     * callback with the value snapped to a multiple of the seekbar step.
     */
    var limit = 500
    private var accDescription = ""
    private var accCcy = ""
    private var accIban = ""
    private var accIbanDesc = ""
    /**
     * Filled from the first limit row and inserted into the info dialog text.
     */
    private var promoEnd = ""
    /**
     * Formatted rate with a trailing "%". The agreements step receives it with that last character
     * cut off.
     */
    private var interestRate = ""
    /**
     * Display form of gpr, built with removeWholeNumberDecimal and ending in "%".
     */
    private var displaiedGpr = ""
    /**
     * Raw value from the first limit row, passed unformatted to the agreements fragment.
     */
    private var gpr = 0.0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_instant_overdraft, container, false)
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle leaves the flag false.
        isFromPush = arguments?.getBoolean(IS_FROM_PUSH) ?: false
        // bindView is not called here, so the message and buttons stay unbound until the request
        // chain finishes or the limit response is empty.
        fetchLimit()
    }

    override fun getTitle(): String {
        return getString(R.string.overdraft_title)
    }

    /**
     * Reads limit, interestRate, displaiedGpr and the account fields, so it must run after the
     * listeners have set them. In the empty-limit branch it runs with the defaults: limit 500 and
     * empty rate strings.
     */
    private fun bindView() {
        requireView().findViewById<ProgressBarNewDesign>(R.id.instant_overdraft_progress_bar)
                .setupWithFormat(ProgressBarModelItem(50F, getString(R.string.translation_completion)))
        requireView().findViewById<TextView>(R.id.overdraft_message).text =
                Html.fromHtml(
                        "<b>" + getString(R.string.overdraft_message_title) + "</b>" + "<br/>" +
                                getString(R.string.overdraft_message_1) + " " +
                                "<b>" + getString(R.string.overdraft_message_2) + "</b> " +
                                getString(R.string.overdraft_message_3) + " " +
                                "<b>" + limit + " " + getString(R.string.overdraft_message_ccy) + "</b> " + getString(R.string.overdraft_message_4) + " " +
                                "<b>" + interestRate + "</b> " + getString(R.string.overdraft_message_5) + " " + displaiedGpr + "."
                )

        requireView().findViewById<TextView>(R.id.account_tv).text = accDescription
        requireView().findViewById<TextView>(R.id.iban_tv).text = accIbanDesc
        // The info icon reopens the same dialog at any time. The automatic display further down is
        // limited by isInfoShown.
        requireView().findViewById<ImageView>(R.id.info_button).setOnClickListener { showInfoDialog() }
        // Makes links inside the text of bigger_limit_tv clickable.
        requireView().findViewById<TextView>(R.id.bigger_limit_tv).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.confirm_button).setOnClickListener { onNext() }
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.back_button)
                .setOnClickListener { fragmentManager?.popBackStack() }

        // Only screens opened from a push show the dialog unprompted, and only the first time
        // across all instances.
        if (isFromPush && !isInfoShown) {
            showInfoDialog()
            isInfoShown = true
        }
    }

    /**
     * Builds the HTML body from string resources plus interestRate, displaiedGpr and promoEnd. It
     * shows the body through ProgressDialogFragment with left gravity and a callback that does
     * nothing. The keyboard is hidden first so it does not cover the dialog.
     */
    private fun showInfoDialog() {
        hideSoftKeyboard()

        // The English and the other translations lay out the dialog text differently
        val text = if (FibPrefsManager.getPreferences(FibApplication.getAppContext())
                        .getString("lang_descr", null) == "English") {
            "<br/>" +
                    getString(R.string.iod_dialog_text1) + "<b> " + getString(R.string.iod_dialog_text2) + "</b>" + "<br/>" +
                    "<br/>" + getString(R.string.iod_dialog_text3) + "<br/>" +
                    "<br/>" + getString(R.string.iod_dialog_text4) + "<b> " + getString(R.string.iod_dialog_text5) + "</b>" + "<br/>" +
                    getString(R.string.iod_dialog_text6) + " " +
                    "<b>" + getString(R.string.iod_dialog_text7) + "</b> " +
                    getString(R.string.iod_dialog_text8) + "<br/>" +
                    "\u2022    " + "<b>" + getString(R.string.iod_dialog_text9) + "</b> " + "<b>" + getString(R.string.iod_dialog_text10) + "</b>" + "<br/>" +
                    getString(R.string.iod_dialog_text11,
                            this.interestRate,
                            this.displaiedGpr) + "<br/>" +
                    "<br/>" + getString(R.string.iod_dialog_text12,
                    this.promoEnd) + "<br/>"
        } else {
            "<br/>" +
                    getString(R.string.iod_dialog_text1) + "<b> " + getString(R.string.iod_dialog_text2) + "</b>" + "<br/>" +
                    "<br/>" + getString(R.string.iod_dialog_text3) + "<br/>" +
                    "<br/>" + getString(R.string.iod_dialog_text4) + "<b> " + getString(R.string.iod_dialog_text5) + "</b>" + "<br/>" +
                    "\u2022    " + "<b>" + getString(R.string.iod_dialog_text6) + "</b> " + "<b>" + getString(R.string.iod_dialog_text7) + "</b>" +
                    getString(R.string.iod_dialog_text8) + "<br/>" +
                    "\u2022    " + "<b>" + getString(R.string.iod_dialog_text9) + " </b> " + getString(R.string.iod_dialog_text10) + "<br/>" +
                    getString(R.string.iod_dialog_text11,
                            this.interestRate,
                            this.displaiedGpr) + "<br/>" +
                    "<br/>" + getString(R.string.iod_dialog_text12,
                    this.promoEnd) + "<br/>"
        }
        // Text9 to text12 are arranged the same way in both branches. The branches differ only in
        // how text6 to text8 are formatted.
        ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                text,
                ProgressDialogFragment.ProgressDialogType.LeftGravity,
                true
        )
        {}
    }

    /**
     * Only the customer number is sent. The chosen limit stays in the field and is handed over
     * only when validation passes.
     */
    private fun onNext() {
        val requestListener = ValidateOverdraftListener(activity)
        requestListener.showProgressDialog()
        RestManager.execute(
                ValidateOverdraft(ConfigBeans.getInstance().sessionManager.currentCust.customerNo),
                requestListener
        )
    }

    /**
     * First link of the chain. Its listener starts the account request once a limit row exists.
     */
    private fun fetchLimit() {
        val requestListener = GetLimitListener(activity)
        requestListener.showProgressDialog()
        RestManager.execute(
                GetInstantOverdraftLimit(ConfigBeans.getInstance().sessionManager.currentCust.customerNo),
                requestListener
        )
    }

    /**
     * The "CA" argument selects the account list. acc is not sent and is used only to pick an
     * entry from the response. No showProgressDialog call is made here, unlike the other two
     * requests.
     */
    private fun fetchAccSett(acc: String) {
        val requestListener = GetAccSettingsListener(activity, acc)
        RestManager.execute(
                GetAccountForInstantOverdraft("CA"),
                requestListener
        )
    }

    /**
     * Drops ".0" from whole numbers. For 7.0, int is 7 and 7.0 % 7 is 0.0, so the result is "7".
     * For 7.5 the remainder is 0.5, so the result is "7.5". Values below 1 give int 0, and x % 0
     * is NaN, which never equals 0.0. So 0.0 comes out as "0.0".
     */
    private fun removeWholeNumberDecimal(number: Double): String {
        val int = number.toInt()
        return if (number % int == 0.0) {
            int.toString()
        } else {
            number.toString()
        }
    }

    /**
     * Runs on every onResume and acts only when the host is MainActivityNewDesign. It hides the
     * other toolbar and the bottom navigation, and shows a back arrow that calls the activity's
     * onBackPressed, next to the overdraft title.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_container_v5).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.new_dashboard_toolbar).visibility = View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE

            requireActivity().findViewById<ImageView>(R.id.img_return).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.img_return).setOnClickListener {
                requireActivity().onBackPressed()
            }

            requireActivity().findViewById<TextView>(R.id.img_info).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.tv_toolbar_description).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_toolbar_description).text = getString(R.string.overdraft_title)
        }
    }

    /**
     * acc is the custAcc value from the limit response. The listener picks the first account whose
     * IBAN contains it.
     */
    private inner class GetAccSettingsListener(activity: FragmentActivity?, val acc: String) : BaseRequestListener<Array<InstantOverdraftAccSettResponse>>(activity, null) {

        override fun onRequestSuccess(result: Array<InstantOverdraftAccSettResponse>) {
            super.onRequestSuccess(result)
            val accountDetails: InstantOverdraftAccSettResponse =
                    try {
                        // first throws NoSuchElementException when no entry matches. That sends
                        // control to the catch block.
                        result.first { it.iban!!.contains(acc) }
                    } catch (e: NoSuchElementException) {
                        // A non-cancelable alert whose OK button pops the back stack. Processing
                        // still continues below it with a fallback account, so the fields are
                        // filled and bindView runs behind the dialog.
                        val dialog: AlertDialog = AlertDialog.Builder(this@InstantOverdraftFragment.activity as Context).create()
                        dialog.setTitle(getTitle())
                        dialog.setCancelable(false)
                        dialog.setMessage(getString(R.string.psd2_aspsp_fail))
                        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok)) { _: DialogInterface, _: Int ->
                            dialog.dismiss()
                            fragmentManager!!.popBackStack()
                        }
                        dialog.show()

                        // With accounts present, the first one is used. With none, a placeholder
                        // is built from the current customer number.
                        if (result.isNotEmpty()) {
                            result.first()
                        } else {
                            // Placeholder account when the response holds none
                            InstantOverdraftAccSettResponse(
                                    ConfigBeans.getInstance().sessionManager.currentCust.customerNo,
                                    ccy = "BGN",
                                    iban = "IBAN1234BLABLA",
                                    acDesc = "Разплащателна сметка"
                            )
                        }
                    }

            accDescription = accountDetails.acDesc.toString()
            accCcy = accountDetails.ccy.toString()
            // Drops the first two characters of the IBAN, so "XY123" becomes "123". This trimmed
            // form is passed on to the agreements step.
            accIban = accountDetails!!.iban!!.substring(2, accountDetails.iban!!.lastIndex + 1)
            // The full IBAN is shown in iban_tv.
            accIbanDesc = accountDetails.iban!!
            bindView()
        }
    }

    inner class GetLimitListener(activity: FragmentActivity?) : BaseRequestListener<InstantOverdraftLimitResponse>(activity, null) {

        override fun onRequestSuccess(result: InstantOverdraftLimitResponse) {
            // Only the first row of sytbIodTbl is ever used.
            if (result.data!!.sytbIodTbl!!.isNotEmpty()) {
                // The amount is floored, so 1500.75 becomes 1500. limit and maxLimit start equal,
                // and only limit changes later through the seekbar.
                limit = floor(result.data!!.sytbIodTbl!!.first().amount!!).toInt()
                maxLimit = floor(result?.data!!.sytbIodTbl!!.first().amount!!).toInt()
                // An offer of exactly 500 is shown as a fixed minimum label with the seekbar
                // hidden. Any other offer shows a seekbar set up with 500, the offer and the offer
                // again.
                if (limit == 500) {
                    requireView().findViewById<TextView>(R.id.limit_title_tv).text = getString(R.string.limit_500)
                    requireView().findViewById<TextView>(R.id.minimum_limit_tv).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.minimum_limit_tv).text = "$limit BGN"
                    requireView().findViewById<RelativeLayout>(R.id.minimal_limit_shadow).visibility = View.VISIBLE
                    requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.limit_title_tv).text = getString(R.string.limit_in)
                    requireView().findViewById<TextView>(R.id.minimum_limit_tv).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.minimal_limit_shadow).visibility = View.GONE
                    requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).visibility = View.VISIBLE
                    requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step = 500
                    requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar)
                            .setupView(500, limit, limit) {
                                // The seekbar value is divided by the step and multiplied back, so
                                // limit always ends up as a multiple of the step.
                                limit = ((it / requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step).toDouble().roundToInt() *
                                        requireView().findViewById<SeekBar>(R.id.new_card_limit_seekbar).step)
                            }
                }
                promoEnd = result?.data!!.sytbIodTbl!!.first().promoEnd.toString()
                // removeWholeNumberDecimal removes a trailing ".0" before the "%" is appended.
                interestRate = removeWholeNumberDecimal(result?.data!!.sytbIodTbl!!.first().interestRate!!) + "%"
                gpr = result?.data!!.sytbIodTbl!!.first().gpr1!!
                displaiedGpr = removeWholeNumberDecimal(gpr) + "%"

                // Continues the chain. bindView is reached through GetAccSettingsListener rather
                // than from here.
                fetchAccSett(result?.data!!.sytbIodTbl!!.first().custAcc!!)
            } else {
                // With no rows, the screen is bound with default values and an error message.
                // maxLimit stays null, so a later confirm never opens the agreements step.
                bindView()
                ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        getString(R.string.error),
                        ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            }
        }
    }

    private inner class ValidateOverdraftListener(activity: FragmentActivity?) : BaseRequestListener<InstantOverdraftValidateResponse>(activity, null) {

        /**
         * Before switching, interestRate.substring(0, lastIndex) removes the final "%", so "7.5%"
         * is passed as "7.5".
         */
        override fun onRequestSuccess(result: InstantOverdraftValidateResponse) {
            super.onRequestSuccess(result)
            if (result.message != null) {
                // Only a message whose statusDesc is "Error" produces visible feedback. Any other
                // non-null message leaves the screen unchanged.
                if (result.message!!.statusDesc == "Error") {
                    ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            result.message?.message,
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                    ) {
                        // Runs after the user closes the error message and leaves the overdraft
                        // flow for the dashboard.
                        showDashboard()
                    }
                }
            } else if (maxLimit != null) {
                // A response without a message counts as passed validation, and once an offer was
                // received the flow moves to the agreements step with the chosen values.
                getSwitchContentListener().switchContent(
                        InstantOverdraftAgreementsFragment(limit, accCcy, accIban, maxLimit!!, interestRate.substring(0, interestRate.lastIndex), gpr),
                        true,
                        javaClass.name
                )
            }
        }
    }
}
