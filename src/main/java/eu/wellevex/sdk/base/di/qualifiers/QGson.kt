/*
 * Koin qualifier with fixed value "QGson", used to tag matching definitions.
 */
package eu.wellevex.sdk.base.di.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object QGson : Qualifier {
    override val value: QualifierValue
        get() = "QGson"
}
