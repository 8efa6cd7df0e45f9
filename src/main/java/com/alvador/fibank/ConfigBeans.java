package com.alvador.fibank;

import android.app.Application;
import android.content.pm.PackageManager;

import com.alvador.fibank.digitalcards.DigitalCardsWallet;
import com.alvador.fibank.digitalcards.DigitalCardsWalletTP;
import com.alvador.fibank.oauth2.OAuth2Manager;
import com.alvador.fibank.oauth2.OAuth2ManagerImpl;
import com.alvador.fibank.session.SessionManager;
import com.alvador.fibank.session.SessionManagerImpl;
import com.alvador.fibank.ui.login.LoginActivity;

/**
 * The app-wide beans, built once by FibApplication: the session, the OAuth2 clients and the card
 * wallet.
 */
public class ConfigBeans {

    private static final String OAUTH2_CLIENT_ID = "E_BANK";
    private static final String OAUTH2_CLIENT_SECRET = "";
    private static final String OAUTH2_TOKEN_URL = "https://ebank.example/oauth2-server/oauth/token";

    private static ConfigBeans instance;

    private final Application application;
    private final SessionManager sessionManager;
    private final OAuth2Manager oauth2Manager;
    private final DigitalCardsWallet digitalCardsWallet;

    private ConfigBeans(Application application) {
        this.application = application;
        sessionManager = new SessionManagerImpl(LoginActivity.class, application);
        oauth2Manager = new OAuth2ManagerImpl(OAUTH2_CLIENT_ID, OAUTH2_CLIENT_SECRET, null, OAUTH2_TOKEN_URL);
        digitalCardsWallet = new DigitalCardsWalletTP(application);
    }

    static void init(Application application) {
        instance = new ConfigBeans(application);
    }

    public static ConfigBeans getInstance() {
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public OAuth2Manager getOauth2Manager() {
        return oauth2Manager;
    }

    public DigitalCardsWallet getDigitalCardsWallet() {
        return digitalCardsWallet;
    }

    /**
     * The mobile wallet needs host card emulation.
     */
    public boolean mwSupportDevice() {
        return application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }
}
