/*
 * Runs the first step of P2P activation. When the view is created it asks P2PManager for a GPay
 * status and sets up the progress bar. The next button then either opens P2PActivationFragment or
 * starts a bulk contact lookup. Both paths first check read and write access to contacts. If
 * either is missing, the chosen path is stored in pendingStartRegistration and resumed in
 * onRequestPermissionsResult. The fragment registers itself as P2PManager listener through
 * getInstance(this), unsubscribes in onStop, and pops itself off the back stack when a lookup
 * result arrives while it is visible.
 */
package com.alvador.fibank.ui.p2p.p2pActivation

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment.ProgressDialogType.CancelAccept
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.contacts.ContactsManager
import com.alvador.fibank.util.contacts.ContactsManager.AuthorizationStatus.GRANTED
import kotlinx.android.synthetic.main.fragment_p2p_intro.view.*

class P2PIntroFragment : FibFragment(), P2PManager.P2PManagerListener {

    // Holds the path chosen while the permission prompt is open, and is read only after a grant.
    // True means open activation and false means run the contact lookup.
    private var pendingStartRegistration = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_p2p_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing this registers the fragment as the listener that later receives onP2PLookUpBulk.
        P2PManager.getInstance(this).fetchGPayStatusForCustomers(requireActivity())

        requireView().p2p_progress_bar.setupWithFormat(ProgressBarModelItem(50f, getString(R.string.completion_without_number)))

        requireView().back_button.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        requireView().go_to_next.setOnClickListener {
            // In this case a confirm dialog appears. The first callback keeps the registration
            // path. The second, paired with the next label, records the other-bank alert flag and
            // switches to the contact lookup.
            if (P2PManager.getInstance().isUserNotLocalRegistered()) {
                ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager,
                        null,
                        getString(R.string.p2p_already_activated_message),
                        CancelAccept,
                        { getPermissionIfNeededAndShowContacts(true) },
                        {
                            // The flag is stored before the lookup starts, so it stays set even if
                            // the lookup never reports back.
                            FibPrefsManager.putBoolean(context,"p2p_other_bank_alert_shown",true)
                            getPermissionIfNeededAndShowContacts(false)
                        },
                        getString(R.string.cancel),
                        getString(R.string.pmt_next), true, false)
            } else {
                getPermissionIfNeededAndShowContacts(true)
            }
        }
    }

    override fun onStop() {
        // Pairs with getInstance(this) in onViewCreated, so callbacks stop reaching this fragment
        // once it is stopped.
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    override fun getTitle(): String {
        return getString(R.string.p2p_activation_title)
    }

    private fun startRegistrationProcess() {
        val newFragmentInstance = P2PActivationFragment()
        switchContentListener.switchContent(newFragmentInstance, true, null)
    }

    // Once access is available, true opens activation. False shows a loader and starts a bulk
    // lookup whose result comes back through onP2PLookUpBulk.
    private fun getPermissionIfNeededAndShowContacts(shouldStartRegistration: Boolean) {
        val contactsManager = ContactsManager()
        // Permission is requested when read or write access is not granted.
        val permissionNeeded = contactsManager.getReadContactsAuthorizationStatus(requireContext()) != GRANTED ||
                contactsManager.writeContactsAuthorizationStatus(requireContext()) != GRANTED
        if (permissionNeeded) {
            pendingStartRegistration = shouldStartRegistration
            // Request code 3 must match the check in onRequestPermissionsResult, and both
            // permissions are asked for in one prompt.
            requestPermissions(arrayOf(READ_CONTACTS, WRITE_CONTACTS), 3)
        } else {
            if (shouldStartRegistration) {
                startRegistrationProcess()
            } else {
                ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null, null)
                P2PManager.getInstance(this).getContactsAndLookUpBulk(requireContext(), requireActivity())
            }
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is READ_CONTACTS. A granted read with a denied
        // write counts as granted, and any other request code leads to the denial dialog.
        if (requestCode != 3 || grantResults.firstOrNull() != (PackageManager.PERMISSION_GRANTED)) {
            ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager,
                    null,
                    getString(R.string.p2p_no_access_to_contacts),
                    CancelAccept,
                    {
                        // The settings action opens the app's system details screen so access can
                        // be granted there. The new-task flag lets it start as its own task.
                        val i = Intent()
                        i.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        i.data = Uri.fromParts("package", "com.alvador.fibank", null)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(i)
                    },
                    {
                        // Declining does not block the flow: a toast is shown and activation opens
                        // whatever pendingStartRegistration holds.
                        Toast.makeText(requireContext(), getString(R.string.p2p_no_access_to_contacts), Toast.LENGTH_SHORT).show()
                        startRegistrationProcess()
                    },
                    getString(R.string.cancel),
                    getString(R.string.settings), true, false)
        } else {
            // After a grant, the path chosen before the request decides: look up contacts, or
            // open activation.
            if (!pendingStartRegistration) {
                ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null, null)
                // Unlike the lookup started without a prompt, this call passes null instead of the
                // activity.
                P2PManager.getInstance(this).getContactsAndLookUpBulk(requireContext(), null)
            } else {
                startRegistrationProcess()
            }
        }
    }

    override fun onP2PLookUpBulk(response: List<P2PContactStatus>?) {
        super.onP2PLookUpBulk(response)
        // A result that arrives while the fragment is hidden is ignored. Otherwise the loader
        // shown before the lookup is dismissed and this screen is left.
        if (isVisible) {
            ProgressDialogFragment.dismissLoadingProgress(activity?.supportFragmentManager)
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
