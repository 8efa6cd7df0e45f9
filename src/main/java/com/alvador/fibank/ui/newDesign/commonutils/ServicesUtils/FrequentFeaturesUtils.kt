/*
 * Maps a string service key from ServicesMenuType to a menu tile's label and icon, and to what
 * happens when that tile is chosen. setUpServices turns the key into a setUpServices holder with a
 * localized title and a drawable id. It falls back to two nulls for an unknown key.
 * setUpNavigation takes the same key and either returns a new Fragment for the caller to show, or
 * starts an Activity or external view itself and returns null. Nothing is cached: each call builds
 * fresh strings, intents and fragments, so the two functions can be called in any order.
 */
package com.alvador.fibank.ui.newDesign.commonutils.ServicesUtils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.etoken.ui.view.TokenActivity
import com.alvador.fibank.ui.RateFragment
import com.alvador.fibank.ui.acc.AccTabhostFragment
import com.alvador.fibank.ui.bankPackages.ChooseBankPackageFragment
import com.alvador.fibank.ui.cashbranch.steps.CashDeskMainStep
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsTabHost
import com.alvador.fibank.ui.map.OfficeAtmFragment
import com.alvador.fibank.ui.newDesign.rateNegotiation.RateNegotiationFragment
import com.alvador.fibank.ui.nfc.NFCContainerFragment
import com.alvador.fibank.ui.open_close_account_deposit.open.ChooseAccountDepositFragment
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TabhostFragment
import com.alvador.fibank.ui.pmtcommunal.main_screen.CommPmtMainFragmentNew
import com.alvador.fibank.ui.pmtcommunal.menu6_10_digit_code.Pmt10DigitCodeNewFragment
import com.alvador.fibank.ui.products.compensatoryFees.CompensatoryFeesCheckFragment
import com.alvador.fibank.ui.products.instantOverdraft.InstantOverdraftFragment
import com.alvador.fibank.ui.products.vignettes.buyVignette.ChooseTypeAndVehicleVignetteStep1
import com.alvador.fibank.ui.products.vignettes.models.Vignette
import com.alvador.fibank.ui.products.vignettes.myVehicles.MyVehiclesFragment
import com.alvador.fibank.ui.products.vignettes.routePasses.RoutePassStep1
import com.alvador.fibank.ui.products.vignettes.validityCheck.CheckVignetteValidityFragment
import com.alvador.fibank.ui.registration.steps.OfficeActivity

import java.util.ArrayList

/**
 * Stateless singleton: it holds no mutable fields, so calls from different screens share nothing
 * beyond the constants declared below.
 */
object FrequentFeaturesUtils {


