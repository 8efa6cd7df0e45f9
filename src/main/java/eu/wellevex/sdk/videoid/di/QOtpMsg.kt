/*
 * Internal Koin qualifier whose value getter returns the same fixed string on every read.
 */
package eu.wellevex.sdk.videoid.di

import org.koin.core.qualifier.Qualifier

internal object QOtpMsg: Qualifier {

	override val value: String
		get() = "QCustomGson"
}
