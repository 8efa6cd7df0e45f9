/*
 * Runs resource requests through one shared Provider, either with a completion callback or as an
 * Observable. The Observable variant delegates to the callback variant, emitting a single response
 * and completing, or emitting the error. Each request wraps the caller's ResourceTargetType in
 * InternalResourceTargetType, which forwards every property and can add a screen header. Requests
 * must start on the main thread, and callers get a NestedRequestHandler that can cancel the
 * in-flight request.
 */
package com.alvador.fibank.network

import android.os.Looper
import androidx.annotation.MainThread
import com.alvador.fibank.network.api.resources.ResourceTargetType
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.network.layer.NestedRequestHandler
import com.alvador.fibank.network.layer.Provider
import com.alvador.fibank.network.layer.RequestError
import com.alvador.fibank.network.layer.RequestHandler
import com.alvador.fibank.network.layer.RequestResult
import com.alvador.fibank.network.layer.Response
import com.alvador.fibank.network.layer.TargetType
import com.alvador.fibank.network.layer.Task
import com.alvador.fibank.util.precondition
import io.reactivex.Observable

object NetworkManager {

    private var resourceProvider: Provider<InternalResourceTargetType> =
        Provider(UnsafeOkHttpClient.getUnsafeOkHttpClient()) { requestBuilder, resultClosure ->
            resultClosure(requestBuilder)
        }

    @MainThread
    fun <ModelType : Response> request(
        targetType: ResourceTargetType,
        type: ModelType,
        screen: String? = null
    ): Observable<ModelType> {
        // Nothing is sent until subscription, so the main-thread check runs on the subscribing
        // thread, not where this method is called.
        return Observable.create { e ->
            val handler = request(targetType, type, screen = screen) { result ->
                when (result) {
                    is RequestResult.Success -> {
                        e.onNext(result.response)
                        e.onComplete()
                    }
                    is RequestResult.Failure -> {
                        e.onError(result.error)
                    }
                }
            }
            // Disposing the subscription cancels the underlying Provider request through the
            // returned handler.
            e.setCancellable { handler.cancel() }
        }
    }

    @MainThread
    fun <ModelType : Any> request(
        target: ResourceTargetType,
        responseType: ModelType,
        screen: String? = null,
        completion: (RequestResult<ModelType, RequestError>) -> Unit
    ): RequestHandler {
        assertMainThread()

        // Returned to the caller; its inner requestHandler is assigned synchronously from the
        // Provider call below, before this method returns.
        val handler = NestedRequestHandler()

        handler.requestHandler = resourceProvider.request(
            InternalResourceTargetType(
                target,
                screen = screen
            ), responseType
        ) { result ->
            when (result) {
                is RequestResult.Success -> {
                    completion(result)
                }
                is RequestResult.Failure -> {
                    // Status-code errors are rewrapped in a new Failure, and every other error
                    // passes the original result through unchanged.
                    when (result.error) {
                        is RequestError.StatusCode -> {
                            completion(RequestResult.Failure(result.error))
                        }
                        else -> {
                            completion(result)
                        }
                    }
                }
            }
        }
        return handler
    }

    private fun assertMainThread() {
        // Fails for any thread whose Looper is not the main one, including threads with no Looper,
        // where myLooper() is null.
        precondition(
            Looper.myLooper() == Looper.getMainLooper(),
            "Network manager requests must be performed from the main thread"
        )
    }

    private class InternalResourceTargetType(
        private val resourceTargetType: ResourceTargetType,
        private val screen: String? = null
    ) : TargetType {

        override val baseUrl: String
            get() = resourceTargetType.baseUrl
        override val path: String
            get() = resourceTargetType.path
        override val method: Method
            get() = resourceTargetType.method
        override val task: Task
            get() = resourceTargetType.task
        override val authorizationToken: String?
            get() = resourceTargetType.authorizationToken
        override val headers: Map<String, String>?
            get() {
                // With base headers {A=1} and screen "home", the result is {A=1,
                // EBank-Screen=home}. If the base headers are null, the result stays null and the
                // screen header is dropped.
                return if (screen != null) {
                    resourceTargetType.headers?.toMutableMap()?.apply {
                        put("EBank-Screen", screen)
                    }?.toMap()
                } else {
                    resourceTargetType.headers
                }
            }
    }
}
