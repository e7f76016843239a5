/*
 * Downloads one URL into the activity's download folder, then on the main thread deducts 150 coins
 * and saves the balance under "id" in the "Settings" preferences. It then closes the progress
 * dialog and hands the saved file's Uri to the activity. The static reportFailure helper is shared
 * with the gallery and install tasks, so all three close their dialog and show the same toast when
 * any step throws. run does blocking network and file I/O, which Android does not allow on the
 * main thread, so it must run on a worker thread.
 */
package com.ixlalia.modboats.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask implements Runnable {

    public final DetailBehaviorActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog progressDialog;

    public DownloadTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.progressDialog = progressDialog;

    }

    @Override
    public void run() {

        try {
            final URL url = new URL(this.url);
            final URLConnection connection = url.openConnection();
            // The read timeout (15 s) bounds each blocking read and the connect timeout (30 s)
            // bounds opening the connection; either one raises an exception that the catch below
            // handles.
            connection.setReadTimeout(15 * 1000);
            connection.setConnectTimeout(30 * 1000);
            final InputStream input = connection.getInputStream();
            // The target path is downloadPath and fileName joined by plain concatenation, so
            // downloadPath must end with a separator; an existing file with that name is
            // overwritten.
            try (final BufferedInputStream bis = new BufferedInputStream(input, 1024 * 5);
                 FileOutputStream fos = new FileOutputStream(activity.downloadPath + fileName)) {
                int i = 0;
                byte[] buffer = new byte[1024 * 5];
                // read returns how many bytes it filled, which can be fewer than the 5 KiB buffer,
                // so only that many are written, and -1 ends the loop; for example, a 12,000-byte
                // body could arrive as 5120, 5120 and 1760.
                while ((i = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, i);
                }
                fos.flush();
            }

            // Coins are taken only after the whole file is written; any exception skips the
            // charge and the callback, and the catch below closes the progress.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    androidx.appcompat.a.coins = androidx.appcompat.a.coins - 150;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", androidx.appcompat.a.coins);
                    editor.apply();
                    progressDialog.dismiss();
                    activity.onFileDownloaded(Uri.fromFile(new File(activity.downloadPath + fileName)));
                }
            });
        } catch (Exception e) {
            // A malformed URL, a timeout, an HTTP error or a file error all land here; any bytes
            // already written stay on disk.
            DownloadTask.reportFailure(activity, progressDialog, e);
        }
    }

    /**
     * Closes a download's progress and tells the user why it failed, on the main thread like the
     * success path.
     */
    public static void reportFailure(final Activity activity, final ProgressDialog progressDialog, final Exception e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast text is "Error" joined directly to the exception's toString, with no
                // space between them.
                progressDialog.dismiss();
                Toast.makeText(activity, "Error" + e.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
