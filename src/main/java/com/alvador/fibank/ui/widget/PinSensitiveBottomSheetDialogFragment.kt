/*
 * Bottom sheet with three text options, each running its own optional callback and then closing
 * the sheet. The caller fills the public properties before the sheet is shown. setupUi reads them
 * once from onViewCreated, so changes made after the view exists are not reflected.
 */
package com.alvador.fibank.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PinSensitiveBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var firstOption: String? = null
    var secondOption: String? = null
    var thirdOption: String? = null
    /**
     * When this is true the third row is hidden; when it is false or null the row is shown.
     */
    var showPinVisible: Boolean? = null
    /**
     * Each callback is optional. If one is null, tapping its option only dismisses the sheet.
     */
    var onShowSensitiveData: (() -> Unit)? = null
    var onCopy: (() -> Unit)? = null
    var onShowPin: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fib_botton_sheet_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    /**
     * requireView is safe here because this runs from onViewCreated, after onCreateView has
     * returned the inflated layout.
     */
    private fun setupUi() {
        requireView().findViewById<TextView>(R.id.first_option).text = firstOption
        requireView().findViewById<TextView>(R.id.second_option).text = secondOption
        requireView().findViewById<TextView>(R.id.third_option).text = thirdOption
        // The comparison with true treats null the same as false, so the row stays visible unless
        // this is explicitly true.
        if (showPinVisible == true) {
            requireView().findViewById<LinearLayout>(R.id.third).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.third).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.first_option).setOnClickListener {
            // The callback runs before dismiss, so it executes while the fragment is still
            // attached.
            onShowSensitiveData?.invoke()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.second_option).setOnClickListener {
            onCopy?.invoke()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.third_option).setOnClickListener {
            onShowPin?.invoke()
            dismiss()
        }
    }

}
