/*
 * Drives the merchant-choosing step of adding a utility account. On every resume it requests
 * merchant categories, wraps them as UpMerchantCategoryNew and passes them through initModels,
 * which rebuilds the dropdown, search, menu and progress models and binds them to the views.
 * Choosing a category, from the dropdown or by search, writes it into the shared
 * addUtilityAccountModel.accountData and fills the merchant dropdown. Choosing a merchant copies
 * its subscriber-number rules into the same accountData, then either shows the free-text
 * subscriber field or, for MUNTAX categories, fetches tax accounts into a selectable list. The
 * Next button checks the typed number against the merchant's regex before calling
 * singlePaymenyStep, and subclasses can narrow the categories, add setup or change that step.
 */
package com.alvador.fibank.ui.pmtcommunal.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ListView

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.utility.EpayWsResponse
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.data.utility.UpMerchantCategory
import com.alvador.fibank.data.utility.UpMerchantCategoryNew
import com.alvador.fibank.data.utility.UpMerchantsNew
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CheckBillRequest
import com.alvador.fibank.rest.request.ebank.GetMerchantsRequest
import com.alvador.fibank.rest.request.ebank.GetStateTaxesForRegisterRequest
import com.alvador.fibank.ui.pmt.PmtListAdapter
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step.AddAccBaseFragmentStep
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step.AddUtilityAccountModel
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.step2.muntax.MuntaxListItem
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextModel
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.SearchBar.SearchBarModel

import kotlinx.android.synthetic.main.pmt_add_acc_step_1.*

import java.util.regex.Pattern

/**
 * First step of adding a utility account.
 * Loads the merchant categories from the server and lets the user choose a category, a merchant
 * and a subscriber number (or a municipal tax account)
 */
abstract class ChooseMerchantBaseNewFragment : AddAccBaseFragmentStep() {

    /**
     * Categories from the last successful load, or null before one. getCategoriesArray overwrites
     * it only when given a non-empty array, and search and the category click handler read it.
     */
    private var merchantCategories: Array<UpMerchantCategoryNew>? = null
    /**
     * Category set by selectCategory. The merchant click handler indexes its typUpMerchants by the
     * clicked position, so the merchant dropdown must have been built from this same category.
     */
    private var currentCategory: UpMerchantCategoryNew? = null
    /**
     * Tax accounts for a MUNTAX merchant. List positions map one-to-one onto this array, and a
     * non-null value lets Next proceed with an empty number field.
     */
    private var muntaxTaxes: Array<UpDue>? = null
    /**
     * Set only when a tax-account row is tapped and cleared by any new category or merchant
     * choice. validateStep requires it for MUNTAX categories.
     */
    private var isItemSelected = false

