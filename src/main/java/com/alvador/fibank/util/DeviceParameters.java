/*
 * Static helpers that read device and app facts: installation id, UI language, device name,
 * Android release, app version code and name, and the NFC adapter, plus a setter that applies a
 * language to a context's resources. Methods without a Context parameter use
 * FibApplication.getAppContext(). The version lookups query PackageManager for this package and
 * fall back to a default when that throws.
 */
package com.alvador.fibank.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.webkit.WebView;

import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;

import java.util.Locale;

public final class DeviceParameters {


	public static String getGUID() {
		return getGUIDInstalation();
	}

	public static String getGUIDInstalation() {
		Context ctx = FibApplication.getAppContext();

		return Installation.id(ctx);
	}

	public static String getISO2Language() {
		Context context = FibApplication.getAppContext();
		String language = context.getResources().getConfiguration().locale.getLanguage();
		return language;
	}
	public static String getISO2Language(Context context) {
		String language = context.getResources().getConfiguration().locale.getLanguage();
		return language;
	}

	/**
	 * The language code is applied by mutating the resources' current Configuration and pushing it
	 * with updateConfiguration, so later string lookups through these resources use the new
	 * locale.
	 */
	public static void setISO2Language(Context context, String language) {
		// Create and destroy a WebView before the locale is applied
		WebView wv = new WebView(context);
		wv.destroy();

		Locale locale = new Locale(language);
		Configuration config = context.getResources().getConfiguration();
		config.locale = locale;
		context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
	}

	/**
	 * Result shape: device name, Android release, then app name with versionName and versionCode
	 * in parentheses.
	 */
	public static String getDeviceAboutInfo(Context context) {
		return getDeviceName() + ", "
				+ getAndroidVersion() + ", "
				+ context.getResources().getString(R.string.app_name) + " "
				+ getApplicationVersionName(context) + "(" + getApplicationVersionCode(context) + ")";
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Case-sensitive prefix test avoids repeating the maker: manufacturer Maker with model
		// Maker Z gives Maker Z, and with model Z also gives Maker Z.
		if (model.startsWith(manufacturer)) {
			return model;
		} else {
			return manufacturer + " " + model;
		}
	}

	public static String getAndroidVersion() {
		return "Android " + Build.VERSION.RELEASE;
	}

	public static int getApplicationVersionCode() {
		PackageManager pm;
		final Context context = FibApplication.getAppContext();
		pm = context.getPackageManager();
		PackageInfo pkgInfo;
		// Stays 0 if the package lookup throws, so callers get 0 rather than an exception.
		int appVersion = 0;
		try {
			pkgInfo = pm.getPackageInfo(context.getPackageName(), 0);
			appVersion = pkgInfo.versionCode;
		} catch (Exception e) {
			// nothing to do
		}
		return appVersion;
	}

	public static int getApplicationVersionCode(Context context) {
		PackageManager pm;
		pm = context.getPackageManager();
		PackageInfo pkgInfo;
		int appVersion = 0;
		try {
			pkgInfo = pm.getPackageInfo(context.getPackageName(), 0);
			appVersion = pkgInfo.versionCode;
		} catch (Exception e) {
			// nothing to do
		}
		return appVersion;
	}
	public static String getApplicationVersionName(Context context) {
		PackageManager pm;
		pm = context.getPackageManager();
		PackageInfo pkgInfo;
		// An empty string is returned when the lookup throws.
		String appVersionName = "";
		try {
			pkgInfo = pm.getPackageInfo(context.getPackageName(), 0);
			appVersionName = pkgInfo.versionName;
		} catch (Exception e) {
			// nothing to do
		}
		return appVersionName;
	}

	@SuppressWarnings("unused")
	private static String getMacAddress() {
		final Context context = FibApplication.getAppContext();
		Context ctx = context.getApplicationContext();

		WifiManager manager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();

		return info.getMacAddress();
	}

	public static NfcAdapter getNFCAdapter() {
		NfcManager nfcManager;
		final Context context = FibApplication.getAppContext();
		nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
		// getDefaultAdapter returns null on devices without NFC hardware.
		return nfcManager.getDefaultAdapter();
	}
}
