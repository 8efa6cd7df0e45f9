/*
 * Turns a target description into an OkHttp request, runs it, and reports a typed result through a
 * callback. request() builds a Request.Builder from the target's method and task, and lets an
 * optional request closure adjust it. Then, on the caller's looper, it enqueues the call with a
 * ServiceHttpCallback whose outcome is posted to the main looper. The builder chosen for each
 * method decides whether the task becomes a query string, a form or JSON body, or a multipart
 * body, and unsupported method and task pairs end in fatalError. One OkHttpClient.Builder is
 * shared by every request and is built anew for each call.
 */
package com.alvador.fibank.network.layer

import android.os.Handler
import android.os.Looper
import com.alvador.fibank.network.UnsafeOkHttpClient
import com.alvador.fibank.util.fatalError
import com.alvador.fibank.util.precondition
import com.google.gson.GsonBuilder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The optional requestClosure receives the prepared builder, and the request only starts when the
 * closure calls its second argument with the builder to send. Without a closure, the builder goes
 * through unchanged.
 */
class Provider<Target : TargetType>(client: OkHttpClient.Builder, requestClosure: ((requestBuilder: Request.Builder, requestResultClosure: (requestBuilder: Request.Builder) -> Unit) -> Unit)? = null) {
	/**
	 * This builder is shared by all requests from this provider, and makeOkHttpRequest changes it.
	 */
	private val client: OkHttpClient.Builder
	private val requestClosure: ((requestBuilder: Request.Builder, requestResultClosure: (requestBuilder: Request.Builder) -> Unit) -> Unit)?
	fun <ModelType : Any> request(targetType: Target, type: ModelType, onResult: (requestResult: RequestResult<ModelType, RequestError>) -> Unit): RequestHandler {
		val handler: NestedRequestHandler = NestedRequestHandler()
		var requestBuilder: Request.Builder = createRequestBuilder(targetType)
		// Until the call is enqueued, the handler holds a SimpleRequestHandler, which only records
		// a cancel.
		handler.requestHandler = SimpleRequestHandler()

		// the request is started on the looper of the calling thread
		val looper: Looper = Looper.myLooper()!!

		(requestClosure ?: createEmptyRequestClosure())(requestBuilder) { updatedRequestBuilder ->
			Handler(looper).post {
				// if cancelled before starting the request return
				if (handler.isCanceled()) {
					return@post
				}

				// create the handler and store
				if (false == handler.isCanceled()) {
					// The SimpleRequestHandler is replaced by a CallRequestHandler wrapping the
					// enqueued call, so a later cancel goes to OkHttp's call.
					handler.requestHandler =
						makeOkHttpRequest(updatedRequestBuilder.build(), ServiceHttpCallback(type, targetType.task,
							object : HttpCallback<ModelType> {
								// Runs on an OkHttp thread, and the cancel check is made only
								// after reposting to the main looper, so a cancel made on the main
								// thread before that post runs drops the result.
								override fun onSuccess(call: Call, response: ModelType) {
									// switch to main thread
									Handler(Looper.getMainLooper()).post {
										// not canceled
										if (false == handler.isCanceled()) {
											onResult(RequestResult.Success(response))
										}

										// if canceled do nothing
									}
								}

								// Follows the same path as onSuccess, for the error the callback
								// reports.
								override fun onFailure(call: Call, error: RequestError) {
									// switch to main thread
									Handler(Looper.getMainLooper()).post {
										// not canceled
										if (false == handler.isCanceled()) {
											onResult(RequestResult.Failure(error))
										}

										// if canceled do nothing
									}
								}
							}
						))
				}
			}
		}

		return handler
	}

	/**
	 * This default closure hands the builder straight back, so the request is sent exactly as
	 * built.
	 */
	private fun createEmptyRequestClosure(): (requestBuilder: Request.Builder, requestResultClosure: (requestBuilder: Request.Builder) -> Unit) -> Unit = { requestBuilder, requestResultClosure ->
		requestResultClosure(requestBuilder)
	}

