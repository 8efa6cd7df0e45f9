package eu.wellevex.sdk.videoid.control.communication

import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.Lifecycle
import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import eu.wellevex.sdk.videoid.control.communication.model.Request
import eu.wellevex.sdk.videoid.control.model.common.Control
import eu.wellevex.sdk.videoid.control.model.common.Data
import eu.wellevex.sdk.videoid.control.model.common.Error
import eu.wellevex.sdk.videoid.control.model.common.Response
import eu.wellevex.sdk.videoid.priority_send.IPrioritySend
import eu.wellevex.sdk.videoid.priority_send.model.ElementBase
import eu.wellevex.sdk.videoid.priority_send.model.ElementFrameScan
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

/**
 * Default implementation of `IVideoIdControlCommunication`.
 *
 * Responsibilities:
 * - Format success and error responses using standardized Control/Data/Response models.
 * - Send non-priority responses through the normal VideoIdSend channel.
 * - Route priority-feature responses into the internal PrioritySend queue.
 * - Dispose reactive subscriptions on destroy.
 */
internal class VideoIdControlCommunicationImp(
    private val videoIdSend: IVideoIdSend,
    private val prioritySend: IPrioritySend<ElementBase<*>>,
    lifecycleManager : ILifecycleManager
) : Lifecycle(lifecycleManager), IVideoIdControlCommunication {

    /** Incremental identifier for each control response. */
    private val controlId: AtomicInteger = AtomicInteger(0)

    /** Tracks all reactive subscriptions so they can be disposed. */
    private val disposable = CompositeDisposable()

    /**
     * Sends a successful response.
     *
     * If `isPriorityFeature` is true, the response is delivered via PrioritySend.
     * Otherwise, it is sent asynchronously via VideoIdSend using RxJava.
     *
     * @param request Original request.
     * @param result Payload to include in the response.
     * @param isPriorityFeature Whether to route the response through the priority queue.
     */
    override fun controlSuccess(
        request: Request,
        result: Any,
        isPriorityFeature: Boolean
    ) {
        // getAndIncrement gives 0 on the first call. controlError draws from the same counter, so
        // ids stay unique and rise across success and error responses, even with concurrent calls.
        val control = Control(
            id = controlId.getAndIncrement(),
            time = System.currentTimeMillis(),
            data = Data(
                request = request,
                response = Response(
                    succeeded = true,
                    result = result,
                    error = null
                )
            )
        )
        // Priority responses never go through videoIdSend. They are not tracked by disposable
        // either, so onDestroy does not cancel them.
        if(isPriorityFeature) {
            // Every priority control is queued with id 0.
            prioritySend.add(
                ElementFrameScan(
                    control = control,
                    index = 0
                )
            )
        } else {
            // subscribeOn(io) runs the send off the caller's thread. The empty error handler keeps
            // a failed send away from RxJava's global error handler, and the caller never learns
            // the result.
            disposable.add(
                videoIdSend.sendControl(control)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { },
                        { }
                    )
            )
        }
    }

    /**
     * Sends an error response.
     *
     * Always delivered through VideoIdSend asynchronously.
     *
     * @param request Original request.
     * @param code Error code.
     * @param errorMsg Human-readable error message.
     * @param data Additional optional details.
     */
    override fun controlError(
        request: Request,
        code: String,
        errorMsg: String,
        data: Any
    ) {
        // Errors always go straight through videoIdSend, never the priority queue, whatever the
        // feature. The first Error argument is always 0.
        disposable.add(
            videoIdSend.sendControl(
                control = Control(
                    id = controlId.getAndIncrement(),
                    time = System.currentTimeMillis(),
                    data = Data(
                        request = request,
                        response = Response(
                            succeeded = false,
                            result = null,
                            error = Error(
                                0,
                                code,
                                errorMsg,
                                data
                            )
                        )
                    )
                )
            )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { },
                    { }
                )
        )
    }

    /**
     * Performs cleanup when the component is destroyed.
     * Disposes all reactive subscriptions.
     */
    override fun onDestroy() {
        // Disposing cancels sends still pending. Once a CompositeDisposable is disposed, anything
        // added later is disposed at once, so controls sent after destroy are dropped.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

}
