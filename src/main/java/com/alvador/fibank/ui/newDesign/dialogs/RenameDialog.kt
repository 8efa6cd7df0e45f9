/*
 * Shows a rename dialog for an account or card, where the preview type is one of the keys
 * IBAN_SYNONYM, IBAN_CCY or IBAN_SYSTEM_NAME and only IBAN_SYNONYM shows an editable alias. A
 * caller uses showAliasType or showAliasPopUpAfterChangingVisualizationType: each removes any
 * dialog under the shared tag, packs its inputs into an argument bundle, attaches three click
 * listeners and shows a new instance. onCreate copies the bundle into fields, and onCreateDialog
 * builds the view from them on one of two paths, chosen by isFromVisualizationBottomSheet. Alias
 * edits are pushed into an activity-scoped CommonViewModel, and button clicks go to the caller's
 * listeners.
 */
package com.alvador.fibank.ui.newDesign.dialogs

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.PopupAliasBinding
import com.alvador.fibank.ui.newDesign.commonutils.ViewModel.CommonViewModel
import com.alvador.fibank.util.ValidationUtils
import java.io.Serializable

/**
 * DialogFragment runs onCreate before onCreateDialog, so the argument fields are filled before the
 * view reads them.
 */
class RenameDialog : DialogFragment() {
    /**
     * The three listeners are set as properties on the new instance by the show methods, not put
     * in the bundle; the buttons only forward clicks to them, so they must be set before the
     * dialog is shown.
     */
    lateinit var saveClickListener: View.OnClickListener
        private set
    lateinit var cancelClickListener: View.OnClickListener
    lateinit var visualizationTypeChangeClickListener: View.OnClickListener
        private set
    private lateinit var alertDialogRename: AlertDialog.Builder
    private lateinit var alertDialog: AlertDialog
    private lateinit var mBinding: PopupAliasBinding
    /**
     * Bundle keys shared by the show methods, which write them, and onCreate, which reads them; a
     * key written under one name and read under another would leave its field at its default.
     */
    private var ACCOUNT_SETTINGS_DATA_TYPE_OF_PREVIEW = "ACCOUNT_SETTINGS_DATA_TYPE_OF_PREVIEW"
    private var ACCOUNT_SETTINGS_DATA_ACDESCUSER = "ACCOUNT_SETTINGS_DATA_ACDESCUSER"
    private var KEY_VALUE_PAIR_IMPL = "KEY_VALUE_PAIR_IMPL"
    private var FRAGMENT_TAG = "FRAGMENT"
    private var IS_FROM_VISUALIZATION_BOTTOMSHEET = "IS_FROM_VISUALIZATION_BOTTOMSHEET"
    private var SELECTED_VALUE_FROM_BOTTOMSHEET = "SELECTED_VALUE_FROM_BOTTOMSHEET"
    private var IS_FROM_CARDS = "IS_FROM_CARDS"
    /**
     * These lateinit fields are set only when their key is in the arguments; reading one whose key
     * was missing throws UninitializedPropertyAccessException.
     */
    private lateinit var settingsDataTypeOfPreview: String
    private lateinit var settingsDataAcDescUser: String
    private lateinit var keyValuePairImpl: List<KeyValuePairImpl>
    private var isFromVisualizationBottomSheet = false
    private lateinit var selectedValueFromBottomSheet: String
    /**
     * Matches exactly one character from the set §, ", <, > or '; Regex.matches needs the whole
     * inserted text to match.
     */
    private var blockedSpecialCharacters = "^[§\"<>']$"
    private var isFromCards = false

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Scoped to the activity, so other fragments of the same activity share the alias value
        // published here.
        val alertDialogViewModel: CommonViewModel<String> by activityViewModels()

        alertDialogRename = AlertDialog.Builder(context, R.style.PopupThemeNew)
        val inflater = requireActivity().layoutInflater
        mBinding = PopupAliasBinding.inflate(inflater)
        val view = mBinding.root
        alertDialogRename.setView(view)
        alertDialog = alertDialogRename.create()

