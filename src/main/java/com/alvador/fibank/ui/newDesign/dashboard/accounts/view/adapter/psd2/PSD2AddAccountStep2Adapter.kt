/*
 * Creates one gray edit-text row for each entry of a list of nullable consent-account entries. The
 * item count is the plain list size, so null entries get rows too. Each holder only exposes the
 * inflated binding for later access.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter.psd2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.databinding.PsdEditTextLayoutGrayBinding
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.PSD2AddAccountInterface
import com.alvador.fibank.ui.psd2.requestParam.PSD2PostCreateConsentAccounts

internal class PSD2AddAccountStep2Adapter(private var psd2ListAccounts: List<PSD2PostCreateConsentAccounts?>, private var bankInterface: PSD2AddAccountInterface, private val context: Context) :
    RecyclerView.Adapter<PSD2AddAccountStep2Adapter.PSD2FieldIbanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PSD2FieldIbanViewHolder {
        val binding =
            PsdEditTextLayoutGrayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PSD2FieldIbanViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return psd2ListAccounts.size
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder created for one position at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: PSD2FieldIbanViewHolder, position: Int) {

    }


    internal class PSD2FieldIbanViewHolder(var binding: PsdEditTextLayoutGrayBinding) : RecyclerView.ViewHolder(binding.getRoot())


}
