package com.alvador.fibank.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * A random id made on the app's first run and kept in its files, so it identifies this
 * installation until the app's data is cleared.
 */
public class Installation {
	private static final String INSTALLATION = "INSTALLATION";
	private static String sID = null;

	public static synchronized String id(Context context) {
		if (sID == null) {
			File installation = new File(context.getFilesDir(), INSTALLATION);
			try {
				if (!installation.exists()) {
					writeInstallationFile(installation);
				}
				sID = readInstallationFile(installation);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return sID;
	}

	private static String readInstallationFile(File installation) throws IOException {
		try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
			byte[] bytes = new byte[(int) f.length()];
			f.readFully(bytes);
			return new String(bytes);
		}
	}

	private static void writeInstallationFile(File installation) throws IOException {
		try (FileOutputStream out = new FileOutputStream(installation)) {
			out.write(UUID.randomUUID().toString().getBytes());
		}
	}
}
