package eu.wellevex.sdk.base.mvvm.base

import android.graphics.Color

import eu.wellevex.sdk.base.mvvm.BaseViewModel
import eu.wellevex.sdk.base.mvvm.livedata.SingleLiveEvent
import eu.wellevex.sdk.base.scheduler.IScheduleProvider
import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.discriminator.checkRequirementsResult
import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.interactor.settings.GetErrorMessageUseCase
import eu.wellevex.sdk.domain.interactor.settings.LoadMessagesUseCase
import eu.wellevex.sdk.domain.interactor.type.CompletableUseCaseWithParameter
import eu.wellevex.sdk.domain.interactor.videoid.CheckPermissionsUseCase
import eu.wellevex.sdk.domain.interactor.videoid.ClearHighLightUseCase
import eu.wellevex.sdk.domain.interactor.videoid.GetStreamingProtocolUseCase
import eu.wellevex.sdk.domain.interactor.videoid.HighLightUseCase
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorNotificationUseCase
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorPhaseCompletedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorPhaseStartUseCase
import eu.wellevex.sdk.domain.interactor.videoid.SetDocumentRoiStrokeColorUseCase
import eu.wellevex.sdk.domain.interactor.videoid.SetDocumentRoiUseCase
import eu.wellevex.sdk.domain.interactor.videoid.ShowPermissionDeniedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.SurfaceBlackUseCase
import eu.wellevex.sdk.domain.interactor.videoid.UpdateSurfaceViewUseCase
import eu.wellevex.sdk.domain.interactor.videoid.VideoIdCompletedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.VideoIdErrorMessageUseCase
import eu.wellevex.sdk.domain.interactor.videoid.VideoIdErrorUseCase
import eu.wellevex.sdk.domain.interactor.videoid.VideoIdFailedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.VideoIdInitUseCase
import eu.wellevex.sdk.domain.interactor.videoid.VideoIdResetUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.HideNotificationMediaUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.HideNotificationTextUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.HideNotificationWellDoneUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.LoadingMessageUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.SendNotificationAckUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.SendNotificationDocumentAckUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowHologramNotificationUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationDescriptionUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationListUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationMediaErrorUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationMediaUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationMediaWarningUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationModalUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationNFCSettingsUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationOtpCaptchaUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationPhoneRequestUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationReadNFCUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationTextCaptchaUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationTextUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationWellDoneUseCase
import eu.wellevex.sdk.domain.model.EIDEvent
import eu.wellevex.sdk.domain.model.Phase
import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.videoid.HighLight
import eu.wellevex.sdk.domain.model.videoid.event.Level
import eu.wellevex.sdk.domain.model.videoid.event.VideoIdFailed
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotificationDocument
import eu.wellevex.sdk.domain.model.videoid.event.notification.DescriptionMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingMessage
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationErrorFeedbackMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationList
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationReadNFC
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationText
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationWellDone
import eu.wellevex.sdk.videoid.di.ErrorContext
import eu.wellevex.sdk.videoid.di.QErrorContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Generated
abstract class BaseVMVideoIdService : BaseViewModel(), KoinComponent {

    private val errorContext: ErrorContext by inject(QErrorContext)

