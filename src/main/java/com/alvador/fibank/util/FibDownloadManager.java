/*
 * Queues a file for download through the system DownloadManager into the public Downloads
 * directory and returns the id the manager assigns.
 */
package com.alvador.fibank.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

public class FibDownloadManager {

    /**
     * selectedFile is parsed as the source URI; filename is both notification title and
     * destination file name, fileType becomes the description, and the returned id identifies the
     * download in later DownloadManager queries.
     */
    public static long downloadFile(Context context, String selectedFile, String fileType, String filename, String baseDir){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(selectedFile));
        request.setDescription(fileType);
        request.setTitle(filename);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);

    }
}
