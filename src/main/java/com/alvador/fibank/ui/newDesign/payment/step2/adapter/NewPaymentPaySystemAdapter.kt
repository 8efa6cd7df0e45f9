/*
 * Fills a RecyclerView with payment systems, one row per pair, showing the value but matching the
 * key against the text of paySystemEt in MainActivityNewDesign. Each bind clears the row's check
 * mark and gives it the standard-execution icon at full size. A row whose key matches is switched
 * to the smaller, bordered, checked look. The last row always gets the express-execution icon
 * instead. Tapping a row reports its pair through IPaymentSystem.getPaymentTypeData, hides the
 * check marks of every holder recorded in myViewHolders, and then marks the tapped row.
 */
package com.alvador.fibank.ui.newDesign.payment.step2.adapter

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
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities

class NewPaymentPaySystemAdapter(
    val context: Context,
    val list: List<KeyValuePairImpl>,
    val listener: IPaymentSystem
) :
    RecyclerView.Adapter<NewPaymentPaySystemAdapter.PaymentSystemHolder>() {

    /**
     * The contains check keeps each holder in here once, however often it is rebound.
     */
    private var myViewHolders: ArrayList<PaymentSystemHolder> = ArrayList()

    /**
     * Keeps only the binding of the most recently created holder.
     */
    private lateinit var mBinding: PaymentTypeItemBinding

    inner class PaymentSystemHolder(bind: PaymentTypeItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var paymentType = bind.paymentType
        var checkBox = bind.check
        var image = bind.image
        var container: ConstraintLayout = bind.container
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSystemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        mBinding = PaymentTypeItemBinding.inflate(layoutInflater, parent, false)

        return PaymentSystemHolder(mBinding)

    }

    override fun onBindViewHolder(holder: PaymentSystemHolder, position: Int) {

        holder.container.visibility = View.VISIBLE
        if (!myViewHolders.contains(holder)) myViewHolders.add(holder)

        holder.image.setBackgroundResource(R.drawable.elipse_payments)
        holder.image.setImageDrawable(context.getDrawable(R.drawable.ic_standart_execution))
        imagePostion(holder.image, 0, 80, 80, 26, 26, 16, 26)
        textPosition(holder.paymentType, 0, 10)

        // The context must be a MainActivityNewDesign whose layout holds paySystemEt, or this cast
        // throws.
        val et =
            (context as MainActivityNewDesign).findViewById<FloatLabelEditTextNoLines>(R.id.paySystemEt)

        // The check mark of the holder bound here is cleared before it is shown again, so a
        // reused holder keeps no old mark.
        holder.checkBox.visibility = View.GONE
        // The field holds a key while the row text is the value, so a row is selected by its key,
        // not by the text it shows.
        if (et.text.toString() == list[position].key) {
            imagePostion(holder.image, 16, 48, 48, 9, 9, 9, 9)
            textPosition(holder.paymentType, 15, 0)
            holder.checkBox.visibility = View.VISIBLE
            holder.image.setBackgroundResource(R.drawable.grey_background_blue_border)
        }

        // Only the icon changes here, so the last row keeps its selected size and border if it
        // matched. With three pairs, index 2 gets the express icon and indexes 0 and 1 keep the
        // standard one.
        if (position == list.size - 1) {
            holder.image.setImageDrawable(context.getDrawable(R.drawable.ic_express_execution))
        }

        holder.paymentType.text = list[position].value

        holder.container.setOnClickListener {
            listener.getPaymentTypeData(list[position])
            // This loop variable hides the bound holder only inside the loop, so the lines after
            // it act on the row that was tapped.
            for (holder in myViewHolders) {
                holder.checkBox.visibility = View.GONE
            }
            holder.checkBox.visibility = View.VISIBLE
            holder.image.setBackgroundResource(R.drawable.grey_background_blue_border)

        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Converts every dp value to pixels and replaces only the left margin. Padding goes in left,
     * top, right, bottom order, and the params are assigned back so the new size takes effect.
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
        image.layoutParams = params
    }

    private fun textPosition(
        textView: TextView,
        marginLeftInDp: Int,
        marginBottomInDp: Int
    ) {
        val params = textView.layoutParams as (ViewGroup.MarginLayoutParams)
        // The top and right margins are forced to 0 on every call.
        params.setMargins(
            FibUtilities.dpToPixels(marginLeftInDp, context), 0,
            0, FibUtilities.dpToPixels(marginBottomInDp, context)
        )
        textView.layoutParams = params
    }
}
