/*
 * Koin qualifier whose fixed value "QPreviewImageToJPEG" tags and selects matching definitions.
 */
package eu.wellevex.sdk.base.di.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object QPreviewImageToJPEG : Qualifier {
    override val value: QualifierValue
        get() = "QPreviewImageToJPEG"
}
