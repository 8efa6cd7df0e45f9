/*
 * Callback for list button clicks that reports the position, a tag, an optional sender and a
 * swiped-document index.
 */
package com.alvador.fibank.ui.newDesign.widgets

interface MyButtonClickListener {
    fun onClick(pos: Int, tag: Int, sender: Any? = null, swipedDocument:Int)
}
