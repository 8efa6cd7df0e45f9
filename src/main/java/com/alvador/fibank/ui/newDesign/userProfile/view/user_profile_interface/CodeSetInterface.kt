/*
 * Callback contract that hands a chosen code string to its listener.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface

interface CodeSetInterface {
    fun SelectedCode(code: String)
}
