/*
 * Holds process-wide mutable state for the debit card request flow as companion fields, so one
 * screen can store a selection and a later screen can read it. The stored values include city,
 * office, currency, courier details, card form and existing accounts, and each one persists until
 * it is overwritten. The helpers map menu and card codes to drawables and card codes to info page
 * addresses, build initials from a name, and show short status dialogs. Both dialog helpers
 * inflate the same layout and schedule their own dismissal on the main looper, so the caller never
 * closes them.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm

public final class CommonFile {

    companion object {
        const val DEBIT_CARD_REQ_INFO_KEY = "deb_card_req_info_key"
        const val DEBIT_CARD_DATA_KEY = "debit_card_data_key"

        /**
         * Backing field for getLinkOfCardReq; each call overwrites it, so it always holds the last
         * link returned.
         */
        private var strLink = ""
        var contractDetails: NewAccContractServ? = null
        var AccDescr: String? = null
        var AccClass: String? = null
        var keywordOfTheCardHolder: String? = null
        var nameOfTheCardHolder: String? = null
        var selectedCurrency: KeyValuePairImpl? = null
        var selectedCity: City? = null
        var selectedOfficeInfo: OfficeInfo? = null
        var debitData: DebitCardForm? = null
        var existingAccounts: BalCustAcc? = null
        var typeDebitCardReqType: TypeDebitCardReqType? = null
        /**
         * These string fields start empty rather than null, so readers compare against "" instead
         * of checking for null.
         */
        var courierOrBranch: String = ""
        var courierCityName: String = ""
        var courierAddress: String = ""
        var courierPostCode: String = ""
        var isTeen: Boolean = false
        var isChild: Boolean = false
        var AccountNewOrExisting: String = ""
        var isLogged: Boolean = false

        public fun alertDialogSuccessFailure(
            context: Context,
            status: String, textToDisplay: String
        ) {
            // The dialog has no title and is not cancellable by back press or an outside touch, so
            // the delayed dismiss below is the only way this code closes it.
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.new_progress_bar)

            // A transparent window background lets only the layout's own drawing show around the
            // animation and text.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val lottieAnimationView = dialog.findViewById<LottieAnimationView>(R.id.successLoader)
            val tvPleaseWait = dialog.findViewById<TextView>(R.id.tvPleaseWait)

            // status is compared exactly and case-sensitively: "success" picks the success
            // animation, "failure" the error one, and any other value, for example "Success",
            // falls through to the background animation, while the text is set the same way in all
            // three cases.
            if (status == "success") {
                lottieAnimationView.setAnimation(R.raw.success_anim)
                tvPleaseWait.text = textToDisplay
            } else if (status == "failure") {
                lottieAnimationView.setAnimation(R.raw.error_anim)
                tvPleaseWait.text = textToDisplay
            } else {
                lottieAnimationView.setAnimation(R.raw.my_fibank_bg)
                tvPleaseWait.text = textToDisplay
            }
            // The animation plays once without looping, so it stops on its last frame while the
            // dialog stays up.
            lottieAnimationView.loop(false)
            lottieAnimationView.playAnimation()
            dialog.show()

            // Dismisses after 3000 ms on the main thread, regardless of any user action.
            Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 3000)

        }

        public fun alertDialogSuccessWithImage(
            context: Context,
            title: String,
            description: String,imageResId: Int
        ) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.new_progress_bar)

            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val lottieAnimationView = dialog.findViewById<LottieAnimationView>(R.id.successLoader)
            // Reuses the same layout, but hides the animation and shows the title and image views
            // instead.
            lottieAnimationView.visibility = View.GONE

            val tvPleaseWait = dialog.findViewById<TextView>(R.id.tvPleaseWait)
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            val ivSuccess = dialog.findViewById<ImageView>(R.id.ivSuccess)

            tvTitle.visibility = View.VISIBLE
            ivSuccess.visibility = View.VISIBLE

            tvTitle.text = title
            tvPleaseWait.text = description
            ivSuccess.setImageResource(imageResId)

            dialog.show()
            // This dialog is dismissed after only 400 ms, far sooner than the 3000 ms of
            // alertDialogSuccessFailure.
            Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 400)
        }
        var comeFraom:String? = null

        public fun getServiceImage(menuName:String):Int
        {
            // Matches the menu code exactly. Several codes share one drawable, for example
            // OFS_QUERY and ATM_QUERY, or MARKETPLACE and the T_ vignette entries, and any unknown
            // code gets the generic bulb icon.
            val ABC = when(menuName)
            {
                "ACOP" -> R.drawable.acop
                "ACC_QUERY" -> R.drawable.acc_query
                "DOC_ORDER", "DOC_PEND" -> R.drawable.doc_order
                "INV_QUERY", "OPEN_INVESTMENT" -> R.drawable.inv_query
                "CURRENCY_EXCHANGE" -> R.drawable.currency_exchange
                "UTILITY_PMNT" -> R.drawable.utility_pmnt
                "EX_RATE" -> R.drawable.ex_rate
                "CARD_INFO" -> R.drawable.card_info
                "CASH_REQ" -> R.drawable.cash_desk_operation
                "DEP_QUERY" -> R.drawable.dep_query
                "ACOP_DEPOSIT_ID" -> R.drawable.deposits_opening
                "OFS_QUERY" -> R.drawable.atm_query
                "ATM_QUERY" -> R.drawable.atm_query
                "SCAN_QR_CODE" -> R.drawable.scan_qr_code
                "NFC_PAYMENT" -> R.drawable.digital_payment_vianfc
                "PAYMENT_WITH_TEN_DIGIT_CODE" -> R.drawable.nfc_payment
                "OVERDRAFT" -> R.drawable.acop_deposit
                "OVERDRAFT_EXPRESS" -> R.drawable.overdraft_express
                "CARD_REQ" -> R.drawable.card_req
                "INSTANT_DB_REQ" -> R.drawable.card_req
                "CONSUMER_LOAN" -> R.drawable.consumer_loan_new
                "RATE_NEGOTIATION" -> R.drawable.rate_negotiation
                "MARKETPLACE" -> R.drawable.vignette
                "CONTACTS" -> R.drawable.contacts
                "MORTGAGE_LOAN" -> R.drawable.mortage_loan
                "BANK_PACK_REQ" -> R.drawable.bank_pack_req
                "T_VIGNETTE" -> R.drawable.vignette
                "T_MY_VEHICLES" -> R.drawable.vignette
                "T_ROUTE_PASSES" -> R.drawable.route_pass
                "T_CHECK_VIGNETTE_VALIDITY" -> R.drawable.vignettevalidatiy
                "T_COMPENSATORY_FEES" -> R.drawable.compensatoryfee
                else -> R.drawable.ic_service_bulb
            }
            return ABC
        }

        fun setup(cardName: String):Int {
            var cardImage = R.drawable.visa_debit_2023
            // "VD78" and every unknown code give the same Visa debit image, so the initial value
            // and the else branch agree.
            when(cardName) {
                "VD78" -> cardImage = R.drawable.visa_debit_2023
                "DMPG112" -> cardImage = R.drawable.debit_mc_gold
                "DMC032" -> cardImage = R.drawable.mastercard_debit_2023
                "VPAY19" -> cardImage = R.drawable.vpay_
                "DMPS109" -> cardImage = R.drawable.debit_mc_white_gold
                "KIDS1" -> cardImage = R.drawable.img_db_card_mc_debit_kids_1_
                "KIDS2" -> cardImage = R.drawable.img_db_card_mc_debit_kids_2_
                "KIDS3" -> cardImage = R.drawable.img_db_card_mc_debit_kids_3
                "TEEN1" -> cardImage = R.drawable.img_db_card_mc_debit_teen_1_
                "TEEN2" -> cardImage = R.drawable.img_db_card_mc_debit_teen_2
                "TEEN3" -> cardImage = R.drawable.img_db_card_mc_debit_teen_3_
                else ->  cardImage = R.drawable.visa_debit_2023
            }
            return cardImage
        }

        fun getLinkOfCardReq(data: String?): String {
            // A null code and any code outside the five listed both get the same children and teen
            // cards page, so KIDS and TEEN codes resolve there too.
            if (data != null) {
                when(data) {
                    "VD78" -> strLink = "http://www.bank.example/bg/chastni-lica/karti/debitni-karti/visa-debit"
                    "DMPG112" -> strLink = "https://www.bank.example/bg/chastni-lica/karti/debitni-karti/debit-mastercard-platinum"
                    "DMC032" -> strLink = "https://www.bank.example/bg/chastni-lica/karti/debitni-karti/debit-mastercard"
                    "VPAY19" -> strLink = "https://www.bank.example/bg/chastni-lica/karti/debitni-karti/v-pay#nasheto-predlojenie"
                    "DMPS109" -> strLink = "https://www.bank.example/bg/chastni-lica/karti/debitni-karti/debit-mastercard-platinum"
                    else -> strLink = "https://www.bank.example/bg/chastni-lica/karti/debitni-karti/debitni-karti-za-deca-i-tijnejdjyri#nasheto-predlojenie"
                }
            } else {
                strLink = "https://www.bank.example/bg/chastni-lica/karti/debitni-karti/debitni-karti-za-deca-i-tijnejdjyri#nasheto-predlojenie"
            }
            return strLink
        }

        fun getInitials(fullName: String): String {
            // Splits on single spaces, so "ab cd" gives "AC", and a single word "ann" gives "AA"
            // because its first and last parts are the same. An empty name, or one ending in a
            // space, yields an empty part whose [0] throws StringIndexOutOfBoundsException.
            val strArr = fullName.split(" ")
            return ((""+strArr[0][0]+strArr[strArr.size-1][0] )).uppercase()
        }
    }
}
