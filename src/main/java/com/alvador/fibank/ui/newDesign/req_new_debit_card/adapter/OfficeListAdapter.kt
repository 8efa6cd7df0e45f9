/*
 * Shows a list of offices, each row with the first character of the office name as a badge, the
 * full name and the address. Rows are inflated from the item binding and filled in
 * onBindViewHolder. A tap on a row hands that office to the OfficeClickInterface. filterList swaps
 * the backing array and redraws every row, so filtering happens outside and only the result is
 * passed in.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.databinding.ItemCityListBinding
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.OfficeClickInterface

class OfficeListAdapter(val context: Context, var officeList: Array<OfficeInfo>?, val officeClickInterface: OfficeClickInterface) :
    RecyclerView.Adapter<OfficeListAdapter.MainViewHolder>() {

    class MainViewHolder(var binding: ItemCityListBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding: ItemCityListBinding = ItemCityListBinding.inflate(LayoutInflater.from(context), parent, false)
        return MainViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // The badge is the name's first character, so "Central" gives "C"; the name needs at least
        // one character.
        holder.binding.tvCityNameImage.text = officeList!![position].name.subSequence(0,1).toString()
        holder.binding.tvCityName.text = officeList!![position].name
        holder.binding.tvCityNameText.text = officeList!![position].address

        holder.binding.mainLayout.setOnClickListener {
            officeClickInterface.officeClickFromAdapter(officeList!![position])
        }
    }

    override fun getItemCount(): Int {
        // The count comes from whatever array is current, so officeList must be set before the
        // list is shown.
        return officeList!!.size
    }

    fun filterList(filterList: Array<OfficeInfo>?) {
        officeList = filterList
        // The new array may differ in size and order, so every row is redrawn.
        notifyDataSetChanged()
    }

}
