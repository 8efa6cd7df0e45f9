/*
 * Shows a tappable, single-selection list of account-like rows in a RecyclerView and narrows it
 * with a text search. The adapter keeps two lists. originalList is a snapshot taken at
 * construction, and array is the visible list that the filter clears and refills in place. The
 * selection is one index, selectedItemPos, into the visible list. Tapping a row moves that index
 * and rebinds every row so the old and new rows repaint. search stores the callback that
 * publishResults invokes when no row matches, so filtering has to go through search.
 */
package com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithSearch.RecyclerViewWithSearchAdapterModel
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView

import kotlin.reflect.KFunction

class RecyclerViewWithSearchAdapter(private val context: Context, var array: MutableList<RecyclerViewWithSearchAdapterModel>): RecyclerView.Adapter<RecyclerViewWithSearchAdapter.ViewHolder>(), Filterable{
    /**
     * Index into array, not originalList, and filtering never resets it. After a search it may
     * point at a different item or past the end, which getSelectedValue checks for.
     */
    var selectedItemPos: Int = ITEM_NOT_SELECTED
    interface Searchable {
        val searchCriteria: String
    }
    /**
     * Set only by search. publishResults casts it to a one-Boolean function and calls it, so a
     * function with other parameters fails at that call, and reading it before search throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onNothingFound: KFunction<Unit>
    /**
     * Copied once at construction, and every filter pass starts from this copy, so items added to
     * array later, or a newly assigned array, are never searched.
     */
    private val originalList = ArrayList(array)
    companion object{
        const val ITEM_NOT_SELECTED = -1
    }
    inner class ViewHolder(val v: View): RecyclerView.ViewHolder(v){
        val tvName = v.findViewById(R.id.title) as TextView
        private val tvDesc = v.findViewById(R.id.sub_title) as TextView
        private val tvIban = v.findViewById(R.id.iban) as TextView
        private val tvBalance = v.findViewById(R.id.balance) as TextView
        val imageView = v.findViewById(R.id.image_view) as SwivelCheckView
        private val shadowLine = v.findViewById(R.id.shadow_line) as View
        private val layout = v.findViewById(R.id.layout) as LinearLayout
        fun bind(recyclerViewWithSearchAdapterModel: RecyclerViewWithSearchAdapterModel){
            // Recycled views may still show another flipper child, so the first child is restored
            // before the row is drawn.
            resetFlipper(imageView)
            imageView.imageView().setImageResource(R.drawable.ic_account_blue)
            imageView.setChecked(adapterPosition == selectedItemPos)
            tvName.text = recyclerViewWithSearchAdapterModel.title
            tvDesc.text = recyclerViewWithSearchAdapterModel.subTitle
            // Without an iban, the subtitle moves into the iban slot. The description becomes
            // INVISIBLE rather than GONE, so the row keeps its layout.
            if(recyclerViewWithSearchAdapterModel.iban == null){
                tvIban.text = recyclerViewWithSearchAdapterModel.subTitle
                tvDesc.visibility = View.INVISIBLE
            }
            else{
                tvIban.text = recyclerViewWithSearchAdapterModel.iban
                tvDesc.visibility = View.VISIBLE
            }
            // The old balance text is left in place but hidden, so a recycled row shows no stale
            // value.
            if(recyclerViewWithSearchAdapterModel.balance == null){
                tvBalance.visibility = View.INVISIBLE
            }else{
                tvBalance.text = recyclerViewWithSearchAdapterModel.balance
                tvBalance.visibility = View.VISIBLE
            }
            // The selected row gets white text on the highlight colour. Both API branches set the
            // same colours, and below M the older Resources.getColor is used.
            if (adapterPosition == selectedItemPos) {
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvName.setTextColor(context.getColor(R.color.white))
                    tvDesc.setTextColor(context.getColor(R.color.white))
                    tvIban.setTextColor(context.getColor(R.color.white))
                    tvBalance.setTextColor(context.getColor(R.color.white))
                    v.setBackgroundColor(context.getColor(R.color.office_open_name_bckgr))
                    layout.setBackgroundColor(context.getColor(R.color.office_open_name_bckgr))
                     shadowLine.setBackgroundColor(context.getColor(R.color.office_open_name_bckgr))
                } else {
                    tvName.setTextColor(context.resources.getColor(R.color.white))
                     tvDesc.setTextColor(context.resources.getColor(R.color.white))
                    tvIban.setTextColor(context.resources.getColor(R.color.white))
                    tvBalance.setTextColor(context.resources.getColor(R.color.white))
                    v.setBackgroundColor(context.resources.getColor(R.color.office_open_name_bckgr))
                    layout.setBackgroundColor(context.resources.getColor(R.color.office_open_name_bckgr))
                    shadowLine.setBackgroundColor(context.resources.getColor(R.color.office_open_name_bckgr))
                }
            } else {
                 // Unselected rows use black text on white, and the shadow line gets the gradient
                 // drawable.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                     v.setBackgroundColor(context.getColor(R.color.white))
                     layout.setBackgroundColor(context.getColor(R.color.white))
                     tvName.setTextColor(context.getColor(R.color.black))
                     tvDesc.setTextColor(context.getColor(R.color.black))
                     tvIban.setTextColor(context.getColor(R.color.black))
                     tvBalance.setTextColor(context.getColor(R.color.black))
                     shadowLine.setBackground(context.getDrawable(R.drawable.cash_branch_container_gradient))
                 } else {
                     tvName.setTextColor(context.resources.getColor(R.color.black))
                     tvDesc.setTextColor(context.resources.getColor(R.color.black))
                     tvIban.setTextColor(context.resources.getColor(R.color.black))
                     tvBalance.setTextColor(context.resources.getColor(R.color.black))
                     v.setBackgroundColor(context.resources.getColor(R.color.white))
                     layout.setBackgroundColor(context.resources.getColor(R.color.white))
                     shadowLine.setBackgroundColor(context.resources.getColor(R.color.white))
                     shadowLine.setBackgroundResource(R.drawable.cash_branch_container_gradient)
                 }
            }
            // adapterPosition is read at tap time, not bind time. Example: with row 2 selected,
            // tapping row 5 sets selectedItemPos to 5, and the full refresh repaints both rows.
            // Tapping the selected row again does nothing.
            v.setOnClickListener {
                if (selectedItemPos != adapterPosition) {
                    selectedItemPos = adapterPosition
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pmt_acc_list_item_new, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recyclerViewWithSearchAdapterModel = array[position]
        recyclerViewWithSearchAdapterModel?.let {
            holder.bind(it)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            /**
             * getFilter builds a new Filter on each call, so each search call gets a fresh
             * FilterResults object.
             */
            private val filterResults: FilterResults = FilterResults()
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Built into a new list here; `array` is cleared and refilled in place on the main
                // thread in publishResults.
                var filteredList = ArrayList<RecyclerViewWithSearchAdapterModel>()

                // A null or blank query restores the whole original list.
                if (constraint == null || constraint.isBlank()) {
                    filteredList.addAll(originalList)
                } else {
                    for (recyclerViewWithSearchAdapterModel in originalList) {
                        // Matching is a case-insensitive substring test on searchCriteria.
                        // Example: the query "bg12" keeps an item whose criteria contain "BG12".
                        if (recyclerViewWithSearchAdapterModel.searchCriteria.contains(constraint.toString(), ignoreCase = true)) {
                            filteredList.add(recyclerViewWithSearchAdapterModel)
                        }
                    }
                }
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // publishResults runs on the main thread. It empties and refills the same list
                // object, so anything holding array sees the change.
                array.clear()
                @Suppress("UNCHECKED_CAST")
                results?.values?.let { array.addAll(it as List<RecyclerViewWithSearchAdapterModel>) }
                @Suppress("UNCHECKED_CAST")
                if (array.isEmpty()) (onNothingFound as (Boolean) -> Unit).invoke(true)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The callback is stored before filtering starts because filtering runs asynchronously and
     * publishResults needs it when results arrive.
     */
    fun search(s: String?, onNothingFound: KFunction<Unit>) {
        this.onNothingFound = onNothingFound
        filter.filter(s)
    }

    /**
     * Scans every item and matches the key against iban when isAcc is true, or against cardRef
     * otherwise. The last match wins: with ibans [A, B, A] and key A, the selection becomes 2.
     * With no match, an unset selection falls back to 0, while an existing selection is kept.
     */
    fun setSelectedValue(key: String, isAcc: Boolean) {
        if(array.isEmpty()){
            return
        }
        var position = 0
        for (a in array) {
            if (isAcc){
                if (a.iban == key) {
                    selectedItemPos = position
                }
            }
            if (!isAcc){
                if (a.cardRef == key) {
                    selectedItemPos = position
                }
            }
            ++position
        }
        if (selectedItemPos == ITEM_NOT_SELECTED) {
            selectedItemPos = 0
        }
    }
    /**
     * Returns null while nothing is selected or the list is empty.
     */
    fun getSelectedValue(): RecyclerViewWithSearchAdapterModel? {
        // the selection may point past the end of a filtered list
        return if (selectedItemPos != ITEM_NOT_SELECTED && array.size > 0 && selectedItemPos < array.size) {
            array[selectedItemPos]
        } else null
    }

    /**
     * The animations are detached so switching to child 0 happens instantly instead of playing a
     * transition. They are then put back for later flips.
     */
    private fun resetFlipper(vf: ViewFlipper) {
        val inAnimation = vf.inAnimation
        val outAnimation = vf.outAnimation
        vf.inAnimation = null
        vf.outAnimation = null
        vf.displayedChild = 0
        vf.inAnimation = inAnimation
        vf.outAnimation = outAnimation
    }

}
