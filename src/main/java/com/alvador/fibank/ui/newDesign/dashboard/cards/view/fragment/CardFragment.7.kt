package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.view.View
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.databinding.DebitCardFragmentBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.VirtualCardBottomSheetInterface
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener

class CardFragment : FibFragment(), RequestNewCardInterface,
    OnDocAuthFailListener,
    OnDocAuthSuccessListener,
    VirtualCardBottomSheetInterface {

    private lateinit var mBinding: DebitCardFragmentBinding
    private var mMenuList = ArrayList<String>()

    private var docAuthorizationService: DocAuthorizationService? = null

    /**
     * Only Active and the two blocked states are handled; any other state leaves the freeze label,
     * icon and enabled flag as they were. A card blocked by the user and one blocked by the bank
     * both offer unfreeze.
     */
    private fun setCardFreezeUnfreezeStatus(cardState: String) {
        if (cardState == CardData.CardStateCategory.Active.toString()) {
            mBinding.tvFreeze.text = (getString(R.string.tv_lbl_freeze))
            mBinding.ivFreeze.setImageResource(R.drawable.ic_freeze_bg_white_border)
            mBinding.llFreeze.isEnabled = true
        } else if (cardState == CardData.CardStateCategory.BlockedByUser.toString() || cardState == CardData.CardStateCategory.BlockedByBank.toString()) {
            mBinding.tvFreeze.text = (getString(R.string.tv_lbl_unfreeze))
            mBinding.ivFreeze.setImageResource(R.drawable.ic_unfreeze_white_border_background)
            mBinding.llFreeze.isEnabled = true

        }
    }

    /**
     * "Y" greys out and disables all four actions. "N" only makes their rows visible and leaves
     * clickability and icons untouched. Null or any other value changes nothing.
     */
    private fun changeLimitOnActiveStateOnly(result: String?) {
        if (result == "Y") {
            setUpIcons(false)
        } else if (result == "N") {
            mBinding.llLimits.visibility = View.VISIBLE
            mBinding.llFreeze.visibility = View.VISIBLE
            mBinding.llBlock.visibility = View.VISIBLE
            mBinding.llAlias.visibility = View.VISIBLE
        }
    }

    /**
     * An action is usable only when its id appears in the customer's cards menu. An empty menu
     * disables all four actions.
     */
    private fun setUpCardsMenu() {
        // Cleared first so that repeated calls reflect only the current menu and keep no ids from
        // earlier calls.
        mMenuList.clear()
        if (ConfigBeans.getInstance().sessionManager.currentCust.menu.cardsMenuElementList.size != 0) {
            for (element in ConfigBeans.getInstance().sessionManager.currentCust.menu.cardsMenuElementList!!) {
                mMenuList.add(element.stringId)
            }
            if (mMenuList.contains("ACTION_CARDS_LIMITS")) {
                setUpLimitsIcon(true)
            } else
                setUpLimitsIcon(false)

            if (mMenuList.contains("ACTION_CARDS_FREEZE")) {
                setUpFreezeIcon(true)
            } else
                setUpFreezeIcon(false)

            if (mMenuList.contains("ACTION_CARDS_BLOCK")) {
                setUpBlockIcon(true)
            } else
                setUpBlockIcon(false)

            if (mMenuList.contains("ACTION_CARDS_ALIAS")) {
                setUpAliasIcon(true)
            } else
                setUpAliasIcon(false)
        } else {
            setUpLimitsIcon(false)
            setUpFreezeIcon(false)
            setUpBlockIcon(false)
            setUpAliasIcon(false)
        }

    }

    /**
     * A disabled action shows its "for_activation" icon with tab_bar text colour. An enabled one
     * shows the white-border icon with primary_text_color.
     */
    private fun setUpLimitsIcon(isTrue: Boolean) {
        mBinding.llLimits.isClickable = isTrue
        mBinding.tvLimits.isClickable = isTrue
        mBinding.ivLimit.isClickable = isTrue
        mBinding.ivLimit.setImageResource(if (isTrue) R.drawable.ic_limit_bg_white_border else R.drawable.ic_limits_for_activation)
        mBinding.tvLimits.setTextColor(resources.getColor(if (isTrue) R.color.primary_text_color else R.color.tab_bar))
    }

    /**
     * This always sets the freeze image, so calling it after setCardFreezeUnfreezeStatus replaces
     * the unfreeze icon of a blocked card. Only clickability and look change here;
     * llFreeze.isEnabled is set by setCardFreezeUnfreezeStatus.
     */
    private fun setUpFreezeIcon(isTrue: Boolean) {
        mBinding.llFreeze.isClickable = isTrue
        mBinding.tvFreeze.isClickable = isTrue
        mBinding.ivFreeze.isClickable = isTrue
        mBinding.ivFreeze.setImageResource(if (isTrue) R.drawable.ic_freeze_bg_white_border else R.drawable.ic_freeze_for_activation)
        mBinding.tvFreeze.setTextColor(resources.getColor(if (isTrue) R.color.primary_text_color else R.color.tab_bar))
    }

    private fun setUpBlockIcon(isTrue: Boolean) {
        mBinding.llBlock.isClickable = isTrue
        mBinding.tvBlock.isClickable = isTrue
        mBinding.ivBlock.isClickable = isTrue
        mBinding.ivBlock.setImageResource(if (isTrue) R.drawable.ic_block_bg_white_boder else R.drawable.ic_block_for_activation)
        mBinding.tvBlock.setTextColor(resources.getColor(if (isTrue) R.color.primary_text_color else R.color.tab_bar))
    }

    private fun setUpAliasIcon(isTrue: Boolean) {
        mBinding.llAlias.isClickable = isTrue
        mBinding.tvAlias.isClickable = isTrue
        mBinding.ivAlias.isClickable = isTrue
        mBinding.ivAlias.setImageResource(if (isTrue) R.drawable.ic_alias_bg_white_border else R.drawable.ic_alias_for_activation)
        mBinding.tvAlias.setTextColor(resources.getColor(if (isTrue) R.color.primary_text_color else R.color.tab_bar))
    }

    /**
     * Applies the same change as the four single-action setters, to all actions at once.
     */
    private fun setUpIcons(isTrue: Boolean) {
        mBinding.llLimits.isClickable = isTrue
        mBinding.tvLimits.isClickable = isTrue
        mBinding.ivLimit.isClickable = isTrue
        mBinding.llFreeze.isClickable = isTrue
        mBinding.tvFreeze.isClickable = isTrue
        mBinding.ivFreeze.isClickable = isTrue
        mBinding.llBlock.isClickable = isTrue
        mBinding.tvBlock.isClickable = isTrue
        mBinding.ivBlock.isClickable = isTrue
        mBinding.llAlias.isClickable = isTrue
        mBinding.tvAlias.isClickable = isTrue
        mBinding.ivAlias.isClickable = isTrue
        mBinding.ivLimit.setImageResource(if (isTrue) R.drawable.ic_limit_bg_white_border else R.drawable.ic_limits_for_activation)
        mBinding.ivFreeze.setImageResource(if (isTrue) R.drawable.ic_freeze_bg_white_border else R.drawable.ic_freeze_for_activation)
        mBinding.ivBlock.setImageResource(if (isTrue) R.drawable.ic_block_bg_white_boder else R.drawable.ic_block_for_activation)
        mBinding.ivAlias.setImageResource(if (isTrue) R.drawable.ic_alias_bg_white_border else R.drawable.ic_alias_for_activation)
        mBinding.tvLimits.setTextColor(
            resources.getColor(
                if (isTrue) R.color.primary_text_color else R.color.tab_bar
            )
        )
        mBinding.tvFreeze.setTextColor(
            resources.getColor(
                if (isTrue) R.color.primary_text_color else R.color.tab_bar
            )
        )
        mBinding.tvBlock.setTextColor(
            resources.getColor(
                if (isTrue) R.color.primary_text_color else R.color.tab_bar
            )
        )
        mBinding.tvAlias.setTextColor(
            resources.getColor(
                if (isTrue) R.color.primary_text_color else R.color.tab_bar
            )
        )
    }

    /**
     * Must be called while the fragment is attached, because requireActivity throws
     * IllegalStateException otherwise.
     */
    private fun initializeDocAuthService() {
        docAuthorizationService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "GET_CARD_FREEZE_STATUS"
        )
    }
}
