/*
 * Koin definition wrapping the unqualified YuvUtils from the resolving scope in a YuvUtilsImp;
 * parameters are ignored and each call builds a new instance.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules_framework.video.YuvUtilsImp
import eu.wellevex.sdk.yuvutils.YuvUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YuvUtilsImpFactory : (Scope, ParametersHolder) -> YuvUtilsImp {
  override fun invoke(scope : Scope, params : ParametersHolder) : YuvUtilsImp {
    return YuvUtilsImp(yuvUtils = scope.get(clazz = YuvUtils::class,
        qualifier = null,
        parameters = null))
  }
}
