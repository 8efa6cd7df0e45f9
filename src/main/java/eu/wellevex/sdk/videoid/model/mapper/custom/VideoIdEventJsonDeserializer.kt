package eu.wellevex.sdk.videoid.model.mapper.custom

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.Notification
import eu.wellevex.sdk.videoid.control.model.CameraSwitch
import eu.wellevex.sdk.videoid.control.model.Flash
import eu.wellevex.sdk.videoid.control.model.scan.ScanFrameRequest
import eu.wellevex.sdk.videoid.model.DeviceSecurity
import eu.wellevex.sdk.videoid.model.HighLights
import eu.wellevex.sdk.videoid.model.MediaTurnOff
import eu.wellevex.sdk.videoid.model.MediaTurnOn
import eu.wellevex.sdk.videoid.model.NFCRead
import eu.wellevex.sdk.videoid.model.RoiHighlight
import eu.wellevex.sdk.videoid.model.RoiShow
import eu.wellevex.sdk.videoid.model.ServerTerms
import eu.wellevex.sdk.videoid.model.StatsReportScheduler
import eu.wellevex.sdk.videoid.model.StreamResume
import eu.wellevex.sdk.videoid.model.StreamStart
import eu.wellevex.sdk.videoid.model.VideoIdCompleted
import eu.wellevex.sdk.videoid.model.VideoIdError
import eu.wellevex.sdk.videoid.model.VideoIdEvent
import eu.wellevex.sdk.videoid.model.compose.ClassPhase

import java.lang.reflect.Type

import kotlin.reflect.KClass

@Generated
open class VideoIdEventJsonDeserializer(private val isDebugMode: Boolean): JsonDeserializer<VideoIdEvent> {

    private val gson = Gson()
    private val classes = hashMapOf<String, KClass<out Any>>(
        "Server.Terms" to ServerTerms::class,
        "ScanFrame.Requested" to ScanFrameRequest::class,
        "Phase.Start" to ClassPhase::class,
        "Phase.Complete" to ClassPhase::class,
        "Roi.Show" to RoiShow::class,
        "Roi.Highlight" to RoiHighlight::class,
        "VideoID.Failed" to VideoIdError::class,
        "VideoScan.Failed" to VideoIdError::class,
        "SmileID.Failed" to VideoIdError::class,
        "CertID.Failed" to VideoIdError::class,
        "VideoID.Completed" to VideoIdCompleted::class,
        "VideoScan.Completed" to VideoIdCompleted::class,
        "SmileID.Completed" to VideoIdCompleted::class,
        "CertID.Completed" to VideoIdCompleted::class,
        "Notification.Show" to Notification::class,
        "Flash.On" to Flash::class,
        "Highlight.Show" to HighLights::class,
        "MediaSource.TurnOn" to MediaTurnOn::class,
        "MediaSource.TurnOff" to MediaTurnOff::class,
        "Camera.Switch" to CameraSwitch::class,
        "Stream.Start" to StreamStart::class,
        "Stream.Resume" to StreamResume::class,
        "NFC.Read" to NFCRead::class,
        "StreamStats.Start" to StatsReportScheduler::class,
        "Device.Security" to DeviceSecurity::class,
        *extraClasses().toTypedArray(),
    )

    private val types = hashMapOf<String, Type>(
        *extraTypes().toTypedArray(),
    )

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VideoIdEvent {
        val jsonObject = json.asJsonObject
        val id = jsonObject.get("id").asInt
        val name = jsonObject.get("name").asString
        val time = jsonObject.get("time").asLong
        val ack = jsonObject.get("ack").asBoolean
        val jsonData = jsonObject.get("data")

        val data: Any = when {
            jsonData == null -> Any()

            jsonData.isJsonPrimitive -> jsonData.asString

            classes[name] != null -> gson.fromJson(jsonData, classes[name]?.java)

            types[name] != null -> gson.fromJson(jsonData, types[name])

            else -> {
                if(isDebugMode) println("Event data not handled: ($name) VideoIdEvent.data >> $jsonData << Unknown")
                Any()
            }
        }

        return VideoIdEvent(id, name, time, ack, data)
    }

    open fun extraClasses(): List<Pair<String, KClass<out Any>>> = listOf()

    open fun extraTypes(): List<Pair<String, Type>> = listOf()
}
