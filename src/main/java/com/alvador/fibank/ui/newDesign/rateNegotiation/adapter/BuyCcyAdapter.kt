/*
 * Shows currency key/value pairs as rows with a flag icon and the key, and checks the row whose
 * key matches the text of the activity's buyCcy edit text. Each bind reads that edit text to
 * decide the checkmark. A click writes the chosen key back into it, passes the pair to the IBuyCcy
 * listener, hides the checkmark on every holder bound so far, and then shows it on the clicked
 * row. The stored holder list is the shared state that lets one click clear the other rows.
 */
package com.alvador.fibank.ui.newDesign.rateNegotiation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.PaymentTypeItemBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IBuyCcy
import com.alvador.fibank.util.getCurrencyIcon

class BuyCcyAdapter(
    val context: Context, val list: List<KeyValuePairImpl>,
    val listener: IBuyCcy
) : RecyclerView.Adapter<BuyCcyAdapter.CCyHolder>() {
    /**
     * Every holder that has been bound, each stored once. The click handler walks this list to
     * hide checkmarks, so a holder that was never bound keeps its own visibility.
     */
    private var myViewHolders: ArrayList<CCyHolder> = ArrayList()
    private lateinit var mBinding: PaymentTypeItemBinding
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CCyHolder {
        mBinding = PaymentTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CCyHolder(mBinding)
    }

    override fun onBindViewHolder(holder: CCyHolder, position: Int) {
        if (!myViewHolders.contains(holder)) myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE
        // The context must be a MainActivityNewDesign, or this cast throws. The edit text is
        // looked up again on that activity at every bind.
        val activity = (context as MainActivityNewDesign)
        val docEt = activity.findViewById<AppCompatEditText>(R.id.buyCcy)

        // The checked state comes from the edit text, not from the adapter. For example, text
        // "EUR" checks only the row whose key is "EUR".
        if(docEt.text.toString() == list[position].key){
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }

        holder.flagImage.setImageResource(getCurrencyIcon(context, list[position].key))
        holder.paymentType.text = list[position].key

        holder.container.setOnClickListener {
            for(holder in myViewHolders){
                holder.checkBox.visibility = View.GONE
            }

            docEt.setText(list[position].key)
            listener.getBuyCcy(list[position])
            for(holder in myViewHolders){
                holder.checkBox.visibility = View.GONE
            }
            // Inside the loops, holder names each stored holder. Here it is again the holder this
            // row was bound to, so only the clicked row ends up checked.
            holder.checkBox.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
           return list.size
    }

    inner class CCyHolder(bind: PaymentTypeItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var paymentType: TextView = bind.paymentType
        var checkBox = bind.check
        var container = bind.container
        var flagImage: ImageView = bind.image
    }
}
