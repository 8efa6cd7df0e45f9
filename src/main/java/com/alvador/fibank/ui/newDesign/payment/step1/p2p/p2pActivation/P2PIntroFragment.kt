/*
 * Shows the intro screen for P2P activation and sends the user on from its continue button, either
 * to the P2PActivationFragment screen or to a bulk contact lookup through P2PManager. Both paths
 * need contacts permission first; if it is missing, the chosen path is kept in
 * pendingStartRegistration until onRequestPermissionsResult resumes it. During a lookup this
 * fragment is the P2PManager listener: onP2PLookUpBulk closes the progress dialog and pops the
 * back stack, and onStop unsubscribes the listener. On each resume the fragment also sets up a
 * two-step progress bar and reconfigures the host activity's toolbar.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.p2pActivation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.databinding.FragmentP2pIntroNewBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.contacts.ContactsManager
import com.google.android.material.bottomnavigation.BottomNavigationView

class P2PIntroFragment : FibFragment(), P2PManager.P2PManagerListener {
    private lateinit var mBinding: FragmentP2pIntroNewBinding
    /**
     * Holds the path chosen before a permission request so the result callback can resume it; true
     * means open activation, false means run the contact lookup. It is only written just before
     * requestPermissions, so its default of true applies only if a result arrives without that
     * call.
     */
    private var pendingStartRegistration = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentP2pIntroNewBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only once, so toolbar visibility and the back-icon listener
        // are restored whenever the screen comes back to the front.
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intProgressBar()
        // Counts back presses so that only the first one pops the back stack; any later press is
        // swallowed and does nothing, which prevents a double tap from popping two entries.
        var clickBackstack = 0

        /** Add on back pressed listener with our callback */
        val callback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    clickBackstack += 1
                    if (isAdded && clickBackstack == 1) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            }
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so it
        // cannot pop the back stack for a later screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        mBinding.btnContinue.setOnClickListener {
            // When isUserNotLocalRegistered returns true, the user confirms in a dialog before
            // going on; otherwise the flow goes straight to activation.
            if (P2PManager.getInstance().isUserNotLocalRegistered()) {
                ProgressDialogFragment.showLoadingProgress(
                    activity?.supportFragmentManager,
                    getString(R.string.alert_already_active_p2p_title),
                    getString(R.string.alert_already_active_p2p_descr),
                    ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    {
                        getPermissionIfNeededAndShowContacts(true)
                    },
                    {
                        // The lookup choice stores this flag in preferences before continuing; the
                        // other choice leaves it unset and goes to activation.
                        FibPrefsManager.putBoolean(
                            context,
                            "p2p_other_bank_alert_shown",
                            true
                        )
                        getPermissionIfNeededAndShowContacts(false)
                    },
                    getString(R.string.cancel),
                    getString(R.string.pmt_next),
                    true,
                    false
                )
            } else {
                getPermissionIfNeededAndShowContacts(true)
            }
        }
    }

    override fun onStop() {
        // Detaches the listener that P2PManager.getInstance(this) was given, so a lookup finishing
        // after the screen stops does not call back into this fragment.
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    override fun getTitle(): String {
        return getString(R.string.p2p_activation_title)
    }

    private fun startRegistrationProcess() {
        val nextFragment = P2PActivationFragment()
        // The true flag and the class name are passed on to switchContent along with the new
        // fragment.
        switchContentListener.switchContent(nextFragment, true, P2PActivationFragment::class.java.name)
    }

    private fun getPermissionIfNeededAndShowContacts(shouldStartRegistration: Boolean) {
        val contactsManager = ContactsManager()
        val readContactAuthorizationStatus: ContactsManager.AuthorizationStatus =
            contactsManager.getReadContactsAuthorizationStatus(requireContext())

        // Both read and write contacts access must be granted; if either is missing, both are
        // requested together.
        if (readContactAuthorizationStatus != ContactsManager.AuthorizationStatus.GRANTED
            || contactsManager.writeContactsAuthorizationStatus(requireContext()) != ContactsManager.AuthorizationStatus.GRANTED
        ) {
            pendingStartRegistration = shouldStartRegistration
            // Request code 3 must match the check in onRequestPermissionsResult, or the result
            // will be treated as a denial.
            requestPermissions( // new request for required permissions
                arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                ),
                3
            )
        } else {
            // go get contacts and show them
            if (shouldStartRegistration) {
                startRegistrationProcess()
            } else {
                // Shows a progress dialog with no title or text, which onP2PLookUpBulk dismisses
                // once the lookup returns.
                ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null, null)
                val p2pManager = P2PManager.getInstance(this)
                p2pManager.getContactsAndLookUpBulk(requireContext(), requireActivity())
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result, which belongs to READ_CONTACTS, decides success; an empty result
        // array, as on a cancelled request, falls through to the denial dialog.
        if (requestCode == 3 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // The path chosen before the request decides: look up contacts, or open activation.
            // The lookup runs without an activity.
            if (!pendingStartRegistration) {
                ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager, null, null)
                val p2pManager = P2PManager.getInstance(this)
                p2pManager.getContactsAndLookUpBulk(requireContext(), null)
            } else {
                startRegistrationProcess()
            }
        } else {
            // On denial, offers to open the app's settings page; the other choice only shows a
            // short toast with the same message.
            ProgressDialogFragment.showLoadingProgress(
                activity?.supportFragmentManager,
                null,
                getString(R.string.p2p_no_access_to_contacts),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                {
                    val intent = Intent()
                    // Opens the system details page for the named package, where the user can
                    // grant contacts access by hand; NEW_TASK starts it as a separate task.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", "com.alvador.fibank", null)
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

    /**
     * Called by P2PManager when the bulk lookup finishes; the response is handed to the default
     * implementation and not used here. Only while the fragment is visible does it close the
     * progress dialog and pop back to the previous screen.
     */
    override fun onP2PLookUpBulk(response: List<P2PContactStatus>?) {
        super.onP2PLookUpBulk(response)
        if (isVisible) {
            ProgressDialogFragment.dismissLoadingProgress(activity?.supportFragmentManager)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Marks step one as current and step two as next, hides step three and the second connector,
     * and colours the first connector blue, so a two-step indicator remains.
     */
    private fun intProgressBar() {
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_next_stage)

        mBinding.progressBarCustom.progressStateThree.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateTwo.visibility = View.GONE

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            resources.getColor(
                R.color.secondary_blue,
                null
            )
        )
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
    }

    private fun setUpToolbar() {
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.defaultToolbar).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.defaultBackTitleToolbar).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.toolbar_title).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.ivBackEdit).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tvTitleCenter).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ivMenu).visibility =
            View.GONE
        requireActivity().findViewById<TextView>(R.id.tvTitleCenter).text =
            getString(R.string.p2p_intro_title)
        // A new counter is created each time this runs, so after a resume the first tap on the
        // back icon pops once again, as the dispatcher callback in onViewCreated does.
        var clickBackstack = 0
        requireActivity().findViewById<ImageView>(R.id.ivBackEdit).setOnClickListener {
            clickBackstack += 1
            if (isAdded && clickBackstack == 1) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
