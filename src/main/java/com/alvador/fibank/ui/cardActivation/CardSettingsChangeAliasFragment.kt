/*
 * Lets the user choose how a card is previewed from a pick list and edit its alias, then sends the
 * updated card settings to the server. onCreate reads the pick list and the settings object from
 * the arguments and keeps the current description as savedAlias. bindView runs after the activity
 * is created: it fills the dropdown label and the alias field and wires the click handlers.
 * Picking an item sets typeOfPreview and unlocks the alias field only for the "IBAN_SYNONYM" key.
 * Saving copies the field text into the same settings object, shows a loader once and pops the
 * back stack on success.
 */
package com.alvador.fibank.ui.cardActivation

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.save.CardSettingsData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.SaveVirtualCardSettings
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.mtel_cards.common.DropDownListener
import com.alvador.fibank.ui.widget.DropDownBtn
import com.alvador.fibank.ui.widget.FloatLabelEditText

class CardSettingsChangeAliasFragment : FibFragment(), View.OnClickListener {

    private var cardSettingsData: CardSettingsData? = null
    private var isLoaderShown: Boolean = false
    private var keyValuePairImpl: Array<KeyValuePairImpl>? = null
    private var savedAlias: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are read under fixed keys; the caller must supply the settings object,
        // since bindView and save dereference it with !!.
        keyValuePairImpl = arguments?.getParcelableArray("CHANGE_ALIAS_KEY_PICK_LIST") as Array<KeyValuePairImpl>?
        cardSettingsData = arguments?.getParcelable("CHANGE_ALIAS_KEY_CARD_SETTINGS") as CardSettingsData?
        savedAlias = cardSettingsData?.cardDescr
        // This flag stops save() from showing the progress dialog a second time while it is
        // already showing.
        isLoaderShown = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.card_settings_change_alias, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.change_alias_dropdown -> {
                // The chosen key is written straight into cardSettingsData, so a later save sends
                // it even if the alias text is unchanged.
                openPickList(R.string.card_vis_type, keyValuePairImpl?.asList()!!.toList()) { _, key, value ->
                    cardSettingsData?.typeOfPreview = key
                    (requireView().findViewById<View>(R.id.change_alias_dropdown) as DropDownBtn).text = getString(R.string.card_vis_type) + " " + value
                    val floatLayout: FloatLabelEditText = requireView().findViewById(R.id.change_alias)
                    // Only the "IBAN_SYNONYM" key makes the field editable; any other key locks it
                    // but leaves its text in place.
                    floatLayout.setEditable(isTypeOfPreviewAlias(key));

                }
            }
            R.id.save -> {
                save()
            }
        }
    }

    private fun bindView() {
        val floatLayout: FloatLabelEditText = requireView().findViewById(R.id.change_alias)
        // A null typeOfPreview becomes the string "null", which does not match the alias key, so
        // the field starts locked.
        floatLayout.setEditable(isTypeOfPreviewAlias(cardSettingsData?.typeOfPreview.toString()))

        // The branches differ only in the dropdown label: with no type set, the label is the title
        // alone; otherwise it is the title plus the value whose key matches typeOfPreview.
        if (cardSettingsData!!.typeOfPreview == null) {
            (requireView().findViewById<View>(R.id.change_alias_dropdown) as DropDownBtn).setText(getString(R.string.card_vis_type) + " ")
            (requireView().findViewById(R.id.change_alias) as FloatLabelEditText).setText(cardSettingsData?.cardDescr)
            (requireView().findViewById<View>(R.id.change_alias_dropdown) as DropDownBtn).setOnClickListener(this)
            (requireView().findViewById<View>(R.id.save) as Button).setOnClickListener(this)
        } else {
            (requireView().findViewById<View>(R.id.change_alias_dropdown) as DropDownBtn).setText(getString(R.string.card_vis_type) + " " + keyValuePairImpl?.firstOrNull { it.key == cardSettingsData?.typeOfPreview }?.value)
            (requireView().findViewById(R.id.change_alias) as FloatLabelEditText).setText(cardSettingsData?.cardDescr)
            (requireView().findViewById<View>(R.id.change_alias_dropdown) as DropDownBtn).setOnClickListener(this)
            (requireView().findViewById<View>(R.id.save) as Button).setOnClickListener(this)
        }
    }

    private fun isTypeOfPreviewAlias(key: String): Boolean {
        return key == "IBAN_SYNONYM"
    }

    private fun openPickList(title: Int, choices: List<KeyValuePairImpl>, listener: DropDownListener) {
        // An empty list opens no dialog, so tapping the dropdown does nothing.
        if (choices.isEmpty()) return

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(title))
        // Labels keep the order of choices, so the clicked index `which` maps back to the matching
        // key and value.
        val array = Array(choices.size) {
            choices[it].value as CharSequence
        }

        builder.setItems(array) { _, which -> listener.onItemSelected(which, choices[which].key, choices[which].value) }
        builder.create().show()
    }

    private fun save() {
        hideSoftKeyboard()
        // Skips the request when the field text equals the last saved alias. If the saved alias is
        // null, any text, even empty, is sent.
        if  (savedAlias != null && savedAlias == (requireView().findViewById(R.id.change_alias) as FloatLabelEditText).text) {
            return
        }

        // This writes into the same object that is passed to the request, so the request carries
        // the new text.
        cardSettingsData?.cardDescr = (requireView().findViewById(R.id.change_alias) as FloatLabelEditText).text

        // If the fragment is detached, the listener is null, no loader is shown and the request
        // gets no listener.
        val listener = activity?.let { SaveCardSettingsListener(it) }
        if (!isLoaderShown) {
            isLoaderShown = true
            listener?.setSetCancelable(false)
            listener?.showProgressDialog(true)
        }

        RestManager.execute(SaveVirtualCardSettings(cardSettingsData!!), listener)
    }

    /**
     * It is an inner class so the callback can update savedAlias and reach the fragment's manager.
     */
    private inner class SaveCardSettingsListener(activity: FragmentActivity) : BaseRequestListener<MessageStatus>(activity
            , getString(R.string.loader_dflt_message)
    ) {

        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // Recording the sent text makes a repeat save with the same alias return early.
            savedAlias = cardSettingsData?.cardDescr

            fragmentManager!!.popBackStack()
            // The flag is cleared only here, on success.
            isLoaderShown = false
        }
    }

}
