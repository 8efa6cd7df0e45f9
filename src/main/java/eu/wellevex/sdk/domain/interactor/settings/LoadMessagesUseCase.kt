/*
 * Starts loading messages through the repository, returning its Completable unchanged so callers
 * choose scheduling and handle errors.
 */
package eu.wellevex.sdk.domain.interactor.settings

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCase
import eu.wellevex.sdk.domain.module.IRepository
import io.reactivex.Completable

class LoadMessagesUseCase(private val repository: IRepository) : CompletableUseCase{
    override fun execute(): Completable {
        return repository.loadMessages()
    }
}
