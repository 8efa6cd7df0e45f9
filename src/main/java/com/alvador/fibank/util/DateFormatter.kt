/*
 * Formats a Date as yyyy-MM-dd'T'HH:mm:ssZ text, building a fresh formatter in the default locale
 * on each call.
 */
package com.alvador.fibank.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatDateLongT(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(date)
    }
}
