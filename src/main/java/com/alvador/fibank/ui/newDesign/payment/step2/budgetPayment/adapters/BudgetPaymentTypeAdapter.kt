/*
 * Shows an array of payment types as rows reading "paymentType - typeName" and keeps one row
 * marked as the selected one. Tapping a row sends the model to the listener and writes the row
 * text into the fragment's typePaymentET field. It then restyles every tracked holder so only the
 * tapped one shows the bordered icon and check mark. Holders are collected in myViewHolders as
 * they are bound, and both the bind-time highlight and the click handler work only over that list.
 * Sizes and margins are given in dp and converted to pixels by imagePostion and textPosition.
 */
package com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.databinding.PaymentTypeItemBinding
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities

import java.util.ArrayList

class BudgetPaymentTypeAdapter(
    val context: Context,
    val list: Array<PaymentTypeResponseModel>,
    val listener: IPaymentType,
    val fragment: Fragment
) :
    RecyclerView.Adapter<BudgetPaymentTypeAdapter.TypePaymentHolder>() {

    /**
     * Every holder bound so far, each stored once; nothing removes entries, so it only grows as
     * new holders are bound.
     */
    private var myViewHolders = ArrayList<TypePaymentHolder>()
    private lateinit var mBinding: PaymentTypeItemBinding


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypePaymentHolder {
        val inflater = LayoutInflater.from(parent.context)
        // mBinding is replaced on each inflation; each holder keeps its own binding.
        mBinding = PaymentTypeItemBinding.inflate(inflater, parent, false)
        return TypePaymentHolder(mBinding)
    }


    override fun onBindViewHolder(holder: TypePaymentHolder, position: Int) {
        holder.container.visibility = View.VISIBLE

        // Each bind first restores the unselected icon, background and sizes, so a reused holder
        // does not keep the bordered look from an earlier row.
        holder.image.setImageDrawable(context.resources.getDrawable(R.drawable.ic_budget_tax, null))

        holder.image.setBackgroundResource(R.drawable.elipse_payments)
        imagePostion(holder.image, 0, 80, 80, 26, 26, 16, 26)
        textPosition(holder.paymentType, 0, 10)


        // requireView throws if the fragment has no view; a missing field gives null text, which
        // skips the highlight below.
        val tPay: FloatLabelEditTextNoLines? =
            fragment.requireView().findViewById(R.id.typePaymentET)
        val text = tPay?.text
        holder.paymentType.text = list[position].paymentType + " - " + list[position].typeName
        // Highlight the holder whose text matches the already chosen payment type
        if (!text.isNullOrEmpty()) {
            // The holder being bound joins the list only after this block, so it is compared only
            // on a later bind.
            for (holders in myViewHolders) {
                holders.checkBox.visibility = View.GONE
            }

            myViewHolders.forEach { holders ->
                if (holders.paymentType.text.toString() == (tPay?.text.toString())) {
                    holders.image.setBackgroundResource(R.drawable.grey_background_blue_border)
                    holders.checkBox.visibility = View.VISIBLE
                    // Selected look: 16 dp left margin, 48x48 dp image with 9 dp padding on each
                    // side, and text with a 15 dp left margin and no bottom margin.
                    imagePostion(holders.image, 16, 48, 48, 9, 9, 9, 9)
                    textPosition(holders.paymentType, 15, 0)
                }
            }
        }
        // The contains check keeps each holder once even when it is rebound to another position.
        if (!myViewHolders.contains(holder)) myViewHolders.add(holder)


        // The handler captures this bind's position, so list[position] is the item shown when the
        // holder was bound.
        holder.container.setOnClickListener {
            holder.image.setBackgroundResource(R.drawable.grey_background_blue_border)
            listener.getPaymentTypeData(list[position])
            tPay?.setText(list[position].paymentType + " - " + list[position].typeName)

            // All check marks are hidden and the other holders get the unselected look; the tapped
            // holder's check is then shown.
            for (holders in myViewHolders) {
                holders.checkBox.visibility = View.GONE
                if (holders !== holder) {
                    holders.image.setBackgroundResource(R.drawable.elipse_payments)
                    imagePostion(holders.image, 0, 80, 80, 26, 26, 16, 26)
                    textPosition(holders.paymentType, 0, 10)
                }
            }
            holder.checkBox.visibility = View.VISIBLE

        }
    }

    override fun getItemCount(): Int = list.size
    /**
     * Returns the default, so every row uses the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    inner class TypePaymentHolder(bind: PaymentTypeItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var paymentType: TextView = bind.paymentType
        var checkBox: ImageView = bind.check
        var container: ConstraintLayout = bind.container
        var image: ImageView = bind.image


    }

    /**
     * Only the left margin changes. setPadding takes left, top, right, bottom, so (26, 26, 16, 26)
     * gives top 16 dp and 26 dp elsewhere.
     */
    private fun imagePostion(
        image: ImageView,
        Left: Int, width: Int, height: Int,
        paddingLeft: Int, paddingRight: Int, paddingTop: Int, paddingBottom: Int
    ) {
        val mlp: ViewGroup.MarginLayoutParams = image.layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(FibUtilities.dpToPixels(Left, context), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin)
        image.setPadding(FibUtilities.dpToPixels(paddingLeft, context),
            FibUtilities.dpToPixels(paddingTop, context),FibUtilities.dpToPixels(paddingRight, context),FibUtilities.dpToPixels(
                paddingBottom,context))
        mlp.width = FibUtilities.dpToPixels(width, context)
        mlp.height = FibUtilities.dpToPixels(height, context)
        image.layoutParams = mlp
    }

    /**
     * Sets the left and bottom margins and resets top and right to zero.
     */
    private fun textPosition(textView: TextView, marginLeft: Int, marginButtom: Int) {
        val mlp: ViewGroup.MarginLayoutParams =
            textView.layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(FibUtilities.dpToPixels(marginLeft, context), 0, 0, FibUtilities.dpToPixels(marginButtom, context))
        textView.layoutParams = mlp
    }
}
