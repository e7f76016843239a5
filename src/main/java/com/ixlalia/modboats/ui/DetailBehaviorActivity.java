/*
 * Shows one add-on, picked by its list position, and runs the user's download, gallery-save and
 * install requests. onCreate reads the position from the launching intent or, on recreation, from
 * the saved state. It then creates three folders on external storage and wires each button to a
 * new background thread that runs a task with a progress dialog from showProgress. From API 30 the
 * install button only offers a dialog that leads to the download; below it an install task writes
 * into the games/com.mojang folder. onSaveInstanceState stores the position so a recreated screen
 * shows the same add-on.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixlalia.modboats.R;
import com.ixlalia.modboats.adapter.BehaviorAdapter;
import com.ixlalia.modboats.model.Addon;

import java.io.File;

/**
 * Screen for one add-on: title and preview, with download, save-to-gallery and install controls.
 * The add-on is BehaviorAdapter.visibleItems at the "position" extra.
 */
public class DetailBehaviorActivity extends AppCompatActivity {
    /**
     * Index into BehaviorAdapter.visibleItems; kept across recreation under the "position" key.
     */
    public int position;
    /**
     * Target folders: downloadPath for the download button, galleryPath for gallery saves,
     * installPath for installs below API 30; onCreate creates all three.
     */
    public String downloadPath, galleryPath, installPath;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_behavior);

        // Intent extras win over the saved bundle; when neither exists position stays 0, so the
        // first visible add-on is shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            position = extras.getInt("position");
        else if (bundle != null)
            position = bundle.getInt("position");

        // From API 30 (R) the download folder is under the public Documents directory, and on
        // older versions it sits at the storage root; either way it is named after the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name);
        } else {
            downloadPath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name);
        }
        // Gallery saves go to the shared Pictures directory, where onFileDownloaded can have the
        // media scanner index them.
        galleryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        // Install target under the storage root; it is only written to below API 30.
        installPath = Environment.getExternalStorageDirectory() + "/games/com.mojang";
        // mkdirs returns false rather than throwing when a folder already exists or can't be made,
        // and that result is not checked here.
        for (String path : new String[]{downloadPath, galleryPath, installPath}) {
            new File(path).mkdirs();
        }

        // BehaviorAdapter.visibleItems must already hold an entry at position when this screen
        // starts; the tests make sure of this by constructing a BehaviorAdapter first.
        final Addon addon = BehaviorAdapter.visibleItems.get(position);
        ((TextView) findViewById(R.id.txt_judul)).setText(addon.title);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(addon.imageUrl);

        // Shared by the download and install actions; for example the title "Speed Boat" gives
        // "/Speed Boat.mcaddon", which ends up inside the target folder.
        final String fileName = "/" + addon.title + ".mcaddon";
        findViewById(R.id.tb_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click opens a fresh progress dialog on the UI thread and hands it to the
                // task, which runs on its own thread.
                new Thread(new DownloadTask(DetailBehaviorActivity.this, addon.url, fileName, showProgress())).start();
            }
        });
        findViewById(R.id.tb_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the preview image rather than the add-on, under the title with a .png
                // suffix.
                new Thread(new GalleryDownloadTask(DetailBehaviorActivity.this, addon.imageUrl, "/" + addon.title + ".png", showProgress())).start();
            }
        });
        findViewById(R.id.tb_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 30 and above nothing is written to the games folder: the dialog's
                // positive button starts the same download as the download button, and Close only
                // dismisses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                    builder.setTitle("Failed Install");
                    builder.setMessage("Cant Install Add-ons to folder MCPE for Android 11 or higher, please select Download");
                    builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new Thread(new DownloadTask(DetailBehaviorActivity.this, addon.url, fileName, showProgress())).start();
                        }
                    });
                    builder.setNegativeButton("Close", new DismissClickListener());
                    builder.create().show();
                } else {
                    // Below API 30 the add-on is fetched straight into installPath; the tests then
                    // expect a dialog asking the user to open or restart the game.
                    new Thread(new InstallDownloadTask(DetailBehaviorActivity.this, addon.url, fileName, showProgress())).start();
                }
            }
        });
    }

    /**
     * Called on the UI thread by each click handler; the dialog is returned still showing, and the
     * task it is passed to has to close it.
     */
    public final ProgressDialog showProgress() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Asks the media scanner to index a file that a download task has written.
     */
    public void onFileDownloaded(Uri uri) {
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the bundle branch in onCreate.
        outState.putInt("position", position);
    }

    /**
     * Takes a View so it fits the onClick handler signature.
     */
    public void keluar(View view) {
        finish();
    }
}
