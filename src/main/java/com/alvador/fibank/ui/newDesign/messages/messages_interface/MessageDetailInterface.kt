package com.alvador.fibank.ui.newDesign.messages.messages_interface

import com.alvador.fibank.ui.messages.MessagesListItem

/**
 * Callback from NewMessageListAdapter when a message row is tapped.
 */
interface MessageDetailInterface {
    fun MessageItemClicked(messagesListItem: MessagesListItem?)
}
