package eu.wellevex.sdk.domain.model.discriminator

/**
 * passed is true when every check in result passed.
 */
data class CheckResult(
    val passed: Boolean,
    val result: Result
)
