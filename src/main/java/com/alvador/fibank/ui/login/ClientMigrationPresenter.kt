/*
 * Drives a token migration as a chain of server requests, each started by the view or by the
 * previous response. provisionUser stores a document id and secret key and moves the view to OTP
 * entry. getTransportKey sends that id with the OTP; a reply with an id triggers the OTP key
 * download, and the first downloaded model is kept before the view moves to PINT registration.
 * activateMigration sends the id, pintCode and secret key, and on success storeKeys decrypts both
 * keys with the transport key, re-encrypts them with pintCode and writes them to TokenPreferences.
 * The lateinit fields pintCode, model and transportKey must be set by the earlier steps before
 * activation. Failures usually reach the view as migrationUncompleted, while a failed
 * transport-key request shows a message dialog instead.
 */
package com.alvador.fibank.ui.login

import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.api.ActivateUserMigrationRequest
import com.alvador.fibank.etoken.api.ActivateUserMigrationRequestData
import com.alvador.fibank.etoken.api.DownloadOtpKeyRequest
import com.alvador.fibank.etoken.api.GetTransportKeyRequest
import com.alvador.fibank.etoken.api.ProvisionUserRequest
import com.alvador.fibank.etoken.core.ITokenService
import com.alvador.fibank.etoken.store.HexUtils
import com.alvador.fibank.etoken.store.KeyStoreException
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.util.FibUtilities

/**
 * The view provides the activity and receives screen changes and results; tokenService handles
 * keystore loading, PINT validation and key encryption.
 */
