/*
 * Requests the streaming protocol from the repository with the ClientTerms given at construction;
 * callers see only completion or error, not a value.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCase
import eu.wellevex.sdk.domain.model.terms.ClientTerms
import eu.wellevex.sdk.domain.module.IRepository

internal class GetStreamingProtocolUseCase(
    private val repository: IRepository,
    private val clientTerms: ClientTerms
) : CompletableUseCase {

    override fun execute() = repository.streamingProtocol(clientTerms)
}
