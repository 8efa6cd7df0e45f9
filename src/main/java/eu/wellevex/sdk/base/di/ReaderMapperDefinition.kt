/*
 * Koin definition that builds a ReaderMapper with no dependencies.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules.scan.barcode.model.mapper.ReaderMapper
import org.koin.core.definition.Definition

/**
 * Uses the implicit parameter and ignores it.
 */
internal val ReaderMapperDefinition: Definition<ReaderMapper> = {
    ReaderMapper()
}
