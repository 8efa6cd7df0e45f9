/*
 * Wraps the single Boolean result of root detection in a value-compared data class.
 */
package eu.wellevex.sdk.videoid.model.compose

data class AndroidRootCheckResult(val rootDetection: Boolean)
