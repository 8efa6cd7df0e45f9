/*
 * Koin qualifier whose fixed value "QIdDocument" tags and selects matching definitions.
 */
package eu.wellevex.sdk.base.di.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object QIdDocument : Qualifier {
    override val value: QualifierValue
        get() = "QIdDocument"
}
