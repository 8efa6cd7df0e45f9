/*
 * Shows a list of options in a bottom sheet and reports the one picked. The caller sets options
 * and onShowingStateChanged, then shows the fragment, and attach and detach report true and false.
 * When the view is created, the click handler is chosen: the caller's callback followed by
 * dismiss, or dismiss alone. That handler goes into a new DialogBottomOptionAdapter, and the list
 * is marked against alreadySelectedOption before it is submitted.
 */
package com.alvador.fibank.ui.onboarding.dialogs.bottom.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogBottomOptions(
        private val alreadySelectedOption: DialogBottomOptionModel? = null,
        private var onClickItemFromCaller: ((position: Int, option: DialogBottomOptionModel) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private lateinit var adapter: DialogBottomOptionAdapter

    /**
     * This is read only once, in onViewCreated, so it must be set before the view is created;
     * later changes are not shown.
     */
    var options = listOf<DialogBottomOptionModel>()
    var onShowingStateChanged: ((isShowing: Boolean) -> Unit)? = null

    private var onClickItem: ((position: Int, option: DialogBottomOptionModel) -> Unit) = { _, _ ->
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        onShowingStateChanged?.invoke(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.OnboardingBottomSheetDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_many_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before setupRecyclerView, because the adapter keeps whatever onClickItem
        // holds when it is built. The caller's callback runs first, then the sheet closes.
        onClickItemFromCaller?.let {
            onClickItem = { position: Int, option: DialogBottomOptionModel ->
                it.invoke(position, option)
                dismiss()
            }
        }

        setupRecyclerView(options)
    }

    override fun onDetach() {
        super.onDetach()

        onShowingStateChanged?.invoke(false)
    }

    private fun setupRecyclerView(options: List<DialogBottomOptionModel>) {
        adapter = DialogBottomOptionAdapter(onClickItem)

        requireView().findViewById<RecyclerView>(R.id.options_recyclerView)
                .apply {
                    this.layoutManager = LinearLayoutManager(this.context)
                    this.adapter = this@DialogBottomOptions.adapter

                    // Mark the option that matches the previously selected one
                    val item = options
                            .map {
                                it.apply {
                                    // apply changes the caller's own objects, so options keeps
                                    // these flags afterwards. Data-class equality compares img_id,
                                    // name and selected, so an option matches only when all three
                                    // equal alreadySelectedOption. When alreadySelectedOption is
                                    // null, every flag becomes false.
                                    it.selected = it == alreadySelectedOption
                                }
                            }

                    this@DialogBottomOptions.adapter.submitList(item)
                }
    }
}