    /**
     * View models recreated by initModels each time categories arrive or a category is clicked.
     * bindViewsWithData applies only the ones that already exist.
     */
    private var dropDownCategoryModel: DropDownButtonDataModel? = null
    private var dropDownMerchantModel: DropDownButtonDataModel? = null
    private var editTextSubsNumberModel: EditTextModel? = null
    private var searchItemModel: SearchBarModel? = null
    private var menuItemModel: MenuModelItem? = null
    private var progressBarModelItem: ProgressBarModelItem? = null
    private var listAdapter: PmtListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pmt_add_acc_step_1, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Reloads merchants on every resume. The success handler calls initModels, which rebinds
        // all views with the fresh list.
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Categories already held from an earlier load are reused here. When there are none,
        // getCategoriesArray returns null and the category dropdown starts without items until the
        // request from onResume succeeds.
        initModels(getCategoriesArray(merchantCategories))
        // Tax accounts loaded earlier are redrawn from memory instead of being requested again.
        if (muntaxTaxes != null) {
            showMuntax()
            list_view.setRefreshing(false)
        }
    }

    override fun bindViewsWithData(v: View) {
        setOnClickListeners()
        searchItemModel?.let { search.setup(it) }
        menuItemModel?.let { menu_item_new_design.setupWithoutDesc(it) }
        editTextSubsNumberModel?.let { cust_num.setup(it) }
        cust_num.hintUnderline()
        // The filter replaces each inserted chunk with its non-whitespace characters, so pasting
        // "12 34" leaves "1234".
        cust_num.editText()?.let { et ->
            // Whitespace is not allowed in the subscriber number
            cust_num.setFilter(et) { source, _, _, _, _, _ ->
                source.toString().filterNot { it.isWhitespace() }
            }
        }

        setupMerchantDropDown()
        progressBarModelItem?.let { progress_bar_pmt.setup(it) }

        setupView()

        list_view.setEmptyText(getString(R.string.pmt_comm_no_muntax_accounts))

        // Single choice keeps the tapped tax account highlighted as the current pick.
        list_view.choiceMode = ListView.CHOICE_MODE_SINGLE
        list_view.adapter = listAdapter

        // The position indexes muntaxTaxes directly. This works because showMuntax adds exactly
        // one list item per UpDue, in the same order.
        list_view.setOnItemClickListener { _, _, position, _ ->
            list_view.setItemChecked(position, true)
            hideSoftKeyboard()
            addUtilityAccountModel!!.accountData!!.selectedMerchant = muntaxTaxes?.get(position)!!.merchantName
            addUtilityAccountModel!!.accountData!!.subscrNumber = muntaxTaxes?.get(position)!!.merchantRefNo
            isItemSelected = true
        }
    }

    /**
     * Load all merchants from server
     */
    private fun loadData() {
        // The listener is built only while the fragment has an activity; otherwise it is null and
        // no progress dialog is shown.
        val listener = activity?.let { RequestListener(it) }

        listener?.showProgressDialog(true)
        RestManager.execute(GetMerchantsRequest(), listener)
    }

    private fun getCategoriesArray(upMerchantCategories: Array<UpMerchantCategoryNew>?): Array<KeyValuePairImpl>? {
        // Null or empty input returns null and leaves merchantCategories and the model untouched.
        if (upMerchantCategories.isNullOrEmpty()) return null
        merchantCategories = upMerchantCategories

        // Creates the model and its accountData on demand, because initModels and the click
        // handlers dereference them with !!.
        if (addUtilityAccountModel == null) {
            addUtilityAccountModel = AddUtilityAccountModel()
        }
        if (addUtilityAccountModel!!.accountData == null) {
            addUtilityAccountModel!!.accountData = AccountData()
        }

        // When setCategoriesForSinglePayStep returns true, only categories whose
        // allowedForOneTimePmt is "Y" remain; otherwise every non-null category is kept. The key
        // is the categoryId as text, which the category click handler matches back.
        val categoriesArray = upMerchantCategories.filterNotNull().filter { upMerchantCategory ->
            if (setCategoriesForSinglePayStep()) {
                return@filter upMerchantCategory.allowedForOneTimePmt == "Y"
            } else {
                return@filter true
            }
        }.map {
            return@map KeyValuePairImpl(it.categoryId.toString(), if (it.categoryId == 5) it.categoryName + " " else it.categoryName)
        }.toTypedArray()
        return categoriesArray
    }

    /**
     * Replaces every model, so selections survive only through accountData. It needs the
     * fragment's view to exist because it calls bindViewsWithData(view!!).
     */
    private fun initModels(categoriesArray: Array<KeyValuePairImpl>? = null) {
        editTextSubsNumberModel = EditTextModel(hint = getString(R.string.pmt_comm_enter_acc_num))
        dropDownCategoryModel = DropDownButtonDataModel(title = getString(R.string.pmt_comm_cat_name_new) + " ",
                array = categoriesArray, selectedValue = addUtilityAccountModel!!.accountData?.selectedCategory)
        menuItemModel = MenuModelItem(1, getString(R.string.pmt_comm_chs_cat_and_comp_new), null, R.drawable.ic_circle_trader_finances_big)
        searchItemModel = SearchBarModel(getString(R.string.pmt_step_1_ben_search_hint_text), getString(R.string.pmt_comm_search_by_trader_hint_new), null)
        dropDownMerchantModel = DropDownButtonDataModel(title = getString(R.string.pmt_comm_comp) + ": ",
                array = null, selectedValue = addUtilityAccountModel!!.accountData?.selectedMerchant)
        progressBarModelItem = ProgressBarModelItem(process = 25f, title = getString(R.string.registration_completed_25))
        listAdapter = PmtListAdapter(activity)

        bindViewsWithData(view!!)

        // Restores the merchant list for the category saved in accountData, matched by category
        // name.
        val initCategory = merchantCategories?.find { it.categoryName == addUtilityAccountModel!!.accountData!!.selectedCategory }
        fillAndSetupMerchantDropdown(initCategory)
    }

    private fun setOnClickListeners() {
        dropDownCategoryModel?.let {
            drop_down_btn_categories.setup(it)
            drop_down_btn_categories.setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(view: View, pos: Int, textKey: String, textValue: String) {
                    // textKey is the categoryId string produced by getCategoriesArray.
                    val category = merchantCategories?.find { it.categoryId.toString() == textKey }
                    category?.let {
                        selectCategory(it)
                        fillAndSetupMerchantDropdown(it)
                        // Rebuilding the models rebinds the views, so both dropdowns take their
                        // selected values from the accountData just updated by selectCategory.
                        initModels(getCategoriesArray(merchantCategories))
                    }
                    drop_down_btn_categories.defaultRecyclerItemClick(pos)
                }
            })
        }

        info_image_view.setOnClickListener {
            hideSoftKeyboard()
            info_text_view.visibility = if (info_text_view.visibility == View.GONE) View.VISIBLE else View.GONE
        }

        go_to_next.setOnClickListener {
            hideSoftKeyboard()

            // A non-empty number must match subscrNumberRe using find, so an unanchored pattern
            // such as \d{6} also accepts "ab123456". A mismatch shows the merchant's help text
            // when there is one. An empty field proceeds only once tax accounts have been loaded.
            if(cust_num.getText().isNotEmpty()) {
                if (Pattern.compile(addUtilityAccountModel!!.accountData!!.subscrNumberRe).matcher(cust_num.getText()).find()) {
                    addUtilityAccountModel!!.accountData!!.subscrNumber = cust_num.getText()
                    singlePaymenyStep()
                } else {

                    addUtilityAccountModel!!.accountData!!.subscrNumberReHelp?.let { it1 ->
                        showUserMessage(it1) }
                }
            } else {
                if (muntaxTaxes != null) {
                    singlePaymenyStep()
                } else {
                    showUserMessage(getString(R.string.pmt_comm_cust_num_warning))
                }
            }
        }

        // Tapping any of these background containers closes the keyboard and both dropdown lists.
        nav_buttons?.setOnClickListener {
            hideSoftKeyboard()
            drop_down_btn_categories.hideRecycler(true)
            drop_down_btn_merchants.hideRecycler(true)
        }
        linear_layout?.setOnClickListener {
            hideSoftKeyboard()
            drop_down_btn_categories.hideRecycler(true)
            drop_down_btn_merchants.hideRecycler(true)
        }
        constraintLayout?.setOnClickListener {
            hideSoftKeyboard()
            drop_down_btn_categories.hideRecycler(true)
            drop_down_btn_merchants.hideRecycler(true)
        }
        searchItemModel?.let {
            search.setup(it)
            // Only the IME search action runs a search. Returning true consumes it, and false lets
            // other actions through.
            search.setOnSearchClick { editText, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    editText.text?.toString()?.let { search(it) }
                    hideSoftKeyboard()
                    true
                } else false
            }
        }
    }



    /**
     * Moves on to the next step
     */
    open fun singlePaymenyStep() {
        // Expects getNextStep to return a step. Subclasses may override this to change what Next
        // does after validation.
        onNextStep(getNextStep()!!)
    }

    /**
     * Sets given category's merchants to merchants dropdown
     */
    private fun fillAndSetupMerchantDropdown(selectedCategory: UpMerchantCategoryNew?) {
        // A null category leaves the merchant dropdown as it was. Each merchant becomes a pair of
        // merchantId key and webName label.
        selectedCategory?.let { category ->
            val merchantNames = category.typUpMerchants!!.map { KeyValuePairImpl(it!!.merchantId, it.webName) }.toTypedArray()
            dropDownMerchantModel!!.array = merchantNames

            setupMerchantDropDown()
        } ?: return
    }

    /**
     * Rewires the dropdown so it opens only after a category name is stored, then reapplies the
     * model. If a merchant is already stored, it re-runs checkAndShowSubs, which for MUNTAX sends
     * a new tax request.
     */
    private fun setupMerchantDropDown() {
        drop_down_btn_merchants.setOnDropdownClickListener(){
            if (addUtilityAccountModel!!.accountData!!.selectedCategory == null || addUtilityAccountModel!!.accountData!!.selectedCategory == ""){
                showUserMessage(getString(R.string.pmt_comm_chs_cat))
            } else {
                drop_down_btn_merchants.showDropDown()
            }
        }
        dropDownMerchantModel!!.array?.let {
            dropDownMerchantModel!!.array = it
            drop_down_btn_merchants.setOnDropdownClickListener(){
                if (addUtilityAccountModel!!.accountData!!.selectedCategory == null || addUtilityAccountModel!!.accountData!!.selectedCategory == ""){
                    showUserMessage(getString(R.string.pmt_comm_chs_cat))
                } else {
                    drop_down_btn_merchants.showDropDown()
                }
            }
        }
        drop_down_btn_merchants.setup(dropDownMerchantModel!!)
        drop_down_btn_merchants.setOnItemClickListener(object : RecyclerAdapter.ItemClickListener{
            override fun onRecyclerItemClick(view: View, pos: Int, textKey: String, textValue: String) {
                // pos indexes currentCategory's merchants in the order
                // fillAndSetupMerchantDropdown listed them.
                val merchant = currentCategory?.typUpMerchants?.get(pos)
                merchant?.let { selectMerchant(it) }
                drop_down_btn_merchants.defaultRecyclerItemClick(pos)

            }
        })
        if (addUtilityAccountModel!!.accountData?.selectedMerchant != null) {
            checkAndShowSubs()
        }
    }

    /**
     * Scans categories in order and stops at the first merchant whose webName contains the query,
     * ignoring case. For example, "gas" matches "City Gas" in the first category that holds such a
     * merchant, and it selects both that category and that merchant. No match changes nothing.
     */
    private fun search(query: String) {
        merchantCategories!!.forEach {
            for (merchant in it.typUpMerchants!!.filterNotNull()) {
                        if (merchant.webName!!.contains(query, true)) {
                            val merchantNames = it.typUpMerchants!!.map { KeyValuePairImpl(it!!.merchantId, it.webName) }.toTypedArray()

                            selectCategory(it)
                            selectMerchant(merchant)
                            drop_down_btn_categories.defaultRecyclerItemClick(it.categoryName!!)
                            dropDownMerchantModel!!.array = merchantNames
                            setupMerchantDropDown()
                            drop_down_btn_merchants.defaultRecyclerItemClick(merchant.webName!!)
                            return
                        }
                }
        }
    }

    /**
     * Clears the merchant choice and hides both subscriber panels, so input tied to the previous
     * merchant is not left showing.
     */
    private fun selectCategory(category: UpMerchantCategoryNew) {
        isItemSelected = false
        currentCategory = category
        drop_down_btn_merchants.resetSelectedValue()
        addUtilityAccountModel?.let { accountModel ->
            accountModel.accountData?.selectedMerchant = null
            accountModel.accountData!!.selectedCategory = category.categoryName
            accountModel.accountData!!.categoryType = category.categoryType
        }
        container_standart_subs.visibility = View.GONE
        container_muntax.visibility = View.GONE
    }

    /**
     * Copies the merchant's number pattern, help text, type, id and active flag into accountData.
     * The Next handler, validateStep and checkBillEPay read them from there.
     */
    private fun selectMerchant(merchant: UpMerchantsNew) {
        isItemSelected = false
        addUtilityAccountModel?.let { accountModel ->
                accountModel.accountData?.selectedMerchant = merchant.webName
                accountModel.accountData?.subscrNumberRe  = merchant.subscrNumberRe
                accountModel.accountData?.subscrNumberReHelp  = merchant.subscrNumberReHelp
                accountModel.accountData?.subscrNumberType  = merchant.subscrNumberType
                accountModel.accountData?.merchantId = merchant.merchantId
                accountModel.accountData?.active = merchant.active
                checkAndShowSubs()
        }
    }

    /**
     * MUNTAX categories trigger a server lookup of tax accounts for the stored merchantId; any
     * other type shows the free-text number field.
     */
    private fun checkAndShowSubs() {

        if (addUtilityAccountModel!!.accountData?.categoryType == "MUNTAX") {
            container_muntax.visibility = View.VISIBLE
            list_view.setRefreshing(true)

            val listener = activity?.let { RequestMuntaxListener(it) }
            RestManager.execute(GetStateTaxesForRegisterRequest(addUtilityAccountModel!!.accountData!!.merchantId), listener)
        } else {
            showDefaultSubs()
        }
    }

    /**
     * Clears the old rows first, so a new or empty result never shows stale accounts.
     */
    private fun showMuntax(){
        listAdapter!!.clear()
        listAdapter!!.notifyDataSetChanged()
        // With no accounts the list stays empty and shows the no-accounts text set in
        // bindViewsWithData.
        if (muntaxTaxes != null && muntaxTaxes!!.isNotEmpty()){
            list_view.setHasMoreItems(true)
            val itemsList = muntaxTaxes!!.map {
                MuntaxListItem(String.format(getString(R.string.pmt_comm_merchant_name), it.merchantName)
                        , String.format(getString(R.string.pmt_comm_parcel), it.merchantRefNo)
                        , String.format(getString(R.string.pmt_comm_municipality), it.municipality)
                        , String.format(getString(R.string.pmt_comm_reg_number), it.regNum))
            }

            // Each load installs a fresh adapter holding only the new items, and the item click
            // handler then reads the same muntaxTaxes.
            synchronized(listAdapter!!) {
                listAdapter = PmtListAdapter(activity)
                list_view.adapter = listAdapter
                listAdapter!!.clear()
                listAdapter!!.addAll(itemsList)
                listAdapter!!.notifyDataSetChanged()
                list_view.setHasMoreItems(false)
            }
        } else{
            list_view.setHasMoreItems(false)
        }
    }
    private fun showDefaultSubs(){
        container_standart_subs.visibility = View.VISIBLE
        cust_num.requestFocus()
        // With both values present the info text is "type / help", and with one missing the other
        // is shown. For example, type "Client number" and help "10 digits" give "Client number /
        // 10 digits".
        info_text_view.text = if (addUtilityAccountModel!!.accountData!!.subscrNumberType==null) {
            addUtilityAccountModel!!.accountData!!.subscrNumberReHelp
        } else if (addUtilityAccountModel!!.accountData!!.subscrNumberReHelp==null) {
            addUtilityAccountModel!!.accountData!!.subscrNumberType
        } else {
            addUtilityAccountModel!!.accountData!!.subscrNumberType +" / "+ addUtilityAccountModel!!.accountData!!.subscrNumberReHelp
        }
        // Prefills the number entered earlier, if any, when the panel is shown again.
        addUtilityAccountModel?.let { accountModel ->
        accountModel.accountData?.subscrNumber?.let { cust_num.setText(it) }
        }
    }

    /**
     * Fetch needed info for concrete chosen merchant
     */
    internal fun checkBillEPay() {
        // Saves the typed number before the request so the next step sees it.
        // RequestListenerBillCheck decides from the reply whether to advance.
        addUtilityAccountModel!!.accountData!!.subscrNumber = cust_num.getText()
        val listener = RequestListenerBillCheck(activity)
        listener.showProgressDialog(true)
        RestManager.execute(CheckBillRequest(addUtilityAccountModel!!.accountData!!.merchantId, addUtilityAccountModel!!.accountData!!.subscrNumber), listener)
    }

    /**
     * Subclasses return true to offer only categories allowed for one-time payment.
     */
    open fun setCategoriesForSinglePayStep(): Boolean = false

    /**
     * Hook run during each bindViewsWithData, after the dropdowns and progress bar are set up.
     */
    protected open fun setupView() {

    }

    /**
     * MUNTAX categories need a tapped tax-account row; every other case goes to the model's
     * validateStep1.
     */
    override fun validateStep(): String? {
        return if (addUtilityAccountModel!!.accountData?.categoryType == "MUNTAX" && !isItemSelected) {
            getString(R.string.pmt_comm_please_choose_muntax_account)
        } else {
            addUtilityAccountModel!!.validateStep1(resources)
        }
    }

    private inner class RequestListener internal constructor(activity: FragmentActivity) : BaseRequestListener<Array<UpMerchantCategory>>(activity, null) {

        override fun onRequestSuccess(upMerchantCategories: Array<UpMerchantCategory>) {
            super.onRequestSuccess(upMerchantCategories)
            // Converts each server category into UpMerchantCategoryNew before storing it, so the
            // rest of the class uses only that type.
            val listNew = upMerchantCategories.map { UpMerchantCategoryNew(it) }
            merchantCategories = listNew.toTypedArray()

            initModels(getCategoriesArray(merchantCategories))
        }
    }

    private inner class RequestMuntaxListener internal constructor(activity: FragmentActivity) : BaseRequestListener<Array<UpDue>>(activity, null) {

        /**
         * Only a non-null response replaces muntaxTaxes and redraws the list.
         */
        override fun onRequestSuccess(response: Array<UpDue>?) {
            super.onRequestSuccess(response)
            if (response != null) {
                muntaxTaxes = response
                showMuntax()
                list_view.setRefreshing(false)
            }
        }

        /**
         * On failure the refresh and more-items indicators stop, and any previously shown accounts
         * stay.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            list_view.setHasMoreItems(false)
            list_view.setRefreshing(false)
        }

    }
    private inner class RequestListenerBillCheck internal constructor(activity: FragmentActivity?) : BaseRequestListener<EpayWsResponse>(activity, null) {

        override fun onRequestSuccess(epayWsResponse: EpayWsResponse?) {
            super.onRequestSuccess(epayWsResponse)
            // Status "00" moves to the next step, "805" and "62" show their specific messages, and
            // any other status shows the invalid-account message.
            when (epayWsResponse!!.status) {
                "62" -> {
                    showUserMessage(getString(R.string.pmt_comm_no_due))
                    showUserMessage(getString(R.string.pmt_comm_invalid_acc_num))
                }
                "00" -> onNextStep(getNextStep()!!)
                "805" -> showUserMessage(getString(R.string.pmt_comm_invalid_acc_num_format))
                else -> showUserMessage(getString(R.string.pmt_comm_invalid_acc_num))
            }
        }
    }

    companion object {
        const val MERCHANT_DATA_KEY = "merchants_data"
    }

}
