/*
 * Shows a searchable list inflated from its own layout, with a progress bar and a not-found
 * message. setup must run first because it creates the adapter. Every search and selection call
 * dereferences the adapter with !!, so these calls throw before setup. Each change of the query
 * text goes to the adapter's search, which is handed setActionEmpty to show or hide the not-found
 * message. setActionLoading and setActionDone switch between the progress bar and the list.
 */
package com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerViewWithSearchAdapter
import com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithSearch.RecyclerViewWithSearchAdapterModel

class RecyclerViewWithSearch(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    SearchView.OnQueryTextListener {

    private var adapter: RecyclerViewWithSearchAdapter? = null
    private var isFromCard = false

    init {
        initializeView()
    }

    private fun initializeView() {
        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.recycler_view_with_search, this, true)
        }
    }

    /**
     * The list is copied with toMutableList, so the adapter works on its own list rather than the
     * caller's.
     */
    fun setup(list: List<RecyclerViewWithSearchAdapterModel>,hint: String, isFromCard: Boolean) {
        defSetup(hint)

        this.isFromCard = isFromCard

        findViewById<TextView>(R.id.empty_list).visibility = View.GONE

        adapter = RecyclerViewWithSearchAdapter(context, list.toMutableList())
        findViewById<RecyclerView>(R.id.recycler_view_search).adapter = adapter
    }

    /**
     * Returning true tells SearchView the event is handled, so it runs no default action of its
     * own.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        search(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        search(query)
        findViewById<SearchView>(R.id.search).clearFocus()
        return true
    }

    private fun search(s: String?) {
        // Passes setActionEmpty so the adapter can switch the not-found message after filtering.
        adapter!!.search(s, ::setActionEmpty)
    }

    private fun defSetup(hint: String) {
        findViewById<SearchView>(R.id.search).setOnQueryTextListener(this)
        findViewById<SearchView>(R.id.search).queryHint = hint

        // Clear the default background of the search field's plate
        val searchEditId = findViewById<SearchView>(R.id.search).context.resources.getIdentifier(
            "android:id/search_plate",
            null,
            null,
        )
        // search_plate is a framework view inside SearchView, so it is looked up by name at
        // runtime rather than through this app's R class.
        val searchEditTextView = findViewById<SearchView>(R.id.search).findViewById<View>(searchEditId)
        searchEditTextView.setBackgroundColor(Color.TRANSPARENT)
    }

    fun getSelected(): Int {
        return adapter!!.selectedItemPos
    }

    fun getSelectedModel(): RecyclerViewWithSearchAdapterModel? {
        return adapter!!.getSelectedValue()
    }

    fun setSelectedForAcc(iban: String) {
        // Selection here is by iban, and the adapter's resulting position is then used to scroll
        // the list to the selected row.
        adapter!!.let {
            it.setSelectedValue(iban, true)
            (findViewById<RecyclerView>(R.id.recycler_view_search).layoutManager)?.let { lm ->
                lm.smoothScrollToPosition(findViewById(R.id.recycler_view_search),
                    RecyclerView.State(),
                    it.selectedItemPos
                )
            }
        }
    }

    fun setSelectedForCard(cardRef: String) {
        // Unlike the account variant, selecting a card does not scroll the list.
        adapter!!.setSelectedValue(cardRef, false)
    }

    fun setActionLoading() {
        findViewById<TextView>(R.id.empty_list).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recycler_view_search).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    fun setActionDone() {
        findViewById<TextView>(R.id.empty_list).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recycler_view_search).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    /**
     * The message text is set even when hiding it, worded for cards or accounts by the isFromCard
     * value stored by the last setup.
     */
    fun setActionEmpty(isVisible: Boolean) {
        findViewById<TextView>(R.id.empty_list).visibility = if (isVisible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.empty_list).text =
            context.getString(if (isFromCard) R.string.card_not_found else R.string.account_not_found)
    }
}
