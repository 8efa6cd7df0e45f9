package eu.wellevex.sdk.videoid.priority_send

import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import eu.wellevex.sdk.videoid.priority_send.model.ElementBase
import eu.wellevex.sdk.videoid.priority_send.model.ElementFrameCapture
import eu.wellevex.sdk.videoid.priority_send.model.ElementFrameScan
import eu.wellevex.sdk.videoid.priority_send.model.ElementStreaming

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.PriorityBlockingQueue

@Generated
class PrioritySendImp<T: ElementBase<*>>(private val queue: PriorityBlockingQueue<T>, private val videoIdSend: IVideoIdSend,
                                         private val executorService: ExecutorService, private val waitingObject: Any
): IPrioritySend<T> {

    @Volatile private var pause = false
    @Volatile private var stop = true
    private var disposable: CompositeDisposable? = null
    private var task: Future<*>? = null

    override fun start() {
        stop = false
        disposable = CompositeDisposable()

        task = executorService.submit {
            while (true) {
                fetchQueue()?.let {
                    send(it)
                }
                synchronized (waitingObject) {
                    (waitingObject as java.lang.Object).wait()
                }
            }
        }
    }

    @Throws(InterruptedException::class)
    private fun fetchQueue(): T?{
        return if(!pause) queue.take() else null
    }

    override fun stop() {
        stop = true
    }

    override fun destroy() {
        queue.clear()
        task?.cancel(true)
        disposable?.run{ if(!isDisposed) dispose() }
    }

    override fun connectionLost() {
        if(!stop) pause = true
    }

    override fun streamResume(sendPending: Boolean) {
        pause = false
        if(!sendPending) queue.clear()
    }

    override fun add(element: T) {
        if(element.isUnique()) {
            val oldItem = queue.firstOrNull{ it.type() == element.type() }
            queue.remove(oldItem)
        }
        queue.put(element)
    }

    private fun send(element: ElementBase<*>) {
        when(element) {
            is ElementFrameScan -> {
                disposable?.add(videoIdSend.sendControl(element.getData())
                    .subscribeOn(Schedulers.io())
                    .subscribe ({}, {})
                )
            }
            is ElementFrameCapture -> {
                disposable?.add(videoIdSend.sendFrameCapture(element.getData(), element.index)
                    .subscribeOn(Schedulers.io())
                    .subscribe ({}, {})
                )
            }
            is ElementStreaming -> {
                disposable?.add(videoIdSend.sendStreaming(element.getData(), element.index, isLastSend())
                    .subscribeOn(Schedulers.io())
                    .subscribe ({ tryFinish() }, {tryFinish()})
                )
            }
        }
    }

    private fun isLastSend() = stop && queue.size == 0

    private fun tryFinish() {
        if(isLastSend()) task?.cancel(true)
    }
}
