/*
 * Builds card rows for a contact list. Each row's binding is inflated against the parent without
 * being attached, and it stays with the ViewHolder that wraps it. The row count comes from
 * getItemCount, not from mList.
 */
package com.alvador.fibank.ui.newDesign.payement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.databinding.CardViewP2pNewBinding

class P2PContactAdapter(val context: Context, val mList: List<String>) :
    RecyclerView.Adapter<P2PContactAdapter.ViewHolder>() {

    inner class ViewHolder(var mBinding: CardViewP2pNewBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding =
            CardViewP2pNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun getItemCount(): Int {
        // Four rows are always reported, so an empty mList still yields four cards.
        return 4
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
