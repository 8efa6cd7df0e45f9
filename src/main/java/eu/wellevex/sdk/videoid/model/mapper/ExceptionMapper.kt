/*
 * Keeps the stack frames whose class name contains the text as a plain substring; a null throwable
 * gives null.
 */
package eu.wellevex.sdk.videoid.model.mapper

fun Throwable?.filter(regex: String) =
    this?.stackTrace?.filter { it.className.contains(regex) }
