/*
 * Runs one step of a debit card request in a fragment. The user chooses a new account, with a type
 * and currency taken from server picklists, or one of their existing accounts. They also set the
 * name printed on the card and a keyword, and child and teen applicants can add a coloured micro
 * card. onViewCreated prepares the working objects, starts the account and picklist requests, then
 * wires the views; the currency request's listener starts the account-type request, so types
 * always load after currencies. Choices are held in newAcc, existAcc and the shared debitData,
 * then copied back in collectData before onNextStep picks the following step.
 */
package com.alvador.fibank.ui.debitCards.step_3

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CastBalDebitRequest
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.ui.debitCards.common.Adapters.MicroCardAdapter
import com.alvador.fibank.ui.debitCards.common.OnCardClickListener
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.step_4.CardStep4
import com.alvador.fibank.ui.debitCards.step_4.CardStep4NewAccount
import com.alvador.fibank.ui.debitCards.step_5.CardStep5
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import kotlinx.android.synthetic.main.debit_card_step_3.*
import java.util.ArrayList
import java.util.Locale

/**
 * Also receives micro card taps from MicroCardAdapter through onCardClickListener, which stores
 * the tapped card's name and id.
 */
class CardStep3 : BaseDebitCardStep(), OnCardClickListener {
    private lateinit var adapter: MicroCardAdapter
    /**
     * Set in NameOnCardValidator.onTextChanged and read in its validateInput, so the length error
     * is not raised while the user is deleting characters.
     */
    private var backSpace = false
    /**
     * Text length recorded in beforeTextChanged; onTextChanged compares the new length against it
     * to set backSpace.
     */
    private var previousLength = 0
    /**
     * Account types from the first picklist in the server reply, replaced on each response; only
     * the Array copy in pickListTypesArray is handed to the dropdown.
     */
    private lateinit var pickListTypes: MutableList<KeyValuePairImpl>
    private lateinit var pickListCcy: MutableList<KeyValuePairImpl>
    /**
     * Subset of pickListCcy whose value is BGN or EUR, built by fillIQCcy; offered instead of the
     * full list when the chosen type is the IQ_ACCOUNT class.
     */
    private lateinit var pickListCcyIQ: MutableList<KeyValuePairImpl>
    /**
     * Empty after initArrays; bindDropDownBtn replaces it with the adult or child accounts from
     * debReqInfo when the user is logged in.
     */
    private lateinit var accounts: List<KeyValuePairImpl>
    private var colors: Array<KeyValuePairImpl>? = null
    /**
     * Array snapshots given to DropDownButtonDataModel. They stay null until their request
     * returns, so a dropdown opened earlier is built from null.
     */
    private var accountsArray: Array<KeyValuePairImpl>? = null
    private var pickListTypesArray: Array<KeyValuePairImpl>? = null
    private var pickListCcyArray: Array<KeyValuePairImpl>? = null
    /**
     * Filled only by fillIQCcy, which runs in the adult currency listener, so it stays null on the
     * child and teen path.
     */
    private var pickListCcyIOArray: Array<KeyValuePairImpl>? = null
    private var accountTypeDropDownModel: DropDownButtonDataModel? = null
    private var currencyDropDownModel: DropDownButtonDataModel? = null
    private var selectAccountDropDownModel: DropDownButtonDataModel? = null

    private var colorsDropDownModel: DropDownButtonDataModel? = null

