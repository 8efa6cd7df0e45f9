package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.videoid.model.mapper.HighLightsMapper
import org.koin.core.definition.Definition

/**
 * Both sizes come from the "videoid.session" scope, so resolving this fails unless that scope is
 * open. The sizes are read once, when the mapper is created.
 */
internal val HighLightsMapperDefinition: Definition<HighLightsMapper> = { _ ->
    HighLightsMapper(
        viewSize = getScope("videoid.session").get<IVideoSize>().getSurfaceViewSize(),
        imageSize = get(),
        videoSize = getScope("videoid.session").get<IVideoSize>().getVideoSize()
    )
}
