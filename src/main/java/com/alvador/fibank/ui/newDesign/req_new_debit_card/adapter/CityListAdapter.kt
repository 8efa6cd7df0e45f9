/*
 * Shows cities as rows with a one-letter badge and the full name in two text views, and reports a
 * tapped city to CityClickInterface. filterList swaps in a different array and rebinds everything,
 * so a caller can narrow the list by passing a subset. The array must be non-null whenever
 * RecyclerView counts or binds rows.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.data.query.City
import com.alvador.fibank.databinding.ItemCityListBinding
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CityClickInterface

class CityListAdapter(
    val context: Context,
    var cityList: Array<City>?,
    val cityClickInterface: CityClickInterface
) : RecyclerView.Adapter<CityListAdapter.MainViewHolder>() {

    class MainViewHolder(var binding: ItemCityListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(ItemCityListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

        //set city name first character in text view
        holder.binding.tvCityNameImage.text =
            cityList!![position].cityName.substring(0, 1)
        holder.binding.tvCityName.text = cityList!![position].cityName
        holder.binding.tvCityNameText.text = cityList!![position].cityName

        holder.binding.mainLayout.setOnClickListener {
            // Sends the City taken from the array current when the row was bound; a later
            // filterList call rebinds rows, so listeners then point into the new array.
            cityClickInterface.cityClickFromAdapter(cityList!![position])
            Log.i("cityPos", cityList!![position].toString())
        }
    }

    override fun getItemCount(): Int {
        return cityList!!.size
    }

    /**
     * Replaces the array instead of filtering in place, so the caller builds the subset. Passing
     * null makes the next getItemCount throw.
     */
    fun filterList(filterList: Array<City>?) {
        cityList = filterList
        notifyDataSetChanged()
    }

}
