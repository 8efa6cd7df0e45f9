/*
 * Koin qualifier whose fixed value "QDebugAdHocStreaming" tags and selects matching definitions.
 */
package eu.wellevex.sdk.base.di.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object QDebugAdHocStreaming : Qualifier {
    override val value: QualifierValue
        get() = "QDebugAdHocStreaming"
}
