/*
 * Fetches localized message tables for the configured service and applies the connection setup
 * returned after sending client terms. loadMessages stores the tables and then starts the
 * loading-message sequence through the callback that loadingMessage installs, so loadingMessage
 * must be subscribed first. streamingProtocol passes the protocol, the first sticky-session pair
 * and the merged headers to the constructor callbacks.
 */
package eu.wellevex.sdk.modules.repository

import eu.wellevex.sdk.domain.model.Protocol
import eu.wellevex.sdk.domain.model.VideoIdService
import eu.wellevex.sdk.domain.model.terms.ClientTerms
import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingMessage
import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingVisibility
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent
import eu.wellevex.sdk.domain.module.IBackMessages
import eu.wellevex.sdk.domain.module.IRepository
import eu.wellevex.sdk.modules.api.IEidApi
import eu.wellevex.sdk.modules.api.model.Messages
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class RepositoryImp(
    private val eidApi: IEidApi,
    private val streamingProtocol: (Protocol) -> Unit,
    private val stickySession: (String, String) -> Unit,
    private val headers: (Map<String, String>) -> Unit,
    private val connectionLostNotification: (NotificationEvent) -> Unit,
    private val service: VideoIdService
) : IRepository,
    IBackMessages {

    /**
     * Null until loadMessages succeeds; until then both lookups return the key itself.
     */
    private var messages: Messages? = null
    /**
     * Replaced by each subscription to loadingMessage, so only the latest subscriber receives
     * messages.
     */
    private lateinit var rxLoadingMessage: ((LoadingMessage) -> Unit)

    /**
     * Completes once the tables are stored and the loading sequence has started; the fetched value
     * itself is dropped.
     */
    override fun loadMessages(): Completable {
        // The service picks the name passed to getMessages, e.g. SMILE_ID requests "smileid".
        return eidApi.getMessages(when (service) {
            VideoIdService.VIDEO_ID_SUBSTANTIAL -> "videoid"
            VideoIdService.VIDEO_ID_MEDIUM -> "videoscan"
            VideoIdService.SMILE_ID -> "smileid"
            VideoIdService.CERT_ID -> "certid"
        }).doOnSuccess {
            messages = it
            startLoadingMessages()
        }
            .flatMapCompletable { CompletableSource { it.onComplete() } }
    }

    override fun streamingProtocol(clientTerms: ClientTerms): Completable {
        // A missing stream or protocol falls back to Protocol.Adhoc.
        return eidApi.sendClientTerms(clientTerms).doOnSuccess { result ->
            streamingProtocol.invoke(result.stream?.protocol ?: Protocol.Adhoc)

            // Only the first querystring pair is forwarded as the sticky session; nothing is
            // forwarded if the map is null or empty.
            val firstStickySession =
                result.control.connection.querystring?.toList()?.firstOrNull()
            if (firstStickySession != null) {
                stickySession.invoke(firstStickySession.first, firstStickySession.second)
            }

            val headersSum = mutableMapOf<String, String>()
            result.control.connection.headers?.forEach { header ->
                headersSum[header.key] = header.value
            }
            // Cookies are joined as key=value; pairs, e.g. {a=1, b=2} gives "a=1;b=2;", and
            // replace any Cookie entry copied from headers.
            val cookies = StringBuilder()
            result.control.connection.cookies?.forEach { header -> cookies.append("${header.key}=${header.value};") }
            if (cookies.isNotEmpty()) {
                headersSum["Cookie"] = cookies.toString()
            }

            // Skipped when there are neither headers nor cookies.
            if (headersSum.isNotEmpty()) {
                headers(headersSum)
            }
        }.ignoreElement()
    }

    override fun getErrorMessage(messageKey: String) =
        messages?.errors?.get(messageKey) ?: messageKey

    override fun getMessage(messageKey: String): String =
        messages?.notifications?.get(messageKey) ?: messageKey

    override fun loadingMessage(): Observable<LoadingMessage> {
        return Observable.create { emitter ->
            rxLoadingMessage = { emitter.onNext(it) }
        }
    }

    private fun startLoadingMessages() {
        // apply runs its block at once, so Connection.Establishing is sent as VISIBLE immediately,
        // and Connection.Low follows as KEEP after 8000 ms.
        Observable.timer(8000, TimeUnit.MILLISECONDS).apply {
            messages?.notifications?.get("Connection.Establishing")?.let { message ->
                rxLoadingMessage.invoke(LoadingMessage(message, LoadingVisibility.VISIBLE))
            }
        }.subscribe {
            messages?.notifications?.get("Connection.Low")?.let { message ->
                rxLoadingMessage.invoke(LoadingMessage(message, LoadingVisibility.KEEP))
            }
        }
    }
}
