/*
 * Shows one pending card security transaction that is waiting for push authorization, loads its
 * details from the server and lets the user confirm it, cancel it or close the screen. onCreate
 * reads the transaction from the intent and takes the document id from its first detail. It
 * prepares two DocAuthorizationService instances for that document, one for confirming and one
 * carrying the CANCEL event, and then requests the details. When the response arrives, the inner
 * listener fills transactionInfo and cardData, pulls a redirect URL out of the remarks and calls
 * bindView. The buttons send the push authorization with an OTP. The service callbacks then show a
 * message and either redirect or log out, and cancelBtnIsClicked decides which message is shown.
 */
package com.alvador.fibank.ui.cardsecurity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardSecurityTransactionDetailsRequest
import com.alvador.fibank.rest.request.ebank.TransactionDetail
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment.ProgressDialogType
import com.alvador.fibank.ui.login.BiometricLoginFragment
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.onboarding.OnBoardingActivity
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialogListener
import com.alvador.fibank.util.DeviceParameters
import com.alvador.fibank.util.FibUtilities

class CardSecurityTransactionActivity : BaseActivity(), View.OnClickListener, FingerprintDialogListener, OnDocAuthSuccessListener, OnDocAuthFailListener {
    private lateinit var docCancelService: DocAuthorizationService
    private lateinit var docAuthService: DocAuthorizationService
    /**
     * Set to true by the cancel and close buttons and never set back to false in this class;
     * onAuthorizationSuccess checks it to show the cancellation message instead of the server's
     * message.
     */
    private var cancelBtnIsClicked: Boolean = false
    /**
     * Read from the intent in onCreate; its detailsJson is the input for OTP generation.
     */
    private lateinit var transactionDetail: TransactionDetail
    private lateinit var cardData: CardData
    /**
     * transactionInfo and cardData are assigned only in the listener's success branch, so bindView
     * and setTextColor must not run before a response has arrived.
     */
    private lateinit var transactionInfo: CardSecurityTransactionDetailsResponseModel
    private lateinit var docId: String
    private lateinit var biometricLogin: BiometricLoginFragment
    /**
     * Replaced in onCreate with an instance built for the PushAuthorization rule; the same object
     * is passed to both services and also receives the credentials from the fingerprint and
     * password paths.
     */
    private var messageStatus: MessageStatusImpl = MessageStatusImpl()
    /**
     * Always true here; it is passed to login only from the password dialog, while the fingerprint
     * path passes false.
     */
    private var isConfirm: Boolean = true
    /**
     * Empty means no redirect; the listener fills it, and the literal text "null" is also treated
     * as no redirect.
     */
    private var redirectUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        biometricLogin = BiometricLoginFragment(this)
        actionBar?.hide()
        // getSerializableExtra gives null when the extra is missing, and the cast to a non-null
        // type then throws, so the caller must supply this key.
        transactionDetail = intent.getSerializableExtra(TRANSACTION_DETAIL) as TransactionDetail
        // If details is null, the safe calls yield null and toString turns it into the text
        // "null", which then becomes the docId; an empty list throws on get(0).
        docId = transactionDetail.details?.get(0)?.docId.toString()
        // Both services use the same ACS3D_AUTH value and the same single document, but each gets
        // its own key string in onCreate so the two are kept apart.
        docAuthService = DocAuthorizationService(supportFragmentManager, this, ACS3D_AUTH)
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")
        docAuthService.setAuthFailListener(this)
        docAuthService.setAuthSuccessListener(this)
        docAuthService.setMigratedDocsToAuthorize(arrayOf<MigratedDocMulti>(MigratedDocMulti(docId)))
        docCancelService = DocAuthorizationService(supportFragmentManager, this, ACS3D_AUTH)
        // The event is set before onCreate, so this service authorizes a cancellation instead of a
        // confirmation.
        docCancelService.setAuthEvent(AuthorizationData.Event.CANCEL)
        docCancelService.onCreate(savedInstanceState, "doc_save_calce_das")
        docCancelService.setAuthFailListener(this)
        docCancelService.setAuthSuccessListener(this)
        docCancelService.setMigratedDocsToAuthorize(arrayOf<MigratedDocMulti>(MigratedDocMulti(docId)))
        messageStatus = MessageStatusImpl(Enums.UserAuthRule.PushAuthorization)
        // refNo links the push message to the same document id that the services authorize.
        messageStatus.refNo = docId
        actionBar?.title = getString(R.string.card_security_transaction_detail_title)
        // The layout must be set before the request starts, because the response handler looks up
        // views through bindView.
        setContentView(R.layout.card_security_transaction_details)
        load3DCardSecurityTransactionDetails()
    }

    /**
     * The cancel menu action leaves through biometricLogin.exitDialog instead of the default back
     * handling.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cancel -> {
                biometricLogin.exitDialog()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Both services get the lifecycle call, because either one can deliver a result.
        docAuthService.onStart()
        docCancelService.onStart()
    }

    override fun onClick(v: View) {

        // Views are matched by identity against findViewById, so each branch depends on these ids
        // existing in the current layout.
        if (v === findViewById<View>(R.id.cancel_button)) {
            cancelBtnIsClicked = true
            val tokenService = (application as FibApplication).diContainer.tokenService
            // An OTP is generated only when TokenPreferences.pint is set; otherwise otp is null
            // and null is passed as the OTP.
            val otp = TokenPreferences.pint
                    ?.let {
                        tokenService.generateOtpDecryptedProcess(transactionDetail.detailsJson, it)
                    }
            // Only the second component of the generated result is sent.
            docCancelService.authorizeForPush(otp?.second, messageStatus)
        } else if (v === findViewById<View>(R.id.confirm_button)) {
            val tokenService = (application as FibApplication).diContainer.tokenService
            val otp =
                    TokenPreferences.pint
                            ?.let {
                                tokenService.generateOtpDecryptedProcess(transactionDetail.detailsJson, it)
                            }
            docAuthService.authorizeForPush(otp?.second, messageStatus)
        } else if (v === findViewById<View>(R.id.closeButton_3d)) {
            cancelBtnIsClicked = true
            val tokenService = (application as FibApplication).diContainer.tokenService
            // The generated value is not used, and the session is then cleared and the login
            // screen opened.
            TokenPreferences.pint?.let {
                tokenService.generateOtpDecryptedProcess(transactionDetail.detailsJson, it)
            }
            finishPushProcess()
        }
    }


    fun bindView() {
        // Listeners are attached with safe calls, but the lookups below are not null-checked and
        // assume these views exist.
        findViewById<View>(R.id.cancel_button)?.setOnClickListener(this)
        findViewById<View>(R.id.confirm_button)?.setOnClickListener(this)
        findViewById<View>(R.id.closeButton_3d)?.setOnClickListener(this)

        val iv = findViewById<ImageView>(R.id.iv)
        // getDrawable(int) on Context is used from API 21 on; older versions fall back to the
        // deprecated Resources method.
        if (Build.VERSION.SDK_INT >= 21) {
            iv.setImageDrawable(getDrawable(cardData.cardImage))
        } else {
            @Suppress("DEPRECATION")
            iv.setImageDrawable(resources.getDrawable(cardData.cardImage))
        }
        val tvValidDate = findViewById<TextView>(R.id.tv_valid_date)
        tvValidDate.text = transactionInfo.cardValidDate
        val tvMask = findViewById<TextView>(R.id.tv_card_mask)
        tvMask.text = FibUtilities.addPaddingForCardMaskNumber(" ", transactionInfo.cardNumber, 4, true)
        val tvHolderName = findViewById<TextView>(R.id.tv_card_holder)
        tvHolderName.text = transactionInfo.cardHolderName
        val amount = findViewById<TextView>(R.id.card_security_amount)
        amount.text = transactionInfo.formatedAmount
        val merchantName = findViewById<TextView>(R.id.card_security_merchant_name)
        merchantName.text = transactionInfo.merchant
        val trDate = findViewById<TextView>(R.id.card_security_date)
        trDate.text = transactionInfo.purchasedDate
        // Only the exact value "Y" counts as an instant card; null or any other value gives the
        // white-text style.
        if (transactionInfo.isIcc == "Y") {
            setTextColor(true)
        } else {
            setTextColor(false)
        }
        // The details block is made visible only after every field is filled.
        findViewById<LinearLayout>(R.id.card_tran_det_3d_linear_layout).visibility = View.VISIBLE
    }

    private fun load3DCardSecurityTransactionDetails() {
        val listener = CardSecurityTransactionDetailsListener(this)
        // The listener shows the progress dialog itself, and the request pairs the document id
        // with the device GUID.
        listener.showProgressDialog()
        val guid = DeviceParameters.getGUID()
        RestManager.execute(CardSecurityTransactionDetailsRequest(docId, guid), listener)
    }

    private fun redirectWithUrl(url: String) {
        val intent = Intent(this, OnBoardingActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * With retry set, a positive button repeats the whole details request; the OK button and
     * cancelling the dialog both leave through exitDialog.
     */
    private fun getMsg(msg: String, title: String, retry: Boolean) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle(title)
        dialog.setMessage(msg)
        dialog.setOnCancelListener {
            biometricLogin.exitDialog()
        }
        if (retry) {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.retry)) { _, _ ->
                load3DCardSecurityTransactionDetails()
            }
        }
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok)) { _, _ ->
            biometricLogin.exitDialog()
        }
        dialog.show()
    }

    private fun finishPushProcess(){
        // The session data is cleared before the login screen starts, so leaving here always means
        // logging in again.
        ConfigBeans.getInstance().sessionManager.clearDataAndLogout()
        startActivity(Intent(applicationContext, LoginActivity::class.java))
    }

    private fun getMsgWithLogo(msg: String) {

        // The message is shown as a user message, and dismissing it leaves through exitDialog.
        ProgressDialogFragment.showLoadingProgress(supportFragmentManager, null, msg, ProgressDialogType.UserMessage) {
            biometricLogin.exitDialog()
        }
    }

    private inner class CardSecurityTransactionDetailsListener(activity: FragmentActivity) : BaseRequestListener<CardSecurityTransactionDetailsResponseModel>(activity, null) {
        override fun onRequestSuccess(responce: CardSecurityTransactionDetailsResponseModel) {
            super.onRequestSuccess(responce)
            // A status of 1 marks an error; any other value, including null, is treated as
            // success. With status 1 and no errMsg, nothing is shown.
            if (responce.status != null && responce.status == 1) {
                responce.errMsg?.let {
                    getMsg(it, context.getString(R.string.error), true)
                }
            } else {
                this@CardSecurityTransactionActivity.transactionInfo = responce
                cardData = CardData()
                // The instant-card flag and the card mask are copied into a fresh CardData, while
                // the image drawn in bindView comes from its cardImage.
                cardData.setIsInstantCard(responce.isIcc)
                cardData.cardMask = responce.cardNumber
                // The redirect URL follows the first '=' in the remarks
                if (!responce.remarks.isNullOrEmpty() && responce.remarks?.contains("=") == true) {
                    // For example, remarks "k=v=w" give the URL "v=w".
                    val url = responce.remarks?.substringAfter("=")
                    if (url != null && url != "null" )
                    redirectUrl = url
                }
                bindView()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // A known failure shows its message and opens the login screen when the message is
            // dismissed; a null exception is only logged.
            if (spiceException != null) {
                ProgressDialogFragment.showLoadingProgress(supportFragmentManager, null, spiceException.localizedMessage, ProgressDialogType.UserMessage) {
                    startActivity(Intent(applicationContext, LoginActivity::class.java))
                }
            } else {
                Log.e("CardSecurityTransaction", "Error")
            }
        }
    }

    fun setTextColor(isInstant: Boolean) {
        // The default style is white text with the virtual-card label hidden; instant cards switch
        // to black text and show the label.
        var color = resources.getColor(R.color.white)
        findViewById<CardView>(R.id.virtual_card_label).visibility = View.GONE
        if (isInstant) {
            color = resources.getColor(R.color.black)
            findViewById<CardView>(R.id.virtual_card_label).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_valid_date).setTextColor(color)
        findViewById<TextView>(R.id.tv_card_mask).setTextColor(color)
        findViewById<TextView>(R.id.tv_card_holder).setTextColor(color)
    }

    override fun onCancel() {
        TODO("not implemented")
    }

    override fun onFingerprintSuccess(credentials: String?) {
        // The text "SEPARATOR" contains no regex metacharacters, so it splits on that literal
        // text. A null credentials value throws before the try. Fewer than two parts, or a failing
        // login, is caught and printed, and the password dialog is offered instead.
        val userData: List<String> = Regex("SEPARATOR").split(credentials!!)
        try {
            messageStatus.userName = userData[0]
            messageStatus.pass = userData[1]
            biometricLogin.login(false, userData[0], userData[1])
        } catch (e: Exception) {
            e.printStackTrace()
            onPasswordChosen()
        }
    }

    override fun onPositiveClickListener() {

    }

    override fun onPasswordChosen() {
        // The stored username is filled in and its field hidden only when both the save flag is
        // true and a name exists; otherwise the user types it.
        val sharedPreferences = FibPrefsManager.getPreferences(this)
        val usernameStored = sharedPreferences.getString("login_username", null)
        val usernameIsStored = sharedPreferences.getBoolean("save_login_username", false)
        val layoutInflater = LayoutInflater.from(this)
        val myView = layoutInflater.inflate(R.layout.authorize_doc, null)
        val builder = AlertDialog.Builder(this).setView(myView)
        if (usernameIsStored && usernameStored != null) {
            myView.findViewById<FloatLabelEditText>(R.id.username).setText(usernameStored)
            myView.findViewById<FloatLabelEditText>(R.id.username).visibility = View.GONE
        }
        // The dialog's two buttons are relabelled, so the myfibank button cancels and the efibank
        // button confirms.
        myView.findViewById<Button>(R.id.myfibank).text = getString(R.string.cancel_2)
        myView.findViewById<Button>(R.id.efibank).text = getString(R.string.confirm_btn)
        myView.findViewById<TextView>(R.id.auth_desc).text = getString(R.string.auth_input_password)
        val dialog = builder.show()
        myView.findViewById<Button>(R.id.myfibank).setOnClickListener {
            hideSoftKeyboard()
            dialog.dismiss()
        }
        myView.findViewById<Button>(R.id.efibank).setOnClickListener {
            hideSoftKeyboard()
            // The typed credentials are copied into messageStatus before login, so the later
            // authorization has the same user name and password.
            messageStatus.userName = myView.findViewById<FloatLabelEditText>(R.id.username).text
            messageStatus.pass = myView.findViewById<FloatLabelEditText>(R.id.password).text
            biometricLogin.login(isConfirm, myView.findViewById<FloatLabelEditText>(R.id.username).text, myView.findViewById<FloatLabelEditText>(R.id.password).text)
            dialog.dismiss()
        }
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        // After a cancel or close click, the cancellation text is shown no matter what msgStatus
        // holds, and dismissing it logs out.
        if (cancelBtnIsClicked) {
            val message = getString(R.string.canseled_operation)
            ProgressDialogFragment.showLoadingProgress(supportFragmentManager, null, message, ProgressDialogType.UserMessage, {
                finishPushProcess()
            },
                    false, true)
        } else {
            // A null msgStatus throws here; an unsuccessful status returns without any message.
            if (!msgStatus!!.isSuccessful) {
                return
            }
            ProgressDialogFragment.showLoadingProgress(supportFragmentManager, null, msgStatus.message, ProgressDialogType.UserMessage, {
                // A non-empty redirect URL other than "null" opens the onboarding screen with it;
                // otherwise the session ends and the login screen opens.
                if (redirectUrl.length>0 && redirectUrl != "null") {
                    redirectWithUrl(redirectUrl)
                } else {
                    finishPushProcess()
                }
            }, false, true)
        }
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        // The failure message, which may be null, is shown with an OK-style button, and dismissing
        // it always logs out.
        ProgressDialogFragment.showLoadingProgress(supportFragmentManager, null, msgStatus?.message, getString(R.string.ok_for_bg_qa)) {
            finishPushProcess()
        }
    }

    companion object {
        /**
         * TRANSACTION_DETAIL is the intent extra key read in onCreate, and ACS3D_AUTH is passed to
         * both authorization services.
         */
        private const val TRANSACTION_DETAIL = "TRANSACTION_DETAIL"
        private const val ACS3D_AUTH = "ACS3D_AUTH"
    }
}
