package com.alvador.fibank.data.server.save;

/**
 * Moves the customer's registration from the device id the app had to the one it has now.
 */
public class TypDeviceIdMigrationServ {

	private final String newDeviceId;
	private final String oldDeviceId;

	public TypDeviceIdMigrationServ(String newDeviceId, String oldDeviceId) {
		this.newDeviceId = newDeviceId;
		this.oldDeviceId = oldDeviceId;
	}
}
