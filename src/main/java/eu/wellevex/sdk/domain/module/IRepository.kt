package eu.wellevex.sdk.domain.module

import eu.wellevex.sdk.domain.model.terms.ClientTerms
import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingMessage
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * loadMessages and streamingProtocol return Completables. They report only success or failure, and
 * any data they produce is not returned to the caller.
 */
interface IRepository {
    /**
     * Loads the messages
     * @return Completable that it finalizes when load is completed
     */
    fun loadMessages(): Completable

    /**
     * Create new streaming protocol
     * @param clientTerms The public client ID
     * @return Completable ok
     */
    fun streamingProtocol(clientTerms: ClientTerms): Completable

    /**
     * Call loading message open.
     * Connect socket when emit message
     * @return Observable with messages to show while loading
     */
    fun loadingMessage(): Observable<LoadingMessage>
}
