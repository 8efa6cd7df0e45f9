/*
 * Shows a bottom sheet of offices with a search box that filters by name, and marks whichever
 * entry equals the preselected office. In onViewCreated the caller's click callback is wrapped so
 * the sheet closes shortly after the caller reacts; with no caller callback, a tap only dismisses.
 * Every search keystroke rebuilds the list through setupRecyclerView, which sets selection flags
 * and sorts by abbreviation. onShowingStateChanged reports true on attach and false on detach, so
 * it must be assigned before the fragment attaches to catch the first call.
 */
package com.alvador.fibank.ui.onboarding.dialogs.bottom.offices

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerAdapter
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class DialogBottomOffices(
    private val alreadySelectedOffice: DialogBottomRecyclerModel? = null,
    private val offices: MutableList<DialogBottomRecyclerModel>? = null,
    private val onClickItemFromCaller: ((Int, DialogBottomRecyclerModel) -> Unit)? = null,
) : BottomSheetDialogFragment() {
    private lateinit var adapter: DialogBottomRecyclerAdapter

    // to notify calling activity of its showing state
    var onShowingStateChanged: ((isShowing: Boolean) -> Unit)? = null

    /**
     * Default tap handler, which only closes the sheet. The adapter receives this value when it is
     * created, so any replacement has to happen before setupRecyclerView runs.
     */
    private var onClickItem: (
        position: Int,
        selectedOffice: DialogBottomRecyclerModel,
        ) -> Unit = { _: Int, _: DialogBottomRecyclerModel ->
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onShowingStateChanged?.invoke(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.OnboardingBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.dialog_bottom_offices, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delay of 50 ms lets the list redraw the caller's new selection before dismiss runs.
        // This block sits ahead of setupRecyclerView so the adapter gets the wrapped handler.
        onClickItemFromCaller?.let { callerFunctionality: (Int, DialogBottomRecyclerModel) -> Unit ->
            onClickItem = { position: Int, selectedOffice: DialogBottomRecyclerModel ->
                callerFunctionality.invoke(position, selectedOffice)

                // to see the new selection before hiding it
                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss()
                }, 50)
            }
        }

        // A null or empty list returns from onViewCreated before the list or the search watcher is
        // set up, so the sheet stays blank and typing does nothing.
        offices?.let list@{ officesList ->
            if (officesList.size <= 0) {
                return
            }
            setupRecyclerView(officesList)
            setSearch()
        }
    }

    override fun onDetach() {
        super.onDetach()
        onShowingStateChanged?.invoke(false)
    }

    /**
     * Wires the search input. Every text change refilters the list, and focus changes swap the
     * bar, input and icon backgrounds between the white and light-grey rounded drawables.
     */
    private fun setSearch() {
        val watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterOffices(s.toString())
            }

            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        }
        requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).addTextChangedListener(watcher)

        requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                requireView().findViewById<View>(R.id.bar_search).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12)

                requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12)

                requireView().findViewById<View>(R.id.bar_search).findViewById<ImageView>(R.id.search_image).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_rounded_12)
            } else {
                requireView().findViewById<View>(R.id.bar_search).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_light_grey_12)

                requireView().findViewById<View>(R.id.bar_search).findViewById<EditText>(R.id.search_bar_input).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_light_grey_12)

                requireView().findViewById<View>(R.id.bar_search).findViewById<ImageView>(R.id.search_image).background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_light_grey_12)
            }
        }
    }

    /**
     * Keeps offices whose name contains the query, compared in lower case under the default
     * locale. For example, "cen" matches "Central", and an empty query keeps every office, because
     * an empty string is contained in any name.
     */
    private fun filterOffices(letter: String?) {
        val filteredList = mutableListOf<DialogBottomRecyclerModel>()
        offices?.let offices@{ officesList ->
            if (officesList.isEmpty()) {
                return
            }

            officesList.forEach forEach@{ office ->
                if (office.name.toLowerCase(Locale.getDefault()).contains(letter?.toLowerCase(Locale.getDefault()).toString())) {
                    filteredList.add(office)
                }
            }

            // A filter that matches nothing still rebuilds the list, so the list is shown empty
            // rather than left stale.
            setupRecyclerView(filteredList)
        }
    }

    /**
     * Builds a new adapter and layout manager on every call instead of reusing the previous ones.
     */
    private fun setupRecyclerView(officesList: MutableList<DialogBottomRecyclerModel>) {
        adapter = DialogBottomRecyclerAdapter(false, onClickItem, true)
        requireView().findViewById<RecyclerView>(R.id.offices_recyclerView).let { officesRecyclerView ->
            officesRecyclerView.layoutManager = LinearLayoutManager(officesRecyclerView.context)
            officesRecyclerView.adapter = adapter

            // indicate whether the office is already selected
            val list = officesList.map { it.also { office ->
                office.selected = (office == alreadySelectedOffice)
            } }

            // and sort them in alphabetical order
            adapter.submitList(list.sortedBy { it.abbreviation })
        }
    }
}