	/**
	 * Headers are added after the URL and body are set, with addHeader appending one header per
	 * map entry, and a null map adds none.
	 */
	private fun createRequestBuilder(targetType: Target): Request.Builder {
		val requestBuilder: Request.Builder

		when (targetType.method) {
			Method.GET -> {
				requestBuilder = createGETRequestBuilder(targetType)
			}
			Method.POST -> {
				requestBuilder = createPOSTRequestBuilder(targetType)
			}

			Method.PUT -> {
				requestBuilder = createPUTRequestBuilder(targetType)
			}

			Method.DELETE -> {
				requestBuilder = createDELETERequestBuilder(targetType)
			}
		}

		val headersDict: Map<String, String>? = targetType.headers
		if (null != headersDict) {
			for ((key, value) in headersDict) {
				requestBuilder.addHeader(key, value)
			}
		}

		return requestBuilder
	}

	/**
	 * Parameters go only into the query string, while RequestPlain and DownloadFile send the bare
	 * URL and any body-bearing task ends in fatalError.
	 */
	private fun createGETRequestBuilder(targetType: Target): Request.Builder {
		precondition(targetType.method == Method.GET, "Invalid method")

		// The !! throws when baseUrl and path, joined as plain text with no separator added, do
		// not form a valid http or https URL.
		val urlBuilder = (targetType.baseUrl + targetType.path).toHttpUrlOrNull()!!.newBuilder()
		val task = targetType.task

		when (task) {
			is Task.RequestPlain -> {
			}

			is Task.RequestParameters -> {
				precondition(task.encoding == Encoding.URL,
					"GET request supports only URL parameters encoding")

				val parameters = task.parameters
				// Entries with null values are skipped, so {a=1, b=null} adds only a=1 to the
				// query.
				for ((key, value) in parameters.filterValues { it != null }) {
					urlBuilder.addQueryParameter(key, value.toString())
				}
			}

			is Task.RequestCompositeParameters -> {
				fatalError("GET request does not support composite parameters")
			}

			is Task.RequestJSONSerializable -> {
				fatalError("GET request does not support json serializable")
			}

			is Task.UploadMultipart -> {
				fatalError("GET request does not support upload multipart")
			}

			is Task.DownloadFile -> {
			}

			else -> {
				fatalError("Unsupported task: " + targetType.task)
			}
		}


		return Request.Builder().get().url(urlBuilder.build())
	}

	/**
	 * The body comes from the task, and only RequestCompositeParameters also appends query
	 * parameters, while DownloadFile and unknown tasks end in fatalError.
	 */
	private fun createPOSTRequestBuilder(targetType: Target): Request.Builder {
		precondition(targetType.method == Method.POST, "Invalid method")

		val urlBuilder = (targetType.baseUrl + targetType.path).toHttpUrlOrNull()!!.newBuilder()
		val requestBuilder = Request.Builder()
		val task = targetType.task

		when (task) {
			is Task.RequestPlain -> {
				requestBuilder.method("POST", null)
			}

			is Task.RequestParameters -> {
				requestBuilder.post(createRequestBody(task.parameters, task.encoding))
			}

			is Task.RequestCompositeParameters -> {
				requestBuilder.post(createRequestBody(task.bodyParameters, task.bodyEncoding))

				val parameters = task.urlParameters
				// Unlike the GET path, values are not filtered for null here, and each value
				// becomes text through toString().
				for ((key, value) in parameters) {
					urlBuilder.addQueryParameter(key, value.toString())
				}
			}

			is Task.RequestJSONSerializable -> {
				requestBuilder.post(createJSONRequestBody(task.jsonSerializable))
			}

			is Task.UploadMultipart -> {
				requestBuilder.post(createMultipartFormRequestBody(task.parts))
			}

			is Task.DownloadFile -> {
				fatalError("POST request does not support download")
			}

			else -> {
				fatalError("Unsupported task: " + targetType.task)
			}
		}

		return requestBuilder.url(urlBuilder.build())
	}

	/**
	 * Handles each task the same way as the POST builder, using put() for the body.
	 */
	private fun createPUTRequestBuilder(targetType: Target): Request.Builder {
		precondition(targetType.method == Method.PUT, "Invalid method")

		val urlBuilder = (targetType.baseUrl + targetType.path).toHttpUrlOrNull()!!.newBuilder()
		val requestBuilder = Request.Builder()
		val task = targetType.task

		when (task) {
			is Task.RequestPlain -> {
				requestBuilder.method("PUT", null)
			}

			is Task.RequestParameters -> {
				requestBuilder.put(createRequestBody(task.parameters, task.encoding))
			}

			is Task.RequestCompositeParameters -> {
				requestBuilder.put(createRequestBody(task.bodyParameters, task.bodyEncoding))

				val parameters = task.urlParameters
				for ((key, value) in parameters) {
					urlBuilder.addQueryParameter(key, value.toString())
				}
			}

			is Task.RequestJSONSerializable -> {
				requestBuilder.put(createJSONRequestBody(task.jsonSerializable))
			}

			is Task.UploadMultipart -> {
				requestBuilder.put(createMultipartFormRequestBody(task.parts))
			}

			is Task.DownloadFile -> {
				fatalError("PUT request does not support download")
			}

			else -> {
				fatalError("Unsupported task: " + targetType.task)
			}
		}

		return requestBuilder.url(urlBuilder.build())
	}

