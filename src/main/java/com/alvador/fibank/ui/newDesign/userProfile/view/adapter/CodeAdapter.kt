/*
 * Shows each CountryInfoModel's phone code as a row in a RecyclerView and passes a tapped row's
 * code to the CodeSetInterface given in the constructor. Rows reuse the session-timeout item
 * layout, so on every bind its checkmark is hidden and its icon is replaced with a phone-code
 * drawable. The adapter keeps no selection state of its own.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.databinding.ItemSessionTimeOutBinding
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.CodeSetInterface
import com.alvador.fibank.ui.onboarding.corporate.countryInfo.CountryInfoModel

class CodeAdapter(
    val context: Context,
    val countryInfos: List<CountryInfoModel>,
    val selectedTimeInterface: CodeSetInterface
) :
    RecyclerView.Adapter<CodeAdapter.ViewHolder>() {

    inner class ViewHolder(var mBinding: ItemSessionTimeOutBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSessionTimeOutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return countryInfos.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The checkmark is hidden on every bind, so recycled rows never show one.
        holder.mBinding.ivCorrect15Min.visibility = View.GONE
        holder.mBinding.iv15Min.setImageResource(R.drawable.ic_phonecode)
        holder.mBinding.tv15Min.text = countryInfos[position].phoneCode
        holder.itemView.setOnClickListener {
            selectedTimeInterface.SelectedCode(countryInfos[position].phoneCode)
        }
    }

    /**
     * Only asks RecyclerView to rebind the row at position; onBindViewHolder then resets that
     * row's icon, text and hidden checkmark, so nothing in the row changes.
     */
    fun changeImage(position: Int) {
        notifyItemChanged(position);
    }
}
