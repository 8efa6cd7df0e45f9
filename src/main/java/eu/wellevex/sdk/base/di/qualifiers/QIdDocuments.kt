/*
 * Koin qualifier whose fixed value "QIdDocuments" is distinct from the singular "QIdDocument".
 */
package eu.wellevex.sdk.base.di.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object QIdDocuments : Qualifier {
    override val value: QualifierValue
        get() = "QIdDocuments"
}