    /**
     * Looks the key up with a when that compares strings by equality, then builds the holder from
     * context.getString and a drawable id. Inside this function, the two-argument calls named
     * setUpServices resolve to the nested data class constructor, not to this function, because
     * (String, Int) does not match (Context, String?). A null key, or one without a branch such as
     * "ACTION_UNKNOWN", reaches the final return and yields setUpServices(null, null), so callers
     * must handle a null name and image.
     */
    fun setUpServices(context: Context, menuName: String?):setUpServices {
        when (menuName) {



            // Shares the acop_deposit icon with ACTION_PRODUCT_OVERDRAFT_EXP; only the title
            // string differs.
            ServicesMenuType.ACTION_PRODUCT_OVERDRAFT -> {
                return setUpServices(
                    context.getString(R.string.acc_det_overdraft),
                    R.drawable.acop_deposit,
                )
            }

            ServicesMenuType.ACTION_SERV_BRANCH_ATM -> {
                return setUpServices(
                    context.getString(R.string.office_atm_login),
                    R.drawable.ic_services_branches_and_atms_new
                )
            }

            // Card request, insurance, account opening and deposit opening get a label and icon
            // here but have no branch in setUpNavigation, so choosing them returns null and starts
            // nothing.
            ServicesMenuType.ACTION_PRODUCT_CARD_REQ -> {
                return setUpServices(
                    context.getString( R.string.card_request_title),
                    R.drawable.card_req,
                )
            }

            ServicesMenuType.ACTION_PRODUCT_INSURANCE -> {
                return setUpServices(
                    context.getString(R.string.tv_lbl_insurance),
                    R.drawable.ic_services_insurance_new,
                )
            }

            ServicesMenuType.ACTION_SERV_STOCKS -> {
                return setUpServices(
                    context.getString(R.string.tv_lbl_stocks),
                    R.drawable.inv_query,
                )
            }

            ServicesMenuType.ACTION_SERV_TRADE_CCY -> {
                return setUpServices(
                    context.getString(R.string.tv_lbl_currency_exchange),
                    R.drawable.currency_exchange,
                )
            }

            ServicesMenuType.ACTION_SERV_CASH_DESK -> {
                return setUpServices(
                    context.getString(R.string.cash_desk_operations),
                    R.drawable.ic_cash_desk_operation_new,
                )
            }

            // Its title comes from overdraft_title, while ACTION_PRODUCT_OVERDRAFT uses
            // acc_det_overdraft. In setUpNavigation this key opens an in-app fragment, whereas the
            // other opens a web page.
            ServicesMenuType.ACTION_PRODUCT_OVERDRAFT_EXP -> {
               return setUpServices(
                   context.getString(R.string.overdraft_title),
                   R.drawable.acop_deposit,
                )
            }

            ServicesMenuType.ACTION_SERV_EXCH_RATES -> {
               return setUpServices(
                   context.getString(R.string.tv_lbl_exchange_rate),
                   R.drawable.exchange_rate,
                )
            }

            ServicesMenuType.ACTION_SERV_SCAN_QR_CODE -> {
               return setUpServices(
                    context.getString(R.string.scan_qr_code),
                    R.drawable.ic_services_scan_qr_code_new_new,
                )
            }

            ServicesMenuType.ACTION_SERV_NFC_PAYMENT -> {
              return  setUpServices(
                  context.getString(R.string.nfc_payment),
                  R.drawable.digital_payment_vianfc,
                )
            }

            ServicesMenuType.ACTION_SERV_PMT_TEN_DIGIT_CODE -> {
                return setUpServices(
                    context.getString(R.string.tv_lbl_payment_with_ten_digit_code),
                    R.drawable.nfc_payment,
                )
            }

            ServicesMenuType.ACTION_SERV_CARD_INSTALLMENTS -> {
               return setUpServices(
                    context.getString(R.string.tv_lbl_card_instalments),
                    R.drawable.ic_services_card_installment_new,
                )
            }

            ServicesMenuType.ACTION_SERV_UTILITIES -> {
               return setUpServices(
                    context.getString(R.string.tv_lbl_utility_payments),
                    R.drawable.ic_service_bulb,
                )
            }

            ServicesMenuType.ACTION_PRODUCT_CUST_LOAN -> {
               return setUpServices(
                    context.getString(R.string.tv_lbl_consumer_loan),
                    R.drawable.consumer_loan_new,
                )
            }

            ServicesMenuType.ACTION_PRODUCT_MORG_LOAN -> {
                return setUpServices(
                    context.getString(R.string.tv_lbl_mortgage_loan),
                    R.drawable.mortage_loan,
                )
            }

            ServicesMenuType.ACTION_PRODUCT_BANK_PKG -> {
               return setUpServices(
                    context.getString(R.string.bank_package),
                    R.drawable.ic_services_bank_packages_new,
                )
            }

            ServicesMenuType.ACTION_PRODUCT_ACC_OP -> {
                return setUpServices(
                    context.getString(R.string.tv_lbl_account_opening),
                    R.drawable.acop
                )
            }

            ServicesMenuType.ACTION_PRODUCT_DEP_OP -> {
               return setUpServices(
                    context.getString(R.string.tv_lbl_deposit_opening),
                    R.drawable.deposits_opening
                )
            }

            ServicesMenuType.ACTION_SERV_RATE_NEG -> {
                return setUpServices(
                   context.getString( R.string.tv_lbl_rate_negotiation),
                    R.drawable.rate_negotiation
                )
            }

            ServicesMenuType.ACTION_TRANSPORT_VIGNETTE_VALIDITY -> {
              return  setUpServices(
                  context.getString(R.string.check_vignette_validity),
                  R.drawable.vignettevalidatiy
                )
            }

            // The e-vignette entry and the my-vehicles entry below use the same drawable, so only
            // their titles tell them apart.
            ServicesMenuType.ACTION_TRANSPORT_VIGNETTE -> {
               return setUpServices(
                   context.getString(R.string.vignette_menu_e_vignettes),
                   R.drawable.ic_e_vignette_new_icon
                )
            }
            ServicesMenuType.ACTION_TRANSPORT_MY_VECHICLES -> {
                return setUpServices(
                    context.getString(R.string.vignette_menu_my_vehicle),
                    R.drawable.ic_e_vignette_new_icon
                )

            }
            ServicesMenuType.ACTION_TRANSPORT_ROUTE_PASS -> {
                return setUpServices(
                    context.getString(R.string.vignette_route_passes),
                    R.drawable.route_pass
                )

            }
            ServicesMenuType.ACTION_TRANSPORT_COMP_FEE -> {
                return setUpServices(
                    context.getString(R.string.compensatory_fees),
                    R.drawable.compensatoryfee
                )

            }

        }
        // Reached only when no branch above returned, including when menuName is null.
        return setUpServices(
            null,null)
    }


