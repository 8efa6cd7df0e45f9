/*
 * Shows a grid of menu entries, each with an icon, a name and a background color chosen by the
 * list type. Icons come from a lookup keyed by each entry's stringId. A tap first updates the card
 * background through a shared utility, then reports the stringId to the supplied listener. The
 * listType string selects one of three color schemes, and any other value leaves the background
 * unchanged.
 */
package com.alvador.fibank.ui.newDesign.dashboard.services.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.databinding.ItemServicesGridBinding
import com.alvador.fibank.ui.expandablemenu.MenuElement
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.ServicesUtils.FrequentFeaturesUtils
import com.alvador.fibank.ui.newDesign.dashboard.services.view.interfaces.ServiceRedirectionInterface

class ServicesAdapter (
    val context: Context,
    private val menuList: List<MenuElement>,
    val clickListener: ServiceRedirectionInterface,
    private val listType:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Only one view type exists, so viewType is ignored and every row uses the grid item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemGridBinding = ItemServicesGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceElementViewHolder(itemGridBinding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ServiceElementViewHolder.
        val gridBinding = (holder as ServiceElementViewHolder).gridBinding
        // The icon is set when the lookup by stringId returns an image resource, and cleared otherwise.
        FrequentFeaturesUtils.setUpServices(context, menuList[position].stringId)
            .serviceImage.let { if (it != null) gridBinding.imgServices.setImageResource(it) else gridBinding.imgServices.setImageDrawable(null) }

        gridBinding.tvLblFrequentFeatures.text = menuList[position].name
        gridBinding.servicesOne.setOnClickListener {
            CommonUtilities.setBackgroundServices(gridBinding.mainConstraint,listType,menuList[position].stringId)
            // Entries without a stringId still get the background change but send no click to the
            // listener.
            menuList[position].stringId?.let { clickListener.cardClickListener(it) }
        }
        // This runs on every bind, so a recycled row has its background reset, replacing any color
        // left from an earlier tap or item.
        when(listType){
            "bankProductMenuList"->{
                if(menuList[position].stringId=="ACTION_PRODUCT_OVERDRAFT_EXP"){
                    gridBinding.mainConstraint.setBackgroundResource(R.drawable.overdraft_express_background)
                }else{
                    gridBinding.mainConstraint.setBackgroundResource(R.color.bankproduct)
                }

            }
            "servicesMenuList"->{
                gridBinding.mainConstraint.setBackgroundResource(R.color.cardview_frequent_features_color)
            }
            "transportMenuList"->{
                gridBinding.mainConstraint.setBackgroundResource(R.color.transport)
            }
        }
    }
    override fun getItemCount(): Int {
        return menuList.size
    }

    inner class ServiceElementViewHolder(itemGridBinding: ItemServicesGridBinding) : RecyclerView.ViewHolder(itemGridBinding.root) {
        var gridBinding: ItemServicesGridBinding = itemGridBinding
    }
}
