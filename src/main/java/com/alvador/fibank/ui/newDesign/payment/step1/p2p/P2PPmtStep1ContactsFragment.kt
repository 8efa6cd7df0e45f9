/*
 * Shows the contact picker for step one of a P2P payment and turns a tapped, active contact into
 * filled payment data. Contacts come from the P2PManager singleton's contactsArray into
 * phoneNumbers. From there prepareListToInitAdapter merges them with recent beneficiaries, and
 * initAdapter binds the result to two recycler views. Lookups start in onStart, onViewCreated,
 * onRefresh and after the permission grant. Results come back through onP2PLookUpBulk, which
 * clears the refresh spinner set before the call. A contact returned from the add-contact screen
 * is stored and handled once, the next time the view is created or resumed.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentPmtStep1P2pNewBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.addContact.P2PAddContactFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.intefaces.IP2PAddContact
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.interfaces.IP2PPaymentDetails
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.p2pActivation.P2PIntroFragment
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.ContactsManager
import com.alvador.fibank.util.contacts.InactiveContact
import java.util.Locale

/**
 * The listener receives paymentData after it has been filled with the chosen beneficiary, and this
 * instance is mutated in place rather than copied.
 */
class P2PPmtStep1ContactsFragment(
    private val listener: IP2PPaymentDetails,
    private val paymentData: UploadPaymentData,
    private val isOwnAccount: Boolean
) : FibFragment(), AdapterView.OnItemClickListener,
    P2PPmtStep1ContactsAdapter.P2PInterface,
    SwipeRefreshLayout.OnRefreshListener,
    P2PManager.P2PManagerListener,
    IP2PAddContact {

    private lateinit var mBinding: FragmentPmtStep1P2pNewBinding
    private lateinit var listAdapterP2PPmtStep1Contacts: P2PPmtStep1ContactsAdapter

    /**
     * Set by contactIsAdded while the add-contact screen is on top. processP2PContactResult reads
     * it and then resets it to null, so returning to this screen a second time does not navigate
     * again.
     */
    private var p2pContact: Contact? = null

    /**
     * Full contact list taken from P2PManager.contactsArray, or an empty array while the manager
     * has none loaded.
     */
    private var phoneNumbers: Array<Contact> = arrayOf()

    /**
     * A non-empty value switches prepareListToInitAdapter and both adapters into search mode.
     * search sets it back to empty after showing the unfiltered list.
     */
    private var filteredArray: Array<Contact> = arrayOf()

    /* RENDERING section ------------------------------------------------------------ */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPmtStep1P2pNewBinding.inflate(inflater).also {
        // Every other method uses mBinding, so none of them may run before onCreateView.
        mBinding = it
    }.root

    override fun getTitle() = getString(R.string.pmt_title)

    override fun onStart() {
        super.onStart()
        // Loads the contacts only when both contact permissions are granted and the manager has no
        // contacts cached yet. The spinner shown here is cleared in onP2PLookUpBulk.
        if (!ifContactsPermissionsNotAllowed() && P2PManager.getInstance().contactsArray == null) {
            mBinding.p2pRefreshContainer.isRefreshing = true
            P2PManager.getInstance(this).getContactsAndLookUpBulk(requireContext(), requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupUI(view)

        // Only registered users get a status lookup. For everyone else the spinner is stopped
        // here, because no lookup result would ever clear it.
        if (P2PManager.getInstance().isUserLocalRegistered()) {
            P2PManager.getInstance(this).getP2PLookUpBulk(requireContext())
        } else {
            mBinding.p2pRefreshContainer.isRefreshing = false
        }

        // Runs after bindViews, so a contact added on the previous screen can be handled once the
        // bindings exist.
        processP2PContactResult()
    }

    override fun onResume() {
        super.onResume()
        if (!P2PManager.getInstance().isUserLocalRegistered()) {
            mBinding.p2pRefreshContainer.isRefreshing = false
        }

        processP2PContactResult()

        // Clears the query and seeds filteredArray with the full list before search. With empty
        // text, search shows every contact and then empties filteredArray again.
        mBinding.etSearchP2p.text = null
        filteredArray = phoneNumbers
        search()
    }

    /* COMMUNICATION section ------------------------------------------------------- */

    /* Listeners */
    override fun contactIsAdded(contact: Contact?) {
        super.contactIsAdded(contact)
        // Navigation is deferred. The contact is acted on later by processP2PContactResult, in
        // onViewCreated or onResume.
        p2pContact = contact
    }

    override fun didTapP2PActivationButton() {
        val fragment = P2PIntroFragment()
        switchContentListener.switchContent(
            fragment,
            true,
            P2PIntroFragment::class.java.name
        )
    }

    override fun didTapP2PContact(contact: Contact) {
        // A contact is payable only when its status is "A" and it has a proxyId. All other
        // contacts get the invite dialog instead.
        if (contact.contactStatus?.status == "A" && contact.contactStatus?.proxyId != null) {
            navigateToPaymentProcess(null, contact)
        } else {
            showMessageForInactiveP2PContact()
        }
    }

    override fun didTapP2PContact(contact: InactiveContact) {
        if (contact.contactStatus?.status == "A" && contact.contactStatus?.proxyId != null) {
            // navigateToPaymentProcess accepts only Contact, so the inactive-list item is rebuilt
            // as one, with its numbers copied into a mutable set.
            val sanitizedContact = Contact(
                contactID = contact.contactID,
                fullName = contact.fullName,
                phoneNumber = contact.phoneNumber,
                originalPhoneNumber = contact.originalPhoneNumber,
                phoneNumbers = contact.phoneNumbers.toMutableSet(),
                contactStatus = contact.contactStatus
            )
            navigateToPaymentProcess(null, sanitizedContact)
        } else {
            showMessageForInactiveP2PContact()
        }
    }

    override fun didTapP2PContact(contact: P2PContactStatus) {
        if (contact.status == "A" && contact.proxyId != null) {
            // A recent beneficiary already carries the status data, so it goes in as recentBen
            // with no contact.
            navigateToPaymentProcess(contact, null)
        } else {
            showMessageForInactiveP2PContact()
        }
    }

    override fun onRefresh() {
        if (P2PManager.getInstance().isUserLocalRegistered()) {
            P2PManager.getInstance(this).getP2PLookUpBulk(requireContext())
        } else {
            mBinding.p2pRefreshContainer.isRefreshing = false
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onStop() {
        // Unsubscribes before super.onStop, so lookups that finish while the screen is stopped do
        // not reach this fragment.
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    override fun onP2PLookUpBulk(response: List<P2PContactStatus>?) {
        super.onP2PLookUpBulk(response)
        // Results that arrive while the fragment is not visible are dropped, and the spinner stays
        // as it was. bindViews rebuilds the list from contactsArray the next time the view is
        // created.
        if (isVisible) {
            phoneNumbers = P2PManager.getInstance().contactsArray ?: emptyArray()
            prepareListToInitAdapter(phoneNumbers)
            mBinding.p2pRefreshContainer.isRefreshing = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 3 matches the request in bindViews. Only the first result, READ_CONTACTS, is
        // checked. For example, grantResults [GRANTED, DENIED] still reloads the contacts here.
        if (requestCode == 3 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //Contact permission granted
            mBinding.p2pRefreshContainer.isRefreshing = true
            P2PManager.getInstance(this).getContactsAndLookUpBulk(
                requireContext(),
                requireActivity()
            )
        } else {
            //Cancel button: If the user cancels the operation
            ProgressDialogFragment.showLoadingProgress(
                activity?.supportFragmentManager,
                null,
                getString(R.string.p2p_no_access_to_contacts),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                {
                    //Open system settings where the user can allow permission
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package: URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's
                    // own settings page.
                    val uri = Uri.fromParts("package", "com.alvador.fibank", null)
                    intent.data = uri
                    // NEW_TASK opens the settings screen as its own task, apart from this
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                },
                {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.p2p_no_access_to_contacts),
                        Toast.LENGTH_SHORT
                    ).show()
                },
                getString(R.string.cancel),
                getString(R.string.settings),
                true,
                false
            )
        }
    }

    /* Private Functionality */
    fun setupUI(view: View) {
        // Walks the view tree recursively. Every view except text fields and buttons hides the
        // keyboard when the finger is lifted. Returning false leaves the touch unconsumed, so
        // normal clicks and scrolling still work.
        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            view.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP ) {
                    hideSoftKeyboard()
                }
                false
            })
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun bindViews() {
        P2PManager.getInstance(this)

        if (!P2PManager.getInstance().isUserLocalRegistered()) {
            activity?.let {
                // An unregistered user's P2P profile is requested, and only while the fragment is
                // attached to an activity.
                P2PManager.getInstance(this).getUserP2PProfile(it)
            }
        }

        // The spinner mirrors whether the manager is already fetching, so a load started elsewhere
        // stays visible.
        mBinding.p2pRefreshContainer.isRefreshing = P2PManager.getInstance().isFetchingContactsInfo
        // Asks when read or write access is not granted and the user is registered.
        if (ifContactsPermissionsNotAllowed() && P2PManager.getInstance().isUserLocalRegistered()) {
            // Both contact permissions are requested together under code 3, and the answer is
            // handled in onRequestPermissionsResult.
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                ), 3
            )
        }
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed. Back then pops the fragment back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        phoneNumbers = P2PManager.getInstance().contactsArray ?: emptyArray()
        // The first render uses whatever contacts are cached now, and a later lookup replaces
        // them.
        prepareListToInitAdapter(phoneNumbers)
        mBinding.p2pRefreshContainer.setOnRefreshListener(this)

        // Unregistered users see neither search nor add-contact, and the scroll view is stretched
        // to fill the parent.
        mBinding.etSearchP2p.visibility = (if (P2PManager.getInstance().isUserLocalRegistered()) View.VISIBLE else View.GONE)
        mBinding.contactsImg.visibility = (if (P2PManager.getInstance().isUserLocalRegistered()) View.VISIBLE else View.GONE)
        if (!P2PManager.getInstance().isUserLocalRegistered()) {
            mBinding.nestedscrollView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        P2PManager.getInstance().isUserLocalRegistered()
        SytyPlBen(
            paymentData.benBank1,
            null,
            null,
            paymentData.bankName,
            paymentData.benAccountCcy,
            paymentData.corespodentBank,
            paymentData.corespodentBic,
            paymentData.benBank2,
            null,
            paymentData.benCustomer1,
            null,
            null,
            null,
            paymentData.benAccount,
            null,
            null,
            null,
            paymentData.paySystem,
            paymentData.isCountryInEu,
            paymentData.viaLinkedAcc,
            paymentData.linkedAcc
        )

        // This fragment is passed as the IP2PAddContact target, so the new contact comes back
        // through contactIsAdded.
        mBinding.contactsImg.setOnClickListener {
            switchContentListener.switchContent(
                P2PAddContactFragment(listener, this),
                true,
                P2PAddContactFragment::class.java.name
            )
        }

        mBinding.etSearchP2p.setAfterTextChangedAction {
            search()
        }
        mBinding.etSearchP2p.setActionToCompoundDrawable {
            search()
        }
        mBinding.etSearchP2p.setEditorAction {
            search()
        }
        // Clearing the search restores the full list before search redraws it.
        mBinding.etSearchP2p.setClearSearchResult {
            filteredArray = phoneNumbers
            search()
        }

        mBinding.frequentRV.visibility = View.GONE
        mBinding.tVFrequent.visibility = View.GONE
    }

    private fun search() {
        // Matching is by name substring and ignores case. For example, "ann" matches both "Anna"
        // and "JOANNE". If only JOANNE is locally registered or has status "A", the descending
        // sort on that flag puts JOANNE first.
        val text = mBinding.etSearchP2p.text.toString().lowercase(Locale.ROOT)

        if (text.isNotEmpty()) {
            filteredArray = phoneNumbers.filter {
                it.fullName.lowercase(Locale.ROOT).contains(text)
            }.sortedByDescending {
                it.contactStatus?.localReg == "Y" || (it.contactStatus?.status == "A")
            }.toTypedArray()

            prepareListToInitAdapter(filteredArray)

            noSearchResults()
        } else {
            filteredArray = phoneNumbers
            prepareListToInitAdapter(filteredArray)
            noSearchResults()
            // While filteredArray held the full list, prepareListToInitAdapter took its
            // search-mode branch. It is emptied afterwards so the next search starts from no
            // filter.
            filteredArray = emptyArray()
        }
    }

    private fun noSearchResults() {
        // The empty-result state appears only when nothing matched, contacts do exist, and the
        // adapter reports view type 2 for its first row.
        if (filteredArray.isEmpty() && phoneNumbers.isNotEmpty() && mBinding.p2pRecyclerview.adapter?.getItemViewType(0) == 2) {

            mBinding.noSearchResultIV2.visibility = View.VISIBLE
            mBinding.noSearchResultsTV2.visibility = View.VISIBLE
            mBinding.cardViewFrequent.visibility = View.GONE
            mBinding.p2pRefreshContainer.visibility = View.GONE
            mBinding.constraintLayoutContainerNoResults.visibility = View.VISIBLE
            mBinding.noSearchResultsTV2.text = getString(
                R.string.no_search_results_new_desing,
                mBinding.etSearchP2p.text.toString()
            )
        } else {

            // Otherwise the list and its containers come back and the empty-result views are
            // hidden.
            mBinding.p2pRecyclerview.visibility = View.VISIBLE
            mBinding.noSearchResultIV2.visibility = View.GONE
            mBinding.noSearchResultsTV2.visibility = View.GONE
            mBinding.cardViewFrequent.visibility = View.VISIBLE
            mBinding.p2pRefreshContainer.visibility = View.VISIBLE
            mBinding.constraintLayoutContainerNoResults.visibility = View.GONE
        }
    }

    private fun initAdapter(phoneNumbers: Array<Any>) {
        // Recent beneficiaries (P2PContactStatus) are left out of this count. For example, 2
        // recents plus 1 contact gives a size of 1, so the refresh container gets no top margin.
        // Two or more contacts give it a 27dp top margin.
        val contacts: Array<Any> = phoneNumbers.filter { it !is P2PContactStatus }.toTypedArray()

        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (contacts.size <= 1) {
            lp.setMargins(
                0,
                0,
                0,
                0
            )
            mBinding.p2pRefreshContainer.layoutParams = lp
        } else {
            lp.setMargins(
                0,
                FibUtilities.dpToPixels(27, this.context),
                0,
                0
            )
            mBinding.p2pRefreshContainer.layoutParams = lp
        }

        // The main adapter gets the whole mixed array, recents included. The frequent adapter gets
        // only the recents, laid out in a 4-column grid.
        listAdapterP2PPmtStep1Contacts =
            P2PPmtStep1ContactsAdapter(requireContext(), this, phoneNumbers, filteredArray.isNotEmpty())
        val frequentContacts: Array<Any> =
            phoneNumbers.filter { it is P2PContactStatus }.toTypedArray()
        val listAdapterP2PPmtStep1FrequentContacts =
            P2PPmtStep1FrequentContactsAdapter(requireContext(), this, frequentContacts, filteredArray.isNotEmpty())
        mBinding.frequentRV.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        mBinding.frequentRV.adapter = listAdapterP2PPmtStep1FrequentContacts
        mBinding.p2pRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.p2pRecyclerview.adapter = listAdapterP2PPmtStep1Contacts
    }

    /**
     * Builds the display order: recent beneficiaries first, then contacts. In search mode the
     * contacts are appended as given. Otherwise active shared contacts come next, then everyone
     * else.
     */
    private fun prepareListToInitAdapter(phoneNumbers: Array<Contact>) {
        val itemsToShow = mutableListOf<Any>()

        val recentBeneficiaries = P2PManager.getInstance().recentBeneficiaries
        // Sorts the manager's own list in place, so the new order is visible to every other user
        // of recentBeneficiaries. A null name compares as "" and sorts first.
        recentBeneficiaries?.sortWith { o1, o2 -> (o1.names ?: "").compareTo(o2.names ?: "") }

        // The descending sort is stable. Locally registered recents come first, and each group
        // keeps the name order from the previous step.
        itemsToShow.addAll(recentBeneficiaries?.sortedByDescending { it.localReg == "Y" }?.toMutableList() ?: mutableListOf<P2PContactStatus>())

        if (filteredArray.isNotEmpty()) {
            itemsToShow.addAll(phoneNumbers)
            initAdapter(itemsToShow.toTypedArray())
        } else {
            val p2pContacts = phoneNumbers
                .filter {
                    // A contact counts as active only with status "A", share status "Y" and a
                    // phoneNumber equal to its proxyId.
                    it.contactStatus?.status == "A" && it.contactStatus?.shareStatus == "Y" && it.phoneNumber == it.contactStatus?.proxyId
                }
                .filter { contact ->
                    val isRecentBeneficiary = P2PManager.getInstance().recentBeneficiaries
                        ?.firstOrNull { it.proxyId == contact.phoneNumber }
                    // An active contact whose phoneNumber matches a recent beneficiary's proxyId
                    // is dropped. It fails the filter for the inactive list too, so that person
                    // appears only among the recents.
                    isRecentBeneficiary == null
                }.sortedWith { o1, o2 ->
                    o1.fullName.compareTo(o2.fullName)
                }.toMutableList()

            // Contacts with no status at all land in this inactive group. Names are compared with
            // plain compareTo, so "Zed" sorts before "bob".
            val nonP2PContacts = phoneNumbers.filter {
                it.contactStatus?.let { contactStatus ->
                    !(contactStatus.status == "A" && contactStatus.shareStatus == "Y" && it.phoneNumber == contactStatus.proxyId)
                } ?: true
            }.map {
                InactiveContact(
                    contactID = it.contactID,
                    fullName = it.fullName,
                    phoneNumber = it.phoneNumber,
                    phoneNumbers = it.phoneNumbers,
                    originalPhoneNumber = it.originalPhoneNumber,
                    contactStatus = it.contactStatus
                )
            }.sortedWith { o1, o2 ->
                o1.fullName.compareTo(o2.fullName)
            }.toMutableList()

            itemsToShow.addAll(p2pContacts)
            itemsToShow.addAll(nonP2PContacts)
            initAdapter(itemsToShow.toTypedArray())
        }
    }

    private fun processP2PContactResult() {
        // Handles the added contact exactly once, whatever the outcome.
        p2pContact?.let {
            if (it.contactStatus?.status == "A" && it.contactStatus?.proxyId != null) {
                // Passes p2pContact itself, since the lambda's receiver is not used in this call.
                navigateToPaymentProcess(null, p2pContact)
            } else {
                showMessageForInactiveP2PContact()
            }

            p2pContact = null
        }
    }

    private fun navigateToPaymentProcess(
        recentBen: P2PContactStatus?,
        contact: Contact?
    ) {
        // The beneficiary data comes from whichever argument is non-null. If both are null, the
        // listener still receives paymentData unchanged.
        recentBen?.let {
            paymentData.setupBenInfo(it)
        }
        contact?.let {
            paymentData.setupBenInfo(it.contactStatus)
        }
        listener.getP2PPaymentDetails(paymentData)
    }

    /**
     * The accept button shares an invite link, and the cancel button has no action.
     */
    private fun showMessageForInactiveP2PContact() {
        ProgressDialogFragment.showLoadingProgress(
            activity?.supportFragmentManager,
            null,
            getString(R.string.p2p_not_using_blink),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                P2PManager.getInstance().shareLink(
                    getString(R.string.p2p_share_link_title),
                    requireContext(),
                    requireActivity()
                )
            },
            null,
            getString(R.string.cancel),
            getString(R.string.p2p_invite_friend),
            true,
            false
        )
    }

    /**
     * True when read or write access is not granted; both are needed.
     */
    private fun ifContactsPermissionsNotAllowed() = ContactsManager().run {
        // Both permissions must report GRANTED for this to return false. A new ContactsManager is
        // created on every call.
        getReadContactsAuthorizationStatus(
            requireContext()
        ) != ContactsManager.AuthorizationStatus.GRANTED || writeContactsAuthorizationStatus(
            requireContext()
        ) != ContactsManager.AuthorizationStatus.GRANTED
    }
}
