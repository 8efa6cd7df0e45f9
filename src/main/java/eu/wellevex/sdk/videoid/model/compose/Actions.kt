/*
 * Enumerates two choices, Continue and Repeat, whose ordinals follow declaration order.
 */
package eu.wellevex.sdk.videoid.model.compose

enum class Actions { Continue, Repeat }
