package eu.wellevex.sdk.domain.module.videoid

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
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationDocumentSelection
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
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each UI event has its own stream. videoIdError, videoIdErrorMessage, completed and videoIdFailed
 * are Singles, so each emits at most one value per subscription, while the other streams can emit
 * repeatedly. checkPermission emits a callback that the subscriber invokes with granted and
 * deniedForever.
 */
interface IVideoId {
    /**
     * Event called for each event in the streaming session
     * @return Observable with IDEvent
     */
    fun integratorNotification(): Observable<EIDEvent>

    /**
     * Event called for each notification received
     * @return Observable with a list of norifications
     */
    fun showList(): Observable<NotificationList>

    /**
     * Event called for each text received
     * @return Observable with the text received
     */
    fun showText(): Observable<NotificationText>

    /**
     * Event called for each well done notification received
     * @return Observable with well done notification data
     */
    fun showWellDone(): Observable<NotificationWellDone>

    /**
     * This is the counterpart of showWellDone. It emits Unit, so it carries no data and only
     * signals when to hide.
     */
    fun hideWellDone(): Observable<Unit>

    /**
     * Event called for each media notification received
     * @return Observable with the media notification data
     */
    fun showNotificationMedia(): Observable<NotificationMedia>

    /**
     * This carries the same NotificationMedia payload as showNotificationMedia but on a separate
     * stream. The stream a value arrives on is the only thing that tells the two apart.
     */
    fun showNotificationModal(): Observable<NotificationMedia>

    /**
     * Event call for each video id error
     */
    fun videoIdError(): Single<String>

    /**
     * Event call for each video id error message
     */
    fun videoIdErrorMessage(): Single<Pair<String, String>>

    /**
     * Event called for each error feedback
     * @return Observable with error data
     */
    fun showError(): Observable<NotificationErrorFeedbackMedia>

    /**
     * Warning feedback sdk. Not necessary to implement the UI.
     * @return Observable with the notification necessary to get warning data.
     */
    fun showWarning(): Observable<NotificationMediaWarning>

    /**
     * Show to the user a screen where can select witch document need to capture
     */
    fun showDocumentSelection(): Observable<NotificationDocumentSelection>

    /**
     * This is the counterpart of showText. Unit carries no data, so it cannot say which text to
     * hide.
     */
    fun hideText(): Observable<Unit>

    /**
     * The stream is typed as Any, so subscribers should treat each emission as a signal and not
     * depend on the value or its type.
     */
    fun hideMedia(): Observable<Any>

    /**
     * Each emission is a whole Rectangle, and this interface has no matching hide stream for it.
     */
    fun showRoi(): Observable<Rectangle>

    /**
     * This carries DescriptionMedia, a different payload type from the NotificationMedia streams,
     * so it needs its own handler.
     */
    fun showNotificationDescriptionMedia(): Observable<DescriptionMedia>

    /**
     * A whole List arrives per event rather than one HighLight at a time, so a single emission can
     * hold any number of items, including none.
     */
    fun  showHighLights(): Observable<List<HighLight>>

    /**
     * Observable to receive loading message when the user is waiting for an agent
     * @return Observable with to show loading messages in the course of the session
     */
    fun showLoadingMessage(): Observable<LoadingMessage>

    /**
     * Show phone request
     * @return Observable with the format to show the phone request
     */
    fun showPhoneRequest(): Observable<NotificationPhoneRequest>

    /**
     * Show to user how to set up the nfc
     * @return Observable
     */
    fun showNotificationNFCSettings(): Observable<NotificationNFCSettings>

    /**
     * Show to user a warning to read the nfc
     * @return Observable with warning message to show to the user
     */
    fun showNotificationReadNFC(): Observable<NotificationReadNFC>

    /**
     * Event called when a phase is completed
     * @return Observable with the completed phase
     */
    fun phaseCompleted(): Observable<Phase>

    /**
     * Event called when a phase starts
     * @return Observable with the started phase
     */
    fun phaseStart(): Observable<Phase>

    /**
     * Update the surface view
     * @return Observable with to update surface view with the new surface view width and height
     */
    fun updateSurfaceView(): Observable<Size>

    /**
     * Send acknowledge to sdk after show the selfie feedback
     * @param ackNotification Acknowledge data necessary to finish de selfie capture in the integrators
     * side. If this acknowledge not send, the SDK not make the next regular capture.
     */
    fun sendAckNotification(ackNotification: AckNotification)

    /**
     * Send acknowledge to sdk after show the document feedback
     * @param ackNotification Acknowledge data necessary to finish de document capture in the integrators
     * side. If this acknowledge not send, the SDK not make the next regular capture.
     */
    fun sendAckNotificationDocument(ackNotification: AckNotificationDocument)

    /**
     * Show the user an otp screen because is required a verification
     * @return Observable with otp or captcha data
     */
    fun showOtpCaptcha(): Observable<NotificationOtpCaptcha>

    /**
     * Show the user an text captcha screen because is required a verification
     * @return Observable with otp or captcha data
     */
    fun showTextCaptcha(): Observable<NotificationTextCaptcha>

    /**
     * Activate and deactivate surface view
     * @return Observable
     */
    fun surfaceBlack(): Observable<Boolean>

    /**
     * Highlights the pointing error type in certain area of the screen
     * @return Observable with level to complete.
     */
    fun setRoiHighLight(): Observable<Level>

    /**
     * Clear highlights
     * @return to clear
     */
    fun clearHighLights(): Observable<Unit>

    /**
     * Init video id stream
     */
    fun init()

    /**
     * Reset video id because is in error and need more data
     */
    fun reset()

    /**
     * Connect sio and get streaming token
     * After completed() then you can call init
     * @return Single string with streaming token
     */
    fun completed(): Single<String>

    /**
     * Close sio with video_id failed
     * @return Single with video id failed data
     */
    fun videoIdFailed(): Single<VideoIdFailed>

    /**
     * Show to user a loading screen for the configure permissions
     * @return Observable with boolean to permission loading screen to true and false
     */
    fun checkPermission(): Observable<(granted: Boolean, deniedForever: Boolean) -> Unit>

    /**
     * Notify to integrator the permission denied by user
     * @return Observable
     */
    fun showPermissionDeniedNotification(): Observable<NotificationPermissionEvent>

    /**
     * Show HoloInk notification
     * @return Observable
     */
    fun showHologramNotification(): Observable<HologramNotificationMedia>
}
