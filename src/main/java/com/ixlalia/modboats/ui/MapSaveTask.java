/*
 * Downloads a file from a URL into the skin activity's appFolder under the caller's name, copying
 * it in 5 KB chunks. When the copy completes, a UI-thread runnable closes the dialog, toasts,
 * requests a media scan and deducts 100 coins, storing the balance under "id" in "Settings". Any
 * failure goes to DownloadTask.reportFailure.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.ixlalia.modboats.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class MapSaveTask implements Runnable {
    public final String fileName;
    public final DetailSkinActivity activity;
    public final String url;
    public final ProgressDialog dialog;

    public MapSaveTask(DetailSkinActivity activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            URL link = new URL(url);
            URLConnection urlConnection = link.openConnection();
            // Read timeout 15 s, connect timeout 30 s; either expiry throws into the catch below.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(30000);
            InputStream httpInputStream = urlConnection.getInputStream();
            // Both streams are closed when this block exits, so the file is complete before the UI
            // step is posted.
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(httpInputStream, 5 * 1024);
                 FileOutputStream fileOutputStream = new FileOutputStream(activity.appFolder + fileName)) {
                byte[] buff = new byte[5 * 1024];
                int len;
                // The loop ends on -1. A short read writes only len bytes, for example 3000 of the
                // 5120-byte buffer.
                while ((len = bufferedInputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                }
                fileOutputStream.flush();
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Toast.makeText(activity, "Save Success to folder " + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(activity.appFolder + fileName))));
                    // The charge comes after the toast and scan in the same runnable; nothing here
                    // stops the balance from going below zero.
                    androidx.appcompat.a.coins -= 100;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", androidx.appcompat.a.coins);
                    editor.apply();
                }
            });
        } catch (Exception e) {
            DownloadTask.reportFailure(activity, dialog, e);
        }
    }
}