	/**
	 * Handles tasks like the POST builder, using delete() for the body, except that
	 * UploadMultipart also ends in fatalError.
	 */
	private fun createDELETERequestBuilder(targetType: Target): Request.Builder {
		precondition(targetType.method == Method.DELETE, "Invalid method")

		val urlBuilder = (targetType.baseUrl + targetType.path).toHttpUrlOrNull()!!.newBuilder()
		val requestBuilder = Request.Builder()
		val task = targetType.task

		when (task) {
			is Task.RequestPlain -> {
				requestBuilder.method("DELETE", null)
			}

			is Task.RequestParameters -> {
				requestBuilder.delete(createRequestBody(task.parameters, task.encoding))
			}

			is Task.RequestCompositeParameters -> {
				requestBuilder.delete(createRequestBody(task.bodyParameters, task.bodyEncoding))

				val parameters = task.urlParameters
				for ((key, value) in parameters) {
					urlBuilder.addQueryParameter(key, value.toString())
				}
			}

			is Task.RequestJSONSerializable -> {
				requestBuilder.delete(createJSONRequestBody(task.jsonSerializable))
			}

			is Task.UploadMultipart -> {
				fatalError("DELETE request does not support upload multipart")
			}

			is Task.DownloadFile -> {
				fatalError("DELETE request does not support download")
			}

			else -> {
				fatalError("Unsupported task: " + targetType.task)
			}
		}

		return requestBuilder.url(urlBuilder.build())
	}

	/**
	 * URL encoding makes a form-urlencoded FormBody with one field per entry, and JSON encoding
	 * serializes the whole map into one object with a default Gson.
	 */
	private fun createRequestBody(parameters: Map<String, Any>, encoding: Encoding): RequestBody {

		var requestBody: RequestBody
		when (encoding) {
			Encoding.URL -> {
				val formBodyBuilder = FormBody.Builder()

				for ((key, value) in parameters) {
					// For example, {ids=[3, 4], n=5} yields the fields ids=3 and n=5.
					if (value is List<*>) {
						// only the first element of a list value is sent
						// first() throws on an empty list.
						formBodyBuilder.add(key, "${value.first()}")
					} else {
						formBodyBuilder.add(key, value.toString())
					}
				}

				requestBody = formBodyBuilder.build()
			}
			Encoding.JSON -> {
				val gson = GsonBuilder().create()
				val json = gson.toJson(parameters)
				requestBody = json.toRequestBody("application/json".toMediaType())
			}
		}

		return requestBody
	}

	private fun createJSONRequestBody(jsonSerializable: Any?): RequestBody {
		// Dates are written with this pattern and a numeric zone offset, and null fields are
		// written as null instead of being dropped, unlike the Gson in createRequestBody.
		val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create()
		val json = gson.toJson(jsonSerializable)
		return json.toRequestBody("application/json".toMediaType())
	}

	private fun createMultipartFormRequestBody(parts: Collection<MultipartBody.Part>): RequestBody {
		// FORM sets the multipart/form-data content type, and parts keep the collection's
		// iteration order.
		val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

		for (part in parts) {
			multipartBodyBuilder.addPart(part)
		}

		return multipartBodyBuilder.build()
	}

	private fun makeOkHttpRequest(request: Request, callback: Callback): RequestHandler {

		// When shouldRequestBeCached accepts the request, the cache is set on the shared builder,
		// so it stays there for every later call built from it.
		if (UnsafeOkHttpClient.shouldRequestBeCached(request)) {
			client.cache(UnsafeOkHttpClient.createCacheInstance())
		}

		// A new OkHttpClient is built from the builder for each request, and enqueue runs the call
		// on OkHttp's dispatcher threads and reports to the callback there.
		val call = client.build().newCall(request)
		call.enqueue(callback)
		return CallRequestHandler(call)
	}

	init {
		this.client = client
		this.requestClosure = requestClosure
	}
}
