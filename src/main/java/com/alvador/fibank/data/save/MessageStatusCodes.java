/*
 * Holds three constant message codes, one for each login authentication route.
 */
package com.alvador.fibank.data.save;

public class MessageStatusCodes {
	
	public static final String AUTH_WITH_CODE = "SY-LOG-01";
	public static final String AUTH_WITH_TELLER = "SY-LOG-02";
	public static final String AUTH_WITH_TOKEN = "SY-LOG-03";
}
