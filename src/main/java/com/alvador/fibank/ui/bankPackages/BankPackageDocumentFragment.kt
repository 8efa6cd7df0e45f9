/*
 * Shows a generated bank package contract for the user to read, and lets them confirm it or go
 * back a step. When the view is created, the fragment builds a package request from the incoming
 * BankPackageData and sends it through RestManager. The response supplies a document reference and
 * an IBAN, and the reference is then used to download the document's HTML with Ion into a WebView.
 * The confirm button starts disabled and, on API 23 and later, is enabled once the WebView is
 * scrolled near its bottom. Confirming or going back copies the wizard state into sendData and
 * switches to the step four or step three fragment.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.AdvCustInfo
import com.alvador.fibank.data.bankPackages.BankPackageData
import com.alvador.fibank.data.bankPackages.CitiesOffice
import com.alvador.fibank.data.bankPackages.NewBankPackage
import com.alvador.fibank.data.bankPackages.TypPackageReq
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PackageAdviceRequest
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.UserMessage
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.koushikdutta.async.future.FutureCallback
import com.koushikdutta.ion.Ion

/**
 * Holds the wizard state gathered by earlier steps. It is read to build the request and copied
 * forward or backward on navigation, and this file never writes to it.
 */
class BankPackageDocumentFragment(var data: BankPackageData) : FibFragment(), BackPressedListener {

    /**
     * Set from the response's refNo by PackageAdviceRequestListener and passed on to step four. It
     * stays null if the request fails or the user confirms before the response arrives.
     */
    private var docId: String? = null
    /**
     * Set from the response's externalRef and passed to step four as newAccountIban.
     */
    private var iban: String? = null
    /**
     * Assigned in onViewCreated before the request is started, so the later asynchronous download
     * callback can load into it.
     */
    private lateinit var termsAndCondView: WebView
    /**
     * A single target object that both goToNextStep and backIsPressed fill field by field before
     * handing it to the next fragment.
     */
    private var sendData = BankPackageData()
    private var model: DebitCardApplicationModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bank_package_document, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        termsAndCondView = view.findViewById(R.id.terms_cond_content_back_package)

        // Called here rather than in onCreateView because setProgress and the button setup look
        // views up with requireView, which needs the view to exist.
        setProgress()

        // Starts the network request straight away, so the document begins loading as soon as the
        // screen is shown.
        generateDocID()

        requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc).setOnClickListener {
            goToNextStep()
        }
        requireView().findViewById<Button>(R.id.back_button_back_package_doc).setOnClickListener {
            backIsPressed()
        }

        // The button starts disabled and grey, so this check always takes the grey branch. Only
        // the scroll listener below turns the button on, and nothing in this file turns it off
        // again.
        requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc).isEnabled = false
        if (requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc).isEnabled){
            requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
        else requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

            // setOnScrollChangeListener on a View needs API 23. On older devices no listener is
            // set, so the confirm button stays disabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The end test is that scaled content height, minus the visible height, minus a 20
                // pixel margin, is below scrollY. For example, contentHeight 1000 at scale 2.0 in
                // an 800 pixel view gives 2000 - 800 - 20 = 1180, so scrollY 1181 enables the
                // button and 1180 does not.
                requireView().findViewById<WebView>(R.id.terms_cond_content_back_package).setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    // scrollX and oldScrollX represent the change on the X-axis.
                    // scrollY and oldScrollY represent the change on the Y-axis.
                    if ((requireView().findViewById<WebView>(R.id.terms_cond_content_back_package).getContentHeight() * requireView().findViewById<WebView>(
                            R.id.terms_cond_content_back_package
                        ).getScale() - requireView().findViewById<WebView>(R.id.terms_cond_content_back_package).height - 20).toInt() < scrollY
                    ) {
                        // The document has been scrolled to its end, so it may be confirmed
                        requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc).isEnabled = true
                        // Always true here, since the button was enabled just above, so the text
                        // turns black.
                        if (requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc).isEnabled){
                            requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc)
                                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        }
                        else requireView().findViewById<Button>(R.id.confirm_button_bank_package_doc)
                            .setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

                    }
                }
            }

    }

    /**
     * Returns true after routing back to step three through backIsPressed.
     */
    override fun onBackPressed(): Boolean {
        backIsPressed()
        return true
    }

    override fun getTitle(): String {
        return getString(R.string.package_activation_request)
    }

    /**
     * Builds the package request from data and sends it; the result arrives in
     * PackageAdviceRequestListener. It requires selectedPackage to be set and present in packages,
     * otherwise the !! at that lookup throws.
     */
    private fun generateDocID() {
        val npi =  data.personalInfo
        val cd = data.creditInfo
        val cardCode = if ((data.newCardType).toString() == " VISA") "VD78" else "DMC032"
        val dbAppBrand = if ((data.newCardType).toString() == " VISA") "visa" else "masterCard"
        // A currency of "0" maps to the BGN string; any other value, null included, maps to EUR.
        val currency =  if(data.currency == "0") getString(R.string.currency_bgn) else getString(R.string.currency_eur)
        var officeId: String? = null
        var cityId: Long? = null
        var selectedOfficeList: MutableList<OfficeInfo> = arrayListOf()
        val selectedCity = data.selectedTownOffice
        val selectedOffice = data.selectedOffice
        val co = cd?.citiesOffices

        // Walks every city and its offices. cityId comes from the city whose name equals
        // selectedTownOffice, while officeId and selectedOfficeList come from whichever city holds
        // an office named selectedOffice; with duplicate names the last match wins. If nothing
        // matches, both ids stay null and the office list stays empty.
        if (cd != null && co != null) {
            for (cityOffice: CitiesOffice in co) {

                if(cityOffice.cityName == selectedCity) {
                    // Throws if a city with the selected name has no id.
                    cityId = cityOffice.cityId!!
                }

                val offices  =  cityOffice.offices as MutableList<OfficeInfo>
                for (officeInfo: OfficeInfo in cityOffice.offices) {
                    if(officeInfo.name == selectedOffice) {
                        officeId = officeInfo.id!!
                        selectedOfficeList = offices
                    }
                }
            }
        }

        // An existing card keeps its own brand; its card code is only sent when no new card type was chosen
        var existingCardBrand = "visa"
        // Any trademark other than "MASTERCARD", null included, keeps the visa brand.
        if (data.existingCardInfo?.trademark == "MASTERCARD") existingCardBrand = "masterCard"
        // For example, an existing MASTERCARD card with an empty newCardType gives "masterCard"
        // and "DMC032". Once newCardType is set, this code is null.
        val existingCardCode = if (data.newCardType.isNullOrEmpty()) {
            if (existingCardBrand == "masterCard") "DMC032" else "VD78"
        } else null

        val selectedPackageInfo = data.packages?.get(data.selectedPackage!!)!!

        val selectedCourierCity= data.town
        val selectedCourierPostal = data.postalCode
        val selectedCourierAddress = data.address



        val smsNotification =  data.newSMSNotification
        val paymentCardsSMS =  data.cardPermissionSMS
        var changeAccountsSMS =  data.accRevenueSMS
        var doPaymentSMS =  data.accCostsSMS
        val phone =  npi?.mobTelephone
        // Prefixes the phone number with three asterisks before it is sent.
        val mobileNo = "***" + phone
        // The elvis binds before >=, so a missing name counts as length 0. Names of 20 or more
        // characters are cut to their first 20, so a 25 character name sends only 20. Shorter
        // names pass through unchanged, and the result is null when there is no customer or name.
        val custName = if (ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.firstLastName?.length ?: 0 >= 20) ConfigBeans.getInstance().sessionManager.userInfo.customer!![0].firstLastName.substring(0, 20)
        else ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.firstLastName

        var packageAcceptReq = NewBankPackage()


        // Several fields depend on whether existingCardInfo is set. With an existing card, newCard
        // is "N", no receive method is sent, and the card's brand, code, first 13 description
        // characters and currency are used. Without one, the new card brand and code are used, and
        // delivery is by courier or bank office. Notification flags default to "N" when unset.
        val typPackageReq = TypPackageReq(

            docId = null,
            egn = npi?.egn.toString(),
            nameOnCard = custName,
            email = npi?.email.toString(),
            mobilePhone = mobileNo,
            cityName = selectedCity.toString(),
            cityId = cityId,
            id = officeId,
            name = selectedOffice.toString(),
            newNoti = smsNotification ?: "N",
            residence = null,
            cardAuthNoti = paymentCardsSMS ?: "N",
            accRevenueNoti = changeAccountsSMS ?: "N",
            accExpensesNoti = doPaymentSMS ?: "N",
            peps = "N",
            agreeTermsOfServices = "N",
            condContrAgree = "N",
            contrDigiMePlusAgree = "N",
            contrMyChOnlineAgree = "N",
            packageType = selectedPackageInfo.packageKey,
            bankCity = cityId,
            bankOffice = officeId,
            newAccount = if (data.existingAccount == null) "Y" else "N",
            newAccountNumber = if (data.existingCardInfo != null) "" else data.existingAccount?.custAcNo,
            newCard = if (data.existingCardInfo != null) "N" else "Y",
            newAccountCcy = currency,
            newAccountClass = "CA",
            existingAccountNo = data.existingAccount?.iban,
            existingAccountCcy = data.existingAccount?.ccy,
            existingAccountClass = "CA",
            receiveMethod = if (data.existingCardInfo != null) null else if (data.isCourier == true) "withCourier" else "withBankOffice",
            city = selectedCourierCity,
            postalCode = selectedCourierPostal,
            address = selectedCourierAddress,
            cardDescr = if (data.existingCardInfo != null) existingCardBrand else dbAppBrand ,
            cardType = if (data.existingCardInfo != null) existingCardCode else cardCode,
            holderName = custName,
            keyword = data.keyword,
            bankCityId = cityId,
            bankOfficeId = null,
            existingCardNo = if (data.existingCardInfo != null) data.existingCardInfo?.cardDescr?.substring(0, 13) else "",
            existingCardCcy = if (data.existingCardInfo != null) data.existingCardInfo?.accountCcy else null,
            referenceCode = "",
            advCustInfo = AdvCustInfo(
                fullNameBg = ConfigBeans.getInstance().sessionManager.userInfo.customer?.get(0)?.fullNameCyrillic,
                idIssuedBy = npi?.docIdIssuer,
                idIssueDate = npi?.docIdStartDate,
                idNo = npi?.docIdNo,
                egn = npi?.egn,
                address = npi?.address,
            ),
            neededAtLeastOne = "Y",
            offices = selectedOfficeList

        )

        // Wraps the request with both Boolean flags set to true; it is sent below under the form
        // name "PACKAGE_FORM".
        packageAcceptReq = NewBankPackage(true, true, typPackageReq)

        val packageAdviceRequestListener = PackageAdviceRequestListener()
        val packageAdviceRequest = PackageAdviceRequest(packageAcceptReq, "PACKAGE_FORM")

        RestManager.execute(packageAdviceRequest, packageAdviceRequestListener)
        // The dialog is shown after execute returns, and both listener callbacks call
        // dismissLoader to close it.
        packageAdviceRequestListener.showProgressDialog()
    }


    /**
     * Tied to the fragment's activity. Being inner lets it write docId and iban and call
     * bindDocument.
     */
    private inner class PackageAdviceRequestListener : BaseRequestListener<MessageStatus>(activity, null) {
        override fun onRequestSuccess(response: MessageStatus?) {
            super.onRequestSuccess(response)
            dismissLoader()

            // A missing refNo still calls bindDocument, with an empty string that ends up in the
            // download URL.
            docId = response?.refNo
            iban = response?.externalRef
            bindDocument(docId ?: "")
        }

        /**
         * On failure only the loader is closed: docId and iban stay null and the WebView is not
         * loaded.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Copies each wizard field from data, but takes docId and the IBAN from this fragment's
     * response. It then shows step four, passing true and this class's name to switchContent.
     */
    private fun goToNextStep() {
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
        sendData.existingCardInfo = data.existingCardInfo
        sendData.existingAccount = data.existingAccount
        sendData.newCardType = data.newCardType
        sendData.selectedPackage = data.selectedPackage
        sendData.packages = data.packages
        sendData.keyword = data.keyword
        sendData.docId = docId
        sendData.newAccountIban = iban
        sendData.cardPermissionSMS = data.cardPermissionSMS
        sendData.accRevenueSMS = data.accRevenueSMS
        sendData.accCostsSMS = data.accCostsSMS
        sendData.newSMSNotification = data.newSMSNotification
        sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
        sendData.cardRequestListener = data.cardRequestListener
        sendData.custBalRequestListener = data.custBalRequestListener
        sendData.personalInfoListener = data.personalInfoListener

        if (data != null) {
            val fragment: Fragment =  BankPackageStep4Fragment(sendData)
            switchContentListener.switchContent(fragment, true, javaClass.name)
        }
    }

    /**
     * Unlike goToNextStep, this keeps data's own docId and newAccountIban, so the document created
     * on this screen is not carried back to step three.
     */
    private fun backIsPressed() {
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
        sendData.existingCardInfo = data.existingCardInfo
        sendData.existingAccount = data.existingAccount
        sendData.newCardType = data.newCardType
        sendData.selectedPackage = data.selectedPackage
        sendData.packages = data.packages
        sendData.keyword = data.keyword
        sendData.docId = data.docId
        sendData.newAccountIban = data.newAccountIban
        sendData.cardPermissionSMS = data.cardPermissionSMS
        sendData.accRevenueSMS = data.accRevenueSMS
        sendData.accCostsSMS = data.accCostsSMS
        sendData.newSMSNotification = data.newSMSNotification
        sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
        sendData.cardRequestListener = data.cardRequestListener
        sendData.custBalRequestListener = data.custBalRequestListener
        sendData.personalInfoListener = data.personalInfoListener


        if (data != null) {
            val fragment: Fragment =  BankPackageStep3Fragment(sendData)
            switchContentListener.switchContent(fragment, true, javaClass.name)
        }
    }


    /**
     * Downloads the HTML for documentId and shows it in the WebView. The referer parameter is
     * chosen by package key: "DIGITAL_ME+" gets one value, and every other key, null included,
     * gets the other. The user's access token and two-letter language code are sent in the query
     * string.
     */
    private fun bindDocument(documentId: String) {
        val selectedPackage = data.selectedPackage
        val packages = data.packages
        // Throws if no package is selected.
        val packageKey = packages?.get(selectedPackage!!)?.packageKey
        val refer = if (packageKey == "DIGITAL_ME+") {
            "Fdigital-me-plus%2F2%2C75"
        } else {
            "Fmy-choice-online%2F3%2C50"
        }
        val access_token =  ConfigBeans.getInstance().oauth2Manager.getAccessTokenForUser()
        val lang = FibPrefsManager.getLangIso2(activity)

        Ion.with(context)
            .load("https://ebank.example/EMobile/api/v1/sywsadvicews/sywsadvice/generate/advice/" +
                    documentId + "/html?access_token=" + access_token + "&EBank-Referer=%2Fmarketplace%2Fbank-packages%2" + refer +
                    "&Accept-Language=" + lang)
            .asString()
            .setCallback(FutureCallback { e: Exception?, result: String? ->
                if (e != null || result == null) {
                    // On a failed download or a null body, a general error message is shown only
                    // while the fragment still has a context, and the WebView is left unchanged.
                    context?.let { UserMessage.makeText(it, R.string.general_error_message) }
                    return@FutureCallback
                }
                // Removes every "width: 200mm" occurrence from the markup. It then wraps the body
                // in a page that declares UTF-8, matching the encoding passed to
                // loadDataWithBaseURL with a null base URL.
                var resultEdited = result.toString().replace("width: 200mm", "")
                resultEdited = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head><body>$resultEdited</body></html>"
                termsAndCondView.loadDataWithBaseURL(null, resultEdited, "text/html", "utf-8", null)
            })
    }

    /**
     * Marks this screen as 80% of the way through the wizard by setting the gradient drawable on
     * the progress bar and filling the info text with "80%". If the activity is null, the drawable
     * is set to null.
     */
    private fun setProgress() {
        requireView().findViewById<android.widget.ProgressBar>(R.id.progressbar_step5).progressDrawable =
            this.activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_80) }
        requireView().findViewById<TextView>(R.id.progress_info).text =
            getString(R.string.progress_bar_bank_packages, "80%")
    }
}
