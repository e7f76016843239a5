/*
 * Downloads a skin image to custom.png in the activity's mcpeFolder, then finishes on the UI
 * thread. The body is copied in 5 KB chunks. After the file is closed, the UI runnable deducts 100
 * coins, saves the balance and closes the progress dialog. It then shows a dialog whose Open
 * button runs LaunchMinecraftSkinListener and whose Close button dismisses it, and requests a
 * media scan. Any exception goes to DownloadTask.reportFailure.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ixlalia.modboats.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SkinDownloadTask implements Runnable {
    public final DetailSkinActivity activity;
    public final String url;
    public final ProgressDialog dialog;

    public SkinDownloadTask(DetailSkinActivity activity, String url, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            URL link = new URL(url);
            URLConnection urlConnection = link.openConnection();
            // Read timeout is 15 s and connect timeout is 30 s; exceeding either throws into the
            // catch below.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(30000);
            InputStream httpInputStream = urlConnection.getInputStream();
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(httpInputStream, 5 * 1024);
                 FileOutputStream fileOutputStream = new FileOutputStream(activity.mcpeFolder + "/custom.png")) {
                byte[] buff = new byte[5 * 1024];
                int len;
                // -1 marks end of stream. Writing len bytes rather than the buffer size keeps the
                // final short chunk from adding stale bytes.
                while ((len = bufferedInputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                }
                fileOutputStream.flush();
            }

            // Posted only after the try-with-resources has closed the file, so the install dialog
            // never appears after a failed copy.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Takes 100 coins, saved under "id" in "Settings"; no lower bound is
                    // checked.
                    androidx.appcompat.a.coins -= 100;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", androidx.appcompat.a.coins);
                    editor.apply();
                    dialog.dismiss();
                    int ignored = DetailSkinActivity.initialValue;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // cancelable dialog with the install icon
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
                    builder.setTitle("Install Success!!");
                    builder.setMessage("Please open or restart your MCPE");
                    builder.setPositiveButton("Open", new LaunchMinecraftSkinListener(activity));
                    builder.setNegativeButton("Close", new DismissCloseListener());
                    builder.create().show();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(activity.mcpeFolder + "/custom.png"))));
                }
            });
        } catch (Exception e) {
            DownloadTask.reportFailure(activity, dialog, e);
        }
    }
}
