/*
 * Lists two kinds of registration: with a bank card, or with branch confirmation.
 */
package com.alvador.fibank.ui.registration

enum class RegistrationType{
    REGISTRATION_WITH_CARD_FROM_BANK,
    REGISTRATION_WITH_CONFIRM_FROM_BRANCH
}