class ClientMigrationPresenter(val view: MigrationContract.IMigrationView,
                               val tokenService: ITokenService) : MigrationContract.IMigrationPresenter {

    /**
     * Compared against 3 when a transport-key reply has no id, choosing between silent
     * re-provisioning and a retry dialog.
     */
    var counter: Int = 0
    /**
     * Must be assigned before activateMigration or storeKeys runs, or access throws.
     */
    lateinit var pintCode : String
    private lateinit var model: DownloadOtpKeyRequest.OtpKeysResponseModel
    private lateinit var transportKey: String

    /**
     * Both come from the provisioning reply; a null value is sent as an empty string in later
     * requests.
     */
    override var secretKey: String? = null
    override var documentID: String? = null
    @Throws(KeyStoreException::class)
    override fun validatePint(pint: String): Boolean {
        return tokenService.validatePint(pint)
    }

    private var alreadyMigrated : Boolean = false
    override val clientIsAlreadyMigrated: Boolean
        get() = alreadyMigrated

    override fun setClientIsAlreadyMigrated(isMigrated: Boolean) {
        alreadyMigrated = isMigrated
    }

    override fun initializeKeystore(): Boolean {
        return tokenService.loadKeystore()
    }

    /**
     * Does nothing.
     */
    override fun checkAvailableTokenMigration(userName: String) {
    }

    override fun provisionUser() {

        val requestListener = ProvisionUserListener(view.provideFragmentActivity())
        requestListener.showProgressDialog(true)

        // Without a main customer no request is sent.
        if (ConfigBeans.getInstance().sessionManager.mainCustomer != null) {
            RestManager.execute(
                ProvisionUserRequest(
                    ConfigBeans.getInstance().sessionManager.mainCustomer.ibCustomerId
                ),
                requestListener
            )
        }
    }

    override fun getTransportKey(otp: String) {
        val transportKeyRequestListener = GetTransportKeyListener(view.provideFragmentActivity())
        // A null documentID is sent as an empty string.
        val request = GetTransportKeyRequest(GetTransportKeyRequest.GetTransportKeyRequestQueryParams.create(documentID ?: "", otp))

        transportKeyRequestListener.showProgressDialog(true)
        RestManager.execute(request, transportKeyRequestListener)
    }

    private fun downloadOtpKey(key: String) {
        val downloadOtpListener = DownloadOtpListener(view.provideFragmentActivity())
        downloadOtpListener.showProgressDialog(true)
        RestManager.execute(DownloadOtpKeyRequest(key), downloadOtpListener)
    }

    override fun activateMigration() {
        val activateUserMigrationListener = ActivateUserMigrationListener(view.provideFragmentActivity())
        val request = ActivateUserMigrationRequest(
            ActivateUserMigrationRequestData(
                documentID ?: "",
                pintCode,
                secretKey ?: "",
                ""))

        activateUserMigrationListener.showProgressDialog()
        RestManager.execute(request, activateUserMigrationListener)
    }

    override fun storeKeys(): Boolean {

        // Each key is decrypted with the transport key, re-encrypted with pintCode and
        // hex-encoded; a failed decryption leaves the result null.
        val otpKeyHex = tokenService.decryptKey(model.otpKey ?: "", transportKey)?.let {
            HexUtils.hexString(tokenService.encryptKey(it, pintCode))
        }
        val qrCodeKeyHex = tokenService.decryptKey(model.qrCodeKey ?: "", transportKey)?.let {
            HexUtils.hexString(tokenService.encryptKey(it, pintCode))
        }
        // Preferences are written only when both keys converted; otherwise nothing is stored and
        // false is returned.
        if (otpKeyHex != null && qrCodeKeyHex != null) {
            TokenPreferences.isInResetState = false
            TokenPreferences.otpKey = otpKeyHex
            TokenPreferences.qrCodeKey = qrCodeKeyHex
            // The token counter starts again at 1 for the newly stored keys.
            TokenPreferences.counter = 1
            TokenPreferences.pint = pintCode
            return true
        }
        return false
    }

    private inner class GetTransportKeyListener(fragmentActivity: FragmentActivity?) : BaseRequestListener<GetTransportKeyRequest.TransportKeyResponseModel>(fragmentActivity, null) {
        override fun onRequestSuccess(result: GetTransportKeyRequest.TransportKeyResponseModel) {
            super.onRequestSuccess(result)
            dismissLoader()
            transportKey = "${result.key}"
            // A non-null id starts the key download; without one the flow goes back to
            // provisioning.
            if (result.id != null) {
                downloadOtpKey(result.id!!)
            }
            else {
                // At 3, provisioning restarts at once; otherwise a wrong-activation-code dialog
                // appears, and its try button re-runs provisionUser.
                if (counter == 3) {
                    ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                    provisionUser()
                }
                else {
                    GlobalDialogFragment.showLoadingProgress(
                        fragmentManager,
                        context.getString(R.string.wrong_activation_code_title),
                        context.getString(R.string.wrong_activation_code_message),
                        GlobalDialogFragment.ProgressDialogType.UserMessage,
                        {
                            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                            provisionUser()
                        },
                        context.getString(R.string.try_btn),
                        false,
                        false
                    )
                }
            }

        }


        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()

            // Chooses a no-connection message when offline and a general error otherwise; both
            // dialogs have empty callbacks.
            if (!FibUtilities.isOnline()) {
                ProgressDialogFragment.showLoadingProgress(fragmentManager,
                    0,
                    R.string.no_internt_connection,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {
                    }
                )
            }
            else {
                ProgressDialogFragment.showLoadingProgress(fragmentManager,
                    0,
                    R.string.cash_desk_error_query_message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {
                    }
                )
            }
        }
    }

    private inner class ActivateUserMigrationListener(fragmentActivity: FragmentActivity?) : BaseRequestListener<TypStatusMsgServ>(fragmentActivity, null) {
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            dismissLoader()

            // Keys are persisted before the view is told the migration completed. Keys that don't
            // decrypt are stored nowhere, so the view is told it didn't complete.
            if (storeKeys()) {
                view.migrationCompleted(pintCode)
            } else {
                view.migrationUncompleted(SpiceException(Exception(context.getString(R.string.somthing_went_wrong))))
            }
        }
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            view.migrationUncompleted(spiceException)
            dismissLoader()
        }
    }

    private inner class ProvisionUserListener(fragmentActivity: FragmentActivity?) : BaseRequestListener<TypStatusMsgServ>(fragmentActivity, true) {
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            // refNo becomes documentID and externalRef becomes secretKey, which getTransportKey
            // and activateMigration send later.
            documentID = result.refNo
            secretKey = result.externalRef

            view.startViewForType(MigrationContract.ScreenTypes.OTP_ENTER_TYPE)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            view.migrationUncompleted(spiceException)
            dismissLoader()
        }
    }

    private inner class DownloadOtpListener(fragmentActivity: FragmentActivity?) : BaseRequestListener<Array<DownloadOtpKeyRequest.OtpKeysResponseModel>>(fragmentActivity, null) {
        override fun onRequestSuccess(result: Array<DownloadOtpKeyRequest.OtpKeysResponseModel>) {
            super.onRequestSuccess(result)
            // Expects at least one element; its keyId is saved under "keyId", and the same element
            // becomes the model used by storeKeys.
            FibPrefsManager.putString(context, "keyId", result[0].keyId)
            dismissLoader()
            model = result.first()
            view.startViewForType(MigrationContract.ScreenTypes.PINT_REGISTRATION_TYPE)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // Download failures end the flow through the view's migrationUncompleted.
            view.migrationUncompleted(spiceException)
            dismissLoader()
        }
    }
}
