/*
 * Builds the P2P payment contact list for a RecyclerView: while P2PManager reports the user as
 * locally registered it shows every item of data, otherwise a single activation row. The data
 * array mixes P2PContactStatus, Contact and InactiveContact items, and onBindViewHolder matches on
 * the runtime type to pick the header text, the setUpContactData overload and the P2PInterface
 * callback. Group headers come from shouldShowHeader, which compares each item with the one before
 * it, unless the array is marked as filtered. getItemCount and getItemViewType read the same
 * registration flag, so during one layout pass they agree on which mode is active.
 */
package com.alvador.fibank.ui.pmt.manual.step1.p2p

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.ui.pmt.manual.step1.p2p.views.P2PActivationListView
import com.alvador.fibank.ui.pmt.manual.step1.p2p.views.P2PContactListItem
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.InactiveContact
import com.alvador.fibank.util.fatalError

/**
 * data is untyped, so each bind checks the element's runtime type. isFilteredArray hides only the
 * active and other headers; the recent header at position 0 is still shown.
 */
class P2PPmtStep1ContactsAdapter(
    private val context: Context,
    val listener: P2PInterface,
    private val data: Array<Any>,
    private var isFilteredArray: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The values getItemViewType returns and onCreateViewHolder switches on; any other value
     * reaches fatalError.
     */
    companion object {
        const val P2P_ACTIVATION_VIEW = 1
        const val P2P_CONTACT_VIEW = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        viewHolder = when (viewType) {
            P2P_ACTIVATION_VIEW -> {
                val p2pActivationView = P2PActivationListView.inflate(parent)
                P2PActivationViewHolder(p2pActivationView)
            }
            P2P_CONTACT_VIEW -> {
                val p2pContactView = P2PContactListItem.inflate(parent)
                P2PContactViewHolder(p2pContactView)
            }
            else -> fatalError("Not valid view type")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The click listener is set again on each bind, which replaces the previous one on a
            // recycled holder.
            P2P_ACTIVATION_VIEW -> {
                (holder as P2PActivationViewHolder).p2pActivationView
                    .findViewById<Button>(R.id.p2pActivateButton)
                    .setOnClickListener {
                        listener.didTapP2PActivationButton()
                    }
            }
            P2P_CONTACT_VIEW -> {
                // Only these three types bind anything; an element of another type leaves the
                // recycled row showing whatever it last held.
                if (data[position] is P2PContactStatus) {
                    val p2pContactView = (holder as P2PContactViewHolder).p2pContactView
                    val recentBen = data[position] as P2PContactStatus

                    // The blink image appears only on the very first row, whatever kind of item
                    // sits there.
                    p2pContactView.findViewById<ImageView>(R.id.p2p_blink_image_view).visibility = if (position == 0) View.VISIBLE else View.GONE

                    // A recent item gets its header only at position 0, and isFilteredArray is not
                    // consulted here.
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).visibility = if (position != 0) View.GONE else View.VISIBLE
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).text = context.getString(R.string.p2p_recent_contacts)

                    p2pContactView.setUpContactData(recentBen)
                    p2pContactView.setOnClickListener {
                        listener.didTapP2PContact(recentBen)
                    }
                } else if (data[position] is Contact) {
                    val p2pContactView = (holder as P2PContactViewHolder).p2pContactView
                    val contact = data[position] as Contact

                    p2pContactView.findViewById<ImageView>(R.id.p2p_blink_image_view).visibility = if (position == 0) View.VISIBLE else View.GONE

                    p2pContactView.setUpContactData(contact)
                    // Example: for data [status, status, contact, inactive], position 2 shows the
                    // active header because data[1] is a P2PContactStatus, and position 3 shows
                    // the other header because data[2] is a Contact; with isFilteredArray set,
                    // both stay hidden.
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).visibility = if (!shouldShowHeader(position) || isFilteredArray) View.GONE else View.VISIBLE
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).text = context.getString(R.string.p2p_active_title)
                    p2pContactView.setOnClickListener {
                        listener.didTapP2PContact(contact)
                    }
                } else if (data[position] is InactiveContact) {
                    val p2pContactView = (holder as P2PContactViewHolder).p2pContactView
                    val contact = data[position] as InactiveContact

                    p2pContactView.findViewById<ImageView>(R.id.p2p_blink_image_view).visibility = if (position == 0) View.VISIBLE else View.GONE

                    p2pContactView.setUpContactData(contact)
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).visibility = if (!shouldShowHeader(position) || isFilteredArray) View.GONE else View.VISIBLE
                    p2pContactView.findViewById<TextView>(R.id.p2pHeaderTextView).text = context.getString(R.string.p2p_other_contacts)
                    p2pContactView.setOnClickListener {
                        listener.didTapP2PContact(contact)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // When the user is not registered the count is 1 even if data is empty, because that one
        // row is the activation view and not a data element.
        return if (P2PManager.getInstance().isUserLocalRegistered()) data.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        // All data rows share one view type, so every item kind reuses P2PContactViewHolder and
        // differs only in how it is bound.
        return if (P2PManager.getInstance().isUserLocalRegistered()) P2P_CONTACT_VIEW else P2P_ACTIVATION_VIEW
    }

    /**
     * A header is due at position 0, or where the previous item belongs to an earlier group in the
     * order recent, active, other. A recent item only ever starts a group at 0, and an unknown
     * type always yields true.
     */
    private fun shouldShowHeader(position: Int): Boolean {
        return when(data[position]) {
            is P2PContactStatus -> position == 0

            is Contact -> {
                if (position == 0) true
                else data[position - 1] is P2PContactStatus
            }

            is InactiveContact -> {
                if (position == 0) true
                else (data[position - 1] is P2PContactStatus || data[position - 1] is Contact)
            }

            else -> true
        }
    }

    /**
     * The holders keep a typed reference to their view, so binding can call view-specific methods
     * without casting itemView.
     */
    inner class P2PActivationViewHolder(val p2pActivationView: P2PActivationListView) : RecyclerView.ViewHolder(p2pActivationView)
    inner class P2PContactViewHolder(val p2pContactView: P2PContactListItem) : RecyclerView.ViewHolder(p2pContactView)

    /**
     * The three overloads are chosen at compile time from the static type of the argument; the
     * adapter casts each element first so that the matching overload is called.
     */
    interface P2PInterface {
        fun didTapP2PContact(contact: Contact)
        fun didTapP2PContact(contact: P2PContactStatus)
        fun didTapP2PContact(contact: InactiveContact)
        fun didTapP2PActivationButton()
    }
}
