/*
 * When invoked, emits the permission callback held by videoIdImp to subscribers; invoke throws if
 * that callback is still null.
 */
package eu.wellevex.sdk.videoid

import io.reactivex.ObservableEmitter

internal class CheckPermissionAction(
    private val emitter: ObservableEmitter<((Boolean, Boolean) -> Unit)>,
    private val videoIdImp: VideoIdImp
): () -> Unit {

    override fun invoke() {
        emitter.onNext(videoIdImp.permissionGranted!!)
    }
}