    private val initVideoIdInitUseCase: VideoIdInitUseCase by inject()
    private val videoIdResetUseCase: VideoIdResetUseCase by inject()
    private val videoIdErrorUseCase: VideoIdErrorUseCase by inject()
    private val videoIdErrorMessageUsecase: VideoIdErrorMessageUseCase by inject()
    private val integratorPhaseStartUseCase: IntegratorPhaseStartUseCase by inject()
    private val integratorPhaseCompletedUseCase: IntegratorPhaseCompletedUseCase by inject()
    private val integratorNotificationUseCase: IntegratorNotificationUseCase by inject()
    private val checkPermissionsUseCase: CheckPermissionsUseCase by inject()
    private val getStreamingProtocolUseCase: GetStreamingProtocolUseCase by inject()
    private val loadMessagesUseCase: LoadMessagesUseCase by inject()
    private val updateSurfaceViewUseCase: UpdateSurfaceViewUseCase by inject()
    private val getErrorMessageUseCase: GetErrorMessageUseCase by inject()
    private val setDocumentRoiUseCase: SetDocumentRoiUseCase by inject()
    private val setDocumentRoiStrokeColorUseCase: SetDocumentRoiStrokeColorUseCase by inject()
    private val highLightUseCase: HighLightUseCase by inject()
    private val clearHighLightUseCase: ClearHighLightUseCase by inject()
    private val surfaceBlackUseCase: SurfaceBlackUseCase by inject()
    private val videoIdFailedUseCase: VideoIdFailedUseCase by inject()
    private val videoIdCompletedUseCase: VideoIdCompletedUseCase by inject()
    private val loadingMessageUseCase: LoadingMessageUseCase by inject()
    private val showNotificationListUseCase: ShowNotificationListUseCase by inject()
    private val showNotificationPhoneRequestUseCase: ShowNotificationPhoneRequestUseCase by inject()
    private val showNotificationWellDoneUseCase: ShowNotificationWellDoneUseCase by inject()
    private val hideNotificationWellDoneUseCase: HideNotificationWellDoneUseCase by inject()
    private val showNotificationTextUseCase: ShowNotificationTextUseCase by inject()
    private val hideNotificationTextUseCase: HideNotificationTextUseCase by inject()
    private val showNotificationModalUseCase: ShowNotificationModalUseCase by inject()
    private val showNotificationMediaUseCase: ShowNotificationMediaUseCase by inject()
    private val showNotificationDescriptionUseCase: ShowNotificationDescriptionUseCase by inject()
    private val showHologramNotificationUseCase: ShowHologramNotificationUseCase by inject()
    private val showPermissionDeniedUseCase: ShowPermissionDeniedUseCase by inject()
    private val hideNotificationMediaUseCase: HideNotificationMediaUseCase by inject()
    private val showNotificationMediaWarningUseCase: ShowNotificationMediaWarningUseCase by inject()
    private val showNotificationMediaErrorUseCase: ShowNotificationMediaErrorUseCase by inject()
    private val showNotificationOtpCaptchaUseCase: ShowNotificationOtpCaptchaUseCase by inject()
    private val showNotificationTextCaptchaUseCase: ShowNotificationTextCaptchaUseCase by inject()
    private val sendNotificationAckUseCase: SendNotificationAckUseCase by inject()
    private val sendNotificationAckDocumentUseCase: SendNotificationDocumentAckUseCase by inject()
    private val showNotificationReadNFCUseCase: ShowNotificationReadNFCUseCase by inject()
    private val showNotificationNFCSettingsUseCase: ShowNotificationNFCSettingsUseCase by inject()

    protected val schedulers: IScheduleProvider by inject()

    protected open fun setExtraListener() {}

    val phaseStart = SingleLiveEvent<Resource<Phase>>()
    val phaseCompleted = SingleLiveEvent<Resource<Phase>>()
    val integratorNotification = SingleLiveEvent<Resource<EIDEvent>>()
    val checkPermissions = SingleLiveEvent<Resource<((Boolean, Boolean) -> Unit)>>()
    val userAborted = SingleLiveEvent<Resource<VideoIdFailed>>()
    val videoIdFailed = SingleLiveEvent<Resource<VideoIdFailed>>()
    val videoIdCompleted = SingleLiveEvent<Resource<String>>()

    val documentRoi = SingleLiveEvent<Resource<Rectangle>>()
    val documentRoiStrokeColor = SingleLiveEvent<Resource<Int>>()
    val updateSurfaceViewSize = SingleLiveEvent<Resource<Size>>()
    val surfaceBlack = SingleLiveEvent<Resource<Boolean>>()
    val highlights = SingleLiveEvent<Resource<List<HighLight>>>()
    val clearHighlights = SingleLiveEvent<Resource<Void>>()
    val toggleAudio = SingleLiveEvent<Resource<Boolean>>()

