/*
 * Drives the first screen of a currency exchange flow: two cards toggle between a new-entry panel
 * with a continue button and a history panel, and continue pushes the summary fragment onto the
 * host activity. When the host is MainActivityNewDesign, it sets up the shared toolbar with a
 * title, a back arrow and a favourite icon that opens templates. A factory method packs an
 * UploadPaymentData into the arguments, and onCreateView reads it back to build a local bundle
 * with payment and document types.
 */
package com.alvador.fibank.ui.newDesign.currency_exchange.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentStep1Binding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.template.TemplatesFragment
import com.alvador.fibank.ui.pmt.PmtUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

class Step1Fragment : Fragment() {
    private lateinit var mBinding: FragmentStep1Binding

    /**
     * Although it is an instance method, it builds and returns a fresh Step1Fragment; the returned
     * fragment, not this one, carries the data under PMT_OBJECT_KEY, and null data is stored as a
     * null entry.
     */
    fun create(data: UploadPaymentData?): Step1Fragment {
        val argument = Bundle()
        argument.putParcelable(PmtUtilities.PMT_OBJECT_KEY, data)
        val step1Fragment = Step1Fragment()
        step1Fragment.arguments = argument
        return step1Fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentStep1Binding.inflate(layoutInflater)

        val args = Bundle()
        var pmt: Parcelable? = null

        // Copies every argument into the local bundle before reading the payment, so the bundle
        // starts as a copy of what create stored.
        if (arguments != null) {
            args.putAll(arguments)
            pmt = this.requireArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY)
        }
        // Covers both missing arguments and a stored null: it puts a default UploadPaymentData in
        // the local bundle, while pmt itself stays null.
        if (pmt == null) {
            // passing an empty payment object to the bundle
            args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, UploadPaymentData())
        }

        // Example: a payment type of TCP, matched case-insensitively so "tcp" also counts, sets
        // payment_type to TCP; any other UploadPaymentData sets nothing; a null pmt falls to the
        // else branch and gets PY.
        if (pmt is UploadPaymentData) {
            if ("TCP".equals(pmt.paymentType, true)) {
                args.putString("payment_type", "TCP")
            }
        } else {
            args.putString("payment_type", "PY")
        }

        args.putString("doc_type", "doc_history")

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpActionBar()

        // The two card listeners mirror each other: each shows its own panel, hides the other and
        // moves the highlighted background, with continue visible only on the new-entry side.
        mBinding.cardViewNew.setOnClickListener {
            mBinding.llMainNew.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            mBinding.llMainHistory.visibility = View.GONE
            mBinding.llNew.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llHistory.setBackgroundResource(R.color.white)
        }

        mBinding.cardViewHistory.setOnClickListener {
            mBinding.llMainNew.visibility = View.GONE
            mBinding.llContinue.visibility = View.GONE
            mBinding.llMainHistory.visibility = View.VISIBLE
            mBinding.llHistory.setBackgroundResource(R.drawable.info_blue_background)
            mBinding.llNew.setBackgroundResource(R.color.white)
        }

        mBinding.btnContinue.setOnClickListener {
            val summaryFragment = CurrencyExchangeSummaryFragment()
            (activity as MainActivityNewDesign).switchContent(
                summaryFragment,
                true,
                summaryFragment.javaClass.name
            )
        }
    }

    private fun setUpActionBar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarTablet).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvDashboardTitle).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivDashboardBack).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_page_title_menu).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_page_title_menu).text =
                getString(R.string.tv_lbl_currency_exchange)
            requireActivity().findViewById<ImageView>(R.id.ivDashboardNotification).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.ivDashboardNotification)
                .setImageResource(R.drawable.ic_template_favourite_white)
            // The notification icon slot is given a favourite image, and tapping it switches to a
            // TemplatesFragment built with three nulls, tagged by its class name.
            requireActivity().findViewById<ImageView>(R.id.ivDashboardNotification)
                .setOnClickListener {
                    (activity as MainActivityNewDesign).switchContent(
                        TemplatesFragment(null, null, null),
                        true,
                        TemplatesFragment::class.java.name
                    )
                }

            // The back arrow calls the activity's onBackPressed, so it follows whatever back
            // handling the host defines.
            requireActivity().findViewById<ImageView>(R.id.ivDashboardBack).setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }
}
