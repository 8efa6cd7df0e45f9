/*
 * Shows the first step of a P2P payment. It lists recent beneficiaries and device contacts held by
 * the P2PManager singleton, lets the user search and refresh the list, and sends a tapped entry
 * either to the account step or to an invite dialog. Contact loading starts from onStart, onResume
 * or a permission grant. The results come back through onP2PLookUpBulk, and every list change
 * rebuilds the adapter through prepareListToInitAdapter. phoneNumbers keeps the full list, and
 * isSearchActive decides whether that list is grouped or shown as search hits.
 */
package com.alvador.fibank.ui.pmt.manual.step1.p2p

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.p2p.addContact.P2PAddContactFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.p2pActivation.P2PIntroFragment
import com.alvador.fibank.ui.pmt.PmtUtilities
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1AccountFragment
import com.alvador.fibank.ui.pmt.manual.step1.p2p.P2PPmtStep1ContactsAdapter.P2PInterface
import com.alvador.fibank.ui.widget.SearchViewList
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.P2PManager.P2PManagerListener
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.ContactsManager
import com.alvador.fibank.util.contacts.InactiveContact

class P2PPmtStep1ContactsFragment : FibFragment(), AdapterView.OnItemClickListener,
    P2PInterface, TextWatcher, SwipeRefreshLayout.OnRefreshListener, P2PManagerListener{

    private lateinit var listAdapterP2PPmtStep1Contacts: P2PPmtStep1ContactsAdapter
    /**
     * Unfiltered contacts, reloaded from P2PManager.contactsArray when the view is created and on
     * each lookup callback. A search always filters this array, never the previous hits.
     */
    private var phoneNumbers: Array<Contact> = emptyArray()
    /**
     * Holds the current search hits and is emptied when the query is cleared. Inside
     * prepareListToInitAdapter a local of the same name is used instead.
     */
    private var filteredArray = emptyArray<Contact>()
    /**
     * Set in afterTextChanged before the list is rebuilt, because prepareListToInitAdapter and the
     * adapter both read it.
     */
    private var isSearchActive = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pmt_step1_p2p_payment, container, false)
    }


    override fun onStart() {
        super.onStart()
        // A load starts only when both permissions are granted and contactsArray is still null, so
        // coming back to a screen that already has contacts does not reload them. The spinner
        // stays on until onP2PLookUpBulk turns it off.
        if (!ifContactsPermissionsNotAllowed() && P2PManager.getInstance().contactsArray == null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.p2p_refresh_container).isRefreshing = true
            P2PManager.getInstance(this).getContactsAndLookUpBulk(requireContext(), requireActivity())
        }

    }
    /**
     * Called immediately after onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        P2PManager.getInstance(this)
        // Users who are not locally registered get their P2P profile requested here. For them, the
        // search field, add button and title stay hidden further down.
        if (!P2PManager.getInstance().isUserLocalRegistered()) {
            activity?.let { P2PManager.getInstance(this).getUserP2PProfile(it) }
        }

        // Mirrors a fetch already in progress, so a recreated view still shows the spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.p2p_refresh_container).isRefreshing = P2PManager.getInstance().isFetchingContactsInfo

        requireView().findViewById<ConstraintLayout>(R.id.p2pStep1FragmentLayout).background =  if (P2PManager.getInstance().isUserLocalRegistered()){
            ContextCompat.getDrawable(requireContext(), R.color.bckgr_white)
        } else {
            ContextCompat.getDrawable(requireContext(), R.color.light_gray_background)
        }

        // Permission is requested only for registered users. The answer arrives in
        // onRequestPermissionsResult with request code PERMISSION_WRITE_CONTACTS.
        if (ifContactsPermissionsNotAllowed() && P2PManager.getInstance().isUserLocalRegistered()) {
            // permission not granted, request it
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), PERMISSION_WRITE_CONTACTS)
        }

        // Back press always leads to the dashboard. Because the callback is tied to
        // viewLifecycleOwner, it is removed once the view is destroyed.
        val onBackPressedCallback= object : OnBackPressedCallback (true) {
            override fun handleOnBackPressed() {
                showDashboard()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // Before contacts are loaded this is empty, so the list shows only recent beneficiaries,
        // if there are any.
        phoneNumbers = P2PManager.getInstance().contactsArray ?: emptyArray()
        prepareListToInitAdapter(phoneNumbers)

        requireView().findViewById<SwipeRefreshLayout>(R.id.p2p_refresh_container).setOnRefreshListener(this);
        requireView().findViewById<SearchViewList>(R.id.p2p_search_contact_view).visibility = if (P2PManager.getInstance().isUserLocalRegistered()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageButton>(R.id.add_contact_fab_button).visibility = if (P2PManager.getInstance().isUserLocalRegistered()) View.VISIBLE else View.GONE

        requireView().findViewById<ImageButton>(R.id.add_contact_fab_button).setOnClickListener {
            switchContentListener.switchContent(P2PAddContactFragment(), true, null)
        }

        // Each edit runs afterTextChanged, which refilters phoneNumbers.
        requireView().findViewById<SearchViewList>(R.id.p2p_search_contact_view).editText.addTextChangedListener(this)
        requireView().findViewById<TextView>(R.id.p2p_choose_beneficiary_title).visibility = if (P2PManager.getInstance().isUserLocalRegistered()) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Repeats the onStart load check, but only when notMigratedToNewDesign() returns false.
        if (!notMigratedToNewDesign() && !ifContactsPermissionsNotAllowed() && P2PManager.getInstance().contactsArray == null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.p2p_refresh_container).isRefreshing = true
            P2PManager.getInstance(this).getContactsAndLookUpBulk(requireContext(), requireActivity())
        }
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_title)
    }
    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to recognise the contacts permission
         * request.
         */
        const val PERMISSION_WRITE_CONTACTS =3
    }



    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun didTapP2PActivationButton() {
        val fragment = P2PIntroFragment()

        switchContentListener.switchContent(fragment, true, null)
    }
    /**
     * A contact counts as payable here when its status is "A" and proxyId is not null. Otherwise
     * the invite dialog is shown. The list grouping also checks shareStatus and the phone number,
     * so a contact shown in the other block can still reach the payment step.
     */
    override fun didTapP2PContact(contact: Contact) {
        val contactStatus = contact.contactStatus
        if (contactStatus?.status == "A" && contactStatus.proxyId != null){
            navigateToPaymentProcess(null, contact)
        } else {
            showMessageForInactiveP2PContact()
        }
    }

    override fun didTapP2PContact(contact: InactiveContact) {
        val contactStatus = contact.contactStatus
        if (contactStatus?.status == "A" && contactStatus.proxyId != null){
            // Rebuilds a Contact from the InactiveContact, so navigateToPaymentProcess treats both
            // kinds the same way.
            navigateToPaymentProcess(null, Contact(contact.contactID, contact.fullName, contact.phoneNumber, contact.originalPhoneNumber, contact.phoneNumbers.toMutableSet(), contact.contactStatus))
        } else {
            showMessageForInactiveP2PContact()
        }
    }

    /**
     * Recent beneficiaries are passed as the first argument, with no Contact.
     */
    override fun didTapP2PContact(contact: P2PContactStatus) {
        if (contact.status == "A" && contact.proxyId != null){
            navigateToPaymentProcess(contact, null)
        } else {
            showMessageForInactiveP2PContact()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Lowercasing both the query and the name makes the match case-insensitive. For example,
        // "an" matches both "Anna" and "Dan".
        val searchQuery = s.toString().lowercase()
        isSearchActive = searchQuery.isNotEmpty()
        if (searchQuery.isNotEmpty()) {
            // sortedByDescending on a Boolean puts true first. The sort is stable, so contacts
            // that are registered or active lead and otherwise keep their phoneNumbers order.
            // Example: [Bo(no status), Al(status A)] becomes [Al, Bo].
            filteredArray = phoneNumbers.filter { arrayElement -> arrayElement.fullName.lowercase().contains(searchQuery) }
                .sortedByDescending { it.contactStatus?.localReg == "Y" || it.contactStatus?.status == "A" }
                .toTypedArray()

            // During a search only the hits are shown, with no recent-beneficiary block and no
            // grouping.
            prepareListToInitAdapter(filteredArray)
        } else {
            filteredArray = emptyArray()
            prepareListToInitAdapter(phoneNumbers)
        }
    }

    /**
     * A refresh repeats only the lookup, without rereading device contacts. For unregistered users
     * it just stops the spinner.
     */
    override fun onRefresh() {
        if (P2PManager.getInstance().isUserLocalRegistered()) {
            P2PManager.getInstance(this).getP2PLookUpBulk(requireContext())
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.p2p_refresh_container).isRefreshing = false
        }
    }

    override fun onStop() {
        // Unsubscribes the listener so lookup results stop arriving once the fragment is stopped.
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    override fun onP2PLookUpBulk(response: List<P2PContactStatus>?) {
        super<P2PManagerListener>.onP2PLookUpBulk(response)
        // The callback may arrive when the fragment is not visible. requireView would throw if the
        // view were gone, so the update is skipped in that case.
        if (isVisible) {
            phoneNumbers = P2PManager.getInstance().contactsArray ?: emptyArray()
            prepareListToInitAdapter(phoneNumbers)
            requireView().findViewById<SwipeRefreshLayout>(R.id.p2p_refresh_container).isRefreshing = false
        }
    }

    /**
     * Only the first result, READ_CONTACTS, is checked. Any other outcome, including a different
     * request code, shows the dialog that offers the app settings screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Make sure it's our original contacts request
        if (requestCode == PERMISSION_WRITE_CONTACTS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.p2p_refresh_container).isRefreshing = true
            P2PManager.getInstance(this).getContactsAndLookUpBulk(requireContext(), requireActivity())
        } else {
            ProgressDialogFragment.showLoadingProgress(
                activity?.supportFragmentManager,
                null,
                getString(R.string.p2p_no_access_to_contacts),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Points the settings screen at the app details page for the package
                    // "com.alvador.fibank".
                    intent.data = Uri.fromParts("package", "com.alvador.fibank", null)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                },
                {
                    Toast.makeText(requireContext(), getString(R.string.p2p_no_access_to_contacts), Toast.LENGTH_SHORT).show()
                },
                getString(R.string.cancel),
                getString(R.string.settings),
                true,
                false
            )
        }
    }

    /**
     * Every list change creates a new adapter and layout manager rather than updating the existing
     * ones. isSearchActive is passed through to the adapter.
     */
    private fun initAdapter(phoneNumbers :Array<Any>) {
        listAdapterP2PPmtStep1Contacts = P2PPmtStep1ContactsAdapter(requireContext(), this, phoneNumbers, isSearchActive)
        requireView().findViewById<RecyclerView>(R.id.p2p_recyclerview).layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.p2p_recyclerview).adapter = listAdapterP2PPmtStep1Contacts
        listAdapterP2PPmtStep1Contacts.notifyDataSetChanged()
    }

    private fun prepareListToInitAdapter(phoneNumbers: Array<Contact>) {
        // With no active search, the list is built in three blocks: recent beneficiaries, then
        // payable contacts not already among them, then every other contact wrapped as
        // InactiveContact, each block sorted by name.
        if (!isSearchActive) {
            val recentBens = P2PManager.getInstance().recentBeneficiaries
            // Payable block: status "A", shareStatus "Y" and phoneNumber equal to proxyId.
            val filteredContacts = phoneNumbers.filter {
                it.contactStatus != null &&
                        it.contactStatus?.status == "A" &&
                        it.contactStatus?.shareStatus == "Y" &&
                        it.phoneNumber == it.contactStatus?.proxyId
            }.filter {
                // Drops contacts whose phoneNumber matches a recent beneficiary's proxyId, so
                // those people appear only in the recent block.
                recentBens == null ||
                        recentBens.none { recentBen -> recentBen.proxyId == it.phoneNumber }
            }.toMutableList()
            filteredContacts.sortBy {
                it.fullName
            }
            // The exact negation of the first filter, so every contact falls into one of the two
            // blocks. Payable contacts removed as recent beneficiaries are the only ones left out
            // of both.
            val filteredOtherContacts = phoneNumbers.filter {
                it.contactStatus == null ||
                        (it.contactStatus?.status != "A" || it.contactStatus?.shareStatus != "Y") ||
                        it.phoneNumber != it.contactStatus?.proxyId
            }.map { contact ->
                InactiveContact(
                    contactID = contact.contactID,
                    fullName = contact.fullName,
                    phoneNumber = contact.phoneNumber,
                    phoneNumbers = contact.phoneNumbers,
                    originalPhoneNumber = contact.originalPhoneNumber,
                    contactStatus = contact.contactStatus
                )
            }.toMutableList()
            filteredOtherContacts.sortBy {
                it.fullName
            }


            // This local list shadows the field.
            val filteredArray = mutableListOf<Any>()
            // sortWith reorders P2PManager's recentBeneficiaries list itself, using "" for missing
            // names. sortedByDescending then makes a copy with localReg "Y" first, keeping the
            // name order within each group. Example: B(N), A(Y), C(Y) becomes A, B, C and then A,
            // C, B.
            recentBens?.sortWith(compareBy { it.names ?: "" })
            recentBens?.sortedByDescending { it.localReg == "Y" }?.let {
               filteredArray.addAll(
                   it
               )

           }
            filteredArray.addAll(filteredContacts)
            filteredArray.addAll(filteredOtherContacts)

            initAdapter(filteredArray.toTypedArray())
        } else {
            // Search hits arrive already ordered by afterTextChanged and are passed to the adapter
            // unchanged.
            @Suppress("UNCHECKED_CAST")
            initAdapter(phoneNumbers as Array<Any>)
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Exactly one argument is expected to be non-null. A recent beneficiary is used directly,
     * while a contact contributes its contactStatus. Payment data already in the arguments is
     * carried forward, otherwise a fresh UploadPaymentData is created, and PMT_P2P is set to true
     * for the account step.
     */
    private fun navigateToPaymentProcess(recentBen: P2PContactStatus?, contact:Contact?) {
        val fragment = PmtStep1AccountFragment()
        val uploadPaymentData = arguments?.getParcelable<UploadPaymentData>(PmtUtilities.PMT_OBJECT_KEY) ?: UploadPaymentData()
        recentBen?.let {
            uploadPaymentData.setupBenInfo(it)
        }
        contact?.let {
            uploadPaymentData.setupBenInfo(it.contactStatus)
        }

        val bundle = Bundle()
        bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, uploadPaymentData)
        bundle.putBoolean(PmtUtilities.PMT_P2P, true)
        fragment.arguments = bundle

        switchContentListener.switchContent(fragment, true, null)
    }

    /**
     * The accept button shares an invite link, and cancel does nothing.
     */
    private fun showMessageForInactiveP2PContact() {
        ProgressDialogFragment.showLoadingProgress(
            activity?.supportFragmentManager,
            null,
            getString(R.string.p2p_the_contact_not_use_p2p_service),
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
    private fun ifContactsPermissionsNotAllowed(): Boolean {
        // Called from onStart, onResume and onViewCreated, so the permission status is read again
        // each time those run.
        val contactsManager = ContactsManager()
        // Reports "not allowed" when read or write is not granted; both are needed to load
        // contacts.
        val isReadingContactsPermissionsNotInOrder =
            contactsManager.getReadContactsAuthorizationStatus(requireContext()) != ContactsManager.AuthorizationStatus.GRANTED || contactsManager.writeContactsAuthorizationStatus(requireContext()) != ContactsManager.AuthorizationStatus.GRANTED
        return isReadingContactsPermissionsNotInOrder
    }
}
