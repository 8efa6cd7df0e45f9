/*
 * Supplies empty setRequest overloads for both location libraries, so a subclass need override
 * only its own.
 */
package com.alvador.fibank.ui.map;

import com.google.android.gms.location.LocationRequest;

abstract class BaseLocationService implements ILocationService {

	@Override
	public void setRequest(final LocationRequest request) {

	}

	@Override
	public void setRequest(final com.huawei.hms.location.LocationRequest request) {

	}
}
