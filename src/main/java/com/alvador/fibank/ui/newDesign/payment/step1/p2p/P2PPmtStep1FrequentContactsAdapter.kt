/*
 * Shows frequent P2P contacts behind the same registration check as P2PPmtStep1ContactsAdapter.
 * While P2PManager reports the user as not locally registered there is one activation row;
 * otherwise there is one row per data element. Only P2PContactStatus elements are bound into
 * P2PFrequentListItemNew rows, and their taps go to the shared P2PInterface listener.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets.UserManager
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets.UserProfileImageView
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.views.P2PActivationListViewNew
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.views.P2PFrequentListItemNew
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.InactiveContact
import com.alvador.fibank.util.fatalError

/**
 * This reuses the contacts adapter's interface, but only didTapP2PContact(P2PContactStatus) is
 * called from here.
 */
class P2PPmtStep1FrequentContactsAdapter(
    private val context: Context,
    val listener: P2PPmtStep1ContactsAdapter.P2PInterface,
    private val data: Array<Any>,
    private var isFilteredArray: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the same values as in the contacts adapter; getItemViewType returns one of them
     * for every position.
     */
    companion object {
        const val P2P_ACTIVATION_VIEW = 1
        const val P2P_CONTACT_VIEW = 2
    }

    inner class P2PActivationViewHolder(val p2pActivationView: P2PActivationListViewNew) :
        RecyclerView.ViewHolder(p2pActivationView)

    /**
     * The property holds the row view itself, despite its holder-like name.
     */
    inner class P2PFrequentViewHolder(val p2PFrequentViewHolder: P2PFrequentListItemNew) :
        RecyclerView.ViewHolder(p2PFrequentViewHolder)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            P2P_ACTIVATION_VIEW -> {
                val p2pActivationView = P2PActivationListViewNew.inflate(parent)
                P2PActivationViewHolder(p2pActivationView)
            }
            P2P_CONTACT_VIEW -> {
                val frequentP2PContactView = P2PFrequentListItemNew.inflate(parent)
                P2PFrequentViewHolder(frequentP2PContactView)
            }
            else -> {
                // Any view type other than the two constants goes to fatalError.
                fatalError("Not valid view type")
            }
        }
    }

    /**
     * Only contact rows are bound, and the activation row is left as inflated. A contact row whose
     * element is not a P2PContactStatus keeps whatever it showed when inflated or recycled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == P2P_CONTACT_VIEW) {
            if (data[position] is P2PContactStatus) {
                val p2PFrequentViewHolder =
                    (holder as P2PFrequentViewHolder).p2PFrequentViewHolder

                val contactStatus = (data[position] as P2PContactStatus)

                p2PFrequentViewHolder.setUpContactData(contactStatus)

                // A new click listener is set on each bind, so a recycled row reports its current
                // contact.
                p2PFrequentViewHolder.setOnClickListener {
                    listener.didTapP2PContact(contactStatus)
                }

                // The initials and the cleared image URI are both applied only when names is
                // non-null.
                contactStatus.names?.let { names ->
                    val profileImageView =
                        p2PFrequentViewHolder.findViewById<UserProfileImageView>(R.id.userProfileImageView)
                    UserManager.getInitials(names, profileImageView)
                    p2PFrequentViewHolder.findViewById<UserProfileImageView>((R.id.userProfileImageView))
                        .profileImageUri = null
                }
            }
        }
    }

    /**
     * Without registration exactly one row is shown; otherwise the count is data.size, which may
     * be zero.
     */
    override fun getItemCount(): Int {
        return if (P2PManager.getInstance().isUserLocalRegistered())
            data.size
        else 1
    }

    /**
     * The view type depends only on registration, never on position, so every row in a registered
     * list is a contact row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (P2PManager.getInstance().isUserLocalRegistered())
            P2P_CONTACT_VIEW
        else P2P_ACTIVATION_VIEW
    }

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
