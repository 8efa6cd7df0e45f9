package eu.wellevex.sdk.base.ui.model

enum class ResourceState {
    SUCCESS
}
