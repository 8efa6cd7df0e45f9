/*
 * Builds an eMRTD reader manager for Koin from the AppCompatActivity passed at resolution time.
 * The reader is bound to that activity.
 */
package eu.wellevex.sdk.base.di

import androidx.appcompat.app.AppCompatActivity
import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.emrtdreader.EmrtdReaderManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Scoped definition built from the activity passed as first parameter.
internal object EmrtdReaderManagerDefinition : (Scope, ParametersHolder) -> IEmrtdReaderManager {
  override fun invoke(scope: Scope, params: ParametersHolder): IEmrtdReaderManager {
    val activity: AppCompatActivity = params.elementAt(0, AppCompatActivity::class)
    // Each invocation creates a new EmrtdReaderManager holding the given activity.
    return EmrtdReaderManager(activity)
  }
}
