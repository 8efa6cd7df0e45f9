/*
 * Runs one step of a multi-step debit card request and carries the shared form and request info
 * from step to step. onCreate reads both objects from the fragment arguments and then from saved
 * state. onSaveInstanceState writes them back, and switchStep copies them into the next step's
 * arguments. A confirm click runs collectData, then validateStep, and reaches onNextStep only when
 * validation returns null. Helper methods show drop-down choices, user messages and exit dialogs
 * whose action depends on the type of the hosting activity.
 */
package com.alvador.fibank.ui.debitCards.common.StepHelpers

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.debitCards.step_1.CardStep1
import com.alvador.fibank.ui.debitCards.step_2.CardStep2
import com.alvador.fibank.ui.debitCards.step_3.CardStep3
import com.alvador.fibank.ui.debitCards.step_4.CardStep4
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.mtel_cards.CardsActivity
import com.alvador.fibank.ui.mtel_cards.common.DropDownListener
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.widget.ProgressHorizontalBar

abstract class BaseDebitCardStep : FibFragment(), DebitCardStep, View.OnClickListener, BackPressedListener {
    private var progressBar: ProgressHorizontalBar? = null
    private var confirmButton: Button? = null
    private var backButton: Button? = null
    /**
     * Form shared by all steps; each step reads it in onCreate and passes it on in
     * putDefaultArguments.
     */
    protected var debitData: DebitCardForm? = null
    private var linearLayout: LinearLayout? = null
    var debReqInfo: DebitCardsReqInfo? = null
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)

        if (arguments != null) {
            if (arguments!!.containsKey(DEBIT_CARD_DATA_KEY)) {
                debitData = arguments!!.getParcelable(DEBIT_CARD_DATA_KEY)
            }

            if (arguments!!.containsKey(DEBIT_CARD_REQ_INFO_KEY)) {
                debReqInfo = arguments!!.getParcelable(DEBIT_CARD_REQ_INFO_KEY)
            }

            // Stored in the companion, so the value is shared by every step instance rather than
            // kept per fragment.
            if (arguments!!.containsKey("not_logged")) {
                isLogged = arguments!!.getBoolean("not_logged")
            }

            val fragmentManager = fragmentManager

            if (fragmentManager != null) {
                val foo = fragmentManager.backStackEntryCount
            }
        }

        // Arguments are cleared once read, so after recreation the values come only from
        // savedInstanceState, which is read after them and therefore wins.
        if (arguments != null) {
            arguments!!.clear()
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(DEBIT_CARD_DATA_KEY)) {
                debitData = savedInstanceState.getParcelable(DEBIT_CARD_DATA_KEY)
            }

            if (savedInstanceState.containsKey(DEBIT_CARD_REQ_INFO_KEY)) {
                debReqInfo = savedInstanceState.getParcelable(DEBIT_CARD_REQ_INFO_KEY)
            }
            savedInstanceState.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null fields are not written, so the containsKey checks in onCreate leave them null on
        // restore.
        if (debitData != null) {
            outState.putParcelable(DEBIT_CARD_DATA_KEY, debitData)
        }

        if (debReqInfo != null) {
            outState.putParcelable(DEBIT_CARD_REQ_INFO_KEY, debReqInfo)
        }
    }

    override fun onStart() {
        super.onStart()
        setMenuVisibility(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The cancel menu exists only when the host is CardsActivity.
        if (activity is CardsActivity) {
            inflater.inflate(R.menu.mtel_cards_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideSoftKeyboard()
        val id = item.itemId

        // Cancel finishes the whole host activity, not just this step.
        return if (id == R.id.action_cancel) {
            hideSoftKeyboard()
            activity?.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Must run before any click or setNextButtonVisibility call; the layout needs confirm_button
     * and back_button, or the !! calls throw.
     */
    override fun bindViews(v: View) {
        progressBar = v.findViewById(R.id.progress_bar)
        confirmButton = v.findViewById(R.id.confirm_button)
        backButton = v.findViewById(R.id.back_button)
        linearLayout = v.findViewById(R.id.next_step_btn)
        confirmButton!!.setOnClickListener(this)
        backButton!!.setOnClickListener(this)
    }

    /**
     * Arguments are filled before the switch, and steps 1 to 4 get STEP tags so showDialog can
     * later pop back to STEP1_TAG; any other fragment gets a null tag.
     */
    override fun switchStep(f: Fragment) {
        putDefaultArguments(f)
        switchContentListener.switchContent(f, true, getFragmentTag(f))
    }

    override fun setupProgressBar(strRes: Int) {}

    override fun onClick(view: View) {
        hideSoftKeyboard()

        // Data is collected before validation so that validateStep checks the values just entered.
        if (view.id == confirmButton!!.id) {
            collectData()

            val errMsg = validateStep()

            // A non-null message is shown as a user message and stops the flow before onNextStep.
            if (errMsg != null) {
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, errMsg, ProgressDialogFragment.ProgressDialogType.UserMessage)
                return
            }

            hideSoftKeyboard()
            onNextStep()
        } else if (backButton != null && view.id == backButton!!.id) {
            collectData()
            activity?.onBackPressed()
        }
    }

    protected fun setNextButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            linearLayout!!.visibility = View.VISIBLE
        } else {
            linearLayout!!.visibility = View.GONE
        }
    }

    /**
     * An empty list returns without showing a dialog. Otherwise labels are built in list order, so
     * the tapped index maps back to choices: with [("A","Alpha"),("B","Beta")], tapping the second
     * calls onItemSelected(1,"B","Beta").
     */
    override fun showDropDown(title: Int, choices: List<KeyValuePairImpl>, listener: DropDownListener) {
        if (choices.isEmpty()) {
            return
        }

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(title))
        val names = arrayOfNulls<CharSequence>(choices.size)

        for (i in names.indices) {
            names[i] = choices[i].value
        }

        builder.setItems(names) { dialog, id -> listener.onItemSelected(id, choices[id].key, choices[id].value) }

        builder.create().show()
    }

    override fun showUserMessage(stringRes: Int) {
        val s = getString(stringRes)
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, s, ProgressDialogFragment.ProgressDialogType.UserMessage)
    }

    /**
     * The default version does not move to another step; it only collects data, runs validateStep
     * and hides the keyboard.
     */
    override fun onNextStep() {
        collectData()
        validateStep()
        hideSoftKeyboard()
    }

    /**
     * A null return means the step is valid; a non-null string is the error text that onClick
     * shows.
     */
    abstract override fun validateStep(): String?

    protected open fun collectData() {}

    /**
     * Collects data so edits survive going back; returns true only when hosted by CardsActivity.
     */
    override fun onBackPressed(): Boolean {
        collectData()
        return activity is CardsActivity
    }

    /**
     * The title is the resource text followed by a display value. With vals [("1","Sofia")], key
     * "1" gives text+"Sofia" and key "9" gives text+"9" because no entry matches. A null vals with
     * a key gives text+key, and a null key gives text alone.
     */
    protected fun setDropDownText(dropDownBtn: DropdownNewDesign, vals: List<KeyValuePairImpl>?, key: String?, stringRes: Int) {
        val text = getString(stringRes)
        if (vals != null && key != null) {
            dropDownBtn.findViewById<TextView>(R.id.title).text = text + key
            for (impl in vals) {
                if (impl.key == key) {
                    dropDownBtn.findViewById<TextView>(R.id.title).text = text + impl.value
                }
            }
        } else if (vals == null && key != null) {
            dropDownBtn.findViewById<TextView>(R.id.title).text = text + key
        } else {
            dropDownBtn.findViewById<TextView>(R.id.title).text = text
        }
    }

    /**
     * True for null and for "".
     */
    protected fun isFieldEmpty(data: String?): Boolean {
        return data == null || data.isEmpty()
    }

    /**
     * Creates a Bundle when the target has none. Only non-null values are put, so any other keys
     * the target already holds are kept.
     */
    private fun putDefaultArguments(forFragment: Fragment) {
        if (forFragment.arguments == null) {
            forFragment.arguments = Bundle()
        }

        if (debitData != null) {
            forFragment.arguments!!.putParcelable(DEBIT_CARD_DATA_KEY, debitData)
        }

        if (debReqInfo != null) {
            forFragment.arguments!!.putParcelable(DEBIT_CARD_REQ_INFO_KEY, debReqInfo)
        }
    }

    /**
     * A dialog the user cannot dismiss by cancelling, with clickable links in its message. "Yes"
     * finishes CardsActivity, or switches MainActivity to StartFragment or MainActivityNewDesign
     * to HomeFragment. "No" only dismisses the dialog.
     */
    protected fun shouldVisitOffice() {
        val builder = AlertDialog.Builder(activity)
        val selectedView = LayoutInflater.from(activity).inflate(R.layout.msg_alert_dialog, null)

        val messageTextView = selectedView.findViewById<TextView>(R.id.msg)
        messageTextView.movementMethod = LinkMovementMethod.getInstance()

        builder.setView(selectedView).setCancelable(false).setPositiveButton(android.R.string.yes) { dialogInterface, id ->
            if (activity is CardsActivity) {
                (activity as CardsActivity).finish()
            }
            if (activity is MainActivity) {
                (activity as MainActivity).switchContent(StartFragment())
            }
            if (activity is MainActivityNewDesign) {
                (activity as MainActivityNewDesign).switchContent(HomeFragment())
            }
        }.setNegativeButton(android.R.string.no) { dialog, id -> dialog.dismiss() }.create().show()
    }

    /**
     * When a fragment is passed, "yes" pops the back stack up to and including the STEP1_TAG
     * entry. Otherwise, if loginActivity is a LoginActivity, it finishes the host. Cancel does
     * nothing. The dialog is shown on the activity's fragment manager under a fixed tag.
     */
    protected fun showDialog(message: String, fragment: Fragment? = null, loginActivity: Activity? = null) {
        val newDeviceAlertDialog = AlertDialogFragment()
        newDeviceAlertDialog.setMessage(message)
        newDeviceAlertDialog.setCancelable(false)
        newDeviceAlertDialog.okBtnMsg = getString(R.string.yes)

        newDeviceAlertDialog.setFragmentListener(object : AlertDialogFragment.AlertDialogFragmentListener {
            override fun onDialogPositiveClick(dialog: AlertDialogFragment, arguments: Bundle?) {
                if (fragment != null) {
                    val fragmentManager = fragmentManager
                    fragmentManager?.popBackStack(STEP1_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                } else if (loginActivity is LoginActivity) {
                    activity?.finish()
                }
            }

            override fun onDialogCancelClick(dialog: AlertDialogFragment, arguments: Bundle?) {

            }
        })

        newDeviceAlertDialog.show(requireActivity().supportFragmentManager, "login_not_auth_device_popup_tag")
    }


    /**
     * Shows the message, and its click leaves the flow the same way as the "yes" button of
     * shouldVisitOffice, chosen by host activity type.
     */
    protected fun showDialog(message: String) {
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, message, ProgressDialogFragment.ProgressDialogType.UserMessage, View.OnClickListener {
            if (activity is CardsActivity) {
                (activity as CardsActivity).finish()
            }
            if (activity is MainActivity) {
                (activity as MainActivity).switchContent(StartFragment())
            }
            if (activity is MainActivityNewDesign) {
                (activity as MainActivityNewDesign).switchContent(HomeFragment())
            }
        }, false, true)
    }

    /**
     * Hides the keyboard first; the click pops the back stack by the given tag.
     */
    protected fun showNonCancelableDialog(message: String, tag: String) {
        hideSoftKeyboard()
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, message, ProgressDialogFragment.ProgressDialogType.UserMessage, View.OnClickListener { fragmentManager?.popBackStack(tag, 2) }, false, true)
    }

    /**
     * Maps the step class to its back-stack tag; the match uses is, so subclasses of a step get
     * that step's tag.
     */
    private fun getFragmentTag(forFragment: Fragment): String? {
        return when (forFragment) {
            is CardStep1 -> STEP1_TAG
            is CardStep2 -> STEP2_TAG
            is CardStep3 -> STEP3_TAG
            is CardStep4 -> STEP4_TAG
            else -> null
        }
    }

    /**
     * isChild, isTeen and isLogged live in the companion, so every step instance shares them and
     * they outlive any single fragment.
     */
    companion object {
        const val DEBIT_CARD_DATA_KEY = "debit_card_data_key"
        const val DEBIT_CARD_REQ_INFO_KEY = "deb_card_req_info_key"
        const val DEBIT_CARD_PREVIEW_KEY = "debit_card_preview_key"
        const val DEBIT_CARD_DEBIT_DATA_KEY = "debit_card_debit_data_key"
        const val STEP1_TAG = "step_1"
        const val STEP2_TAG = "step_2"
        const val STEP3_TAG = "step_3"
        const val STEP4_TAG = "step_4"
        /**
         * Mutable and exposed to Java as a plain static field.
         */
        @JvmField
        var DEBIT_CARD_NORMAL_STEP_COUNT = 4

        var isChild = false
        var isTeen = false
        var isLogged = false
    }
}
