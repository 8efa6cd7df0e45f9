/*
 * Runs the second step of adding a utility account. It shows four text fields (nickname, full
 * name, address, short description), filled from the shared accountData, and a two-tab host where
 * the user picks a paying account or card. On the next button, collectData copies the field text
 * into accountData, and the current tab's IUtilityFragment selection is checked and copied. The
 * flow then advances, asking first for a term-deposit source, or, in edit mode, saves and
 * authorizes the record. onViewCreated must build the models before the views and tabs, and
 * onResume re-selects any IBAN already stored.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.step_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.utility.UpDueReg
import com.alvador.fibank.rest.request.ebank.SaveUpClientRequest
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmtcommunal.common.IUtilityFragment
import com.alvador.fibank.ui.pmtcommunal.common.PMTCommUtils
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step.AddAccBaseTabHostStep
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.step_3.AddAccStep3NewFragment
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.summary.AddAccStep4NewFragment
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextModel
import com.alvador.fibank.ui.views.NewDesign.EditTextNewDesign.EditTextNewDesign
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuModelItem
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.RecyclerViewWithSearch
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Container.PmtCommStep4FromAccContainerFragmentNew
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Container.PmtCommStep4FromCardContainerFragmentNew
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromAccountNewFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Uses addUtilityAccountModel, tabHost, isInEditMode, docAuthService, getCurrentFragment,
 * onNextStep and hideSoftKeyboard, none of which are declared here, so they come from
 * AddAccBaseTabHostStep.
 */
class AddAccStep2NewFragment : AddAccBaseTabHostStep() {

    /**
     * View models stay null until setupModels runs in onViewCreated, so setupViews guards each one
     * with ?.let.
     */
    private var progressBarModelItem: ProgressBarModelItem? = null
    private var menuModelItem: MenuModelItem? = null

    private var editTextAliasModel: EditTextModel? = null
    private var editTextNamesModel: EditTextModel? = null
    private var editTextAddressModel: EditTextModel? = null
    private var editTextDescModel: EditTextModel? = null

    /**
     * The restore needs addUtilityAccountModel to be non-null already at this point, or the !!
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Without a saved "data" key, accountData keeps whatever the shared model already
            // holds.
            if (savedInstanceState.containsKey("data")) {
                addUtilityAccountModel!!.accountData = savedInstanceState.getParcelable("data")
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pmt_comm_add_acc_step2_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupModels()
        setupViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tapping the background layout or the account list hides the keyboard, and ?.let skips
        // either view if the lookup returns null.
        requireView().findViewById<ConstraintLayout>(R.id.constraintLayout2)?.let {
            it.setOnClickListener { hideSoftKeyboard() }
        }
        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)?.let {
            it.setOnClickListener { hideSoftKeyboard() }
        }
    }

    override fun onResume() {
        // When an IBAN was chosen earlier, for example on coming back from a later step, the
        // current tab's fragment is told to highlight it. The cast throws if that fragment is not
        // an IUtilityFragment.
        if (addUtilityAccountModel!!.accountData!!.iban != null) {
            (getCurrentFragment() as IUtilityFragment).setSelected(addUtilityAccountModel!!.accountData!!.iban)
        }
        super.onResume()
        // The shared header is switched to back-arrow mode only inside MainActivityNewDesign. The
        // logo title and bottom navigation are hidden, the back button is shown and routed to
        // onBackPressed, and the back title shows the add-account text.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.header_logo_title_new_design)
                .visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.header_logo_back)
                .visibility = View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_new_design_main_activity)
                .visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.back_button_new_design)
                .visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.back_button_new_design)
                .setOnClickListener {
                    requireActivity().onBackPressed()
                }

            requireActivity().findViewById<TextView>(R.id.title_new_design).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.title_back_new_design).let {
                it.visibility = View.VISIBLE
                it.text = getString(R.string.pmt_comm_add_acc_title)
            }
        }
    }

    override fun validateStep(): String? {
        // Returns whatever validateStep2 builds from the resources, so all step-two validation
        // rules live in the model.
        return addUtilityAccountModel!!.validateStep2(resources)
    }

    // Municipal tax accounts go straight to the summary step
    override fun getNextStep(): Fragment {
        // Anything other than exactly "MUNTAX", including a null categoryType, goes to step 3. For
        // example, "WATER" gives AddAccStep3NewFragment and "MUNTAX" gives AddAccStep4NewFragment.
        return if (addUtilityAccountModel!!.accountData!!.categoryType != "MUNTAX") {
            AddAccStep3NewFragment()
        } else {
            AddAccStep4NewFragment()
        }
    }

    override fun getTitle(): String = getString(R.string.pmt_comm_add_acc_title)

    /**
     * Adds exactly two tabs, account at index 0 and card at index 1, and both container fragments
     * receive this fragment's arguments.
     */
    private fun initTabs() {
        val view = requireView()
        tabHost = view.findViewById(android.R.id.tabhost)
        tabHost!!.setup(requireActivity(), childFragmentManager, android.R.id.tabcontent)
        tabHost!!.setup(requireActivity(), childFragmentManager, TABHOST_CONTAINER_ID)
        // Each tab takes half the screen width, so a 1080-pixel screen gives 540F per tab.
        val tabWidth = (getScreenWidth() / 2).toFloat()
        val tabSpecAccount = tabHost!!.newTabSpec(ADD_ACC_ACC_TAG)
        tabHost!!.addTab(
            tabSpecAccount,
            PmtCommStep4FromAccContainerFragmentNew::class.java,
            arguments,
            getString(R.string.pmt_step1_from_acc),
            tabWidth
        )
        val tabSpecCard = tabHost!!.newTabSpec(ADD_ACC_CARD_TAG)
        tabHost!!.addTab(
            tabSpecCard,
            PmtCommStep4FromCardContainerFragmentNew::class.java,
            arguments,
            getString(R.string.pmt_comm_pay_from_card),
            tabWidth
        )
        // The starting tab follows isPayFromAcc: true selects 0 (account) and false selects 1
        // (card). With no accountData, the tab host keeps its default tab.
        if (addUtilityAccountModel!!.accountData != null) {
            tabHost!!.currentTab =
                if (addUtilityAccountModel!!.accountData!!.isPayFromAcc) 0 else 1
        }
    }

