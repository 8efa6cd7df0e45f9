package com.alvador.fibank.ui.newDesign.payment.step2

import android.text.InputFilter
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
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
import java.util.Date

/**
 * Details step of the payment form. The class implements the ICcy, IPaymentSystem, ICharges,
 * IValue, IRateNegotiationPayment and DatePickerWidget.ISelectedDate interfaces, and bindViews
 * wires every field in mBinding.
 */
class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy, IPaymentSystem,
    ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {
    private val isLoadedFromSaved: Boolean = false

    private val isFromTemplate: Boolean = false
    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    private var paymentData: UploadPaymentData? = null

    private var doesHaveRateNegotiation: Boolean = false

    var dateOfExecution: Date? = null

    /**
     * Needs mBinding set and a live view, because it reads viewLifecycleOwner. Run it once per
     * view; each call adds another back callback and another set of listeners.
     */
    fun bindViews() {
        // set default description
        if (mBinding.descr.text.isNullOrEmpty())
            // The default description is written before the descr text-change action is attached
            // below, so setting it does not run enableContinueBtn.
            mBinding.descr.setText(getString(R.string.transfer_title))

        mBinding.ccy.setHaveDrawable(true)
        mBinding.ccy.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))
        mBinding.value.setHaveDrawable(true)
        mBinding.value.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))
        mBinding.paySystemEt.setHaveDrawable(true)
        mBinding.paySystemEt.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))
        mBinding.charge.setHaveDrawable(true)
        mBinding.charge.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))

        mBinding.benAddress1.setTextChangedAction { enableContinueBtn() }
        mBinding.nameLatin.setTextChangedAction { enableContinueBtn() }
        mBinding.descr.setTextChangedAction { enableContinueBtn() }
        mBinding.descr2.setTextChangedAction { enableContinueBtn() }
        mBinding.descr3.setTextChangedAction { enableContinueBtn() }
        mBinding.descr4.setTextChangedAction { enableContinueBtn() }
        mBinding.ccy.setTextChangedAction { enableContinueBtn() }
        mBinding.value.setTextChangedAction { enableContinueBtn() }
        mBinding.paySystemEt.setTextChangedAction { enableContinueBtn() }
        mBinding.charge.setTextChangedAction { enableContinueBtn() }

        mBinding.amount.setEditorAction { enableContinueBtn() }
        mBinding.descr.setEditorAction { enableContinueBtn() }
        mBinding.descr2.setEditorAction { enableContinueBtn() }
        mBinding.descr3.setEditorAction { enableContinueBtn() }
        mBinding.descr4.setEditorAction { enableContinueBtn() }
        mBinding.nameLatin.setEditorAction { enableContinueBtn() }
        mBinding.benAddress1.setEditorAction { enableContinueBtn() }
        mBinding.benAddress2.setEditorAction { enableContinueBtn() }


        if (doesHaveRateNegotiation) {
            mBinding.negotiatedRateArrow.visibility = View.GONE
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiationRateCode.visibility = View.VISIBLE

            // When doesHaveRateNegotiation is true, paymentData must carry rateNegotiation with a
            // non-null negRate. Otherwise the !! throws.
            mBinding.rate.text = FibUtilities.formatRateCode(paymentData?.rateNegotiation?.negRate!!)
            mBinding.code.text = paymentData?.rateNegotiation?.rateCode
        }



        mBinding.addMoreDetails.setOnClickListener {

            mBinding.expandableLayout.toggle()

            // Read after toggle(), so the arrow matches the new state.
            if (mBinding.expandableLayout.isExpanded) {

                mBinding.arrowUp.visibility = View.VISIBLE
            } else {
                mBinding.arrowUp.visibility = View.GONE
            }


        }//end add more Details on click


        // Sets the button state once. Fields set later by the SWIFT prefill that have a
        // text-change action run it again.
        enableContinueBtn()


        // Enabled from the start, so back pops this fragment's back stack entry instead of using
        // the default handling. Tying it to viewLifecycleOwner removes it when the view is
        // destroyed.
        val callback1 = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()

                Log.e("dana", paymentData?.benCustomer1.toString())

            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback1)



        // Without focus a tap goes to the click listeners below and opens a popup instead of a
        // keyboard.
        mBinding.charge.isFocusable = false
        mBinding.charge.isClickable = true
        mBinding.value.isFocusable = false
        mBinding.value.isClickable = true
        mBinding.paySystemEt.isFocusable = false
        mBinding.paySystemEt.isClickable = true

        dateOfExecution = ConfigBeans.getInstance().sessionManager.serverDate

        mBinding.dateOfExecution.text = FibUtilities.dateToShortDate(dateOfExecution)



            // The first tap creates the popup. Later taps show or dismiss it, and the icon follows
            // that state.
            mBinding.negotiatedRateTV.setOnClickListener { view ->

                if (negotiationPopup == null) {

                    showNegotiationCodePopup(view)

                    mBinding.negotiatedRateImg.setImageResource(R.drawable.ic_arrow_up_circle)

                } else {
                    if (negotiationPopup!!.isShowing) {
                        negotiationPopup!!.dismiss()
                        mBinding.negotiatedRateImg.setImageResource(R.drawable.ic_down_arrow_x24)

                    } else {
                        showNegotiationCodePopup(view)
                        mBinding.negotiatedRateImg.setImageResource(R.drawable.ic_arrow_up_circle)

                    }

                }


            }

        // The button, a field click and the right drawable all run the same toggle. Change all
        // three together.
        mBinding.paySystemEt.setOnButtonClickListener { v ->
            if (paymentSystemPopup == null) {
                showDPaymentSystemPopup(v)


                mBinding.paySystemArrow.setImageResource(R.drawable.rotate_arrow_up)

            } else {
                if (paymentSystemPopup!!.isShowing) {
                    paymentSystemPopup!!.dismiss()
                    mBinding.paySystemArrow.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    showDPaymentSystemPopup(v)
                    mBinding.paySystemArrow.setImageResource(R.drawable.rotate_arrow_up)


                }

            }

        }

        mBinding.paySystemEt.setOnClickListener { v ->

            if (paymentSystemPopup == null) {
                showDPaymentSystemPopup(v)

                mBinding.paySystemArrow.setImageResource(R.drawable.rotate_arrow_up)
            } else {
                if (paymentSystemPopup!!.isShowing) {
                    paymentSystemPopup!!.dismiss()

                    mBinding.paySystemArrow.setImageResource(R.drawable.ic_arrow_down)

                } else {
                    showDPaymentSystemPopup(v)

                    mBinding.paySystemArrow.setImageResource(R.drawable.rotate_arrow_up)

                }

            }

        }

        mBinding.paySystemEt.setOnRightDrawableClickListener {

            if (paymentSystemPopup == null) {
                showDPaymentSystemPopup(mBinding.paySystemEt)

                mBinding.paySystemArrow.setImageResource(R.drawable.rotate_arrow_up)
            } else {
                if (paymentSystemPopup!!.isShowing) {
                    paymentSystemPopup!!.dismiss()
                    mBinding.paySystemArrow.setImageResource(R.drawable.ic_arrow_down)


                } else {
                    showDPaymentSystemPopup(mBinding.paySystemEt)
                    mBinding.paySystemArrow.setImageResource(R.drawable.rotate_arrow_up)

                }

            }

        }

        mBinding.charge.setOnClickListener { v ->

            if (chargePopUp == null) {
                // clickFocus runs only on the first open, when no popup exists yet.
                clickFocus(mBinding.charge)


                showChargesPopup(v)

                mBinding.chargeArrow.setImageResource(R.drawable.rotate_arrow_up)


            } else {
                if (chargePopUp!!.isShowing) {
                    chargePopUp!!.dismiss()
                    mBinding.chargeArrow.setImageResource(R.drawable.ic_arrow_down)

                } else {
                    showChargesPopup(v)
                    mBinding.chargeArrow.setImageResource(R.drawable.rotate_arrow_up)
                }
            }
        }

        mBinding.charge.setOnRightDrawableClickListener {

            if (chargePopUp == null) {
                clickFocus(mBinding.charge)


                showChargesPopup(mBinding.charge)

                mBinding.chargeArrow.setImageResource(R.drawable.rotate_arrow_up)


            } else {
                if (chargePopUp!!.isShowing) {
                    chargePopUp!!.dismiss()
                    mBinding.chargeArrow.setImageResource(R.drawable.ic_arrow_down)

                } else {
                    showChargesPopup(mBinding.charge)
                    mBinding.chargeArrow.setImageResource(R.drawable.rotate_arrow_up)
                }
            }
        }

        mBinding.ccy.setOnClickListener { v ->
            if (ccyPopUp == null) {
                clickFocus(mBinding.ccy)


                showCcyPopup(v)

                mBinding.ccyArrow.setImageResource(R.drawable.rotate_arrow_up)

            } else {
                if (ccyPopUp!!.isShowing) {
                    ccyPopUp!!.dismiss()
                    mBinding.ccyArrow.setImageResource(R.drawable.ic_arrow_down)

                } else {
                    showCcyPopup(v)
                    mBinding.ccyArrow.setImageResource(R.drawable.rotate_arrow_up)

                }

            }

        }
        mBinding.ccy.setOnRightDrawableClickListener {
            if (ccyPopUp == null) {
                clickFocus(mBinding.ccy)


                showCcyPopup(mBinding.ccy)

                mBinding.ccyArrow.setImageResource(R.drawable.rotate_arrow_up)

            } else {
                if (ccyPopUp!!.isShowing) {
                    ccyPopUp!!.dismiss()
                    mBinding.ccyArrow.setImageResource(R.drawable.ic_arrow_down)

                } else {
                    showCcyPopup(mBinding.ccy)
                    mBinding.ccyArrow.setImageResource(R.drawable.rotate_arrow_up)

                }

            }

        }
        mBinding.value.setOnClickListener { v ->
            if (valuePopUp == null) {
                clickFocus(mBinding.value)

                showValuePopup(v)

                mBinding.valueArrow.setImageResource(R.drawable.rotate_arrow_up)
            } else {
                if (valuePopUp!!.isShowing) {
                    valuePopUp!!.dismiss()
                    mBinding.valueArrow.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    showValuePopup(v)
                    mBinding.valueArrow.setImageResource(R.drawable.rotate_arrow_up)
                }

            }

        }
        mBinding.value.setOnRightDrawableClickListener {
            if (valuePopUp == null) {
                clickFocus(mBinding.value)

                showValuePopup(mBinding.value)

                mBinding.valueArrow.setImageResource(R.drawable.rotate_arrow_up)
            } else {
                if (valuePopUp!!.isShowing) {
                    valuePopUp!!.dismiss()
                    mBinding.valueArrow.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    showValuePopup(mBinding.value)
                    mBinding.valueArrow.setImageResource(R.drawable.rotate_arrow_up)
                }

            }

        }

        mBinding.cardViewExecutionDate.setOnClickListener {
            // The fragment itself receives the picked date as DatePickerWidget.ISelectedDate.
            openDatePicker(this@NewPaymentDetailsFragment, DatePickerWidget.DateType.EXECUTION)
        }



        mBinding.negotiationRateCode.setOnTouchListener { v, event ->

            if (MotionEvent.ACTION_UP == event.action) {
                // Runs only on ACTION_UP, so one tap shows the dialog once and not again on down
                // or move events.
                showWarningDialog(
                    placeHolderFactory.generateTitlePlaceHolder(R.string.notifications),
                    placeHolderFactory.generateContentPlaceHolder(R.string.no_negotiated_rates)
                )
                true
            }
            false

        }


        mBinding.amount.editText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                if (source.contains(".")) {
                    // Any input that contains a dot is kept exactly as typed.
                    source
                } else {
                    // Two or four spaces in one edit are collapsed to a single space.
                    if (source == "  " || source == "    ") {
                        " "
                    } else if (source.endsWith("  ".trim()) || source.endsWith("    ".trim())) {
                        " "
                    } else if (source.endsWith(" ".trim())) {
                        ""
                    } else {
                        if (source.endsWith(" ")) {
                            ""
                        } else {
                            source
                        }
                    }
                }
            }
        )

        mBinding.amount.setupOnUnFocus {
            // The watcher is detached while setText rewrites the field, so the rewrite does not
            // call it. It is attached again afterwards.
            mBinding.amount.editText.removeTextChangedListener(this)

            val builder = StringBuilder(mBinding.amount.getTextInput().toString())
            val blocks = builder.split(",")
            if (blocks.size > 1) {
                // Only the first comma is removed, so "1,234.56" becomes "1234.56". Any later
                // commas reach the separator replacement below.
                builder.delete(blocks[0].length, blocks[0].length + 1)
            }
            val withoutSpaces = builder.toString().replace(" ", "")

            val value = withoutSpaces.replace(getString(R.string.digital_separators_custom).toRegex(), ".").toDouble()

            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(value, truncateValue = false))


            mBinding.amount.editText.addTextChangedListener(this)


        }


        // prefill the form for a new SWIFT payment that already has a currency
        if (paymentData?.ccy != null && "SWIFT" == paymentData?.payChannel && !isLoadedFromSaved && !isFromTemplate) {
            mBinding.charge.visibility = View.VISIBLE
            mBinding.value.visibility = View.VISIBLE
            mBinding.value.hint = getString(R.string.hint_payment_system)

            // An amount of 0.0 counts as not entered, so the field keeps its current text.
            if (paymentData!!.amount != 0.0) {
                mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(paymentData!!.amount))
            }

            setCorrectAmountFormat()

            mBinding.ccy.setText(paymentData!!.ccy.toString())

            if (!paymentData!!.paymentDet1.isNullOrEmpty()) {
                mBinding.descr.setText(paymentData!!.paymentDet1)
            }

            // A null or empty chargeWhom leaves the charge field as it is. Any value other than
            // the two constants shows shared expenses.
            if (!paymentData?.chargeWhom.isNullOrEmpty()) {
                if (paymentData!!.chargeWhom == Enums.CHARGE_BENEFICIARY) {
                    mBinding.charge.setText(getString(R.string.at_ordering_party_expense))
                } else if (paymentData!!.chargeWhom == Enums.CHARGE_ORDER) {
                    mBinding.charge.setText(getString(R.string.at_beneficiary_expense))
                } else {
                    mBinding.charge.setText(getString(R.string.shared_expenses))
                }
            }

            // Only "C" maps to express. Every other value, null included, shows fast.
            if (paymentData!!.executionType == "C") {
                mBinding.value.setText(getString(R.string.value_type_express))
            } else {
                mBinding.value.setText(getString(R.string.value_type_fast))
            }


            mBinding.dateOfExecution.text = FibUtilities.dateToShortDate(paymentData!!.dateOfExecution)


            // An entry whose key equals executionType replaces the charge text set above. If
            // several match, the last one wins.
            if (paymentData?.chargeWhomList != null) {
                for (impl in getPaymentData().chargeWhomList) {
                    if (paymentData!!.executionType == impl.key) {
                        mBinding.charge.setText(impl.value)
                    }
                }
            }

        }

        // keep only the day part of the execution date
        dateOfExecution!!.hours = 0
        dateOfExecution!!.minutes = 0
        dateOfExecution!!.seconds = 0

        // This overwrites any date already on paymentData, including the one shown by the prefill
        // above.
        paymentData?.dateOfExecution = dateOfExecution

    }//end bindView()


}
