/*
 * Lists KeyValuePairImpl values as selectable rows and keeps the chosen value in the hosting
 * Activity's R.id.value edit text, which is both where the selection is read from and where it is
 * written to. Each bind first puts a row in its unselected look and then switches it to the
 * selected look if the edit text's current text equals the row's value. A tap notifies IValue,
 * writes the value into the edit text, resets every holder recorded in myViewHolders and then
 * selects the tapped row. imagePostion and textPosition convert dp sizes to pixels through
 * FibUtilities.dpToPixels and apply them to the row's image and text.
 */
package com.alvador.fibank.ui.newDesign.payment.step2.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.PaymentTypeItemBinding
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities

class ValueAdapter(
    val context: Context,
    val list: List<KeyValuePairImpl>,
    val listener: IValue
    ): RecyclerView.Adapter<ValueAdapter.ValueHolder>() {

    private lateinit var mBinding: PaymentTypeItemBinding
    /**
     * Filled on every bind so that a click can reset all rows bound so far to the unselected look.
     */
    private val myViewHolders: ArrayList<ValueHolder> = ArrayList()

    inner class ValueHolder(bind: PaymentTypeItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var paymentType: TextView = bind.paymentType
        var checkBox: ImageView = bind.check
        var container: ConstraintLayout = bind.container
        var flagImage: ImageView = bind.image
        // flagImage and image both point at the same bind.image view.
        var image: ImageView = bind.image
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueHolder {
        val inflater = LayoutInflater.from(parent.context)
        mBinding = PaymentTypeItemBinding.inflate(inflater, parent, false)
        return ValueHolder(mBinding)
    }

    override fun getItemCount(): Int {
            return list.size
    }

    override fun onBindViewHolder(holder: ValueHolder, position: Int) {
        myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE

        holder.image.setBackgroundResource(R.drawable.elipse_payments)
        holder.image.setImageDrawable(context.getDrawable(R.drawable.ic_standart_execution))
        // Unselected look: no left margin, an 80x80 dp image, padding of 26 dp left, right and
        // bottom with 16 dp on top, and a 10 dp bottom margin on the text.
        imagePostion(holder.image, 0, 80, 80, 26, 26, 16, 26)
        textPosition(holder.paymentType, 0, 10)
        holder.checkBox.visibility = View.GONE

        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        // The lookup searches the whole activity view hierarchy, not this row.
        val edittext = (context as Activity).findViewById<FloatLabelEditTextNoLines>(R.id.value)

        // The match is exact string equality, which is how a selection made earlier survives
        // rebinding after scrolling.
        if (edittext.text.toString() == list[position].value) {
            holder.checkBox.visibility = View.VISIBLE
            // Selected look: a 16 dp left margin, a 48x48 dp image with 9 dp padding on all sides,
            // and the text moved 15 dp right with no bottom margin.
            imagePostion(holder.image, 16, 48, 48, 9, 9, 9, 9)
            textPosition(holder.paymentType, 15, 0)
            holder.image.setBackgroundResource(R.drawable.grey_background_blue_border)
        }

        holder.paymentType.text = list[position].value

        // The last row always shows the express icon in place of the standard one set above,
        // whether or not it is selected.
        if (position == list.size - 1) {
            holder.image.setImageDrawable(context.getDrawable(R.drawable.ic_express_execution))
        }

        holder.container.setOnClickListener {
            // The listener is told before the edit text changes, so at that point it still holds
            // the previous value.
            listener.getValueDate(list[position])
            edittext.setText(list[position].value)
            // This loop variable shadows the bound holder. After the loop, holder again means the
            // tapped row.
            for (holder in myViewHolders) {
                holder.checkBox.visibility = View.GONE
                holder.image.setBackgroundResource(R.drawable.elipse_payments)
                imagePostion(holder.image, 0, 80, 80, 26, 26, 16, 26)
                textPosition(holder.paymentType, 0, 10)
            }
            holder.checkBox.visibility = View.VISIBLE
            imagePostion(holder.image, 16, 48, 48, 9, 9, 9, 9)
            textPosition(holder.paymentType, 15, 0)
            holder.image.setBackgroundResource(R.drawable.grey_background_blue_border)
        }
    }

    /**
     * Only the left margin is replaced; the existing top, right and bottom margins are kept.
     * Padding arguments are applied in the order left, top, right, bottom. Assigning layoutParams
     * back makes the view lay itself out again.
     */
    private fun imagePostion(dummyView: ImageView, marginInDp: Int, widthInDp: Int, heightInDp: Int, paddingLeft: Int, paddingRight: Int, paddingTop: Int, paddingBottom: Int) {
        val params = dummyView.layoutParams as ViewGroup.MarginLayoutParams
        val marginLeftInPixel: Int = FibUtilities.dpToPixels(marginInDp, context)
        params.setMargins(marginLeftInPixel, params.topMargin, params.rightMargin, params.bottomMargin)
        dummyView.setPadding(FibUtilities.dpToPixels(paddingLeft, context), FibUtilities.dpToPixels(paddingTop, context), FibUtilities.dpToPixels(paddingRight, context), FibUtilities.dpToPixels(paddingBottom, context))
        params.width = FibUtilities.dpToPixels(widthInDp, context)
        params.height = FibUtilities.dpToPixels(heightInDp, context)
        dummyView.layoutParams = params
    }

    private fun textPosition(dummyText: TextView, marginLeftInDp: Int, marginBottom: Int) {
        val params = dummyText.layoutParams as ViewGroup.MarginLayoutParams
        val marginLeftInPixel: Int = FibUtilities.dpToPixels(marginLeftInDp, context)
        val bottomInPixel: Int = FibUtilities.dpToPixels(marginBottom, context)
        // Top and right margins are always set to zero; only the left and bottom margins come from
        // the arguments.
        params.setMargins(marginLeftInPixel, 0, 0, bottomInPixel)
        dummyText.layoutParams = params
    }
}