    val showNotificationList = SingleLiveEvent<Resource<NotificationList>>()
    val showNotificationPhoneRequest =
        SingleLiveEvent<Resource<eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest>>()
    val showNotificationWellDone =
        SingleLiveEvent<Resource<eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationWellDone>>()
    val hideNotificationWellDone =
        SingleLiveEvent<Resource<Void>>()
    val showNotificationText =
        SingleLiveEvent<Resource<NotificationText>>()
    val hideNotificationText =
        SingleLiveEvent<Resource<Void>>()
    val showNotificationModal =
        SingleLiveEvent<Resource<NotificationMedia>>()
    val hideNotificationMedia =
        SingleLiveEvent<Resource<Void>>()
    val showNotificationMedia =
        SingleLiveEvent<Resource<NotificationMedia>>()
    val showNotificationDescriptionMedia =
        SingleLiveEvent<Resource<DescriptionMedia>>()
    val showHologramNotificationMedia =
        SingleLiveEvent<Resource<HologramNotificationMedia>>()
    val showNotificationMediaWarning =
        SingleLiveEvent<Resource<NotificationMediaWarning>>()

    val showNotificationMediaError =
        SingleLiveEvent<Resource<NotificationErrorFeedbackMedia>>()

    val showNotificationOtpCaptcha =
        SingleLiveEvent<Resource<NotificationOtpCaptcha>>()

    val showNotificationTextCaptcha =
        SingleLiveEvent<Resource<NotificationTextCaptcha>>()

    val showNotificationReadNFC =
        SingleLiveEvent<Resource<NotificationReadNFC>>()

    val showNotificationNFCSettings =
        SingleLiveEvent<Resource<NotificationNFCSettings>>()

    val showNotificationPermissionDenied =
        SingleLiveEvent<Resource<NotificationPermissionEvent>>()

    val showLoadingMessage =
        SingleLiveEvent<LoadingMessage>()

    companion object {
        const val CLIENT_EXCEPTION = "Connection.Lost"
        const val CONNECTION_LOST = "Connection.Lost"
    }

