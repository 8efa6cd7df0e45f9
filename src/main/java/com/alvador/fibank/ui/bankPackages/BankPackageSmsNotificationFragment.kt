/*
 * Collects SMS notification choices in the bank package request flow and sends them on to the next
 * or previous step fragment. The incoming data is only read. Each navigation copies its request
 * fields into sendData, adds the SMS flags when confirming, and passes sendData to a new step
 * fragment through switchContentListener. onViewCreated sets the progress bar, locks the phone
 * field, restores checkbox state in edit mode, and only then attaches the change listeners, so
 * restored values do not trigger the warning.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.BankPackageData
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment

class BankPackageSmsNotificationFragment(data : BankPackageData) : FibFragment(), View.OnClickListener, BackPressedListener{

    /**
     * Only the fields copied into this object, plus the SMS flags on confirm, reach the next
     * fragment. A field added to BankPackageData must be added to both copy blocks, in onClick and
     * in backIsPressed.
     */
    private var sendData: BankPackageData = BankPackageData()

    var data: BankPackageData = data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_package_sms_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProgress()

        requireView().findViewById<Button>(R.id.confirm_button_bank_package_sms).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.back_button_bank_package_sms).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.mobile_phone_sms).isEnabled = false
        requireView().findViewById<EditText>(R.id.mobile_phone_sms).isClickable = false
        // The field is disabled and shows only a masked hint built from the first customer's phone
        // number. If customer is null, the template turns the null into the text "null".
        requireView().findViewById<EditText>(R.id.mobile_phone_sms).hint = "****${ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.phoneNum}"
        // editMode must come before bindViews. At this point no listeners are attached, so setting
        // isChecked here does not show the warning.
        editMode()
        bindViews()
    }

    override fun onBackPressed(): Boolean {
        backIsPressed()
        return true
    }

    override fun getTitle(): String {
        return getString(R.string.package_activation_request)
    }

    override fun onClick(p0: View?) {
        val viewId = p0?.id
        if (viewId == requireView().findViewById<Button>(R.id.confirm_button_bank_package_sms).id) {
            // Each checkbox becomes the "Y" or "N" string the request model uses. For example,
            // only card permission checked gives cardPermissionSMS "Y" and the other two "N".
            sendData.cardPermissionSMS = if(requireView().findViewById<CheckBox>(R.id.card_permission_CB).isChecked) "Y" else "N"
            sendData.accRevenueSMS = if(requireView().findViewById<CheckBox>(R.id.acc_revenue_CB).isChecked) "Y" else "N"
            sendData.accCostsSMS = if(requireView().findViewById<CheckBox>(R.id.acc_costs_CB).isChecked) "Y" else "N"
            // Confirming from this screen always marks the request as carrying a new SMS
            // notification setup.
            sendData.newSMSNotification = "Y"
            // This reads the field's text, not its masked hint, and the user cannot edit the field
            // because it is disabled.
            sendData.mobilePhoneForSMS = requireView().findViewById<EditText>(R.id.mobile_phone_sms).text.toString()
            if (data != null) {
                sendData.isCourier = data.isCourier
                sendData.town = data.town
                sendData.postalCode = data.postalCode
                sendData.address = data.address
                sendData.selectedTownOffice = data.selectedTownOffice
                sendData.selectedOffice = data.selectedOffice
                sendData.personalInfo = data.personalInfo
                sendData.creditInfo = data.creditInfo
                sendData.newAccount = data.newAccount
                sendData.currency = data.currency
                sendData.existingAccount = data.existingAccount
                sendData.existingCardInfo = data.existingCardInfo
                sendData.newCardType = data.newCardType
                sendData.selectedPackage = data.selectedPackage
                sendData.packages = data.packages
                sendData.keyword = data.keyword
                sendData.cardRequestListener = data.cardRequestListener
                sendData.custBalRequestListener = data.custBalRequestListener
                sendData.personalInfoListener = data.personalInfoListener
            }
            switchContentListener.switchContent(BankPackageStep3Fragment(sendData), true, this.javaClass.name)
        } else if (viewId == requireView().findViewById<Button>(R.id.back_button_bank_package_sms).id) {
            backIsPressed()
        }
    }

    /**
     * Rebuilds sendData from data without the SMS flags, then chooses the step to return to. With
     * no newCardType it goes to step 1 in card-type edit mode. Otherwise it goes to step 2 with
     * the delivery-place flag set.
     */
    private fun backIsPressed() {
        sendData.isCourier = data.isCourier
        sendData.town = data.town
        sendData.postalCode = data.postalCode
        sendData.address = data.address
        sendData.selectedTownOffice = data.selectedTownOffice
        sendData.selectedOffice = data.selectedOffice
        sendData.personalInfo = data.personalInfo
        sendData.creditInfo = data.creditInfo
        sendData.newAccount = data.newAccount
        sendData.currency = data.currency
        sendData.existingAccount = data.existingAccount
        sendData.existingCardInfo = data.existingCardInfo
        sendData.newCardType = data.newCardType
        sendData.selectedPackage = data.selectedPackage
        sendData.packages = data.packages
        sendData.keyword = data.keyword
        sendData.cardRequestListener = data.cardRequestListener
        sendData.custBalRequestListener = data.custBalRequestListener
        sendData.personalInfoListener = data.personalInfoListener
        if (data.newCardType == null) {
            sendData.editCardType = true
            sendData.bankStep1 = true
            switchContentListener.switchContent(BankPackageStep1Fragment(sendData), true, this.javaClass.name)
        } else {
            sendData.bankStep2 = true
            sendData.placeDeliver = true
            switchContentListener.switchContent(BankPackageStep2Fragment(sendData), true, this.javaClass.name)
        }
    }

    private fun bindViews() {
        // This local flag is shared by all three listeners, so the SMS warning appears at most
        // once per view creation. Checking card permission and then revenue shows one dialog, not
        // two.
        var isWarningWereShown = false
        requireView().findViewById<CheckBox>(R.id.card_permission_CB).setOnCheckedChangeListener { _, _ ->
            if (!isWarningWereShown) {
                isWarningWereShown = true
                showSmsWarning()
            }
        }
        requireView().findViewById<CheckBox>(R.id.acc_revenue_CB).setOnCheckedChangeListener { _, _ ->
            if (!isWarningWereShown) {
                isWarningWereShown = true
                showSmsWarning()
            }
        }
        requireView().findViewById<CheckBox>(R.id.acc_costs_CB).setOnCheckedChangeListener { _, _ ->
            if (!isWarningWereShown) {
                isWarningWereShown = true
                showSmsWarning()
            }
        }
    }

    private fun editMode() {
        // Comparing with == true restores the boxes only when the flag is exactly true. Otherwise
        // they keep their layout defaults.
        if (data.editSMSNotificationsBoolean == true) {
            requireView().findViewById<CheckBox>(R.id.card_permission_CB).isChecked = (data.cardPermissionSMS == "Y")
            requireView().findViewById<CheckBox>(R.id.acc_revenue_CB).isChecked = (data.accRevenueSMS == "Y")
            requireView().findViewById<CheckBox>(R.id.acc_costs_CB).isChecked = (data.accCostsSMS == "Y")
        }
    }

    private fun showSmsWarning() {
        // Reuses the progress dialog in its user-message type to show the SMS notifications text
        // instead of a loading spinner.
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.SMS_notifications),
            ProgressDialogFragment.ProgressDialogType.UserMessage)
    }

    private fun setProgress() {
        // The drawable is null when no activity is attached, and that null is assigned to the bar
        // as is.
        val drawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_80);  }
        requireView().findViewById<ProgressBar>(R.id.progressbar_sms_bank_package).progressDrawable = drawable
        // This screen shows a fixed 80% on the request flow's progress bar, and the string
        // resource takes the percentage as a format argument.
        requireView().findViewById<TextView>(R.id.progress_info_sms_bank_package).text = getString(R.string.progress_bar_bank_packages, "80%");
    }
}
