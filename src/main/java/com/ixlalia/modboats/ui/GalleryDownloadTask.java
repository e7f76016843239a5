/*
 * Runs the same download-then-charge flow as DownloadTask, but saves under the activity's
 * galleryPath and shows a "saved to gallery" toast before the progress dialog closes. Errors go
 * through DownloadTask.reportFailure, so a failure looks the same as it does in the other download
 * tasks.
 */
package com.ixlalia.modboats.ui;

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

public final class GalleryDownloadTask implements Runnable {

    public final DetailBehaviorActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog progressDialog;

    public GalleryDownloadTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog progressDialog) {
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
            connection.setReadTimeout(15 * 1000);
            connection.setConnectTimeout(30 * 1000);
            final InputStream input = connection.getInputStream();
            // galleryPath and fileName are joined by plain concatenation, so galleryPath needs a
            // trailing separator; any existing file with that name is replaced.
            try (final BufferedInputStream bis = new BufferedInputStream(input, 1024 * 5);
                 FileOutputStream fos = new FileOutputStream(activity.galleryPath + fileName)) {
                int i = 0;
                byte[] buffer = new byte[1024 * 5];
                // Writes only the count that each read returned and stops at -1, so a short final
                // read never writes stale buffer bytes.
                while ((i = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, i);
                }
                fos.flush();
            }

            // This is reached only after the copy finished and both streams closed, so a failed
            // download never charges coins; runOnUiThread moves the UI work off the worker thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Subtracts 150 from the shared coins field before saving it, so the stored
                    // value and the field match; apply writes to disk in the background.
                    androidx.appcompat.a.coins = androidx.appcompat.a.coins - 150;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", androidx.appcompat.a.coins);
                    editor.apply();
                    Toast.makeText(activity, "Save Success to Gallery!!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    activity.onFileDownloaded(Uri.fromFile(new File(activity.galleryPath + fileName)));
                }
            });
        } catch (Exception e) {
            DownloadTask.reportFailure(activity, progressDialog, e);
        }
    }
}
