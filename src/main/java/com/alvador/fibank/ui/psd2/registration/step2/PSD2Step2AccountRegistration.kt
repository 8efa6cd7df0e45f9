/*
 * Runs one PSD2 registration screen where the user enters up to five IBANs for the bank passed in
 * the fragment arguments, then asks for a consent redirect. Each IBAN row's text watcher copies
 * its text into the matching slot of arrayAccounts, and pressNumber tracks the last visible row.
 * Continue first validates the visible rows and checks for duplicates, then rebuilds access from
 * the non-null slots. It then calls getRedirectUrl and shows a dialog before opening the browser.
 * Add and delete change row visibility and pressNumber together, so the two must stay in step.
 */
package com.alvador.fibank.ui.psd2.registration.step2

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.psd2.PSD2Global
import com.alvador.fibank.ui.psd2.registration.BasePsdRegistrationFragment
import com.alvador.fibank.ui.psd2.requestParam.PSD2PostCreateConsentAccess
import com.alvador.fibank.ui.psd2.requestParam.PSD2PostCreateConsentAccounts
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse
import com.alvador.fibank.util.ValidationUtils

class PSD2Step2AccountRegistration :
        BasePsdRegistrationFragment(),
        View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        View.OnFocusChangeListener {

    /**
     * Consent request body; collectAccessInfo replaces it with a new object on each successful
     * continue.
     */
    var access: PSD2PostCreateConsentAccess = PSD2PostCreateConsentAccess()

    /**
     * Index of the last visible IBAN row, from 0 up to maxAccountNumber; validation checks rows 0
     * through this index.
     */
    private var pressNumber: Int = 0
    private var authScopeMode = "AIS"
    private var bank: PSD2GetBanksResponse? = null

    private lateinit var bankBanner: ImageView
    private lateinit var infoMsg: TextView
    private lateinit var cancelBtn: Button
    private lateinit var continueBtn: Button
    private lateinit var addAccountBtn: Button
    private lateinit var AddButtonView: View

    private lateinit var iban: Array<EditText>
    private lateinit var newAccount: Array<View>
    private lateinit var delAccount: Array<View>

    /**
     * One slot per IBAN row, matched by index to iban, newAccount and delAccount; a null iban
     * marks a slot that is left out of the request.
     */
    private var arrayAccounts = arrayOf(
        PSD2PostCreateConsentAccounts(),
        PSD2PostCreateConsentAccounts(),
        PSD2PostCreateConsentAccounts(),
        PSD2PostCreateConsentAccounts(),
        PSD2PostCreateConsentAccounts()
    )

    /**
     * Highest row index, not a count: with indices 0 to 4, five rows can be shown.
     */
    private val maxAccountNumber = 4

    private  val SAVE_INST = "inst"

    /**
     * Clears every slot and the three access lists so no earlier IBANs carry over into a new
     * instance of this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arrayAccounts.forEach {
            it.iban = null
        }
        access.accounts.clear()
        access.balances.clear()
        access.transactions.clear()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // A missing argument leaves bank null, so banner, message text and bank code all get a
        // null name.
        bank = arguments?.getParcelable("psd_get_banks_response")

        val view: View = inflater.inflate(R.layout.psd2_registration_step3, container, false)
        bindView(view)
        return view
    }

    /**
     * Order matters here: iban must be filled before addAccount(0) is called, because addAccount
     * writes to it.
     */
    fun bindView(view: View) {
        view.findViewById<ProgressBar>(R.id.progressbar_step1).progressDrawable =
                activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_50) }
        bankBanner = view.findViewById<View>(R.id.banner).findViewById(R.id.psd_label_tv)

        val psd2: PSD2Global = PSD2Global()
        bankBanner.setImageResource(psd2.getBanner(bank?.name))

        // Focus on the banner or the message area hides the soft keyboard through onFocusChange.
        bankBanner.onFocusChangeListener = this
        view.findViewById<View>(R.id.info_msg_scroll_view).onFocusChangeListener = this

        newAccount = arrayOf(
            view.findViewById(R.id.iban1),
            view.findViewById(R.id.iban2),
            view.findViewById(R.id.iban3),
            view.findViewById(R.id.iban4),
            view.findViewById(R.id.iban5)
        )
        delAccount = arrayOf(
            view.findViewById<View>(R.id.iban1).findViewById(R.id.del_btn),
            view.findViewById<View>(R.id.iban2).findViewById(R.id.del_btn),
            view.findViewById<View>(R.id.iban3).findViewById(R.id.del_btn),
            view.findViewById<View>(R.id.iban4).findViewById(R.id.del_btn),
            view.findViewById<View>(R.id.iban5).findViewById(R.id.del_btn)
        )

        // Each delete handler empties its slot and hides its row, then steps pressNumber back by
        // one. Because addAccount hides every earlier delete button, only the last visible row can
        // be deleted.
        for (i in delAccount.indices) {
            delAccount[i].setOnClickListener {
                arrayAccounts[i].iban = null
                newAccount[i].visibility = View.GONE
                pressNumber--
                AddButtonView.visibility = View.VISIBLE
                // The first account has no delete button, so only later ones are shown again
                if (i > 1) {
                    delAccount[i - 1].visibility = View.VISIBLE
                }
            }
        }

        iban =
                arrayOf(
                    view.findViewById<View>(R.id.iban1).findViewById(R.id.flet),
                    view.findViewById<View>(R.id.iban2).findViewById(R.id.flet),
                    view.findViewById<View>(R.id.iban3).findViewById(R.id.flet),
                    view.findViewById<View>(R.id.iban4).findViewById(R.id.flet),
                    view.findViewById<View>(R.id.iban5).findViewById(R.id.flet)
                )

        // Shows row 0 with no delete button, so at least one IBAN field is always present.
        addAccount(0)

        infoMsg = view.findViewById(R.id.info_msg)

        infoMsg.text = getString(
            R.string.psd2_add_accounts_msg,
            this.bank?.name
        )


        cancelBtn = view.findViewById<View>(R.id.accept_cancel).findViewById(R.id.psd_buttons_cancel)
        cancelBtn.setOnClickListener(this)

        continueBtn = view.findViewById<View>(R.id.accept_cancel).findViewById(R.id.psd_buttons_accept)
        continueBtn.setOnClickListener(this)

        addAccountBtn = view.findViewById(R.id.pmt_add_new_account_bt)
        addAccountBtn.setOnClickListener(this)

        AddButtonView = view.findViewById(R.id.add_btn_visibility)
    }

    /**
     * Maps the bank name to a four-letter code for the IBAN check, comparing against the enum
     * constants' string forms; a null or unmatched name yields an empty string.
     */
    private fun getBankCode(name: String?): String {
        var code = ""

        if (name == Enums.PSD2BankName.DSKBank.toString()) {
            code = "STSA"
        } else if (name == Enums.PSD2BankName.PostBank.toString()) {
            code = "BPBI"
        } else if (name == Enums.PSD2BankName.RBB.toString()) {
            code = "RZBB"
        } else if (name == Enums.PSD2BankName.ProcreditBank.toString()) {
            code = "PRCB"
        } else if (name == Enums.PSD2BankName.UBB.toString()) {
            code = "UBBS"
        } else if (name == Enums.PSD2BankName.Allianz.toString()) {
            code = "BUIN"
        } else if (name == Enums.PSD2BankName.UniCredit.toString()) {
            code = "UNCR"
        } else if (name == Enums.PSD2BankName.BACB.toString()) {
            code = "BGUS"
        }
        return code
    }

    /**
     * The first failure shows a user message dialog and stops the check, so only one error is
     * reported at a time.
     */
    private fun validation(): Boolean {

        for (i in iban.indices) {
            // Rows past pressNumber are hidden and skipped. For example, with pressNumber 1 only
            // rows 0 and 1 are checked against the bank code.
            if (i <= pressNumber) {

                if (!ValidationUtils.isCorrectBankIban(iban[i].text.toString(),getBankCode(bank?.name))) {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager, null,
                        getString(R.string.pmt_step2_new_ben_invalid_iban),
                        ProgressDialogFragment.ProgressDialogType.UserMessage
                    )
                    return false
                }
            }
        }

        // Compares every pair of slots case-sensitively. The non-null check on slot k keeps two
        // empty (null) slots from counting as duplicates. Two rows holding the same IBAN produce
        // an error message that includes that IBAN.
        for (i in arrayAccounts.indices) {
            for (k in i + 1 until arrayAccounts.size) {
                if (arrayAccounts[i].iban.equals(arrayAccounts[k].iban, false)  && arrayAccounts[k].iban != null ) {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager, null,
                        String.format(
                            getString(R.string.psd2_multiple_IBAN),
                            arrayAccounts[i].iban
                        ),
                        ProgressDialogFragment.ProgressDialogType.UserMessage
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * callback runs only when the user presses OK, after the dialog is dismissed. This needs the
     * fragment's view to exist, because of the view!! access.
     */
    private fun redirectMsg(callback: () -> Unit){
        val alertDialog: AlertDialog = AlertDialog.Builder(view!!.context).create()
        val text = String.format(
            getString(R.string.psd2_redirect),
            bank?.name
        )

        alertDialog.setMessage(text)

        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            view!!.context.getString(R.string.ok)
        ) { _, _ ->
            alertDialog.dismiss()
            callback.invoke()

        }
        alertDialog.show()
    }

    /**
     * The same account object is added to the accounts, balances and transactions lists. So each
     * entered IBAN is requested for all three kinds of access.
     */
    private fun collectAccessInfo() {
        access = PSD2PostCreateConsentAccess()
        for (i in arrayAccounts.indices) {
            if (arrayAccounts[i].iban != null) {
                access.accounts.add(arrayAccounts[i])
                access.balances.add(arrayAccounts[i])
                access.transactions.add(arrayAccounts[i])
            }
        }
    }

    /**
     * Shows row n and moves the delete button from row n-1 to row n. It then resets the field,
     * which with an attached watcher writes an empty string into the slot.
     */
    private fun addAccount(n: Int) {
        newAccount[n].visibility = View.VISIBLE
        if (n != 0) {
            delAccount[n].visibility = View.VISIBLE
            delAccount[n - 1].visibility = View.GONE
        }

        iban[n].setText("")
        iban[n].hint = getString(R.string.psd_iban)
        // Input is forced to upper case and capped at 22 characters.
        iban[n].filters = arrayOf<InputFilter>(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(22)
        )
        // A watcher is added on every call for this row, and it keeps arrayAccounts[n].iban equal
        // to the field text after each edit.
        iban[n].addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                arrayAccounts[n].iban = s?.toString()
            }

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }
        })
    }

    /**
     * Selecting an item in any adapter view this fragment listens to hides the keyboard.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        hideSoftKeyboard()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun getTitle(): String = getString(R.string.psd2_registration_screen_title)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pmt_add_new_account_bt -> {
                hideSoftKeyboard()
                // Starting from pressNumber 3, a press shows row 4. That reaches maxAccountNumber,
                // so the add button is hidden; further presses do nothing while it is at the
                // limit.
                if (pressNumber < maxAccountNumber) {
                    pressNumber++
                    addAccount(pressNumber)
                    if (pressNumber == maxAccountNumber) {
                        AddButtonView.isClickable = false
                        AddButtonView.visibility = View.GONE
                    }
                }
            }
            R.id.psd_buttons_accept -> {
                hideSoftKeyboard()
                // Nothing is sent unless every visible IBAN passes and no duplicates exist.
                if (validation()) {
                    collectAccessInfo()

                    // On success, the redirect dialog is shown first and the browser opens only
                    // after OK; on failure, the error goes to displayErrorDialog.
                    getRedirectUrl(bank?.name, bank?.aspspId, access, authScopeMode, { url ->
                        redirectMsg { openBrowserAndReturnToHomePage(url) }
                    }, { error ->
                        displayErrorDialog(error)
                    })

                }

            }

            R.id.psd_buttons_cancel -> {
                hideSoftKeyboard()
                // Goes back to the previous registration step; a null fragmentManager makes this a
                // no-op.
                fragmentManager?.also {
                    it.popBackStack()
                }
            }
        }
    }

    /**
     * Only the banner and message scroll view are handled, and only when they gain focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.psd_label_tv, R.id.info_msg_scroll_view -> {
                if (hasFocus)
                    hideSoftKeyboard()
            }
        }
    }

}
