/*
 * One step of a stepper flow for a software token. It shows the session's current customer, copies
 * that customer's data into the shared MyTokenSaveData passed in the arguments, and offers either
 * an existing registered token or a new one. onCreate loads the save data and onViewCreated fills
 * the fields, writes the save data, filters the registered tokens and sets which radio options are
 * shown. onResume checks for the token app each time the step becomes visible. The Next button
 * runs switchToNextScreen, which requires a choice, records it and calls the listener.
 */
package com.alvador.fibank.ui.softwaretoken.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.data.query.CustCertToken
import com.alvador.fibank.data.save.MyTokenSaveData
import com.alvador.fibank.ui.stepper.BaseStepFragment
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.Utils

/**
 * Shows the current user's data.
 * Lets the user choose whether to use the existing software token if he already has one,
 * or create a new one.
 */
class SoftwareTokenUserStep : BaseStepFragment() {
    /**
     * Read once when the fragment is constructed; every displayed field and every copied save
     * value comes from this object.
     */
    private val currentCust = ConfigBeans.getInstance().sessionManager.currentCust
    private lateinit var saveData: MyTokenSaveData
    private var isETokenAppInstalled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! throw if the arguments or the parcelable under this key are missing; saveData is
        // lateinit, so this must run before onViewCreated uses it.
        this.saveData =
            arguments!!.getParcelable<MyTokenSaveData>("stepper_fragment_data_key")!! as MyTokenSaveData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.software_token_user_step, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the dialog reappears until the app is present. The first
        // callback opens the store listing for the package and the second leaves for the
        // dashboard.
        this.isETokenAppInstalled = Utils.isAppInstalled(this.context!!.packageManager, Global.TOKEN_APP_PACKAGE)
        if (!this.isETokenAppInstalled) {
            this.fragmentManager?.let {
                Utils.showUserMessage(it, null, getString(R.string.software_token_app_not_installed),
                        {
                            this.context?.let { Utils.redirectToPlayStore(it, Global.TOKEN_APP_PACKAGE) }
                        },
                        {
                            showDashboard()
                        }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.requireView().findViewById<TextView>(R.id.fullNameField).let {
            it.setText(this.currentCust.fullNameLocalized)
        }
        this.requireView().findViewById<TextView>(R.id.egnField).let {
            // A null egn is shown as an empty string.
            it.setText (
                    if (this.currentCust.egn == null) "" else this.currentCust.egn
            )
        }
        this.requireView().findViewById<TextView>(R.id.identNoField).let {
            it.setText (
                    this.currentCust.identNo
            )
        }
        this.requireView().findViewById<TextView>(R.id.identStartDateField).let {
            it.setText(FibUtilities.dateToShortDate(this.currentCust.identStartTime))
        }
        this.requireView().findViewById<TextView>(R.id.identIssuedByField).let {
            it.setText (
                    this.currentCust.identIssuedBy
            )
        }
        this.requireView().findViewById<TextView>(R.id.addressField).let {
            it.setText(this.currentCust.address)
        }
        this.requireView().findViewById<TextView>(R.id.mobileNumberField).let {
            it.setText(this.currentCust.phoneNum)
        }
        this.requireView().findViewById<TextView>(R.id.emailAddressField).let {
            it.setText (
                    this.currentCust.email
            )
        }

        // Persist the data assuming the Next button would be clicked
        this.saveData.address = this.currentCust.address
        // egn and identNo fall back to "" when null, while the other fields are copied unchanged
        // and may stay null.
        this.saveData.egn = this.currentCust.egn ?: ""
        this.saveData.fullName = this.currentCust.fullNameLocalized
        this.saveData.identNo = this.currentCust.identNo ?: ""
        this.saveData.identStartTime = this.currentCust.identStartTime
        this.saveData.mobPhoneNum = this.currentCust.phoneNum
        this.saveData.identIssuedBy = this.currentCust.identIssuedBy
        this.saveData.email = this.currentCust.email

        this.requireView().findViewById<Button>(R.id.nextButton).let {
            it.setOnClickListener {
                this.onNextClicked()
            }
        }

        // Find if the current user has a soft token registered;
        // tokens of the current user and tokens sharing the same soft token id are left out
        var ownCertToken:CustCertToken? = null
        // Takes the first token whose custId matches the current customer. ownCertToken stays null
        // if none does.
        for (token in this.saveData.registeredTokens) {
            if (token.custId == this.currentCust.ibCustomerId) {
                ownCertToken = token
                break
            }
        }
        // Null when the customer has no own token. In that case the check below also drops any
        // token whose softTokenId is null.
        val currentSoftTokenId = ownCertToken?.softTokenId
        val otherTokens = mutableListOf<CustCertToken>()
        for (token in this.saveData.registeredTokens) {
            // Example: with tokens A(cust 1, id X), B(cust 2, id X), C(cust 3, id Y) and current
            // customer 1, A is own and X is its id, so A and B are dropped and only C remains.
            if (token.custId != this.currentCust.ibCustomerId
                    && token.softTokenId != currentSoftTokenId) {
                otherTokens.add(token)
            }
        }
        // Replaces the shared array itself, so later steps see only the filtered tokens.
        this.saveData.registeredTokens = otherTokens.toTypedArray()
        if (this.saveData.registeredTokens.isNotEmpty()) {
            // Existing tokens are available, show the option to use one
            this.requireView().findViewById<RadioButton>(R.id.userExistingOption).visibility = View.VISIBLE

            // Still create an option for creating a new token
            this.requireView().findViewById<RadioButton>(R.id.createNewOption).visibility = View.VISIBLE
        } else {
            // No tokens exist. The only option is to create a new token

            this.requireView().findViewById<RadioButton>(R.id.userExistingOption).visibility = View.GONE
            this.requireView().findViewById<RadioButton>(R.id.createNewOption).visibility = View.VISIBLE
            // Pre-checking the only visible option lets switchToNextScreen pass its choice check
            // without user input.
            this.requireView().findViewById<RadioButton>(R.id.createNewOption).isChecked = true
        }
    }

    override fun getTitle(): String {
        return getString(R.string.software_tokens_step_title)
    }

    /**
     * Always passes; the required choice is enforced in switchToNextScreen instead.
     */
    override fun validate(): Boolean {
        // Nothing to validate here
        return true
    }

    private fun onNextClicked() {
        this.switchToNextScreen()
    }

    private fun switchToNextScreen() {
        // Validate the radio buttons
        if (!this.requireView().findViewById<RadioButton>(R.id.userExistingOption).isChecked &&
                !this.requireView().findViewById<RadioButton>(R.id.createNewOption).isChecked) {
            // With neither option checked, a message is shown and the step does not advance.
            this.fragmentManager?.let {
                Utils.showUserMessage(it, null, getString(R.string.please_choose_option))
            }
            return
        }

        // False means the existing-token option was chosen, since the check above guarantees one
        // of the two is checked.
        this.saveData.isNewToken = this.requireView().findViewById<RadioButton>(R.id.createNewOption).isChecked
        if (this.saveData.isNewToken) {
            // Clear the previously used soft token id
            this.saveData.softToken.tokenId = ""

        }
        // If no listener is set, the choice is saved but nothing advances.
        this.listener?.onNext()
    }
}
