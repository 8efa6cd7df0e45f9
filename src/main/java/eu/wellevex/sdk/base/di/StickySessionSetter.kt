/*
 * Lambda that overwrites the shared stickySessions with "key=value", e.g. "a","b" gives "a=b".
 */
package eu.wellevex.sdk.base.di

internal val eidStickySessionSetter =
    { key: String, value: String -> stickySessions = "$key=$value" }
