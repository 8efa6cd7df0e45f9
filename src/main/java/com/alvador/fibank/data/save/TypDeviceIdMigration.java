package com.alvador.fibank.data.save;

/**
 * The device id the app had and the one it has now.
 */
public class TypDeviceIdMigration {

	private String newDeviceId;
	private String oldDeviceId;

	public String getNewDeviceId() {
		return newDeviceId;
	}

	public String getOldDeviceId() {
		return oldDeviceId;
	}
}
