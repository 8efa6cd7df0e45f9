/*
 * Runs one video identification session on screen. It mounts the local, remote and fallback render
 * surfaces and reads the environment and language from the launching intent. It then forces
 * creation of the session-scoped Koin objects and subscribes to the view model's LiveData streams,
 * turning each emission into a layout change, a notification fragment or a finished activity with
 * a result. Subclasses provide vm() and service() and may override the lifecycle hooks and the
 * custom notification factories. The flags isFinishWithResult and isBackPressed, plus
 * exitErrorCode, are shared by onBackPressed, finish() and the error observer to decide how the
 * session ends and what is reported.
 */
package eu.wellevex.sdk.base.ui.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.nfc.NfcManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.sdk.base.R
import eu.wellevex.sdk.base.databinding.VideoIdBinding
import eu.wellevex.sdk.base.di.portraitMode
import eu.wellevex.sdk.base.di.qualifiers.QAuthorization
import eu.wellevex.sdk.base.di.qualifiers.QDebugAdHocStreaming
import eu.wellevex.sdk.base.di.qualifiers.QEndPoint
import eu.wellevex.sdk.base.di.qualifiers.QFallbackRenderer
import eu.wellevex.sdk.base.di.qualifiers.QLanguage
import eu.wellevex.sdk.base.di.qualifiers.QLocalRender
import eu.wellevex.sdk.base.di.qualifiers.QRemoteRender
import eu.wellevex.sdk.base.di.qualifiers.QVideoIdService
import eu.wellevex.sdk.base.model.Environment
import eu.wellevex.sdk.base.mvvm.base.BaseVMVideoIdService
import eu.wellevex.sdk.base.ui.base.notification.NotificationDescriptionBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationErrorBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationListBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationModalBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationMultimediaBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationNfcSettingsBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationOtpCaptchaBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationPermissionDeniedFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationPhoneRequestBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationTextCaptchaBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.NotificationWarningBaseFragment
import eu.wellevex.sdk.base.ui.base.notification.HologramMediaNotificationBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.CloseButtonStyle
import eu.wellevex.sdk.base.ui.custom_notification.NotificationLabelStyle
import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.base.ui.model.ResourceState.SUCCESS
import eu.wellevex.sdk.base.ui.notification.HologramMediaNotificationFactory
import eu.wellevex.sdk.base.ui.notification.NotificationDescriptionFragment
import eu.wellevex.sdk.base.ui.notification.NotificationErrorFragment
import eu.wellevex.sdk.base.ui.notification.NotificationListFragment
import eu.wellevex.sdk.base.ui.notification.NotificationModalFragment
import eu.wellevex.sdk.base.ui.notification.NotificationMultimediaFragment
import eu.wellevex.sdk.base.ui.notification.NotificationNfcSettingsFragment
import eu.wellevex.sdk.base.ui.notification.NotificationPhoneRequestFragment
import eu.wellevex.sdk.base.ui.notification.NotificationTextCaptchaFragment
import eu.wellevex.sdk.base.ui.notification.NotificationWarningFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomHologramMediaNotificationFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationDescriptionFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationErrorFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationListFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationModalFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationMultimediaFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationNfcSettingsFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationOtpCaptchaFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationPhoneRequestFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationTextCaptchaFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationWarningFragment
import eu.wellevex.sdk.base.ui.notification.nfc.NotificationReadNFCFragment
import eu.wellevex.sdk.base.ui.notification.otp.NotificationOtpCaptchaFragment
import eu.wellevex.sdk.base.util.extension.isPermissionGranted
import eu.wellevex.sdk.base.util.extension.requestPermission
import eu.wellevex.sdk.domain.model.EIDEvent
import eu.wellevex.sdk.domain.model.Phase
import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.VideoIdService
import eu.wellevex.sdk.domain.model.isEmpty
import eu.wellevex.sdk.domain.model.videoid.event.Level
import eu.wellevex.sdk.domain.model.videoid.event.VideoIdFailed
import eu.wellevex.sdk.domain.model.videoid.event.notification.DescriptionMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingVisibility
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationErrorFeedbackMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationList
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha
import eu.wellevex.sdk.domain.module.debug.FrameCaptureListener
import eu.wellevex.sdk.domain.module.debug.PictureImageListener
import eu.wellevex.sdk.domain.module.debug.PreviewImageListener
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager

import java.nio.ByteBuffer

import kotlin.math.abs

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * The abstract base activity class for the VideoId Process.
 */
