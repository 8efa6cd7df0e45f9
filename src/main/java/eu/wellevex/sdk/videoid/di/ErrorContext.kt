/*
 * Passes a throwable through the filter extension with the SDK package prefix, then serializes the
 * result to JSON with the injected Gson. Also holds a mutable state string that starts empty.
 */
package eu.wellevex.sdk.videoid.di

import com.google.gson.Gson
import eu.wellevex.sdk.videoid.model.mapper.filter

internal class ErrorContext(private val gson: Gson) {

    var state: String = ""

    fun buildStacktrace(e: Throwable): String {
        return gson.toJson(e.filter(SDK_CONTEXT)).toString()
    }

    fun state(): String = state

    companion object {
        const val SDK_CONTEXT = "eu.wellevex"
    }
}
