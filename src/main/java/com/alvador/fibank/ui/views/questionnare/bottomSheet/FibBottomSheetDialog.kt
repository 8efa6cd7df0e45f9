/*
 * Bottom sheet fragment that lists grouped choices and reports the one picked. setupUi builds a
 * BottomSheetRecyclerAdapter over arrayList and listens for row clicks. A click's GroupPosition is
 * mapped back to its BottomSheetItemModel, which goes to onClickItem. Once onViewCreated has run,
 * onClickItem calls onClickItemFromCaller and then dismisses the sheet.
 */
package com.alvador.fibank.ui.views.questionnare.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.GroupedRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FibBottomSheetDialog(
    val arrayList: ArrayList<BottomSheetGroupModel>,
    val onClickItemFromCaller: (GroupedRecyclerViewAdapter.GroupPosition, BottomSheetItemModel) -> Unit)
        : BottomSheetDialogFragment() {

    /**
     * The default handler only dismisses; onViewCreated replaces it so that clicks also reach the
     * caller.
     */
    private var onClickItem: (GroupedRecyclerViewAdapter.GroupPosition, BottomSheetItemModel) -> Unit = { _, _ ->
        dismiss()
    }
    /**
     * Assigned in setupUi; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerGroupedRecyclerAdapter: BottomSheetRecyclerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so that it takes effect.
        setStyle(STYLE_NORMAL, R.style.OnboardingBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The caller hears of the choice before the sheet is dismissed.
        onClickItem = { adapterPosition, item ->
            onClickItemFromCaller(adapterPosition, item)
            dismiss()
        }

        setupUi()
    }

    private fun setupUi() {
        recyclerGroupedRecyclerAdapter = BottomSheetRecyclerAdapter(arrayList)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this.context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = recyclerGroupedRecyclerAdapter

        recyclerGroupedRecyclerAdapter.onRecyclerViewItemClickListener = (object: GroupedRecyclerViewAdapter.OnRecyclerViewItemClickListener {
            override fun onRecyclerViewItemClick(position: GroupedRecyclerViewAdapter.GroupPosition) {
                // The indices go straight into arrayList: groupIndex 1 with itemIndex 0 yields the
                // first item of the second group.
                onClickItem.invoke(position, arrayList[position.groupIndex].items[position.itemIndex])
            }

        })
        // Refreshes the list once the adapter and the listener are both attached.
        recyclerGroupedRecyclerAdapter.notifyDataSetChanged()
    }
}
