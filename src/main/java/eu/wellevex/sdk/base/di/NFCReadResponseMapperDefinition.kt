/*
 * Koin definition that builds an NFCReadResponseMapper from the resolved tag mapper and Base64
 * helper.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.control.model.mapper.NFCReadResponseMapper
import org.koin.core.definition.Definition

internal val NFCReadResponseMapperDefinition: Definition<NFCReadResponseMapper> = { _ ->
    NFCReadResponseMapper(
        nfcTagMapper = get(),
        baseIBase64Util = get()
    )
}
