/*
 * Callback contract that passes one UserInfoCust item to an implementing listener.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface

import com.alvador.fibank.data.userinfo.UserInfoCust

interface MultipleAccountInterface {

    fun cardClickListener(userInfoCust: UserInfoCust)

}