    private fun setupModels() {
        // The progress bar is fixed at 50 for this step and is hidden later in edit mode.
        progressBarModelItem = ProgressBarModelItem(50F, getString(R.string.registration_completed_50))
        // The menu header icon is chosen by PMTCommUtils.getDuelIcon from the account's category
        // type.
        menuModelItem = MenuModelItem(
            0,
            getString(R.string.details),
            null,
            PMTCommUtils.getDuelIcon(addUtilityAccountModel!!.accountData!!.categoryType)
        )
        // Each field model is pre-filled from the matching accountData property, so revisiting the
        // step shows the values saved by collectData.
        editTextAliasModel = EditTextModel(
            addUtilityAccountModel!!.accountData!!.nickName,
            getString(R.string.pmt_comm_nickname)
        )

        editTextNamesModel = EditTextModel(
            addUtilityAccountModel!!.accountData!!.fullName,
            getString(R.string.pmt_comm_name)
        )

        editTextAddressModel = EditTextModel(
            addUtilityAccountModel!!.accountData!!.customerAddress,
            getString(R.string.pmt_comm_address)
        )

        editTextDescModel = EditTextModel(
            addUtilityAccountModel!!.accountData!!.shortDesc,
            getString(R.string.pmt_comm_desc)
        )
    }

    private fun setupViews() {
        progressBarModelItem?.let {
            requireView().findViewById<ProgressBarNewDesign>(R.id.progress_bar_pmt).setup(it)
        }
        menuModelItem?.let {
            requireView().findViewById<MenuItemNewDesign>(R.id.menu_item_new_design_pmt_add_acc_step3)
                .setupWithoutDesc(it)
        }

        editTextAliasModel?.let {
            requireView().findViewById<EditTextNewDesign>(R.id.edit_text_alias)
                .setup(
                    EditTextModel(
                        addUtilityAccountModel!!.accountData!!.nickName,
                        getString(R.string.pmt_comm_nickname)
                    )
                )
        }
        // After setup, the alias text is also written straight into the inner EditText, and the !!
        // throws if editText() returns null.
        requireView().findViewById<EditTextNewDesign>(R.id.edit_text_alias)
            .editText()!!.setText(addUtilityAccountModel!!.accountData!!.nickName)

        editTextNamesModel?.let {
            requireView().findViewById<EditTextNewDesign>(R.id.edit_text_names).setup(it)
        }

        editTextAddressModel?.let {
            requireView().findViewById<EditTextNewDesign>(R.id.edit_text_address).setup(it)
        }

        editTextDescModel?.let {
            requireView().findViewById<EditTextNewDesign>(R.id.edit_text_short_desc).setup(it)
        }

        // Only the short-description field gets hintUnderline.
        requireView().findViewById<EditTextNewDesign>(R.id.edit_text_short_desc).hintUnderline()

        // In edit mode there is no step sequence to show, so the progress bar is hidden and the
        // next button is relabeled to save.
        if (isInEditMode) {
            requireView().findViewById<ProgressBarNewDesign>(R.id.progress_bar_pmt).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.go_to_next).text =
                getString(R.string.pmt_summary_save)
        }

