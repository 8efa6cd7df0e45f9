package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId

@Generated
internal class CheckPermissionsUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<(Boolean, Boolean) -> Unit> {

    override fun execute() = videoId.checkPermission()
}
