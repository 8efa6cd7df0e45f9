/*
 * Wraps attemp in a lambda, so each call reads its value anew.
 */
package eu.wellevex.sdk.base.di

internal val AttemptProvider = { attemp }
