/*
 * Callbacks a screen implements to react to taps on service entries.
 */
package com.alvador.fibank.ui.newDesign.dashboard.services.view.interfaces

interface ServiceRedirectionInterface {
    fun servicesClickListener(menuName: String)
    fun cardClickListener(card: String)

}