    /**
     * Draft for the new-account path and existAcc the draft for the existing-account path;
     * collectData chooses one by accExistNew and stores it in debitData.account.
     */
    private lateinit var newAcc: BalCustAcc
    private lateinit var existAcc: BalCustAcc
    /**
     * Six slots shown by MicroCardAdapter; fillMicroCards puts the same object in every slot.
     */
    private var cardTypes: Array<TypeDebitCardReqType?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.debit_card_step_3, container, false)

    /**
     * loadAccountData must run before bindViews, because initArrays gives the lateinit lists and
     * newAcc/existAcc their values, and bindViews reads accounts and newAcc.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAccountData()
        bindViews(view)
        setOnChangeListeners()
        accounts_layout.setOnClickListener { hideSoftKeyboard() }

        accounts_layout.setOnClickListener { hideSoftKeyboard() }
    }

    /**
     * Re-applied on each resume so the bar shows this step's fixed 40% whenever the fragment comes
     * back on screen.
     */
    override fun onResume() {
        super.onResume()
        setProgress()
    }

    override fun bindViews(v: View) {
        super.bindViews(v)
        val separator = " "
        val storedName = ConfigBeans.getInstance().sessionManager.currentCust.fullName
        // Split on single spaces. A one-word name such as "X" gives names[0] and names.last()
        // equal, so the default becomes "X X".
        val names = storedName.split(separator.toRegex()).toTypedArray()
        new_account_radio_btn?.setOnClickListener(this)
        exist_account_radio_btn2.setOnClickListener(this)
        // The keys must match the branches of fillMicroCards; the values are the labels shown in
        // the dropdown.
        colors = arrayOf(KeyValuePairImpl("PURPLE", getString(R.string.purple_microcard)),
            KeyValuePairImpl("BLUE", getString(R.string.blue_microcard)),
            KeyValuePairImpl("LIGHT_BLUE", getString(R.string.light_blue_microcard)),
            KeyValuePairImpl("GREEN", getString(R.string.green_microcard)),
            KeyValuePairImpl("PINK", getString(R.string.pink_microcard)),
            KeyValuePairImpl("RED", getString(R.string.red_microcard)))
        // Passes the previously chosen colour label so a returning user sees their earlier pick.
        colorsDropDownModel = DropDownButtonDataModel("", colors, debitData?.debitCardInfo?.selectedColor)
        colors_dropdown.findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
        key_word.setText(debitData!!.debitCardApplicant?.keyword)
        // A stored holder name always wins; a child or teen with none stored gets an empty field
        // instead of the customer's name.
        if (debitData!!.debitCardApplicant?.nameHolder != null) {
            name_of_holder.setText(debitData!!.debitCardApplicant?.nameHolder)
        } else if (!isTeen && !isChild) {
            // Default holder name: first and last name of the customer in upper case
            name_of_holder.setText("${names[0].toUpperCase(Locale.getDefault())} ${names.last().toUpperCase(Locale.getDefault())}")
        }
        // setView can set accExistNew through setNewAccView/setExistAccView, and bindDropDownBtn
        // reads accExistNew, so this order decides which stored values are shown.
        setView()
        bindDropDownBtn()
        view?.findViewById<Button>(R.id.terms_info_button)!!.setOnClickListener { showNewPasswordInfoDialog() }
        // Adults get both new and existing account radios; children and teens only see the
        // new-account radio and never the account selector.
        if (!isTeen && !isChild) {
            radio_buttons_adult.visibility = View.VISIBLE
            new_account_radio_adult.setOnClickListener(this)
            existing_account_radio_adult.setOnClickListener(this)
        } else {
            new_account_radio_btn?.visibility = View.VISIBLE
            exist_account_radio_btn2.visibility = View.GONE
            select_account_dropdown.visibility = View.GONE
        }

        // Taken after bindDropDownBtn, which may already have replaced accounts with the logged
        // user's list.
        accountsArray = accounts.toTypedArray()
        colorsDropDownModel?.let { colors_dropdown.setup(it) }
        colors_dropdown.setOnDropdownClickListener {
            hideSoftKeyboard()
            colors_dropdown.showDropDown()
        }

        // The model is rebuilt on each open so it picks up pickListTypesArray even if the types
        // request finished after bindViews.
        account_type_dropdown.setOnDropdownClickListener {
            hideSoftKeyboard()
            accountTypeDropDownModel = DropDownButtonDataModel(getString(R.string.account_type), pickListTypesArray, "")
            accountTypeDropDownModel?.let { account_type_dropdown.setup(it) }
            account_type_dropdown.showDropDown()
        }

        account_type_dropdown.setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                hideSoftKeyboard()
                // The item is matched back to the picklist by key; a key not found leaves newAcc
                // unchanged but still marks the row.
                val typesModel: KeyValuePairImpl? = pickListTypes.firstOrNull { it.key.toString() == key }
                typesModel?.let {
                    newAcc.description = value
                    newAcc.accountClass = key
                    // Changing the type clears the chosen currency, because the allowed currencies
                    // depend on the type (IQ types get only BGN and EUR).
                    newAcc.ccy = null
                    currency_dropdown.findViewById<TextView>(R.id.selected_tv).text = ""
                    if (isStandartAcc(key)) {
                        account_type_dropdown.findViewById<TextView>(R.id.title).text = getString(R.string.account_type) + " " + value
                        account_type_dropdown.findViewById<TextView>(R.id.selected_tv).visibility = View.GONE
                    } else {
                        account_type_dropdown.findViewById<TextView>(R.id.title).text = getString(R.string.account_type) + " " + value
                        account_type_dropdown.findViewById<TextView>(R.id.selected_tv).visibility = View.GONE
                    }
                    currency_dropdown.findViewById<TextView>(R.id.title).text = getString(R.string.account_currency) + " "
                }
                account_type_dropdown.defaultRecyclerItemClick(position)
            }
        })

        currency_dropdown.setOnDropdownClickListener {
            hideSoftKeyboard()
            // Currency cannot be picked before a type: with no description the user is told to
            // choose one and the type dropdown opens instead.
            if (newAcc.description == null) {
                showUserMessage(R.string.please_choose_account_type)
                accountTypeDropDownModel = DropDownButtonDataModel(getString(R.string.account_type), pickListTypesArray, "")
                accountTypeDropDownModel?.let { account_type_dropdown.setup(it) }
                account_type_dropdown.showDropDown()
            } else {
                // Only the IQ_ACCOUNT class is matched here; IQ_ACCOUNT1 and IQ_ACCOUNT2 get the
                // full currency list.
                currencyDropDownModel = if (isIQAcc(newAcc.accountClass)) DropDownButtonDataModel(getString(R.string.account_currency), pickListCcyIOArray, "") else DropDownButtonDataModel(getString(R.string.account_currency), pickListCcyArray, "")
                currencyDropDownModel?.let { currency_dropdown.setup(it) }
                currency_dropdown.showDropDown()
            }
        }

        select_account_dropdown.setOnDropdownClickListener {
            hideSoftKeyboard()
            // Users who are not logged in get no reaction at all, since they have no stored
            // accounts.
            if (isLogged) {
                if (accounts.isNotEmpty() && accounts.size != 0) {
                    selectAccountDropDownModel = DropDownButtonDataModel(getString(R.string.account), accountsArray, "")
                    selectAccountDropDownModel?.let { select_account_dropdown.setup(it) }
                    select_account_dropdown.showDropDown()
                } else {
                    showUserMessage(R.string.debit_cards_no_registered_accounts)
                }
            }
        }

        select_account_dropdown.setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                hideSoftKeyboard()
                val typesModel: KeyValuePairImpl? = accounts.firstOrNull { it.key.toString() == key }
                typesModel?.let {
                    if (accounts.isEmpty() || accounts.size == 0) {
                        showUserMessage(R.string.debit_cards_no_registered_accounts)
                    }
                    // The clicked row's key is used as an IBAN for debReqInfo.getAccByIban; the !!
                    // throws if that lookup returns null, so the list and debReqInfo must come
                    // from the same data.
                    existAcc = debReqInfo!!.getAccByIban(accounts[position].key)!!
                    select_account_dropdown.findViewById<TextView>(R.id.title).text = getString(R.string.account)

                    select_account_dropdown.findViewById<TextView>(R.id.selected_tv).text = existAcc.iban.toString()
                    // An account whose cardType equals DEBIT triggers a warning, but the selection
                    // is still kept in existAcc.
                    if (isDebitExist(existAcc.cardType)) {
                        showUserMessage(R.string.debit_card_exist)
                    }
                }
                select_account_dropdown.defaultRecyclerItemClick(position)
            }
        })

        colors_dropdown.setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                hideSoftKeyboard()
                val typesModel: KeyValuePairImpl? = colors?.firstOrNull { it.key.toString() == key }

                typesModel?.let {
                    // The colour key becomes the micro card type and the label the selected
                    // colour; fillMicroCards then refreshes the icon, card slots and id from that
                    // key.
                    debitData!!.debitCardInfo!!.microCardsType = key
                    debitData!!.debitCardInfo!!.selectedColor = value
                    fillMicroCards()
                }
                colors_dropdown.defaultRecyclerItemClick(position)
            }
        })

        currency_dropdown.setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                hideSoftKeyboard()
                // Looked up in the full list first, then replaced by the IQ-only lookup for IQ
                // accounts. ccy stores the displayed value, not the key.
                var typesModel: KeyValuePairImpl? = pickListCcy.firstOrNull { it.key.toString() == key }
                if (isIQAcc(newAcc.accountClass)) {
                    typesModel = pickListCcyIQ.firstOrNull { it.key.toString() == key }
                }
                if (typesModel != null) {
                    newAcc.ccy = value
                    currency_dropdown.findViewById<TextView>(R.id.title).text = getString(R.string.account_currency)
                    currency_dropdown.findViewById<TextView>(R.id.selected_tv).text = value
                }
                currency_dropdown.defaultRecyclerItemClick(position)
            }
        })
    }

    /**
     * Each new-account radio marks the request as new, makes sure debitData.account exists and
     * shows the new-account fields. The existing-account radios react only when logged in.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        hideSoftKeyboard()
        if (view.id == new_account_radio_btn?.id) {
            debitData!!.isNewAccount = true
            if (debitData!!.account == null) {
                debitData!!.account = BalCustAcc()
            }
            setNewAccView()
            // With no type chosen yet, the first type and first currency from the picklists are
            // taken as defaults; fields fall back to "" when those lists have not loaded.
            if (newAcc.accountClass == null) {
                account_type_dropdown.findViewById<TextView>(R.id.title).text = getString(R.string.account_type) + " " + pickListTypesArray?.get(0)?.value
                currency_dropdown.findViewById<TextView>(R.id.selected_tv).text = pickListCcyArray?.get(0)?.value ?: ""
                newAcc.description = pickListTypesArray?.get(0)?.value ?: ""
                newAcc.accountClass = pickListTypesArray?.get(0)?.key ?: ""
                newAcc.ccy = pickListCcyArray?.get(0)?.value ?: ""
            }
        } else if (view.id == existing_account_radio_adult?.id && isLogged) {
            debitData!!.isNewAccount = false
            if (debitData!!.account == null) {
                debitData!!.account = BalCustAcc()
            }
            setExistAccView()
        } else if (view.id == new_account_radio_adult?.id) {
            debitData!!.isNewAccount = true
            if (debitData!!.account == null) {
                debitData!!.account = BalCustAcc()
            }
            setNewAccView()
            if (newAcc.accountClass == null) {
                account_type_dropdown.findViewById<TextView>(R.id.title).text = getString(R.string.account_type) + " " + pickListTypesArray?.get(0)?.value
                currency_dropdown.findViewById<TextView>(R.id.selected_tv).text = pickListCcyArray?.get(0)?.value ?: ""
                newAcc.description = pickListTypesArray?.get(0)?.value ?: ""
                newAcc.accountClass = pickListTypesArray?.get(0)?.key ?: ""
                newAcc.ccy = pickListCcyArray?.get(0)?.value ?: ""
            }
        } else if (view.id == exist_account_radio_btn2?.id && isLogged) {
            debitData!!.isNewAccount = false
            if (debitData!!.account == null) {
                debitData!!.account = BalCustAcc()
            }
            setExistAccView()
        }
    }

    override fun onCardClickListener(debitCard: TypeDebitCardReqType) {
        // Only the name and id of the tapped card are stored; the colour label in selectedColor is
        // left as it was.
        debitData!!.debitCardInfo!!.microCardsType = debitCard.microCard
        debitData!!.debitCardInfo!!.microCardId = debitCard.microCardId
    }

    override fun validateStep(): String? {
        // Clearing focus fires the focus listeners in setOnChangeListeners, so empty or invalid
        // fields get their error set before the checks below read it.
        key_word.clearFocus()
        name_of_holder.clearFocus()
        var error: String? = null
        // The holder name error is reported first, then the keyword error, then
        // debitData.validateStep3. Null means the step is valid, and it stays null if there is no
        // context.
        if (name_of_holder.editText.error != null) {
            error = name_of_holder.editText.error.toString()
        } else if (key_word.editText.error != null) {
            error = key_word.editText.error.toString()
        } else {
            context?.let { error = debitData!!.validateStep3(it) }
        }
        return error
    }

    override fun collectData() {
        super.collectData()
        // The codes "N", "NT" and "NA" store the new-account draft, and "E" and "OA" store the
        // existing one. Any other code leaves debitData.account as it was.
        if (isNew(debitData!!.debitCardApplicant!!.accExistNew) || debitData!!.debitCardApplicant!!.accExistNew.equals(NEW_TEEN) || debitData!!.debitCardApplicant!!.accExistNew.equals(NEW_PARENT)) {
            debitData!!.account = newAcc
        }
        if (isExist(debitData!!.debitCardApplicant!!.accExistNew) || debitData!!.debitCardApplicant!!.accExistNew.equals(EXIST_TEEN)) {
            debitData!!.account = existAcc
        }
        debitData!!.debitCardApplicant!!.nameHolder = name_of_holder.text
        // The keyword is trimmed, but the holder name is stored as typed (already upper case
        // through the AllCaps filter).
        debitData!!.debitCardApplicant!!.keyword = key_word.text.toString().trim()
        // An unchecked box also clears the micro card id and type, so no stale colour carries to
        // later steps.
        if (micro_card_check_box.isChecked) {
            debitData!!.debitCardInfo!!.microCard = "Y"
        } else {
            setNullMicroCard()
        }
    }

    override fun onNextStep() {
        // Children and teens always go to CardStep4; adults go to CardStep4NewAccount for a new
        // account and to CardStep5 for an existing one.
        val step: BaseDebitCardStep = if (isTeen || isChild) CardStep4() else if (debitData!!.isNewAccount && !isChild && !isTeen) CardStep4NewAccount() else CardStep5()
        switchStep(step)
    }

    override fun getTitle(): String {
        return getString(R.string.debit_card_req)
    }

    private fun getValueFor(value: String): String {
        // Replaces the space before the word with a line break, so "X разплащателна" becomes "X"
        // and "разплащателна" on two lines.
        return value.replace(" разплащателна", "\nразплащателна")
    }

    private fun setOnChangeListeners() {
        key_word.addTextChangedListener(KeywordValidator(key_word))
        name_of_holder.addTextChangedListener(NameOnCardValidator(name_of_holder))
        // Assigning a new filter array replaces any filters the edit text already had with the
        // single AllCaps filter, so the holder name is typed in upper case.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.AllCaps()
        name_of_holder.editText.filters = filterArray
        // Focus-loss checks add what the text validators cannot catch while typing, such as an
        // empty field.
        key_word.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (key_word.text.isEmpty()) {
                    key_word.editText.error = getString(R.string.please_enter_keyword)
                }
            }
        }
        name_of_holder.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Checked in order: empty, then not two Latin names, then more than 20 characters;
                // null clears the error.
                val message: CharSequence? = when {
                    isFieldEmpty(name_of_holder.text) -> context?.getString(R.string.please_enter_name_holder_debit)
                    !ValidationUtils.isLatinCardHolderNameDeb(name_of_holder.text) -> context?.getString(R.string.error_use_two_names)
                    name_of_holder.text.length > 20 -> getString(R.string.debit_card_length_error_name_on_card)
                    else -> null
                }
                name_of_holder.editText.error = message
            }
        }
    }

    private fun setProgress() {
        // Uses the 40% drawable and label; the drawable is null when the fragment has no activity.
        val drawable: Drawable? = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_40) }
        progressbar_step3.progressDrawable = drawable
        progress_info.text = getString(R.string.progress_bar_debit_cards, "40%")
    }

    private fun showNewPasswordInfoDialog() {
        // Shows the micro card info text with an empty title. Cancelling is turned off, so only
        // the OK button, which does nothing more, closes it.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.microcards_info)).setTitle("")
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ ->

            }

        builder.create().show()
    }

    /**
     * Stores the customer's accounts, filtered to categoryTypeList, in debReqInfo and rebinds the
     * dropdowns so the list and any stored IBAN appear.
     */
    private inner class GetPickListAccountsRequestListener :
        BaseRequestListener<BalCustMain>(activity, null) {
        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            debReqInfo!!.account = result?.getAccList(categoryTypeList)
            bindDropDownBtn()
        }
    }

    private inner class GetPickListTypesRequestListener :
        BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        /**
         * Only the first picklist's entries are used. The array copy is rebuilt even when the
         * result is null, from whatever pickListTypes still holds.
         */
        override fun onRequestSuccess(sytyPlMains: Array<SytyPlMain>?) {
            super.onRequestSuccess(sytyPlMains)
            sytyPlMains?.let { data ->
                pickListTypes.clear()
                pickListTypes.addAll(data[0].vals)
            }
            pickListTypesArray = pickListTypes.toTypedArray()
        }

    }

    private inner class GetPickListCcyRequestListener :
        BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        /**
         * The adult currency reply fills both currency lists through fillIQCcy, then starts the
         * types request, so types load second.
         */
        override fun onRequestSuccess(sytyPlMains: Array<SytyPlMain>?) {
            super.onRequestSuccess(sytyPlMains)
            sytyPlMains?.let { data ->
                pickListCcy.clear()
                pickListCcy.addAll(data[0].vals)
                fillIQCcy()
            }
            // Runs even when the currency result was null, so types are still requested.
            RestManager.execute(GetPicklistRequest(TYPES), GetPickListTypesRequestListener())
        }
    }

    private inner class GetPickListCcyTeenRequestListener :
        BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        /**
         * The child and teen path: pickListCcyArray is set directly, no IQ subset is built, and
         * the teen/kid types picklist is requested next.
         */
        override fun onRequestSuccess(sytyPlMains: Array<SytyPlMain>?) {
            super.onRequestSuccess(sytyPlMains)
            sytyPlMains?.let { data ->
                pickListCcy.clear()
                pickListCcy.addAll(data[0].vals)
                pickListCcyArray = pickListCcy.toTypedArray()
            }
            RestManager.execute(GetPicklistRequest(TYPES_TEEN), GetPickListTypesTeenRequestListener())
        }
    }

    private inner class GetPickListTypesTeenRequestListener :
        BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        override fun onRequestSuccess(sytyPlMains: Array<SytyPlMain>?) {
            super.onRequestSuccess(sytyPlMains)
            sytyPlMains?.let { data ->
                pickListTypes.clear()
                pickListTypes.addAll(data[0].vals)
                pickListTypesArray = pickListTypes.toTypedArray()
            }
        }

    }

    /**
     * Builds the adapter over the current cardTypes and registers this fragment for taps; the !!
     * throws if the fragment has no context.
     */
    private fun initAdapter() {
        adapter = context?.let { MicroCardAdapter(it, cardTypes) }!!
        adapter.setOnDebitCardClickListener(this)
        recycler_view_micro_recycler.adapter = adapter
    }

    /**
     * Resets all lists to empty. newAcc reuses debitData.account only when accExistNew is "N", and
     * existAcc only when it is "E"; otherwise fresh BalCustAcc objects are used.
     */
    private fun initArrays() {
        accounts = ArrayList()
        pickListTypes = ArrayList()
        pickListCcy = ArrayList()
        pickListCcyIQ = ArrayList()
        newAcc = if (debitData!!.account != null && isNew(debitData!!.debitCardApplicant!!.accExistNew))
            debitData!!.account!!
         else
            BalCustAcc()
        existAcc =
            if (debitData!!.account != null && isExist(debitData!!.debitCardApplicant!!.accExistNew))
                debitData!!.account!!
             else BalCustAcc()

        // Six slots, always filled together by fillMicroCards.
        cardTypes = arrayOfNulls(6)
        fillMicroCards()
    }

    /**
     * Maps the stored colour key to card type, micro card name, id and icon; for example "PURPLE"
     * gives cardType "VIOLET" and id 5. A null or unknown key leaves the new TypeDebitCardReqType
     * with its own default fields and resets the selected colour label to the prompt text.
     */
    private fun fillMicroCards() {
        val cardTypeInfo = TypeDebitCardReqType()
        when (debitData!!.debitCardInfo!!.microCardsType) {
            "LIGHT_BLUE" -> {
                cardTypeInfo.cardType = "WHITE_BLUE"
                cardTypeInfo.microCard = "LIGHT_BLUE"
                cardTypeInfo.cardDesc = "MICROCARD"
                cardTypeInfo.microCardId = 1
                colors_dropdown.findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.accessory_white_blue)

            }
            "BLUE" -> {
                cardTypeInfo.cardType = "DARK_BLUE"
                cardTypeInfo.microCard = "BLUE"
                cardTypeInfo.cardDesc = "MICROCARD"
                cardTypeInfo.microCardId = 2
                colors_dropdown.findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.accessory_dark_blue)

            }
            "PINK" -> {
                cardTypeInfo.cardType = "PINK"
                cardTypeInfo.microCard = "PINK"
                cardTypeInfo.cardDesc = "MICROCARD"
                cardTypeInfo.microCardId = 3
                colors_dropdown.findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.accessory_pink)

            }
            "PURPLE" -> {
                cardTypeInfo.cardType = "VIOLET"
                cardTypeInfo.microCard = "PURPLE"
                cardTypeInfo.cardDesc = "MICROCARD"
                cardTypeInfo.microCardId = 5
                colors_dropdown.findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.accessory_violet)

            }
            "RED" -> {
                cardTypeInfo.cardType = "RED"
                cardTypeInfo.microCard = "RED"
                cardTypeInfo.cardDesc = "MICROCARD"
                cardTypeInfo.microCardId = 4
                colors_dropdown.findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.accessory_red)
            }
            "GREEN" -> {
                cardTypeInfo.cardType = "GREEN"
                cardTypeInfo.microCard = "GREEN"
                cardTypeInfo.cardDesc = "MICROCARD"
                cardTypeInfo.microCardId = 0
                colors_dropdown.findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.accessory_green)
            }
            else -> {
                debitData!!.debitCardInfo?.selectedColor = getString(R.string.please_choose_microcard)
            }

        }
        // Every slot gets the same object, so a later change to cardTypeInfo shows in all six.
        cardTypes!![0] = cardTypeInfo
        cardTypes!![1] = cardTypeInfo
        cardTypes!![2] = cardTypeInfo
        cardTypes!![3] = cardTypeInfo
        cardTypes!![4] = cardTypeInfo
        cardTypes!![5] = cardTypeInfo
        // The type is filled in only when no type was stored. A later colour pick keeps
        // the type set by the dropdown listener, and the id always follows the resolved colour.
        if (debitData!!.debitCardInfo!!.microCardsType == null) {
            debitData!!.debitCardInfo!!.microCardsType = cardTypeInfo.microCard
        }
        // The id is always overwritten, including with the default from an empty
        // TypeDebitCardReqType when no colour matched.
        debitData!!.debitCardInfo!!.microCardId = cardTypeInfo.microCardId
    }

    private fun bindDropDownBtn() {
        // Only logged users get an account list: adults get debReqInfo.getAccounts(), children and
        // teens get getChildAccounts().
        if (isLogged) {
            accounts = if (!isTeen && !isChild) {
                debReqInfo!!.getAccounts()
            } else {
                debReqInfo!!.getChildAccounts()
            }
            accountsArray = accounts.toTypedArray()
            // The stored IBAN is shown only when the applicant is on the existing-account path
            // ("E"); otherwise the dropdown shows just its title.
            if (debitData!!.account?.iban != null) {
                if (isExist(debitData!!.debitCardApplicant?.accExistNew)) {
                    setDropDownText(select_account_dropdown, null, debitData!!.account?.iban, R.string.account)
                } else {
                    setDropDownText(select_account_dropdown, null, null, R.string.account)
                }
            } else {
                setDropDownText(select_account_dropdown, null, null, R.string.account)
            }
        }
        if (debitData!!.account?.description != null) {
            if (isNew(debitData!!.debitCardApplicant?.accExistNew)) {
                // For the STANDARD_ACCOUNT class the description gets a leading space and the line
                // break from getValueFor; other classes show it unchanged. Both show only on the
                // "N" path.
                if (isStandartAcc(debitData!!.account?.accountClass)) {
                    setDropDownText(account_type_dropdown, null, " " + getValueFor(debitData!!.account?.description!!), R.string.account_type)
                } else {
                    setDropDownText(account_type_dropdown, null, debitData!!.account?.description, R.string.account_type)
                }
            } else
                setDropDownText(account_type_dropdown, null, null, R.string.account_type)
        } else {
            setDropDownText(account_type_dropdown, null, null, R.string.account_type)

        }
        // The currency is shown only on the "N" path; all other cases show just the title.
        if (debitData!!.account?.ccy != null) {
            if (isNew(debitData!!.debitCardApplicant?.accExistNew)) {
                setDropDownText(currency_dropdown, null, debitData!!.account?.ccy, R.string.account_currency)
            } else
                setDropDownText(currency_dropdown, null, null, R.string.account_currency)
        } else {
            setDropDownText(currency_dropdown, null, null, R.string.account_currency)
        }
    }

    private fun loadAccountData() {
        initArrays()
        // Accounts are fetched when none are cached, or when the cache is empty and the user is
        // logged in.
        if (debReqInfo!!.account == null || (debReqInfo!!.account!!.isEmpty() && isLogged)) {
            val accountsListener = GetPickListAccountsRequestListener()
            accountsListener.showProgressDialog(true)
            RestManager.execute(CastBalDebitRequest(), accountsListener)
        }
        // Adults load the existing-account currency picklist and children/teens the new-account
        // one; each listener then requests the matching types picklist.
        if (!isTeen && !isChild) {
            val ccyListener = GetPickListCcyRequestListener()
            ccyListener.showProgressDialog()
            RestManager.execute(GetPicklistRequest(CCY), ccyListener)
        } else {
            val ccyTeenListener = GetPickListCcyTeenRequestListener()
            ccyTeenListener.showProgressDialog()
            RestManager.execute(GetPicklistRequest(CCY_TEEN), ccyTeenListener)
        }
    }

    /**
     * Sets accExistNew to "N" for every applicant type, and gives debitData.account the
     * new-account draft only when it has none.
     */
    private fun setNewAccView() {
        if (!isTeen && !isChild) {
            new_account_radio_adult.isChecked = true
            existing_account_radio_adult.isChecked = false
        } else {
            new_account_radio_btn.isChecked = true

        }
        if (debitData!!.account == null) {
            debitData!!.account = newAcc
        }
        debitData!!.debitCardApplicant!!.accExistNew = NEW
        new_account_dropdowns.visibility = View.VISIBLE
        select_account_dropdown.visibility = View.GONE
    }

    /**
     * Teens are marked "OA" and everyone else "E". The adult radios are checked even though
     * children and teens have them hidden.
     */
    private fun setExistAccView() {
        new_account_radio_adult.isChecked = false
        existing_account_radio_adult.isChecked = true
        if (debitData!!.account == null) {
            debitData!!.account = existAcc
        }
        if (isTeen) {
            debitData!!.debitCardApplicant!!.accExistNew = EXIST_TEEN
        } else {
            debitData!!.debitCardApplicant!!.accExistNew = EXIST
        }
        new_account_dropdowns.visibility = View.GONE
        select_account_dropdown.visibility = View.VISIBLE
        view_line.visibility = View.VISIBLE
    }

    /**
     * Users who are not logged in cannot use existing accounts, so both radio groups are hidden
     * and the new-account view is forced.
     */
    private fun setNotRegView() {
        new_account_radio_btn.visibility = View.GONE
        radio_buttons_adult.visibility = View.GONE
        setNewAccView()
    }

    /**
     * The micro card section is visible but its list stays hidden until the box is checked.
     * Checking builds the adapter and sets "Y"; unchecking clears the micro card data and hides
     * the list.
     */
    private fun setChildView() {
        micro_card_linear.visibility = View.VISIBLE
        micro_linear_all.visibility = View.VISIBLE
        recycler_view_micro_recycler.visibility = View.GONE
        micro_card_check_box.setOnClickListener {
            if (micro_card_check_box.isChecked) {
                initAdapter()
                debitData!!.debitCardInfo!!.microCard = "Y"
                recycler_view_micro_recycler.visibility = View.VISIBLE
            } else {
                setNullMicroCard()
                recycler_view_micro_recycler.visibility = View.GONE
                // Unchecking without a prior check relies on adapter already being set; setView
                // calls initAdapter whenever a stored "Y" restores the checked box.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setTeenView() {
        // Same micro card handling as setChildView, plus a teen-specific label on the new-account
        // radio and hidden adult radios.
        new_account_radio_btn.text = getString(R.string.to_a_new_account_parent)
        radio_buttons_adult.visibility = View.GONE
        micro_card_linear.visibility = View.VISIBLE
        micro_linear_all.visibility = View.VISIBLE
        recycler_view_micro_recycler.visibility = View.GONE
        micro_card_check_box.setOnClickListener {

            if (micro_card_check_box.isChecked) {
                initAdapter()
                debitData!!.debitCardInfo!!.microCard = "Y"
                recycler_view_micro_recycler.visibility = View.VISIBLE
            } else {
                setNullMicroCard()
                recycler_view_micro_recycler.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setView() {
        // Runs before the age checks so the not-logged layout is applied first; the child and teen
        // views then adjust the micro card section.
        if (!isLogged) {
            setNotRegView()
        }
        if (isChild) {
            setChildView()
        } else if (isTeen) {
            setTeenView()
        } else {
            micro_card_linear.visibility = View.GONE
            recycler_view_micro_recycler.visibility = View.GONE
        }
        // Restores a previously chosen micro card: the box is checked, the adapter is rebuilt and
        // its selection set from the stored id.
        if (debitData!!.debitCardInfo!!.microCard == "Y") {
            micro_card_check_box.isChecked = true
            initAdapter()
            if (debitData!!.debitCardInfo!!.microCardId != null) {
                adapter.setSelectedItem(debitData!!.debitCardInfo!!.microCardId!!.toInt())
            }
            adapter.notifyDataSetChanged()
            fillMicroCards()
            recycler_view_micro_recycler.visibility = View.VISIBLE
        }
        // "N" and "NA" restore the new-account view and "E" the existing one; other codes such as
        // "OA" or "NT" leave the radios as the layout defines them.
        if (isNew(debitData!!.debitCardApplicant!!.accExistNew) || isNewParent(debitData!!.debitCardApplicant!!.accExistNew)) {
            setNewAccView()
        } else if (isExist(debitData!!.debitCardApplicant!!.accExistNew)) {
            setExistAccView()
        }
    }

    /**
     * Rejects non-Latin holder names first, then names over 20 characters, but the length error is
     * skipped while the last edit was a deletion.
     */
    private inner class NameOnCardValidator(val editText: FloatLabelEditText) :
        InputValidator(editText, 200) {
        override fun validateInput(text: String?): String? {
            var message: String? = null
            message = when {
                !ValidationUtils.isLatinSpaceCardHolderName(text) -> getString(R.string.error_use_latin)
                text!!.length > 20 && !backSpace -> getString(R.string.name_on_card_length_error)
                else -> null
            }
            return message
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            s?.let { previousLength = s.length }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // True when the text got shorter, for example "AB" to "A" (previous 2, now 1). A null
            // text counts as not deleting.
            backSpace = s?.let { previousLength > s.length } ?: false
            // A lone space typed into an empty field is wiped, so the name cannot start with a
            // space.
            if (start == 0 && count == 1 && s.toString() == " " && !backSpace) {
                editText.editText.setText("")
            }
        }
    }

    private inner class KeywordValidator(val editText: FloatLabelEditText) :
        InputValidator(editText, 20) {
        /**
         * ValidationUtils.validateKeyword is checked first, then a maximum of 15 characters.
         */
        override fun validateInput(text: String?): String? {
            var message: String? = null
            message = when {
                !ValidationUtils.validateKeyword(text) -> getString(R.string.error_use_latin_cyrillic)
                text!!.length > 15 -> getString(R.string.debit_card_length_error_keyword)
                else -> null
            }
            return message
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Clears the field when its whole content is a single typed space.
            if (start == 0 && count == 1 && s.toString() == " ") {
                editText.editText.setText("")
            }
        }
    }

    /**
     * Keeps only the BGN and EUR entries; for example USD, BGN, EUR gives BGN, EUR. Both array
     * copies are rebuilt so the dropdowns see the new lists.
     */
    private fun fillIQCcy() {
        pickListCcyIQ.clear()
        if (pickListCcy.isNotEmpty()) {
            for (m in pickListCcy) {
                if (m.value == "BGN" || m.value == "EUR")
                    pickListCcyIQ.add(m)
            }
        }
        pickListCcyIOArray = pickListCcyIQ.toTypedArray()
        pickListCcyArray = pickListCcy.toTypedArray()
    }

    private fun setNullMicroCard() {
        // Marks the micro card as not wanted and clears its id and type; a later fillMicroCards
        // then resets the colour label to the prompt.
        debitData!!.debitCardInfo!!.microCard = "N"
        debitData!!.debitCardInfo!!.microCardId = null
        debitData!!.debitCardInfo!!.microCardsType = null
    }

    companion object {
        /**
         * The NEW to EXIST codes are the values stored in accExistNew; the account class codes are
         * compared against BalCustAcc.accountClass.
         */
        private const val NEW = "N"
        private const val NEW_PARENT = "NA"
        private const val NEW_TEEN = "NT"
        private const val EXIST_TEEN = "OA"
        private const val EXIST = "E"
        private const val DEBIT = "D"
        private const val CAST_ACCOUNT = "10CAST"
        private const val STANDARD_ACCOUNT = "10CAIN"
        private const val CHILD_ACCOUNT = "10CACH"
        private const val TEEN_ACCOUNT = "1FMC1"

        private const val IQ_ACCOUNT = "1FMI1P"
        private const val IQ_ACCOUNT1 = "1FMI1T"
        private const val IQ_ACCOUNT2 = "1FMI1S"

        /**
         * Picklist names sent with GetPicklistRequest: the types and CCY ones serve adults, while
         * the *_TEEN ones serve children and teens.
         */
        private const val TYPES = "ACC_TYPE"
        private const val TYPES_TEEN = "ACC_TYPE_KID_TEEN"
        private const val CCY = "CCY_ACC_EXISTING"
        private const val CCY_TEEN = "CCY_NEW"

        fun isChildAcc(accountClass: String?): Boolean {
            return accountClass == CHILD_ACCOUNT
        }

        fun isIQAcc(accountClass: String?): Boolean {
            return accountClass == IQ_ACCOUNT
        }

        fun isIQAcc1(accountClass: String?): Boolean {
            return accountClass == IQ_ACCOUNT1
        }

        fun isIQAcc2(accountClass: String?): Boolean {
            return accountClass == IQ_ACCOUNT2
        }

        fun isStandartAcc(accountClass: String?): Boolean {
            return accountClass == STANDARD_ACCOUNT
        }

        fun isCastAccount(accountClass: String?): Boolean {
            return accountClass == CAST_ACCOUNT
        }
        private fun isTeenAcc(accountClass: String?): Boolean {
            return accountClass == TEEN_ACCOUNT
        }

        /**
         * Exact string comparison, so a null or unknown code returns false in every one of these
         * checks.
         */
        internal fun isNew(accExistNew: String?): Boolean {
            return accExistNew == NEW
        }

        internal fun isNewParent(accExistNew: String?): Boolean {
            return accExistNew == NEW_PARENT
        }

        fun isExist(accExistNew: String?): Boolean {
            return accExistNew == EXIST
        }

        private fun isDebitExist(cardType: String?): Boolean {
            return cardType == DEBIT
        }

        /**
         * Only the current account category is passed to getAccList when the customer's accounts
         * are loaded.
         */
        internal val categoryTypeList: Array<BalCustAcc.CategoryType?>
            get() = arrayOf(BalCustAcc.CategoryType.CurrAccount)
    }
}
