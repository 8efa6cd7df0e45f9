/*
 * Fills a RecyclerView with charge options, one payment-type row per pair, and shows each pair's
 * value as the row text. Each bind first puts the row in its plain state: a large round icon, a
 * bottom text margin and no check mark. If the row's value equals the text of the charge field in
 * the hosting Activity, the bind switches it to the selected look instead. Tapping a row reports
 * its pair through ICharges.getCharge, then uses myViewHolders to hide every known check mark
 * before showing the tapped one. The context must be an Activity whose layout holds a view with id
 * charge.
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
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities

class ChargersAdapter(
    val context: Context,
    val list: List<KeyValuePairImpl>,
    val listener: ICharges
) : RecyclerView.Adapter<ChargersAdapter.ChargesHolder>() {

    /**
     * Receives each holder on every bind without a duplicate check, so a rebound holder appears
     * more than once; the click handler only walks it to hide check marks.
     */
    private var myViewHolders: ArrayList<ChargesHolder> = ArrayList()

    /**
     * Keeps only the binding of the most recently created holder; each holder reads its views from
     * its own binding.
     */
    private lateinit var mBinding: PaymentTypeItemBinding

    inner class ChargesHolder(bind: PaymentTypeItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var paymentType = bind.paymentType
        var checkBox = bind.check
        var container: ConstraintLayout = bind.container
        var image = bind.image
        /**
         * Refers to the same view as image.
         */
        var flagImage = bind.image
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargesHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        mBinding = PaymentTypeItemBinding.inflate(layoutInflater, parent, false)

        return ChargesHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ChargesHolder, position: Int) {

        myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE

        holder.image.setBackgroundResource(R.drawable.elipse_payments)
        holder.image.setImageDrawable(context.getDrawable(R.drawable.ic_charges))
        // Plain state: an 80x80 dp icon with 26 dp side and bottom padding and 16 dp top padding,
        // no left margin, and text 10 dp above the bottom.
        imagePostion(holder.image, 0, 80, 80, 26, 26, 16, 26)
        textPosition(holder.paymentType, 0, 10)
        holder.checkBox.visibility = View.GONE

        // The field is looked up on every bind, so a row is marked only if its value matches the
        // text at that moment.
        val et =
            (context as Activity).findViewById<FloatLabelEditTextNoLines>(R.id.charge)
        if (et.text.toString() == list[position].value) {
            holder.checkBox.visibility = View.VISIBLE
            // Selected state: a 48 dp icon moved 16 dp right with 9 dp padding, and text shifted
            // 15 dp right with no bottom margin.
            imagePostion(holder.image, 16, 48, 48, 9, 9, 9, 9)
            textPosition(holder.paymentType, 15, 0)
            holder.image.setBackgroundResource(R.drawable.grey_background_blue_border)
        }

        holder.paymentType.text = list[position].value

        // The listener is called before the marks change. Only the other rows' check marks are
        // cleared, and their icon backgrounds stay as bound.
        holder.container.setOnClickListener {
            // The position is captured when the row is bound, so it reports the pair that was
            // shown then.
            listener.getCharge(list[position])
            for (viewHolder in myViewHolders) {
                viewHolder.checkBox.visibility = View.GONE
            }
            holder.image.setBackgroundResource(R.drawable.grey_background_blue_border)
            holder.checkBox.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Each dp value goes through FibUtilities.dpToPixels. Only the left margin is replaced, and
     * the other margins keep their values. Padding is passed to setPadding in left, top, right,
     * bottom order, not in the order of the parameters.
     */
    private fun imagePostion(
        image: ImageView,
        marginLeftInDp: Int,
        widthInDp: Int,
        heightinDp: Int,
        paddingLeftInDp: Int,
        paddingRightInDp: Int,
        paddingTopInDp: Int,
        paddingBottomInDp: Int
    ) {
        val params = image.layoutParams as (ViewGroup.MarginLayoutParams)
        params.setMargins(
            FibUtilities.dpToPixels(marginLeftInDp, context), params.topMargin,
            params.rightMargin, params.bottomMargin
        )
        image.setPadding(
            FibUtilities.dpToPixels(paddingLeftInDp, context),
            FibUtilities.dpToPixels(paddingTopInDp, context),
            FibUtilities.dpToPixels(paddingRightInDp, context),
            FibUtilities.dpToPixels(paddingBottomInDp, context)
        )
        params.width = FibUtilities.dpToPixels(widthInDp, context)
        params.height = FibUtilities.dpToPixels(heightinDp, context)
        // The changed params are assigned back so the view takes the new size and margin.
        image.layoutParams = params
    }

    private fun textPosition(
        textView: TextView,
        marginLeftInDp: Int,
        marginBottomInDp: Int
    ) {
        val params = textView.layoutParams as (ViewGroup.MarginLayoutParams)
        // The top and right margins are reset to 0 each time, whatever the layout set.
        params.setMargins(
            FibUtilities.dpToPixels(marginLeftInDp, context), 0,
            0, FibUtilities.dpToPixels(marginBottomInDp, context)
        )
        textView.layoutParams = params
    }
}