    /**
     * Branches that show in-app screens return a new Fragment. Branches that open an Activity or
     * an external URL start it at once through context and then fall through to return null, as do
     * null and unknown keys. A null result can therefore mean either "already handled" or "nothing
     * to do". No intent here sets FLAG_ACTIVITY_NEW_TASK, so context must be one that can start
     * activities without it, such as an Activity.
     */
    fun setUpNavigation(context: Context, menuName: String?): Fragment? {
        when (menuName) {
            ServicesMenuType.ACTION_PRODUCT_OVERDRAFT -> {
                // Opens the URL from the overdraft_request_url string resource with ACTION_VIEW.
                // If no installed app handles it, startActivity throws ActivityNotFoundException,
                // and nothing here catches it.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(context.getString(R.string.overdraft_request_url)),
                    ),
                )
            }
            ServicesMenuType.ACTION_SERV_BRANCH_ATM -> {
                // Starts OfficeActivity directly instead of returning a fragment, so the caller
                // receives null for this key.
                val intent = Intent(context, OfficeActivity::class.java)
                context.startActivity(intent)
            }
            ServicesMenuType.ACTION_SERV_STOCKS -> {
                // The chooser fragment is given the fixed string "invest" as it stands; its
                // meaning is defined inside that fragment.
                return ChooseAccountDepositFragment(
                    "invest",
                )
            }
            ServicesMenuType.ACTION_SERV_TRADE_CCY -> {
                // Builds a fresh payment draft preset to CURRENCY_EXCHANGE mode with paymentType
                // "TCP", so step 1 of the manual payment flow opens already configured for this
                // mode.
                val pmtData = UploadPaymentData().apply {
                    paymentMode = Enums.PaymentMode.CURRENCY_EXCHANGE
                    paymentType = "TCP"
                }

                return PmtStep1TabhostFragment.create(pmtData)
            }
            ServicesMenuType.ACTION_SERV_CASH_DESK -> {
                return CashDeskMainStep()
            }
            ServicesMenuType.ACTION_PRODUCT_OVERDRAFT_EXP -> {

                val bankCardProductsFragment = InstantOverdraftFragment()
                // arguments must be assigned before requireArguments() on the next line, because
                // requireArguments throws IllegalStateException when a fragment has no arguments
                // Bundle.
                bankCardProductsFragment.arguments=Bundle()
                // Both the key and the value come from Urls below, so renaming either constant
                // changes what InstantOverdraftFragment receives.
                bankCardProductsFragment.requireArguments().putString(
                    Urls.DEBIT_OR_CREDIT,
                    Urls.CREDIT_CARD_PRODUCTS_SERVICES,
                )
                return bankCardProductsFragment
            }
            ServicesMenuType.ACTION_SERV_EXCH_RATES -> {
                return RateFragment()
            }
            ServicesMenuType.ACTION_SERV_SCAN_QR_CODE -> {
                val intent = Intent(context, TokenActivity::class.java)
                // Adds the extra "type" = "camera" to the TokenActivity intent; this branch then
                // falls through and returns null.
                intent.putExtra("type", "camera")
                context.startActivity(intent)

            }
            ServicesMenuType.ACTION_SERV_NFC_PAYMENT -> {
                return NFCContainerFragment()
            }
            ServicesMenuType.ACTION_SERV_PMT_TEN_DIGIT_CODE -> {
                return Pmt10DigitCodeNewFragment()
            }
            ServicesMenuType.ACTION_SERV_CARD_INSTALLMENTS -> {

                return InstallmentsTabHost()
            }
            ServicesMenuType.ACTION_SERV_UTILITIES -> {
                return CommPmtMainFragmentNew()
            }
            ServicesMenuType.ACTION_PRODUCT_CUST_LOAN -> {
                // Consumer and mortgage loans work like the overdraft branch. They open their
                // request pages from string resources in an external viewer, throw if no app
                // handles ACTION_VIEW, and return null.
                val tdfBrowserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.consumer_loan_url)),
                )
                context.startActivity(tdfBrowserIntent)
            }
            ServicesMenuType.ACTION_PRODUCT_MORG_LOAN -> {
                val mortgageBrowserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.mortgage_loan_url)),
                )
                context.startActivity(mortgageBrowserIntent)
            }
            ServicesMenuType.ACTION_PRODUCT_BANK_PKG -> {
                return ChooseBankPackageFragment()
            }
            ServicesMenuType.ACTION_SERV_RATE_NEG -> {
                // Opened with no payment data and isForPayment = false, so the screen starts
                // without a payment attached.
                return RateNegotiationFragment(
                    paymentData = null,
                    isForPayment = false,
                )
            }

            ServicesMenuType.ACTION_TRANSPORT_VIGNETTE_VALIDITY -> {
                return CheckVignetteValidityFragment()
            }

            ServicesMenuType.ACTION_TRANSPORT_VIGNETTE -> {
                // Step 1 receives a new empty ArrayList and a default Vignette(), so nothing from
                // an earlier visit is carried into the flow.
                return ChooseTypeAndVehicleVignetteStep1(ArrayList(), Vignette()  )
            }
            ServicesMenuType.ACTION_TRANSPORT_MY_VECHICLES -> {
                return MyVehiclesFragment()
            }
            ServicesMenuType.ACTION_TRANSPORT_ROUTE_PASS -> {
                return RoutePassStep1()
            }
            ServicesMenuType.ACTION_TRANSPORT_COMP_FEE -> {
                return CompensatoryFeesCheckFragment()
            }
        }
        return null
    }



    /**
     * Builds an AccTabhostFragment whose arguments carry the category as its enum ordinal under
     * "cat_type". Reordering the BalCustAcc.CategoryType constants changes the int stored for a
     * given category, so the writer and reader must agree on that order.
     */
    private fun getAccListFragment(type: BalCustAcc.CategoryType): Fragment {
        val fr: Fragment = AccTabhostFragment()
        val bd = Bundle()
        bd.putInt("cat_type", type.ordinal)
        fr.arguments = bd
        return fr
    }

    /**
     * Builds an OfficeAtmFragment with the given type string stored unchanged under "infr_type" in
     * its arguments.
     */
    private fun getInfrastructureFragment(type: String): Fragment {
        val fr: Fragment = OfficeAtmFragment()
        val bd = Bundle()
        bd.putString("infr_type", type)
        fr.arguments = bd
        return fr
    }

    /**
     * Keys accepted by both functions above. Each value equals its constant's name, and matching
     * uses String equality, so a key must match exactly, including case.
     */
    object ServicesMenuType {
        const val ACTION_SERV_BRANCH_ATM = "ACTION_SERV_BRANCH_ATM"
        const val ACTION_SERV_STOCKS = "ACTION_SERV_STOCKS"
        const val ACTION_SERV_TRADE_CCY = "ACTION_SERV_TRADE_CCY"
        const val ACTION_SERV_CASH_DESK = "ACTION_SERV_CASH_DESK"
        const val ACTION_SERV_EXCH_RATES = "ACTION_SERV_EXCH_RATES"
        const val ACTION_SERV_SCAN_QR_CODE = "ACTION_SERV_SCAN_QR_CODE"
        const val ACTION_SERV_NFC_PAYMENT = "ACTION_SERV_NFC_PAYMENT"
        const val ACTION_SERV_PMT_TEN_DIGIT_CODE = "ACTION_SERV_PMT_TEN_DIGIT_CODE"
        const val ACTION_SERV_UTILITIES = "ACTION_SERV_UTILITIES"
        const val ACTION_SERV_CARD_INSTALLMENTS = "ACTION_SERV_CARD_INSTALLMENTS"
        const val ACTION_SERV_RATE_NEG = "ACTION_SERV_RATE_NEG"
        const val ACTION_PRODUCT_CARD_REQ = "ACTION_PRODUCT_CARD_REQ"
        const val ACTION_PRODUCT_INSURANCE = "ACTION_PRODUCT_INSURANCE"
        const val ACTION_PRODUCT_OVERDRAFT_EXP = "ACTION_PRODUCT_OVERDRAFT_EXP"
        const val ACTION_PRODUCT_CUST_LOAN = "ACTION_PRODUCT_CUST_LOAN"
        const val ACTION_PRODUCT_MORG_LOAN = "ACTION_PRODUCT_MORG_LOAN"
        const val ACTION_PRODUCT_BANK_PKG = "ACTION_PRODUCT_BANK_PKG"
        const val ACTION_PRODUCT_ACC_OP = "ACTION_PRODUCT_ACC_OP"
        const val ACTION_PRODUCT_DEP_OP = "ACTION_PRODUCT_DEP_OP"
        const val ACTION_PRODUCT_OVERDRAFT = "ACTION_PRODUCT_OVERDRAFT"
        const val ACTION_TRANSPORT_VIGNETTE_VALIDITY = "ACTION_TRANSPORT_VIGNETTE_VALIDITY"
        const val ACTION_TRANSPORT_VIGNETTE = "ACTION_TRANSPORT_VIGNETTE"
        /**
         * The key string keeps this exact spelling; callers must send it the same way for either
         * function to match.
         */
        const val ACTION_TRANSPORT_MY_VECHICLES = "ACTION_TRANSPORT_MY_VECHICLES"
        const val ACTION_TRANSPORT_ROUTE_PASS = "ACTION_TRANSPORT_ROUTE_PASS"
        const val ACTION_TRANSPORT_COMP_FEE = "ACTION_TRANSPORT_COMP_FEE"
    }

    /**
     * These are plain vals, not const, so they are read through the object's getters at runtime
     * rather than inlined at each use.
     */
    object Urls {
        val OVERDRAFT_REQUEST_URL =
            "https://portal.example/EBank/credits/credit-overdrft-form"
        val MORTGAGE_LOAN_REQUEST_URL =
            "https://portal.example/EBank/public/pub-credit-mtgl-req"
        val CONSUMER_LOAN_REQUEST_URL =
            "https://portal.example/EBank/public/pub-credit-req-form"

        /**
         * Key and value that the ACTION_PRODUCT_OVERDRAFT_EXP branch puts into
         * InstantOverdraftFragment's arguments.
         */
        val DEBIT_OR_CREDIT="debitOrCredit"
        val CREDIT_CARD_PRODUCTS_SERVICES="creditCardProductsServices"
    }

    /**
     * Result of setUpServices: a localized title and a drawable resource id, both null only when
     * the key was not recognized. It shares its name with the function setUpServices; Kotlin tells
     * them apart by argument types, so adding a constructor shaped like (Context, String?) would
     * make calls ambiguous.
     */
    data class setUpServices(
        val serviceName: String?,
        val serviceImage: Int?
    )
}
