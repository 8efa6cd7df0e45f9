/*
 * Lists budget document types as tappable rows and keeps the choice in step with the
 * documentTypeET field of the given fragment's view. Each bind first gives the row a default look:
 * a round background and a large icon. If the field holds text, bind then hides every recorded
 * check and gives the compact bordered look and a check to recorded rows whose label equals that
 * text. A tap reports the pair to the IDocumentType listener and writes its value into the field.
 * It then resets every recorded row to the default look and marks the tapped one.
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
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.PaymentTypeItemBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities

class BudgetPaymentDocTypeAdapter(
    val context: Context,
    val list: List<KeyValuePairImpl>,
    val listener: IDocumentType,
    val fragment: Fragment
) :
    RecyclerView.Adapter<BudgetPaymentDocTypeAdapter.DocumentTypeHolder>() {

    private var myViewHolders = ArrayList<DocumentTypeHolder>()
    private lateinit var mBinding: PaymentTypeItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentTypeHolder {
        val inflater = LayoutInflater.from(parent.context)
        mBinding = PaymentTypeItemBinding.inflate(inflater, parent, false)
        return DocumentTypeHolder(mBinding)
    }

    override fun onBindViewHolder(
        holder: DocumentTypeHolder,
        position: Int
    ) {
        holder.container.visibility = View.VISIBLE
        if (!myViewHolders.contains(holder)) myViewHolders.add(holder)
        // The icon is picked by row position, not by the pair's key, so it follows the order of
        // list.
        holder.image.setImageResource(
            CommonUtilities.setupABudgetTypeDocumentIcon(
                position
            )
        )
        holder.image.setBackgroundResource(R.drawable.elipse_payments)
        // The default look is applied on every bind. A reused holder therefore loses any selected
        // styling before the match check below.
        imagePostion(holder.image,0,80,80,26,26,16,26)
        textPosition(holder.paymentType,0,10)
        holder.paymentType.text = list[position].value
        // requireView throws IllegalStateException if the fragment has no view at bind time.
        val fragmentView: View? = fragment.requireView()
        val documentTypeET =
            fragmentView?.findViewById<FloatLabelEditTextNoLines>(R.id.documentTypeET)
        // Highlight the document type already entered in the form
        if (!documentTypeET?.text.isNullOrEmpty()) {
            myViewHolders.forEach { viewHolder ->
                viewHolder.checkBox.visibility = View.GONE
            }
            // This runs after this row's text is set above, so the current holder is compared
            // using its current label.
            myViewHolders.forEach { viewHolder ->
                if (viewHolder.paymentType.text.toString() == documentTypeET?.text.toString()) {
                    viewHolder.image.setBackgroundResource(R.drawable.grey_background_blue_border)
                    imagePostion(viewHolder.image,16,48,48,9,9,9,9)
                    textPosition(viewHolder.paymentType,15,0)
                    viewHolder.checkBox.visibility = View.VISIBLE
                }
            }
        }
        holder.container.setOnClickListener {
            holder.image.setBackgroundResource(R.drawable.grey_background_blue_border)
            listener.getDocumentTypeData(list[position])
            documentTypeET?.setText(list[position].value)
            // This loop also covers the tapped holder, which undoes the border set just above, so
            // the border is set again after the loop. The tapped row keeps the default 80x80 size.
            // The compact 48x48 size is applied only when rows are bound while the field holds
            // this value.
            myViewHolders.forEach { viewHolder ->
                viewHolder.checkBox.visibility = View.GONE
                viewHolder.image.setBackgroundResource(R.drawable.elipse_payments)
                imagePostion(viewHolder.image,0,80,80,26,26,16,26)
                textPosition(viewHolder.paymentType,0,10)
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
     * Replaces only the left margin, keeps the other three, then sets padding and size, passing
     * every value through FibUtilities.dpToPixels. setPadding takes left, top, right, bottom, so
     * the default call (0,80,80,26,26,16,26) gives an 80x80 icon with padding 26 left, 26 right,
     * 16 top and 26 bottom.
     */
    private fun imagePostion(view: ImageView,marginLeft:Int,width:Int,height:Int,
                             paddingLeft:Int, paddingRight:Int, paddingTop:Int, paddingBottom:Int) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            FibUtilities.dpToPixels(marginLeft, context),
            layoutParams.topMargin,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        view.setPadding(
            FibUtilities.dpToPixels(paddingLeft, context), FibUtilities.dpToPixels(paddingTop, context),
            FibUtilities.dpToPixels(paddingRight, context), FibUtilities.dpToPixels(paddingBottom, context)
        )
        layoutParams.width = FibUtilities.dpToPixels(width, context)
        layoutParams.height = FibUtilities.dpToPixels(height, context)
        view.layoutParams = layoutParams
    }

    /**
     * Unlike imagePostion, this resets the top and right margins to 0 instead of keeping them. For
     * example, (15,0) gives a left margin of 15 converted and no bottom margin.
     */
    private fun textPosition(view: TextView,marginLeft:Int,marginBottom:Int){
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            FibUtilities.dpToPixels(marginLeft, context), 0,
            0, FibUtilities.dpToPixels(marginBottom, context)
        )
        view.layoutParams = layoutParams
    }

    inner class DocumentTypeHolder(bind: PaymentTypeItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var paymentType: TextView = bind.paymentType
        var container: ConstraintLayout = bind.container
        var checkBox: ImageView = bind.check
        var image: ImageView = bind.image
    }
}
