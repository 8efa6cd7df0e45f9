/*
 * Shows one app-wide dialog fragment in several layouts: a progress loader, an OK message, an
 * OK/Cancel prompt, a timed success or error animation, a PIN display and a primary-card prompt.
 * Callers use the companion's showLoadingProgress overloads. Each overload removes any fragment
 * under the shared tag, packs the text and the type ordinal into a Bundle, attaches listeners as
 * fields and shows the new fragment. onCreate copies the Bundle into companion-level variables,
 * and onCreateDialog reads them to inflate, size and fill the dialog. The OK button can also open
 * a rating prompt driven by preference counters.
 */
package com.alvador.fibank.ui.newDesign.dialogs

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.databinding.GlobalDialogBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.dlg.RatingDialog

/**
 * Each instance holds only its binding, back-button flag and listeners; everything else it
 * displays lives in the companion and is shared by every instance.
 */
class GlobalDialogFragment : DialogFragment() {

    /**
     * Assigned only in onCreateDialog, so setAnimation, setTitle, setDescription, setYesBtn and
     * setNoBtn can only run after that inflation.
     */
    private lateinit var mBinding: GlobalDialogBinding

    /**
     * Set directly by some show overloads and again from ARG_DISABLE_BACK_BUTTON in onCreate.
     */
    private var isBackBtnDisabled = false
    /**
     * Runs after the OK button has scheduled removal of the dialog. Listeners are stored on the
     * instance, not in the arguments Bundle, so only the instance built by a show overload carries
     * them.
     */
    private var clickListener: View.OnClickListener? = null
    /**
     * Runs after the cancel button has scheduled removal of the dialog; null means the button only
     * closes it.
     */
    private var cancelClickListener: View.OnClickListener? = null
    private var additionalButtonClickListener: View.OnClickListener? = null

    /**
     * The show overloads pass the type as its ordinal, and onCreate turns it back with
     * values()[index]. The order of these constants is therefore what ARG_DLG_TYPE_KEY means. A
     * Bundle without that key reads 0, which is ProgressMessage.
     */
    enum class ProgressDialogType {
        ProgressMessage, UserMessage, CancelAccept, MessageWithNoButtons, SuccessErrorMessage, SuccessErrorMessageWithBtn,ShowPinCode,CancelAcceptForPrimary,PrimarySuccess
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    fun setCancelClickListener(cancelClickListener: View.OnClickListener?) {
        this.cancelClickListener = cancelClickListener
    }

    fun setAdditionalButtonClickListener(additionalButtonClickListener: View.OnClickListener?) {
        this.additionalButtonClickListener = additionalButtonClickListener
    }

