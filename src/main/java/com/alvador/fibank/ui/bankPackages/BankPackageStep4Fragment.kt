/*
 * Shows the last review screen of a bank package request and then submits it, using a
 * BankPackageData filled in by earlier steps. Once the view exists, the code sets a fixed 90%
 * progress bar and fills the summary texts and card image from data. Each edit icon copies data
 * into a new BankPackageData with one step flag set, then switches back to Step1 or Step2.
 * Confirming opens a dialog whose click listener runs finishSteps, which maps data into a
 * TypPackageReq and sends it through RestManager. A successful response goes to
 * DocAuthorizationService, and its result comes back through onAuthorizationSuccess or
 * onAuthorizationFail.
 */
package com.alvador.fibank.ui.bankPackages

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.AdvCustInfo
import com.alvador.fibank.data.bankPackages.BankPackageData
import com.alvador.fibank.data.bankPackages.NewBankPackage
import com.alvador.fibank.data.bankPackages.TypPackageReq
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.NewBankPackageRequest
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.products.productsServicesMenu.ProductsMenuFragment
import com.alvador.fibank.util.FibUtilities
import java.util.Locale

/**
 * data holds everything gathered by the earlier steps. This class only reads its fields and never
 * assigns them, so going back to edit always starts from the values the user already entered.
 */
class BankPackageStep4Fragment(var data: BankPackageData) : FibFragment(), OnDocAuthSuccessListener, OnDocAuthFailListener, BackPressedListener {

    /**
     * Assigned in onActivityCreated. onStart and NewBankPackageListener dereference it with !!, so
     * both rely on onActivityCreated having run first.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * Replaced with a fresh object on every edit click; it is only the payload handed to the step
     * being reopened.
     */
    private var sendData: BankPackageData = BankPackageData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_packages_step4, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls look views up through requireView(), so they must run here, after the layout
        // is inflated, and not in onCreateView.
        setProgress()
        bindViewsWithData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment registers itself as both listeners, so the outcome of authorizeDocument in
        // NewBankPackageListener comes back to onAuthorizationSuccess or onAuthorizationFail. The
        // two string keys are passed through as given.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "PACKAGE_FORM").apply {
            onCreate(savedInstanceState, "doc_auth_das")
            setAuthFailListener(this@BankPackageStep4Fragment)
            setAuthSuccessListener(this@BankPackageStep4Fragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // The lifecycle runs onActivityCreated before onStart, which is what keeps this !! from
        // failing.
        docAuthService!!.onStart()
    }

    /**
     * Returning true marks the back press as handled. It goes to the same ProductsMenuFragment
     * target as the back button.
     */
    override fun onBackPressed(): Boolean {
        switchContentListener.switchContent(ProductsMenuFragment(), false, this::class.java.name)
        return true
    }

    override fun getTitle(): String {
        return getString(R.string.package_activation_request)
    }


