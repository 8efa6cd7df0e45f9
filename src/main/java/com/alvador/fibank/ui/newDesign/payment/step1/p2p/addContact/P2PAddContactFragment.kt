/*
 * Lets the user pick a dialling code and type a phone number, checks the number, and asks
 * P2PManager to look it up. onViewCreated loads the country code list from a raw JSON resource
 * chosen by the stored language, then wires up the code field, the phone field and the Continue
 * button. The lookup answer is handled in the P2PManagerListener callback onP2PLookUp. That
 * callback either saves the number through ContactsManager, goes on with a temporary contact, or
 * offers to invite the person, and the paths that go on reach navigateToPaymentProcess. The code
 * picker sheet built in openCodeSheet reports its choice back through SelectedCode.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.addContact

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.databinding.FragmentP2pAddContactNewBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.intefaces.IP2PAddContact
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.interfaces.IP2PPaymentDetails
import com.alvador.fibank.ui.newDesign.userProfile.view.adapter.CodeAdapter
import com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface.CodeSetInterface
import com.alvador.fibank.ui.onboarding.corporate.countryInfo.CountryInfoModel
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.ValidationUtils
import com.alvador.fibank.util.contacts.Contact
import com.alvador.fibank.util.contacts.ContactsManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.InputStreamReader

/**
 * p2pAddContactListener receives the resulting contact; the fragment itself serves as the P2P
 * lookup listener and as the CodeSetInterface handed to the code adapter.
 */
