/*
 * No-input action producing exactly one P value or an error.
 */
package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Single

interface SingleUseCase<P> {

    fun execute(): Single<P>
}
