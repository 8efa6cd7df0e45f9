package eu.wellevex.sdk.domain.model.terms

/**
 * The user of the device, known by its Android id.
 */
data class User(
    val androidId: String
)
