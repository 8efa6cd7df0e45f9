/*
 * Click callback that carries a list position, a tag and an optional sender.
 */
package com.alvador.fibank.ui.newDesign.payment.step1

interface MyButtonClickListener {
    fun onClick(pos: Int, tag: Int , sender: Any? = null)
}
