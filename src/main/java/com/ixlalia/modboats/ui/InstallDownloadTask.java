/*
 * Downloads a file into the activity's installPath, then on the main thread deducts 150 coins and
 * saves the balance under "id" in "Settings". It then closes the progress dialog and shows a
 * success dialog whose "Open" button starts the game through LaunchMinecraftClickListener. It
 * reports the new file's Uri to the activity, and failures go through DownloadTask.reportFailure.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.content.Context;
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

public final class InstallDownloadTask implements Runnable {

    public final DetailBehaviorActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog progressDialog;

    public InstallDownloadTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog progressDialog) {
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
            try (final BufferedInputStream bis = new BufferedInputStream(input, 1024 * 5);
                 FileOutputStream fos = new FileOutputStream(activity.installPath + fileName)) {
                int i = 0;
                byte[] buffer = new byte[1024 * 5];
                while ((i = bis.read(buffer)) != -1) {
                    // Copies in chunks of up to 5 KiB, writing exactly the number of bytes each
                    // read returned.
                    fos.write(buffer, 0, i);
                }
                fos.flush();
            }

            // On failure nothing here runs, so no coins are taken; the catch below closes the
            // progress dialog.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The same 150-coin charge as the other download tasks, saved under the same
                    // "id" key so that all screens read one balance.
                    androidx.appcompat.a.coins = androidx.appcompat.a.coins - 150;
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                    editor.putInt("id", androidx.appcompat.a.coins);
                    editor.apply();
                    // The progress dialog is dismissed before the success dialog is built, so the
                    // two never overlap.
                    progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // A cancelable dialog with the install icon, a title and a message.
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
                    builder.setTitle("Install Success!!");
                    builder.setMessage("Please open or restart your MCPE");
                    // "Open" passes the activity along; that listener finishes the activity
                    // whatever its package checks find.
                    builder.setPositiveButton("Open", new LaunchMinecraftClickListener(activity));
                    builder.setNegativeButton("Close", new DismissListener());
                    builder.create().show();
                    // This runs right after show returns, without waiting for the user to press a
                    // button.
                    activity.onFileDownloaded(Uri.fromFile(new File(activity.installPath + fileName)));
                }
            });
        } catch (Exception e) {
            DownloadTask.reportFailure(activity, progressDialog, e);
        }
    }
}
