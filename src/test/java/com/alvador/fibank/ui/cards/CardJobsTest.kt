package com.alvador.fibank.ui.cards

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvador.fibank.AppDriver
import com.alvador.fibank.R
import com.alvador.fibank.tabhostdevice.PhoneTabHost
import com.alvador.fibank.tabhostdevice.PhoneTabSpec
import com.alvador.fibank.bankserver.Bank
import com.alvador.fibank.data.server.creditcards.TypCreditCardReqServ
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment.CardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The card jobs (jobs.md C.26-41), run from the app's launcher against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private val driver = AppDriver().startServer()
    private val bank get() = driver.server.bank
    private val ivan get() = bank.users.first { it.username == Bank.DEMO_USER }.main

    @After
    fun stop() = driver.stop()

    private fun shown(text: String) = driver.texts().any { text in it }

    private fun requested(service: String) = driver.server.log.any { service in it && "failed" !in it }

    /** Logs in and opens the Cards tab, its first card (the debit card C1001) shown. */
    private fun openCards() {
        driver.login(Bank.DEMO_USER)
        val from = driver.server.log.size
        driver.click("cards")
        val loads = listOf("getCardsInfo", "getPicklist", "getCardSettings", "EB_GET_CARD_RED_CURR_OFF_DATA", "getCardReqMenu")
        driver.settle(30) { driver.server.log.drop(from).let { log -> loads.all { s -> log.any { s in it } } } }
        driver.settle(30) { shown(ivan.cards[0].cardDescr) }
    }

    /**
     * Opens the "+" sheet of card requests once the card menu it lists and the debit card's request info it passes on have
     * come in (the screen shows neither; a tap before the menu's answer throws).
     */
    private fun openAddCard() {
        awaitCardData("menuItems", "debReqInfo")
        driver.clickText(driver.app.getString(R.string.iv_add_card))
    }

    /** Waits until the Cards screen holds the answers [fields] it keeps without showing them. */
    private fun awaitCardData(vararg fields: String) {
        val cards = (driver.current as FragmentActivity).supportFragmentManager.fragments.first { it is CardFragment }
        val loaded = fields.map { CardFragment::class.java.getDeclaredField(it).apply { isAccessible = true } }
        driver.settle(30) { loaded.all { it.get(cards) != null } }
    }

    /** Clicks [target] in the list's row that reads [text]. */
    private fun clickRow(text: String, target: String) {
        var row: View? = driver.roots().flatMap { driver.findAll(it) }.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${driver.fragments()}: ${driver.texts()}")
        while (row!!.parent !is RecyclerView) row = row.parent as View
        driver.touch(driver.view<View>(target, row))
        driver.settle()
    }

    /** Opens the sheet of the shown card's eye button by its word, Details (the card's own, in the pager). */
    private fun openCardSheet() {
        driver.touch(driver.findAll(driver.view("viewPagercard")).first { driver.seen(it) && (it as? TextView)?.text == driver.app.getString(R.string.details) })
        driver.settle()
    }

    /** Signs the order with the mobile PIN the app asks for, and waits for the server's [done]. */
    private fun signWithPin(done: () -> Boolean) {
        driver.settle(30) { "PintFragment" in driver.fragments() }
        assertTrue("${driver.server.log.takeLast(5)} ${driver.texts()}", "PintFragment" in driver.fragments())
        driver.keys(AppDriver.PIN)
        driver.settle(30) { done() }
        assertTrue(driver.server.log.takeLast(8).toString(), done())
    }

    /** 26: the Cards tab shows the customer's cards: holder name and each card's last digits. */
    @Test
    fun cardsAndDetails() {
        openCards()
        val texts = driver.texts()
        assertTrue(texts.toString(), ivan.cards.first().nameOnCard in texts)
        assertTrue(texts.toString(), ivan.cards.any { c -> texts.any { it.trim().endsWith(c.cardMask.takeLast(4)) } })
    }

    /** 27 N: the debit card's history lists its authorised purchases. */
    @Test
    fun cardTransactions() {
        openCards()
        driver.clickTextOnceShown("Transaction history")
        driver.settle(30) { shown("Supermarket Sofia") }
        assertTrue(requested("getAuthByDates"))
        assertTrue(driver.texts().toString(), shown("Supermarket Sofia"))
    }

    /** 31 N: freezing the card, signed with the PIN, freezes it at the bank; the card then offers to unfreeze. */
    @Test
    fun freezeCard() {
        openCards()
        driver.clickTextOnceShown("Freeze")
        driver.click("btn")
        signWithPin { bank.freeze["C1001"] == "BLOCK" }
        driver.settle(10) { shown("Unfreeze") }
        assertEquals("Unfreeze", driver.view<TextView>("tv_freeze").text.toString())
    }

    /** 33 N: the card gets a name of the customer's choice, which the bank keeps and the card shows. */
    @Test
    fun renameCard() {
        openCards()
        awaitCardData("keyValuePairImpl", "currentCardSettingsData") // the alias sheet reads both
        driver.clickTextOnceShown("Alias")
        driver.click("ll_edit_texts")
        driver.clickText("A name of your choice")
        driver.settle(5) { runCatching { driver.view<View>("et_popup_alias_name").isShown }.getOrDefault(false) }
        driver.type("et_popup_alias_name", "Groceries")
        driver.click("btn_popup_save")
        driver.settle(30) { ivan.cards[0].pseudonym == "Groceries" }
        assertEquals("Groceries", ivan.cards[0].pseudonym)
        driver.settle(30) { shown("Groceries") }
        assertTrue(driver.texts().toString(), shown("Groceries"))
    }

    /** 34 N: the eye button shows the card's full number and CVV once the request is signed. */
    @Test
    fun showCardDetails() {
        openCards()
        openCardSheet()
        driver.click("ll_show_hide_card_details")
        driver.settle(2)
        signWithPin { driver.server.log.any { "authorize" in it } }
        val pan = bank.pans.getValue("C1001")
        driver.settle(30) { shown(pan.takeLast(4)) && shown(bank.cvv("C1001")) && driver.texts().any { it.replace(" ", "").contains(pan) } }
        assertTrue(driver.texts().toString(), driver.texts().any { it.replace(" ", "").contains(pan) })
        assertTrue(driver.texts().toString(), shown(bank.cvv("C1001")))
    }

    /** 35 N: a new card PIN, typed twice and signed, is the card's PIN at the bank. */
    @Test
    fun changeCardPin() {
        openCards()
        openCardSheet()
        driver.click("ll_change_a_pin_code")
        driver.settle(5) { "ChangePinCodeFragment" in driver.fragments() }
        driver.keys("73517351")
        signWithPin { bank.cardPins["C1001"] == "7351" }
        driver.settle(10) { shown("Your PIN was changed.") }
        assertTrue(driver.texts().toString(), shown("Your PIN was changed."))
    }

    /** 30 N: the card waiting for activation (the third, C1003) is activated with its last eight digits, signed with the PIN. */
    @Test
    fun activateCard() {
        openCards()
        driver.view<ViewPager>("viewPagercard").currentItem = 2
        driver.settle(5) { driver.view<View>("card_activation_block").isShown }
        driver.click("btn_activation")
        driver.type("last_eight_digits", bank.pans.getValue("C1003").takeLast(8))
        driver.click("btn_activation")
        signWithPin { ivan.cards[2].cardActiveState == "N" }
        driver.settle(10) { shown("The card was activated.") }
        assertTrue(driver.texts().toString(), shown("The card was activated."))
    }

    /** 32 N: a higher limit level, signed with the PIN, is the card's level at the bank. */
    @Test
    fun cardLimits() {
        openCards()
        driver.clickTextOnceShown("Limits")
        driver.settle(30) { "CardsLimitFragment" in driver.fragments() && (driver.view<RecyclerView>("rv_limit").adapter?.itemCount ?: 0) == 3 }
        // The third level (the highest limits), scrolled into view.
        val rv = driver.view<RecyclerView>("rv_limit")
        rv.scrollToPosition(2)
        driver.settle()
        val row = rv.findViewHolderForAdapterPosition(2)!!.itemView
        driver.touch(driver.view<View>("card_main", row))
        driver.clickText("Go on")
        signWithPin { ivan.cards[0].cardRiskLevel == "3" }
        driver.settle(10) { shown("Done") }
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /** 32 N: the limits' help opens the tutorial; in the app's Bulgarian its three pages show the Bulgarian images. */
    @Test
    fun cardLimitsTutorial() {
        openCards()
        driver.clickTextOnceShown("Limits")
        driver.settle(30) { "CardsLimitFragment" in driver.fragments() }
        driver.click("tv_btn_help_icon")
        driver.settle { "CardLimitTabFragment" in driver.fragments() }
        // Paged on to the last page, so all three pages are made.
        driver.view<ViewPager>("viewPagerCardsLimitTutorials").currentItem = 2
        driver.settle()
        assertEquals(listOf(R.drawable.bg_limits_tutorial_one, R.drawable.bg_limits_tutorial_two, R.drawable.bg_limits_tutorial_three),
            listOf("ivTutorialOne", "ivTutorialTwo", "ivTutorialThree").map { shadowOf(driver.view<android.widget.ImageView>(it).drawable).createdFromResId })
    }

    /** 32 N: the ATM channel (the bank's first row) switched off, signed: the bank holds ATM off and POS on. */
    @Test
    fun cardChannelOff() = channelOff()

    /** 32 N: the phone turned on the card's limits: the screen comes back with its card, and the ATM channel's switch-off is signed as before. */
    @Test
    fun cardChannelOffTurned() = channelOff(turned = true)

    private fun channelOff(turned: Boolean = false) {
        openCards()
        driver.clickTextOnceShown("Limits")
        val channels = { "CardsLimitFragment" in driver.fragments() && (driver.view<RecyclerView>("rv_channel").adapter?.itemCount ?: 0) == 3 }
        driver.settle(30, channels)
        if (turned) {
            driver.turn()
            driver.settle(30, channels)
        }
        driver.touch(driver.view<View>("switch_pos", driver.view<RecyclerView>("rv_channel").getChildAt(0)))
        driver.clickText("Go on")
        signWithPin { bank.cardRisk["C1001"] != null }
        assertEquals("N", bank.cardRisk["C1001"]?.get("atm")?.asString)
        assertEquals("Y", bank.cardRisk["C1001"]?.get("pos")?.asString)
    }

    /** 36 N: the renewed card goes by courier to the address typed, signed with the PIN; the bank keeps the order. */
    @Test
    fun cardDeliveryAddress() = cardDelivery()

    /** 36 N: the phone turned on the renewed card's delivery: the screen comes back with its card, and the courier order is signed as before. */
    @Test
    fun cardDeliveryAddressTurned() = cardDelivery(turned = true)

    private fun cardDelivery(turned: Boolean = false) {
        openCards()
        driver.clickTextOnceShown("Card redirection")
        driver.settle(30) { "CardRedirectionFragment" in driver.fragments() && requested("EB_FN_GET_CR_CHARGE_TEXT") }
        if (turned) {
            val from = driver.server.log.size
            driver.turn()
            driver.settle(30) { "CardRedirectionFragment" in driver.fragments() && driver.server.log.drop(from).any { "EB_FN_GET_CR_CHARGE_TEXT" in it } }
        }
        driver.type("edttext_wd_city", "София")
        driver.type("et_wd_address", "ул. Витоша 1")
        driver.type("et_wd_postal_code", "1000")
        driver.type("et_wd_phone_number", "0888100200")
        driver.clickText("Continue")
        signWithPin { bank.docs.values.any { it.type == "CARD_RED" && it.status == "UP" } }
        driver.settle(10) { shown("Your request for the renewed card was sent.") }
        assertTrue(driver.texts().toString(), shown("Your request for the renewed card was sent."))
    }

    /** 37 N: the credit card's full pay-off is a transfer to its account, signed with the PIN. */
    @Test
    fun repayCreditCard() {
        openCards()
        val ccAcc = ivan.accounts.first { it.iban == ivan.cards[1].ibanAcNo }
        val before = ccAcc.acyCurrBalance
        driver.view<ViewPager>("viewPagercard").currentItem = 1
        driver.settle(5) { driver.view<View>("cl_credit_card").isShown }
        driver.click("btn_pay_off_remaining_full_payment")
        driver.settle(30) { "NewPaymentSummaryFragment" in driver.fragments() && shown(driver.app.getString(R.string.fees_information)) }
        driver.click("btn_send_money")
        signWithPin { ccAcc.acyCurrBalance > before }
        assertEquals(before + 899.0, ccAcc.acyCurrBalance, 0.001)
        driver.settle(30) { shown(driver.app.getString(R.string.successful_payment_new_design)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.successful_payment_new_design)))
    }

    /** 41 N: "+" > virtual credit card, with a lower-limit offer waiting: the customer accepts it, signed with the PIN. */
    @Test
    fun lowerLimitOffer() {
        openCards()
        openAddCard()
        clickRow(driver.app.getString(R.string.tv_lbl_virtual_credit_card), "card_view_request_credit_card")
        driver.settle(30) { "NDLowerCreditLimitOfferView" in driver.fragments() && requested("EB_FN_GET_ICCALL_OPTIONS") }
        driver.settle(10) { runCatching { driver.view<RecyclerView>("optionsTableRecyclerView").childCount == 2 }.getOrDefault(false) }
        driver.clickText("Accept")
        driver.clickText("Confirm")
        signWithPin { ivan.id !in bank.iccallOffers }
        driver.settle(10) { shown("Done") }
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /** Clicks [target] in the row at [position] of the list [list]. */
    private fun clickItem(list: String, position: Int, target: String) {
        val rv = driver.view<RecyclerView>(list)
        rv.scrollToPosition(position)
        driver.settle(10) { rv.findViewHolderForAdapterPosition(position) != null }
        driver.touch(driver.view<View>(target, rv.findViewHolderForAdapterPosition(position)!!.itemView))
        driver.settle()
    }

    /** 28 N: the credit card's purchase is split into 6 instalments, signed with the PIN; the bank keeps the plan. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun splitPurchase() {
        val purchase = splitPurchaseToDetails()
        driver.clickText("Confirm")
        signSixMonths(purchase)
    }

    /** 28 N: the phone turned on the plan's details: the screen comes back with its plan, and the split is signed as before. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun splitPurchaseTurned() {
        val purchase = splitPurchaseToDetails()
        val figures = { listOf("detailsPeriodText", "detailsCreditText", "detailsFeeText", "detailsTotalAmountText").map { driver.view<TextView>(it).text.toString() } }
        val before = figures()
        driver.turn()
        driver.settle(10) { "InstallmentsDetailFragment" in driver.fragments() }
        assertEquals(before, figures()) // the period, amount, fee and total as before the turn
        assertEquals(6, driver.view<RecyclerView>("detailTableRecyclerView").adapter?.itemCount) // the 6 instalments' rows
        driver.clickText("Confirm")
        signSixMonths(purchase)
    }

    /** The credit card's "Electronics store" purchase, its 6-month plan chosen (the totals in), up to the plan's details; returns the purchase's key at the bank. */
    private fun splitPurchaseToDetails(): String {
        openCards()
        val purchase = bank.auths.getValue("C1002").first { it.merchantName == "Electronics store" }
        driver.view<ViewPager>("viewPagercard").currentItem = 1
        driver.settle(5) { driver.view<View>("cl_credit_card").isShown }
        driver.click("card_view_credit_card_installment")
        driver.settle(30) { "InstallmentsTabHost" in driver.fragments() && shown("Electronics store") }
        driver.clickText("Electronics store")
        driver.settle(10) { runCatching { driver.view<View>("installmentButton").isShown }.getOrDefault(false) }
        driver.clickText("Installment")
        driver.settle(10) { (runCatching { driver.view<RecyclerView>("installmentsChoosePeriodRecyclerView").adapter?.itemCount }.getOrNull() ?: 0) == 3 }
        driver.clickText(driver.app.getString(R.string.installments_box_periods, "6")) // the period by its words
        // The plan's totals fill the table once the bank's answer is in (the next step reads them).
        driver.settle(30) { driver.view<TextView>("tableTextOnFifthRow").text.isNotEmpty() && driver.view<View>("confirm_button").isEnabled }
        driver.clickText("Confirm")
        driver.settle(10) { "InstallmentsDetailFragment" in driver.fragments() }
        return purchase.msgId.toLong().toString()
    }

    /** Signs the shown plan with the PIN: the bank keeps the 6-month plan of the purchase [key], and the screen says sent. */
    private fun signSixMonths(key: String) {
        signWithPin { bank.installments.containsKey(key) }
        assertEquals("6", bank.installments.getValue(key).installmentPeriodId)
        assertEquals(7, bank.installments.getValue(key).instlPlanTot!!.size) // 6 instalments and the plan's summary row
        driver.settle(10) { shown(driver.app.getString(R.string.installments_successfully_sent)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.installments_successfully_sent)))
    }

    /** 29 N: Services > Card installments: each tab lists the customer's purchases to split, being repaid, repaid. */
    @Test
    @Config(shadows = [PhoneTabHost::class, PhoneTabSpec::class])
    fun instalmentPlans() {
        driver.login(Bank.DEMO_USER)
        driver.click("services")
        val tile = "Card installments"
        driver.settle(10) { shown(tile) }
        driver.clickText(tile)
        driver.settle(30) { "InstallmentsTabHost" in driver.fragments() && shown("Electronics store") }
        assertTrue(requested("fnGetInstallInfoCard"))
        assertTrue(driver.texts().toString(), !shown("Travel agency"))
        driver.clickText(driver.app.getString(R.string.installments_tab_active))
        driver.settle(30) { shown("Travel agency") }
        assertTrue(driver.texts().toString(), shown("Travel agency") && !shown("Furniture store"))
        driver.clickText(driver.app.getString(R.string.installments_tab_history))
        driver.settle(30) { shown("Furniture store") }
        assertTrue(driver.texts().toString(), shown("Furniture store") && !shown("Travel agency"))
    }

    /** 39 N: "+" > virtual debit card on an existing account: the terms accepted, the order signed with the PIN; the bank issues the card. */
    @Test
    fun instantDebitCard() {
        openCards()
        val before = ivan.cards.size
        openAddCard()
        clickRow(driver.app.getString(R.string.tv_lbl_virtual_debit_card), "card_view_request_credit_card")
        driver.settle(30) { "CardTypeFragment" in driver.fragments() && driver.view<TextView>("tv_account_number").text.isNotEmpty() }
        driver.clickText(driver.app.getString(R.string.card_type_visa))
        driver.clickText(driver.app.getString(R.string.existing_account))
        driver.type("et_wd_keyword", "Travel")
        driver.clickText("Continue")
        driver.settle(30) { "ContractTermsConditionFragment" in driver.fragments() && requested("PR_INSTANT_DB_CARD_PRVW") }
        driver.clickText(driver.app.getString(R.string.consent_not_political_person))
        driver.clickText(driver.app.getString(R.string.chk_familiar_with_terms_caption))
        driver.clickText("Continue")
        driver.settle(10) { "VirtualDebitCardSummeryFragment" in driver.fragments() }
        driver.clickText("Continue")
        signWithPin { ivan.cards.size == before + 1 }
        val card = ivan.cards.last()
        assertEquals(listOf("Y", "D", "VISA", ivan.accounts[0].iban), listOf(card.isInstantCard, card.cardType, card.trademark, card.ibanAcNo))
        driver.settle(10) { shown(card.cardMask) }
        assertTrue(driver.texts().toString(), shown(card.cardMask))
    }

    /**
     * 39 N: "+" > virtual debit card on a new account in BGN: the account's contract read to its end, the terms accepted, the
     * order signed with the PIN; the bank opens the account and issues the card on it.
     */
    @Test
    fun instantDebitCardNewAccount() {
        openCards()
        val before = ivan.cards.size
        val accounts = ivan.accounts.size
        openAddCard()
        clickRow(driver.app.getString(R.string.tv_lbl_virtual_debit_card), "card_view_request_credit_card")
        driver.settle(30) { "CardTypeFragment" in driver.fragments() && driver.view<TextView>("tv_account_number").text.isNotEmpty() }
        driver.clickText(driver.app.getString(R.string.card_type_visa))
        driver.clickText("BGN")
        driver.type("et_wd_keyword", "Travel")
        driver.clickText("Continue")
        driver.settle(30) { "VirtualDebitContractFragment" in driver.fragments() && requested("PR_INSTANT_DB_CARD_PRVW") }
        readToEnd("terms_cond_content")
        driver.clickText("Continue")
        driver.settle(10) { "ContractTermsConditionFragment" in driver.fragments() }
        driver.clickText(driver.app.getString(R.string.consent_not_political_person))
        driver.clickText(driver.app.getString(R.string.chk_familiar_with_terms_caption))
        driver.clickText("Continue")
        driver.settle(10) { "VirtualDebitCardSummeryFragment" in driver.fragments() }
        driver.clickText("Continue")
        signWithPin { ivan.cards.size == before + 1 }
        val card = ivan.cards.last()
        val account = ivan.accounts.single { it.iban == card.ibanAcNo }
        assertEquals(listOf("Y", "VISA", "BGN", accounts + 1, ivan.accounts.last()), listOf(card.isInstantCard, card.trademark, account.ccy, ivan.accounts.size, account))
        driver.settle(10) { shown(card.cardMask) }
        assertTrue(driver.texts().toString(), shown(card.cardMask))
    }

    /**
     * 40 N: "+" > virtual credit card, for a customer the bank hasn't approved for its credit card for all: a new Visa card in
     * BGN with its keyword, the four declarations, the summary signed with the PIN; the bank issues the card on a new account.
     */
    @Test
    fun instantCreditCard() {
        bank.iccallCustomers -= ivan.id
        openCards()
        val before = ivan.cards.size
        openAddCard()
        clickRow(driver.app.getString(R.string.tv_lbl_virtual_credit_card), "card_view_request_credit_card")
        driver.settle(30) { "SelectCardTypeFragment" in driver.fragments() && (runCatching { driver.view<RecyclerView>("rv_currency").adapter?.itemCount }.getOrNull() ?: 0) == 3 }
        driver.clickText(driver.app.getString(R.string.ll_new_card))
        driver.clickText(driver.app.getString(R.string.card_type_visa))
        driver.clickText("BGN")
        driver.type("keyword", "Travel")
        driver.clickText("Continue")
        driver.settle(10) { "TermsAndConditionFragment" in driver.fragments() }
        listOf(R.string.chk_familiar_with_terms_caption, R.string.consent_not_political_person, R.string.consent_bulgarian_citizen, R.string.consent_bulgarian_taxes)
            .forEach { driver.clickText(driver.app.getString(it)) }
        driver.clickText("Continue")
        driver.settle(10) { "SummaryFragment" in driver.fragments() }
        driver.clickText("Continue")
        signWithPin { ivan.cards.size == before + 1 }
        val card = ivan.cards.last()
        assertEquals(listOf("Y", "C", "VISA"), listOf(card.isInstantCard, card.cardType, card.trademark))
        assertEquals(200.0, ivan.accounts.first { it.iban == card.ibanAcNo }.acyAvlBal, 0.001)
        driver.settle(10) { shown("Done") }
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /** 40 N: the virtual credit card without its keyword: "continue" keeps the customer on the card's choices; nothing is ordered. */
    @Test
    fun instantCreditCardWithoutKeyword() {
        bank.iccallCustomers -= ivan.id
        openCards()
        openAddCard()
        clickRow(driver.app.getString(R.string.tv_lbl_virtual_credit_card), "card_view_request_credit_card")
        driver.settle(30) { "SelectCardTypeFragment" in driver.fragments() && (runCatching { driver.view<RecyclerView>("rv_currency").adapter?.itemCount }.getOrNull() ?: 0) == 3 }
        driver.clickText(driver.app.getString(R.string.ll_new_card))
        driver.clickText(driver.app.getString(R.string.card_type_visa))
        driver.clickText("BGN")
        driver.clickText("Continue")
        assertTrue(driver.fragments().toString(), "SelectCardTypeFragment" in driver.fragments() && "TermsAndConditionFragment" !in driver.fragments())
        assertTrue(driver.server.log.none { "EB_SAVE_NEW_CARD_CHNG_LIMIT" in it })
    }

    /** Opens "+" > debit card: a Visa Debit card on a new account in the first currency offered, with its keyword and its band colour switch on, to the delivery step. */
    private fun openDebitCardDelivery() {
        openAddCard()
        clickRow(driver.app.getString(R.string.tv_lbl_debit_card), "card_view_request_credit_card")
        driver.settle(30) { "RequestDebitCardFragment" in driver.fragments() && (runCatching { driver.view<RecyclerView>("rv_card_list").adapter?.itemCount }.getOrNull() ?: 0) > 1 }
        clickItem("rv_card_list", 1, "card_view_request_card")
        driver.clickText("Continue")
        driver.settle(30) { requested("PR_EB_GET_DBC_POP_UP_MSG") && shown("The card is issued within 5 working days.") }
        driver.click("btn")
        driver.settle(30) { "ReqDebitCardStep3ChooseAccountFragment" in driver.fragments() && (runCatching { driver.view<RecyclerView>("rv_currency").adapter?.itemCount }.getOrNull() ?: 0) > 0 }
        clickItem("rv_currency", 0, "ll_main")
        driver.type("keyword", "Travel")
        // The band colour field shows while its switch is on.
        assertFalse(driver.view<View>("bandcolour").isShown)
        driver.click("switch_pos")
        assertTrue(driver.view<View>("bandcolour").isShown)
        driver.clickText("Continue")
        // The step shows its form (Branch, Courier) once the offices' answer is in, as a user sees it.
        driver.settle(30) { "RequestDebitCardStep2Fragment" in driver.fragments() && requested("getOffices") && shown(driver.app.getString(R.string.tv_lbl_branch)) }
    }

    /** Picks the first city's first office in the screen's city and office sheets, once it shows them (the offices have come). */
    private fun pickOffice() {
        driver.settle(30) { driver.view<View>("ll_continue").isShown }
        driver.clickText(driver.app.getString(R.string.city))
        clickItem("rv_city_list", 0, "main_layout")
        driver.clickText(driver.app.getString(R.string.office))
        clickItem("rv_office_list", 0, "main_layout")
        driver.clickText("Continue")
    }

    /**
     * Reads the contract page [page] to its end as a user's swipes do, a screen at a time, until the screen shows its "up"
     * arrow. (Robolectric's WebView lays out no page: its content height is 0 and nothing bounds the swipes.)
     */
    private fun readToEnd(page: String) {
        val web = driver.view<android.webkit.WebView>(page)
        repeat(20) { if (!driver.view<View>("upword").isShown) web.scrollBy(0, driver.current.window.decorView.height) }
        driver.settle()
    }

    /** The debit card's contract accepted, the summary signed with the PIN: the bank issues the card, and the screen says done. */
    private fun signDebitCardContract(before: Int) {
        // The contract's boxes show once its answer is in (the request is logged as it arrives).
        driver.settle(30) { "ReqDebitCardStep4ContractFragment" in driver.fragments() && requested("getAccForDbcContract") && shown(driver.app.getString(R.string.chk_general_terms_with_tariff_caption)) }
        listOf(R.string.chk_general_terms_with_tariff_caption, R.string.chk_general_terms_caption, R.string.chk_privacy_policy_caption, R.string.consent_not_political_person)
            .forEach { driver.clickText(driver.app.getString(it)) }
        driver.clickText(driver.app.getString(R.string.w53c_scroll_to_end))
        driver.clickText("Continue")
        driver.settle(10) { "ReqDebitCardStep5SummaryFragment" in driver.fragments() }
        driver.clickText("Continue")
        signWithPin { ivan.cards.size == before + 1 }
        val card = ivan.cards.last()
        assertEquals(listOf("D", "VISA", "IVAN PETROV"), listOf(card.cardType, card.trademark, card.nameOnCard))
        driver.settle(10) { shown("Done") }
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /**
     * 38 N: "+" > debit card: a Visa Debit card on a new account in the first currency offered, with its keyword, picked up at
     * an office, the contract read and accepted, the request signed with the PIN; the bank issues the card.
     */
    @Test
    fun orderDebitCard() {
        openCards()
        val before = ivan.cards.size
        openDebitCardDelivery()
        driver.clickText(driver.app.getString(R.string.tv_lbl_branch))
        pickOffice()
        signDebitCardContract(before)
    }

    /**
     * 38 N: "+" > debit card delivered by courier: its city, street and postcode, the office that keeps the new account,
     * the account's terms read to their end, the contract accepted, signed with the PIN; the bank holds the request with
     * the address and issues the card.
     */
    @Test
    fun orderDebitCardByCourier() {
        openCards()
        val before = ivan.cards.size
        courierToOfficeStep()
        pickOffice()
        driver.settle(30) { "ReqDebitCardTermsConditionFragment" in driver.fragments() && requested("getAccOpenContract") }
        readToEnd("terms_cond_content")
        driver.clickText("Continue")
        signDebitCardContract(before)
        val request = bank.docs.values.single { it.description == "Debit card request" }.body as com.google.gson.JsonObject
        assertEquals(listOf("C", "София", "ул. Витоша 1", "1000"), listOf("wayOfGettingCard", "occupiedArea", "address", "postalCode").map { request[it].asString })
    }

    /** The debit card delivered by courier (its city, street and postcode) up to its office step. */
    private fun courierToOfficeStep() {
        openDebitCardDelivery()
        driver.clickText(driver.app.getString(R.string.tv_lbl_courier))
        driver.type("edttext_wd_city", "София")
        driver.type("et_wd_address", "ул. Витоша 1")
        driver.type("et_wd_postal_code", "1000")
        driver.clickText("Continue")
        driver.settle(30) { "RequestDebitCardStep4Fragment4" in driver.fragments() }
    }

    /**
     * 38 N: "+" > debit card by courier, its office step: a city and its office picked, then another city: "continue"
     * keeps the customer there, the first city's office gone; the new city's office picked goes on to the terms with it.
     */
    @Test
    fun debitCardCourierOfficeOfTheNewCity() {
        openCards()
        courierToOfficeStep()
        driver.settle(30) { driver.view<View>("ll_continue").isShown }
        driver.clickText(driver.app.getString(R.string.city))
        clickItem("rv_city_list", 0, "main_layout")
        driver.clickText(driver.app.getString(R.string.office))
        clickItem("rv_office_list", 0, "main_layout")
        driver.click("ll_city")
        clickItem("rv_city_list", 1, "main_layout")
        driver.clickText("Continue")
        driver.settle(5) { "ReqDebitCardTermsConditionFragment" in driver.fragments() }
        assertTrue(driver.fragments().toString(), "RequestDebitCardStep4Fragment4" in driver.fragments() && "ReqDebitCardTermsConditionFragment" !in driver.fragments())
        driver.click("ll_office")
        clickItem("rv_office_list", 0, "main_layout")
        driver.clickText("Continue")
        driver.settle(30) { "ReqDebitCardTermsConditionFragment" in driver.fragments() }
        val form = (driver.current as FragmentActivity).supportFragmentManager.fragments
            .first { it is com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments.ReqDebitCardTermsConditionFragment }.requireArguments()
            .getParcelable<com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm>("debit_card_data_key")!!.debitCardInfo!!
        assertEquals(listOf("Plovdiv", "Plovdiv centre"), listOf(form.city?.cityName, form.officeInfo?.name))
    }

    /**
     * 38 N: "+" > the child's debit card, the child's details: the issuer picked in its sheet (Plovdiv) fills the field and
     * the request's child document issuer, as the request's other pickers do.
     */
    @Test
    fun childDebitCardIssuerPicked() {
        openCards()
        openAddCard()
        clickRow(driver.app.getString(R.string.tv_lbl_debit_card), "card_view_request_credit_card")
        driver.settle(30) { "RequestDebitCardFragment" in driver.fragments() && (runCatching { driver.view<RecyclerView>("rv_card_list").adapter?.itemCount }.getOrNull() ?: 0) > 2 }
        clickItem("rv_card_list", 2, "card_view_request_card")
        driver.clickTextOnceShown("Continue")
        driver.settle(30) { requested("PR_EB_GET_DBC_POP_UP_MSG") && shown("The card is issued within 5 working days.") }
        driver.click("btn")
        driver.settle(30) { "ReqDebitCardStep3ChooseAccountFragment" in driver.fragments() }
        driver.type("etaccounthooldername", "MARIA PETROVA")
        driver.type("keyword", "Travel")
        driver.clickTextOnceShown("Continue")
        driver.settle(30) { "KidsInfoFragment" in driver.fragments() }
        // The field's arrow (the field opens the sheet).
        driver.touch(driver.view<View>("iv_action", driver.view("et_wd_document_issued_by")))
        driver.settle { runCatching { driver.view<RecyclerView>("rv_session_time") }.isSuccess }
        clickItem("rv_session_time", 1, "tv_band_color")
        val kids = (driver.current as FragmentActivity).supportFragmentManager.fragments
            .first { it is com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments.KidsInfoFragment } as com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments.KidsInfoFragment
        driver.settle { kids.debitData.debitCardApplicant?.childIssuedBy != null }
        assertEquals("Plovdiv", driver.view<com.alvador.fibank.ui.newDesign.widgets.EditTextWidget>("et_wd_document_issued_by").getText())
        assertEquals(listOf("PLOVDIV", "Plovdiv"), kids.debitData.debitCardApplicant!!.let { listOf(it.childIssuedBy, it.childIssuedByName) })
    }

    /** Logs the old design's user in and opens the start screen's card request, once the bank's card menu holds [cards] cards. */
    private fun openOldCardMenu(cards: Int) {
        driver.login(Bank.OLD_DESIGN_USER)
        driver.settle { "StartFragment" in driver.fragments() }
        if (driver.follow().javaClass.simpleName == "TutorialActivity") driver.whatsNew()
        driver.click("card_request_item_icon")
        driver.settle(30) { "LoginMenuFragment" in driver.fragments() && (runCatching { driver.view<RecyclerView>("recycler_view").adapter?.itemCount }.getOrNull() ?: 0) == cards }
    }

    /** Logs the old design's user in and opens the start screen's card request > the M-Tel credit card (the last of the bank's card menu). */
    private fun openMtelCard() {
        openOldCardMenu(5)
        clickItem("recycler_view", 4, "container")
        driver.settle(10) { "CardsStepValidateCode" in driver.fragments() }
    }

    /** 41 O: the M-Tel credit card: an activation code the partner never issued is refused; the request stays at the code. */
    @Test
    fun mtelCardWrongCode() {
        openMtelCard()
        driver.type("validation_code_field", "MT-000000")
        driver.clickText("Next")
        val refused = driver.app.getString(R.string.error_validation_code)
        driver.settle(30) { shown(refused) }
        assertTrue(driver.server.log.toString(), driver.server.log.any { "valActivationCode" in it && "failed" in it })
        assertTrue(driver.texts().toString(), shown(refused) && "CardsStep1" !in driver.fragments())
    }

    /**
     * 41 O: the M-Tel credit card after the partner's activation code: the card type, the office and the limit, the
     * applicant, income and household, both sides of the ID card picked from the phone's pictures, not a public figure:
     * the copies uploaded and the request saved at the bank for signing.
     */
    @Test
    fun mtelCard() {
        openMtelCard()
        driver.type("validation_code_field", "MT-482913")
        driver.clickText("Next")
        driver.settle(30) { "CardsStep1" in driver.fragments() && requested("getCreditCardReqInfo") }
        driver.clickTextOnceShown("Mastercard Standard")
        driver.settle(10) { "CardsStep2" in driver.fragments() }
        fun pick(word: Int, item: Int) {
            driver.clickText(driver.app.getString(word))
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
            driver.settle()
        }
        pick(R.string.choose_city, 0)
        pick(R.string.choose_branch, 0)
        driver.type("credit_limit", "1500")
        pick(R.string.choose_currency, 0)
        listOf(R.string.in_office, R.string.consent_personal_data, R.string.button_next).forEach { driver.clickText(driver.app.getString(it)) }
        driver.settle(10) { "CardsStep3" in driver.fragments() }
        mapOf("name" to "Мария", "second_name" to "Петрова", "last_name" to "Георгиева", "mobile_number" to "0877300400",
            "email" to "maria@mail.example", "permanent_address" to "гр. София, ул. Витоша 1", "years_on_address" to "5", "names_on_card" to "MARIA GEORGIEVA", "keyword" to "Rose")
            .forEach { (field, text) -> driver.type(field, text) }
        pick(R.string.choose_citizenship, 0)
        pick(R.string.hint_issued_by, 0)
        listOf(R.string.correspondence_same_as_permanent_44a, R.string.current_same_as_permanent_44a, R.string.button_next).forEach { driver.clickText(driver.app.getString(it)) }
        driver.settle(10) { "CardsStep4" in driver.fragments() }
        mapOf("employer" to "Sofia Trade", "service" to "3", "total_service" to "10", "child_count" to "1", "child_under_18_count" to "1",
            "monthly_income" to "2000").forEach { (field, text) -> driver.type(field, text) }
        listOf(R.string.choose_education, R.string.choose_marital_status, R.string.choose_main_sour_of_income, R.string.choose_route_income, R.string.choose_place_to_live).forEach { pick(it, 0) }
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle(10) { "CardsStep5" in driver.fragments() }
        // The phone's gallery hands each picture as a content Uri the app reads through the content resolver.
        for ((button, name) in listOf(R.string.add_copy_front_44a to "id_front.jpg", R.string.add_copy_back_44a to "id_back.jpg")) {
            driver.clickText(driver.app.getString(button))
            val request = driver.outside.last()
            val picture = java.io.File(driver.app.getExternalFilesDir(null), name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
            val uri = androidx.core.content.FileProvider.getUriForFile(driver.app, "com.alvador.fibank.provider", picture)
            shadowOf(driver.current).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
            driver.settle { shown(name) }
        }
        listOf(R.string.true_to_original_caption_44a, R.string.button_next).forEach { driver.clickText(driver.app.getString(it)) }
        driver.settle(10) { "CardsStep6" in driver.fragments() }
        listOf(R.string.no, R.string.button_next).forEach { driver.clickText(driver.app.getString(it)) }
        val saved = { bank.docs.values.firstOrNull { it.description == "Credit card application" } }
        driver.settle(30) { saved() != null && shown(driver.app.getString(R.string.message_success)) }
        val request = saved()?.body as? TypCreditCardReqServ ?: throw AssertionError(driver.server.log.takeLast(6).toString())
        assertEquals(listOf<Any?>("MT-482913", 1500.0, 2000.0), listOf(request.applicantInfo.activationCode, request.cardInfo.crLimit, request.applicantInfo.netMonthIncome))
        assertEquals(2, driver.server.log.count { "fnUploadFileMultipart" in it && "failed" !in it })
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.message_success)))
    }

    /** 41 O: the M-Tel card's courier town, filled, left with Next, then cleared after Back, is asked for again. */
    @Test
    fun mtelCardCourierTownCleared() {
        openMtelCard()
        driver.type("validation_code_field", "MT-482913")
        driver.clickText("Next")
        driver.settle(30) { "CardsStep1" in driver.fragments() && requested("getCreditCardReqInfo") }
        driver.clickTextOnceShown("Mastercard Standard")
        driver.settle(10) { "CardsStep2" in driver.fragments() }
        for (word in listOf(R.string.choose_city, R.string.choose_branch, R.string.choose_currency)) {
            driver.clickText(driver.app.getString(word))
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
            driver.settle()
        }
        driver.type("credit_limit", "1500")
        driver.clickText(driver.app.getString(R.string.tv_lbl_courier))
        mapOf("courier_town" to "София", "courier_postcode" to "1000", "courier_address" to "ул. Витоша 1").forEach { (f, t) -> driver.type(f, t) }
        listOf(R.string.consent_personal_data, R.string.button_next).forEach { driver.clickText(driver.app.getString(it)) }
        driver.settle(10) { "CardsStep3" in driver.fragments() }
        driver.back()
        driver.settle(10) { "CardsStep3" !in driver.fragments() }
        driver.type("courier_town", "")
        driver.clickText(driver.app.getString(R.string.button_next))
        driver.settle { shown(driver.app.getString(R.string.offices_town_error)) }
        assertTrue(driver.texts().toString(), shown(driver.app.getString(R.string.offices_town_error)) && "CardsStep3" !in driver.fragments())
    }

    /**
     * 41 N: "+" > virtual credit card, for a customer approved for the credit card for all (no lower-limit offer waiting): a new
     * Visa card in BGN with its keyword, his income and its source, the consents, the declaration, the preview signed with the
     * PIN; the bank issues the card.
     */
    @Test
    fun iccallCard() {
        val before = openIccallDeclaration()
        driver.clickText("No")
        driver.clickText(driver.app.getString(R.string.consent_declaration_true))
        driver.clickText("Next")
        driver.settle(10) { "NDVirtualCardPreview" in driver.fragments() }
        driver.clickText("Confirm")
        signWithPin { ivan.cards.size == before + 1 }
        val card = ivan.cards.last()
        assertEquals(listOf("Y", "C", "VISA"), listOf(card.isInstantCard, card.cardType, card.trademark))
        driver.settle(10) { shown("Done") }
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /**
     * 41 N: the ICCALL card for a customer with linked entities: a family member named in the declaration, the questionnaire of his
     * ties to the bank (an administrator of it), the declaration accepted, the preview signed with the PIN; the bank issues the
     * card and keeps the declarations the request carries.
     */
    @Test
    fun iccallCardWithLinkedEntities() {
        val before = openConnectivityQuestionnaire()
        assertTrue(requested("EB_FN_DOWNLOAD_QUESTIONNAIRE") && shown("Are you an administrator of the bank?"))
        clickItem("optionsTableRecyclerView", 0, "btn_yes")
        driver.clickText("Confirm")
        driver.settle(10) { "NDThirdPartyFibankConnectivityView" !in driver.fragments() }
        assertEquals("1", driver.view<TextView>("count_container_5").text.toString())
        // The declaration goes on only once the customer confirms he has told the persons he declares.
        assertTrue(shown("I have informed the persons I declare") && !driver.view<View>("confirm_button").isEnabled)
        driver.touch(driver.view<View>("check_box_layout", driver.view("declaration_consent")))
        driver.clickText("Confirm")
        driver.settle(10) { "NDVirtualCardPreview" in driver.fragments() }
        driver.clickText("Confirm")
        signWithPin { ivan.cards.size == before + 1 }
        val request = (bank.docs.values.single { it.type == "ICC" }.body as Map<*, *>)["typSaveNewCardLimit"] as com.google.gson.JsonObject
        val declared = request["decLinkedEntities"].asJsonObject
        assertEquals(listOf("Y", "Y", "Y"), listOf(request["linkedEntitiesCheckbox"], request["typLinkedEntities"].asJsonObject["declCheckBox1"],
            request["typLinkedEntities"].asJsonObject["declCheckBox2"]).map { it.asString })
        assertEquals("Мария Петрова", declared["familyMember"].asJsonObject["declaratorFamilyMemberName"].asString)
        assertEquals(listOf("Y", "N"), listOf("isAdministrator", "isManagementMember").map { declared["fibankConnectivity"].asJsonObject[it].asString })
        driver.settle(10) { shown("Done") }
        assertTrue(driver.texts().toString(), shown("Done"))
    }

    /** 41 O: the ICCALL card's questionnaire of ties to the bank, from the old design's card request, an answer given, Back, then Cancel in the exit question: the answer stays. */
    @Test
    fun iccallConnectivityAnswerKeptOnCancel() {
        bank.iccallCustomers += bank.users.first { it.username == Bank.OLD_DESIGN_USER }.main.id
        openConnectivityQuestionnaire {
            openOldCardMenu(6)
            clickItem("recycler_view", 4, "container")
        }
        clickItem("optionsTableRecyclerView", 0, "btn_yes")
        driver.back()
        driver.clickText(driver.app.getString(R.string.cancel))
        driver.clickText("Confirm")
        driver.settle(10) { "NDThirdPartyFibankConnectivityView" !in driver.fragments() }
        assertEquals("1", driver.view<TextView>("count_container_5").text.toString())
        assertTrue(driver.view<TextView>("count_container_5").isShown)
    }

    /** Opens the ICCALL card's ([open]: from the Cards tab's "+") declaration with linked entities, a family member named, up to the questionnaire of his ties to the bank; returns the cards held before. */
    private fun openConnectivityQuestionnaire(open: () -> Unit = ::openIccallFromCards): Int {
        val before = openIccallDeclaration(open = open)
        driver.clickText("Yes")
        driver.clickText(driver.app.getString(R.string.consent_declaration_true))
        driver.clickText("Next")
        driver.settle(10) { "NDThirdPartyDeclarationMainView" in driver.fragments() }
        driver.type("names", "Мария Петрова")
        driver.type("egn", "8001010000")
        driver.click("main_third_party_declaration_5")
        driver.settle(30) { "NDThirdPartyFibankConnectivityView" in driver.fragments() }
        return before
    }

    /** 41 N: the ICCALL card with the net income typed with a decimal comma, as a Bulgarian keyboard types it: the consents go on to the declaration. */
    @Test
    fun iccallCardIncomeWithDecimalComma() {
        openIccallDeclaration("2500,50")
        assertTrue(driver.fragments().toString(), "VirtualCreditCardDeclaration" in driver.fragments())
    }

    /** Logs in and opens the ICCALL card from the Cards tab's "+". */
    private fun openIccallFromCards() {
        openCards()
        openAddCard()
        clickRow(driver.app.getString(R.string.tv_lbl_virtual_credit_card), "card_view_request_credit_card")
    }

    /** Opens the ICCALL card ([open]: from the Cards tab's "+") and fills its steps up to the declaration, [income] as the net income; returns the cards held before. */
    private fun openIccallDeclaration(income: String = "2500", open: () -> Unit = ::openIccallFromCards): Int {
        bank.iccallOffers.remove(ivan.id)
        val before = ivan.cards.size
        open()
        driver.settle(30) { "NDVirtualCardAndChangeLimitView" in driver.fragments() && requested("EB_FN_GET_ICCALL_OPTIONS_DECLR") && requested("EB_GET_CARDS_INFO_INSTANT") }
        driver.clickText(driver.app.getString(R.string.card_type_visa))
        driver.clickText("BGN")
        driver.type("keyword", "Travel")
        driver.clickText("Next")
        driver.settle(10) { "NDVirtualCardConsentsView" in driver.fragments() }
        driver.type("net_monthly_payment", income)
        for (c in listOf(R.string.consent_personal_data, R.string.consent_application_true, R.string.consent_bulgarian_citizen,
                R.string.consent_bulgarian_taxes, R.string.consent_not_political_person, R.string.employment_relationship))
            driver.clickText(driver.app.getString(c))
        driver.clickText("Next")
        driver.settle(10) { "VirtualCreditCardDeclaration" in driver.fragments() }
        return before
    }
}
