/*
 * Shows a titled dialog listing checkbox rows in a RecyclerView, with each row's checked state
 * kept in the adapter. create packs the title, items and optional checked flags into the fragment
 * arguments. onCreate unpacks them, onCreateDialog builds the AlertDialog around the list view,
 * and onStart attaches the adapter and loads the values once. Toggling a checkbox writes the new
 * state back into the adapter's checkedItems at that row's position.
 */
package com.alvador.fibank.ui.dlg

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R

class MultipleChoiceDialog : DialogFragment() {

    private lateinit var title: String
    private lateinit var items: Array<String>
    private var checkedItems: Array<Boolean>? = null

    private var itemsRv: RecyclerView? = null
    private val adapter = Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty title and no items; absent checked flags stay
        // null, so the adapter starts every row unchecked.
        title = getArguments()?.getString(ARG_KEY_TITLE) ?: ""
        items = getArguments()?.getStringArray(ARG_KEY_ITEMS) ?: arrayOf()
        checkedItems = getArguments()?.getBooleanArray(ARG_KEY_CHECKED_ITEMS)?.toTypedArray()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // The layout is inflated without a parent because the AlertDialog supplies its own
        // container, which is what the lint suppression covers.
        val v = this.activity?.layoutInflater?.inflate(R.layout.prefs_notifications, null)
        itemsRv = v?.findViewById<View>(R.id.items_rv) as RecyclerView
        builder.setTitle(title).setView(v)
            .setPositiveButton(android.R.string.ok) { dialog, which -> }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        itemsRv?.adapter = adapter
        itemsRv?.layoutManager = LinearLayoutManager(activity)
        // Runs on every start; the adapter list is filled from the argument values only the first time.
        if (adapter.items.isEmpty()) adapter.setValues(items.toList(), checkedItems?.toList())
    }

    private class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        val items = ArrayList<String>()
        val checkedItems = ArrayList<Boolean>()

        fun setValues(items: Collection<String>, checkedItems: Collection<Boolean>? = null) {
            this.items.clear()
            this.items.addAll(items)

            this.checkedItems.clear()
            // Null flags give one false per item, so three items become [false, false, false];
            // given flags must match the items in length, since rows index both lists by position.
            this.checkedItems.addAll(checkedItems ?: List(items.size) { false })

            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.prefs_check_item, parent, false)
            return ViewHolder(v)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // When the state changes, assigning isChecked also fires this holder's listener, which
            // stores the same value back.
            holder.checkBox.isChecked = checkedItems[position]
        }

        /**
         * The holder is an inner class so its listener can write to the adapter's checkedItems
         * list.
         */
        private inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v),
            CompoundButton.OnCheckedChangeListener {

            val checkBox: CheckBox = v.findViewById(R.id.check_cb)

            init {
                checkBox.setOnCheckedChangeListener(this)
            }

            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                checkedItems[adapterPosition] = isChecked
            }
        }
    }

    companion object {

        private const val ARG_KEY_TITLE = "title"
        private const val ARG_KEY_ITEMS = "items"
        private const val ARG_KEY_CHECKED_ITEMS = "checked_items"

        @JvmStatic
        @JvmOverloads
        fun create(
            title: String,
            items: Array<String>,
            checkedItems: Array<Boolean>? = null
        ) : MultipleChoiceDialog {
            val bundle = Bundle()
            bundle.putString(ARG_KEY_TITLE, title)
            bundle.putStringArray(ARG_KEY_ITEMS, items)
            // Bundle holds primitive boolean arrays, so the boxed array is converted; a null array
            // is stored and read back as null.
            bundle.putBooleanArray(ARG_KEY_CHECKED_ITEMS, checkedItems?.toBooleanArray())
            return MultipleChoiceDialog().also { it.arguments = bundle }
        }
    }
}