        // Tabs and click listeners are wired only after every field has been set up.
        initTabs()
        onClickListeners()
    }

    private fun onClickListeners() {
        requireView().findViewById<Button>(R.id.go_to_next).setOnClickListener {
            // Field text is stored before the selection check, so typed values survive even when a
            // missing selection blocks the step.
            collectData()
            val currentFragment = getCurrentFragment() as IUtilityFragment
            if (!currentFragment.isDataValid) {
                // The message depends only on the fragment type: FromAccountNewFragment gets the
                // account message, and every other fragment gets the card message.
                if (currentFragment is FromAccountNewFragment) {
                    showUserMessage(getString(R.string.pmt_step1_acc_not_selected))
                } else {
                    showUserMessage(getString(R.string.pmt_comm_card_not_selected))
                }
            } else {
                hideSoftKeyboard()
                // Copies the chosen source (type flag, IBAN, descriptions, balance, currency and
                // card mask) into accountData for later steps or for saving.
                addUtilityAccountModel!!.accountData!!.isPayFromAcc = currentFragment.type
                addUtilityAccountModel!!.accountData!!.iban = currentFragment.iban
                addUtilityAccountModel!!.accountData!!.payAccountDesc = currentFragment.acDesc
                addUtilityAccountModel!!.accountData!!.description = currentFragment.description
                addUtilityAccountModel!!.accountData!!.curBalance = currentFragment.curBalance
                addUtilityAccountModel!!.accountData!!.ccy = currentFragment.ccy
                addUtilityAccountModel!!.accountData!!.cardMask = currentFragment.cardMask

                if (!isInEditMode) {
                    // Paying from a term deposit needs the user's confirmation first
                    if (currentFragment.categoryType != null && currentFragment.categoryType == BalCustAcc.CategoryType.TermDeposit) {
                        // Only a positive answer advances the flow, and cancelling just dismisses
                        // the dialog so the user stays on this step.
                        val dialog = AlertDialogFragment()
                        dialog.message = getString(R.string.pmt_step1_from_acc_deposit)
                        dialog.setListener(object : AlertDialogFragment.AlertDialogFragmentListener {
                            override fun onDialogPositiveClick(
                                dialog: AlertDialogFragment,
                                data: Bundle?
                            ) {
                                goToNextScreen()
                            }

                            override fun onDialogCancelClick(
                                dialog: AlertDialogFragment,
                                data: Bundle?
                            ) {
                                dialog?.dismiss()
                            }
                        })
                        dialog.show(childFragmentManager, ALERT_DIALOG_TAG)
                    } else {
                        goToNextScreen()
                    }
                } else {
                    // In edit mode, accountData is wrapped in UpDueReg inside a
                    // SaveUpClientRequest and passed to docAuthService. No navigation happens
                    // here.
                    docAuthService!!.saveAndAuthorizeDocument(
                    SaveUpClientRequest(UpDueReg(addUtilityAccountModel!!.accountData))
                    )
                    hideSoftKeyboard()
                }
            }
        }
    }

    /**
     * Overwrites all four text properties of accountData on every call, and needs the view to
     * exist because requireView throws otherwise.
     */
    private fun collectData() {
        this.addUtilityAccountModel!!.accountData!!.nickName =
            requireView().findViewById<EditTextNewDesign>(R.id.edit_text_alias).getText()
        this.addUtilityAccountModel!!.accountData!!.fullName =
            requireView().findViewById<EditTextNewDesign>(R.id.edit_text_names).getText()
        this.addUtilityAccountModel!!.accountData!!.customerAddress =
            requireView().findViewById<EditTextNewDesign>(R.id.edit_text_address).getText()
        this.addUtilityAccountModel!!.accountData!!.shortDesc =
            requireView().findViewById<EditTextNewDesign>(R.id.edit_text_short_desc).getText()
    }

    /**
     * Internal so the dialog listener can call it. It re-reads the fields, lets getNextStep pick
     * step 3 or the summary by category type, and hands that fragment to onNextStep.
     */
    internal fun goToNextScreen() {
        collectData()
        val nextFragment = getNextStep()
        onNextStep(nextFragment)
    }

    /**
     * The two tab tags keep the account and card tabs apart in the tab host, and the dialog tag
     * names the confirmation dialog in childFragmentManager.
     */
    companion object {
        private val ADD_ACC_ACC_TAG = "add_acc_acc"
        private val ADD_ACC_CARD_TAG = "add_acc_card"
        private val ALERT_DIALOG_TAG = "alert_dlg"
    }
}
