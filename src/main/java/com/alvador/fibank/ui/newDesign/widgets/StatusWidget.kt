/*
 * Inflates the status layout into this card when constructed; setup then passes a status text and
 * code, along with the layout's statusText and dotIcon views, to CommonUtilities.setUpStatus.
 */
package com.alvador.fibank.ui.newDesign.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.alvador.fibank.databinding.StatusLayoutBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities

@SuppressLint("NonConstantResourceId")
class StatusWidget(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs) {
    var mbinding: StatusLayoutBinding? = null
    @get:JvmName("context")
    var context: Context = context
    @get:JvmName("attrs")
    var attrs = attrs

    /**
     * Runs after context and attrs are assigned, because Kotlin runs initializers in declaration
     * order.
     */
    init {
        initializeView()
    }

    private fun initializeView() {
        if (context == null) {
            return
        }
        mbinding = StatusLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }

    fun setup(status:String, statusCode: String){
        CommonUtilities.setUpStatus(status,statusCode,mbinding!!.statusText,mbinding!!.dotIcon,context)
    }
}
