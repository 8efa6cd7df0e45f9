/*
 * Holds the last sync time for one object key, plus a map of per-detail items keyed by detail key.
 * A null lastSync means the item has not been synced. ServerSyncManager changes the map returned
 * by getDetails directly.
 */
package com.alvador.fibank.ui.servsync;

import java.util.Date;
import java.util.HashMap;

public class ServerSyncItem {

	private final String objectId;
	private final long interval;
	private Date lastSync;
	private final HashMap<String, ServerSyncItem> details; 
	
	public ServerSyncItem(String key, long interval) {
		this.objectId = key;
		this.interval = interval;
		this.details = new HashMap<String, ServerSyncItem>();
	}

	public Date getLastSync() {
		return lastSync;
	}
	public void setLastSync(Date lastSync) {
		this.lastSync = lastSync;
	}
	public String getObjectId() {
		return objectId;
	}
	public long getInterval() {
		return interval;
	}
	public HashMap<String, ServerSyncItem> getDetails() {
		return details;
	}
}
