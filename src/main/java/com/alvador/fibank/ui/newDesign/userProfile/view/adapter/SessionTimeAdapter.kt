/*
 * Shows a list of labels as selectable rows in one of three modes, chosen by comparing
 * languageOrTime with the default-time and pick-language string resources; any other value means
 * the authentication-type list. A row counts as selected when its label contains selectedTime, and
 * that row gets a check mark and a highlighted or flag image. A click on an unselected row updates
 * selectedTime, reports the choice through SelectTimePeriodInterface and calls
 * notifyDataSetChanged, so every row is rebound against the new selection.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.databinding.ItemSessionTimeOutBinding
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.SelectTimePeriodInterface

/**
 * selectedTime and languageOrTime are mutable because the click handlers rewrite them, and
 * onBindViewHolder reads languageOrTime on each bind to pick the mode branch.
 */
class SessionTimeAdapter(
    val context: Context,
    val timeList: List<String>,
    var selectedTime: String,
    var selectedTimeInterface: SelectTimePeriodInterface,
    var languageOrTime: String
) :
    RecyclerView.Adapter<SessionTimeAdapter.ViewHolder>() {

    inner class ViewHolder(var mBinding: ItemSessionTimeOutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ItemSessionTimeOutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The check mark is hidden first because holders are reused; each branch shows it again
        // only for the selected row.
        holder.mBinding.ivCorrect15Min.visibility = View.GONE
        if (languageOrTime == context.getString(R.string.msg_default_time)) {
            holder.mBinding.iv15Min.setImageResource(R.drawable.ic_session_time_white_border_background)
            if (timeList[position].contains(selectedTime)) {
                holder.mBinding.ivCorrect15Min.visibility = View.VISIBLE
                holder.mBinding.iv15Min.setImageResource(R.drawable.ic_session_time_blue_border_background)
            }
            holder.mBinding.tv15Min.text = timeList[position]

            holder.itemView.setOnClickListener {
                if (!timeList[position].contains(selectedTime)) {
                    // Only the first two characters are kept, so a label such as "15 min" stores
                    // "15", which the contains check then matches; a label shorter than two
                    // characters makes subSequence throw.
                    selectedTime = timeList[position].subSequence(0,2).toString()
                    selectedTimeInterface.SelectedTimePeriod(selectedTime, languageOrTime)
                    notifyDataSetChanged()
                }
            }
        } else if (languageOrTime == context.getString(R.string.pick_language))
        {

            // Clearing the image leaves the flag drawable, set as the background below, as the
            // only picture.
            holder.mBinding.iv15Min.setImageResource(0)
            if (timeList[position].contains(selectedTime)) {
                holder.mBinding.ivCorrect15Min.visibility = View.VISIBLE
            }
            holder.mBinding.tv15Min.text = timeList[position]
            if (timeList[position] == context.getString(R.string.lng_en))
            {
                holder.mBinding.iv15Min.setBackgroundResource(R.drawable.uk_lang_new_48)
            }
            else{
                holder.mBinding.iv15Min.setBackgroundResource(R.drawable.bg_lang_new_48)
            }

            holder.itemView.setOnClickListener {
                if (!timeList[position].contains(selectedTime)) {
                    // The row label becomes the new selectedTime; the callback receives the row index.
                    selectedTime = timeList[position]
                    selectedTimeInterface.SelectedTimePeriod(position.toString(), languageOrTime)
                    notifyDataSetChanged()
                }
            }
        }

        else {
            // Authentication type selection (PIN code or fingerprint)
            holder.mBinding.iv15Min.setImageResource(0)
            holder.mBinding.tv15Min.text = timeList[position]
            if (timeList[position] == context.getString(R.string.auth_type_pint_code)) {
                holder.mBinding.iv15Min.setImageResource(R.drawable.ic_pint)
            } else {
                holder.mBinding.iv15Min.setImageResource(R.drawable.ic_fingerpint)
                holder.mBinding.ivInfo.visibility = View.VISIBLE
            }
            if (timeList[position].contains(selectedTime)) {
                holder.mBinding.ivCorrect15Min.visibility = View.VISIBLE
                if (selectedTime == context.getString(R.string.auth_type_pint_code)) {
                    holder.mBinding.iv15Min.setImageResource(R.drawable.ic_pint_blue_border)
                } else
                    holder.mBinding.iv15Min.setImageResource(R.drawable.ic_fingerpint_blue_border)
            }

            holder.itemView.setOnClickListener {
                if (!timeList[position].contains(selectedTime)) {
                    selectedTime = timeList[position]
                    // Setting languageOrTime to the label keeps later binds in this branch as long
                    // as the label differs from both mode strings, and the callback gets the label
                    // as its second argument.
                    languageOrTime = timeList[position]
                    selectedTimeInterface.SelectedTimePeriod(position.toString(), languageOrTime)
                    notifyDataSetChanged()
                }
            }

            // The info icon reports through the same interface and leaves the selection unchanged.
            holder.mBinding.ivInfo.setOnClickListener {
                selectedTimeInterface.showFingerprintInfo()
            }
        }
    }

    override fun getItemCount(): Int {
        return timeList.size
    }

    /**
     * Rebinds one row, which reads the selection from selectedTime again.
     */
    fun changeImage(position: Int) {
        notifyItemChanged(position)
    }
}