    fun loadSdkConfiguration() {
        // Subscribed here, so the loading messages have their listener before the messages load.
        addDisposable(
            loadingMessageUseCase.execute()
                .observeOn(schedulers.ui())
                .subscribe({
                    showLoadingMessage.value = it
                })
        )
        addDisposable(loadMessagesUseCase.execute()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                initVideoIdService()
                setExtraListener()
            }, {
                reportErrorToBack("ApiCall.Error", it.toString())
                finishWithError(CONNECTION_LOST)
            })
        )
    }

    fun loadStreamingProtocol() {
        addDisposable(
            getStreamingProtocolUseCase.execute()
                .subscribeOn(schedulers.io())
                .doFinally {
                    checkRequirementsResult = null
                }
                .subscribe({
                    loadSdkConfiguration()
                }, {
                    reportErrorToBack("ApiCall.Error", errorContext.buildStacktrace(it))
                    finishWithError(CONNECTION_LOST)
                })
        )
    }

    fun sendNotificationAck(data: AckNotification) {
        addDisposable(sendNotificationAckUseCase.execute(data)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({

            }, {
                generalVideoIdError(errorContext.buildStacktrace(it))
            })
        )
    }

    fun sendNotificationDocumentAck(data: AckNotificationDocument) {
        addDisposable(sendNotificationAckDocumentUseCase.execute(data)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({

            }, {
                generalVideoIdError(errorContext.buildStacktrace(it))
            })
        )
    }

    fun hideNotificationText() {
        hideNotificationText.call()
    }

    private fun initVideoIdService() {
        addDisposable(
            integratorPhaseStartUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    phaseStart.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            integratorPhaseCompletedUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    phaseCompleted.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            integratorNotificationUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    integratorNotification.value = Resource.success(it)
                })
        )

        addDisposable(
            checkPermissionsUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    checkPermissions.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            videoIdFailedUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    videoIdFailed.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            videoIdErrorUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    reportErrorToBack(it.code, it.message)
                    videoIdFailed.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            videoIdErrorMessageUsecase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    reportErrorToBack(it.code, it.message)
                    videoIdFailed.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            videoIdCompletedUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    videoIdCompleted.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            updateSurfaceViewUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    updateSurfaceViewSize.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            surfaceBlackUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    surfaceBlack.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )
        addDisposable(
            setDocumentRoiUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    documentRoi.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )
        addDisposable(
            setDocumentRoiStrokeColorUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    val color = when (it) {
                        Level.warning -> Color.YELLOW
                        Level.error -> Color.RED
                        Level.success -> Color.GREEN
                        else -> Color.WHITE
                    }
                    documentRoiStrokeColor.value = Resource.success(color)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )


        addDisposable(
            hideNotificationTextUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    this.hideNotificationText.call()
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationMediaUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationMedia.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationDescriptionUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationDescriptionMedia.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )


        addDisposable(
            showHologramNotificationUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showHologramNotificationMedia.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showPermissionDeniedUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationPermissionDenied.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationModalUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationModal.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationListUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationList.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationPhoneRequestUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationPhoneRequest.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationWellDoneUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationWellDone.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            hideNotificationWellDoneUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    hideNotificationWellDone.call()
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationTextUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationText.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            hideNotificationMediaUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    hideNotificationMedia.call()
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationMediaWarningUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationMediaWarning.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationMediaErrorUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationMediaError.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationOtpCaptchaUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationOtpCaptcha.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationTextCaptchaUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationTextCaptcha.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationReadNFCUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationReadNFC.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            showNotificationNFCSettingsUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showNotificationNFCSettings.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )


        addDisposable(
            highLightUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    highlights.value = Resource.success(it)
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            clearHighLightUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    clearHighlights.call()
                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )

        addDisposable(
            initVideoIdInitUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({

                }, {
                    generalVideoIdError(errorContext.buildStacktrace(it))
                })
        )
    }

    fun resetVideoId() {
        addDisposable(videoIdResetUseCase.execute()
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({
            }, {
                generalVideoIdError(errorContext.buildStacktrace(it))
            }))
    }

    fun finishWithError(code: String) {
        addDisposable(getErrorMessageUseCase.execute(code)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({ message ->
                videoIdFailed.value = Resource.success(VideoIdFailed(code, message))
            }, {
                generalVideoIdError(errorContext.buildStacktrace(it))
            })
        )
    }

    fun userAborted(code: String) {
        addDisposable(getErrorMessageUseCase.execute(code)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({ message ->
                userAborted.value = Resource.success(VideoIdFailed(code, message))
            }, {
                generalVideoIdError(errorContext.buildStacktrace(it))
            })
        )
    }

    protected abstract fun reportErrorUseCase(): CompletableUseCaseWithParameter<eu.wellevex.sdk.domain.model.errorreport.Error>

    protected fun generalVideoIdError(errorMessage: String?) {
        reportErrorToBack(
            CONNECTION_LOST,
            errorMessage ?: "null message for this error"
        )
        addDisposable(getErrorMessageUseCase.execute(CONNECTION_LOST)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribe({ message ->
                videoIdFailed.value = Resource.success(VideoIdFailed(CONNECTION_LOST, message))
            }, {
                throw IllegalStateException("Fatal VideoId Error")
            })
        )
    }

    fun reportErrorToBack(code: String, message: String) {
        addDisposable(
            reportErrorUseCase().execute(
                eu.wellevex.sdk.domain.model.errorreport.Error(
                    code,
                    message
                )
            )
                .subscribeOn(schedulers.io())
                .subscribe({

                }, {

                })
        )
    }
}
