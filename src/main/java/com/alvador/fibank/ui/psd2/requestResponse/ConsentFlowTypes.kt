/*
 * Lists three consent flow variants; their order gives their ordinal values.
 */
package com.alvador.fibank.ui.psd2.requestResponse

enum class ConsentFlowTypes {
    EMPTY_CONSENT,
    ACCOUNTS_AND_PSU_ID,
    ACCOUNTS
}
