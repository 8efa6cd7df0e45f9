package com.alvador.fibank.ui.newDesign.payement.tempelate

interface MyButtonClickListener {
    /**
     * Called with the swiped row's position, the tapped button's tag and its sender.
     */
    fun onClick(pos: Int, tag: Int, sender: Any? = null)
}
