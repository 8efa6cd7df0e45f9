/*
 * Binds each CustCertToken to a row showing its id, owner name and status. The status is matched
 * after uppercasing, so known values map to localized strings and any other value is shown as
 * received.
 */
package com.alvador.fibank.ui.softwaretoken.steps.tokens

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CustCertToken
import com.alvador.fibank.util.Utils
import java.util.Locale

class TokenAdapter(var data: Array<CustCertToken>) : RecyclerView.Adapter<TokenAdapter.TokenViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        val view = Utils.inflate(parent, R.layout.software_token_token_item)
        return TokenViewHolder(view)
    }

    /**
     * The list length comes straight from the array passed in at construction.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class TokenViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: CustCertToken) {

            itemView.findViewById<TextView>(R.id.tokenIdView).text = item.softTokenId
            itemView.findViewById<TextView>(R.id.tokenOwnerView).text = item.customerName
            // Locale.ROOT keeps the uppercasing independent of the device locale. For example,
            // "blocked" becomes "BLOCKED" and maps to the blocked string, while "PENDING" matches
            // no case and is shown unchanged.
            when (item.tokenStatus.uppercase(Locale.ROOT)) {
                "ACTIVE" -> itemView.findViewById<TextView>(R.id.tokenStatusView).text =
                    itemView.context.getString(R.string.soft_token_status_active)
                "BLOCKED" -> itemView.findViewById<TextView>(R.id.tokenStatusView).text =
                    itemView.context.getString(R.string.soft_token_status_blocked)
                "REVOKED" -> itemView.findViewById<TextView>(R.id.tokenStatusView).text =
                    itemView.context.getString(R.string.soft_token_status_revoked)
                else -> itemView.findViewById<TextView>(R.id.tokenStatusView).text = item.tokenStatus
            }


        }
    }
}
