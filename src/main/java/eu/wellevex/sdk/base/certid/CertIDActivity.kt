/*
 * Binds the shared video-id screen to the CERT_ID service: it hands the base activity a CertIDVM
 * as its view model and reports CERT_ID as its service.
 */
package eu.wellevex.sdk.base.certid

import eu.wellevex.sdk.base.mvvm.base.BaseVMVideoIdService
import eu.wellevex.sdk.base.ui.base.VideoIdServiceActivity
import eu.wellevex.sdk.domain.model.VideoIdService
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

open class CertIDActivity : VideoIdServiceActivity() {

    companion object {
        const val LANGUAGE = "language"
        const val ENVIRONMENT = "environment"
    }

    /**
     * The view model is resolved through Koin once, on first access under a lock, so every vm()
     * call returns that same instance.
     */
    private val vm: CertIDVM by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CertIDVM>()
    }

    override fun vm(): BaseVMVideoIdService {
        return vm
    }

    override fun service(): VideoIdService {
        return VideoIdService.CERT_ID
    }
}