@Suppress("ProtectedInFinal", "PropertyName")
abstract class VideoIdServiceActivity :
    SwipeActivity(),
    PreviewImageListener,
    FrameCaptureListener,
    PictureImageListener {

    /**
     * Set in onCreate and read by every observer and by onDestroy, so no UI code may run before
     * onCreate assigns it.
     */
    internal lateinit var binding: VideoIdBinding

    /**
     * Both animations are loaded from the same resource; the out animation gets a mirrored
     * interpolator in onCreate so it plays the same motion backwards.
     */
    private lateinit var notificationTextAnimationIn: Animation
    private lateinit var notificationTextAnimationOut: Animation

    /**
     * language and environment are read lazily by the DI parameter lambdas below, so they must be
     * assigned before any di* delegate is first accessed.
     */
    private lateinit var language: String
    private lateinit var environment: Environment
    /**
     * Callback delivered by the checkPermissions stream and called later from
     * onRequestPermissionsResult with the camera and audio results, so a checkPermissions emission
     * must arrive before the permission result does.
     */
    private lateinit var permissionGranted: (Boolean, Boolean) -> Unit
    /**
     * Set just before finish() in the completed, failed and aborted observers, so the finish()
     * override does not report a user abort for a session that already produced a result.
     */
    private var isFinishWithResult = false
    /**
     * Set by onBackPressed; the back path already reports the abort itself, so finish() must not
     * report it again.
     */
    private var isBackPressed = false

    private lateinit var notificationLabelStyle: NotificationLabelStyle
    private lateinit var closeButtonStyle: CloseButtonStyle

    /**
     * Called again for every observer registration and callback, so each call is expected to give
     * the view model that drives this session.
     */
    internal abstract fun vm(): BaseVMVideoIdService
    /**
     * Read lazily by diServiceParams and directly in onCreate, where CERT_ID skips customStyle.
     */
    protected abstract fun service(): VideoIdService

    /**
     * Koin scope that owns the session objects injected below; it is created when the activity is
     * constructed and closed in onDestroy.
     */
    protected val session: Scope = KoinJavaComponent.getKoin().createScope(
        "videoid.session",
        named("videoid.session")
    )

    /**
     * Koin's inject is lazy, so this lambda runs only when diEndPoint is first read in onCreate,
     * after environment has been assigned from the intent.
     */
    private val diEndPointParams = { parametersOf(environment.url.toString()) }
    private val diEndPoint: () -> String by session.inject(QEndPoint, parameters = diEndPointParams)

    /**
     * Passes the environment's authorization value to the QAuthorization definition, evaluated on
     * first access like the endpoint parameters.
     */
    private val diAuthorizationParams = { parametersOf(environment.authorization) }
    private val diAuthorization: () -> String by session.inject(
        QAuthorization,
        parameters = diAuthorizationParams
    )

    /**
     * Evaluated on first access, when language already holds the intent extra or the "en" default.
     */
    private val diLanguageParams = { parametersOf(language) }
    private val diLanguage: () -> String by session.inject(QLanguage, parameters = diLanguageParams)

    /**
     * Calls the subclass's service() at first access, so the subclass must be able to answer by
     * the time onCreate touches diService.
     */
    private val diServiceParams = { parametersOf(service()) }
    private val diService: () -> VideoIdService by session.inject(
        QVideoIdService,
        parameters = diServiceParams
    )

    /**
     * Hands the activity's Lifecycle to the lifecycle manager so it can follow this activity's
     * lifecycle events.
     */
    private val diLifeCycleParams = { parametersOf(lifecycle) }
    private val diLifeCycle: ILifecycleManager by session.inject(null, parameters = diLifeCycleParams)
    /**
     * The eMRTD reader manager is created with this activity as its parameter.
     */
    private val diMrtdManagerParams = { parametersOf(this) }
    private val diMrtdManager: IEmrtdReaderManager by session.inject(
        null, parameters = diMrtdManagerParams
    )
    /**
     * Resolved from the activity-level Koin context rather than the session scope.
     */
    internal val nfcManager: NfcManager by inject()

    /**
     * Local camera render surface, added to surfaceCamera in onCreate and resized by
     * updateSurfaceViewSize.
     */
    protected val surfaceView: SurfaceView by inject(QLocalRender)

    /**
     * Remote render surface, placed in the videoAgent container; it is public, unlike the other
     * two surfaces.
     */
    val surfaceViewRemote: SurfaceView by inject(QRemoteRender)

    /**
     * Sits in the same surfaceCamera container as surfaceView and always receives the same layout
     * params and background colour.
     */
    protected val fallbackSurfaceView: SurfaceView by inject(QFallbackRenderer)

    /**
     * The activity is passed three times because it implements PreviewImageListener,
     * FrameCaptureListener and PictureImageListener, one for each listener slot.
     */
    private val diImageListerParams = { parametersOf(this, this, this) }
    /**
     * Typed Unit: the value is never used and is resolved only so the QDebugAdHocStreaming
     * definition runs with these listeners.
     */
    private val diImageLister: Unit by inject(
        QDebugAdHocStreaming,
        parameters = diImageListerParams
    )

    /**
     * Called with the completed id before the OK result is set and the activity finishes.
     */
    protected open fun onVideoIdCompleted(videoId: String) { }

    /**
     * Called before the cancelled result carrying the error code and message is set.
     */
    protected open fun onVideoIdFailed(error: VideoIdFailed) { }

    /**
     * Reached through notifyPhaseStarted, after the loader has been hidden.
     */
    protected open fun onPhaseStarted(phase: Phase) { }

    protected open fun onPhaseCompleted(phase: Phase) { }

    /**
     * Receives each integratorNotification payload that is not null.
     */
    protected open fun onEvent(eidEvent: EIDEvent) { }

    /**
     * These factories return null by default; a non-null result replaces the built-in fragment of
     * that notification type. Each is called once per matching view model emission.
     */
    protected open fun getCustomDescriptionNotification(): CustomNotificationDescriptionFragment? {
        return null
    }

    protected open fun getCustomMultimediaNotification(): CustomNotificationMultimediaFragment? {
        return null
    }

    protected open fun getCustomNfcSettingsNotification(): CustomNotificationNfcSettingsFragment? {
        return null
    }

    protected open fun getCustomWarningNotification(): CustomNotificationWarningFragment? {
        return null
    }

    protected open fun getCustomErrorNotification(): CustomNotificationErrorFragment? {
        return null
    }

    protected open fun getCustomOtpCaptchaNotification(): CustomNotificationOtpCaptchaFragment? {
        return null
    }

    protected open fun getCustomTextCaptchaNotification(): CustomNotificationTextCaptchaFragment? {
        return null
    }

    protected open fun getCustomHologramMediaNotification(): CustomHologramMediaNotificationFragment? {
        return null
    }

    protected open fun getCustomModalNotification(): CustomNotificationModalFragment? {
        return null
    }

    protected open fun getCustomListNotification(): CustomNotificationListFragment? {
        return null
    }

    protected open fun getCustomPhoneRequestNotification(): CustomNotificationPhoneRequestFragment? {
        return null
    }

    /**
     * Request code matched in onRequestPermissionsResult to recognise the answer to this
     * activity's own camera and audio request.
     */
    private val requestPermission = 1
    private val listOfPermission = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )

    /**
     * The order of steps matters: the styles must be initialised before customStyle, the surfaces
     * must be added before sizes are applied, and environment and language must be set before the
     * DI delegates are touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationLabelStyle = NotificationLabelStyle(this)
        notificationLabelStyle.init()
        closeButtonStyle = CloseButtonStyle(this)
        closeButtonStyle.init()
        isFinishWithResult = false
        isBackPressed = false
        binding = VideoIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The local and fallback surfaces are stacked in the same container, and later updates
        // give them the same size and background.
        binding.surfaceCamera.addView(surfaceView)
        binding.videoAgent.addView(surfaceViewRemote)
        binding.surfaceCamera.addView(fallbackSurfaceView)

        // Without an environment extra the activity cannot build its endpoint, so it fails
        // immediately with IllegalArgumentException.
        environment = intent.getParcelableExtra(ENVIRONMENT)
            ?: throw IllegalArgumentException("INTENT_ENVIRONMENT must be set in extra intent")
        // A missing language extra falls back to "en".
        language = intent.getStringExtra(LANGUAGE) ?: "en"

        // Reading each delegate forces the lazy Koin resolution now, while environment, language
        // and lifecycle are valid, instead of on some later first use.
        diEndPoint
        diAuthorization
        diService
        diLifeCycle
        diImageLister // create instance
        diLanguage
        diMrtdManager // create instance

        // Observers are registered before loadStreamingProtocol so that emissions it triggers
        // reach the UI.
        setListener()

        vm().loadStreamingProtocol()

        // The loading message stays visible until a showLoadingMessage emission with GONE hides
        // it.
        binding.loadingMessage.visibility = View.VISIBLE
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        notificationTextAnimationIn = AnimationUtils.loadAnimation(
            this,
            R.anim.notification_text_animation
        )
        notificationTextAnimationOut = AnimationUtils.loadAnimation(
            this,
            R.anim.notification_text_animation
        )
        // Mirrors time, so the shared animation runs backwards: input 0 gives 1, input 0.25 gives
        // 0.75 and input 1 gives 0.
        notificationTextAnimationOut.interpolator = Interpolator { input -> abs(input - 1.0f) }

        // For CERT_ID the label font, colours and close button keep their layout defaults, and no
        // click listener is attached to the close button.
        if (service() != VideoIdService.CERT_ID)
            customStyle()
    }

    /**
     * The immersive flags are applied again on every resume because the system bars can come back
     * while the activity is in the background.
     */
    override fun onResume() {
        super.onResume()
        fullScreen()
    }

    /**
     * Pops the top notification only while swipe-to-close is allowed; most notification observers
     * turn it off, and only the modal one turns it on.
     */
    override fun onSwipe() {
        if (isCloseSwipeEnabled) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle. Most of them act only when the status
     * is SUCCESS and the data is non-null; the clear, hide and loading streams act on any
     * emission.
     */
    private fun setListener() {
        vm().phaseStart.observe(this) { resource ->
            resource?.data?.let { phase -> notifyPhaseStarted(phase) }
        }

        vm().phaseCompleted.observe(this) { resource ->
            resource?.data?.let { phase -> onPhaseCompleted(phase) }
        }

        vm().integratorNotification.observe(this) { resource ->
            resource?.data?.let { notification -> onEvent(notification) }
        }

        // Stores the callback whatever the status. On SUCCESS it grants immediately with (true,
        // true) when both permissions are already held; otherwise it asks the system, and the
        // answer arrives in onRequestPermissionsResult.
        vm().checkPermissions.observe(this) { resource ->
            resource?.let {
                // The !! throws if a checkPermissions resource arrives without a callback.
                permissionGranted = resource.data!!
                if (resource.status == SUCCESS) {
                    if (isPermissionGranted(listOfPermission)) {
                        resource.data.invoke(true, true)
                    } else {
                        this.requestPermission(listOfPermission, requestPermission)
                    }
                }
            }
        }

        // A user abort finishes with RESULT_CANCELED and the code and message extras, but calls no
        // subclass hook, unlike the failure path.
        vm().userAborted.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    Intent().apply {
                        putExtra(RESULT_ERROR_CODE, it.code)
                        putExtra(RESULT_ERROR_MESSAGE, it.message)
                    }.also {
                        setResult(RESULT_CANCELED, it)
                        // Marks the finish as carrying a result so that the finish() override does
                        // not report the abort again.
                        isFinishWithResult = true
                        finish()
                    }
                }
            }
        }

        vm().videoIdFailed.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    onVideoIdFailed(it)
                    Intent().apply {
                        putExtra(RESULT_ERROR_CODE, it.code)
                        putExtra(RESULT_ERROR_MESSAGE, it.message)
                    }.also {
                        setResult(RESULT_CANCELED, it)
                        isFinishWithResult = true
                        finish()
                    }
                }
            }
        }

        // The extra key here is the companion's string RESULT_OK, while the result code is
        // Activity.RESULT_OK. Both qualifiers are needed because the companion's constant shadows
        // the inherited one.
        vm().videoIdCompleted.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    onVideoIdCompleted(it)
                    Intent().apply {
                        putExtra(VideoIdServiceActivity.RESULT_OK, it)
                    }.also {
                        setResult(Activity.RESULT_OK, it)
                        isFinishWithResult = true
                        finish()
                    }
                }
            }
        }

        // The cast assumes surfaceView sits in a FrameLayout-type container. The same params
        // instance is assigned to both surfaces, so they share one size and are centred together.
        vm().updateSurfaceViewSize.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let { size ->
                    val params =
                        (surfaceView.layoutParams as FrameLayout.LayoutParams).apply {
                            width = size.width
                            height = size.height
                            gravity = Gravity.CENTER
                        }
                    surfaceView.layoutParams = params
                    fallbackSurfaceView.layoutParams = params
                }
            }
        }

        // Both expressions give the same colour: true paints both surfaces black and false makes
        // both transparent.
        vm().surfaceBlack.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let { transparent ->
                    surfaceView.setBackgroundResource(if (transparent) android.R.color.black else android.R.color.transparent)
                    fallbackSurfaceView.setBackgroundResource(if (!transparent) android.R.color.transparent else android.R.color.black)
                }
            }
        }

        // Shows and draws the ROI overlay on every emission. The notification label is moved only
        // when the rectangle is not empty; an empty rectangle leaves the earlier margins in place.
        vm().documentRoi.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let { rectangle: Rectangle ->
                    // Show in case it had been hidden
                    binding.documentRoi.visibility = View.VISIBLE

                    binding.documentRoi.setRoi(rectangle)
                    binding.documentRoi.showRoi(true)

                    if (!rectangle.isEmpty) {
                        val layoutParams =
                            binding.notificationTextView.layoutParams as ConstraintLayout.LayoutParams
                        // Portrait example: holeLeft 100 and holeBottom 800 give left and right
                        // margins of 98 and a top margin of 860, placing the label just below the
                        // hole.
                        if (portraitMode) {
                            layoutParams.apply {
                                leftMargin = (binding.documentRoi.holeLeft) - 2

                                rightMargin = (binding.documentRoi.holeLeft) - 2
                                topMargin = binding.documentRoi.holeBottom + 60
                            }
                        } else {
                            // Landscape example: holeLeft 100 and holeBottom 800 give left and
                            // right margins of 120 and a top margin of 620, which moves the label
                            // up into the hole's lower part.
                            layoutParams.apply {
                                leftMargin = binding.documentRoi.holeLeft + 20
                                topMargin = binding.documentRoi.holeBottom - 180
                                rightMargin = binding.documentRoi.holeLeft + 20
                            }
                        }
                        binding.notificationTextView.layoutParams = layoutParams
                    }
                }
            }
        }

        vm().documentRoiStrokeColor.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let { color: Int ->
                    binding.documentRoi.setStrokeColor(color)
                }
            }
        }

        // Highlights replace the ROI overlay. The label is placed 60 pixels below the value at
        // index 7 of the first highlight's points, with fixed 60-pixel side margins.
        vm().highlights.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let { _: List<*> ->
                    // Hide in case it had been shown
                    binding.documentRoi.visibility = View.GONE

                    binding.highLights.apply {
                        visibility = View.VISIBLE
                        drawHighLight(resource.data)
                    }

                    val params =
                        binding.notificationTextView.layoutParams as ConstraintLayout.LayoutParams
                    // This needs at least one highlight with at least eight point values; an empty
                    // list or a shorter points array throws here.
                    params.topMargin = resource.data[0].points[7].toInt() + 60
                    params.leftMargin = 60
                    params.rightMargin = 60
                    binding.notificationTextView.layoutParams = params
                }
            }
        }

        // Any emission clears the highlight overlay; its payload is ignored.
        vm().clearHighlights.observe(this) { _: Any? ->
            binding.highLights.clearHighLight()
        }

        // Normal and error messages are centred with no icon. Warning and success messages are
        // start-aligned and show the style's warning or ok icon.
        vm().showNotificationText.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let { notificationText ->
                    binding.notificationText.text = notificationText.text
                    when (resource.data.level) {
                        Level.normal, Level.error -> {
                            // textAlignment is only set on API 17 and above; older devices keep
                            // the layout's alignment.
                            if (SDK_INT >= JELLY_BEAN_MR1) {
                                binding.notificationText.textAlignment =
                                    View.TEXT_ALIGNMENT_CENTER
                            }
                        }

                        else -> {
                            if (SDK_INT >= JELLY_BEAN_MR1) {
                                binding.notificationText.textAlignment =
                                    View.TEXT_ALIGNMENT_VIEW_START
                            }
                        }
                    }

                    binding.notificationTextView.visibility = View.VISIBLE
                    // The in animation restarts on every emission, even when the label is already
                    // visible.
                    binding.notificationTextView.startAnimation(notificationTextAnimationIn)

                    when (resource.data.level) {
                        Level.normal, Level.error -> binding.iconNotificationText.visibility =
                            View.GONE

                        Level.warning -> {
                            binding.iconNotificationText.setImageResource(notificationLabelStyle.warningIcon)
                            binding.iconNotificationText.visibility = View.VISIBLE
                        }

                        Level.success -> {
                            binding.iconNotificationText.setImageResource(notificationLabelStyle.okIcon)
                            binding.iconNotificationText.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // The listener is set again before every hide so the label is set to GONE only after the
        // reversed animation ends; hiding it earlier would cut the animation off.
        vm().hideNotificationText.observe(this) { _: Any? ->
            notificationTextAnimationOut.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.notificationTextView.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                }
            )
            binding.notificationTextView.startAnimation(notificationTextAnimationOut)
        }

        // Unlike the other notification types, this one leaves isCloseSwipeEnabled unchanged.
        vm().showNotificationDescriptionMedia.observe(this) { resource: Resource<DescriptionMedia> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    val notificationDescription: NotificationDescriptionBaseFragment =
                        getCustomDescriptionNotification()
                            ?: NotificationDescriptionFragment.newInstance()
                    // Data and feedback are assigned before showNotification, so the fragment has
                    // them when its view is created.
                    notificationDescription.apply {
                        notificationData = resource.data
                        feedback = DescriptionFeedbackAck(this@VideoIdServiceActivity)
                    }
                    showNotification(notificationDescription)
                }
            }
        }

        vm().showNotificationMedia.observe(this) { resource: Resource<NotificationMedia> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    val notificationMultimedia: NotificationMultimediaBaseFragment =
                        getCustomMultimediaNotification()
                            ?: NotificationMultimediaFragment.newInstance()
                    notificationMultimedia.apply {
                        notificationData = resource.data
                        // The value?.let wrappers make null feedback values do nothing instead of
                        // reaching the ack handlers.
                        feedback = { value -> value?.let(MultimediaFeedbackAck(this@VideoIdServiceActivity)) }
                        feedbackFooter = { value -> value?.let(MultimediaFeedbackFooterAck(this@VideoIdServiceActivity)) }
                        // Closing goes through onBackPressed, which reports a user abort or
                        // finishes with the stored error code.
                        feedbackClose = { onBackPressed() }
                    }

                    showNotification(notificationMultimedia)
                }
            }
        }

        vm().showHologramNotificationMedia.observe(this) { resource: Resource<HologramNotificationMedia> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    // Only the default fragment receives the media data, through the factory; a
                    // custom fragment is shown just as its factory returned it and only gets the
                    // footer callback.
                    val notificationHologramMedia: HologramMediaNotificationBaseFragment =
                        getCustomHologramMediaNotification()
                            ?: HologramMediaNotificationFactory.newInstance(resource.data)
                    notificationHologramMedia.apply {
                        feedbackFooter = HologramMediaAck(this@VideoIdServiceActivity)
                    }

                    showNotification(notificationHologramMedia)
                }
            }
        }

        // The permission-denied and NFC-reading notifications always use the built-in fragments;
        // there is no custom override for them.
        vm().showNotificationPermissionDenied.observe(this) { resource: Resource<NotificationPermissionEvent?> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    val notificationPermissionDenied =
                        NotificationPermissionDeniedFragment.newInstance(resource.data)
                    notificationPermissionDenied.apply {
                        feedbackFooter = PermissionDeniedResetVideoId(this@VideoIdServiceActivity)
                    }
                    showNotification(notificationPermissionDenied)
                }
            }
        }

        vm().showNotificationReadNFC.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    val notificationReadNFC = NotificationReadNFCFragment.newInstance()
                    notificationReadNFC.apply {
                        notificationData = resource.data
                    }
                    showNotification(notificationReadNFC)
                }
            }
        }

        vm().showNotificationNFCSettings.observe(this) { resource: Resource<NotificationNFCSettings> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    val notificationNFCSettings: NotificationNfcSettingsBaseFragment =
                        getCustomNfcSettingsNotification()
                            ?: NotificationNfcSettingsFragment.newInstance()
                    notificationNFCSettings.apply {
                        notificationData = resource.data
                        // The ack also receives the resource so it can respond with the original
                        // notification data.
                        feedback = NfcSettingsAck(this@VideoIdServiceActivity, resource)
                    }

                    showNotification(notificationNFCSettings)
                }
            }
        }

        vm().showNotificationMediaWarning.observe(this) { resource: Resource<NotificationMediaWarning> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    val notificationMediaWarning: NotificationWarningBaseFragment =
                        getCustomWarningNotification()
                            ?: NotificationWarningFragment.newInstance()
                    notificationMediaWarning.apply {
                        notificationData = resource.data
                        feedback = MediaWarningActionButtonAck(this@VideoIdServiceActivity, resource)
                        feedbackFooter = MediaWarningActionFooterAck(this@VideoIdServiceActivity, resource)
                        feedbackClose =
                            { onBackPressed() }
                    }

                    showNotification(notificationMediaWarning)
                }
            }
        }

        // Before the error is shown the screen is reset: the current notification is popped, both
        // surfaces are blacked out, highlights are cleared, and the label and ROI are hidden.
        vm().showNotificationMediaError.observe(this) { resource: Resource<NotificationErrorFeedbackMedia> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    supportFragmentManager.popBackStack()
                    surfaceView.setBackgroundResource(android.R.color.black)
                    fallbackSurfaceView.setBackgroundResource(android.R.color.black)
                    binding.highLights.clearHighLight()
                    binding.notificationTextView.visibility = View.GONE

                    binding.documentRoi.visibility = View.GONE

                    isCloseSwipeEnabled = false
                    // Remembered for onBackPressed and for the footer button, so both finish with
                    // this error's code.
                    exitErrorCode = it.mediaError.code
                    val notificationMediaError: NotificationErrorBaseFragment =
                        getCustomErrorNotification()
                            ?: NotificationErrorFragment.newInstance()
                    notificationMediaError.apply {
                        notificationData = it.mediaError
                        feedback = MediaErrorResetVideoId(this@VideoIdServiceActivity)
                        // The lambda reads exitErrorCode when it is clicked, so a later error
                        // notification's code would be used.
                        feedbackFooter = { vm().finishWithError(exitErrorCode) }
                        feedbackClose =
                            { onBackPressed() }
                    }

                    showNotification(notificationMediaError)
                }
            }
        }

        // Pops only the top back-stack entry, which is the most recent notification shown through
        // showNotification.
        vm().hideNotificationMedia.observe(this) { _: Any? ->
            supportFragmentManager.popBackStack()
        }

        vm().showNotificationOtpCaptcha.observe(this) { resource: Resource<NotificationOtpCaptcha> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    val notificationOtpCaptcha: NotificationOtpCaptchaBaseFragment =
                        getCustomOtpCaptchaNotification()
                            ?: NotificationOtpCaptchaFragment.newInstance()
                    notificationOtpCaptcha.apply {
                        notificationData = resource.data
                        feedback1 = OtpCaptchaAck(this@VideoIdServiceActivity, resource)
                        // The second button's callback is attached only when the notification
                        // defines actionButton2.
                        if (resource.data.actionButton2 != null)
                            feedback2 = OtpCaptchaActionButton2Ack(this@VideoIdServiceActivity, resource)
                    }

                    showNotification(notificationOtpCaptcha)
                }
            }
        }

        vm().showNotificationTextCaptcha.observe(this) { resource: Resource<NotificationTextCaptcha> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    val notificationTextCaptcha: NotificationTextCaptchaBaseFragment =
                        getCustomTextCaptchaNotification()
                            ?: NotificationTextCaptchaFragment.newInstance()
                    notificationTextCaptcha.apply {
                        notificationData = resource.data
                        feedback = TextCaptchaAck(this@VideoIdServiceActivity, resource)
                    }

                    showNotification(notificationTextCaptcha)
                }
            }
        }

        // Shown as a non-cancelable dialog through show() with the tag "modal" instead of through
        // the notification container's back stack. Swipe-to-close is turned on here.
        vm().showNotificationModal.observe(this) { resource : Resource<NotificationMedia> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = true
                    val notificationModal: NotificationModalBaseFragment =
                        getCustomModalNotification()
                            ?: NotificationModalFragment.newInstance()
                    notificationModal.apply {
                        notificationData = resource.data
                        feedback = ModalAck(this@VideoIdServiceActivity, resource)
                        isCancelable = false
                        show(supportFragmentManager, "modal")
                    }
                }
            }
        }

        vm().showNotificationList.observe(this) { resource : Resource<NotificationList> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false
                    val notificationList: NotificationListBaseFragment =
                        getCustomListNotification()
                            ?: NotificationListFragment.newInstance()
                    notificationList.apply {
                        notificationData = resource.data
                        feedback = ListAck(this@VideoIdServiceActivity, resource)
                        feedbackClose = { onBackPressed() }
                    }

                    showNotification(notificationList)
                }
            }
        }

        // Opens the phone request notification with swipe-to-close disabled; the feedback gets the
        // original resource.
        vm().showNotificationPhoneRequest.observe(this) { resource: Resource<NotificationPhoneRequest> ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let {
                    isCloseSwipeEnabled = false

                    val notificationPhoneRequest: NotificationPhoneRequestBaseFragment =
                        getCustomPhoneRequestNotification()
                            ?: NotificationPhoneRequestFragment.newInstance()
                    notificationPhoneRequest.apply {
                        notificationData = resource.data
                        feedback = PhoneRequestFeedback(this@VideoIdServiceActivity, resource)
                    }

                    showNotification(notificationPhoneRequest)
                }
            }
        }

        // Clears the notification label through the view model, then shows the well-done text and
        // plays the animation loaded from the given URL.
        vm().showNotificationWellDone.observe(this) { resource ->
            if (resource != null && resource.status == SUCCESS) {
                resource.data?.let { notificationWellDone ->
                    vm().hideNotificationText()
                    binding.wellDoneContent.visibility = View.VISIBLE
                    binding.wellDoneText.visibility = View.VISIBLE
                    binding.wellDoneText.text = notificationWellDone.description
                    binding.wellDoneAnimation.setAnimationFromUrl(notificationWellDone.animation)
                    binding.wellDoneAnimation.playAnimation()
                }
            }
        }

        // Also empties the text so that a stale description cannot reappear.
        vm().hideNotificationWellDone.observe(this) { _: Any? ->
            binding.wellDoneContent.visibility = View.GONE
            binding.wellDoneText.visibility = View.GONE
            binding.wellDoneText.text = ""
        }

        // The text is updated on every emission; KEEP changes the text but leaves the current
        // visibility as it is.
        vm().showLoadingMessage.observe(this) {
            binding.loadingMessage.text = it.message
            when(it.visibility) {
                LoadingVisibility.VISIBLE -> binding.loadingMessage.visibility = View.VISIBLE
                LoadingVisibility.GONE -> binding.loadingMessage.visibility = View.GONE
                LoadingVisibility.KEEP -> {}
            }
        }
    }

    /**
     * Each notification replaces whatever is in R.id.notification and is pushed on the back stack,
     * so popBackStack removes it. commitAllowingStateLoss lets emissions that arrive after the
     * state has been saved still commit, at the risk of losing the transaction on restore.
     */
    protected fun showNotification(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            replace(R.id.notification, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    /**
     * The loader is hidden when the first phase starts, then the subclass hook runs.
     */
    private fun notifyPhaseStarted(phase: Phase) {
        binding.loader.visibility = View.GONE
        onPhaseStarted(phase)
    }

    /**
     * Looks up each permission's position in the returned array and passes the camera and audio
     * grants, in that order, to the stored callback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestPermission) {
            permissionGranted(
                grantResults.isPermissionGranted(
                    permissions.indexOf(Manifest.permission.CAMERA)
                ),
                grantResults.isPermissionGranted(
                    permissions.indexOf(Manifest.permission.RECORD_AUDIO)
                )
            )
        }
    }

    /**
     * Closes the session scope and detaches the injected surfaces from their containers before the
     * superclass tears the activity down.
     */
    override fun onDestroy() {
        session.close()
        binding.surfaceCamera.removeView(surfaceView)
        binding.surfaceCamera.removeView(fallbackSurfaceView)
        binding.videoAgent.removeView(surfaceViewRemote)
        super.onDestroy()
    }

    /**
     * The bitmap is built on the calling thread and only the view update is posted to the UI
     * thread.
     */
    override fun onPreviewImage(imageRgba: ByteArray, width: Int, height: Int) {
        val bitmap = imageRgba.convertToBitmap(width, height)
        runOnUiThread {
            binding.previewImage.setImageBitmap(bitmap)
        }
    }

    override fun onFrameCapture(jpegImage: ByteArray) {
        // decodeByteArray gives null for data it cannot decode, which clears the image view.
        val bitmap = BitmapFactory.decodeByteArray(jpegImage, 0, jpegImage.size)
        runOnUiThread {
            binding.frameCapture.setImageBitmap(bitmap)
        }
    }

    override fun onPictureImage(image: String) {
    }

    /**
     * Does not call super, so the back press alone does not close the activity; it finishes later
     * when the view model emits userAborted or ends with an error. While an error notification is
     * visible, back finishes with that error's code instead of reporting an abort.
     */
    override fun onBackPressed() {
        isFinishWithResult = false
        // Stops the finish() override from reporting the abort a second time.
        isBackPressed = true
        if (getVisibleFragment() is NotificationErrorBaseFragment) {
            vm().finishWithError(exitErrorCode)
        } else {
            vm().reportErrorToBack(USER_ABORTED, USER_ABORTED)
            vm().userAborted(USER_ABORTED)
        }
    }

    /**
     * Returns the first visible fragment in the fragment manager's list order, or null when none
     * is visible.
     */
    fun getVisibleFragment(): Fragment? {
        supportFragmentManager.fragments
            .forEach { fragment ->
                if (fragment != null && fragment.isVisible) return fragment
            }
        return null
    }

    /**
     * A finish that comes neither from a result observer nor from a back press, for example one
     * called by a subclass, is reported as a user abort before closing.
     */
    override fun finish() {
        if (!isFinishWithResult && !isBackPressed) {
            vm().reportErrorToBack(USER_ABORTED, USER_ABORTED)
        }
        super.finish()
    }

    /**
     * ARGB_8888 uses four bytes per pixel and keeps them in R, G, B, A order in memory, matching
     * the RGBA input. For example, 640 by 480 needs 1,228,800 bytes. An input longer than that
     * makes put throw. A shorter one leaves the remaining pixels zero. rewind moves the position
     * back to zero so the copy reads from the first byte.
     */
    private fun ByteArray.convertToBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val buffer = ByteBuffer.allocate(width * height * 4)
        buffer.put(this)
        buffer.rewind()
        bitmap.copyPixelsFromBuffer(buffer)
        return bitmap
    }

    /**
     * Stays "UNKNOWN" until an error notification stores its code.
     */
    private var exitErrorCode: String = "UNKNOWN"

    /**
     * Set by the notification observers and read by onSwipe: false for most notifications and true
     * for the modal.
     */
    protected var isCloseSwipeEnabled = true

    /**
     * With the non-sticky immersive flag, an edge swipe brings the bars back and they stay until
     * these flags are set again, which onResume does.
     */
    internal fun fullScreen() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Applies the label style's font, colours and background and the close button configuration.
     * It is only called for services other than CERT_ID.
     */
    private fun customStyle() {
        binding.notificationText.typeface = notificationLabelStyle.textFont
        binding.wellDoneText.typeface = notificationLabelStyle.textFont

        binding.notificationText.setTextColor(notificationLabelStyle.textColor)

        binding.notificationTextView.setBackgroundColor(notificationLabelStyle.backgroundColor)

        if (closeButtonStyle.show) {
            binding.closeButton.visibility = View.VISIBLE
            // Replaces the background only when a drawable other than the default one has been
            // configured.
            if (closeButtonStyle.drawableId != closeButtonStyle.DEFAULT_DRAWABLE) {
                binding.closeButton.background =
                    ContextCompat.getDrawable(this, closeButtonStyle.drawableId)
            }
        } else {
            // INVISIBLE keeps the button's layout space, so constraints that depend on it do not
            // shift.
            binding.closeButton.visibility = View.INVISIBLE
        }
        // The close button goes through the same abort or error path as the back key.
        binding.closeButton.setOnClickListener { onBackPressed() }
    }

    companion object {
        val TAG: String = VideoIdServiceActivity::class.toString()
        /**
         * Intent extra keys read in onCreate; the environment extra is required and the language
         * extra is optional.
         */
        const val ENVIRONMENT = "environment"
        const val LANGUAGE = "language"

        /**
         * Result extra key for the completed id; it is a string key, not the integer
         * Activity.RESULT_OK.
         */
        const val RESULT_OK = "videoid.ok"
        const val RESULT_ERROR_CODE = "videoid.error.code"
        const val RESULT_ERROR_MESSAGE = "videoid.error.message"
        /**
         * Used as both the error code and the error message when an abort is reported.
         */
        const val USER_ABORTED = "User.Aborted"
    }
}
