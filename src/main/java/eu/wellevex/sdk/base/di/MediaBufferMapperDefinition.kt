/*
 * Koin definition that creates a MediaBufferMapper with no dependencies and ignores the
 * parameters.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.adhoc.streaming.model.mapper.MediaBufferMapper
import org.koin.core.definition.Definition

internal val MediaBufferMapperDefinition: Definition<MediaBufferMapper> = { _ ->
    MediaBufferMapper()
}
