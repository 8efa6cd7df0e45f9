/*
 * Decodes STOMP message payloads into VideoIdEvent objects with Gson and turns selected events
 * into EIDEvent records for the integrator. map parses each payload, printing the raw payload and
 * the result only in debug mode. mapIntegratorEvent then builds a JSON summary chosen by event
 * name.
 */
package eu.wellevex.sdk.videoid.model.mapper

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import eu.wellevex.sdk.domain.model.EIDEvent
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.Notification
import eu.wellevex.sdk.videoid.control.model.CameraSwitch
import eu.wellevex.sdk.videoid.model.MediaTurnOn
import eu.wellevex.sdk.videoid.model.VideoIdError
import eu.wellevex.sdk.videoid.model.VideoIdEvent
import eu.wellevex.stomp.dto.StompMessage

class VideoIdEventMapper(
    private val gson: Gson,
    private val isDebugMode: Boolean
) : Mapper<StompMessage, VideoIdEvent>() {

    /**
     * The payload is printed before parsing, so it still shows if Gson throws.
     */
    override fun map(model: StompMessage): VideoIdEvent {
        if (isDebugMode) println(model.payload)
        return gson.fromJson(model.payload, VideoIdEvent::class.java).also {
            if (isDebugMode) {
                println("<<<")
                println(it)
            }
        }
    }

    override fun inverseMap(model: VideoIdEvent): StompMessage {
        TODO("Not yet implemented")
    }

    /**
     * Each known name casts data to its expected type, so a mismatch throws ClassCastException;
     * the summary is a compact JSON string.
     */
    fun mapIntegratorEvent(event: VideoIdEvent): EIDEvent? {
        val data = when (event.name) {
            "Notification.Show" -> {
                val notification = (event.data as Notification).notification
                JsonObject().apply {
                    addProperty("notificationName", notification.name)
                }.toString()
            }
            "Camera.Switch" -> {
                val cameraSwitch = event.data as CameraSwitch
                JsonObject().apply {
                    addProperty("from", cameraSwitch.from)
                    addProperty("to", cameraSwitch.to)
                }.toString()
            }
            "VideoID.Failed", "VideoScan.Failed", "SmileID.Failed", "CertID.Failed" -> {
                val error = (event.data as VideoIdError).error
                JsonObject().apply {
                    addProperty("error", error.error)
                    addProperty("description", error.message)
                }.toString()
            }
            "MediaSource.TurnOn" -> {
                val mediaTurnOn = event.data as MediaTurnOn
                JsonObject().apply {
                    add("sources", JsonArray().apply {
                        // Each source name becomes a string element of the sources array.
                        mediaTurnOn.sources.sourcesNames.forEach { add(it) }
                    })
                }.toString()
            }
            "NFC.Read",
            "Process.Started",
            "MediaSource.TurnOff",
            "Flash.On",
            "Flash.Off",
            "Server.Terms" -> null
            else -> return null
        }
        return EIDEvent(event.name, data)
    }
}
