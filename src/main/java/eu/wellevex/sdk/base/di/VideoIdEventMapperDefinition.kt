/*
 * Koin definition that builds a VideoIdEventMapper from a qualified Gson and a debug flag.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QCustomGson
import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.videoid.model.mapper.VideoIdEventMapper
import org.koin.core.definition.Definition

internal val VideoIdEventMapperDefinition: Definition<VideoIdEventMapper> = { _ ->
    VideoIdEventMapper(
        gson = get(
            qualifier = QCustomGson
        ),
        isDebugMode = get(
            qualifier = QDebugMode
        )
    )
}
