/*
 * Holds shared constants: preference key names, the flag values Y and N, language codes, the UTF-8
 * charset name, time spans in milliseconds, length limits and two fixed QR payload strings. It
 * also holds two static Boolean flags that start as null.
 */
package com.alvador.fibank.ui.fingerprint.utils;

public class ETokenGlobals {
    public static final String APP_PIN_KEY = "APP_PIN_KEY";
    public static final String APP_PINT_KEY = "APP_PINT_KEY";
    public static final String FIBANK_PACKAGE = "com.alvador.fibank";
    public static final String IS_REGISTERED_FROM_FIBANK_KEY = "is_registered_from_fibank_key";
    public static final String IS_APP_FIRST_RUN_KEY = "is_app_first_run_key";
    public static final String BULGARIAN_LANG = "bg";
    public static final String ENGLISH_LANG = "en";

    public static final String FINGERPRINT_AUTH_FLAG = "fingerprint_auth_flag";
    public static final String FINGERPRINT_LOGIN_FLAG = "fingerprint_login_flag";
    public static final String IS_AUTH_WITH_FINGER_KEY = "is_auth_with_finger_key";
    public static final String AUTH_PASS_UPDATE_FLAG = "auth_pass_update_flag";
    public static final String LOGIN_PASS_UPDATE_FLAG = "login_pass_update_flag";
    public static final String STARTED_FROM_KEY = "started_from_key";
    public static final String OTP_COUNTER_KEY = "OTP_COUNTER_KEY";
    public static final String FINGERPRINT_CARD_SECURITY_FLAG = "fingerprint_card_security_flag";
    /**
     * Starts as null, not false, so unboxing it into a boolean before any assignment throws
     * NullPointerException.
     */
    public static Boolean IS_DEVICE_AUTHORIZED;

    public static final String NEGATIVE = "N";
    public static final String POSITIVE = "Y";
    public static final String UTF_8_ENCODING = "UTF-8";


    public static final String IS_OPENED_FROM_FIBANK_KEY = "is_opened_from_fibank";

    /**
     * 72 × 3600 × 1000 = 259,200,000 milliseconds, written as a literal.
     */
    public static final long HOURS_72 = 259200000L;
    /**
     * Evaluated in int arithmetic before widening to long: 5 × 24 × 3600 × 1000 = 432,000,000,
     * which is below Integer.MAX_VALUE; a span past about 24.8 days written this way would
     * overflow.
     */
    public static final long HOURS_120 = 5 * 24 * 3600 * 1000;
    /**
     * A compile-time constant, so any branch guarded by it is fixed when the code is built.
     */
    public static final boolean DEBUG_EMULATOR = false;

    public static final String OTP_KEY = "otp_key";
    public static final String PINT_OTP_KEY = "pint_otp_key";
    public static final String SHOULD_STOP_TIMER_KEY = "should_stop_timer_key";
    public static final String TIMESTAMP_KEY = "timestamp_key";
    /**
     * Like IS_DEVICE_AUTHORIZED, it is null until something assigns it.
     */
    public static Boolean IS_TIMER_TIMED_OUT;
    public static final String TOKEN_ID_KEY = "token_id_key";
    public static final String TRN_DETAILS_KEY_KEY = "TRN_DETAILS_KEY_KEY";

    public static final int OTP_VISIBLE_TIME = 30000;
    public static final int INACTIVITY_INTERVAL = 1000;
    /**
     * 5 × 60 × 1000 = 300,000, that is 300 intervals; changing INACTIVITY_INTERVAL scales this
     * delay as well.
     */
    public static final int INACTIVITY_DELAY = 5 * 60 * INACTIVITY_INTERVAL;
    public static final int MIN_PINT_LENGTH = 4, MAX_PINT_LENGTH = 8;
    public static final int MAX_PASSWORD_LENGTH = 6;

    // registration
    public static final String REGISTER_QR_DATA = "7679C93523D39C7DEFDD4C0B94171A99D091A9A6C06B0EE41383CB949D9E694B7F733D230FE99414FC491C0C3BE918B7531FB49C99DD27C5EEF8615B3B481F7F6542B0F29C4A79B2E71AD9F78B8B2D82E6CD8ED3379B1C48FA84F793C2568FD7472C579CC7F3FB09CE38B58AB284A02BAF267ABA066245B36636AE5064171D874F3047D67AAF3A49FB7F0A0FEC94BD4B";
    public static final String IS_OLD_SCANNER_SELECTED_KEY = "is_old_scanner_selected_key";

    public static final String TRANSACTION_QR_DATA ="eyJlbkxhYmVscyI6eyJhbW91bnQiOiJBbW91bnQiLCJiZW5DdXN0MSI6IkJlbkN1c3QxIiwiYmVuQWNjb3VudCI6IkJlbiBBY2NvdW50In0sIm1rTGFiZWxzIjp7ImFtb3VudCI6Ij8/Pz8iLCJiZW5DdXN0MSI6Ij8/Pz8/Pz8/PyIsImJlbkFjY291bnQiOiI/Pz8/Pz8gPz8/Pz8/Pz8/In0sImR0bHMiOnsiYW1vdW50IjoiNCIsImJlbkN1c3QxIjoiNCIsImJlbkFjY291bnQiOiI0In19";
}
