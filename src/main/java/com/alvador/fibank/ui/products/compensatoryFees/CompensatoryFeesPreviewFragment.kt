/*
 * Shows a preview of the fees passed in at construction, behind a terms checkbox that must be
 * ticked before the user can move on to payment. The view is inflated and wired in onCreateView
 * through bindView. The RecyclerView adapter is attached later, in onViewCreated, because
 * initAdapter reads the views through requireView. Taps on the terms row or its text flip the
 * checkbox, swap its image, and enable or disable the confirm button with a matching text colour.
 * Confirming hands the same list to CompensatoryFeesPaymentFragment, while both the back button
 * and the adapter's goBack callback return through the activity's back handling.
 */
package com.alvador.fibank.ui.products.compensatoryFees

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesResponseModel

/**
 * The single fee list feeds both the preview adapter and the payment fragment opened on confirm.
 */
class CompensatoryFeesPreviewFragment(private val feesToPayList: List<CompensatoryFeesResponseModel>) : FibFragment(),
        View.OnClickListener, CompensatoryFeesPreviewAdapter.CompensatoryPreviewItemFees {


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_compensatory_fees_preview, container, false)
        bindView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    override fun onClick(v: View?) {
        // Tapping the terms text or its row toggles the checkbox and the confirm button state
        if (v?.id == requireView().findViewById<TextView>(R.id.compensatory_terms_and_conditions_tv)?.id ||
                v?.id == requireView().findViewById<LinearLayout>(R.id.compensatory_terms_and_conditions)?.id) {
            // The checkbox is flipped in code and the button's enabled state is then copied from
            // it, so the two agree after every tap on the row or text.
            requireView().findViewById<CheckBox>(R.id.compensatory_terms_and_conditions_cb).isChecked = !requireView().findViewById<CheckBox>(R.id.compensatory_terms_and_conditions_cb).isChecked
            requireView().findViewById<Button>(R.id.compensatory_confirm_button).isEnabled = requireView().findViewById<CheckBox>(R.id.compensatory_terms_and_conditions_cb).isChecked

            if (requireView().findViewById<CheckBox>(R.id.compensatory_terms_and_conditions_cb).isChecked) {
                requireView().findViewById<ImageView>(R.id.compensatory_terms_and_conditions_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
            } else {
                requireView().findViewById<ImageView>(R.id.compensatory_terms_and_conditions_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
            }

            // Text colour follows the enabled state set just above: black when enabled, gray when
            // disabled.
            if (requireView().findViewById<Button>(R.id.compensatory_confirm_button).isEnabled) {
                requireView().findViewById<Button>(R.id.compensatory_confirm_button).setTextColor(Color.BLACK)
            } else {
                requireView().findViewById<Button>(R.id.compensatory_confirm_button).setTextColor(Color.GRAY)
            }
        }
    }

    override fun getTitle(): String =
            getString(R.string.compensatory_fees_title)

    /**
     * The list argument is not used; any goBack from the adapter only triggers the activity's back
     * navigation.
     */
    override fun goBack(list: List<CompensatoryFeesResponseModel>) {
        activity?.onBackPressed()
    }

    private fun initAdapter() {

        // With no context the adapter is null, so the RecyclerView gets no adapter and shows no
        // rows.
        val compensatoryAdapter = context?.let { CompensatoryFeesPreviewAdapter(it, feesToPayList, this) }

        requireView().findViewById<RecyclerView>(R.id.compensatoryPreviewRecyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.compensatoryPreviewRecyclerView).adapter = compensatoryAdapter
    }

    private fun bindView(view: View) {
        // This step is fixed at 50: the bar uses the 50 gradient drawable and the completion label
        // is formatted with 50.
        view.findViewById<ProgressBar>(R.id.plank_compensatory_fees_progressbar).progressDrawable = activity?.let {
            ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_50)
        }
        view.findViewById<TextView>(R.id.progress_completion_tv).text = String.format(
                getString(R.string.completion), 50
        )

        val continueButton = view.findViewById<Button>(R.id.compensatory_confirm_button)
        val backButton = view.findViewById<Button>(R.id.compensatory_back_button)
        val tac = view.findViewById<LinearLayout>(R.id.compensatory_terms_and_conditions)
        val tacTv = view.findViewById<TextView>(R.id.compensatory_terms_and_conditions_tv)
        val tacCb = view.findViewById<CheckBox>(R.id.compensatory_terms_and_conditions_cb)
        continueButton.isEnabled = true

        tac.setOnClickListener(this)
        tacTv.setOnClickListener(this)
        // Lets link spans inside the terms text respond to taps, alongside the click listener set
        // above.
        tacTv.movementMethod = LinkMovementMethod.getInstance()

        // This overwrites the earlier true, so the button starts enabled only if the layout's
        // checkbox is already checked. Its text colour is not set here, only in onClick.
        continueButton.isEnabled = tacCb.isChecked

        continueButton.setOnClickListener {
            // The payment fragment receives the same list that was previewed.
            val compensatoryFeesPaymentFragment = CompensatoryFeesPaymentFragment(feesToPayList)
            switchContentListener.switchContent(compensatoryFeesPaymentFragment, true, null)
        }

        backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
