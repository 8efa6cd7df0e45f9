package eu.wellevex.sdk.domain.model.videoid.event.notification.crud

import eu.wellevex.sdk.domain.Generated

@Generated
data class DataNotification(
    val texts: Texts,
    val resources: Resources?,
    val actions: Map<String, Action>?,
    val inputs: Inputs?,
    val others: Others?
)
