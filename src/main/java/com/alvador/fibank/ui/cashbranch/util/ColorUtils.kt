/*
 * Switches an account row between its selected and unselected look. `markSelectedItem` sets the
 * highlight background with white text, and `unMarkSelectedItem` restores a white background with
 * black text. Both change the same five text views by id, so a row can be toggled back and forth.
 */
package com.alvador.fibank.ui.cashbranch.util

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvador.fibank.R

class ColorUtils {

    companion object{
        /**
         * Throws if `view` is null, because of `!!`.
         */
        fun markSelectedItem(view : View?, cnx : Context){
            view!!.setBackgroundColor(ContextCompat.getColor(cnx, R.color.menu_item_text_color_selected))

            // The row layout must contain all five ids. A missing one makes `findViewById` return
            // null, and the cast to non-null `TextView` then throws.
            val accName = view.findViewById<View>(R.id.cash_acc_name) as TextView
            val accNum = view.findViewById<View>(R.id.cash_acc_num) as TextView
            val accType = view.findViewById<View>(R.id.cash_acc_type) as TextView
            val accBalance = view.findViewById<View>(R.id.cash_acc_balance) as TextView
            val cashDeskCCY = view.findViewById<View>(R.id.cash_desk_ccy) as TextView

            accName.setTextColor(ContextCompat.getColor(cnx, R.color.white))
            accNum.setTextColor(ContextCompat.getColor(cnx, R.color.white))
            accType.setTextColor(ContextCompat.getColor(cnx, R.color.white))
            accBalance.setTextColor(ContextCompat.getColor(cnx, R.color.white))
            cashDeskCCY.setTextColor(ContextCompat.getColor(cnx, R.color.white))
        }

        /**
         * Mirrors `markSelectedItem`. Any view added to one method must also be added here, or it
         * keeps the selected colors after deselection.
         */
        fun unMarkSelectedItem(view : View?, cnx : Context){
            view!!.setBackgroundColor(ContextCompat.getColor(cnx, R.color.white))

            val accName = view.findViewById<View>(R.id.cash_acc_name) as TextView
            val accNum = view.findViewById<View>(R.id.cash_acc_num) as TextView
            val accType = view.findViewById<View>(R.id.cash_acc_type) as TextView
            val accBalance = view.findViewById<View>(R.id.cash_acc_balance) as TextView
            val cashDeskCCY = view.findViewById<View>(R.id.cash_desk_ccy) as TextView

            accName.setTextColor(ContextCompat.getColor(cnx, R.color.black))
            accNum.setTextColor(ContextCompat.getColor(cnx, R.color.black))
            accType.setTextColor(ContextCompat.getColor(cnx, R.color.black))
            accBalance.setTextColor(ContextCompat.getColor(cnx, R.color.black))
            cashDeskCCY.setTextColor(ContextCompat.getColor(cnx, R.color.black))
        }
    }
}
