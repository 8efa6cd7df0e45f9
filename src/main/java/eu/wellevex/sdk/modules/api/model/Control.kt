/*
 * Wraps the connection details carried in a client-terms reply's control section.
 */
package eu.wellevex.sdk.modules.api.model

data class Control(
    val connection: Connection
)
