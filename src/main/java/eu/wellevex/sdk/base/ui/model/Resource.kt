package eu.wellevex.sdk.base.ui.model

/**
 * A value handed from a view model to its screen, with the state it comes in.
 */
data class Resource<out T>(
    val status: ResourceState,
    val data: T
) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(ResourceState.SUCCESS, data)
    }
}
