package eu.wellevex.sdk.domain.model.camera

enum class CameraSide {
    FRONT, BACK
}
