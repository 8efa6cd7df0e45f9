package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.model.Protocol
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaError
import eu.wellevex.sdk.domain.module.debug.FrameCaptureListener
import eu.wellevex.sdk.domain.module.debug.PictureImageListener
import eu.wellevex.sdk.domain.module.debug.PreviewImageListener
import org.koin.dsl.module

/**
 * Scope identifier for the session; code that creates this scope and code that resolves from it
 * must use the same string.
 */
const val scopeSession = "videoid.session"

var streamingProtocol: Protocol = Protocol.Adhoc

var portraitMode: Boolean = true

/**
 * Null until assigned, so every reader must handle the unset case.
 */
var attemp: Int? = null

var stickySessions: String? = null

var headers: Map<String, String>? = null

var regex = ""

/**
 * Must be assigned before its first read, or Kotlin throws UninitializedPropertyAccessException.
 * The three listeners below follow the same rule.
 */
lateinit var connectionLostNotification: NotificationMediaError

lateinit var previewImageListener: PreviewImageListener

lateinit var frameCaptureListener : FrameCaptureListener

lateinit var pictureImageListener: PictureImageListener

/**
 * With createdAtStart = false, instances are built on first resolution rather than when the module
 * loads. Every module in this file uses this setting.
 */
val appModule = module(createdAtStart = false, moduleDeclaration = appModuleDefinition)

val videoIdModule = module(createdAtStart = false, moduleDeclaration = videoIdModuleDefinition)

val activityModule = module(createdAtStart = false, moduleDeclaration = activityModuleDefinition)

val viewModelModule = module(createdAtStart = false, moduleDeclaration = viewModelModuleDefinition)

val useCaseModule = module(createdAtStart = false, moduleDeclaration = useCaseModuleDefinition)

val audioManagerModule =
  module(createdAtStart = false, moduleDeclaration = audioManagerModuleDefinition)

val repositoryModule =
  module(createdAtStart = false, moduleDeclaration = repositoryModuleDefinition)

val stompModule = module(createdAtStart = false, moduleDeclaration = stompModuleDefinition)

val controlModule = module(createdAtStart = false, moduleDeclaration = controlModuleDefinition)

val apiModule = module(createdAtStart = false, moduleDeclaration = apiModuleDefinition)

val errorReportModule =
  module(createdAtStart = false, moduleDeclaration = errorReportModuleDefinition)

val checkCameraModule =
  module(createdAtStart = false, moduleDeclaration = checkCameraModuleDefinition)

val mediaStreamingAdHocModule =
  module(createdAtStart = false, moduleDeclaration = mediaStreamingAdHocModuleDefinition)

val prioritySendModule =
  module(createdAtStart = false, moduleDeclaration = prioritySendModuleDefinition)

val h264Module =
  module(createdAtStart = false, moduleDeclaration = h264ModuleDefinition)

val rootCheckModule =
  module(createdAtStart = false, moduleDeclaration = rootCheckModuleDefinition)

val yuvModule =
  module(createdAtStart = false, moduleDeclaration = yuvModuleDefinition)

val scanFrameModule =
  module(createdAtStart = false, moduleDeclaration = scanFrameModuleDefinition)

val barcodeDecoderModule =
  module(createdAtStart = false, moduleDeclaration = barcodeDecoderModuleDefinition)

val readOtpModule =
  module(createdAtStart = false, moduleDeclaration = readOtpModuleDefinition)

val mrtdReaderModule =
  module(createdAtStart = false, moduleDeclaration = mrtdReaderModuleDefinition)

val scheduleModule =
  module(createdAtStart = false, moduleDeclaration = scheduleModuleDefinition)

val executorModule =
  module(createdAtStart = false, moduleDeclaration = executorModuleDefinition)

val mapperModule =
  module(createdAtStart = false, moduleDeclaration = mapperModuleDefinition)
