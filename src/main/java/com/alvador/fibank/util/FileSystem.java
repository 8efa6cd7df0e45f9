package com.alvador.fibank.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileSystem {

	private static final String LOG_TAG = FileSystem.class.getSimpleName();

	/**
	 * Check to see if External storage is writable.
	 * 
	 * @return true if writable
	 */
	public boolean isExternalStorageWritable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * Check to see if External storage is readable.
	 * 
	 * @return true if readable
	 */
	public boolean isExternalStorageReadable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)
				|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * mkdirs makes fileName itself a directory. It also returns false when that directory already
	 * exists, so the log does not always mean failure.
	 */
	public File getDownloadDir(String fileName) {
		File path = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		File file = new File(path, fileName);
		if (!file.mkdirs()) {
			Log.e(LOG_TAG, "Directory not created");
		}
		return file;
	}

	/**
	 * Write file to the external storage files folder
	 * 
	 * @param context
	 *            - activity
	 * @param folder
	 *            - folder to store
	 * @param file
	 *            - file name
	 * @param file_content
	 *            - byte array to be stored
	 * @return - The file object
	 * @throws java.io.IOException
	 */
	public File writeFileExternalDir(Context context, String folder,
			String file, byte[] file_content) throws IOException {
		// Goes under the app-specific external files folder. An existing file of that name is
		// overwritten.
		File fcontent = new File(context.getExternalFilesDir(folder), file);

		FileOutputStream fOutput = new FileOutputStream(fcontent);
		try {
			fOutput.write(file_content);
		} finally {
			fOutput.close();
		}
		return fcontent;
	}

	/**
	 * Write internal file
	 * 
	 * @param context
	 *            - Activity
	 * @param fileName
	 *            - Name of the file
	 * @param content
	 *            - Content to ve written
	 * @throws java.io.IOException
	 */
	public static void writeObject(Context context, String fileName,
			Object content) throws IOException {

		// MODE_PRIVATE replaces any existing file and keeps it readable only by this app. content
		// must be Serializable.
		FileOutputStream openFileOutput = context.openFileOutput(fileName,
				Context.MODE_PRIVATE);
		try {
			ObjectOutputStream objOut = new ObjectOutputStream(openFileOutput);
			objOut.writeObject(content);
			// Closing the object stream also closes the file stream, so the second close has no
			// further effect.
			objOut.close();
		} finally {
			openFileOutput.close();
		}
	}

	/**
	 * 
	 * @param context
	 *            - Activity
	 * @param fileName
	 *            - Name of the file
	 * @return The object from file
	 * @throws java.io.IOException
	 * @throws ClassNotFoundException
	 */
	public static Object readObject(Context context, String fileName)
			throws IOException, ClassNotFoundException {
		Object object;

		// Throws FileNotFoundException when the file is absent. The caller casts the result.
		FileInputStream fileInput = context.openFileInput(fileName);
		try {
			ObjectInputStream objIn = new ObjectInputStream(fileInput);
			object = objIn.readObject();
			objIn.close();
		} finally {
			fileInput.close();
		}

		return object;
	}
}
