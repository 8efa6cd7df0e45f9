/*
 * Koin qualifier object whose value is the string "QFallbackRender", without the trailing "er".
 */
package eu.wellevex.sdk.base.di.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object QFallbackRenderer : Qualifier {
    override val value: QualifierValue get() = "QFallbackRender"
}
