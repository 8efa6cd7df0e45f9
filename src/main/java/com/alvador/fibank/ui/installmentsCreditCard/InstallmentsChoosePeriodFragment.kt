/*
 * Shows one card charge (its name and amount), a three-column grid of installment periods and a
 * progress bar set to 30 percent. When the adapter reports a position through
 * setInstallmentsDetail, that position is stored and a totals request is sent for the plan's
 * period, rate and type. The success callback stores the returned array, reveals the detail table
 * and fills it. The confirm button opens the detail screen with the array, the charge, the
 * position and the card data. Constructor values go into the fragment arguments and onCreate reads
 * them back from there.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.installments.InstallmentPlanTot
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.installments.GetInstallmentPlanTot
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.fragment_installments_choose_period.*

class InstallmentsChoosePeriodFragment(
    private var installment: CardAuthData,
    private var cardData: CardData? = null
) :
    FibFragment(), InstallmentsChoosePeriodAdapter.InstallmentsAdapter {

    /** Android recreates the screen (a turned phone, a restored process) through this; its data comes back from the arguments. */
    constructor() : this(CardAuthData())

    // This runs for every constructor, the no-argument one included. The fields are reloaded from
    // the arguments in onCreate rather than trusted as constructed.
    init {
        arguments = Bundle().apply { putParcelable("installment", installment); putParcelable("cardData", cardData) }
    }

    // Stays -1 until setInstallmentsDetail sets it. It indexes instlPlan and is handed to the
    // detail screen.
    private var itemPosition = -1
    // This is assigned only in onRequestSuccess. The confirm button checks isInitialized before
    // reading it.
    private lateinit var installmentPlanTotArray: Array<InstallmentPlanTot>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the arguments hold no "installment" entry.
        installment = requireArguments().getParcelable<CardAuthData>("installment")!!
        cardData = requireArguments().getParcelable("cardData")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_installments_choose_period, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These all reach views through synthetic properties, so they must run here after the
        // layout is inflated and not in onCreate.
        setCompletion()
        setDataText()
        initRecyclerView()
        goToDetailFragment()
        back_button.setOnClickListener { activity?.onBackPressed() }
    }

    override fun getTitle() = getString(R.string.installments_title)

    private fun initRecyclerView() {
        // The adapter is null when the fragment has no context. The assignment and the notify call
        // below then leave the list empty.
        val adapter = context?.let { InstallmentsChoosePeriodAdapter(it, this, installment) }
        // The span count of 3 here must match the GridLayoutManager's 3 for the first-column check
        // in MarginItemDecoration to line up.
        installmentsChoosePeriodRecyclerView.addItemDecoration(
            MarginItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.margin_half
                ), 3
            )
        )
        installmentsChoosePeriodRecyclerView.layoutManager =
            GridLayoutManager(context, 3)
        installmentsChoosePeriodRecyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
    }


    private fun setCompletion() {
        progressBarLine.progressDrawable =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_30) }
        // 30 fills the percentage placeholder of the completion string and matches the 30 percent
        // gradient drawable above.
        progressCompletionText.text = String.format(getString(R.string.completion), 30).toString()
    }

    private fun setDataText() {
        itemInstallmentPaymentText.text = installment.termNameLoc
        itemInstallmentPaymentTypeText.text = getString(
            R.string.installments_credit_amount,
            FibUtilities.getAccountingFormat(installment.chAm),
            installment.chCcy
        )
    }

    // Each call replaces the position and sends a new request. The earlier array stays in place
    // until the new response arrives.
    override fun setInstallmentsDetail(position: Int) {
        itemPosition = position
        getInstallmentPlanTot()
    }

    override fun setClickAbility(isItemSelected: Boolean) {
        if (isItemSelected) {
            confirm_button.isEnabled = true
            confirm_button.setTextColor(Color.BLACK)
        } else {
            confirm_button.isEnabled = false
            confirm_button.setTextColor(Color.GRAY)
        }
    }

    private fun goToDetailFragment() {
        confirm_button.setOnClickListener {
            // The click does nothing until at least one totals request has succeeded.
            if (!::installmentPlanTotArray.isInitialized) return@setOnClickListener
            val fragment =
                InstallmentsDetailFragment(
                    installmentPlanTotArray,
                    installment,
                    itemPosition,
                    cardData
                )
            switchContentListener.switchContent(fragment, true, fragment.javaClass.name)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDetailsData(position: Int) {
        // The first row shows the chosen plan's period. The second shows the original charge
        // amount. The third uses the first entry's total. The fourth and fifth use the last
        // entry's interest and total. For example, with 12 entries the last two rows come from
        // index 11. The array needs at least one entry.
        detailTable.findViewById<TextView>(R.id.tableTextOnFirstRow).text = getString(
            R.string.installments_detail_table_period,
            installment.instlPlan?.get(position)?.period.toString()
        )
        detailTable.findViewById<TextView>(R.id.tableTextOnSecondRow).text = getString(
            R.string.installments_payment_amount,
            FibUtilities.getAccountingFormat(installment.chAm),
            installment.chCcy
        )
        detailTable.findViewById<TextView>(R.id.tableTextOnThirdRow).text = getString(
            R.string.installments_payment_amount,
            installmentPlanTotArray[0].totalAmnt?.let { FibUtilities.getAccountingFormat(it) },
            installment.chCcy
        )
        detailTable.findViewById<TextView>(R.id.tableTextOnFourthRow).text = getString(
            R.string.installments_payment_amount,
            installmentPlanTotArray[installmentPlanTotArray.size - 1].interestAmnt
                ?.let { FibUtilities.getAccountingFormat(it) },
            installment.chCcy
        )
        detailTable.findViewById<TextView>(R.id.tableTextOnFifthRow).text = getString(
            R.string.installments_payment_amount,
            installmentPlanTotArray[installmentPlanTotArray.size - 1].totalAmnt
                ?.let { FibUtilities.getAccountingFormat(it) },
            installment.chCcy
        )
    }

    private fun getInstallmentPlanTot() {
        // The listener is null if the fragment is detached. The request is then still executed,
        // but with no listener.
        val listener = activity?.let { PlanTotListener(it) }
        listener?.showProgressDialog(false)
        // All four values are sent as strings taken from the charge amount and from the plan entry
        // at itemPosition.
        val request = GetInstallmentPlanTot(
            installment.chAm.toString(),
            installment.instlPlan?.get(itemPosition)?.period.toString(),
            installment.instlPlan?.get(itemPosition)?.rate.toString(),
            installment.instlPlan?.get(itemPosition)?.planType.toString()
        )
        RestManager.execute(request, listener)
    }

    // As an inner class it writes straight into the fragment's array field and touches its views.
    private inner class PlanTotListener(activity: FragmentActivity) :
        BaseRequestListener<Array<InstallmentPlanTot>>(activity, null) {

        override fun onRequestSuccess(result: Array<InstallmentPlanTot>) {
            super.onRequestSuccess(result)
            // The array must be stored before setDetailsData runs, because that method reads it.
            installmentPlanTotArray = result
            detailsTableLayout.visibility = View.VISIBLE
            setDetailsData(itemPosition)
            dismissLoader()
        }

        /**
         * On failure only the loader is dismissed. The table and any earlier array keep their
         * previous state.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }

    }

    override fun onResume() {
        super.onResume()
        // The toolbar is applied on every resume, not only at creation, so returning to this
        // screen restores it.
        setUpToolbar()
    }

    private fun setUpToolbar() {
        // On any other host activity the shared toolbar views are left untouched.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarParentLayout).visibility =
                View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.mainToolbarTopLayout).visibility =
                View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.GONE
            requireActivity().findViewById<TextView>(R.id.titleTextMain).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.backButtonMainToolbar).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.titleTextStart).visibility = View.VISIBLE
            // This re-binds the shared back button on each resume so it drives this activity's
            // back handling.
            requireActivity().findViewById<ImageView>(R.id.backButtonMainToolbar).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.titleTextStart).text =
                getString(R.string.installments_title)
        }
    }

    // Adds horizontal spacing between grid items. Every item gets space on its right, and only
    // leading items also get space on their left.
    inner class MarginItemDecoration(
        private val spaceSize: Int,
        private val spanCount: Int = 1,
        private val orientation: Int = RecyclerView.VERTICAL
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            if (orientation == RecyclerView.VERTICAL) {
                // In vertical mode the items in the first column get left space. With spanCount 3,
                // that means positions 0, 3 and 6.
                if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                    outRect.left = spaceSize
                }
            } else {
                val position = parent.getChildAdapterPosition(view)
                // In horizontal mode only the first spanCount positions get left space. With
                // spanCount 3, that means positions 0, 1 and 2.
                if (position < spanCount) {
                    outRect.left = spaceSize
                }
            }
            // Because the right edge is padded for every item and the left edge only for leading
            // items, each gap between neighbours is one spaceSize wide.
            outRect.right = spaceSize
        }
    }
}
