/*
 * Lists band colour options from a nullable array of key-value pairs, with each pair's value as
 * the row label. Tapping a row shows a check mark and a bordered background on that row. After 500
 * ms it hands the pair to BandColorInterface. The array and its entries are asserted non-null
 * whenever the list is counted or bound.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.ItemBandColorBinding
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface

class BandColorAdapter(
    val context: Context,
    val colorsList: Array<out KeyValuePairImpl?>?,
    var selectedColorInterface: BandColorInterface
) :
    RecyclerView.Adapter<BandColorAdapter.ViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBandColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.tvBandColor.text = colorsList!![position]!!.value
        holder.itemView.setOnClickListener {
            holder.mBinding.ivCorrect.visibility = View.VISIBLE
            holder.mBinding.ivColor.setBackgroundResource(R.drawable.gray_background_blue_border)

            // The delay lets the check mark and border appear before the callback runs. The
            // Handler takes the main thread's Looper, because it is built inside the click
            // handler.
            Handler().postDelayed({
                selectedColorInterface.SelectedBandColor(colorsList!![position]!!)
            },500)
        }
    }

    override fun getItemCount(): Int {
        // Asserts the array is non-null, so a null array throws as soon as RecyclerView asks for
        // the count.
        return colorsList!!.size
    }

    inner class ViewHolder(var mBinding: ItemBandColorBinding) : RecyclerView.ViewHolder(mBinding.root)

}
