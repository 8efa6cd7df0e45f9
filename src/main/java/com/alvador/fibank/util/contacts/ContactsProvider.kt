/*
 * Reads and writes the device contact book through ContentResolver on ContactsContract.
 * fetchContacts runs one query on the Data table with a fixed projection, sorted by contact id. It
 * groups the rows into Contact objects keyed by contact id and sends each row by MIME type to
 * ColumnMapper. fetchContactsMatchingPhone narrows that query to phone rows holding one exact
 * number. addContact builds a batch that inserts a raw contact and then data rows that point back
 * to it.
 */
package com.alvador.fibank.util.contacts

import android.content.ContentProviderOperation
import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.RawContacts

import androidx.collection.LongSparseArray

import com.alvador.fibank.ConfigBeans

class ContactsProvider(private val context: Context) {

    companion object {
        /**
         * DATA1 holds the number on phone rows, and the thumbnail column supplies the image URI on
         * photo rows.
         */
        private val PROJECTION = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.PHOTO_THUMBNAIL_URI,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.MIMETYPE
        )
    }

    fun fetchContactsMatchingPhone(phone: String): LongSparseArray<Contact>? {
        // The MIME type is written into the selection as a constant and the number is bound as an
        // argument. The "=" test is an exact text match, so "088 123 4567" does not match
        // "0881234567". Because only phone rows are returned, the matched contacts carry a name
        // and numbers but never an image.
        val selection = "mimetype='${ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}'" +
                " AND " + ContactsContract.CommonDataKinds.Phone.NUMBER + "=?"
        return fetchContacts(selection,
            arrayOf(phone))
    }

    fun addContact(
        firstName: String,
        lastName: String,
        phoneNumber: String?,
        email: String?
    ): Boolean {
        val ops = ArrayList<ContentProviderOperation>()
        // Inserts a raw contact with no account type or name. The data inserts that follow take
        // its new id from result 0 by back reference.
        ops.add(
            ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null).build()
        )
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, firstName)
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, lastName).build()
        )
        // A null phone or email skips that data row, so the contact can be created with a name
        // only.
        if (phoneNumber != null) {
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber).build()
            )
        }
        if (email != null) {
            ops.add(
                ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA1, email)
                    .build()
            )
        }
        // Any exception from the batch turns into false, so callers cannot tell why the insert
        // failed.
        return try {
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     * Null query and args select all data rows. The result is null only when the resolver returns
     * no cursor, and an empty cursor gives an empty array.
     */
    fun fetchContacts(query: String?, queryArgs: Array<String>?): LongSparseArray<Contact>? {
        // 0. Execute query
        val cursor: Cursor? = createCursor(query, queryArgs)
        cursor ?: return null

        val contacts = LongSparseArray<Contact>()

        // On an empty cursor this returns false and isAfterLast is true, so the loop body never
        // runs.
        cursor.moveToFirst()

        val idx_CONTACT_ID = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
        val idx_DISPLAY_NAME_PRIMARY = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
        val idx_MIME_TYPE = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
        val idx_DATA1 = cursor.getColumnIndex(ContactsContract.Data.DATA1)

        var contactId = -1L
        var contact: Contact?
        var mimeType: String?

        // 1. For Each raw in cursor (data table)
        while (!cursor.isAfterLast) {
            // 2. Get/Create Device Contact
            contactId = cursor.getLong(idx_CONTACT_ID)
            // The lookup by id merges every row of a contact into one object, and the name is
            // mapped only from the first row seen for that contact.
            contact = contacts[contactId]
            if (contact == null) {
                contact = Contact(contactId)
                ColumnMapper.mapFullName(
                    cursor,
                    contact,
                    idx_DISPLAY_NAME_PRIMARY
                )
                contacts.put(contactId, contact)
            }
            // 3. Map data to contact by mime type
            mimeType = cursor.getString(idx_MIME_TYPE)
            // Rows with other MIME types, such as the structured-name row, only make sure the
            // contact entry exists.
            when (mimeType) {
                // 3.2 Map Phone Numbers.
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE ->
                    ColumnMapper.mapPhoneNumber(
                        cursor,
                        contact,
                        idx_DATA1
                    )
                // 3.3 Map Thumbnail.
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE -> if(!ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign())
                    // Photo rows are mapped only when userNotMigratedToNewDesign returns false.
                    // Otherwise the contact keeps a null image.
                    ColumnMapper.mapContactImage(contact, cursor)

            }
            cursor.moveToNext()
        }
        cursor.close()

        return contacts
    }

    /**
     * Create cursor.
     */
    private fun createCursor(selection: String?, selectionArgs: Array<String>?): Cursor? {
        // Sorting by contact id keeps each contact's rows next to each other in the cursor.
        return context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            PROJECTION,
            selection,
            selectionArgs,
            ContactsContract.Data.CONTACT_ID
        )
    }
}