class P2PAddContactFragment(
    private val listener: IP2PPaymentDetails,
    private val p2pAddContactListener: IP2PAddContact
) : FibFragment(), P2PManager.P2PManagerListener, CodeSetInterface {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var mBinding: FragmentP2pAddContactNewBinding
    /**
     * Assigned only in openCodeSheet; SelectedCode dismisses it, so a selection can only come
     * after the sheet has been opened at least once.
     */
    private lateinit var dialogBottomSheet: BottomSheetDialog
    /**
     * Filled in onViewCreated, then replaced in openCodeSheet by a copy with one entry per phone
     * code.
     */
    lateinit var countryInfos: List<CountryInfoModel>

    override fun getTitle(): String = getString(R.string.p2p_add_phone_number_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentP2pAddContactNewBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing preference yields null, which makes isEn false, so the Bulgarian-language list
        // is loaded in that case.
        val lang_descr = FibPrefsManager.getPreferences(FibApplication.getAppContext()).getString(
            "lang_descr",
            null
        )
        val isEn = lang_descr == FibApplication.getAppContext().getString(R.string.lng_en)
        // use closes the raw resource stream once Gson has parsed the array into a list.
        countryInfos = requireContext().resources.openRawResource(
            if (isEn) R.raw.country_codes_en else R.raw.country_codes_bg
        ).use {
            Gson().fromJson(InputStreamReader(it), Array<CountryInfoModel>::class.java)
                .map { it.copy(phoneCode = it.phoneCode) }
        }
        // Run once at start so the button begins in the disabled look, because the code is
        // prefilled but the number is still empty.
        enableDisableContinueBtn()
        setUpToolbar()
        mBinding.code.setHaveDrawable(true)
        // Default prefix; every check joins code and number, e.g. "+359" and "888123456" become
        // "+359888123456".
        mBinding.code.text = "+359"
        mBinding.code.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))
        mBinding.code.setOnClickListener {
            openCodeSheet()
        }
        mBinding.code.setOnRightDrawableClickListener {
            openCodeSheet()
        }
        // The button look is re-evaluated on every edit of the number.
        mBinding.phoneNumber.setTextChangedAction {
            enableDisableContinueBtn()
        }
        mBinding.btnContinue.setOnClickListener {
            hideSoftKeyboard()
            // Validation runs again on the click; on success the lookup is started with the
            // formatted number, and its result comes back asynchronously in onP2PLookUp.
            val errorMsg = validateMobilePhone("${mBinding.code.text}${mBinding.phoneNumber.text}")
            if (errorMsg.isNullOrEmpty()) {
                // When the fragment has no activity, no lookup is started and nothing is shown.
                activity?.let { activity ->
                    P2PManager.getInstance(this@P2PAddContactFragment).getP2PLookUp(
                        P2PManager.getInstance().formatPhoneNumber("${mBinding.code.text}${mBinding.phoneNumber.text}"),
                        activity,
                        true
                    )
                }
            } else {
                // On failure the message appears as a popup anchored to the phone field.
                mBinding.phoneNumber.displayErrors {
                    DialogWrongInfo.showWrongInfoDialog(
                        this@P2PAddContactFragment,
                        mBinding.phoneNumber,
                        null,
                        errorMsg,
                        requireActivity(),
                        -70f,
                        true
                    )
                }
            }
            // Checked separately after the phone check, so both fields can show an error from the
            // same click.
            if (mBinding.code.text.isNullOrEmpty()) {
                mBinding.code.displayErrors {
                    DialogWrongInfo.showWrongInfoDialog(
                        this@P2PAddContactFragment,
                        mBinding.code,
                        null,
                        getString(R.string.phone_code_message),
                        requireActivity(),
                        -70f,
                        true
                    )
                }
            }
        }
    }

    /**
     * The listener is removed on each stop; getInstance receives this fragment again on the next
     * Continue click.
     */
    override fun onStop() {
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    /**
     * Only a non-null response with ACTIVE status goes on to contact saving; null or any other
     * status leads to the invite dialog.
     */
    override fun onP2PLookUp(response: P2PContactStatus?) {
        super.onP2PLookUp(response)
        if (response != null && response.status == P2PManager.P2PContactStatusType.ACTIVE.value) {
            // The number is rebuilt from the current field values, and a null names value is saved
            // as "Unknown user".
            ContactsManager().addPhoneContact(
                response.names ?: "Unknown user",
                P2PManager.getInstance().formatPhoneNumber("${mBinding.code.text}${mBinding.phoneNumber.text}"),
                requireContext()
            ) { contactAddingState, contact ->
                when (contactAddingState) {
                    // Without contacts permission, pressing OK still goes on to payment with a
                    // temporary contact that is not saved to the phone.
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
                            false
                        )
                    }
                    // The new contact goes to payment only after the user confirms the message.
                    ContactsManager.ContactAddingState.NEW_CONTACT_ADDED -> {
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            getString(R.string.p2p_contact_added_successfully),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            {
                                // The lookup status is attached at confirm time; a null contact
                                // skips this and is passed on as null.
                                contact?.contactStatus = response
                                navigateToPaymentProcess(contact)
                            },
                            null,
                            getString(R.string.ok_dobre),
                            false,
                            false
                        )
                        // The P2PManager caches are updated immediately, before the user answers
                        // the dialog; a null contactsStatuses list skips the add.
                        contact?.let { P2PManager.getInstance().addContact(it) }
                        P2PManager.getInstance().contactsStatuses?.add(response)
                    }
                    // Both failure states share one message and have no follow-up action.
                    ContactsManager.ContactAddingState.MALFORMERD_NAME, ContactsManager.ContactAddingState.FAILED_TO_ADD -> {
                        ProgressDialogFragment.showLoadingProgress(
                            activity?.supportFragmentManager,
                            null,
                            getString(R.string.p2p_failed_to_add_contact),
                            ProgressDialogFragment.ProgressDialogType.UserMessage,
                            null,
                            {},
                            getString(R.string.ok_dobre),
                            false,
                            false
                        )
                    }
                    // An existing contact only produces a message; there is no navigation.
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
                            false
                        )
                    }
                    else -> {}
                }
            }
        } else {
            // The accept action shares an invite link; cancel does nothing beyond closing the
            // dialog.
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.p2p_not_using_blink),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                {
                    P2PManager.getInstance().shareLink(
                        getString(R.string.p2p_share_link_title),
                        requireContext(),
                        requireActivity(),
                    )
                },
                null,
                getString(R.string.cancel),
                getString(R.string.p2p_invite_friend),
                true,
                false)
        }
    }

    /**
     * Called by CodeAdapter through CodeSetInterface, since openCodeSheet passes this fragment to
     * it.
     */
    override fun SelectedCode(code: String) {
        mBinding.code.text = code
        dialogBottomSheet.dismiss()
        enableDisableContinueBtn()
    }

    /**
     * Changes views in the hosting activity, so the header and bottom bar stay changed after this
     * fragment is gone unless another screen resets them.
     */
    private fun setUpToolbar() {
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.cl_bottom_bar).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.cl_header_new).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_header).visibility = View.GONE
        requireActivity().findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_header_title).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.iv_close).setImageResource(R.drawable.iv_cancel_x)
        // The counter is captured by the back listener, so only the first tap pops; later taps do
        // nothing until setUpToolbar installs a new listener with a fresh counter.
        var clickBackstack = 0
        requireActivity().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            clickBackstack++
            if (isAdded && clickBackstack == 1) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        requireActivity().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The count is read once at click time, and that many pops are queued, which clears
            // the whole activity back stack.
            val count = activity?.supportFragmentManager?.backStackEntryCount ?: 0
            for (i in 0 until count) {
                activity?.supportFragmentManager!!.popBackStack()
            }
        }
        requireActivity().findViewById<TextView>(R.id.tv_header_title).setText(R.string.p2p_add_phone_number_title)
    }

    /**
     * Returns null when the number passes either the Bulgarian or the international check,
     * otherwise a message to show.
     */
    private fun validateMobilePhone(newPhone: String): String? {
        return when {
            newPhone.isNullOrEmpty() -> getString(R.string.reg_phone_empty)
            !ValidationUtils.isValidBGPhone(newPhone) && !ValidationUtils.isValidInternationalPhone(newPhone) -> getString(R.string.reg_phone_error)
            else -> null
        }
    }

    /**
     * The response is added to both P2PManager lists, then wrapped in a Contact with contactID 0
     * so payment can continue without a saved contact.
     */
    private fun addContactTemporary(response: P2PContactStatus) {
        P2PManager.getInstance().recentBeneficiaries?.add(response)
        P2PManager.getInstance().contactsStatuses?.add(response)
        val tempContact = Contact(
            contactID = 0,
            contactStatus = response
        )
        navigateToPaymentProcess(tempContact)
    }

    /**
     * Returns true and applies the enabled style only when the code and number are both non-empty
     * and the joined value validates; every other case applies the disabled colours.
     */
    private fun enableDisableContinueBtn(): Boolean {
        if (mBinding.code.text.toString().isNotEmpty()) {
            if (!mBinding.phoneNumber.text.isNullOrEmpty()) {
                if (validateMobilePhone("${mBinding.code.text}${mBinding.phoneNumber.text}").isNullOrEmpty()) {
                    mBinding.btnContinue.isEnabled = true
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(Color.WHITE)
                    return true
                }
            }
        }
        mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
        mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
        return false
    }

    /**
     * Pops this fragment first, then hands the contact, possibly null, to the add-contact
     * listener.
     */
    private fun navigateToPaymentProcess(contact: Contact?) {
        activity?.supportFragmentManager?.popBackStack()
        p2pAddContactListener.contactIsAdded(contact)
    }

    /**
     * A new dialog is built on each call, replacing the previous dialogBottomSheet.
     */
    private fun openCodeSheet() {
        val view = layoutInflater.inflate(R.layout.bottomsheet_code, null)

        dialogBottomSheet = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
        dialogBottomSheet.setContentView(view)
        // The content view's parent is the sheet container, which BottomSheetBehavior.from needs.
        val parent = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.halfExpandedRatio = 0.6f
        // Both sizes come from the screen height; on a 2000 px screen the maximum height is 1200
        // and the expanded offset is 800.
        bottomSheetBehavior.maxHeight = (FibUtilities.getScreenHeightPX(
            activity as Activity?,
            context
        ) * 0.6).toInt()
        bottomSheetBehavior.expandedOffset = (FibUtilities.getScreenHeightPX(
            activity as Activity?,
            context
        ) * 0.4).toInt()
        // The list view in the code sheet layout is looked up by the id rv_session_time.
        val code_rv = view.findViewById<RecyclerView>(R.id.rv_session_time)

        // Keep a single entry per phone code, listed in numeric order
        countryInfos = countryInfos.distinctBy { it.phoneCode }
        // toInt needs every phoneCode to be an integer string, or it throws NumberFormatException.
        // Sorting by number puts "1", "44", "359" in that order, while string order would give
        // "1", "359", "44". toSet keeps that order and drops equal entries.
        val adapter = CodeAdapter(
            requireActivity(),
            countryInfos.sortedBy { it.phoneCode.toInt() }.toSet().toList(),
            this
        )
        // A vertical list is used, created fresh for each sheet.
        code_rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        code_rv.adapter = adapter
        dialogBottomSheet.show()

    }
}
