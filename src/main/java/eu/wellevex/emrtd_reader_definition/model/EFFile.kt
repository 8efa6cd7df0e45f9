/*
 * Names file types by Short code; valueFor throws NoSuchElementException when no code matches.
 */
package eu.wellevex.emrtd_reader_definition.model

enum class EFFile(val code: Short) {
    DG1(257),
    DG2(258),
    DG7(263),
    DG11(267),
    SOD(285),
    COM(286);

    companion object {
        fun valueFor(code: Short): EFFile = EFFile.values().first { it.code == code }
    }
}
