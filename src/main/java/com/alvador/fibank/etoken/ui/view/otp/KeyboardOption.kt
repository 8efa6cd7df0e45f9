package com.alvador.fibank.etoken.ui.view.otp

/**
 * Non-digit keys that the keypads report to their listener.
 */
enum class KeyboardOption {
    DONE,
    DELETE
}
