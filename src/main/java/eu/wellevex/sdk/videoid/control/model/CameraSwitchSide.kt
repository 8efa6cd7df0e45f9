/*
 * Maps each camera side to its string key; valueFor returns the side whose key matches exactly and
 * throws NoSuchElementException when none does.
 */
package eu.wellevex.sdk.videoid.control.model

enum class CameraSwitchSide(val side: String) {
    FRONT_CAMERA("frontCamera"),
    BACK_CAMERA("backCamera");

    companion object {
        fun valueFor (side: String): CameraSwitchSide {
            return values().first { it.side == side }
        }
    }
}
