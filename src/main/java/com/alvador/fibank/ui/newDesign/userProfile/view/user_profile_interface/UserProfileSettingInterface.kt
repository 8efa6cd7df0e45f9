/*
 * Callback that reports a clicked menu item by string id and position.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface

interface UserProfileSettingInterface {

    fun menuItemClickListener(stringID: String,position:Int)
}
