/*
 * Koin qualifier with fixed value "QRemoteRender", used to tag matching definitions.
 */
package eu.wellevex.sdk.base.di.qualifiers

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

object QRemoteRender : Qualifier {
    override val value: QualifierValue get() = "QRemoteRender"
}
