package eu.wellevex.sdk.domain.model.videoid.event.notification.crud

import eu.wellevex.sdk.domain.Generated

@Generated
data class Texts(
    val title: String?,
    val description: String?,
    val subtitle: String?,
    val footer: String?,
    val phoneUpdate: String?,
    val countrySelector: String?,
    val documentSelector: String?
)