    /**
     * isAnimationType comes from ANIMATION_TYPE. A Bundle without that key reads false, so the
     * error animation is chosen. A repeat count of 0 makes the animation play once.
     */
    fun setAnimation(){
        mBinding.successLoader.setRepeatCount(0)
        if(isAnimationType) {
            mBinding.successLoader.setAnimation(R.raw.success_anim)
        }
        else{
            mBinding.successLoader.setAnimation(R.raw.error_anim)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        // Cached in the companion so that later show calls with a null message can fall back to
        // it. Calls made before any dialog has been created get whatever msgPleaseWait held at
        // that time.
        msgPleaseWait = requireContext().getString(R.string.loader_dflt_message)
        val alertDialogBuilder = AlertDialog.Builder(activity, R.style.PopupThemeNew)
        mBinding = GlobalDialogBinding.inflate(layoutInflater)
        alertDialogBuilder.setView(mBinding.root)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()



        // Chooses the layout from the companion dialogType written in onCreate. Most branches fill
        // text through setDescription and setTitle, which hide the please-wait view once they have
        // content. MessageWithNoButtons and a null type fall to the empty else and keep the
        // inflated layout unchanged.
        when (dialogType) {

            // Compact loader: this branch shows only the animation view and the description, makes
            // no buttons visible and does not apply the title.
            ProgressDialogType.ProgressMessage -> {
                setSmallHeightWidth(alertDialog)
                mBinding.successLoader.visibility =  View.VISIBLE
                mBinding.ivLogoLoaderView.visibility = View.GONE
                setDescription()
            }


            // Single-button message. setYesBtn labels the OK button from doneBtnText or, failing
            // that, the default string.
            ProgressDialogType.UserMessage -> {
                mBinding.container.visibility = View.VISIBLE
                mBinding.btn.visibility = View.VISIBLE
                mBinding.successLoader.visibility = View.GONE
                mBinding.ivLogoLoaderView.visibility = View.VISIBLE
                setHeigtWidth(alertDialog)
                setDescription()
                setTitle()
                setYesBtn()

            }

            // Two-button prompt. The cancel handler below removes the dialog before calling
            // cancelClickListener.
            ProgressDialogType.CancelAccept ->  {
                setHeigtWidth(alertDialog)
                mBinding.container.visibility = View.VISIBLE
                mBinding.btn.visibility = View.VISIBLE
                mBinding.cancelBtn.visibility = View.VISIBLE
                mBinding.successLoader.visibility = View.GONE
                mBinding.ivLogoLoaderView.visibility = View.VISIBLE
                setDescription()
                setTitle()
                setYesBtn()
                setNoBtn()

            }

            // Same as CancelAccept except that the logo is replaced with the primary-star
            // drawable.
            ProgressDialogType.CancelAcceptForPrimary -> {
                setHeigtWidth(alertDialog)
                mBinding.container.visibility = View.VISIBLE
                mBinding.btn.visibility = View.VISIBLE
                mBinding.cancelBtn.visibility = View.VISIBLE
                mBinding.successLoader.visibility = View.GONE
                mBinding.ivLogoLoaderView.visibility = View.VISIBLE
                mBinding.ivLogoLoaderView.setImageResource(R.drawable.ic_star_for_primary)
                setDescription()
                setTitle()
                setYesBtn()
                setNoBtn()
            }
            // Timed result with no buttons, and the please-wait view is hidden explicitly.
            ProgressDialogType.SuccessErrorMessage -> {
                setSmallHeightWidth(alertDialog)
                mBinding.container.visibility = View.VISIBLE
                mBinding.successLoader.visibility =  View.VISIBLE
                mBinding.ivLogoLoaderView.visibility = View.GONE
                mBinding.pleaseWait.visibility = View.GONE
                setAnimation()
                setDescription()
                setTitle()
                // Posts to the main looper and dismisses the AlertDialog directly after 3000 ms.
                // It does not go through dismissLoadingProgress.
                Handler(Looper.getMainLooper()).postDelayed({
                    alertDialog.dismiss()
                }, 3000)
            }
            // Result animation with an OK button and no timer. The dialog stays open until that
            // button is pressed or, if cancelable, until it is dismissed.
            ProgressDialogType.SuccessErrorMessageWithBtn -> {
                setSmallHeightWidth(alertDialog)
                mBinding.container.visibility = View.VISIBLE
                mBinding.successLoader.visibility =  View.VISIBLE
                mBinding.ivLogoLoaderView.visibility = View.GONE
                mBinding.btn.visibility = View.VISIBLE
                setAnimation()
                setDescription()
                setTitle()
                setYesBtn()
            }
            // PIN layout: a 32sp bold description and a 15sp semibold title. The fonts and sizes
            // are set before setDescription and setTitle fill the text, and setTitle leaves them
            // unchanged for this type.
            ProgressDialogType.ShowPinCode ->{
                setSmallHeightWidth(alertDialog)
                mBinding.container.visibility = View.VISIBLE
                mBinding.successLoader.visibility =  View.GONE
                mBinding.ivLogoLoaderView.visibility = View.VISIBLE
                mBinding.btn.visibility = View.VISIBLE
                mBinding.ivLogoLoaderView.setImageResource(R.drawable.ic_show_pin_cards_new)
                mBinding.description.textSize = 32f
                mBinding.description.typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_bold)
                mBinding.title.textSize = 15f
                mBinding.title.typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_semibold)
                setDescription()
                setTitle()
                setYesBtn()
            }
            // Both buttons are hidden, yet setYesBtn and setNoBtn still set their labels. setTitle
            // shrinks the title to 15sp for this type, and the dialog closes itself after 3000 ms
            // as SuccessErrorMessage does.
            ProgressDialogType.PrimarySuccess -> {
                setHeigtWidth(alertDialog)
                mBinding.container.visibility = View.VISIBLE
                mBinding.btn.visibility = View.GONE
                mBinding.cancelBtn.visibility = View.GONE
                mBinding.successLoader.visibility = View.GONE
                mBinding.ivLogoLoaderView.visibility = View.VISIBLE
                mBinding.ivLogoLoaderView.setImageResource(R.drawable.ic_star_for_primary_success)
                setDescription()
                setTitle()
                setYesBtn()
                setNoBtn()
                Handler(Looper.getMainLooper()).postDelayed({
                    alertDialog.dismiss()
                }, 3000)

            }

            else -> {

            }
        }

