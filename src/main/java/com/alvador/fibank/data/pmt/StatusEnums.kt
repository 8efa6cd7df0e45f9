/*
 * Lists two-letter status codes; RateNegotiation also names SP, EP and SV.
 */
package com.alvador.fibank.data.pmt

enum class StatusEnums {
    SP, ST, SG, US,
    SV, CL, UE, UP, EP, WP, SF, DL, TM
}
