/*
 * Supplies the rows of the country-code list in the bottom sheet. onCreateViewHolder inflates one
 * item binding per row and wraps it in a ViewHolder. The number of rows is fixed in getItemCount
 * instead of being taken from mList.
 */
package com.alvador.fibank.ui.newDesign.payement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.databinding.ItemCountryCodeBinding

class CountryCodeAdapter(val context: Context, val mList: List<String>) : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {

    inner class ViewHolder(var mBinding: ItemCountryCodeBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        // This many rows are reported whatever mList holds. For example, the fragment's four
        // strings still produce ten rows.
        return 10
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

}
