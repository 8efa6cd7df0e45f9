package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.databinding.BottomsheetShowDetailsBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.ebank.CardInfoForCustRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class CardFragment : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener,
    RequestNewCardInterface, VirtualCardBottomSheetInterface {

    companion object

    private lateinit var dialogEyeBottomSheet: BottomSheetDialog
    private lateinit var bottomSheetBinding: BottomsheetShowDetailsBinding
    private var isBottomSheet: Boolean = false
    private var isCardPinShow: Boolean = false
    /**
     * The menu list may hold null, but opening the sheet dereferences it with !!, so it must be
     * non-null by then.
     */
    private var mMenuList: ArrayList<String>? = ArrayList()

    private var temporarySavePin: String? = null
    private var onCopy: (() -> Unit)? = null
    private var onShowPin: (() -> Unit)? = null
    private var onShowSensitiveData: (() -> Unit)? = null


    private var sensitiveState = SensitiveState(false, null)

    /**
     * requireActivity throws if the fragment is no longer attached when this is called.
     */
    private fun renameCardName() {
        RestManager.execute(
            CardInfoForCustRequest(),
            RenameCardsListener(requireActivity())
        )
    }
    /**
     * A fresh binding and dialog are made on every call, so the row listeners below attach to the
     * new views only.
     */
    override fun openEyeButtonBottomSheet(cardData: CardData) {
        bottomSheetBinding = BottomsheetShowDetailsBinding.inflate(layoutInflater)
        dialogEyeBottomSheet = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogEyeBottomSheet.setContentView(bottomSheetBinding.root)
        // The flag stops a second show while a sheet is open; it is reset on dismiss and after
        // each row action.
        if (!isBottomSheet) {
            dialogEyeBottomSheet.show()
            isBottomSheet = true
        }
        dialogEyeBottomSheet.setOnDismissListener { isBottomSheet = false }

        // Rows are shown only for actions enabled in the menu list
        if (mMenuList!!.isNotEmpty() && mMenuList!!.contains("ACTION_CARDS_SHOW_DET")) {
            bottomSheetBinding.llShowHideCardDetails.visibility = View.VISIBLE
            bottomSheetBinding.llCopyCardNumber.visibility = View.VISIBLE

            // The show-PIN row appears only for cards whose PIN is not yet set.
            if (cardData.isPinSet()) {
                bottomSheetBinding.llShowAPinCode.visibility = View.GONE
            } else {
                bottomSheetBinding.llShowAPinCode.visibility = View.VISIBLE
            }
        } else {
            bottomSheetBinding.llShowHideCardDetails.visibility = View.GONE
            bottomSheetBinding.llCopyCardNumber.visibility = View.GONE
            bottomSheetBinding.llShowAPinCode.visibility = View.GONE
        }

        if (mMenuList!!.isNotEmpty() && mMenuList!!.contains("ACTION_CARDS_CHANGE_PIN")) {
            bottomSheetBinding.llChangeAPinCode.visibility = View.VISIBLE
        } else {
            bottomSheetBinding.llChangeAPinCode.visibility = View.GONE
        }
        // Exactly one of the show and hide icon-label pairs is visible, chosen by whether details
        // are currently shown.
        if (!sensitiveState.cardOptionsShown) {
            bottomSheetBinding.ivShowCardDetails.visibility = View.VISIBLE
            bottomSheetBinding.tvShowCardDetails.visibility = View.VISIBLE
            bottomSheetBinding.ivHideCardsDetails.visibility = View.GONE
            bottomSheetBinding.tvHideCardsDetails.visibility = View.GONE

        } else {

            bottomSheetBinding.ivShowCardDetails.visibility = View.GONE
            bottomSheetBinding.tvShowCardDetails.visibility = View.GONE
            bottomSheetBinding.ivHideCardsDetails.visibility = View.VISIBLE
            bottomSheetBinding.tvHideCardsDetails.visibility = View.VISIBLE
        }
        // Copy keeps the current shown or hidden flag and only marks COPY as the pending request.
        onCopy = {
            sensitiveState = SensitiveState(
                sensitiveState.cardOptionsShown,
                SensitiveState.SensitiveStateOption.COPY
            )
            getCardSensitiveDetails()

        }
        // Only the second assignment takes effect: hidden details leave the option SHOW with
        // cardOptionsShown false, and shown details leave it null.
        if (!sensitiveState.cardOptionsShown) {
            sensitiveState = SensitiveState(
                sensitiveState.cardOptionsShown,
                SensitiveState.SensitiveStateOption.PIN
            )
            sensitiveState = SensitiveState(false, SensitiveState.SensitiveStateOption.SHOW)
            onShowSensitiveData = {
                getCardSensitiveDetails()

            }
        } else {
            sensitiveState = SensitiveState(sensitiveState.cardOptionsShown, null)
            onShowSensitiveData = {
                hideCardSensitiveData(getCardPosition())

            }
        }
        onShowPin = {
            if (isCardPinShow) {
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager,
                    getString(R.string.your_pin_code_is_new),
                    temporarySavePin,
                    GlobalDialogFragment.ProgressDialogType.ShowPinCode,
                    {},
                    getString(R.string.ok)
                )

            } else {
                // Clearing cardOptionsShown first means a PIN request always starts with card
                // details marked hidden.
                sensitiveState.cardOptionsShown = false
                sensitiveState = SensitiveState(
                    sensitiveState.cardOptionsShown,
                    SensitiveState.SensitiveStateOption.PIN
                )
                showPinData()
            }
        }
        bottomSheetBinding.llShowHideCardDetails.setOnClickListener {
            bottomSheetBinding.ivShowHideTick.visibility = View.VISIBLE
            bottomSheetBinding.ivShowCardDetails.setImageResource(R.drawable.ic_show_card_details_blue_border_background)
            bottomSheetBinding.ivHideCardsDetails.setImageResource(R.drawable.ic_hide_card_details_blue_border_background)
            // The 400 ms delay lets the tick and highlighted icon show before the action runs and
            // the sheet is dismissed; the other rows follow the same pattern.
            Handler(Looper.getMainLooper()).postDelayed({
                onShowSensitiveData!!.invoke()
                dialogEyeBottomSheet.dismiss()
                isBottomSheet = false
            }, 400)

        }
        bottomSheetBinding.llCopyCardNumber.setOnClickListener {
            bottomSheetBinding.ivCopyCardTick.visibility = View.VISIBLE
            bottomSheetBinding.ivCopyCardNumber.setImageResource(R.drawable.ic_copy_blue_border_background)
            Handler(Looper.getMainLooper()).postDelayed({
                onCopy!!.invoke()
                dialogEyeBottomSheet.dismiss()
                isBottomSheet = false
            }, 400)

        }
        bottomSheetBinding.llShowAPinCode.setOnClickListener {
            bottomSheetBinding.ivShowAPinCode.setImageResource(R.drawable.ic_show_pin_code_blue_border_background)
            Handler(Looper.getMainLooper()).postDelayed({
                // Unlike the other rows, a null onShowPin is skipped here instead of throwing.
                onShowPin?.invoke()
                dialogEyeBottomSheet.dismiss()
                isBottomSheet = false
            }, 400)

        }
        bottomSheetBinding.llChangeAPinCode.setOnClickListener {
            bottomSheetBinding.ivChangeAPin.visibility = View.VISIBLE
            bottomSheetBinding.ivChangePinCode.setImageResource(R.drawable.ic_set_change_pin_code_blue_border_background)
            Handler(Looper.getMainLooper()).postDelayed({
                // Supplementary cards open change-PIN directly with the stored card model; other
                // cards first get the stored list of change-PIN options.
                if (cardData.isSuppCard) {
                    ActivityChooser.openActivity(
                        ActivityChooser.CHANGE_PIN,
                        PersistentData.getData(
                            Constants.CARD_MODEL,
                            NewCardsResultModel::class.java
                        )
                    )
                } else {
                    val optionsList =
                        PersistentData.getData(Constants.CARD_CHANGE_PIN_OPTIONS) as ArrayList<OptionsInfoModel>
                    ActivityChooser.openActivity(
                        ActivityChooser.SHOW_BOTTOM_SHEET,
                        optionsList
                    )

                }
                dialogEyeBottomSheet.dismiss()
                isBottomSheet = false
            }, 400)
        }

        bottomSheetBinding.llSetAPinCode.setOnClickListener {
            bottomSheetBinding.ivSetAPin.visibility = View.VISIBLE
            bottomSheetBinding.ivSetPinCode.setImageResource(R.drawable.ic_cards_set_pin_blue_border_background)
            // This row uses a shorter 300 ms delay before opening OTP qualification for a new PIN.
            Handler(Looper.getMainLooper()).postDelayed({
                ActivityChooser.openActivity(
                    ActivityChooser.GET_OTP_QUALIFICATION,
                    ChannelSet.new_pin,
                    this
                )
                dialogEyeBottomSheet.dismiss()
                isBottomSheet = false
            }, 300)
        }
    }

}
