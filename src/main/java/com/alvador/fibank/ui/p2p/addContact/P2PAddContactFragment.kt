/*
 * Takes a phone number for a new peer-to-peer payee, checks it, and asks P2PManager whether that
 * number uses the service. The Continue button is only enabled while afterTextChanged finds a
 * valid Bulgarian or international number; pressing it validates again and starts a lookup on
 * P2PManager. The answer comes back in onP2PLookUp: an active user is saved to the device contacts
 * through ContactsManager and the result is shown in a dialog, while any other answer offers to
 * share an invite link. Only after a new contact is added, or after the user goes on when contacts
 * cannot be accessed, does navigateToPaymentProcess open the first payment step with that user as
 * beneficiary. onStop calls unsubscribeListener on P2PManager.
 */
package com.alvador.fibank.ui.p2p.addContact

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.PmtUtilities
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1AccountFragment
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.ValidationUtils
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.ContactsManager

class P2PAddContactFragment : FibFragment(), P2PManager.P2PManagerListener, TextWatcher {

    override fun getTitle(): String {
        return getString(R.string.p2p_add_phone_number_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_p2p_add_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue starts disabled and dimmed to half opacity until a valid number is typed.
        requireView().findViewById<Button>(R.id.go_to_next).isEnabled = false
        requireView().findViewById<Button>(R.id.go_to_next).alpha = 0.5f
        requireView().findViewById<EditText>(R.id.newP2PPhoneNumberEditText).inputType = InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EditText>(R.id.newP2PPhoneNumberEditText).addTextChangedListener(this)
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            fragmentManager?.popBackStack()
        }
        requireView().findViewById<Button>(R.id.go_to_next).setOnClickListener {
            hideSoftKeyboard()
            // The raw field text is checked here, and the number is only formatted after it
            // passes.
            val cleanedMobile = requireView().findViewById<EditText>(R.id.newP2PPhoneNumberEditText).text.toString()
            val mobileError = validateMobilePhone(cleanedMobile)
            // validateMobilePhone returns null for a valid number and an error message otherwise.
            if (mobileError.isNullOrEmpty()) {
                // If the fragment is no longer attached to an activity, no lookup is made.
                activity?.let { safeActivity ->
                    P2PManager.getInstance(this).getP2PLookUp(
                        P2PManager.getInstance().formatPhoneNumber(cleanedMobile),
                        safeActivity,
                        true)
                }
            } else {
                ProgressDialogFragment.showLoadingProgress(
                    activity?.supportFragmentManager,
                    null,
                    mobileError,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    null,
                    {},
                    getString(R.string.ok_dobre),
                    false,
                    false)
            }
        }
    }

