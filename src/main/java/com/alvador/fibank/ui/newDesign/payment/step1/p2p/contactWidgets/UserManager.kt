/*
 * Writes the first letters of a name's first and last words into a profile view's initials.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets

object UserManager {
    fun getInitials(fullName: String, userImageView: UserProfileImageView) {
        val name = fullName.trim()
        // A blank name leaves the view's initials unchanged.
        if (name.isEmpty()) return

        val firstName = name.split(" ").first().substring(0, 1)
        // "Ann Lee Smith" gives "AS", and a single word gives one letter.
        val lastName =  if (name.split(" ").size > 1) name.split(" ").last().substring(0, 1)
                        else ""

        userImageView.initials = "$firstName$lastName"
    }
}
