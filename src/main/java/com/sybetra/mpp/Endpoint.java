package com.sybetra.mpp;

/**
 * An endpoint path of the remote API.
 */
class Endpoint {

	private String path;

	/**
	 * There is no equals override, so instances compare by identity.
	 */
	Endpoint(String path, boolean authorize) {
		this.path = path;
	}

	String getPath() {
		return path;
	}
	@Override
	public String toString() {
		return "";
	}

}