    /**
     * Labels are built by concatenating resource strings with data values, which is what the lint
     * suppression covers.
     */
    @SuppressLint("SetTextI18n")
    private fun bindViewsWithData() {
        val selectedPackage = data.selectedPackage
        val packages = data.packages
        // The safe call skips evaluating its argument when packages is null, so selectedPackage!!
        // only has to hold when packages is set.
        requireView().findViewById<TextView>(R.id.package_name_bank_packages_step4).text = "${getString(R.string.bank_package_account_choose_package)} ${packages?.get(selectedPackage!!)?.packageName}"
        val personalInfo = data.personalInfo
        val existingAccount = data.existingAccount
        val existingCardInfo = data.existingCardInfo

        // Only postalCode decides whether the courier block is shown; town and address are printed
        // as they are, even if they are empty.
        if (!data.postalCode.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.curier_town).text = "${getString(R.string.bank_package_curier_town)} ${data.town}"
            requireView().findViewById<TextView>(R.id.curier_zip).text = "${getString(R.string.bank_package_curier_zip)} ${data.postalCode}"
            requireView().findViewById<TextView>(R.id.curier_address).text = "${getString(R.string.bank_package_curier_address)} ${data.address}"
        } else {
            requireView().findViewById<TextView>(R.id.curier_town).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.curier_zip).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.curier_address).visibility = View.GONE
        }

        if (data.selectedTownOffice.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.place_deliv_constraint_layout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.separator_place_of_delivery).visibility = View.GONE
        }

        // A non-empty newCardType gives the VISA label only when it is exactly " VISA", leading
        // space included. For example, "VISA" or " visa" shows "Debit MasterCard". Without a new
        // type, only an existing trademark of exactly "MASTERCARD" gives the MasterCard label.
        requireView().findViewById<TextView>(R.id.type_card_bank_package_step4).text = if (!data.newCardType.isNullOrEmpty()) {
            if ("${data.newCardType}" != " VISA") {
                "Debit MasterCard"
            } else {
                "Debit VISA"
            }
        } else {
            if (existingCardInfo?.trademark == "MASTERCARD") {
                "Debit MasterCard"
            } else {
                "Debit VISA"
            }
        }

        if (data.newCardType != null) {

            // This branch matches only a newCardType of exactly " MasterCard" or a trademark of
            // "MasterCard" in any letter case. Every other value falls through to the VISA image.
            if (data.newCardType == " MasterCard" || existingCardInfo?.trademark.equals("MasterCard", ignoreCase = true)) {
                requireView().findViewById<ImageView>(R.id.card_img_step4).setImageResource(R.drawable.img_db_card_master_card)
                // Width is half the screen minus 38 dp, and height is half of (screen / 2.2 + 30
                // dp). For example, with a 1080 px screen where dpToPixels gives 114 for 38 and 90
                // for 30, width is 540 - 114 = 426 and height is (490 + 90) / 2 = 290.
                requireView().findViewById<ImageView>(R.id.card_img_step4).layoutParams = ConstraintLayout.LayoutParams(FibUtilities.getScreenWidthPX(activity, context) / 2 - FibUtilities.dpToPixels(38, context), (((FibUtilities.getScreenWidthPX(activity, context)) / 2.2).toInt() + FibUtilities.dpToPixels(30, context)) / 2)
            } else {
                requireView().findViewById<ImageView>(R.id.card_img_step4).setImageResource(R.drawable.fibank_visa_debit)
                requireView().findViewById<ImageView>(R.id.card_img_step4).layoutParams = ConstraintLayout.LayoutParams(FibUtilities.getScreenWidthPX(activity, context) / 2 - FibUtilities.dpToPixels(38, context), (((FibUtilities.getScreenWidthPX(activity, context)) / 2.2).toInt() + FibUtilities.dpToPixels(30, context)) / 2)
            }

        } else {
            if (existingCardInfo?.trademark == "MASTERCARD") {
                requireView().findViewById<ImageView>(R.id.card_img_step4).setImageResource(R.drawable.img_db_card_master_card)
                requireView().findViewById<ImageView>(R.id.card_img_step4).layoutParams = ConstraintLayout.LayoutParams(FibUtilities.getScreenWidthPX(activity, context) / 2 - FibUtilities.dpToPixels(38, context), (((FibUtilities.getScreenWidthPX(activity, context)) / 2.2).toInt() + FibUtilities.dpToPixels(30, context)) / 2)
            } else {
                requireView().findViewById<ImageView>(R.id.card_img_step4).setImageResource(R.drawable.fibank_visa_debit)
                requireView().findViewById<ImageView>(R.id.card_img_step4).layoutParams = ConstraintLayout.LayoutParams(FibUtilities.getScreenWidthPX(activity, context) / 2 - FibUtilities.dpToPixels(38, context), (((FibUtilities.getScreenWidthPX(activity, context)) / 2.2).toInt() + FibUtilities.dpToPixels(30, context)) / 2)
            }
        }

        requireView().findViewById<TextView>(R.id.city_bank_package_step4).text = "${getString(R.string.bank_package_place_deliver_city)}${data.selectedTownOffice}"
        requireView().findViewById<TextView>(R.id.clone_bank_package_step4).text = "${getString(R.string.bank_package_place_deliver_clone)}${data.selectedOffice}"

        // An existing account with a description shows the "account info" label; anything else
        // shows the "to a new" label. Both end with the current-account name.
        requireView().findViewById<TextView>(R.id.new_account_bank_package_step4).text = if (existingAccount?.description != null) {
            "${getString(R.string.bank_package_account_info_new)}${getString(R.string.bank_packages_ca)}"
        } else {
            "${getString(R.string.to_a_new)}: ${getString(R.string.bank_packages_ca)}"

        }

        // Shows the existing account's IBAN if there is one, otherwise the IBAN stored for the new
        // account.
        requireView().findViewById<TextView>(R.id.acount_bank_package_step4).text = if (existingAccount != null) {
            "${getString(R.string.bank_package_account_account)}${existingAccount.iban}"
        } else {
            "${getString(R.string.bank_package_account_account)}${data.newAccountIban}"
        }

        val ccy = if (data.currency == "0") {
            getString(R.string.currency_bgn)
        } else {
            getString(R.string.currency_eur)
        }

        requireView().findViewById<TextView>(R.id.ccy_account_bank_package_step4).text = "${getString(R.string.bank_package_account_ccy_account)}${ccy}"

        // The full firstLastName is shown here, while finishSteps sends at most its first 20
        // characters as the emboss name. A longer name is therefore displayed differently from
        // what is submitted.
        requireView().findViewById<TextView>(R.id.names_on_card_bank_package_step4).text = "${getString(R.string.bank_package_account_names_account)}${ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.firstLastName}"

        personalInfo?.egn?.toLowerCase(Locale.getDefault())

        // capitalizeWord raises only the first letter of each word. The name is lower-cased
        // first.
        requireView().findViewById<TextView>(R.id.names_bank_package_step4).text = "${getString(R.string.bank_package_account_consumer_data_names)}${capitalizeWord((ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.fullNameLocalized ?: "").toLowerCase(Locale.getDefault()))}"
        requireView().findViewById<TextView>(R.id.egn_bank_package_step4).text = "${getString(R.string.bank_package_account_consumer_data_egn)}${personalInfo?.egn}"

        // Fields are copied into sendData so the step flag is set on a separate object while data
        // keeps its values. The listeners are passed on as the same references. Each click starts
        // from a fresh sendData, so a flag set by an earlier click does not carry over.
        requireView().findViewById<ImageView>(R.id.edit_card_type_bank_package_step4).setOnClickListener {
            // Fields left out of this copy take whatever a new BankPackageData() gives them. Any
            // field added to BankPackageData must be added to all three copies, or it is lost when
            // the user goes back to edit.
            sendData = BankPackageData()
            sendData.cardPermissionSMS = data.cardPermissionSMS
            sendData.accRevenueSMS = data.accRevenueSMS
            sendData.accCostsSMS = data.accCostsSMS
            sendData.newSMSNotification = data.newSMSNotification
            sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
            sendData.docId = data.docId
            sendData.newAccountIban = data.newAccountIban
            sendData.isCourier = data.isCourier
            sendData.town = data.town
            sendData.postalCode = data.postalCode
            sendData.address = data.address
            sendData.selectedTownOffice = data.selectedTownOffice
            sendData.selectedOffice = data.selectedOffice
            sendData.creditInfo = data.creditInfo
            sendData.personalInfo = data.personalInfo
            sendData.newAccount = data.newAccount
            sendData.currency = data.currency
            sendData.existingAccount = data.existingAccount
            sendData.existingCardInfo = data.existingCardInfo
            sendData.newCardType = data.newCardType
            sendData.selectedPackage = data.selectedPackage
            sendData.packages = data.packages
            sendData.keyword = data.keyword
            // editCardType tells Step1 that it was opened to change the card type.
            sendData.editCardType = true
            sendData.cardRequestListener = data.cardRequestListener
            sendData.custBalRequestListener = data.custBalRequestListener
            sendData.personalInfoListener = data.personalInfoListener
            switchContentListener.switchContent(BankPackageStep1Fragment(sendData), true, this::class.java.name)
        }

        // Same copy as the card-type edit, except that it sets placeDeliver and reopens Step2
        // instead of Step1.
        requireView().findViewById<ImageView>(R.id.place_deliver_bank_package_step4).setOnClickListener {
            sendData = BankPackageData()
            sendData.cardPermissionSMS = data.cardPermissionSMS
            sendData.accRevenueSMS = data.accRevenueSMS
            sendData.accCostsSMS = data.accCostsSMS
            sendData.newSMSNotification = data.newSMSNotification
            sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
            sendData.docId = data.docId
            sendData.newAccountIban = data.newAccountIban
            sendData.isCourier = data.isCourier
            sendData.town = data.town
            sendData.postalCode = data.postalCode
            sendData.address = data.address
            sendData.selectedTownOffice = data.selectedTownOffice
            sendData.selectedOffice = data.selectedOffice
            sendData.creditInfo = data.creditInfo
            sendData.personalInfo = data.personalInfo
            sendData.newAccount = data.newAccount
            sendData.currency = data.currency
            sendData.existingAccount = data.existingAccount
            sendData.existingCardInfo = data.existingCardInfo
            sendData.newCardType = data.newCardType
            sendData.selectedPackage = data.selectedPackage
            sendData.packages = data.packages
            sendData.keyword = data.keyword
            sendData.placeDeliver = true
            sendData.cardRequestListener = data.cardRequestListener
            sendData.custBalRequestListener = data.custBalRequestListener
            sendData.personalInfoListener = data.personalInfoListener
            switchContentListener.switchContent(BankPackageStep2Fragment(sendData), true, this::class.java.name)
        }

        // Same copy again, with accountInfo set, reopening Step1.
        requireView().findViewById<ImageView>(R.id.account_info_bank_package_step4).setOnClickListener {
            sendData = BankPackageData()
            sendData.cardPermissionSMS = data.cardPermissionSMS
            sendData.accRevenueSMS = data.accRevenueSMS
            sendData.accCostsSMS = data.accCostsSMS
            sendData.newSMSNotification = data.newSMSNotification
            sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
            sendData.docId = data.docId
            sendData.newAccountIban = data.newAccountIban
            sendData.isCourier = data.isCourier
            sendData.town = data.town
            sendData.postalCode = data.postalCode
            sendData.address = data.address
            sendData.selectedTownOffice = data.selectedTownOffice
            sendData.selectedOffice = data.selectedOffice
            sendData.creditInfo = data.creditInfo
            sendData.personalInfo = data.personalInfo
            sendData.newAccount = data.newAccount
            sendData.currency = data.currency
            sendData.existingAccount = data.existingAccount
            sendData.existingCardInfo = data.existingCardInfo
            sendData.newCardType = data.newCardType
            sendData.selectedPackage = data.selectedPackage
            sendData.packages = data.packages
            sendData.keyword = data.keyword
            sendData.accountInfo = true
            sendData.cardRequestListener = data.cardRequestListener
            sendData.custBalRequestListener = data.custBalRequestListener
            sendData.personalInfoListener = data.personalInfoListener
            switchContentListener.switchContent(BankPackageStep1Fragment(sendData), true, this::class.java.name)
        }

        // Leaves the flow without submitting, to the same target as onBackPressed.
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            switchContentListener.switchContent(ProductsMenuFragment(), false, this::class.java.name)
        }

        requireView().findViewById<Button>(R.id.confirm_button_bank_package_step_4).setOnClickListener {

            // Nothing is sent from this screen until the click listener passed to this dialog runs
            // finishSteps.
            ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    getString(R.string.bank_package_success_alert),
                    ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    getString(R.string.cancel),
                    getString(R.string.ok),
                    View.OnClickListener {
                        finishSteps()
                    },
                    false)
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private fun capitalizeWord(str: String): String {
        // The split is on a single whitespace character, so runs of spaces give empty pieces,
        // which are skipped below. For example, "ab  cd" splits to ["ab", "", "cd"] and returns
        // "Ab Cd". Empty input returns "".
        val words = str.split(Regex("\\s")).toTypedArray()
        var result = ""
        for (word in words) {
            if (word.isEmpty()) {
                continue
            }
            result += word.substring(0, 1).toUpperCase(Locale.getDefault()) + word.substring(1) + " "
        }
        // Removes the trailing space added after the last word, along with any character at or
        // below a space.
        return result.trim { it <= ' ' }
    }

    private fun finishSteps() {
        val personalInfo = data.personalInfo
        val creditInfo = data.creditInfo
        val newCard = "${data.newCardType}" == " VISA"
        val cardCode = if (newCard) {
            "VD78"
        } else {
            "DMC032"
        }
        val cardName = if (newCard) {
            "visa"
        } else {
            "masterCard"
        }
        val ccy = if (data.currency == "0") {
            getString(R.string.currency_bgn)
        } else {
            getString(R.string.currency_eur)
        }
        // The city and office names chosen in Step2 are mapped back to the ids the request needs.
        // If nothing matches, cId and cName stay null.
        val cities = creditInfo?.citiesOffices
        var cName: String? = null
        var cId: Long? = null
        val selectedTownOffice = data.selectedTownOffice
        val selectedOffice = data.selectedOffice
        var currentOffices: MutableList<OfficeInfo> = ArrayList()

        // cId comes from the city named selectedTownOffice, and cName from an office of that same
        // city. When several entries match, the last one
        // wins, and currentOffices becomes the office list of the city holding the matched office.
        if (creditInfo != null && cities != null) {
            cities.forEach { city ->
                if (city.cityName == selectedTownOffice) {
                    // The matching city must have a non-null cityId, or the !! throws.
                    cId = city.cityId!!
                }
                val cityOffices = city.offices as MutableList<OfficeInfo>
                city.offices.forEach { office ->
                    if (city.cityName == selectedTownOffice && office.name == selectedOffice) {
                        // office.id is the value sent as pickUpBranch, in two positions of
                        // TypPackageReq.
                        cName = office.id!!
                        currentOffices = cityOffices
                    }
                }
            }
        } else {
            cName = null
            cId = null
        }

        val existingCardInfo = data.existingCardInfo
        // Reads the existing card's brand with an exact "MASTERCARD" match; any other trademark,
        // or no card at all, counts as visa.
        val cardType = if (existingCardInfo?.trademark == "MASTERCARD") {
            "masterCard"
        } else {
            "visa"
        }
        val codeCardType = if (data.newCardType.isNullOrEmpty()) {
            if (cardType == "masterCard") {
                "DMC032"
            } else {
                "VD78"
            }
        } else {
            null
        }
        val cardCurrency = data.newAccount

        val existingAccount = data.existingAccount
        // "Y" asks for a new account when none was chosen; it is sent as custAcNewStReq.
        val newAccountEnable = if (existingAccount == null) {
            "Y"
        } else {
            "N"
        }
        val selectedPackage = data.selectedPackage
        val packages = data.packages
        val keyword = data.keyword
        val digital = packages?.get(selectedPackage!!)!!.packageKey == "DIGITAL_ME+"
        // Only an explicit true selects courier delivery; false and null both mean delivery to a
        // bank office.
        val withCourier = if (data.isCourier == true) {
            "withCourier"
        } else {
            "withBankOffice"

        }
        val vtown = data.town
        val vpostalCode = data.postalCode
        val vaddress = data.address
        val newSMSNotification = data.newSMSNotification
        val cardPermissionSMS = data.cardPermissionSMS
        var accRevenueSMS = data.accRevenueSMS
        var accCostsSMS = data.accCostsSMS
        // The phone number is sent with a "***" prefix. A null number becomes "***null".
        val mobileTelephone = "***${personalInfo?.mobTelephone}"
        // Names shorter than 20 characters are sent unchanged; names of 20 or more are cut to
        // their first 20. For example, a 25-character name sends characters 0-19. A missing
        // customer counts as length 0 and yields null.
        val userOfNotification = if ((ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.firstLastName?.length ?: 0) < 20) {
            ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.firstLastName
        } else {
            ConfigBeans.getInstance().sessionManager.userInfo.customer!![0].firstLastName.substring(0, 20)
        }
        val newBP = NewBankPackage()
        val advCustInfoRequested = true
        val custTelephoneUpdated = true
        val docId = data.docId

        // toString() on a null value gives the text "null", so these four request fields are never
        // null.
        val customerEgn = personalInfo?.egn.toString()
        val customerMail = personalInfo?.email.toString()
        val customerCity = selectedTownOffice.toString()
        val customerBranch = selectedOffice.toString()
        val hwOptionSelect = "N"
        val hwOptionSMS = "N"
        // SMS choices left unset default to "N". accCostsSMS is overwritten in place, while the
        // other three get new vals.
        val accStatementSMSReq = newSMSNotification ?: "N"
        val cardPermSMSReq = cardPermissionSMS ?: "N"
        val accRevenueSMSReq = if (accRevenueSMS == null) {
            "N"
        } else {
            accRevenueSMS
        }
        accCostsSMS = if (accCostsSMS == null) {
            "N"
        } else {
            accCostsSMS
        }

        val visaDebtCardReq = "Y"
        val mastDebtCardReq = "Y"
        val packNewCustReq = packages[selectedPackage!!]?.packageKey
        val pickUpCity = cId
        val pickUpBranch = cName
        val custAcNewStReq = newAccountEnable
        // With an existing card, the account number is sent as an empty string. Without one, it is
        // the existing account's number, or null when no account was chosen.
        val custAcNoReq = if (existingCardInfo != null) {
            ""
        } else {
            existingAccount?.custAcNo
        }


        val custAcSubNoReq = if (existingCardInfo == null) {
            "Y"
        } else {
            "N"
        }

        val ibanReq = existingAccount?.iban
        val acCcyReq = existingAccount?.ccy
        val custBankCodeReq = "CA"
        val custBankCountryCdReq = "CA"
        // The delivery method is sent only for a new card; with an existing card the field is
        // null.
        val deliverWithCurrReq = if (existingCardInfo != null) {
            null
        } else {
            withCourier
        }
        val deliverHome = vtown
        val deliverZip = vpostalCode
        val deliverAddr = vaddress
        // An existing card's trademark decides the emboss code. For example, trademark
        // "MASTERCARD" with no newCardType gives "masterCard" and "DMC032". Without an existing
        // card, newCardType decides it through cardName and cardCode.
        val embossedCardCode = if (existingCardInfo != null) {
            cardType
        } else {
            cardName
        }
        val cardCodeReq = if (existingCardInfo != null) {
            codeCardType
        } else {
            cardCode
        }
        val embossName = userOfNotification
        val cardPin = keyword
        val homeCityReq = cId
        val cardCatReq = null
        // When an existing card has a cardDescr, that value must be at least 13 characters long,
        // or substring throws.
        val cardNoReq = existingCardInfo?.cardDescr?.substring(0, 13)
        val cardCcyReq = existingCardInfo?.accountCcy
        val nameLatinReq =""

        // Every field comes from nullable sources and may be null.
        val advCustInfo = AdvCustInfo(ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.fullNameCyrillic,
                personalInfo?.docIdIssuer,
                personalInfo?.docIdStartDate,
                personalInfo?.docIdNo,
                personalInfo?.egn,
                personalInfo?.address)
        val ok = "Y"
        // Arguments are positional, so their order must match the TypPackageReq constructor
        // exactly; a shifted parameter of the same type would still compile. cId is passed three
        // times (pickUpCity and homeCityReq twice) and pickUpBranch twice. ccy here is the
        // localized currency label, not the "0" code.
        val packageParam = TypPackageReq(docId, customerEgn, userOfNotification, customerMail, mobileTelephone, customerCity, pickUpCity, pickUpBranch, customerBranch, null, accStatementSMSReq, cardPermSMSReq, accRevenueSMSReq, accCostsSMS, visaDebtCardReq, mastDebtCardReq, "Y", hwOptionSelect, hwOptionSMS, packNewCustReq, homeCityReq, pickUpBranch, custAcNewStReq, custAcNoReq, custAcSubNoReq, ccy, custBankCodeReq, ibanReq, acCcyReq, custBankCountryCdReq, deliverWithCurrReq, deliverHome, deliverZip, deliverAddr, embossedCardCode, cardCodeReq, embossName, cardPin, homeCityReq, cardCatReq, cardNoReq, cardCcyReq, nameLatinReq, advCustInfo, ok, currentOffices)

        val newBankPackage = NewBankPackage(advCustInfoRequested, custTelephoneUpdated, packageParam)

        // A new listener is created for each submission. Its success handler passes the response
        // on to document authorization.
        val request = NewBankPackageRequest(newBankPackage)
        val listener = NewBankPackageListener()
        RestManager.execute(request, listener)
        listener.showProgressDialog()
    }

    private fun setProgress() {
        // The 90% value is fixed for this step. If the fragment has no activity, the drawable is
        // null and the progress bar gets no drawable.
        val drawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_90) }
        requireView().findViewById<ProgressBar>(R.id.progressbar_bank_packages_step4).progressDrawable = drawable
        requireView().findViewById<TextView>(R.id.progress_info_step4_bank_package).text = getString(R.string.progress_bar_bank_packages, "90%")
    }

    /**
     * Shows the status message returned by authorization. A null status shows a null message.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                msgStatus?.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage)
    }

    /**
     * The password argument is not used. Closing the success dialog runs showDashboard.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.success),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                View.OnClickListener {
                    showDashboard()
                }, false)
    }

    /**
     * Inner, so it can reach the fragment's docAuthService. Only the success path is overridden
     * here.
     */
    private inner class NewBankPackageListener : BaseRequestListener<MessageStatus>(activity, null) {
        override fun onRequestSuccess(response: MessageStatus?) {
            super.onRequestSuccess(response)
            dismissLoadingDialog()
            docAuthService!!.authorizeDocument(response!!)
        }
    }
}
