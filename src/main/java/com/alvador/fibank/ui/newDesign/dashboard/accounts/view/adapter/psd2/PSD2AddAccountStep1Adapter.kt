/*
 * Shows each bank from the response array as a logo tile and reports the position of the first
 * tapped tile to the given PSD2AddAccountInterface. Every row is inflated from one binding layout.
 * Each bind sets the row's logo and tap listener. All listeners share one adapter-wide flag, so
 * each adapter instance makes only one selection.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter.psd2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.databinding.Psd2AccountsViewNewDesignBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.PSD2AddAccountInterface
import com.alvador.fibank.ui.psd2.PSD2Global
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse

internal class PSD2AddAccountStep1Adapter(private val banksResponse: Array<PSD2GetBanksResponse>, private var bankInterface: PSD2AddAccountInterface) :
    RecyclerView.Adapter<PSD2AddAccountStep1Adapter.PSD2AccountViewHolder>() {


    /**
     * Set by the first accepted tap and never cleared in this class, so later taps on any row,
     * including rows bound afterwards, do nothing.
     */
    private var mClick: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PSD2AccountViewHolder {
        val binding = Psd2AccountsViewNewDesignBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PSD2AccountViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return banksResponse.size

    }

    override fun onBindViewHolder(holder: PSD2AccountViewHolder, position: Int) {
        // The drawable resource id comes from getNewBanner, looked up by the bank's name.
        holder.binding.bank.setImageResource(PSD2Global().getNewBanner(banksResponse[position].name))
        holder.binding.bank.setOnClickListener {
            // Only the first bank tapped is accepted
            if (!mClick) {
                mClick = true
                CommonUtilities.setSelectedViewBackground(holder.binding.cvBankicons)
                holder.binding.bank.isClickable = false

                // The position captured when the row was bound is passed on; it indexes the same
                // array, which this adapter never changes.
                bankInterface.bankAccountClicked(position)
            }
        }
    }


    internal class PSD2AccountViewHolder(var binding: Psd2AccountsViewNewDesignBinding) : RecyclerView.ViewHolder(binding.getRoot())

}
