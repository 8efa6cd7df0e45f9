/*
 * Hosts the budget payment step. When created, it builds a NewPaymentBudgetFragment from the
 * payment data, beneficiary and template flag passed to its constructor. It then adds that
 * fragment to the activity's R.id.flFragment container and puts it on the back stack. Its own view
 * is only the inflated container layout.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentContainerBudgetPaymentBinding
import com.alvador.fibank.ui.FibFragment

class ContainerBudgetPayment(
    private val paymentData: UploadPaymentData,
    private val benData: SytyPlBen,
    private val isFromTemplate: Boolean
) : FibFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in mBinding so that its root can be returned; mBinding stays null
        // until onCreateView runs.
        mBinding = FragmentContainerBudgetPaymentBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    private var mBinding: FragmentContainerBudgetPaymentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The last two arguments are passed as the literals false and -1.
        val fragment = NewPaymentBudgetFragment(
            paymentData,
            benData,
            isFromTemplate,
            false,
            -1
        )

        // The transaction runs on the activity's fragment manager rather than this fragment's
        // child manager, so the added fragment sits in the activity's back stack.
        val transaction: FragmentTransaction =
            requireActivity().supportFragmentManager.beginTransaction()
        // The class name plus " 0" is used both as the tag here and as the back stack entry name
        // below, so findFragmentByTag and popBackStack by name both reach this entry.
        transaction.add(
            R.id.flFragment,
            fragment,
            NewPaymentBudgetFragment::class.java.name + " 0"
        )
        transaction.addToBackStack(NewPaymentBudgetFragment::class.java.name + " 0")
        transaction.commit()
    }
}
