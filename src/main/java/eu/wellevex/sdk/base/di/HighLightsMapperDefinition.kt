/*
 * Koin definition that builds a HighLightsMapper from screen size and the session's video sizes.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.videoid.model.mapper.HighLightsMapper
import org.koin.core.definition.Definition

internal val HighLightsMapperDefinition: Definition<HighLightsMapper> = { _ ->
    HighLightsMapper(
        surfaceSize = getScope("videoid.session").get<IVideoSize>().surfaceViewSize,
        screenSize = get(),
        videoVisible = getScope("videoid.session").get<IVideoSize>().videoSize
    )
}
