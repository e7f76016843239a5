/*
 * Shows one map entry picked by position from MapAdapter.visibleItems: its title, a preview page
 * in a WebView, and buttons to download or install it. Below Android 11, install runs
 * DownloadMapTask, which streams the URL into tempZipPath under a horizontal progress dialog; its
 * onPostExecute calls extractMaps, which shows a spinner and runs UnzipMapTask over that zip into
 * installPath. Both stages share the progressDialog field, so each stage dismisses the dialog it
 * opened. On Android 11 and higher, install is refused and a dialog offers startDownload, which
 * hands the work to a MapDownloadTask thread.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixlalia.modboats.R;
import com.ixlalia.modboats.adapter.MapAdapter;
import com.ixlalia.modboats.config.ZipExtractor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DetailMapsActivity extends AppCompatActivity {
    /**
     * Replaced by a new instance on every install click, because one AsyncTask instance cannot be
     * executed twice.
     */
    public DownloadMapTask downloadTask;
    public File worldsFolder;
    public File appFolder;
    /**
     * Index into MapAdapter.visibleItems that every lookup in onCreate and the click handlers
     * uses.
     */
    public int position;
    public static final int ZERO = 0;
    /**
     * Set once in onCreate from the current item; tempZipPath is both where the download is
     * written and where the unzip reads from.
     */
    public String downloadUrl, tempZipPath, installPath;
    /**
     * The download task and extractMaps each assign a new dialog here, and the task that follows
     * dismisses it through this field.
     */
    public ProgressDialog progressDialog;
    public WebView webView;

    public DetailMapsActivity() {
        this.position = ZERO;
    }

    /**
     * Raw AsyncTask, so parameters and progress travel as Object arrays; progress values are
     * Strings that hold a whole percentage.
     */
    public final class DownloadMapTask extends AsyncTask {

        public String result = "";

        @Override
        public final Object doInBackground(Object[] urls) {
            // Only the first URL passed to execute is used.
            String str = (String) urls[ZERO];
            try {
                URL url = new URL(str);
                URLConnection connection = url.openConnection();
                connection.connect();

                //int for how much bytes to download
                int lenghtoffile = connection.getContentLength();

                // The bytes are read through url.openStream(), a separate connection from the one
                // opened above to read the length.
                try (InputStream input = new BufferedInputStream(url.openStream());//inputting bytes
                     OutputStream output = new FileOutputStream(tempZipPath)) {//where do the bytes go

                    byte data[] = new byte[1024];
                    long total = 0L;
                    int read;
                    while ((read = input.read(data)) != -1) {

                        total += read;
                        // The percentage is total*100/length, with total a long so the product
                        // does not overflow int; for example, 51200 of 204800 bytes gives 25.
                        publishProgress(new String[]{"" + (int) ((total * 100) / lenghtoffile)});
                        output.write(data, 0, read);
                    }
                }
                // The outcome goes in this field because the method returns null; any exception,
                // whether a malformed URL or an I/O error, gives "false".
                result = "true";
            } catch (Exception e) {
                result = "false";
            }
            return null;
        }


        @Override
        public final void onPostExecute(Object argument) {
            // Dismissed before branching, so the download dialog closes on both success and
            // failure.
            progressDialog.dismiss();

            if (result.equalsIgnoreCase("true")) {
                try {
                    // The success dialog, charge and toast follow in UnzipMapTask.onPostExecute.
                    extractMaps();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(DetailMapsActivity.this, "Failed Install", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // Stored in the shared field so that onProgressUpdate and onPostExecute can reach the
            // same dialog.
            progressDialog = new ProgressDialog(DetailMapsActivity.this);

            progressDialog.setMessage("Downloading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final void onProgressUpdate(Object[] prog) {
            // The cast holds because doInBackground only publishes String arrays; parseInt turns
            // the percentage back into the bar value on the dialog's default 0 to 100 scale.
            String[] test = (String[]) prog;
            Log.d("ANDRO_ASYNC", test[ZERO]);
            progressDialog.setProgress(Integer.parseInt(test[ZERO]));
        }
    }


    /**
     * Called on the UI thread from DownloadMapTask.onPostExecute once the zip is on disk; it swaps
     * the shared dialog for a spinner that UnzipMapTask dismisses.
     */
    public final void extractMaps() throws IOException {
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The argument order, source zip and then target folder, is what
        // UnzipMapTask.doInBackground reads as args[0] and args[1].
        new UnzipMapTask().execute(new String[]{tempZipPath, installPath});
    }

    public final class UnzipMapTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] args) {
            String locationpath = (String) args[ZERO];
            String locationnewpath = (String) args[1];
            File file = new File(locationpath);
            try (ZipFile zipFile = new ZipFile(file)) {
                // The raw Enumeration needs the cast; every entry goes through extractEntry, which
                // rejects paths that resolve outside the target folder.
                for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    extractEntry(zipFile, entry, locationnewpath);
                }

                // Reached only after every entry is handled; an exception from the loop or from
                // ZipExtractor makes the task return false.
                new ZipExtractor(tempZipPath, installPath, 0).extract();

                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public final void onPostExecute(Object o) {
            // The cast holds because doInBackground returns only true or false.
            Boolean unzipped = (Boolean) o;
            progressDialog.dismiss();
            if (unzipped) {
                showSuccessDialog(DetailMapsActivity.this);
                // Only on success: 200 is taken from the shared coins count, and the new count is
                // saved under "id" in the private "Settings" preferences, where apply writes it
                // asynchronously.
                androidx.appcompat.a.coins -= 200;
                SharedPreferences.Editor editor = getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
                editor.putInt("id", androidx.appcompat.a.coins);
                editor.apply();
                Toast.makeText(DetailMapsActivity.this,
                        "Save Success to Folder" + getString(R.string.app_name), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(DetailMapsActivity.this, "Failed Install", Toast.LENGTH_LONG).show();
            }
        }


        // Creates the entry's directory or file without copying its content
        public final void extractEntry(ZipFile zipFile, ZipEntry entry, String location)
                throws IOException {
            // Directory entries also go through resolveEntry, so they are held to the same
            // containment check as files.
            if (entry.isDirectory()) {
                ensureDirectory(resolveEntry(location, entry.getName()));
            } else {
                File file = resolveEntry(location, entry.getName());
                // Covers zips that list a file before its directory entry, or without one at all.
                if (!file.getParentFile().exists()) {
                    ensureDirectory(file.getParentFile());
                }
                BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));

                BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));

                // The FileOutputStream has already created the file, or cut an existing one to
                // zero length; output is closed before input.
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
        }

        /**
         * Compares canonical paths, so "..", "." and symbolic links are resolved first; with
         * location /s/W/ and name "../x", the target becomes /s/x, which lacks the prefix /s/W/
         * and throws.
         */
        private File resolveEntry(String location, String name) throws IOException {
            File target = new File(location, name);
            String basePath = new File(location).getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // The trailing separator stops a sibling such as /s/W2 from passing the startsWith
            // test against /s/W.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            // The equals test admits an entry that resolves to the base folder itself, such as
            // "./".
            if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
                throw new IOException("Entry is outside the target dir: " + name);
            }
            return target;
        }

        /**
         * The RuntimeException below is still caught by doInBackground's catch of Exception, which
         * turns it into a false result.
         */
        public final void ensureDirectory(File file) {
            if (file.exists()) {
                return;
            }
            if (!file.mkdirs()) {
                throw new RuntimeException("Can not create dir " + file);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_skin_add_map);

        // Priority is intent extras, then saved state, then 1; extras that lack the key give 0
        // through getInt's default.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            position = extras.getInt("position");
        else if (bundle != null)
            position = bundle.getInt("position");
        else
            position = 1;


        // On API 30 and up both fields point to the same Documents folder named after the app;
        // below that, worlds go to the game's world folder on external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            worldsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            worldsFolder = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // The result of mkdirs is ignored here, so a failure only shows up when something is later
        // written to that folder.
        if (!worldsFolder.exists()) {
            worldsFolder.mkdirs();
        }

        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }


        RelativeLayout layAds = findViewById(R.id.layAds);
        // Picks one call by the string's value to fill layAds; an unmatched value makes no call
        // and leaves the layout empty.
        String str = androidx.appcompat.a.N;
        switch (str) {
            case "APPLOVIN-M":
                com.aliendroid.alienads.e0.b(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.c0, androidx.appcompat.a.a0);
                break;
            case "APPLOVIN-D":
                com.aliendroid.alienads.i.a(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                break;
            case "ADMOB":
                com.aliendroid.alienads.e0.a(
                        this,
                        layAds,
                        androidx.appcompat.a.O,
                        androidx.appcompat.a.c0,
                        androidx.appcompat.a.a0,
                        androidx.appcompat.a.f0,
                        androidx.appcompat.a.g0,
                        androidx.appcompat.a.h0,
                        androidx.appcompat.a.i0_2,
                        androidx.appcompat.a.j0);
                break;

            case "STARTAPP":
                com.aliendroid.alienads.i.e(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.a0);
                break;

            case "FACEBOOK":
                com.aliendroid.alienads.i.b(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                break;

            case "IRON":
                com.aliendroid.alienads.i.d(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                break;

            case "UNITY":
                com.aliendroid.alienads.i.f(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                break;

            case "GOOGLE-ADS":
                com.aliendroid.alienads.i.c(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                break;

            default:
                break;
        }

        findViewById(R.id.tb_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The file name is the item's title with a leading slash and a ".zip" suffix.
                startDownload(DetailMapsActivity.this, MapAdapter.visibleItems.get(position).downloadUrl, "/" +MapAdapter.visibleItems.get(position).title+".zip");
            }
        });

        downloadUrl =  MapAdapter.visibleItems.get(position).downloadUrl;
        // A fixed file name, so each download replaces the previous zip.
        tempZipPath = Environment.getExternalStorageDirectory() + "/DownloadedZip";
        // Ends with a separator; resolveEntry builds the canonical base it checks entries against
        // from this folder.
        installPath = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/" + MapAdapter.visibleItems.get(position).title + "/";
        downloadTask = new DownloadMapTask();

        findViewById(R.id.tb_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // On API 30 and up the direct install into the world folder is not attempted, and
                // only the download path is offered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailMapsActivity.this);
                    builder.setCancelable(true);
                    builder.setIcon(R.drawable.ic_baseline_add_alert_24);
                    builder.setTitle("Failed Install");
                    builder.setMessage("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download");
                    builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                                startDownload(DetailMapsActivity.this, MapAdapter.visibleItems.get(position).downloadUrl, "/" + MapAdapter.visibleItems.get(position).title + ".zip");
                        }
                    });
                    builder.setNegativeButton("Close", new DismissClickListener());
                    builder.create().show();
                } else {
                    // An AsyncTask can only run once, so each install uses a fresh task
                    downloadTask = new DownloadMapTask();
                    downloadTask.execute(new String[]{downloadUrl});
                }
            }
        });

        ((TextView) findViewById(R.id.txt_judul)).setText(MapAdapter.visibleItems.get(position).title);

        // The preview is the item's imageUrl loaded as a page, with pinch zoom on and the
        // on-screen zoom buttons hidden.
        webView = findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(MapAdapter.visibleItems.get(position).imageUrl);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate only when the intent carries no extras.
        outState.putInt("position", position);
    }

    /**
     * Takes a View so it can be wired as a click handler; it closes this screen.
     */
    public void keluar(View view) {
        finish();
    }

    /**
     * Static helper: the Loading dialog is passed with the URL and file name to MapDownloadTask,
     * which runs on a new plain Thread, not on an AsyncTask.
     */
    public static void startDownload(DetailMapsActivity activity, String url, String fileName) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        new Thread(new MapDownloadTask(activity, url, fileName, progressDialog)).start();
    }
    /**
     * Shown by UnzipMapTask after a successful extract; the Open button's listener gets the
     * activity, and Close uses DismissOnClickListener.
     */
    public static void showSuccessDialog(DetailMapsActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
        builder.setTitle("Install Success!!");
        builder.setMessage("Please open or restart your MCPE");
        builder.setPositiveButton("Open", new LaunchMinecraftListener(activity));
        builder.setNegativeButton("Close", new DismissOnClickListener());
        builder.create().show();
    }

}
