/*
 * Shows a bottom sheet listing key/value items and reports the tapped row to a click listener
 * supplied by the caller. A caller invokes setUpVisualizationBottomSheet on any instance. That
 * call builds a fresh sheet, packs the list and the selected value into its arguments, sets the
 * listener and shows the sheet. onCreate then reads those arguments back into fields, and
 * onCreateDialog builds the dialog and hands those fields to CardAliasNameAdapter. The listener is
 * assigned directly on the new instance rather than passed through the Bundle.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.FragmentRenameBottomSheetBinding
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardAliasNameAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RenameBottomSheet : BottomSheetDialogFragment() {

    /**
     * Bundle keys that setUpVisualizationBottomSheet writes and onCreate reads back, so both sides
     * must use the same strings.
     */
    private var KEY_VALUE_PAIR_IMPL = "KEY_VALUE_PAIR_IMPL"
    private var SELECTED_VALUE = "SELECTED_VALUE"
    private var FRAGMENT_TAG = "BOTTOMSHEET_FRAGMENT"

    private lateinit var visualizationTypeDialog: BottomSheetDialog
    /**
     * Assigned in onCreate only when the arguments hold SELECTED_VALUE, and read in
     * onCreateDialog, so the sheet must be created with both arguments present.
     */
    private lateinit var selectedType: String
    private lateinit var selectClickListener : View.OnClickListener

    private lateinit var mBinding: FragmentRenameBottomSheetBinding
    private lateinit var keyValuePairImpl: MutableList<KeyValuePairImpl>

    fun setSelectClickListener(selectClickListener: View.OnClickListener) {
        this.selectClickListener = selectClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        visualizationTypeDialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        mBinding = FragmentRenameBottomSheetBinding.inflate(layoutInflater)
        val view = mBinding.root
        visualizationTypeDialog.setContentView(view)
        visualizationTypeDialog.show()
        // Runs after the binding is inflated because the adapter setup writes into
        // mBinding.rvAliasType.
        setUpAliasAdapter(keyValuePairImpl, selectedType)

        return visualizationTypeDialog
    }

    private fun setUpAliasAdapter(
        data: MutableList<KeyValuePairImpl>,
        selectedType: String
    ) {
        val adapter =
            CardAliasNameAdapter(requireActivity(), data, selectedType)
        mBinding.rvAliasType.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvAliasType.adapter = adapter
        adapter.setOnItemClickListener(object : CardAliasNameAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Passes the clicked row's itemView to the caller's listener; the !! requires the
                // holder at that position to be laid out at click time.
                selectClickListener.onClick(mBinding.rvAliasType.findViewHolderForAdapterPosition(position)!!.itemView)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (requireArguments().containsKey(KEY_VALUE_PAIR_IMPL)) {
                keyValuePairImpl =
                    requireArguments().getSerializable(KEY_VALUE_PAIR_IMPL)!! as MutableList<KeyValuePairImpl>
            }
            if (requireArguments().containsKey(SELECTED_VALUE)) {
                selectedType = requireArguments().getString(SELECTED_VALUE)!!
            }
        }
    }

    fun setUpVisualizationBottomSheet(
        fragmentManager: FragmentManager?,
        keyValuePairImpl: MutableList<KeyValuePairImpl>,
        selectedValue: String,
        selectClickListener: View.OnClickListener
    ) {
        // Builds a new instance instead of showing this one, so the object this is called on
        // serves only as a launcher.
        val bottomSheetFragmentToShow = RenameBottomSheet()
        val bundle = Bundle()
        bundle.putSerializable(
            KEY_VALUE_PAIR_IMPL,
            ArrayList(keyValuePairImpl)
        )
        bundle.putString(SELECTED_VALUE, selectedValue)
        bottomSheetFragmentToShow.arguments = bundle
        bottomSheetFragmentToShow.setSelectClickListener(selectClickListener)
        // With a null manager the sheet is configured but never shown.
        fragmentManager?.let { bottomSheetFragmentToShow.show(it, FRAGMENT_TAG) }
    }

    override fun getTheme(): Int = R.style.Bottomsheet

    /**
     * Closes the sheet after time milliseconds through a Handler on the current thread's looper,
     * for example 300 closes it about 0.3 s later.
     */
    fun dismissBottomSheet(time: Long) {
        Handler().postDelayed({
            dismiss()
        }, time)
    }
}
