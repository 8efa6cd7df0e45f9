/*
 * Shows a popup with an image, a header, a description and one button, all taken from the
 * DialogOneOptionModel passed to the constructor. onCreateDialog clears the window background, and
 * onCreateView inflates the layout. onViewCreated then copies the model's fields into the layout
 * and makes the button close the dialog and run the model's callback.
 */
package com.alvador.fibank.ui.onboarding.dialogs.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R

class DialogOneOption(
    private val dialogOneOptionModel: DialogOneOptionModel,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A transparent window background means only the inflated layout's own drawing is visible,
        // not the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.dialog_popup_one_option, container, false)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.dialog_single_option_img).setImageResource(dialogOneOptionModel.imgId)
        requireView().findViewById<TextView>(R.id.dialog_single_option_header).text = dialogOneOptionModel.header
        requireView().findViewById<TextView>(R.id.dialog_single_option_description).text = dialogOneOptionModel.description
        requireView().findViewById<AppCompatButton>(R.id.dialog_single_option_button).text = dialogOneOptionModel.buttonText

        // The dialog is dismissed first and the model's callback runs after that. With the default
        // empty lambda, the button only closes the dialog.
        requireView().findViewById<AppCompatButton>(R.id.dialog_single_option_button).setOnClickListener {
            dismiss()
            dialogOneOptionModel.buttonClicked.invoke()
        }
    }
}
