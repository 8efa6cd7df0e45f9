/*
 * Maps Int codes to genders; valueFor throws NoSuchElementException outside 0 to 3.
 */
package eu.wellevex.emrtd_reader_definition.model

enum class Gender(val code: Int) {

    MALE(1),
    FEMALE(2),
    UNKNOWN(3),
    UNSPECIFIED(0);

    companion object {
        fun valueFor(code: Int): Gender = values().first { it.code == code }
    }
}
