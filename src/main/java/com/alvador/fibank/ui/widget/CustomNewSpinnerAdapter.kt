/*
 * Turns a list of KeyValuePairImpl into the closed spinner view and its drop-down rows, picking
 * layouts by whether a separator was given and by how many items there are. The closed view is
 * inflated once per recycled view, and its child views are cached in a ViewHolder kept in the
 * view's tag. Drop-down rows are inflated anew on every call. Values holding a '^' are split into
 * two lines. An optional translator supplies the text for values with one part, and the action-bar
 * mode recolours the text and shows an arrow.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl

/**
 * Adapter for custom spinners.
 */
class CustomNewSpinnerAdapter : ArrayAdapter<KeyValuePairImpl> {
    /**
     * Set only by the three-argument constructor. Its character is only checked against null and '
     * '; the text is always split on '^'.
     */
    private var separator: Char? = null
    private var viewTextTranslator: CustomSpinnerViewTranslator? = null

    /**
     * Delegates with useInActionBar = false, then stores the separator once the primary setup has
     * run.
     */
    constructor(
        context: Context,
        objects: List<KeyValuePairImpl>,
        separator: Char
    ) : this(
        context,
        objects,
        false
    ) {
        this.separator = separator
    }

    /**
     * getView and getDropDownView inflate their own layouts, so these overrides never use the
     * resource id passed to super.
     */
    @JvmOverloads
    constructor(
        context: Context,
        objects: List<KeyValuePairImpl>,
        useInActionBar: Boolean = false
    ) : super(
        context,
        -1,
        objects
    ) {
        // Every constructor path ends here, which meets the rule that the val declared at the
        // bottom is assigned exactly once.
        this.useInActionBar = useInActionBar
    }

    /**
     * Read only by ViewHolder.populateViews, and only for values that do not split into two parts.
     */
    fun setViewTextTranslator(viewTextTranslator: CustomSpinnerViewTranslator) {
        this.viewTextTranslator = viewTextTranslator
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val viewHolder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView =
                if (separator != null && separator != ' ') {
                    if (count == 1) {
                        inflater.inflate(
                            R.layout.dropdown_btn_one_item,
                            parent,
                            false /*attach to root*/
                        )
                    } else {
                        inflater.inflate(
                            R.layout.dropdown_btn_two_rows,
                            parent,
                            false /*attach to root*/
                        )
                    }
                } else if (count == 1) {
                    inflater.inflate(R.layout.dropdown_btn_new_design, parent, false /*attach to root*/)
                } else {
                    inflater.inflate(
                        R.layout.dropdown_btn_new_design,
                        parent,
                        false /*attach to root*/
                    )
                }
            viewHolder = ViewHolder(convertView!!)
            convertView.tag = viewHolder
        } else {
            // Assumes every convertView handed back was created by this method and carries a
            // ViewHolder tag.
            viewHolder = convertView.tag as ViewHolder
        }
        viewHolder.populateViews(getItem(position)!!)
        return convertView
    }

    /**
     * convertView is ignored and a fresh row is inflated each time. Unlike getView, a space
     * separator still takes the two-row branch here.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val inflater = LayoutInflater.from(context)
        if (separator != null) {
            convertView = inflater.inflate(
                R.layout.dropdown_list_item_two_rows,
                parent,
                false /*attach to root*/
            )
            val text = convertView.findViewById<TextView>(R.id.dropdown_item_text)
            val text2 = convertView.findViewById<TextView>(R.id.dropdown_item_text2)
            // This MUST NOT be null - it is not, otherwise there will be exception left/right
            val displayStr =getItem(position)!!.value.split(Regex("\\^")).dropLastWhile { it.isEmpty() }.toTypedArray()
            text.text = displayStr[0]
            text2.text = displayStr[1]
        } else {
            convertView = inflater.inflate(R.layout.dropdown_list_item, parent, false /*attach to root*/)
            val text = convertView.findViewById<TextView>(R.id.dropdown_item_text)
            // This MUST NOT be null - it is not, otherwise there will be exception left/right
            text.text = getItem(position)!!.value
        }
        return convertView
    }

    /**
     * Inner, so it reads the adapter's useInActionBar, viewTextTranslator and context.
     */
    private inner class ViewHolder(view: View) {

        private val textView: TextView
        private val textView2: TextView?
        private var imgArrow: ImageView? = null
        private val dropDown: View

        init {
            textView = view.findViewById(R.id.dropdown_text)
            // The safe cast yields null when the inflated layout has no dropdown_text2, so
            // single-line layouts work too.
            textView2 = view.findViewById<View>(R.id.dropdown_text2) as? TextView
            // In action-bar mode the layout must contain dropdown_img, or the !! throws.
            if (useInActionBar) {
                imgArrow = view.findViewById(R.id.dropdown_img)
                textView.setTextColor(context.resources.getColor(R.color.text_color_bckgr))
                imgArrow!!.setImageResource(R.drawable.ic_dropdown_arrow)
            }
            // Every closed layout must contain dropdown_line, because the field is non-null; it is
            // always hidden.
            dropDown = view.findViewById(R.id.dropdown_line)
            dropDown.visibility = View.GONE
        }

        fun populateViews(item: KeyValuePairImpl) {
            // A null value leaves the text views as they were from the previous binding.
            if (item.value != null) {
                val displayStr = item.value.split(Regex("\\^")).dropLastWhile { it.isEmpty() }.toTypedArray()
                // "A^B" puts A and B on separate lines without consulting the translator; the
                // second part is dropped when the layout has no second text view.
                if (displayStr.size > 1) {
                    textView.text = displayStr[0]
                    textView2?.text = displayStr[1]
                } else {
                    if (viewTextTranslator == null) {
                        textView.text = item.value
                    } else {
                        textView.text = viewTextTranslator!!.getText(item)
                    }
                }
            }
        }
    }

    /**
     * Declared after the constructors but assigned in the constructor above. Property setup runs
     * before constructor bodies, so ViewHolder sees the final value.
     */
    private val useInActionBar: Boolean
}
