/*
 * Lists P2P payment contacts in a RecyclerView, or shows a single activation row while P2PManager
 * reports the user as not locally registered. getItemCount and getItemViewType both check the same
 * flag, so the list is either one activation item or one contact row per element of data. Each
 * contact row is bound by the runtime type of its element (P2PContactStatus, Contact or
 * InactiveContact), and taps go to the listener through the matching P2PInterface overload.
 * shouldShowHeader treats data as grouped in that order and marks the first item of each group for
 * a section header.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets.UserManager
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets.UserProfileImageView
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.views.P2PActivationListViewNew
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.views.P2PContactListItemNew
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.InactiveContact
import com.alvador.fibank.util.fatalError

/**
 * data is a mixed Array<Any>. A row whose element is none of the three handled types is left with
 * nothing bound. When isFilteredArray is true, the Contact and InactiveContact section headers are
 * hidden.
 */
class P2PPmtStep1ContactsAdapter(
    private val context: Context,
    val listener: P2PInterface,
    private val data: Array<Any>,
    private var isFilteredArray: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val P2P_ACTIVATION_VIEW = 1
        const val P2P_CONTACT_VIEW = 2
    }

    inner class P2PActivationViewHolder(val p2pActivationView: P2PActivationListViewNew) :
        RecyclerView.ViewHolder(p2pActivationView)

    inner class P2PContactViewHolder(val p2pContactView: P2PContactListItemNew) :
        RecyclerView.ViewHolder(p2pContactView)


    /**
     * The three didTapP2PContact overloads are resolved at compile time by the argument's static
     * type, which onBindViewHolder narrows by casting each element before passing it.
     */
    interface P2PInterface {
        fun didTapP2PActivationButton()
        fun didTapP2PContact(contact: P2PContactStatus)
        fun didTapP2PContact(contact: Contact)
        fun didTapP2PContact(contact: InactiveContact)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            P2P_ACTIVATION_VIEW -> {
                val p2pActivationView = P2PActivationListViewNew.inflate(parent)
                P2PActivationViewHolder(p2pActivationView)
            }

            P2P_CONTACT_VIEW -> {
                val p2pContactView = P2PContactListItemNew.inflate(parent)
                P2PContactViewHolder(p2pContactView)
            }
            else -> {
                // Any view type other than the two constants goes to fatalError; getItemViewType
                // only ever returns those two.
                fatalError("Not valid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            P2P_ACTIVATION_VIEW -> {
                val p2pActivationView =
                    (holder as P2PActivationViewHolder).p2pActivationView
                // A new click listener is set on every bind, replacing whatever the recycled
                // button held.
                p2pActivationView.findViewById<AppCompatButton>(R.id.btn_activate_p2p)
                    .setOnClickListener {
                        listener.didTapP2PActivationButton()
                    }
            }
            P2P_CONTACT_VIEW -> {
                // Each branch casts holder to P2PContactViewHolder, which holds because every row
                // is P2P_CONTACT_VIEW while the user is registered.
                if (data[position] is P2PContactStatus) {
                    val p2pContactView =
                        (holder as P2PContactViewHolder).p2pContactView

                    val contactStatus = (data[position] as P2PContactStatus)

                    // Frequent contacts come first in data, so only position 0 shows the frequent
                    // header.
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).visibility =
                        if (position == 0) View.VISIBLE else View.GONE
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).text =
                        context.getString(R.string.frequent_p2p)

                    p2pContactView.setUpContactData(contactStatus)

                    p2pContactView.setOnClickListener {
                        listener.didTapP2PContact(contactStatus)
                    }

                    // Initials are drawn only when names is non-null. The profile image URI is
                    // then set to null in every case, so a recycled row doesn't keep an earlier
                    // contact's image.
                    contactStatus.names?.let { names ->
                        val profileImageView =
                            p2pContactView.findViewById<UserProfileImageView>(R.id.userProfileImageView)
                        UserManager.getInitials(names, profileImageView)
                    }
                    p2pContactView.findViewById<UserProfileImageView>((R.id.userProfileImageView))
                        .profileImageUri = null
                } else if (data[position] is Contact) {
                    val p2pContactView =
                        (holder as P2PContactViewHolder).p2pContactView

                    val contact = (data[position] as Contact)

                    // blink_logo shows only on row 0, which for a Contact means the list starts
                    // with active contacts and has no frequent ones.
                    p2pContactView.findViewById<ImageView>(R.id.blink_logo).visibility =
                        if (position == 0) View.VISIBLE else View.GONE

                    p2pContactView.setUpContactData(contact)

                    // The header and title logo appear at the first Contact after the frequent
                    // group unless the list is filtered. For example, with data [S, S, C, C, I],
                    // position 2 qualifies because data[1] is a P2PContactStatus, while position 3
                    // does not.
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).visibility =
                        if (shouldShowHeader(position) && !isFilteredArray) View.VISIBLE else View.GONE
                    p2pContactView.findViewById<ImageView>(R.id.blinkLogoTitle).visibility =
                        if (shouldShowHeader(position) && !isFilteredArray) View.VISIBLE else View.GONE
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).text =
                        context.getString(R.string.contacts_active_p2p)

                    p2pContactView.setOnClickListener {
                        listener.didTapP2PContact(contact)
                    }

                    contact.fullName?.let { names ->
                        val profileImageView =
                            p2pContactView.findViewById<UserProfileImageView>(R.id.userProfileImageView)
                        UserManager.getInitials(names, profileImageView)
                    }
                    // The image is assigned on every bind, so a recycled row never keeps another
                    // contact's picture.
                    p2pContactView.findViewById<UserProfileImageView>((R.id.userProfileImageView))
                        .profileImageUri = contact.contactImageBytes

                } else if (data[position] is InactiveContact) {
                    val p2pContactView =
                        (holder as P2PContactViewHolder).p2pContactView

                    val inactiveContact = (data[position] as InactiveContact)

                    p2pContactView.findViewById<ImageView>(R.id.blink_logo).visibility =
                        if (position == 0) View.VISIBLE else View.GONE

                    p2pContactView.setUpContactData(inactiveContact)

                    // Inactive contacts get the "other contacts" header but never the title logo.
                    // In [S, S, C, C, I], the header shows at position 4 because data[3] is a
                    // Contact.
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).visibility =
                        if(shouldShowHeader(position) && !isFilteredArray) View.VISIBLE else View.GONE
                    p2pContactView.findViewById<ImageView>(R.id.blinkLogoTitle).visibility = View.GONE
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).text =
                        context.getString(R.string.p2p_other_contacts)

                    p2pContactView.setOnClickListener {
                        listener.didTapP2PContact(inactiveContact)
                    }

                    inactiveContact.fullName?.let { names ->
                        val profileImageView =
                            p2pContactView.findViewById<UserProfileImageView>(R.id.userProfileImageView)
                        UserManager.getInitials(names, profileImageView)
                    }
                    p2pContactView.findViewById<UserProfileImageView>((R.id.userProfileImageView))
                        .profileImageUri = inactiveContact.contactImageBytes
                }
            }
            else -> {
            }
        }
    }

    /**
     * While the user is not registered, exactly one row is shown whatever data holds, so position
     * 0 is the activation view even when data is empty.
     */
    override fun getItemCount(): Int {
        return if (P2PManager.getInstance().isUserLocalRegistered())
            data.size
        else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (P2PManager.getInstance().isUserLocalRegistered())
            P2P_CONTACT_VIEW
        else P2P_ACTIVATION_VIEW
    }


    /**
     * This assumes data is ordered frequent, then active, then inactive. The position == 0 test
     * comes first, so data[position - 1] is only read for position 1 or more. An element of any
     * other type always returns true.
     */
    private fun shouldShowHeader(position: Int): Boolean {
        if (data[position] is P2PContactStatus) {
            return position == 0

        } else if (data[position] is Contact) {
            return position == 0
                    || data[position - 1] is P2PContactStatus

        } else if (data[position] is InactiveContact) {
            return position == 0
                    || data[position - 1] is P2PContactStatus
                    || data[position - 1] is Contact

        } else {
            return true
        }
    }
}
