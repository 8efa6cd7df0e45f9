/*
 * Shows the saved vehicles held in the shared model as a vertical list. The model comes in through
 * the constructor and is passed, with this fragment's manager, to SavedLPNsAdapter. A tapped row
 * therefore writes into that model and pops this fragment.
 */
package com.alvador.fibank.ui.products.vignettes.validityCheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment

class SavedVignettesFragment (private val model: CheckVignetteValidityModel) :FibFragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_saved_vignettes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView()
    }

    /**
     * Runs from onViewCreated, so the view is already set when view!! is read.
     */
    private fun bindView() {

        // A null or empty lpnList gets no layout manager or adapter, so the list shows nothing.
        if (!model.lpnList.isNullOrEmpty()) {
            view!!.findViewById<RecyclerView>(R.id.savedLPNsRv).layoutManager = LinearLayoutManager(context)
            view!!.findViewById<RecyclerView>(R.id.savedLPNsRv).adapter = SavedLPNsAdapter(model.lpnList!!, model, fragmentManager)
        }
    }
}
