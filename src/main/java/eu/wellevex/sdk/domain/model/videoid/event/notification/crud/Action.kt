package eu.wellevex.sdk.domain.model.videoid.event.notification.crud

import eu.wellevex.sdk.domain.Generated

@Generated
data class Action(
    val text: String,
    val value: String,
    val disabled: Boolean
)