        // Cancel button click listener
        mBinding.cancelBtn.setOnClickListener {
            // Removes the tagged fragment through this fragment's FragmentManager first, so the
            // listener runs after removal has been scheduled. A null manager falls back to
            // mFragmentManager.
            dismissLoadingProgress(fragmentManager)

            if (cancelClickListener != null) {
                cancelClickListener!!.onClick(it)
            }
        }

        // Ok button click listener; may also offer the app rating dialog
        mBinding.btn.setOnClickListener {
            // Same order as the cancel button: schedule removal, then call the listener, then run
            // the rating check.
            dismissLoadingProgress(fragmentManager)

            if (clickListener != null) {
                clickListener!!.onClick(it)
            }
            // Read once so one null check covers the rest of the handler. When the fragment is
            // detached and context is null, the rating logic is skipped. A missing
            // active_operation preference counts as true.
            val currentContext = context
            if (currentContext != null && FibPrefsManager.getPreferences(currentContext).getBoolean("active_operation", true)) {
                // RatingDialog is built with the dialog theme on this context; AppTheme is put
                // back below after the userInfo/appRateEnable branch.
                requireContext().setTheme(R.style.Theme_AppCompat_DayNight_Dialog)
                // Store page handed to RatingDialog. Global.isHmsService() picks between the Play
                // Store link and the AppGallery link.
                var playStoreLink = ""
                // The rating logic needs a user whose appRateEnable is set. Otherwise only the
                // theme is swapped and then restored.
                if (ConfigBeans.getInstance().sessionManager.userInfo != null && ConfigBeans.getInstance().sessionManager.userInfo.appRateEnable != null) {
                    // With no stored value the counter reads 5, which passes the == 5 test below
                    // on the first pass.
                    val rateHasToShow: Int = FibPrefsManager.getPreferences(context!!).getInt(
                        "five_times_logged", 5
                    )
                    // Values above 5 are reset to 1 in preferences. Example: a stored 6 becomes 1
                    // on disk, but rateHasToShow still holds 6 for this call, so no prompt appears
                    // now.
                    if (rateHasToShow > 5) {
                        FibPrefsManager.putInt(context!!, "five_times_logged", 1)
                    }
                    val hasToshow: Boolean = FibPrefsManager.getPreferences(context!!).getBoolean(
                        "rate_has_to_show", true
                    )
                    // All three conditions must hold: the server flag is "Y", rate_has_to_show has
                    // not been turned off, and the counter is exactly 5. Example: flag "Y" with no
                    // stored prefs gives counter 5 and hasToshow true, so the prompt is shown.
                    if (ConfigBeans.getInstance().sessionManager.userInfo.appRateEnable == "Y" && hasToshow && rateHasToShow == 5) {
                        if (!Global.isHmsService()) {
                            playStoreLink =
                                "https://play.google.com/store/apps/details?id=<PLAY_STORE_APP_ID>"
                        } else {
                            playStoreLink = "https://appgallery.huawei.com/#/app/<APPGALLERY_APP_ID>"
                        }


                        // Once the prompt is shown, the counter goes back to 1 and
                        // active_operation becomes false. The outer check then skips the rating
                        // logic until something sets active_operation to true again.
                        FibPrefsManager.putInt(context!!, "five_times_logged", 1)
                        FibPrefsManager.putBoolean(
                            FibApplication.getAppContext(),
                            "active_operation",
                            false
                        )
                        // Threshold cleared or failed only closes the rating dialog. Any rating
                        // change opens the store page and rewrites rate_has_to_show. A form submit
                        // clears is_not_mandatory_alert_has_to_show.
                        RatingDialog.Builder(context!!)
                            .title(requireActivity().getString(R.string.rate_msg_title))
                            .text(requireActivity().getString(R.string.rate_msg))
                            .titleTextColor(R.color.black)
                            .positiveButtonText(requireActivity().getString(R.string.rate_later))
                            .negativeButtonText(requireActivity().getString(R.string.rate_never))
                            .negativeButtonTextColor(R.color.gray_rate)
                            .positiveButtonTextColor(R.color.black)
                            .ratingBarColor(R.color.design_default_color_primary_dark)
                            .playstoreUrl(playStoreLink)
                            .onThresholdCleared { ratingDialog, _, _ ->
                                ratingDialog.dismiss()

                            }
                            .onThresholdFailed { ratingDialog, _, _ ->
                                ratingDialog.dismiss()
                            }
                            .onRatingChanged { _, _ ->
                                if (!Global.isHmsService()) {
                                    // Started from the application context, which is not an
                                    // Activity, so FLAG_ACTIVITY_NEW_TASK is needed for
                                    // startActivity.
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id=<PLAY_STORE_APP_ID>&hl=en"
                                    ))
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    FibApplication.getAppContext().startActivity(intent)
                                } else {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "https://appgallery.huawei.com/#/app/<APPGALLERY_APP_ID>"
                                    ))
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    FibApplication.getAppContext().startActivity(intent)
                                }
                                // Writes false only when userInfo and appRateEnable both exist and
                                // equal "Y", and true in every other case. The prompt itself
                                // requires "Y", so reaching this point normally writes false and
                                // stops later prompts.
                                FibPrefsManager.putBoolean(
                                    FibApplication.getAppContext(),
                                    "rate_has_to_show",
                                    (ConfigBeans.getInstance().sessionManager.userInfo == null  || ConfigBeans.getInstance().sessionManager.userInfo.appRateEnable == null) ||  !(ConfigBeans.getInstance().sessionManager.userInfo.appRateEnable!!.equals("Y"))
                                )


                            }.onRatingBarFormSumbit {
                                // Records that the rating form was submitted by turning this
                                // preference off.
                                FibPrefsManager.putBoolean(
                                    FibApplication.getAppContext(),
                                    "is_not_mandatory_alert_has_to_show",
                                    false
                                )
                            }
                            .build().show()

                    }
                }
                // Runs whether or not the rating branch showed anything.
                requireContext().setTheme(R.style.AppTheme)

            }

        }



        // Handed to DialogFragment as this fragment's dialog. The click handlers above remove the
        // fragment through the FragmentManager instead of dismissing this object.
        return alertDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every field written here is companion-level, so each new dialog overwrites what the
        // previous one left. Keys missing from the Bundle read as null for strings, 0 for ints and
        // false for booleans, which clears stale values.
        if (arguments != null) {
            header = requireArguments().getString(ARG_HEADER_KEY)
            message = requireArguments().getString(ARG_MESSAGE_KEY)
            messageInt = requireArguments().getInt(ARG_MESSAGE_KEY_INT)
            titleInt = requireArguments().getInt(ARG_TITLE_KEY_INT)
            title = requireArguments().getString(ARG_TITLE_KEY)
            isMessageHtml = requireArguments().getBoolean(IS_MSG_HTML)
            firstButtonTextVertical = requireArguments().getString(ARG_FIRST_BUTTON_MESSAGE_KEY)
            cancelBtnText = requireArguments().getString(CANCEL_BTN_TEXT)
            confirmBtnText = requireArguments().getString(ARG_OK_KEY)
            doneBtnText = requireArguments().getString(DONE_BTN_TEXT)
            additionalButtonTextVertical =
                requireArguments().getString(ARG_SECOND_BUTTON_MESSAGE_KEY)
            // The stored int must be a valid ordinal, or the array index throws.
            dialogType = ProgressDialogType.values()[requireArguments().getInt(ARG_DLG_TYPE_KEY)]
            isBackBtnDisabled = requireArguments().getBoolean(ARG_DISABLE_BACK_BUTTON)
            disableButtons = requireArguments().getBoolean(ARG_DISABLE_BUTTONS)
            isProgressImage =  requireArguments().getBoolean(PROGRESS_IMAGE)
            isAnimationType = requireArguments().getBoolean(ANIMATION_TYPE)

            // Only progress loaders take their cancelability from the shared setCancelable flag.
            // Other types keep what the show overload set through isCancelable.
            if (dialogType == ProgressDialogType.ProgressMessage){
                isCancelable = setCancelable
            }

            smallMessage =  requireArguments().getString(ARG_MESSAGE_SMALL_KEY)


        }


    }

    /**
     * Copies the current window attributes. It then sets the width to two-thirds of the screen
     * width plus 40 px and the y offset to minus one seventh of the screen height. Example: on a
     * 1080×2340 screen the width is 40 + 720 = 760 and y is −334. The !! calls throw if the dialog
     * or its window is null.
     */
    fun setSmallHeightWidth(alertDialog: AlertDialog?){
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
         val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
            params.copyFrom(alertDialog!!.window!!.attributes)
            params.width = 40 + ((width * 2) / 3)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.y = -(height/7)
         alertDialog.getWindow()?.setAttributes(params)
    }
    /**
     * Same scheme at 90% width and one eighth of the height. On a 1080×2340 screen the width is
     * 972, and 2340/8 truncates to 292, so y is −292.
     */
    fun setHeigtWidth(alertDialog: AlertDialog?){
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
        params.copyFrom(alertDialog!!.window!!.attributes)
        params.width = ((width * 90 )/ 100)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.y = -(height/8)
        alertDialog.getWindow()?.setAttributes(params)
    }
    /**
     * Does nothing when title is null, leaving the title view as inflated. Otherwise it hides the
     * please-wait view, as setDescription does.
     */
    fun setTitle(){
        if (title != null) {
            mBinding.pleaseWait.visibility = View.GONE
            mBinding.title.visibility = View.VISIBLE
            mBinding.title.text = title

            if(dialogType == ProgressDialogType.PrimarySuccess) {
                mBinding.title.textSize = 15f
            }

        }
    }
    /**
     * An empty label is treated like a missing one and falls back to the ok_dobre string.
     */
    fun setYesBtn(){
        if (doneBtnText.isNullOrEmpty()) {
            mBinding.btn.setText(R.string.ok_dobre)
        } else {
            mBinding.btn.text = doneBtnText
        }
    }
    /**
     * An empty or missing cancel label falls back to the terms_cancel_btn string.
     */
    fun setNoBtn(){
        if (cancelBtnText.isNullOrEmpty()) {
            mBinding.cancelBtn.setText(R.string.terms_cancel_btn)
        } else {
            mBinding.cancelBtn.text = cancelBtnText
        }
    }
    /**
     * Always parses message as HTML through Html.fromHtml; isMessageHtml is not consulted. A null
     * message hides the description, and the please-wait view is hidden only when there is a
     * message.
     */
    fun setDescription(){
        if (message != null) {
            mBinding.pleaseWait.visibility = View.GONE
            mBinding.description.visibility = View.VISIBLE
            mBinding.description.text = Html.fromHtml(message!!)
        } else {
            mBinding.description.visibility = View.GONE



        }

    }
    /**
     * Holds the Bundle keys and the state shared by every instance. Because these vars are static,
     * two dialogs alive at once read the same title, message and type.
     */
    companion object {
        private const val ARG_TITLE_KEY = "title"
        private const val ARG_TITLE_KEY_INT = "title"
        private const val ARG_MESSAGE_KEY = "message"
        private const val ARG_MESSAGE_KEY_INT = "message"
        private const val IS_MSG_HTML = "is_msg_html"
        private const val CANCEL_BTN_TEXT = "cancel_btn_text"
        private const val DONE_BTN_TEXT = "done_btn_text"
        private const val ARG_FIRST_BUTTON_MESSAGE_KEY = "arg_first_button_message_key"
        private const val ARG_SECOND_BUTTON_MESSAGE_KEY = "arg_second_button_message_key"
        private const val ARG_DLG_TYPE_KEY = "dlg_type"
        private const val ARG_DISABLE_BACK_BUTTON = "arg_disable_back_button"
        /**
         * One tag for every dialog shown here. Each show call and dismissLoadingProgress find and
         * remove the fragment under it, and isLoadingProgressShown tests for it.
         */
        private const val PROGRESS_TAG = "PROGRESS"
        private const val ARG_HEADER_KEY = "header"
        private const val ARG_OK_KEY = "confirmBtn"
        private const val ARG_MESSAGE_SMALL_KEY = "small_message"
        private const val ARG_DISABLE_BUTTONS = "arg_disable_buttons"
        private const val PROGRESS_IMAGE = "progress_image"
        private const val ANIMATION_TYPE = "animation_type"

        /**
         * Written in onCreate from the arguments and read by onCreateDialog and the set* helpers.
         */
        private var message: String? = null
        private var title: String? = null
        /**
         * Public. Several show overloads copy it into the Bundle, and onCreate then overwrites it
         * from that same Bundle.
         */
        var header: String? = null
        @JvmField
        var setCancelable = false
        private var smallMessage: String? = null

        private var messageInt = 0
        private var titleInt = 0
        private var isMessageHtml = false
        private var cancelBtnText: String? = null
        private var confirmBtnText: String? = null
        private var doneBtnText: String? = null
        private var firstButtonTextVertical: String? = null
        private var additionalButtonTextVertical: String? = null
        private var dialogType: ProgressDialogType? = null
        private var disableBackBtn = false
        private var disableButtons = false
        /**
         * Fallback when a caller passes no FragmentManager. The overloads that use !! throw if
         * both are null.
         */
        private var mFragmentManager: FragmentManager? = null
        private var isProgressImage = false
        private var isAnimationType = false
        private var msgPleaseWait = ""
        /**
         * This function is called to show the custom global progress dialog with a custom title and message
         *
         * @param fragmentManager - fragmentManager
         * @param title           - the title
         * @param message         - the message
         */
        @JvmStatic
        fun showLoadingProgress(
            fragmentManager: FragmentManager,
            title: String?,
            message: String?
        ) {
            // Delegates with the ProgressMessage type. The chain ends in the five-argument
            // overload with no listener.
            showLoadingProgress(
                fragmentManager,
                title,
                message,
                ProgressDialogType.ProgressMessage
            )
        }

        /**
         * This function checks if the loading progress dialog is currently shown
         *
         * @param fragmentManager - the fragment manager
         * @return - boolean
         */
        @JvmStatic
        fun isLoadingProgressShown(fragmentManager: FragmentManager): Boolean {
            // Tests only for the tag, so any fragment added under PROGRESS_TAG counts as shown.
            val fragment = fragmentManager.findFragmentByTag(PROGRESS_TAG)
            return fragment != null
        }

        @JvmStatic
        fun dismissLoadingProgress(fragmentManager1: FragmentManager?) {
            // A null argument falls back to the shared mFragmentManager. If both are null, nothing
            // happens.
            val fragmentManager = fragmentManager1 ?: mFragmentManager
            if (fragmentManager != null) {
                val trans = fragmentManager.beginTransaction()
                val fragment = fragmentManager.findFragmentByTag(PROGRESS_TAG)
                if (fragment != null) {
                    trans.remove(fragment!!)
                }
                // commitAllowingStateLoss does not throw when the host has already saved its
                // state, but the removal is then not recorded in that saved state. The transaction
                // is committed even when no fragment was found.
                trans.commitAllowingStateLoss()
            }
        }

        fun showLoadingProgress(
            fragmentManager2: FragmentManager?,
            title: String?,
            message: String?,
            dlgType: ProgressDialogType
        ) {
            // Adds a null click listener and otherwise delegates unchanged.
            showLoadingProgress(fragmentManager2, title, message, dlgType, null)
        }

        fun showLoadingProgress(
            fragmentManager3: FragmentManager?,
            title: String?,
            message: String?,
            dlgType: ProgressDialogType,
            clickListener: View.OnClickListener?
        ) { //set dialog progress message
            // A null message is replaced by the cached please-wait text.
            val mMessage = message ?: msgPleaseWait

            val fragmentManager = fragmentManager3 ?: mFragmentManager

            // Removes any existing tagged dialog first, so the new one replaces it.
            dismissLoadingProgress(fragmentManager)

            val fragment = GlobalDialogFragment()
            val b = Bundle()
            b.putString(ARG_MESSAGE_KEY, mMessage)
            b.putInt(ARG_DLG_TYPE_KEY, dlgType.ordinal)
            fragment.arguments = b
            fragment.clickListener = clickListener
            // The !! throws if both the argument and mFragmentManager are null.
            fragment.show(fragmentManager!!, PROGRESS_TAG)
        }

        /*
    Called to show dialog with message and title
     */
        fun showLoadingProgress(
            fragmentManager4: FragmentManager?,
            title: String?, message: String?, dlgType: ProgressDialogType,
            clickListener: View.OnClickListener?, cancelable: Boolean,
            disableBackButton: Boolean
        ) {
            //set dialog progress message
            val mMessage = message ?: msgPleaseWait

            val fragmentManager = fragmentManager4 ?: mFragmentManager

            dismissLoadingProgress(fragmentManager)

            val fragment = GlobalDialogFragment()
            val b = Bundle()
            b.putString(ARG_MESSAGE_KEY, mMessage)
            b.putString(ARG_TITLE_KEY, title)
            b.putInt(ARG_DLG_TYPE_KEY, dlgType.ordinal)
            b.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackButton)
            // Set on the instance before showing. For ProgressMessage, onCreate replaces it with
            // setCancelable.
            fragment.isCancelable = cancelable
            fragment.arguments = b
            fragment.clickListener = clickListener
            fragment.show(fragmentManager!!, PROGRESS_TAG)
        }


        fun showLoadingProgress(
            fragmentManager4: FragmentManager?,
            title: String?, message: String?, dlgType: ProgressDialogType,
            clickListener: View.OnClickListener?, cancelListner : View.OnClickListener? ,
            cancelBtn: String?, doneBtn: String?, cancelable: Boolean,
            disableBackButton: Boolean
        ) {
            //set dialog progress message
            var mMessage = message
            // A null message also clears the shared smallMessage.
            if (message == null) {
                mMessage = msgPleaseWait
                smallMessage = ""
            }

            val fragmentManager = fragmentManager4 ?: mFragmentManager

            dismissLoadingProgress(fragmentManager)

            val fragment = GlobalDialogFragment()
            val b = Bundle()
            b.putString(CANCEL_BTN_TEXT, cancelBtn)
            b.putString(DONE_BTN_TEXT, doneBtn)
            b.putString(ARG_MESSAGE_KEY, mMessage)
            b.putString(ARG_TITLE_KEY, title)
            b.putInt(ARG_DLG_TYPE_KEY, dlgType.ordinal)
            b.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackButton)
            // header and confirmBtnText come from the companion, so whatever the previous dialog's
            // onCreate left there is carried into this Bundle.
            b.putString(ARG_HEADER_KEY, header)
            b.putString(ARG_OK_KEY, confirmBtnText)
            // Set here and again from ARG_DISABLE_BACK_BUTTON in onCreate, both times with the
            // same value.
            fragment.isBackBtnDisabled = disableBackButton
            fragment.setCancelable(cancelable)
            fragment.arguments = b
            fragment.clickListener = clickListener
            fragment.cancelClickListener = cancelListner
            fragment.show(fragmentManager!!, PROGRESS_TAG)
        }

        /**
         * Shows the dialog with a custom title and message and a success or error animation
         *
         * @param title         - the title
         * @param message       - the message
         * @param dlgType       - Dialog Type
         * @param animationtype - true for the success animation, false for the error one
         */
        fun showLoadingProgress(
            fragmentManager6: FragmentManager?,
            title: String?, message: String?, dlgType: ProgressDialogType,
            animationtype: Boolean
        ) {
            // Unlike the other overloads, this one keeps a null message as null, so setDescription
            // hides the description.
            val fragmentManager = fragmentManager6 ?: mFragmentManager

            dismissLoadingProgress(fragmentManager)

            val fragment = GlobalDialogFragment()
            val b = Bundle()
            b.putString(ARG_MESSAGE_KEY, message)
            b.putString(ARG_TITLE_KEY, title)
            b.putInt(ARG_DLG_TYPE_KEY, dlgType.ordinal)
            b.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn)
            b.putString(ARG_HEADER_KEY, header)
            b.putString(ARG_OK_KEY, confirmBtnText)
            // true gives the success animation and false the error animation in setAnimation.
            b.putBoolean(ANIMATION_TYPE, animationtype)
            fragment.isBackBtnDisabled = disableBackBtn
            fragment.arguments = b
            fragment.show(fragmentManager!!, PROGRESS_TAG)
        }

        /**
         * This function is called to show the global progress with a custom title, message and done button text
         *
         * @param title         - the title
         * @param message       - the message
         * @param dlgType       - Dialog Type
         * @param clickListener - On Click Listener for the done button
         */

        fun showLoadingProgress(
            fragmentManager5: FragmentManager?,
            title: String?, message: String?, dlgType: ProgressDialogType,
            clickListener: View.OnClickListener?, doneBtn: String?,animationtype : Boolean,comfirmBtn :Boolean
        ) {
            //set dialog progress message
            var mMessage = message
            if (message == null) {
                mMessage = msgPleaseWait
                smallMessage = ""
            }

            val fragmentManager = fragmentManager5 ?: mFragmentManager

            dismissLoadingProgress(fragmentManager)

            val fragment = GlobalDialogFragment()
            val b = Bundle()
            b.putString(ARG_MESSAGE_KEY, mMessage)
            b.putString(ARG_TITLE_KEY, title)
            b.putInt(ARG_DLG_TYPE_KEY, dlgType.ordinal)
            b.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn)
            b.putString(ARG_HEADER_KEY, header)
            b.putString(DONE_BTN_TEXT, doneBtn)
            b.putBoolean(ANIMATION_TYPE, animationtype)
            b.putBoolean(ANIMATION_TYPE, animationtype)
            fragment.isBackBtnDisabled = disableBackBtn
            fragment.arguments = b
            fragment.clickListener = clickListener
            // Unlike the other overloads, a null manager with no fallback skips showing instead of
            // throwing.
            fragmentManager?.let { fragment.show(it, PROGRESS_TAG) }
        }


        fun showLoadingProgress(
            fragmentManager5: FragmentManager?,
            title: String?,
            message: String?,
            dlgType: ProgressDialogType,
            clickListener: View.OnClickListener?,
            doneBtn: String?
        ) {
            //set dialog progress message
            var mMessage = message
            if (message == null) {
                mMessage = msgPleaseWait
                smallMessage = ""
            }

            // Same flow as the overload above minus the animation flag. ANIMATION_TYPE is absent,
            // so result types get the error animation from setAnimation.
            val fragmentManager = fragmentManager5 ?: mFragmentManager

            dismissLoadingProgress(fragmentManager)

            val fragment = GlobalDialogFragment()
            val b = Bundle()
            b.putString(ARG_MESSAGE_KEY, mMessage)
            b.putString(ARG_TITLE_KEY, title)
            b.putInt(ARG_DLG_TYPE_KEY, dlgType.ordinal)
            b.putBoolean(ARG_DISABLE_BACK_BUTTON, disableBackBtn)
            b.putString(ARG_HEADER_KEY, header)
            b.putString(DONE_BTN_TEXT, doneBtn)
            fragment.isBackBtnDisabled = disableBackBtn
            fragment.arguments = b
            fragment.clickListener = clickListener
            fragment.show(fragmentManager!!, PROGRESS_TAG)
        }

    }
}
