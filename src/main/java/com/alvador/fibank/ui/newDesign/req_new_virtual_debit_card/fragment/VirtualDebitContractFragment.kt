/*
 * Shows the contract step of a virtual debit card application. The fragment reads the application
 * model and a reference number from its arguments, requests the card preview for that reference,
 * and loads the returned contract as HTML into termsCondContent. The success callback also stores
 * the account in the model before the contract loads. The scroll position of that content sets s1
 * and s2, which switch the arrow buttons and the continue button's look, and continue opens the
 * terms screen only after the end of the content has been reached. The activity's shared toolbar
 * and bottom navigation are set up again on every resume.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentVirtualDebitContractBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreview
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreviewResponseModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.google.android.material.bottomnavigation.BottomNavigationView

class VirtualDebitContractFragment : FibFragment() {

    private lateinit var mBinding: FragmentVirtualDebitContractBinding
    private lateinit var model: DebitCardApplicationModel

    /**
     * Read in onCreate from the "ref_no" argument, then used both for the preview request and in
     * the bundle for the next screen.
     */
    private lateinit var refNo: String

    /**
     * Last read scrollY of termsCondContent, compared with s2 by the scroll listener and by the
     * continue click.
     */
    var s1: Int? = 0
    var s2: Int? = 0

    override fun onResume() {
        super.onResume()
        // The toolbar views belong to the activity, so they are set on every resume, which
        // restores this screen's header and buttons whenever the fragment comes back to the
        // foreground.
        setUpToolBar()
    }

    private fun setUpToolBar() {

        requireActivity().findViewById<BottomNavigationView>(R.id.menuBottomNav).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireActivity().findViewById<TextView>(R.id.toolbarHeader).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.toolbarHeader)
            .setText(R.string.new_acc_contract)

        requireActivity().findViewById<ImageView>(R.id.imgCancel).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.imgCancel)
            .setImageResource(R.drawable.iv_cancel_x)
        requireActivity().findViewById<ImageView>(R.id.imgCancel).setOnClickListener {
            // The back stack count is read once before the loop, and each call queues one pop;
            // with 3 entries, three pops are queued and the stack is left empty.
            repeat(activity?.supportFragmentManager?.backStackEntryCount ?: 0) {
                activity?.supportFragmentManager!!.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVirtualDebitContractBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts from an empty model, so model is set even when no "model" argument was passed and
        // onCreate returns early.
        model = DebitCardApplicationModel()
        if (arguments?.getParcelable<DebitCardApplicationModel>("model") == null) return
        model = arguments?.getParcelable("model")!!

        refNo = arguments?.getString("ref_no") ?: return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*******set progress stages *******/
        getContract(refNo)
        // Stage one is marked done, two current and three upcoming, and stages four and five are
        // hidden, so the indicator shows this as the second of three steps.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)
        mBinding.progressBarCustom.progressStateFour.visibility = View.GONE
        mBinding.progressBarCustom.progressStateFive.visibility = View.GONE

        /***********  set scroll state ***********/

        s1 = mBinding.termsCondContent.scrollY
        // s2 equals scrollY until the scrolled page can scroll no further down, then it is one less,
        // so continue stays greyed until the page is scrolled to its end.
        s2 = if (s1!! > 0 && !mBinding.termsCondContent.canScrollVertically(1)) s1!! - 1 else s1!!
        // On a fresh view scrollY is 0, so s2 is also 0 and the screen starts with the down arrow
        // shown and continue styled as disabled.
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
        }

        //set progress bar bg color
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.secondary_blue
            )
        )
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateFour.visibility = View.GONE


        /**********on continue button click**********/
        mBinding.btnContinue.setOnClickListener {
            // This check, not the grey styling, is what blocks navigation before the content has
            // been scrolled to the bottom.
            if (s1!! > s2!!) {
                // The next screen receives the same model, which by now holds the iban from the
                // preview response, and the same reference number.
                var contractTermsFragment = ContractTermsConditionFragment()
                val bundle = Bundle()
                bundle.putParcelable("model", model)
                bundle.putString("ref_no", refNo)
                contractTermsFragment.arguments = bundle
                switchContentListener.switchContent(
                    contractTermsFragment, true,
                    contractTermsFragment.javaClass.name
                )
            }
        }

        mBinding.upword.setOnClickListener {
            mBinding.termsCondContent.scrollTo(0, 0)
        }

        mBinding.downword.setOnClickListener {
            // The target uses the density truncated to an int; with contentHeight 1200 and density
            // 2.75 it is 1200 * 2 + 2000 = 4400.
            mBinding.termsCondContent.scrollTo(
                0,
                mBinding.termsCondContent.contentHeight * resources.displayMetrics.density.toInt() + 2000
            )
        }
        // The listener is attached only on API 23 and above, so on older versions s1 and s2 keep
        // the values set when the view was created.
        if (Build.VERSION.SDK_INT >= 23) mBinding.termsCondContent.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            s1 = mBinding.termsCondContent.scrollY
            s2 = if (s1!! > 0 && !mBinding.termsCondContent.canScrollVertically(1)) s1!! - 1 else s1!!
            // For example, with scrollY 850 and no more room below, s2 becomes 849, 850 > 849
            // holds, and the up arrow and blue continue button are shown. At scrollY 400 with room
            // left, both values are 400 and the disabled look returns.
            if (s1!! <= s2!!) {
                mBinding.downword.visibility = View.VISIBLE
                mBinding.upword.visibility = View.GONE
                mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_bar))

            } else {
                mBinding.downword.visibility = View.GONE
                mBinding.upword.visibility = View.VISIBLE
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

    /**
     * Handles the preview response for getContract and ties the network result to this fragment's
     * model and WebView content.
     */
    inner class GetInstantDebitCardPreviewListener(activity: FragmentActivity?) :
        BaseRequestListener<GetInstantDebitCardPreviewResponseModel>(activity, null) {
        override fun onRequestSuccess(result: GetInstantDebitCardPreviewResponseModel?) {
            super.onRequestSuccess(result)
            // The account is written into the model before the contract loads, so the model passed
            // on by continue carries it.
            model.iban =
                result!!.instantDbCardPrvw!!.typInstantDbCard!!.account
            bindView(result.instantDbCardPrvw!!.typInstantDbCard!!.docs!!.contractId!!)

        }
    }

    private fun getContract(refNo: String) {
        val getDebitPreview = GetInstantDebitCardPreviewListener(activity)
        // The progress dialog is shown before the request is sent, and it is left to
        // BaseRequestListener to handle.
        getDebitPreview.showProgressDialog(true)
        RestManager.execute(GetInstantDebitCardPreview(refNo), getDebitPreview)
    }

    private fun bindView(id: String) {

        // The current user's access token and the stored language code are added as query
        // parameters, so the contract HTML is fetched for this user in the chosen language.
        val token =
            ConfigBeans.getInstance().getOauth2Manager().getAccessTokenForUser()

        val langIso2 = FibPrefsManager.getLangIso2(activity)

        // The contract id from the preview response picks which document is generated as HTML and
        // shown in termsCondContent.
        mBinding.termsCondContent.loadUrl(
            "https://ebank.example/EMobile/api/v1/sywsadvicews/sywsadvice/" +
                    "generate/advice/${id}/html" +
                    "?access_token=$token" +
                    "&EBank-Referer=%2Fordered-documents-f&Accept-Language=$langIso2"
        )
    }
}
