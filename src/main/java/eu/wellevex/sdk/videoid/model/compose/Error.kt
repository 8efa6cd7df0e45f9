/*
 * Holds an error record as a Long date plus three non-null Strings.
 */
package eu.wellevex.sdk.videoid.model.compose

data class Error(val date: Long, val error: String, val errorId: String, val message: String)
