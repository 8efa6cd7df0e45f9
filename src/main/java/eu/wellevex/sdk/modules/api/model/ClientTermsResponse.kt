/*
 * Reply to posted client terms: optional stream settings plus control data.
 */
package eu.wellevex.sdk.modules.api.model

data class ClientTermsResponse(
    val stream: Stream?,
    val control: Control
)
