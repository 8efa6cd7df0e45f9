/*
 * Gates access to the device contact book behind the READ_CONTACTS runtime permission and hands
 * the queries and inserts to ContactsProvider. Of the two retrieval overloads, the one that takes
 * an Activity starts a permission request when access is missing and returns null right away. The
 * result of that request comes back later through the activity's callback with
 * PERMISSIONS_REQUEST_READ_WRITE_CONTACTS. A successful full fetch is passed to
 * P2PManager.setupContactsArray before it is returned. addPhoneContact reports its outcome through
 * its completion callback, calling it once on each return path.
 */
package com.alvador.fibank.util.contacts

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.collection.LongSparseArray
import androidx.collection.isNotEmpty
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alvador.fibank.util.P2PManager

class ContactsManager {

    /**
     * Returns null both when permission was just requested and when the provider query yields no
     * cursor.
     */
    fun retrieveContactsList(context: Context, activity: Activity): LongSparseArray<Contact>? {
        if (getReadContactsAuthorizationStatus(context) != AuthorizationStatus.GRANTED) {
            requestReadWriteContactsPermission(activity)
        } else {
            // Null selection and arguments fetch every data row, so every contact on the device is
            // loaded.
            val contacts =
                ContactsProvider(context).fetchContacts(null,
                    null
                )
            if (contacts != null) {
                P2PManager.getInstance().setupContactsArray(contacts)

                return contacts
            }
        }

        return null
    }

    /**
     * Same fetch without any permission prompt, for callers that have no Activity at hand. It
     * returns null when access is denied.
     */
    fun retrieveContactsList(context: Context): LongSparseArray<Contact>? {
        if (getReadContactsAuthorizationStatus(context) == AuthorizationStatus.GRANTED) {
            val contacts =
                ContactsProvider(context).fetchContacts(null,
                    null
                )
            if (contacts != null) {
                P2PManager.getInstance().setupContactsArray(contacts)
                return contacts
            }
        }

        return null
    }

    /**
     * Maps the platform permission check to the two-value enum, with any result other than
     * PERMISSION_GRANTED treated as DENIED.
     */
    fun getReadContactsAuthorizationStatus(context: Context): AuthorizationStatus {
        return if (ContextCompat.checkSelfPermission(
                context,
                (android.Manifest.permission.READ_CONTACTS)
            ) != PackageManager.PERMISSION_GRANTED) {
            AuthorizationStatus.DENIED
        } else {
            AuthorizationStatus.GRANTED
        }
    }

    /**
     * Same check as above, but for WRITE_CONTACTS.
     */
    fun writeContactsAuthorizationStatus(context: Context): AuthorizationStatus {
        return if (ContextCompat.checkSelfPermission(
                context,
                (android.Manifest.permission.WRITE_CONTACTS)
            ) != PackageManager.PERMISSION_GRANTED) {
            AuthorizationStatus.DENIED
        } else {
            AuthorizationStatus.GRANTED
        }
    }

    /**
     * Asks for both contact permissions in one request. The caller's activity must match the
     * request code in its permission result callback.
     */
    fun requestReadWriteContactsPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf<String>(
                android.Manifest.permission.WRITE_CONTACTS,
                android.Manifest.permission.READ_CONTACTS
            ),
            PERMISSIONS_REQUEST_READ_WRITE_CONTACTS
        )
    }

    fun addPhoneContact(
        name: String, phoneNumber: String, context: Context,
        completion: (state: ContactAddingState, contact: Contact?) -> Unit
    ) {
        // Starts at NO_ACCESS_TO_CONTACTS, which is the state the denied branch below reports.
        var state: ContactAddingState = ContactAddingState.NO_ACCESS_TO_CONTACTS

        if (getReadContactsAuthorizationStatus(context) == AuthorizationStatus.GRANTED) {

            val cp: ContactsProvider = ContactsProvider(context)

            //check if a contact with this phone number already exists
            val contacts = cp.fetchContactsMatchingPhone(phoneNumber)

            // A number that already matches any stored phone row stops the insert, and the
            // callback gets no contact.
            if (contacts?.isNotEmpty() == true) {
                state = ContactAddingState.CONTACT_ALREADY_EXISTS
                completion(state, null)
                return
            }

            // Splits the name on whitespace, so "  Ana  Maria Petrova " becomes ["Ana", "Maria",
            // "Petrova"]. The given name is "Ana" and the family name is "Maria Petrova". A single
            // word gives an empty family name, and a blank name gives MALFORMERD_NAME.
            val names = name.split(Regex("\\s+")).map { it.trim() }.filter { it.isNotEmpty() }
            if (names.isEmpty()) {
                state = ContactAddingState.MALFORMERD_NAME
                completion(state, null)
                return
            }

            var newContact: Contact? = null
            if (cp.addContact(
                    names[0],
                    if (names.size > 1) names.subList(
                        1,
                        names.size
                    ).joinToString(" ") else "", phoneNumber, null
                )
            ) {
                // Queries again to read back the contact the provider created. valueAt(0) takes
                // the entry with the lowest contact id, because LongSparseArray keeps its keys
                // sorted.
                val c = cp.fetchContactsMatchingPhone(phoneNumber)
                if (c?.isNotEmpty() == true) {
                    state = ContactAddingState.NEW_CONTACT_ADDED
                    newContact = c.valueAt(0)
                    completion(state, newContact)
                    return
                }
            }
        } else {
            completion(state, null)
            return
        }

        // Reached when the batch insert fails or the new number cannot be found again.
        state = ContactAddingState.FAILED_TO_ADD
        completion(state, null)
    }

    enum class AuthorizationStatus {
        DENIED,
        GRANTED
    }

    enum class ContactAddingState {
        NO_ACCESS_TO_CONTACTS,
        CONTACT_ALREADY_EXISTS,
        MALFORMERD_NAME,
        FAILED_TO_ADD,
        NEW_CONTACT_ADDED
    }

    companion object {
        /**
         * Request code passed with the permission request and expected back in the activity's
         * result callback.
         */
        const val PERMISSIONS_REQUEST_READ_WRITE_CONTACTS = 3
    }

}
