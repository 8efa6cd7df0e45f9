/*
 * Callback that reports a tapped menu row's card type and image link.
 */
package com.alvador.fibank.ui.loginmenu;

public interface BannerListener {
    void onClick(String cardType, String imageLink);
}
