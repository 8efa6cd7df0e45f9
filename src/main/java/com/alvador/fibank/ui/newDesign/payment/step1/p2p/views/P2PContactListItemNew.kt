/*
 * Renders one P2P contact row: a name, a phone number and two logo images whose visibility comes
 * from status flags. The three setUpContactData overloads accept a Contact, an InactiveContact or
 * a P2PContactStatus. Each overload writes to views found by id on every call, so the inflated
 * layout must contain p2p_contact_name, p2p_contact_phone_number, fibankLogo and blink_logo.
 * setLogosVisibility applies the same logo rules as the first two overloads and prefers the
 * contact argument over the inactive one.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.inflateView
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.InactiveContact

class P2PContactListItemNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        fun inflate(parent: ViewGroup): P2PContactListItemNew {
            // The layout's root must be this class, or the cast throws ClassCastException.
            return inflateView(R.layout.list_item_p2p_contact_new, parent) as P2PContactListItemNew
        }
    }

    fun setUpContactData(contact: Contact) {
        findViewById<TextView>(R.id.p2p_contact_name).text = contact.fullName
        findViewById<TextView>(R.id.p2p_contact_phone_number).text = contact.originalPhoneNumber

        // Three checks must all pass to show the logo: localReg is "Y", shareStatus is "Y", and
        // the contact's phoneNumber equals the status proxyId. A null contactStatus makes the safe
        // calls yield null, null == "Y" is false, so the logo is GONE.
        findViewById<ImageView>(R.id.fibankLogo).visibility = if (contact.contactStatus?.localReg == "Y" &&
            contact.contactStatus?.shareStatus == "Y" &&
            contact.phoneNumber == contact.contactStatus?.proxyId
        )
            View.VISIBLE
        else View.GONE
        // Same pattern, but status must be "A" instead of localReg "Y"; both logos can be visible
        // at once when every flag matches.
        findViewById<ImageView>(R.id.blink_logo).visibility = if (contact.contactStatus?.status == "A" &&
            contact.contactStatus?.shareStatus == "Y" &&
            contact.phoneNumber == contact.contactStatus?.proxyId
        )
            View.VISIBLE
        else View.GONE
    }

    fun setUpContactData(contact: InactiveContact) {
        findViewById<TextView>(R.id.p2p_contact_name).text = contact.fullName
        findViewById<TextView>(R.id.p2p_contact_phone_number).text = contact.originalPhoneNumber

        // Same rules as the Contact overload, applied to an InactiveContact's fields.
        findViewById<ImageView>(R.id.fibankLogo).visibility = if (contact.contactStatus?.localReg == "Y" &&
            contact.contactStatus?.shareStatus == "Y" &&
            contact.phoneNumber == contact.contactStatus?.proxyId
        )
            View.VISIBLE
        else View.GONE
        findViewById<ImageView>(R.id.blink_logo).visibility = if (contact.contactStatus?.status == "A" &&
            contact.contactStatus?.shareStatus == "Y" &&
            contact.phoneNumber == contact.contactStatus?.proxyId
        )
            View.VISIBLE
        else View.GONE
    }

    fun setUpContactData(recentBen: P2PContactStatus) {
        // find returns the first contact whose phoneNumber equals proxyId; a null contactsArray or
        // no match yields null.
        val contact = P2PManager.getInstance().contactsArray?.find { it.phoneNumber == recentBen.proxyId }
        // Prefers the local contact's data; e.g. if proxyId matches no stored contact, the row
        // shows recentBen.names and the raw proxyId instead.
        findViewById<TextView>(R.id.p2p_contact_name).text = contact?.fullName ?: recentBen.names
        findViewById<TextView>(R.id.p2p_contact_phone_number).text = contact?.originalPhoneNumber ?: recentBen.proxyId


        // No phone-to-proxyId comparison here, since the flags and the proxyId come from the same
        // status object.
        findViewById<ImageView>(R.id.fibankLogo).visibility =
            if (recentBen.localReg == "Y" && recentBen.shareStatus == "Y") View.VISIBLE
            else View.GONE
        findViewById<ImageView>(R.id.blink_logo).visibility =
            if (recentBen.status == "A" && recentBen.shareStatus == "Y") View.VISIBLE
            else View.GONE
    }

    // Without a contact the inactive contact is used and must then be present.
    fun setLogosVisibility(inactiveContact: InactiveContact?, contact: Contact?) {
        // Every operand picks contact when it is non-null, so fields from the two objects are
        // never mixed in one check; with both arguments null, the first inactiveContact!! throws
        // NullPointerException.
        findViewById<ImageView>(R.id.fibankLogo).visibility = if (
            (if (contact != null) contact.contactStatus?.localReg else inactiveContact!!.contactStatus?.localReg) == "Y" &&
            (if (contact != null) contact.contactStatus?.shareStatus else inactiveContact!!.contactStatus?.shareStatus) == "Y" &&
            (if (contact != null) contact.phoneNumber else inactiveContact!!.phoneNumber) == (if (contact != null) contact.contactStatus?.proxyId else inactiveContact!!.contactStatus?.proxyId)
        )
            View.VISIBLE
        else View.GONE
        // Mirrors the blink_logo rule of the overloads: status "A", shareStatus "Y" and a phone
        // number equal to proxyId.
        findViewById<ImageView>(R.id.blink_logo).visibility = if (
            (if (contact != null) contact.contactStatus?.status else inactiveContact!!.contactStatus?.status) == "A" &&
            (if (contact != null) contact.contactStatus?.shareStatus else inactiveContact!!.contactStatus?.shareStatus) == "Y" &&
            (if (contact != null) contact.phoneNumber else inactiveContact!!.phoneNumber) == (if (contact != null) contact.contactStatus?.proxyId else inactiveContact!!.contactStatus?.proxyId)
        )
            View.VISIBLE
        else View.GONE
    }
}
