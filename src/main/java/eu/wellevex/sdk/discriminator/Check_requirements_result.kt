package eu.wellevex.sdk.discriminator

import eu.wellevex.sdk.domain.model.discriminator.CheckResult

/**
 * Keeps the last CheckResult value
 */
var checkRequirementsResult: CheckResult? = null
