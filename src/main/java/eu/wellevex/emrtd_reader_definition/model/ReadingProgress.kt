/*
 * Lists reader stages with Int codes 1 to 21, with an INIT and FINISH pair for each file, reported
 * through onProgressReader and onError; valueFor scans all entries and throws
 * NoSuchElementException for other codes.
 */
package eu.wellevex.emrtd_reader_definition.model

enum class ReadingProgress(val code: Int) {
    START_TAG_LISTENING(1),
    TAG_DISCOVERED(2),
    OPEN_CARD_INIT(3),
    OPEN_CARD_FINISH(4),
    READ_INIT(5),
    DG1_INIT(6),
    DG1_FINISH(7),
    DG2_INIT(8),
    DG2_FINISH(9),
    DG7_INIT(10),
    DG7_FINISH(11),
    DG11_INIT(12),
    DG11_FINISH(13),
    SOD_INIT(14),
    SOD_FINISH(15),
    COM_INIT(16),
    COM_FINISH(17),
    CHECKING_VALIDITY_INIT(18),
    CHECKING_VALIDITY_FINISH(19),
    READ_FINISH(20),
    STOP_TAG_LISTENING(21);

    companion object {
        fun valueFor(code: Int): ReadingProgress = values().first { it.code == code }
    }
}
