/*
 * Shows the auto-payment step of adding a utility account: a checkbox, a maximum-amount field and
 * a retry-days dropdown, all tied to the fields of addUtilityAccountModel.accountData. initModels
 * turns that account data into view models and setupViews applies them, so initModels must run
 * first; both run again once the days picklist arrives over REST. In add mode the Next button
 * writes the retry days and amount back into the shared model and moves to the summary fragment.
 * In edit mode it copies the data into an UpDueReg and hands a save request to docAuthService.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.step_3

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.utility.UpDueReg
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.rest.request.ebank.SaveUpClientRequest
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step.AddAccBaseFragmentStep
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.summary.AddAccStep4NewFragment
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextModel
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextNewDesign
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.CheckBoxNewDesign
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuModelItem
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.RecyclerViewWithSearch
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.util.tag
import com.alvador.fibank.util.logger.FibLog

class AddAccStep3NewFragment : AddAccBaseFragmentStep() {


    // Picklist
    private var keyValuePairImplDays: Array<KeyValuePairImpl>? = null

    /**
     * View models built by initModels; setupViews applies each one only when it is non-null.
     */
    private var progressBarModelItem: ProgressBarModelItem? = null
    private var menuModelItem: MenuModelItem? = null
    private var editTextModelItem: EditTextModel? = null
    private var countOfDaysDropDownModel: DropDownButtonDataModel? = null

    companion object {
        /**
         * Name of the picklist requested for the retry-day choices.
         */
        private const val PICKLIST_NAMES = "PL_UTILITY_SUB_MAX_ACCOUNTING_DAYS"
        /**
         * Used when the account has no retry days yet, that is, when the value is 0.
         */
        private const val DEFAULT_RETRY_DAYS = 5
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pmt_comm_add_acc_step3_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initModels()
        setupViews()
        checkAutoPay()
    }

    /**
     * onStart runs after onViewCreated, so the picklist is fetched after the first setup, and only
     * when no options are held yet; returning to a started fragment that already has options makes
     * no new request.
     */
    override fun onStart() {
        super.onStart()
        if (keyValuePairImplDays == null || keyValuePairImplDays?.isEmpty() == true) {
            loadData()
        }
    }

    /**
     * Tapping the background layout or the account list closes the soft keyboard.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout2)?.setOnClickListener {
            hideSoftKeyboard()
        }

        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)?.setOnClickListener {
            hideSoftKeyboard()
        }
    }

    override fun onNextStep(f: Fragment) {

        if ((addUtilityAccountModel!!.accountData!!.retryDays != 0) || requireView().findViewById<EditTextNewDesign>(
                R.id.max_sum_et
            ).getText().isNotEmpty()
        ) {

            try {
                addUtilityAccountModel!!.accountData!!.maxAmountAuto =
                    requireView().findViewById<EditTextNewDesign>(
                        R.id.max_sum_et
                    ).getText()
                        .toDouble()
            } catch (e: Exception) {
                addUtilityAccountModel!!.accountData!!.maxAmountAuto = 0.0
            }

        } else {
            addUtilityAccountModel!!.accountData!!.maxAmountAuto = 0.0
        }

        this.switchStep(AddAccStep4NewFragment())

    }

    private fun loadData() {
        val requestListener: BaseRequestListener<Array<SytyPlMain?>> = RequestListener(activity)
        RestManager.execute(
            GetPicklistRequest(PICKLIST_NAMES),
            requestListener
        )
    }

    /**
     * Receives the picklist response on behalf of this fragment and writes the loaded days into
     * its field.
     */
    private inner class RequestListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<SytyPlMain?>>(activity, null) {
        override fun onRequestSuccess(sytyPlMains: Array<SytyPlMain?>?) {

            super.onRequestSuccess(sytyPlMains)

            // Only the first picklist's vals become the day options; when the array or its vals
            // are null, the screen stays as it was first built.
            if (sytyPlMains != null && sytyPlMains[0]!!.vals != null) {

                this@AddAccStep3NewFragment.keyValuePairImplDays =
                    sytyPlMains[0]!!.vals!!.toTypedArray<KeyValuePairImpl>()

                // Rebuilding the models puts the loaded items into the dropdown model; retryDays
                // is already non-zero here, so the default is not applied again.
                initModels()
                setupViews()
            }
        }
    }

    private fun setupViews() {

        // Edit mode hides the progress bar and relabels the Next button as save.
        if (isInEditMode) {
            requireView().findViewById<ProgressBarNewDesign>(R.id.progress_bar_pmt).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.go_to_next)
                .setText(getString(R.string.pmt_summary_save))
        }

        if (progressBarModelItem != null) requireView().findViewById<ProgressBarNewDesign>(R.id.progress_bar_pmt)
            .setup(progressBarModelItem!!)

        if (menuModelItem != null) requireView().findViewById<MenuItemNewDesign>(R.id.menu_item_new_design_pmt_add_acc_step3)
            .setupWithoutDesc(menuModelItem!!)

        requireView().findViewById<CheckBoxNewDesign>(R.id.check_box)
            .setup(getString(R.string.pmt_comm_auto_pay_act))

        if (editTextModelItem != null) {
            requireView().findViewById<EditTextNewDesign>(R.id.max_sum_et).setup(editTextModelItem!!)
            // Limits the field to numbers with a decimal point.
            requireView().findViewById<EditTextNewDesign>(R.id.max_sum_et).editText()?.inputType =
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        }

        if (countOfDaysDropDownModel != null) requireView().findViewById<DropdownNewDesign>(R.id.drop_down_btn_days)
            .setup(countOfDaysDropDownModel!!)

        onClickListeners()

    }

    private fun initModels() {

        // A retry-days value of 0 becomes 5, so a new account's dropdown first reads "5" followed
        // by the days string.
        addUtilityAccountModel!!.accountData!!.retryDays =
            if (addUtilityAccountModel!!.accountData!!.retryDays == 0) DEFAULT_RETRY_DAYS else addUtilityAccountModel!!.accountData!!.retryDays

        progressBarModelItem = ProgressBarModelItem(75f, getString(R.string.registration_completed_75))
        menuModelItem = MenuModelItem(
            0, getString(
                R.string.pmt_comm_auto_pay
            ), null, PMTCommUtils.Companion.getDuelIcon(addUtilityAccountModel!!.accountData!!.categoryType)
        )
        // An amount of 0.0 gives the field null text, while 150.0 is shown as "150.0".
        editTextModelItem = EditTextModel(
            if (addUtilityAccountModel!!.accountData!!.maxAmountAuto != 0.0) addUtilityAccountModel!!.accountData!!.maxAmountAuto.toString() else null,
            getString(R.string.pmt_comm_auto_pay_max_sum)
        )

        countOfDaysDropDownModel = DropDownButtonDataModel(
            getString(
                R.string.pmt_comm_auto_pay_max_time
            ), keyValuePairImplDays,
            addUtilityAccountModel!!.accountData!!.retryDays.toString() + " " + getString(R.string.comm_pmt_days)
        )

    }

    private fun onClickListeners() {

        // Passing the current flag to setViewEnabled flips it: with automaticPayment true, the
        // call sets it to false, unchecks the box and disables the dropdown, hint and amount
        // field.
        requireView().findViewById<CheckBoxNewDesign>(R.id.check_box).setOnClickListener {
            setViewEnabled(addUtilityAccountModel!!.accountData!!.automaticPayment)
        }

        requireView().findViewById<Button>(R.id.go_to_next).setOnClickListener {

            if (!isInEditMode) {

                // The selected key is parsed as the day count, and no selection gives 0. A key
                // that is not an integer throws out of the click handler.
                addUtilityAccountModel!!.accountData!!.retryDays =
                    if (requireView().findViewById<DropdownNewDesign>(R.id.drop_down_btn_days).getSelectedKey() != null) requireView().findViewById<DropdownNewDesign>(
                        R.id.drop_down_btn_days
                    ).getSelectedKey()!!.toInt() else 0
                onNextStep(getNextStep()!!)
            } else {

                // Edit mode saves directly instead of going to the summary step, and reads the
                // inner EditText's text rather than the wrapper's getText.
                val upDueRegData = UpDueReg(addUtilityAccountModel!!.accountData)

                try {
                    upDueRegData.maxAmountAuto = requireView().findViewById<EditTextNewDesign>(
                        R.id.max_sum_et
                    ).editText()?.text.toString()
                        .toDouble()
                } catch (ex: Exception) {
                    // The log notes whether the inner EditText exists and what text it held, then
                    // the amount falls back to 0.0.
                    FibLog.e(
                        tag(),
                        "isEditTextNull: ${requireView().findViewById<EditTextNewDesign>(R.id.max_sum_et).editText() != null}, text: ${
                            requireView().findViewById<EditTextNewDesign>(
                                R.id.max_sum_et
                            ).editText()?.text
                        }",
                        ex
                    )
                    upDueRegData.maxAmountAuto = 0.0
                }

                upDueRegData.retryDays =
                    if (requireView().findViewById<DropdownNewDesign>(R.id.drop_down_btn_days).getSelectedKey() != null) requireView().findViewById<DropdownNewDesign>(
                        R.id.drop_down_btn_days
                    ).getSelectedKey()!!.toInt() else 0
                // The request is built from the copied UpDueReg, so accountData itself keeps its
                // earlier amount and retry days.
                docAuthService!!.saveAndAuthorizeDocument(SaveUpClientRequest(upDueRegData))

                hideSoftKeyboard()
            }
        }
    }

    public override fun getNextStep(): Fragment? {
        return AddAccStep4NewFragment()
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_comm_add_acc_title)
    }

    /**
     * Brings the views in line with the stored flag without changing it: automaticPayment true
     * leads to setViewEnabled(false), which keeps it true and enables the controls.
     */
    private fun checkAutoPay() {
        if (addUtilityAccountModel!!.accountData!!.automaticPayment) {
            setViewEnabled(false)
        } else {
            setViewEnabled(true)
        }
    }

    /**
     * isCheckOpen is the inverse of the auto-payment state. The flag, the checkbox tick and the
     * enabled state of the dropdown, hint and amount field all become !isCheckOpen.
     */
    private fun setViewEnabled(isCheckOpen: Boolean) {
        addUtilityAccountModel!!.accountData!!.automaticPayment = !isCheckOpen
        requireView().findViewById<CheckBoxNewDesign>(R.id.check_box).setChecked(!isCheckOpen)
        requireView().findViewById<DropdownNewDesign>(R.id.drop_down_btn_days).isEnabled = !isCheckOpen
        requireView().findViewById<TextView>(R.id.hint_text_attention).isEnabled = !isCheckOpen
        requireView().findViewById<EditTextNewDesign>(R.id.max_sum_et).isEnabled = !isCheckOpen
        // The dropdown's click listener is set again on each call and opens the list of options.
        requireView().findViewById<DropdownNewDesign>(R.id.drop_down_btn_days)
            .setOnDropdownClickListener {
                requireView().findViewById<DropdownNewDesign>(R.id.drop_down_btn_days).showDropDown()
            }
    }

    /**
     * Always returns null, so this step supplies no validation message.
     */
    override fun validateStep(): String? {

        return null

    }

}
