package com.alvador.fibank.ui.registration.models

/**
 * Confirmation channels; renaming a constant changes its name() and valueOf() string.
 */
enum class ConfirmationType {
    CARD, OFFICE, EVROTRUST
}
