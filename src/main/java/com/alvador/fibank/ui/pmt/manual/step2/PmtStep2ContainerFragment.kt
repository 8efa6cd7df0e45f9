/*
 * Hosts the second step of a manual payment. It embeds an account child fragment under the
 * "content" tag and passes on the payment it was created with. When Next is tapped, it asks that
 * child to validate and collect its data. The collected payment then goes to either the budget or
 * the amount step-three screen, or a dialog is shown instead. The choice depends on flags of the
 * payment read from this fragment's own arguments.
 */
package com.alvador.fibank.ui.pmt.manual.step2

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.pmt.PmtUtilities
import com.alvador.fibank.ui.pmt.manual.step3.PmtStep3AmountFragment
import com.alvador.fibank.ui.pmt.manual.step3.PmtStep3BudgetFragment
import com.alvador.fibank.ui.widget.ProgressHorizontalBar

class PmtStep2ContainerFragment : FibFragment() {

    /**
     * Read from the arguments in onCreateView and used only to choose the branch on Next; the next
     * screen receives the child's collected payment instead.
     */
    private var paymentData: UploadPaymentData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.pmt_step2_container, container, false)

        // A new child is built on every onCreateView, but it is attached only when no fragment
        // holds the tag yet.
        val pmtStep2AccountFragment = PmtStep2AccountFragment()
        if (arguments != null)
            // The child gets the same arguments Bundle, so it can read the payment under
            // PMT_OBJECT_KEY too.
            pmtStep2AccountFragment.arguments = arguments

        arguments?.let { arg ->
            if (arg.containsKey(PmtUtilities.PMT_OBJECT_KEY))
                paymentData = arg.getParcelable(PmtUtilities.PMT_OBJECT_KEY)
        }

        // After recreation, the child manager restores the earlier child under TAG_CONTENT;
        // skipping the replace keeps that restored fragment and its state rather than swapping in
        // the fresh one.
        if (childFragmentManager.findFragmentByTag(TAG_CONTENT) == null)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.content, pmtStep2AccountFragment, TAG_CONTENT).commit()


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.next).setOnClickListener {
            // The content child must implement IPmtFragment, or this cast throws.
            val fragmentByTag =
                childFragmentManager.findFragmentByTag(TAG_CONTENT) as IPmtFragment

            // Nothing happens when the child reports invalid data; collectData runs before the
            // child's paymentData is put in the bundle.
            if (fragmentByTag.isDataValid()) {
                fragmentByTag.collectData()
                val bundle = Bundle()

                bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, fragmentByTag.paymentData)

                // Budget payments go to the budget screen unless the payment is flagged
                // isRemPsd2Acount, in which case a message is shown and the flow stays on this
                // step; all other payments go to the amount screen.
                if (paymentData?.isBudget()!!) {
                    if (!paymentData?.isRemPsd2Acount!!) {

                    val pmtStep3BudgetFragment = PmtStep3BudgetFragment()
                    pmtStep3BudgetFragment.arguments = bundle
                    switchContentListener.switchContent(
                        pmtStep3BudgetFragment, true, PmtStep3BudgetFragment::class.java.name
                    )
                    } else {
                        // setCancelable(false) leaves the OK button as the only way to dismiss the
                        // dialog, and it does nothing else.
                        val alertDialog = AlertDialog.Builder(context)
                            .setMessage(getString(R.string.psd2_budget_message))
                            .setCancelable(false)
                            .setPositiveButton("OK") { dialog, which -> }.create()

                        alertDialog.show()
                    }

                } else {
                    val fragment = PmtStep3AmountFragment()
                    fragment.arguments = bundle
                    switchContentListener.switchContent(
                       fragment, true, PmtStep3AmountFragment::class.java.name
                    )
                }
            }
        }
        // Float division gives a rate of 0.25; with both operands as integers, 2 / 8 would give 0.
        view.findViewById<ProgressHorizontalBar>(R.id.progress_bar).setRate(2f / 8)
    }

    companion object {
        @JvmStatic
        fun create(uploadPaymentData: UploadPaymentData): PmtStep2ContainerFragment {
            val pmtStep2ContainerFragment = PmtStep2ContainerFragment()
            val arg = Bundle()
            arg.putParcelable(PmtUtilities.PMT_OBJECT_KEY, uploadPaymentData)

            pmtStep2ContainerFragment.arguments = arg
            return pmtStep2ContainerFragment

        }

        /**
         * The child is added under this tag and later looked up by it, both for restoration and on
         * the Next click.
         */
        const val TAG_CONTENT = "content"
    }

}
