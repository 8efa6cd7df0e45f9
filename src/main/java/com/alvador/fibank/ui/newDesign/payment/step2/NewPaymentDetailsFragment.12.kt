package com.alvador.fibank.ui.newDesign.payment.step2

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.util.FibUtilities

class NewPaymentDetailsFragment :
    FibFragment(),
    IPmtFragment,
    ICcy,
    IPaymentSystem,
    ICharges,
    IValue,
    IRateNegotiationPayment,
    DatePickerWidget.ISelectedDate{

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding

    private var paymentData: UploadPaymentData? = null
    private var deleteBtn: ImageView? = null


    private var doesHaveRateNegotiation = false


    /**
     * Puts a square delete button to the right of the rate negotiation code field and narrows the
     * field to make room. It can be called again: any earlier button is removed first, so only one
     * is ever attached.
     */
    private fun setRemoveButtonToRateNegotiationCode() {
        if (deleteBtn != null) {
            mBinding.constraintLayoutOne.removeView(deleteBtn)
            deleteBtn = null
        }
        deleteBtn = ImageView(context)
        deleteBtn!!.setImageDrawable(resources.getDrawable(R.drawable.ic_delete_circle, resources.newTheme()))
        // The button's side equals the field's current measured height, so this expects the field
        // to be laid out already.
        val height = mBinding.negotiationRateCode.height
        mBinding.constraintLayoutOne.addView(deleteBtn)
        val deleteImgViewParams = ConstraintLayout.LayoutParams(height, mBinding.negotiationRateCode.height)
        deleteBtn!!.layoutParams = deleteImgViewParams


        val deleteListParams = (deleteBtn!!.layoutParams as ConstraintLayout.LayoutParams)
        deleteListParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        deleteListParams.topToTop = mBinding.negotiationRateCode.id
        deleteListParams.bottomToBottom = mBinding.negotiationRateCode.id
        // These margins are raw pixels, while the field's margins below are converted from dp.
        deleteListParams.setMargins(12, 0, 16,0)
        deleteBtn!!.requestLayout()


        // The field is given a fixed pixel width: screen width minus the button side minus 44. For
        // example, 1080 - 120 - 44 = 916 px.
        val screenSize = FibUtilities.getScreenWidthPX(activity, context).minus(height).minus(44)
        val negotiaionParams =
            ConstraintLayout.LayoutParams(screenSize, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        mBinding.negotiationRateCode.layoutParams = negotiaionParams
        val negotiationParamsListParams = (mBinding.negotiationRateCode.layoutParams as ConstraintLayout.LayoutParams)
        negotiationParamsListParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        negotiationParamsListParams.rightToRight = deleteBtn!!.id
        negotiationParamsListParams.topToBottom = mBinding.cardViewAmount.id
        negotiationParamsListParams.setMargins(
            FibUtilities.dpToPixels(16, context), FibUtilities.dpToPixels(10, context),
            0,
            0
        )
        mBinding.negotiationRateCode.layoutParams = negotiationParamsListParams

        deleteBtn!!.setOnClickListener {
            mBinding.negotiationRateCode.visibility = View.GONE
            mBinding.constraintLayoutOne.removeView(deleteBtn)
            deleteBtn = null
            // Only when doesHaveRateNegotiation is false does a delete bring back the add row and
            // clear the rate data on paymentData; otherwise the field is just hidden.
            if (!doesHaveRateNegotiation) {
                mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                mBinding.negotiatedRateTV.visibility = View.VISIBLE
                paymentData?.rateNegotiation = null
                paymentData?.rateCode = null
            }
            undoDeleteRateNegotiationAttempt()
        }
    }


    /*
    * Restores the rate negotiation code field to full width between the parent edges
    * and removes the delete button
    */
    private fun undoDeleteRateNegotiationAttempt(){
        //Make the width of the NegotiationTV again as if we have no delete ImageView
        val textViewParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // A width of 0 with both sides tied to the parent makes the field stretch between its
        // margins.
        mBinding.negotiationRateCode.layoutParams = textViewParams
        val negotiationParamsListParams = (mBinding.negotiationRateCode.layoutParams as ConstraintLayout.LayoutParams)
        negotiationParamsListParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        negotiationParamsListParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        negotiationParamsListParams.topToBottom = mBinding.cardViewAmount.id
        negotiationParamsListParams.setMargins(FibUtilities.dpToPixels(16,context), FibUtilities.dpToPixels(10,context), FibUtilities.dpToPixels(16,context),0)
        mBinding.negotiationRateCode.layoutParams = negotiationParamsListParams

        mBinding.constraintLayoutOne.removeView(deleteBtn)
        deleteBtn = null
    }


}
