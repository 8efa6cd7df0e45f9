package eu.wellevex.sdk.domain.model.videoid.event.notification.crud

import eu.wellevex.sdk.domain.Generated

@Generated
data class Others(
    val list: List<OthersData>?,
    val idtypes: List<IdTypes>?,
    val phoneCodes: List<PhoneCode>?
)
