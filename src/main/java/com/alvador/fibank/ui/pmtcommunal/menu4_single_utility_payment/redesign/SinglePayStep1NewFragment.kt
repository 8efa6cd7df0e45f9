/*
 * First step of a one-off utility payment, for the merchant and subscription number held in
 * addUtilityAccountModel. Next is usually handled twice through onNextStep. On the first call
 * dueInfo is null, so onNextStep sends a GetSinglePaymentRequest. The inner RequestListener stores
 * the returned UpDue and calls onNextStep again. That second call validates the step, then either
 * saves the account in edit mode or opens SinglePayStep2NewFragment with the fetched due. onResume
 * adjusts MainActivityNewDesign's shared toolbar for this screen.
 */
package com.alvador.fibank.ui.pmtcommunal.menu4_single_utility_payment.redesign

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.data.utility.UpDueReg
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetSinglePaymentRequest
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmtcommunal.common.ChooseMerchantBaseNewFragment
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.google.android.material.bottomnavigation.BottomNavigationView

class SinglePayStep1NewFragment : ChooseMerchantBaseNewFragment()
{
/**
 * Null until the single-payment request succeeds and holds one UpDue after that. Once it is set,
 * onNextStep no longer fetches.
 */
private var dueInfo: ArrayList<UpDue>? = null

override fun getTitle(): String {
    return getString(R.string.pmt_comm_pay_once_title)
}

public override fun getNextStep(): Fragment {
    return SinglePayStep2NewFragment()
}

/**
 * The f argument is not used; the step-two fragment is created inside.
 */
public override fun onNextStep(f: Fragment) {
    if (dueInfo != null) {
        // A non-null result is taken as an error message: it is shown in a user-message dialog and
        // navigation stops.
        val errorMsg: String? = validateStep()
        if (errorMsg != null) {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, errorMsg, ProgressDialogFragment.ProgressDialogType.UserMessage)
        } else if (isInEditMode) {
            addOrSaveAcc(
                UpDueReg(
                    addUtilityAccountModel!!.accountData
                )
            )
        } else {
            val singlePayStep2Fragment = SinglePayStep2NewFragment()
            // The container's static screen names are set before the switch, with the ten-digits
            // name cleared to an empty string.
            PmtCommPayDuesFromAccContainerFragment.setScreenName("UTILITY")
            PmtCommPayDuesFromAccContainerFragment.setTenDigitsCodeSreenName("")
            // Hands the fetched due to step two, which has no other source for it here.
            singlePayStep2Fragment.dueInfo = dueInfo
            switchContentListener.switchContent(
                singlePayStep2Fragment,
                true,
                singlePayStep2Fragment.javaClass.name
            )
            // Done after the switch so the keyboard from this step's inputs does not stay open
            // over step two.
            hideSoftKeyboard()
        }
    } else {
        // Due info is not loaded yet: fetch it first, the request listener calls back into this method
        getSinglePayment(
            addUtilityAccountModel!!.accountData!!.merchantId ?: "",
            addUtilityAccountModel!!.accountData!!.subscrNumber ?: ""
        )
    }
}


override fun singlePaymenyStep() {
    checkBillEPay()
}

/**
 * Hides the ProgressBarNewDesign in this screen's layout.
 */
override fun setupView() {
    (requireView().findViewById<View>(R.id.progress_bar_pmt) as ProgressBarNewDesign).visibility =
        View.GONE
}

private fun getSinglePayment(merchantId: String, subscriptionNumber: String) {
    // Without an attached activity no listener is made, so no progress dialog appears and the
    // request is sent with a null listener.
    val requestListener: RequestListener? = activity?.let { RequestListener(it) }
    if (requestListener != null) {
        requestListener.showProgressDialog(true)
    }
    RestManager.execute(GetSinglePaymentRequest(merchantId, subscriptionNumber), requestListener)
}

private inner class RequestListener(activity: FragmentActivity) : BaseRequestListener<UpDue>(
    activity, null
) {
    override fun onRequestSuccess(result: UpDue) {
        super.onRequestSuccess(result)
        // A response with no currency defaults to "BGN", so an UpDue with ccy null reaches step
        // two as "BGN".
        if (result.ccy == null) result.ccy = "BGN"
        this@SinglePayStep1NewFragment.dueInfo = arrayListOf(result)
        // dueInfo is now non-null, so this call takes the validate-and-navigate branch instead of
        // fetching again.
        onNextStep(getNextStep())
    }
}

override fun onResume() {
    super.onResume()
    // The toolbar views are only looked up in MainActivityNewDesign, whose layout is expected to
    // contain these ids.
    if (activity is MainActivityNewDesign) {
        requireActivity().findViewById<ConstraintLayout>(R.id.toolbarSearchLayout).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.toolbarBackLayout).visibility =
            View.VISIBLE
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.imageViewBack).setVisibility(
            View.VISIBLE
        )
        // The back icon goes through the activity's back handling rather than popping a fragment
        // directly.
        requireActivity().findViewById<ImageView>(R.id.imageViewBack)
            .setOnClickListener { requireActivity().onBackPressed() }
        requireActivity().findViewById<TextView>(R.id.textViewTitle).visibility = View.GONE
        val textViewToolbarTitle: TextView =
            requireActivity().findViewById(R.id.textViewToolbarTitle)
        textViewToolbarTitle.visibility = View.VISIBLE
        textViewToolbarTitle.text = getString(R.string.pmt_comm_pay_once_title)
    }
}

override fun setCategoriesForSinglePayStep(): Boolean {
    return true
}
}