        // The length filter truncates input past 40 characters, counted across the whole field.
        val maxLength = 40
        // Drops a single blocked special character unless it is a letter or digit
        val filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxLength),
            InputFilter { source, start, end, dest, dstart, dend ->
                if (!ValidationUtils.isCyrillicAndLatinAndNumbersSearch(
                        source.toString())) {
                    if (Regex(blockedSpecialCharacters).matches(source)) {
                        // Returning an empty string from an InputFilter discards the inserted
                        // text, while returning source keeps it unchanged.
                        return@InputFilter ""
                    }
                }
                source
            }
        )
        mBinding.etPopupAliasName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        mBinding.etPopupAliasName.filters = filters
        // Only the title differs between cards and accounts; the rest of the layout is the same.
        if (isFromCards) mBinding.tvLblRenameAccount.setText(
            getString(R.string.tv_lbl_rename_card) ) else mBinding.tvLblRenameAccount.setText(getString(R.string.tv_lbl_rename_account))
        // First-open path, where the bundle comes from showAliasType; on that path
        // isFromVisualizationBottomSheet stays false and selectedValueFromBottomSheet is never
        // read.
        if (!isFromVisualizationBottomSheet) {

            // Only pairs whose key equals the current preview type are applied, and their value
            // becomes the label; a key other than the three handled does nothing, and if keys
            // repeat, the last match sets the label.
            for (item in keyValuePairImpl!!) {
                if (settingsDataTypeOfPreview == item.key)
                    when (item.key) {
                        "IBAN_SYNONYM" -> {
                            // Filters are cleared so setText puts the stored alias in whole, then
                            // restored on the last line of this case; a stored alias of 45
                            // characters keeps all 45, and only later edits are limited to 40.
                            mBinding.etPopupAliasName.filters = arrayOf()
                            mBinding.tvLblPopupAlias.setText(item.value)
                            // Save starts disabled on every branch here and is enabled only by the
                            // text watcher once the alias changes.
                            mBinding.btnPopupSave.setEnabled(false)
                            mBinding.tilAliasName.setVisibility(View.VISIBLE)

                            if (settingsDataAcDescUser.isNotEmpty() && settingsDataAcDescUser != "") {
                                // The view model is seeded with the current alias so it holds a
                                // value even if the user never types.
                                alertDialogViewModel.setRenameAccountAcDescUserValue(
                                    settingsDataAcDescUser
                                )
                                mBinding.etPopupAliasName.setText(settingsDataAcDescUser)
                            } else {
                                alertDialogViewModel.setRenameAccountAcDescUserValue("")
                                mBinding.etPopupAliasName.setText("")

                            }

                            mBinding.etPopupAliasName.filters = filters
                        }
                        "IBAN_CCY" -> {
                            // For IBAN_CCY and IBAN_SYSTEM_NAME there is nothing to edit, so the
                            // input box is hidden and save stays disabled.
                            mBinding.tvLblPopupAlias.setText(item.value)
                            mBinding.btnPopupSave.setEnabled(false)
                            mBinding.tilAliasName.setVisibility(View.GONE)

                        }
                        "IBAN_SYSTEM_NAME" -> {
                            mBinding.tvLblPopupAlias.setText(item.value)
                            mBinding.btnPopupSave.setEnabled(false)
                            mBinding.tilAliasName.setVisibility(View.GONE)
                        }

                    }

            }

            if (settingsDataTypeOfPreview == "IBAN_SYNONYM") {
                // Added after the initial setText, so the preset alias does not fire this watcher.
                mBinding.etPopupAliasName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // A leading space makes setText replace the field with the trimmed text,
                        // which fires the watcher again with " Savings" becoming "Savings"; the
                        // return stops the untrimmed text from reaching the view model, and trim
                        // also drops trailing spaces.
                        if (s.startsWith(" ")) {
                            mBinding.etPopupAliasName.setText(s.trim().toString())
                            return
                        }

                        alertDialogViewModel.setRenameAccountAcDescUserValue(s.toString())

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Save is enabled only for a non-empty alias that differs from the stored
                        // one: with stored "Main", typing "Main" leaves it greyed out and "Main2"
                        // enables it.
                        if (mBinding.etPopupAliasName.text.isNullOrEmpty() || mBinding.etPopupAliasName.text.toString() == settingsDataAcDescUser
                        ) {
                            mBinding.btnPopupSave.setBackgroundResource(R.drawable.disable_button_background)
                            mBinding.btnPopupSave.setTextColor(resources.getColor(R.color.light_gray))
                            mBinding.btnPopupSave.isEnabled = false
                        } else {
                            mBinding.btnPopupSave.setBackgroundResource(R.drawable.blue_button_background)
                            mBinding.btnPopupSave.setTextColor(resources.getColor(R.color.white))
                            mBinding.btnPopupSave.isEnabled = true
                        }
                    }

                })

            }
        } else {

            // Path after a type has been picked: the chosen type, not the stored one, decides the
            // layout, and the filters are swapped around setText the same way as above.
            for (item in keyValuePairImpl!!) {
                if (selectedValueFromBottomSheet == item.key) {
                    when (item.key) {
                        "IBAN_SYNONYM" -> {
                            mBinding.etPopupAliasName.filters = arrayOf()
                            mBinding.tvLblPopupAlias.setText(item.value)
                            mBinding.tilAliasName.setVisibility(View.VISIBLE)

                            if (settingsDataAcDescUser.isNotEmpty() && settingsDataAcDescUser != "") {
                                alertDialogViewModel.setRenameAccountAcDescUserValue(
                                    settingsDataAcDescUser
                                )
                                mBinding.etPopupAliasName.setText(settingsDataAcDescUser)
                            } else {
                                alertDialogViewModel.setRenameAccountAcDescUserValue("")
                                mBinding.etPopupAliasName.setText("")
                            }

                            mBinding.etPopupAliasName.filters = filters
                        }
                        "IBAN_CCY" -> {
                            mBinding.tvLblPopupAlias.setText(item.value)
                            mBinding.tilAliasName.setVisibility(View.GONE)

                        }
                        "IBAN_SYSTEM_NAME" -> {
                            mBinding.tvLblPopupAlias.setText(item.value)
                            mBinding.tilAliasName.setVisibility(View.GONE)
                        }

                    }
                    // Save state comes from the chosen type: choosing the current type again
                    // disables save; choosing IBAN_SYNONYM enables it only if the stored alias is
                    // non-empty and not the text "null"; any other choice enables it.
                    if (selectedValueFromBottomSheet == settingsDataTypeOfPreview) {
                        mBinding.btnPopupSave.setBackgroundResource(R.drawable.disable_button_background)
                        mBinding.btnPopupSave.setTextColor(resources.getColor(R.color.light_gray))
                        mBinding.btnPopupSave.setEnabled(false)
                    } else if (selectedValueFromBottomSheet == "IBAN_SYNONYM") {
                        if (settingsDataAcDescUser.isNotEmpty() && settingsDataAcDescUser != "null") {
                            mBinding.btnPopupSave.setBackgroundResource(R.drawable.blue_button_background)
                            mBinding.btnPopupSave.setTextColor(resources.getColor(R.color.white))
                            mBinding.btnPopupSave.setEnabled(true)
                        } else {

                            mBinding.btnPopupSave.setBackgroundResource(R.drawable.disable_button_background)
                            mBinding.btnPopupSave.setTextColor(resources.getColor(R.color.light_gray))
                            mBinding.btnPopupSave.setEnabled(false)
                        }
                    } else {
                        mBinding.btnPopupSave.setBackgroundResource(R.drawable.blue_button_background)
                        mBinding.btnPopupSave.setTextColor(resources.getColor(R.color.white))
                        mBinding.btnPopupSave.setEnabled(true)

                    }
                }
            }

            if (selectedValueFromBottomSheet == "IBAN_SYNONYM") {
                // Unlike the first-open watcher, this one enables save for any non-empty text,
                // even when it equals the stored alias, since the type itself has changed.
                mBinding.etPopupAliasName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                        // Same trim-and-return handling of a leading space as in the first-open
                        // watcher.
                        if (s.startsWith(" ")) {
                            mBinding.etPopupAliasName.setText(s.trim().toString())
                            return
                        }

                        alertDialogViewModel.setRenameAccountAcDescUserValue(s.toString())

                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (mBinding.etPopupAliasName.text.isNullOrEmpty()
                        ) {
                            mBinding.btnPopupSave.setBackgroundResource(R.drawable.disable_button_background)
                            mBinding.btnPopupSave.setTextColor(resources.getColor(R.color.light_gray))
                            mBinding.btnPopupSave.isEnabled = false
                        } else {
                            mBinding.btnPopupSave.setBackgroundResource(R.drawable.blue_button_background)
                            mBinding.btnPopupSave.setTextColor(resources.getColor(R.color.white))
                            mBinding.btnPopupSave.isEnabled = true
                        }
                    }

                })

            }
        }
        // Cancel, save and the type area all pass their own view to the caller's listener; no
        // dismissal happens here.
        mBinding.btnPopupCancel.setOnClickListener {
            cancelClickListener.onClick(mBinding.btnPopupCancel)
        }
        mBinding.btnPopupSave.setOnClickListener {
            saveClickListener.onClick(mBinding.btnPopupSave)
        }
        mBinding.llEditTexts.setOnClickListener {
            visualizationTypeChangeClickListener.onClick(mBinding.llEditTexts)
        }

        // Swaps the input background to show focus: blue border while focused, grey when not.
        mBinding.etPopupAliasName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.etPopupAliasName.setBackgroundResource(R.drawable.card_redirection_blue_border)
            } else {
                mBinding.etPopupAliasName.setBackgroundResource(R.drawable.edittext_grey_background)
            }
        }
        alertDialog.show()
        // The built AlertDialog is returned for the fragment to host.
        return alertDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Each key is read only if present, so a missing key leaves its field uninitialized or
         // false; the !! on getString throws if a key is present but mapped to null.
         if (arguments != null) {

            if (requireArguments().containsKey(ACCOUNT_SETTINGS_DATA_TYPE_OF_PREVIEW)) {
                settingsDataTypeOfPreview =
                    requireArguments().getString(ACCOUNT_SETTINGS_DATA_TYPE_OF_PREVIEW)!!
            }
            if (requireArguments().containsKey(ACCOUNT_SETTINGS_DATA_ACDESCUSER)) {
                settingsDataAcDescUser =
                    requireArguments().getString(ACCOUNT_SETTINGS_DATA_ACDESCUSER)!!
            }
            if (requireArguments().containsKey(KEY_VALUE_PAIR_IMPL)) {
                keyValuePairImpl =
                    requireArguments().getSerializable(KEY_VALUE_PAIR_IMPL) as MutableList<KeyValuePairImpl>
            }
            if (requireArguments().containsKey(IS_FROM_VISUALIZATION_BOTTOMSHEET)) {
                isFromVisualizationBottomSheet =
                    requireArguments().getBoolean(IS_FROM_VISUALIZATION_BOTTOMSHEET)!!
            }
            if (requireArguments().containsKey(SELECTED_VALUE_FROM_BOTTOMSHEET)) {
                selectedValueFromBottomSheet =
                    requireArguments().getString(SELECTED_VALUE_FROM_BOTTOMSHEET)!!
            }
            if (requireArguments().containsKey(IS_FROM_CARDS)) {
                isFromCards =
                    requireArguments().getBoolean(IS_FROM_CARDS)!!
            }
        }

    }

    /**
     * First-open entry point; it sets no bottom-sheet keys, so the new dialog takes the first-open
     * path in onCreateDialog.
     */
    fun showAliasType(
        fragmentManager: FragmentManager?,
        keyValuePairImpl: List<KeyValuePairImpl>,
        settingsDataTypeOfPreview: String,
        settingsDataAcDescUser: String,
        cancelClickListener: View.OnClickListener,
        saveClickListener: View.OnClickListener,
        visualizationTypeChangeClickListener: View.OnClickListener,
        isFromCards:Boolean
    ) {
        // Removes any dialog already under FRAGMENT_TAG, so repeated calls do not stack dialogs.
        if (fragmentManager != null) {
            dismissRenameDialog(fragmentManager)
        }
        val renameDialog = RenameDialog()
        val displayDialogArgs = Bundle()
        displayDialogArgs.putString(
            ACCOUNT_SETTINGS_DATA_TYPE_OF_PREVIEW,
            settingsDataTypeOfPreview
        )
        displayDialogArgs.putString(ACCOUNT_SETTINGS_DATA_ACDESCUSER, settingsDataAcDescUser)
        displayDialogArgs.putSerializable(
            KEY_VALUE_PAIR_IMPL, java.util.ArrayList(keyValuePairImpl) as Serializable?
        )
        displayDialogArgs.putBoolean(IS_FROM_CARDS, isFromCards)
        renameDialog.arguments = displayDialogArgs
        renameDialog.cancelClickListener = cancelClickListener
        renameDialog.saveClickListener = saveClickListener
        renameDialog.visualizationTypeChangeClickListener = visualizationTypeChangeClickListener
        // With a null manager, nothing is removed and nothing is shown.
        fragmentManager?.let { renameDialog.show(it, FRAGMENT_TAG) }
    }

    /**
     * Entry point after a type choice; it adds IS_FROM_VISUALIZATION_BOTTOMSHEET and
     * SELECTED_VALUE_FROM_BOTTOMSHEET, and the layout takes the bottom-sheet path only when the
     * flag passed is true.
     */
    fun showAliasPopUpAfterChangingVisualizationType(
        fragmentManager: FragmentManager?,
        isFromVisualizationBottomSheet: Boolean,
        selectedValueFromBottomSheet: String,
        keyValuePairImpl: List<KeyValuePairImpl>,
        settingsDataTypeOfPreview: String,
        settingsDataAcDescUser: String,
        cancelClickListener: View.OnClickListener,
        saveClickListener: View.OnClickListener,
        visualizationTypeChangeClickListener: View.OnClickListener,
        isFromCards:Boolean
    ) {
        if (fragmentManager != null) {
            dismissRenameDialog(fragmentManager)
        }
        val renameDialog = RenameDialog()
        val displayDialogArgs = Bundle()
        displayDialogArgs.putBoolean(
            IS_FROM_VISUALIZATION_BOTTOMSHEET,
            isFromVisualizationBottomSheet
        )
        displayDialogArgs.putSerializable(
            KEY_VALUE_PAIR_IMPL, java.util.ArrayList(keyValuePairImpl) as Serializable?
        )
        displayDialogArgs.putString(
            ACCOUNT_SETTINGS_DATA_TYPE_OF_PREVIEW,
            settingsDataTypeOfPreview
        )
        displayDialogArgs.putString(ACCOUNT_SETTINGS_DATA_ACDESCUSER, settingsDataAcDescUser)
        displayDialogArgs.putString(SELECTED_VALUE_FROM_BOTTOMSHEET, selectedValueFromBottomSheet)
        displayDialogArgs.putBoolean(IS_FROM_CARDS, isFromCards)
        renameDialog.cancelClickListener = cancelClickListener
        renameDialog.saveClickListener = saveClickListener
        renameDialog.visualizationTypeChangeClickListener = visualizationTypeChangeClickListener
        // Arguments set before show, as onCreate reads them once the fragment is created.
        renameDialog.arguments = displayDialogArgs
        fragmentManager?.let { renameDialog.show(it, FRAGMENT_TAG) }
    }

    /**
     * Finds the fragment by the tag both show methods use and removes it in one transaction;
     * commitAllowingStateLoss commits even after the host state was saved, where a plain commit
     * would throw.
     */
    fun dismissRenameDialog(fragmentManager: FragmentManager) {
        val ft = fragmentManager.beginTransaction()
        val previous: Fragment? = fragmentManager.findFragmentByTag(FRAGMENT_TAG)
        previous?.let { ft.remove(it) }
        ft.commitAllowingStateLoss()
    }
}
