/*
 * Declares a reader configured through chained calls that return the same manager: credentials
 * from an MRZKey, then listeners for file data, errors and progress, plus switching the reader on
 * or off.
 */
package eu.wellevex.emrtd_reader_definition

import eu.wellevex.emrtd_reader_definition.model.EFFile
import eu.wellevex.emrtd_reader_definition.model.MRZKey
import eu.wellevex.emrtd_reader_definition.model.ReadingProgress
import eu.wellevex.emrtd_reader_definition.model.files.EFRaw

interface IEmrtdReaderManager {
    fun setCredentials(mrzKey: MRZKey): IEmrtdReaderManager

    fun activateReader(activate: Boolean)

    /**
     * The callback gets a map keyed by the requested files that were read.
     */
    fun onDGFileDataListener(
        toRead: Array<EFFile>,
        filesRead: (Map<EFFile, EFRaw>, sodData: Boolean) -> Unit
    ): IEmrtdReaderManager

    fun onError(listener: (error: String, progress: ReadingProgress) -> Unit): IEmrtdReaderManager
    fun onProgressReader(listener: (progress: ReadingProgress) -> Unit): IEmrtdReaderManager
    /**
     * Unlike the other listener setters, this returns Unit, so a chain must end here.
     */
    fun onAccessError(accessDenied: () -> Unit)
}
