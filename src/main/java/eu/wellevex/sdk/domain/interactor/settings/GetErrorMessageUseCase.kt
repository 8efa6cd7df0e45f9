/*
 * Wraps a synchronous message lookup for the given String in a Single; it runs on each
 * subscription, and a thrown exception fails the Single.
 */
package eu.wellevex.sdk.domain.interactor.settings

import eu.wellevex.sdk.domain.interactor.type.SingleUseCaseWithParameter
import eu.wellevex.sdk.domain.module.IBackMessages
import io.reactivex.Single

class GetErrorMessageUseCase(private val backMessage: IBackMessages): SingleUseCaseWithParameter<String, String> {
    override fun execute(parameter: String) = Single.create<String> {
        it.onSuccess( backMessage.getErrorMessage(parameter) )
    }
}
