/*
 * Wraps videoIdImp's otpMsg in Koin parameters, reading its current value on each call rather than
 * once at construction.
 */
package eu.wellevex.sdk.videoid

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class DiMsgOtpProvider(
    private val videoIdImp: VideoIdImp
): () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(videoIdImp.otpMsg)
    }
}
