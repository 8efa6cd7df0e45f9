/*
 * Exposes a fixed array of document ids as a no-argument supplier.
 */
package eu.wellevex.sdk.base.di

internal class DocumentIdsProvider(private val idsDocument: IntArray) : () -> IntArray {
  override fun invoke(): IntArray {
    return idsDocument
  }
}
