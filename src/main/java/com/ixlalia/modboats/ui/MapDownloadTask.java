/*
 * Downloads a map file from a URL into the activity's appFolder under the given name, copying the
 * body to disk in 5 KB chunks. Only after the file is fully written does it post UI work: charge
 * 200 coins, persist the balance, toast, close the progress dialog and request a media scan of the
 * file. Any exception goes to DownloadTask.reportFailure with the same activity and dialog.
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

public final class MapDownloadTask implements Runnable {
    public final String fileName;
    public final DetailMapsActivity activity;
    public final String url;
    /**
     * The caller shows this dialog; it is dismissed here on success or handed to the failure
     * handler otherwise.
     */
    public final ProgressDialog dialog;

    public MapDownloadTask(DetailMapsActivity activity, String url, String fileName, ProgressDialog dialog) {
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
            // Read timeout 15 s, connect timeout 30 s; a stall past either throws and lands in the
            // catch, which reports it.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(30000);
            InputStream httpInputStream = urlConnection.getInputStream();
            // Try-with-resources closes both streams, even when a read or write throws, before the
            // catch reports the error.
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(httpInputStream, 5 * 1024);
                 FileOutputStream fileOutputStream = new FileOutputStream(activity.appFolder + fileName)) {
                byte[] buff = new byte[5 * 1024];
                int len;
                // read returns -1 at end of stream. Each pass writes only the len bytes read,
                // which can be fewer than 5120.
                while ((len = bufferedInputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                }
                fileOutputStream.flush();
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Takes 200 coins and saves the balance under "id"; nothing here stops it going
                    // negative.
                    androidx.appcompat.a.coins -= 200;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", androidx.appcompat.a.coins);
                    editor.apply();
                    Toast.makeText(activity, "Save Success to Folder" + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(activity.appFolder + fileName))));
                }
            });
        } catch (Exception e) {
            DownloadTask.reportFailure(activity, dialog, e);
        }
    }
}
