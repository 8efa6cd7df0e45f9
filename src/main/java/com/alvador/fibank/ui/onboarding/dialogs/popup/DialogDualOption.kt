/*
 * Shows a popup with an image, a header, a description and two buttons, all filled from the
 * DialogDualOptionModel passed in at construction. The window background is made transparent when
 * the dialog is built. The layout is then inflated, and each view is bound in onViewCreated. Each
 * button closes the popup and then runs the model's matching callback.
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

class DialogDualOption(private val dialogDualOptionModel: DialogDualOptionModel) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the window's default background so only the inflated layout's own background
        // shows; if window is null, nothing changes.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_popup_dual_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // with lets imgId, header, the texts and the callbacks below be read straight from the
        // model.
        with(dialogDualOptionModel) {
            requireView().findViewById<ImageView>(R.id.dialog_dual_option_img)
                .setImageResource(imgId)

            requireView().findViewById<TextView>(R.id.dialog_dual_option_header)
                .text = header

            requireView().findViewById<TextView>(R.id.dialog_dual_option_description)
                .text = description

            requireView().findViewById<AppCompatButton>(R.id.dialog_dual_option_first_button)
                .text = firstButtonText

            requireView().findViewById<AppCompatButton>(R.id.dialog_dual_option_second_button)
                .text = secondButtonText

            requireView().findViewById<AppCompatButton>(R.id.dialog_dual_option_first_button)
                .setOnClickListener {
                    // dismiss runs before the callback, so the callback runs while the popup is
                    // already closing; the second button keeps the same order.
                    dismiss()
                    this.firstButtonClicked()
                }

            requireView().findViewById<AppCompatButton>(R.id.dialog_dual_option_second_button)
                .setOnClickListener {
                    dismiss()
                    this.secondButtonClicked()
                }
        }
    }
}
