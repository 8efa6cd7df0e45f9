/*
 * Decides whether cached server data for a fixed set of object keys is stale, and records when
 * each was synced. A lazily created singleton builds one ServerSyncItem per key, each with a
 * five-minute interval. Callers check syncRquiredForObject before fetching and call setObjectSync
 * afterwards, optionally with a detail key. expireObjects rebuilds the table, so every check
 * returns true until the next sync is recorded.
 */
package com.alvador.fibank.ui.servsync;

import com.alvador.fibank.util.FibUtilities;

import java.util.Date;
import java.util.Hashtable;

public class ServerSyncManager {

	public static final String ACCOUNT_ID = "account_id";
	public static final String ACCOUNT_STMT = "account_stmt";
	public static final String CARD_AUTH = "card_auth";
	
	/**
	 * Parallel to OBJECT_INTERVALS: entry i of each array describes the same object.
	 */
	private static final String[] OBJECT_KEYS = new String[] {
		ACCOUNT_ID,
		ACCOUNT_STMT,
		CARD_AUTH
	};
	
	private static final long INTERVAL = 5 * 60 * 1000; //each 5 minutes
	private static final long[] OBJECT_INTERVALS = new long[] {
		INTERVAL,
		INTERVAL,
		INTERVAL
	};
	
	private static ServerSyncManager instance;
	/**
	 * Static and rebuilt by initList, so expireObjects discards every timestamp and detail entry.
	 */
	private static Hashtable<String, ServerSyncItem> serverSyncList;
	
	/**
	 * Synchronized, so threads calling it at the same time get a single instance.
	 */
	public synchronized static ServerSyncManager getInstance() {
		if (instance == null) {
			instance = new ServerSyncManager();
		}
		return instance;
	}
	
	private ServerSyncManager() {
		initList();
	}
	
	private void initList() {
		serverSyncList = new Hashtable<String, ServerSyncItem>(OBJECT_KEYS.length);
		
		for (int i = 0; i < OBJECT_KEYS.length; i++) {
			serverSyncList.put(OBJECT_KEYS[i], new ServerSyncItem(OBJECT_KEYS[i], OBJECT_INTERVALS[i]));
		}
	}
	
	public boolean syncRquiredForObject (String objectKey) {
		return syncRquiredForObject(objectKey, null);
	}
	
	/**
	 * Unknown object keys throw. A missing detail or a null timestamp means sync is required.
	 * Otherwise sync is required when the elapsed time exceeds the interval; taking the absolute
	 * value makes a clock set backwards count too. With 300000 ms: 240000 ms elapsed gives false,
	 * exactly 300000 gives false, and 360000 gives true.
	 */
	public boolean syncRquiredForObject (String objectKey, String detailKey) {
		boolean result = false;
		
		ServerSyncItem syncItem = serverSyncList.get(objectKey);
		if (syncItem == null || syncItem.getInterval() < 0) {
			throw new IllegalStateException("ServerSyncManager is not initlialized properly");
		}
		
		if (detailKey == null) {
			if (syncItem.getLastSync() == null) {
				return true;
			}
		} else {
			ServerSyncItem detailItem = syncItem.getDetails().get(detailKey);
			if (detailItem == null || detailItem.getLastSync() == null) {
				return true;
			}
		}
		
		Date now = FibUtilities.getCurrTime();
		Date lastSyncDate = detailKey == null ? syncItem.getLastSync() : syncItem.getDetails().get(detailKey).getLastSync();
		if (Math.abs(now.getTime() - lastSyncDate.getTime()) > syncItem.getInterval()) {
			result = true;
		} 
		
		return result;
	}
	
	public void setObjectSync(String objectKey) {
		setObjectSync(objectKey, null);
	}
	
	/**
	 * A detail key replaces any earlier detail item with a new one stamped now. The new item takes
	 * its interval from the parent object.
	 */
	public void setObjectSync(String objectKey, String detailKey) {
		ServerSyncItem syncItem = serverSyncList.get(objectKey);
		if (syncItem == null) {
			throw new IllegalStateException("ServerSyncManager is not initlialized properly");
		}
		
		if (detailKey == null) {
			syncItem.setLastSync(FibUtilities.getCurrTime());
		} else {
			ServerSyncItem detailItem = new ServerSyncItem(detailKey, syncItem.getInterval());
			detailItem.setLastSync(FibUtilities.getCurrTime());
			syncItem.getDetails().put(detailKey, detailItem);
		}
	}
	
	/**
	 * Makes every object and detail need a sync by discarding all stored times.
	 */
	public void expireObjects() {
		initList();
	}
	
}
