// Stand-in for the phone's contacts: the system's Contacts provider (authority ContactsContract.AUTHORITY), which the
// test's phone lacks. install() registers it for that authority; add() keeps a contact with its numbers in an in-memory
// table of the provider's Data rows (the contact's id and display name, the number in data1, the phone mimetype), and
// queries on it answer the columns, selection and order the app asks for, as the phone's provider does.
package com.alvador.fibank.contactsdevice

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Data
import org.robolectric.Robolectric

class PhoneContacts : ContentProvider() {
    companion object {
        fun install(): PhoneContacts = Robolectric.setupContentProvider(PhoneContacts::class.java, android.provider.ContactsContract.AUTHORITY)
    }

    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE data (${Data.CONTACT_ID} INTEGER, ${Data.DISPLAY_NAME} TEXT, ${Data.PHOTO_THUMBNAIL_URI} TEXT, ${Data.DATA1} TEXT, ${Data.MIMETYPE} TEXT)")
    }
    private var lastId = 0L

    /** A contact named [name] with its phone [numbers], as the phone's user saved them. */
    fun add(name: String, vararg numbers: String) = apply {
        val id = ++lastId
        numbers.forEach { n ->
            db.insert("data", null, ContentValues().apply {
                put(Data.CONTACT_ID, id); put(Data.DISPLAY_NAME, name); put(Data.DATA1, n); put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
            })
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        db.query("data", projection, selection, selectionArgs, null, null, sortOrder)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