    override fun onStop() {
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    override fun onP2PLookUp(response: P2PContactStatus?) {
        super.onP2PLookUp(response)
        // A null response or any status other than ACTIVE goes to the invite branch.
        if (response != null && response.status == P2PManager.P2PContactStatusType.ACTIVE.value) {
            // The number is read from the field again here, not carried over from the request.
            val phoneNumber = requireView().findViewById<EditText>(R.id.newP2PPhoneNumberEditText).text.toString()
            val formattedNumber = P2PManager.getInstance().formatPhoneNumber(phoneNumber)
            // A payee with no name is stored as "Unknown user"; the callback gives back an adding
            // state and possibly the new contact.
            ContactsManager().addPhoneContact(response.names ?: "Unknown user", formattedNumber, requireContext()) { status, contact ->
                when (status) {
                    ContactsManager.ContactAddingState.MALFORMERD_NAME -> {
                        ProgressDialogFragment.showLoadingProgress(
                            activity?.supportFragmentManager,
                            null,
                            getString(R.string.p2p_failed_to_add_contact),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            null,
                            {},
                            getString(R.string.ok_dobre),
                            false,
                            false)
                    }
                    // Here addContactTemporary is passed as a dialog callback, so the user can
                    // still pay this payee without it being saved on the device.
                    ContactsManager.ContactAddingState.NO_ACCESS_TO_CONTACTS -> {
                        ProgressDialogFragment.showLoadingProgress(
                            activity?.supportFragmentManager,
                            null,
                            getString(R.string.p2p_no_access_to_contacts),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            { addContactTemporary(response) },
                            {},
                            getString(R.string.ok_dobre),
                            false,
                            false)
                    }
                    ContactsManager.ContactAddingState.FAILED_TO_ADD -> {
                        ProgressDialogFragment.showLoadingProgress(
                            activity?.supportFragmentManager,
                            null,
                            getString(R.string.p2p_failed_to_add_contact),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            null,
                            {},
                            getString(R.string.ok_dobre),
                            false,
                            false)
                    }
                    ContactsManager.ContactAddingState.CONTACT_ALREADY_EXISTS -> {
                        ProgressDialogFragment.showLoadingProgress(
                            activity?.supportFragmentManager,
                            null,
                            getString(R.string.p2p_contact_already_exists),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            null,
                            {},
                            getString(R.string.ok_dobre),
                            false,
                            false)
                    }
                    // On success the dialog's callback attaches the lookup response to the contact
                    // and opens the payment step, while the contact is registered with P2PManager
                    // straight away.
                    ContactsManager.ContactAddingState.NEW_CONTACT_ADDED -> {
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            getString(R.string.p2p_contact_added_successfully),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            {
                                contact?.contactStatus = response
                                navigateToPaymentProcess(contact)
                            },
                            null,
                            getString(R.string.ok_dobre),
                            false,
                            false)
                        contact?.let {
                            it.contactID
                            P2PManager.getInstance().addContact(it)
                        }
                        // The safe call skips this when P2PManager has no contactsStatuses list.
                        P2PManager.getInstance().contactsStatuses?.add(response)
                    }
                    else -> {
                    }
                }
            }
        } else {
            // CancelAccept dialog whose accept callback shares the invite link through P2PManager.
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.p2p_the_contact_not_use_p2p_service),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                {
                    P2PManager.getInstance().shareLink(
                        getString(R.string.p2p_share_link_title),
                        requireContext(),
                        requireActivity())
                },
                null,
                getString(R.string.cancel),
                getString(R.string.p2p_invite_friend),
                true,
                true)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The button state is recomputed on every edit, using the same two phone checks as
     * validateMobilePhone.
     */
    override fun afterTextChanged(s: Editable?) {
        updateContinueButton(s.toString())
    }

    private fun validateMobilePhone(newPhone: String): String? {
        // An empty number gets its own message; a number matching neither the Bulgarian nor the
        // international pattern gets the general phone error.
        return if (newPhone.length == 0) {
            getString(R.string.reg_phone_empty)
        } else if (!ValidationUtils.isValidBGPhone(newPhone)
            && !ValidationUtils.isValidInternationalPhone(newPhone)) {
            getString(R.string.reg_phone_error)
        } else {
            null
        }
    }

    /**
     * The payee is added to P2PManager's recent beneficiaries and statuses, and is wrapped in a
     * Contact with ID 0 because it has no entry in the device contacts.
     */
    private fun addContactTemporary(response: P2PContactStatus) {
        P2PManager.getInstance().recentBeneficiaries?.add(response)
        P2PManager.getInstance().contactsStatuses?.add(response)
        navigateToPaymentProcess(Contact(contactID = 0, contactStatus = response))
    }

    private fun updateContinueButton(phoneNumber: String) {
        val isReady = !phoneNumber.isNullOrEmpty()
            && (ValidationUtils.isValidInternationalPhone(phoneNumber) || ValidationUtils.isValidBGPhone(phoneNumber))
        requireView().findViewById<Button>(R.id.go_to_next).isEnabled = isReady
        requireView().findViewById<Button>(R.id.go_to_next).alpha = if (isReady) 1.0f else 0.5f
    }

    private fun navigateToPaymentProcess(contact: Contact?) {
        val nextFragment: Fragment = PmtStep1AccountFragment()
        val pmtData = UploadPaymentData()
        // The beneficiary details come only from the contact's status; a null contact passes null.
        pmtData.setupBenInfo(contact?.contactStatus)
        val arguments = Bundle()
        arguments.putParcelable(PmtUtilities.PMT_OBJECT_KEY, pmtData)
        // Marks the payment as peer-to-peer for the next step.
        arguments.putBoolean(PmtUtilities.PMT_P2P, true)
        nextFragment.arguments = arguments
        switchContentListener.switchContent(nextFragment, true, null)
    }
}
