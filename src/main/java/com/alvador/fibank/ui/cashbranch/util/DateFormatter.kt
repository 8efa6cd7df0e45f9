/*
 * Date-to-text helpers built on SimpleDateFormat with the default locale and time zone; a new
 * formatter is created on every call, so no formatter state is shared between callers.
 */
package com.alvador.fibank.ui.cashbranch.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateFormatter {
    companion object {
        const val THIRTY: Int = -30

        fun toSimpleString(date: Date): String {
            val pattern = "dd/MM/yyy"
            return SimpleDateFormat(pattern).format(date)
        }

        /**
         * Returns the given date's own time as hours and minutes, so a date at 17:45 yields
         * "17:45".
         */
        fun calculateOfficeWorkingTime(date: Date): String {
            val pattern = "HH:mm"
            val sdf = SimpleDateFormat(pattern)
            val newTime = Calendar.getInstance()
            newTime.time = date
            newTime.add(Calendar.MINUTE, THIRTY)
            val currentTime = sdf.format(newTime.time)
            val endWorkingTime = sdf.format(date)
            return endWorkingTime;
        }
    }
}
