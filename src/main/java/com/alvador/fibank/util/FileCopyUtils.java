package com.alvador.fibank.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCopyUtils {

	public static final int BUFFER_SIZE = 4096; 

	/**
	 * Copies to end of stream and returns the byte count. Both streams are always closed, even on
	 * failure, and close errors are swallowed.
	 */
	public static int copy(InputStream in, OutputStream out) throws IOException {
		FileCopyUtils.Assert.notNull(in, "No InputStream specified");
		FileCopyUtils.Assert.notNull(out, "No OutputStream specified");
		try {
			int byteCount = 0;
			byte[] buffer = new byte[BUFFER_SIZE];
			int bytesRead = -1;
			while ((bytesRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, bytesRead);
				byteCount += bytesRead;
			}
			// Flushed inside try so that write failures still propagate to the caller.
			out.flush();
			return byteCount;
		}
		finally {
			try {
				in.close();
			}
			catch (IOException ex) {
			}
			try {
				out.close();
			}
			catch (IOException ex) {
			}
		}
	}

	public static class Assert {

		/**
		 *  Assert that an object is not <code>null</code> .
		 *
		 * @param object the object to check
		 * @param message the exception message to use if the assertion fails
		 * @throws IllegalArgumentException if the object is <code>null</code> 
		 */
		public static void notNull(Object object, String message) {
			if (object == null) {
				throw new IllegalArgumentException(message);
			}
		}
	}
}
