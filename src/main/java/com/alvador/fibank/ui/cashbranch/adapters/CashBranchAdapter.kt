/*
 * Shows cash-deposit account items as RecyclerView rows and lets the list be narrowed by a text
 * search. onCreateViewHolder inflates each row. ViewHolder looks up its views once and passes taps
 * to an optional listener along with the row position. onBindViewHolder fills a row from
 * filterListResult and picks a loan layout or a regular balance layout by item type. getFilter
 * builds the narrowed list, and publishResults swaps it into filterListResult and redraws, so
 * every position refers to filterListResult rather than accList.
 */
package com.alvador.fibank.ui.cashbranch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.ui.cashbranch.items.CashDepositAccountListItem
import com.alvador.fibank.util.FibUtilities

import java.util.ArrayList
import java.util.Locale

class CashBranchAdapter(var accList: ArrayList<CashDepositAccountListItem>) :
    RecyclerView.Adapter<CashBranchAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as accList, so positions match accList until a filter result
     * replaces it. Reassigning accList later does not change this field until a filter runs again.
     */
    internal var filterListResult: ArrayList<CashDepositAccountListItem> = accList
    /**
     * When this is null, taps on rows do nothing.
     */
    var listener: ItemClickListener? = null


    inner class ViewHolder(val v:View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val tvName: TextView = v.findViewById(R.id.cash_acc_name)
        val tvIban: TextView = v.findViewById(R.id.cash_acc_num)
        val tvDesc: TextView = v.findViewById(R.id.cash_acc_type)
        val tvBalance: TextView = v.findViewById(R.id.cash_acc_balance)
        val tvCurency: TextView = v.findViewById(R.id.cash_desk_ccy)
        val cashAccContainerLoan: LinearLayout = v.findViewById(R.id.cash_acc_container_loan)
        val loanBalance = v.findViewById<TextView>(R.id.cash_acc_balance_loan)
        val loanCcy = v.findViewById<TextView>(R.id.cash_desk_ccy_loan)
        val cashAccContainer: LinearLayout = v.findViewById(R.id.cash_acc_container)

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition indexes filterListResult as it is at the moment of the tap. It can
            // be RecyclerView.NO_POSITION (-1) if the holder is not currently bound.
            listener?.onCardItemClicked(v, adapterPosition)
        }
    }

    interface ItemClickListener {
        fun onCardItemClicked(view: View?, position: Int)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filterListResult[position]


        holder.tvName.text= item.accountName
        holder.tvDesc.text=item.accDesc
        holder.tvIban.text=item.iban
        holder.tvCurency.text= item.currency

        // Loan rows hide the regular container, balance, currency and description, and show the
        // balance and currency in the loan container instead.
        if(item.type == BalCustAcc.CategoryType.Loan){
            holder.cashAccContainer.visibility = View.GONE

            holder.tvBalance.visibility = View.GONE
            holder.tvCurency.visibility = View.GONE

            holder.cashAccContainerLoan.visibility = View.VISIBLE
            holder.loanBalance.visibility = View.VISIBLE
            holder.loanCcy.visibility = View.VISIBLE

            holder.loanBalance.text = FibUtilities.getAccountingFormat(item.accBalance)
            holder.loanCcy.text = item.currency
            holder.tvDesc.visibility = View.GONE
        }else{
            // Holders are recycled, so each view the loan branch may have hidden is made visible
            // again. Without this, a row last bound to a loan would keep its regular fields
            // hidden.
            holder.cashAccContainer.visibility = View.VISIBLE
            holder.tvBalance.visibility = View.VISIBLE
            holder.tvCurency.visibility = View.VISIBLE
            holder.cashAccContainerLoan.visibility = View.GONE
            holder.tvDesc.visibility = View.VISIBLE
            holder.tvBalance.text= FibUtilities.getAccountingFormat(item.accBalance)
        }




    }

    override fun getItemCount(): Int = filterListResult.size

    /**
     * The id is just the position, so after filtering the same item can get a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.cash_branch_acc_checkbox_item, parent, false)
        return ViewHolder(v)
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            /**
             * An empty query returns accList itself. Otherwise a row matches when its accountName
             * or iban, lower-cased with the default locale, contains the lower-cased query. For
             * example, "bg" matches an iban "BG80...".
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val searchtext = charSequence.toString()
                val filtered: ArrayList<CashDepositAccountListItem>
                if (searchtext.isEmpty()) {
                    filtered = accList
                } else {
                    val resultList = ArrayList<CashDepositAccountListItem>()
                    for (row in accList) {
                        val nameFilter = row.accountName.toLowerCase(Locale.getDefault())
                        val ibanFilter = row.iban.toLowerCase(Locale.getDefault())
                        if (nameFilter.contains(searchtext.toLowerCase(Locale.getDefault())) ||
                            ibanFilter.contains(searchtext.toLowerCase(Locale.getDefault()))
                        ) {
                            resultList.add(row)
                        }
                    }
                    filtered = resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }


            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The unchecked cast holds because performFiltering always stores an ArrayList in
                // values. notifyDataSetChanged rebinds every visible row, since no finer change
                // information is kept.
                filterListResult = filterResults!!.values as ArrayList<CashDepositAccountListItem>
                notifyDataSetChanged()
            }
        }
    }
}
