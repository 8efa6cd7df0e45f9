/*
 * Shows and edits the risk limits of one payment card: the spending level, the allowed channels
 * (POS, internet, ATM) and the region. Once the view exists, loadData fetches the card's current
 * settings, and RiskLevelDataListener records them as initialData, copies them into finalData and
 * builds the list adapters. The adapters report each user choice back through the three interface
 * callbacks, which update finalData and restyle the continue button. On continue, the choices are
 * checked in a fixed order and then sent through DocAuthorizationService, whose fail and success
 * callbacks close the screen and show the server's message.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.query.RiskLevelData
import com.alvador.fibank.data.query.RiskRegion
import com.alvador.fibank.data.save.CardRiskSave
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.ActivityCardLimitsBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetCardRiskLevelsRequest
import com.alvador.fibank.rest.request.ebank.SaveCardLevelRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardChannelAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardLimitAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardRegionAdapter
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.cardLimitTutorials.view.fragment.CardLimitTabFragment
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.CardChannelInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.CardLimitInterface
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.CardRegionInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/**
 * The fragment is its own listener: the three adapters report selections to it, and the
 * authorization service reports save, authorization and dialog outcomes to it.
 */
class CardsLimitFragment(private var cardRef: String) : FibFragment(), CardChannelInterface,
    CardLimitInterface, CardRegionInterface, OnDocAuthFailListener, OnDocAuthSaveFailListener,
    OnDocAuthSuccessListener, AuthorizationDlgFragment.AuthorizationFragmentListener {

    /** Android recreates the screen (a turned phone, a restored process) through this; the card comes back from the arguments. */
    constructor() : this("")

    /**
     * Puts the constructor's card reference into the arguments, so onCreate always reads cardRef
     * from one place, whichever constructor was used.
     */
    init {
        arguments = Bundle().apply { putString("cardRef", cardRef) }
    }

    /**
     * binding is set in onCreateView; any use before then throws.
     */
    private lateinit var binding: ActivityCardLimitsBinding
    /**
     * Snapshot of the settings as loaded from the server; it stays null until the first successful
     * load, and the !! uses in the checks below depend on that.
     */
    private var initialData: CardRiskSave? = null
    /**
     * The user's working copy, which is later sent in SaveCardLevelRequest; all checks in this
     * class treat a limit of -1 as "no level chosen".
     */
    private var finalData = CardRiskSave()

    var adapterLimit: CardLimitAdapter? = null
    var adapterChannel: CardChannelAdapter? = null
    var adapterRegion: CardRegionAdapter? = null

    /**
     * Created in onCreate; onStart and every save call it with !!, so it must not be used before
     * onCreate has run.
     */
    private var authorizeService: DocAuthorizationService? = null

    private var isActiveBanking = false

    /**
     * One bottom sheet per view, reused for the region list; its content view is replaced each
     * time it is opened.
     */
    private lateinit var dialog: BottomSheetDialog
    lateinit var bottomSheetRegion: View

    /**
     * Matched against each channel's channelVal after lower-casing with Locale.ROOT, so server
     * values in any letter case match.
     */
    val CHANNEL_TYPE_POS = "pos";
    val CHANNEL_TYPE_NET = "internet";
    val CHANNEL_TYPE_ATM = "atm";

    /**
     * Set to true when a level is picked or a missing level is flagged, and back to false once a
     * save is sent; its value when data loads is handed to CardLimitAdapter.
     */
    var isSelectedCardLimit = false
    private var rvRegion: RecyclerView? = null

    /**
     * Forwards the lifecycle event to the authorization service, which onCreate must already have
     * built.
     */
    override fun onStart() {
        super.onStart()
        authorizeService!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments lack the "cardRef" key; an empty string passes through
        // unchanged.
        cardRef = requireArguments().getString("cardRef")!!

        authorizeService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "CREDIT_CARDS"
        )
        // Registers this fragment for every callback the service offers before the service's own
        // onCreate restores any saved state.
        authorizeService!!.setSaveFailListener(this)
        authorizeService!!.setAuthFailListener(this)
        authorizeService!!.setAuthSuccessListener(this)
        authorizeService!!.setAuthFailListener(this)
        authorizeService!!.setAuthFragmentListener(this)
        authorizeService!!.setFingerprintDialogCancelListener(this)

        authorizeService!!.onCreate(savedInstanceState, "prefs_das")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityCardLimitsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card reference goes into finalData before loading, because the final branch of
        // onClickContinueButton only saves when getCardRef() is non-null.
        finalData.setCardRef(cardRef)

        isActiveBanking =
            ConfigBeans.getInstance().sessionManager.currentCust != null && ConfigBeans.getInstance().sessionManager.currentCust.isActiveBanking

        binding.btnGoOn.setOnClickListener {
            onClickContinueButton()
        }

        // On a freshly inflated view, this compares the layout's initial label text; the label is
        // shown again once a region is loaded or picked.
        if (binding.tvLblRegionName.text != "") {
            binding.tvLblRegionName.visibility = View.VISIBLE
        } else {
            binding.tvLblRegionName.visibility = View.GONE
        }

        dialog =
            BottomSheetDialog(requireActivity(), R.style.Bottomsheet)

        binding.etWdRegion.setHintText(getString(R.string.tv_lbl_select_region))
        binding.etWdRegion.setState(EditTextWidget.EdittextType.LIST)

        // Cancelling the sheet undoes the blue border that opening it set on the region field.
        dialog.setOnCancelListener {
            binding.etWdRegion.setBackgroundOfField(
                resources.getDrawable(
                    R.drawable.edittext_grey_background, null
                )
            )
        }
        // Runs last, so the continue listener and the dialog exist before the response can arrive.
        loadData()
    }

    /**
     * Shows the listener's progress dialog, then runs the request; the outcome arrives in
     * RiskLevelDataListener.
     */
    fun loadData() {
        val req = GetCardRiskLevelsRequest(cardRef)
        val listener = RiskLevelDataListener(activity)
        listener.showProgressDialog()
        RestManager.execute(req, listener)
    }

    /**
     * Stores the chosen level, marks the limit list as touched and lets the adapter redraw its
     * selection before the button is restyled.
     */
    override fun cardLimitClickListener(riskLevel: Int) {
        finalData.setLimit(riskLevel)
        isSelectedCardLimit = true
        adapterLimit!!.selection()
        saveButtonEnableOrDisable()
    }

    /**
     * The adapter always reports all three channel flags together, so finalData's channel set is
     * replaced as a whole; the white background clears any red error border set by the continue
     * checks.
     */
    override fun cardChannelClickListener(isActivePos: Boolean, isActiveAtm: Boolean, isActiveInternet: Boolean) {
        finalData.setPos(isActivePos)
        finalData.setAtm(isActiveAtm)
        finalData.setInternet(isActiveInternet)
        binding.llCardChannel.setBackgroundResource(R.drawable.edittext_white_background)
        saveButtonEnableOrDisable()
    }

    /**
     * Copies the region's description into both the label and the field, and its value into
     * finalData; the sheet closes 400 ms later on the main thread.
     */
    override fun cardRegionClickListener(region: RiskRegion) {
        binding.llRegion.setBackgroundResource(R.drawable.edittext_white_background)
        binding.tvLblRegionName.text = region?.regionDesc
        binding.etWdRegion.setSelectedItem(region?.regionDesc.toString())
        finalData.setRegion(region?.regionVal)
        binding.tvLblRegionName.visibility = View.VISIBLE
        binding.tvRegionSmall.visibility = View.VISIBLE
        binding.tvRegion.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dialog.dismiss()
            },400
        )

        saveButtonEnableOrDisable()
    }

    /**
     * Only restyles the button and never disables it. Blue means a level is set, the region is
     * non-empty, at least one channel is on, and initialData.isSame does not report a match.
     * Example: the server had level 2 with POS only; picking level 3 turns the button blue, and
     * picking 2 again turns it grey.
     */
    private fun saveButtonEnableOrDisable() {
        if (finalData.getLimit() != -1 && finalData.getRegion() != null && finalData.getRegion()?.length != 0 && (finalData.isPos() || finalData.isAtm() || finalData.isInternet())) {
            binding.btnGoOn.setBackgroundResource(
                R.drawable.blue_button_background
            )
            binding.btnGoOn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            binding.btnGoOn.setBackgroundResource(
                R.drawable.disable_button_background
            )
            binding.btnGoOn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_gray
                )
            )
        }
        // This runs after the branch above, so an unchanged form is always shown grey even when it
        // is complete. It needs initialData, which is present because only adapters built after
        // loading call this method.
        if (initialData!!.isSame(finalData)) {
            binding.btnGoOn.setBackgroundResource(R.drawable.disable_button_background)
            binding.btnGoOn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.light_gray
                )
            )
        }
    }

    /**
     * Checks run in order: level and region both missing, level missing, region missing, unchanged
     * from the server, no channel, and then the save. The first matching case wins. An unchanged
     * form with no channel therefore gets the "same" message, not the channel message.
     */
    private fun onClickContinueButton() {

        // With nothing chosen, this marks the region field and the channel box as errors and asks
        // the limit list to show its selection state.
        if (finalData.getLimit().equals(-1) && finalData.getRegion() == null) {
            binding.etWdRegion.setErrorState(getString(R.string.tv_lbl_please_select_region), getString(R.string.tv_lbl_select_region))
            binding.llCardChannel.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            isSelectedCardLimit = true
            adapterLimit!!.selection()
            return
        } else if (finalData.getLimit() == -1) {
            isSelectedCardLimit = true
            adapterLimit!!.selection()
            return
        } else if (finalData.getRegion() == null) {
            binding.etWdRegion.setErrorState(getString(R.string.tv_lbl_please_select_region), getString(R.string.tv_lbl_select_region))
            return
        } else if (initialData!!.isSame(finalData)) {
            // This dialog has two actions. One only dismisses the dialog, and the other pops this
            // screen off the back stack.
            GlobalDialogFragment.showLoadingProgress(fragmentManager,
                null,
                getString(R.string.cards_level_same_error),
                GlobalDialogFragment.ProgressDialogType.CancelAccept,
                { GlobalDialogFragment.dismissLoadingProgress(fragmentManager) },
                { fragmentManager?.popBackStack() }, getString(R.string.btn_lbl_exit), getString(R.string.try_again_btn), true, false)
            return
        } else if (!finalData.isPos() && !finalData.isAtm() && !finalData.isInternet()) {
            // The channel warning does not block the request: its single action still sends
            // finalData for saving. The channel box turns red as soon as the dialog is shown.
            GlobalDialogFragment.showLoadingProgress(fragmentManager,
                null,
                getString(R.string.cards_level_channel_error),
                GlobalDialogFragment.ProgressDialogType.CancelAccept,
                {
                    authorizeService!!.saveAndAuthorizeDocument(SaveCardLevelRequest(finalData))
                    isSelectedCardLimit = false
                }, true, false)
            binding.llCardChannel.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
        } else if (!finalData.getLimit().equals(-1) && finalData.getRegion() != null && finalData.getCardRef() != null) {
            authorizeService!!.saveAndAuthorizeDocument(SaveCardLevelRequest(finalData))
            isSelectedCardLimit = false
        }
        return
    }


    /**
     * Declared inner so it can write the fragment's data fields, binding and adapters directly.
     */
    inner class RiskLevelDataListener(activity: FragmentActivity?) :
        BaseRequestListener<RiskLevelData>(activity, null) {

        /**
         * Builds the snapshot from the response. Among levels, the last active one wins: with
         * level 2 and level 3 both active, the limit becomes 3. Each active channel switches on
         * its matching flag.
         */
        override fun onRequestSuccess(result: RiskLevelData) {
            super.onRequestSuccess(result, true)
            val oldSaveData = CardRiskSave()

            for (riskLevels in result.getRiskLevels()) {
                if (riskLevels.isActive) {
                    oldSaveData.setLimit(riskLevels.riskLevel)
                }
            }
            for (riskChannels in result.getRiskChannels()) {
                if (riskChannels.isActive) {
                    when (riskChannels.channelVal.lowercase(Locale.ROOT)) {
                        CHANNEL_TYPE_POS -> {
                            oldSaveData.setPos(true)
                        }
                        CHANNEL_TYPE_NET -> {
                            oldSaveData.setInternet(true)
                        }
                        CHANNEL_TYPE_ATM -> {
                            oldSaveData.setAtm(true)
                        }
                    }
                }
            }
            // Only the first active region is taken, and the break stops there. Its description
            // also fills the visible label and the field.
            for (riskRegions in result.getRiskRegions()) {
                if (riskRegions.isActive) {
                    oldSaveData.setRegion(riskRegions.regionVal)
                    binding.tvLblRegionName.text = riskRegions.regionDesc
                    binding.etWdRegion.setSelectedItem(riskRegions.regionDesc)
                    binding.tvLblRegionName.visibility = View.VISIBLE
                    break
                }
            }
            // finalData keeps its own object, and its fields are copied one by one, so the cardRef
            // set in onViewCreated survives.
            initialData = oldSaveData
            finalData.setLimit(oldSaveData.getLimit())
            finalData.setRegion(oldSaveData.getRegion())
            finalData.setPos(oldSaveData.isPos())
            finalData.setAtm(oldSaveData.isAtm())
            finalData.setInternet(oldSaveData.isInternet())

            // The main layout stays hidden until this point, so nothing can be edited before
            // initialData exists.
            binding.mainLayout.visibility = View.VISIBLE
            // The adapter receives the current level and this fragment, so it can mark the loaded
            // level and report new picks to cardLimitClickListener.
            adapterLimit = CardLimitAdapter(
                context,
                result.getRiskLevels(),
                isSelectedCardLimit,
                this@CardsLimitFragment,
                finalData.getLimit()
            )
            binding.rvLimit.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.rvLimit.adapter = adapterLimit
            adapterChannel = CardChannelAdapter(context, result.getRiskChannels(), this@CardsLimitFragment)
            binding.rvChannel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.rvChannel.adapter = adapterChannel

            // The widget's LiveData and a plain click both open the region sheet. Either way, a
            // fresh layout is inflated and a new CardRegionAdapter gets the label's current text,
            // so the region shown now can be marked. The observer is bound to the view's
            // lifecycle.
            binding.etWdRegion.bottom_2.observe(viewLifecycleOwner, {
                if (it != null) {
                    // 1 asks for the region list to be opened
                    if (it == 1) {
                        bottomSheetRegion = layoutInflater.inflate(R.layout.bottomsheet_limit_region,null)
                        binding.etWdRegion.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background, null))
                        dialog.setContentView(bottomSheetRegion)
                        adapterRegion = CardRegionAdapter(requireActivity(), result.getRiskRegions(), this@CardsLimitFragment, binding.tvLblRegionName.text.toString())
                        rvRegion = bottomSheetRegion.findViewById(R.id.rv_limit_region)
                        rvRegion!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        rvRegion?.adapter = adapterRegion
                        dialog.show()
                    }
                }
            })
            binding.etWdRegion.setOnClickListener {
                bottomSheetRegion = layoutInflater.inflate(R.layout.bottomsheet_limit_region,null)

                dialog.setContentView(bottomSheetRegion)
                binding.etWdRegion.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background, null))
                adapterRegion = CardRegionAdapter(requireActivity(), result.getRiskRegions(), this@CardsLimitFragment, binding.tvLblRegionName.text.toString())

                rvRegion = bottomSheetRegion.findViewById(R.id.rv_limit_region)
                rvRegion!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rvRegion?.adapter = adapterRegion
                dialog.show()
            }
        }

        /**
         * On failure, the screen is popped first and the error dialog is shown on the fragment
         * manager afterwards; the exception text is logged too.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            requireFragmentManager().popBackStack()
            GlobalDialogFragment.showLoadingProgress(fragmentManager, spiceException.toString(), null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, false)
            Log.e("exception", spiceException.toString())
        }
    }


    /**
     * The message is unwrapped with !!, so a null status or a null message throws here.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        requireActivity().supportFragmentManager.popBackStack()
        GlobalDialogFragment.showLoadingProgress(fragmentManager, msgStatus?.message!!, null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, false)

    }

    /**
     * Mirrors onAuthorizationFail: it pops the activity's back stack and shows the server message
     * with the same !! unwrapping.
     */
    override fun onSaveFail(msgStatus: MessageStatus?) {

        requireActivity().supportFragmentManager.popBackStack()
        GlobalDialogFragment.showLoadingProgress(fragmentManager, msgStatus?.message!!, null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, false)

    }

    /**
     * Removes the PIN fragment when it is in the back stack, shows the success message and pops
     * the activity's back stack 3500 ms later.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {

        val frag = activity
        if (frag != null && Utils.isPintFragmentInBackstack(frag)) {
            Utils.removePintFragmentIfNecessary(requireActivity())
        }
        GlobalDialogFragment.showLoadingProgress(fragmentManager, msgStatus?.message!!, null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,true)
        Handler(Looper.getMainLooper()).postDelayed({
            requireActivity().supportFragmentManager.popBackStack()
        }, 3500)

    }

    /**
     * Replaces authorizeService with a new instance built with another type string. Later onStart
     * calls and saves go to this instance, and the listeners registered in onCreate are not set on
     * it here.
     */
    override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?) {
        authorizeService = DocAuthorizationService(childFragmentManager, requireActivity(), "GET_CARD_FREEZE_STATUS")

    }

    /**
     * Cancelling the authorization dialog only writes the dialog to the log.
     */
    override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
        Log.i("onsavefail", dialog.toString())
    }

    /**
     * Runs on every onResume and only under MainActivityNewDesign. It reshapes that activity's
     * shared toolbar and hides the bottom navigation, so each return to this screen sets them
     * again.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_toolbar_animation).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_btn_government)!!.visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_toolbar_fib_icon).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.img_arrow_back_icon).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_lbl_transaction_title)!!.visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_lbl_transaction_title).text =
                getString(R.string.tv_lbl_limits)
            requireActivity().findViewById<ImageView>(R.id.tv_btn_help_icon).visibility = View.VISIBLE
            (requireActivity().findViewById<ImageView>(R.id.tv_btn_help_icon)).setImageResource(R.drawable.ic_info_help)
            // The back arrow pops this fragment's manager rather than the activity's.
            requireActivity().findViewById<ImageView>(R.id.img_arrow_back_icon).setOnClickListener {
                requireFragmentManager().popBackStack()
            }
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.GONE
            // The help icon opens CardLimitTabFragment through the activity's switchContent, using
            // the class name as the tag.
            requireActivity().findViewById<ImageView>(R.id.tv_btn_help_icon).setOnClickListener {
                val fragment = CardLimitTabFragment()
                (activity as MainActivityNewDesign).switchContent(
                    fragment,
                    true,
                    fragment.javaClass.name
                )
            }
        }
    }


}
