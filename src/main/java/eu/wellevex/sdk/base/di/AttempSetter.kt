/*
 * Function object that writes any Int it receives into the attemp property.
 */
package eu.wellevex.sdk.base.di

internal object AttempSetter : (Int) -> Unit {
  override fun invoke(value : Int) {
    attemp = value
  }
}
