/*
 * Saves file bytes on the device and opens them in another app through an ACTION_VIEW intent.
 * processPDFFile writes into the app's files directory and opens the resulting FileProvider URI as
 * a PDF. processFileFromDownload inserts the file into the shared Downloads collection of
 * MediaStore and picks a MIME type from the file name. Write failures surface unchecked as
 * MessageStatusException carrying an error status and message text. When no app can show the file,
 * a short user message appears instead of an exception.
 */
package com.alvador.fibank.util;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.alvador.fibank.R;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.exception.MessageStatusException;
import com.alvador.fibank.ui.UserMessage;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class PdfProcessor {

    /**
     * If saving throws, the exception propagates and no viewer is started.
     */
    public static void processPDFFile(Context context, String fileName, byte[] filedata) {
        Uri uri = safeFile(context, fileName, filedata);
        openPDFFile(context, uri);
    }

    public static void processFileFromDownload(Context context, String fileName, byte[] filedata) {
        Uri uri = safeFileInDownloadPublicDirectory(context, fileName, filedata);
        openAnyFileType(context, uri, fileName);
    }

    public static void openPDFFile(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets the other
        // app open the content URI it receives.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UserMessage.makeText(context, R.string.pdf_no_app);
        }
    }

    public static void openAnyFileType(Context context, Uri uri, String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Takes the text after the last dot: report.v2.docx gives docx, while a name with no dot
        // yields the whole name, which then falls to the default case.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        String type = "*";
        switch (extension) {
            case "pdf":
                type = "application";
                extension = "pdf";
                break;
            case "docx":
                type = "application";
                extension = "vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "xlsx":
                type = "application";
                extension = "vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "jpg":
            case "png":
                type = "image";
                break;
            default:
                extension = "*";
                break;
        }

        // docx, for example, ends up as
        // application/vnd.openxmlformats-officedocument.wordprocessingml.document.
        intent.setDataAndType(uri, type + "/" + extension);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UserMessage.makeText(context, R.string.pdf_no_app);
        }
    }

    /**
     * Writes into the app's files directory and returns a URI from the "com.alvador.fibank.provider"
     * FileProvider authority. Throws MessageStatusException with an error status if storage is not
     * writable or the write fails.
     */
    public static Uri safeFile(Context context, String fileName, byte[] filedata) {
        FileSystem system = new FileSystem();
        if (!system.isExternalStorageWritable()) {
            MessageStatusImpl status = new MessageStatusImpl();
            status.setMessage(context.getString(R.string.pdf_cannot_write));
            status.setStatusMsg(MessageStatus.Status.ERROR);
            throw new MessageStatusException(status);
        }
        try {
            // writeFileExternalDir receives the app's internal files directory path as its target
            // folder.
            File pdfFile = system.writeFileExternalDir(context, context.getFilesDir().getAbsolutePath(), fileName, filedata);
            return FileProvider.getUriForFile(context, "com.alvador.fibank.provider", pdfFile);
        } catch (IOException e) {
            MessageStatusImpl status = new MessageStatusImpl();
            status.setMessage(context.getString(R.string.pdf_cannot_write));
            status.setStatusMsg(MessageStatus.Status.ERROR);
            throw new MessageStatusException(status);
        }
    }

    /**
     * Derives the MIME type the same way as openAnyFileType, so the stored entry and the viewer
     * intent agree.
     */
    private static Uri safeFileInDownloadPublicDirectory(Context context, String fileName, byte[] filedata) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        String type = "*";
        switch (extension) {
            case "pdf":
                type = "application";
                extension = "pdf";
                break;
            case "docx":
                type = "application";
                extension = "vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "xlsx":
                type = "application";
                extension = "vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "jpg":
            case "png":
                type = "image";
                break;
            default:
                extension = "*";
                break;
        }
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type + "/" + extension);
        // The insert creates the Downloads entry first and returns its content URI, which is then
        // opened for writing.
        Uri insert = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        try {
            // try-with-resources closes the stream even when the write fails, and the IOException
            // then becomes a MessageStatusException with the cannot_write_file text.
            try (OutputStream outputStream = resolver.openOutputStream(insert)) {
                outputStream.write(filedata);
                outputStream.flush();
            }
            // From API 24, the app grants read access on the new URI to its own package before
            // returning it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                context.grantUriPermission(context.getPackageName(), insert, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return insert;
        } catch (IOException e) {
            MessageStatusImpl status = new MessageStatusImpl();
            status.setMessage(context.getString(R.string.cannot_write_file));
            status.setStatusMsg(MessageStatus.Status.ERROR);
            throw new MessageStatusException(status);
        }
    }
}
