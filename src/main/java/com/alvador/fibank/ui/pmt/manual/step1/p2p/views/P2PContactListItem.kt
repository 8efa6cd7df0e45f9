/*
 * Fills one row of the P2P contact list from one of three sources: an address-book Contact, an
 * InactiveContact, or a recent P2PContactStatus. Each overload sets the name, the phone number and
 * a fixed placeholder image, then shows or hides two logo icons from status flags. The two
 * address-book overloads show a logo only when the contact's phoneNumber equals its status
 * proxyId. The recent overload reads the flags directly and takes the display name and number from
 * P2PManager's contact list when a match exists.
 */
package com.alvador.fibank.ui.pmt.manual.step1.p2p.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.inflateView
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.InactiveContact

class P2PContactListItem : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        // The cast requires the root of list_item_p2p_contact to be this class; inflating any
        // other root fails here.
        fun inflate(parent: ViewGroup): P2PContactListItem =
            inflateView(R.layout.list_item_p2p_contact, parent) as P2PContactListItem
    }

    fun setUpContactData(contact: Contact) {
        findViewById<TextView>(R.id.p2p_contact_name).text = contact.fullName
        findViewById<TextView>(R.id.p2p_contact_phone_number).text = contact.originalPhoneNumber

        // The image is set on every bind, so a recycled row always shows the same placeholder.
        findViewById<ImageView>(R.id.p2p_contact_image_view).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_p2p_no_fibank_contact))

        // Example: localReg "Y", shareStatus "Y" and phoneNumber equal to proxyId make the logo
        // visible. A null contactStatus makes the first comparison false, so the logo is hidden.
        findViewById<ImageView>(R.id.p2p_fibank_logo).visibility =
            if (contact.contactStatus?.localReg == "Y" && contact.contactStatus?.shareStatus == "Y" && contact.phoneNumber == contact.contactStatus?.proxyId) View.VISIBLE else View.GONE

        // Same test as above, except that status must be "A" in place of localReg, so both logos
        // can be visible together.
        findViewById<ImageView>(R.id.p2p_blink_logo).visibility =
            if (contact.contactStatus?.status == "A" && contact.contactStatus?.shareStatus == "Y" && contact.phoneNumber == contact.contactStatus?.proxyId) View.VISIBLE else View.GONE
    }

    fun setUpContactData(contact: InactiveContact) {
        findViewById<TextView>(R.id.p2p_contact_name).text = contact.fullName
        findViewById<TextView>(R.id.p2p_contact_phone_number).text = contact.originalPhoneNumber

        findViewById<ImageView>(R.id.p2p_contact_image_view).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_p2p_no_fibank_contact))

        findViewById<ImageView>(R.id.p2p_fibank_logo).visibility =
            if (contact.contactStatus?.localReg == "Y" && contact.contactStatus?.shareStatus == "Y" && contact.phoneNumber == contact.contactStatus?.proxyId) View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.p2p_blink_logo).visibility =
            if (contact.contactStatus?.status == "A" && contact.contactStatus?.shareStatus == "Y" && contact.phoneNumber == contact.contactStatus?.proxyId) View.VISIBLE else View.GONE
    }

    fun setUpContactData(recentBen: P2PContactStatus) {
        // Takes the first registered contact whose normalised phoneNumber equals the proxyId; a
        // null contactsArray or no match gives null.
        val registeredContact = P2PManager.getInstance().contactsArray?.find { it.phoneNumber == recentBen.proxyId }

        // With no matching contact, the name and number fall back to the fields of the recent
        // entry itself.
        findViewById<TextView>(R.id.p2p_contact_name).text = registeredContact?.fullName ?: recentBen.names
        findViewById<TextView>(R.id.p2p_contact_phone_number).text = registeredContact?.originalPhoneNumber ?: recentBen.proxyId

        findViewById<ImageView>(R.id.p2p_contact_image_view).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_p2p_no_fibank_contact))

        // There is no phone-number check here because the status record is the entry being shown,
        // not data attached to a separate contact.
        findViewById<ImageView>(R.id.p2p_fibank_logo).visibility =
            if (recentBen.localReg == "Y" && recentBen.shareStatus == "Y") View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.p2p_blink_logo).visibility =
            if (recentBen.status == "A" && recentBen.shareStatus == "Y") View.VISIBLE else View.GONE
    }
}
