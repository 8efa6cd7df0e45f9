/*
 * Hosts the fee list screen: it builds the adapter over the records it was constructed with and
 * acts as the adapter's callback target. Adapter taps call setClickAbility to enable or grey out
 * confirm_button. Binds call goToCompensatoryPreview, which rebinds confirm_button to open a
 * preview of the tapped record. The back button hands off to the activity's back handling.
 */
package com.alvador.fibank.ui.products.compensatoryFees

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesResponseModel

/**
 * The records are passed to the adapter as is, which may change their isChecked and isClicked
 * flags in place.
 */
class CompensatoryFeesDetailedFragment(
    private val list: Array<CompensatoryFeesResponseModel>
) : FibFragment(), CompensatoryFeesDetailedAdapter.CompensatoryItemFees {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_detailed_compensatory_fees, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAdapter must run here, after the view exists, because it finds the RecyclerView
        // through requireView.
        initAdapter()
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            activity?.onBackPressed()
        }
        hideSoftKeyboard()
    }

    override fun getTitle() = getString(R.string.compensatory_fees_title)

    override fun goToCompensatoryPreview(fee: CompensatoryFeesResponseModel) {
        // Each call replaces the previous listener, so a confirm tap uses the record from the most
        // recent call; until the first call, this class sets no listener on confirm_button.
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            hideSoftKeyboard()
            // The preview fragment takes a list, so the single record is wrapped in a one-item
            // ArrayList.
            val arrayList = ArrayList<CompensatoryFeesResponseModel>()
            arrayList.add(fee)
            val fragment = CompensatoryFeesPreviewFragment(arrayList)
            fragment.let { switchContentListener.switchContent(it, true, null) }
        }
    }

    /**
     * Called by the adapter after each row tap: true after a row is selected, false after a second
     * tap releases it.
     */
    override fun setClickAbility(isItemSelected: Boolean) {
        if (isItemSelected) {
            requireView().findViewById<Button>(R.id.confirm_button).isEnabled = true
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(Color.BLACK)
        } /*This is for enabling the confirm button when selecting item*/
        else {
            requireView().findViewById<Button>(R.id.confirm_button).isEnabled = false
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(Color.GRAY)
        } /*This is for disabling the confirm button when releasing the item*/

    }

    private fun initAdapter() {
        val fibContext = context
        // Without a context no adapter is built, and the RecyclerView gets a null adapter and
        // shows no rows.
        val adapter = if (fibContext != null) {
            CompensatoryFeesDetailedAdapter(
                fibContext,
                list,
                this
            )
        } else {
            null
        }
        // LinearLayoutManager lays the rows out as a single vertical list.
        requireView().findViewById<RecyclerView>(R.id.compensatoryFeesRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.compensatoryFeesRecyclerView).adapter =
            adapter
    }
}
