/*
 * Copies values from one contacts data-table cursor row onto a Contact: the display name, a phone
 * number, or the photo thumbnail URI. Callers pass in the column index they resolved for the name
 * and phone columns, while the image mapper looks up its own column. Phone mapping adds to what
 * earlier rows of the same contact already set, so only the first non-empty number fills the
 * single-valued phone fields.
 */
package com.alvador.fibank.util.contacts

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log

import com.alvador.fibank.util.P2PManager

/**
 * Suppresses the lint warning about passing a getColumnIndex result, which can be -1, into cursor
 * getters.
 */
@SuppressLint("Range")
object ColumnMapper {

    fun mapFullName(cursor: Cursor, contact: Contact, columnIndex: Int) {
        // A null or empty name leaves the contact's current fullName, which is empty by default,
        // unchanged.
        cursor.getString(columnIndex)?.takeIf { it.isNotEmpty() }?.let { fullName ->
            contact.fullName = fullName
        }
    }

    fun mapPhoneNumber(cursor: Cursor, contact: Contact, columnIndex: Int) {
        cursor.getString(columnIndex)?.let { original ->
            if (original.isNotEmpty()) {
                // Only the first number seen for a contact sets originalPhoneNumber, which drops
                // dashes but keeps spaces, so "+359 88-123 4567" is stored as "+359 88123 4567".
                if (contact.originalPhoneNumber.isEmpty()) {
                    contact.originalPhoneNumber = original.replace("-", "")
                }
                // Removes all whitespace and dashes, so the example above becomes "+359881234567"
                // before it is formatted or collected.
                val processedPhone = original.replace("\\s+".toRegex(), "")
                    .replace("-", "")
                if (contact.phoneNumber.isEmpty()) {
                    contact.phoneNumber =
                        P2PManager.getInstance().formatPhoneNumber(processedPhone)
                }
                // Every non-empty number is collected here, and the set's duplicate rule keeps one
                // copy of each processed form.
                contact.phoneNumbers.add(processedPhone)
            }
        }
    }

    fun mapContactImage(contact: Contact, cursor: Cursor) {
        val index: Int = cursor.getColumnIndex(ContactsContract.Data.PHOTO_THUMBNAIL_URI)
        // A missing thumbnail column (index -1) or a row with no thumbnail leaves
        // contactImageBytes null.
        if (index >= 0) {
            val thumbPath: String? = cursor.getString(index)
            if (!thumbPath.isNullOrEmpty()) {
                try {
                    cursor.getString(index)?.let { path ->
                        contact.contactImageBytes = Uri.parse(path)
                    }
                } catch (e: Exception) {
                    e.message?.let { msg ->
                        Log.e("ColumnMapper", msg)
                    }
                }
            }
        }
    }

}
