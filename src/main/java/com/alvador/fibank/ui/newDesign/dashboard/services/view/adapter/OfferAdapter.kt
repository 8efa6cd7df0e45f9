/*
 * Shows a list of news offers in a RecyclerView, with one inflated card per item. Each bind sets
 * the title and loads the image through Glide with a User-Agent header built from device info.
 * Tapping a card opens the item's link through a view intent.
 */
package com.alvador.fibank.ui.newDesign.dashboard.services.view.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.FibApplication
import com.alvador.fibank.data.query.NewsItem
import com.alvador.fibank.databinding.ItemServicesOfferBinding
import com.alvador.fibank.util.DeviceParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class OfferAdapter(val context: Context, val mList: List<NewsItem>?) :
    RecyclerView.Adapter<OfferAdapter.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemServicesOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null title is shown as an empty string.
        holder.mBinding.tvNewsTitle.text = mList!![position].newsTitle ?: ""
        val imageUrl = mList!![position].imageUrl
        // The header is rebuilt on every bind, so each image request carries the current device
        // info as its User-Agent.
        val headers: LazyHeaders = LazyHeaders.Builder().addHeader(
            "User-Agent",
            DeviceParameters.getDeviceAboutInfo(FibApplication.getAppContext())
        ).build();
        val url = GlideUrl(imageUrl, headers)
        Glide.with(context).load(url).dontAnimate().into(holder.mBinding.imgNews)

        holder.mBinding.llCardView.setOnClickListener {
            val uri: Uri = Uri.parse(mList!![position].newsLink)
            // ACTION_VIEW lets the system pick the app that handles the link's scheme, such as a
            // browser for an http link.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList!!.size
    }

    // Holds the binding of a single offer item
    inner class ViewHolder(var mBinding: ItemServicesOfferBinding) :
        RecyclerView.ViewHolder(mBinding.root)

}
