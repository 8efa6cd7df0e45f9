/*
 * Lays out frequent features as grid tiles, each with an icon resolved from the feature's menuName
 * and a label from its menuDesc. Tapping a tile calls CommonUtilities.setBackgroundServices on the
 * tile's main layout, then passes the menuName to the caller's ServiceRedirectionInterface.
 * setUpData swaps in a new list, and getItemCount and binding read that same field afterwards.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.databinding.ItemServicesGridBinding
import com.alvador.fibank.rest.request.ebank.GetFrequentFeatures
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.ServicesUtils.FrequentFeaturesUtils
import com.alvador.fibank.ui.newDesign.dashboard.services.view.interfaces.ServiceRedirectionInterface

class FrequentFeaturesAdapter(
        var context: Context,
        var frequentFeaturesList: List<GetFrequentFeatures.Child>,
        var serviceRedirectionInterface: ServiceRedirectionInterface)
    :RecyclerView.Adapter<FrequentFeaturesAdapter.ViewHolder>(){

    class ViewHolder(var binding :ItemServicesGridBinding): RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding=ItemServicesGridBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // setUpServices maps the menu name to display data, and only its serviceImage is used
        // here.
        val serviceData = FrequentFeaturesUtils.setUpServices(context, frequentFeaturesList[position].menuName)
        // When no image resource is resolved for the menu name, the image view is cleared.
        serviceData.serviceImage.let { if (it != null) holder.binding.imgServices.setImageResource(it) else holder.binding.imgServices.setImageDrawable(null) }
        holder.binding.tvLblFrequentFeatures.text = frequentFeaturesList[position].menuDesc
        holder.itemView.setOnClickListener {
            CommonUtilities.setBackgroundServices(holder.binding.mainConstraint,
                    "servicesMenuList")

            // Redirection runs only after the tile background has been changed, and it is keyed by
            // menuName, not by position.
            serviceRedirectionInterface.servicesClickListener(frequentFeaturesList[position].menuName!!)
        }
    }

    override fun getItemCount(): Int {
        return  frequentFeaturesList.size
    }

    /**
     * This replaces the whole list and calls notifyDataSetChanged, so every visible tile is
     * rebound, not just the changed ones.
     */
    fun setUpData(frequentFeaturesList: List<GetFrequentFeatures.Child>?) {
        this.frequentFeaturesList = frequentFeaturesList!!
        notifyDataSetChanged()
    }
}
