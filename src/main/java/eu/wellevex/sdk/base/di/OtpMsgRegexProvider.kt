/*
 * Sets the package-level regex from the template at parameter 0. For example, "Code
 * **challengeCode**" becomes "Code (.*?)".
 */
package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OtpMsgRegexProvider : Function2<Scope, ParametersHolder, Unit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) {
        regex = parameters.elementAt<String>(0, String::class)
            .replace("**challengeCode**", "(.*?)")
    }
}
