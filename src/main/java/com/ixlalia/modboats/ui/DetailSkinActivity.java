/*
 * Shows one skin from SkinAdapter.allItems, chosen by the "position" extra, as a spinning 3D model
 * drawn with CSS in a WebView, and offers to download or install its image. onCreate reads the
 * position and makes sure both target folders exist. It then builds an HTML page whose stylesheet
 * paints every part of the model with the skin's image URL, and loads that page as data. The
 * download and install buttons pass the URL to background tasks through downloadSkin and
 * installSkin, and each shows a progress dialog first; on Android 11 and later, install is
 * replaced by a prompt that offers download instead. Every handler reads the position field, and
 * onSaveInstanceState keeps it across recreation, while the inner WebView clients keep link
 * navigation inside the view and handle full-screen custom views.
 */
package com.ixlalia.modboats.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.a;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.aliendroid.alienads.e0;
import com.aliendroid.alienads.i;
import com.ixlalia.modboats.R;
import com.ixlalia.modboats.adapter.SkinAdapter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DetailSkinActivity extends AppCompatActivity {

    public static final int initialValue = 0;
    /**
     * Target folders. On Android 11 and later both point to the same folder under public
     * Documents, named after the app; on earlier versions mcpeFolder is the game's folder and
     * appFolder is an app-named folder at the storage root.
     */
    public File mcpeFolder, appFolder;

    /**
     * Index into SkinAdapter.allItems for the skin on screen; the title, the page and both buttons
     * read it, so it must name an existing entry.
     */
    public int position = 0;

    public DetailSkinActivity() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin);
        Bundle extras = getIntent().getExtras();
        // Intent extras take priority over saved state. If extras exist but lack the "position"
        // key, getInt yields 0, and with neither source present the index defaults to 1.
        if (extras != null) {
            this.position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            this.position = savedInstanceState.getInt("position");
        } else {
            this.position = 1;
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            mcpeFolder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            appFolder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            mcpeFolder = new File(Environment.getExternalStorageDirectory()
                    + "/games/com.mojang/minecraftpe/");
            appFolder = new File(Environment.getExternalStorageDirectory()
                    + "/" + getString(R.string.app_name));
        }
        // mkdirs also creates missing parent folders; its boolean result is not checked here.
        if (!mcpeFolder.exists()) mcpeFolder.mkdirs();
        if (!appFolder.exists()) appFolder.mkdirs();




        WebView v = findViewById(R.id.imgSkin);

        // Both clients are inner classes because they need this activity for toasts, the window
        // and the orientation.
        v.setWebViewClient(new ViewerWebClient());
        v.setWebChromeClient(new VideoChromeClient());

        WebSettings settings = v.getSettings();


        // JavaScript is needed for the highlighting script the page loads and runs on load.
        settings.setJavaScriptEnabled(true);

        // enable zoom
        v.setBackgroundColor(Color.TRANSPARENT);
        v.getSettings().setBuiltInZoomControls(true);
        v.getSettings().setDisplayZoomControls(false);
        // enable javascript and allow file access
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Remote stylesheet that lays out the nested divs below as the model; it is linked by
        // absolute URL, so the page only takes shape when the network is reachable.
        String url = "https://skins.example/uploads/demo/skinmincraft/view.css";

        try {
            // Every face div (top, left, front, right, back, bottom) of each body part and of its
            // accessory overlay takes the skin image as its background through the #skin-viewer
            // rule, so the markup just repeats one structure per part. The image URL passes
            // through cssEscape before it is placed inside url('...').
            String localFile = "<!doctype html>" +
                    "<html>" +
                    "<head>" +
                    "<meta charset=\"utf-8\">" +
                    "<title>Minecraft 3D and 2D Skin Viewer in pure CSS</title>" +
                    "<meta name=\"author\" content=\"Jordan Vale\">" +
                    "<meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
                    "<link rel=\"stylesheet\" href=\""+url+"\">" +
                    "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\">" +
                    "<script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script>" +
                    "<script>hljs.initHighlightingOnLoad();</script>" +
                    "<style>body { max-width: ;margin: 0 auto;}</style>" +
                    "</head>" +
                    "<body>" +
                    "<br><br>" +
                    "<style>#skin-viewer *{ background-image: url('"+ cssEscape(SkinAdapter.allItems.get(position).url)+"'); }</style>" +
                    "<div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\">" +
                    "<div class=\"player\">" +
                    "<div class=\"head\" >" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"body\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"left-arm\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"right-arm\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"left-leg\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "<div class=\"right-leg\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "<div class=\"accessory\">" +
                    "<div class=\"top\"></div>" +
                    "<div class=\"left\"></div>" +
                    "<div class=\"front\"></div>" +
                    "<div class=\"right\"></div>" +
                    "<div class=\"back\"></div>" +
                    "<div class=\"bottom\"></div>" +
                    "</div>" +
                    "</div>" +
                    "</div>" +
                    "</div>" +
                    "</body>" +
                    "</html>";
            // URLEncoder turns spaces into '+', which a data URL would keep as a literal plus, so
            // each '+' is rewritten to %20. For example, "<!doctype html>" becomes
            // "%3C%21doctype%20html%3E"; a real '+' in the page was already encoded as %2B, so the
            // rewrite cannot touch it.
            v.loadData(URLEncoder.encode(localFile, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
        } catch (UnsupportedEncodingException e1) {
            // UTF-8 is always supported, so this checked exception is not expected; if it were
            // thrown, no page would be loaded.
            Log.e("webview", "", e1);
        }

        Button download = findViewById(R.id.tb_download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file name passed on is the title between a leading slash and ".png"; for
                // example, the title "Steve" gives "/Steve.png".
                DetailSkinActivity.downloadSkin(DetailSkinActivity.this, SkinAdapter.allItems.get(DetailSkinActivity.this.position)
                        .url, "/" + SkinAdapter.allItems.get(DetailSkinActivity.this.position).title+".png");
            }
        });
        Button install = findViewById(R.id.tb_install);
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On Android 11 and later no install is attempted. The dialog's Download button
                // makes the same downloadSkin call as the download button, and Close only
                // dismisses the dialog.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(DetailSkinActivity.this);
                    alert.setCancelable(true);
                    alert.setIcon(R.drawable.ic_baseline_add_alert_24);
                    alert.setTitle("Failed Install");
                    alert.setMessage("Cant Install Skin to folder MCPE for Android 11 or higher, please select Download");
                    alert.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            DetailSkinActivity.downloadSkin(DetailSkinActivity.this, SkinAdapter.allItems.get(DetailSkinActivity.this.position)
                                    .url, "/" + SkinAdapter.allItems.get(DetailSkinActivity.this.position).title+".png");
                        }
                    });
                    alert.setNegativeButton("Close", new DismissDialogListener());
                    alert.create().show();
                } else {
                    // Only the URL is passed, unlike downloadSkin, which also receives a file
                    // name.
                    DetailSkinActivity.installSkin(DetailSkinActivity.this, SkinAdapter.allItems.get(DetailSkinActivity.this.position)
                            .url);
                }
            }
        });

        TextView mTitle = findViewById(R.id.txt_judul);
        // The title comes from the same allItems entry as the image, so both always describe the
        // same skin.
        mTitle.setText(SkinAdapter.allItems.get(position).title);

        RelativeLayout layAds = findViewById(R.id.layAds);

        // Chooses an ad call by string value, and every branch receives layAds as its container; a
        // value that matches no case calls nothing.
        switch (a.N) {
            case "ADMOB":
                e0.a(this, layAds, a.O, a.c0, a.a0,a.f0,a.g0, a.h0,a.i0_2, a.j0);
                break;

            case "APPLOVIN-D":
                i.a(this, layAds, a.O, a.Q, a.a0);
                break;

            case "APPLOVIN-M":
                e0.b(this, layAds, a.O, a.c0, a.a0);
                break;

            case "FACEBOOK":
                i.b(this, layAds, a.O,  a.Q, a.a0);
                break;

            case "UNITY":
                i.f(this, layAds, a.O, a.Q, a.a0);
                break;
            case "STARTAPP":
                i.e(this, layAds, a.O, a.a0);
                break;
            case "IRON":
                i.d(this, layAds, a.O, a.Q, a.a0);
                break;
            case "GOOGLE-ADS":
                i.c(this, layAds, a.O, a.Q, a.a0);
                break;
        }
    }

    /**
     * Makes a URL safe to place inside the quoted CSS url() in the page. Letters, digits and the
     * listed URL punctuation pass through; every other character becomes a CSS hex escape.
     */
    private static String cssEscape(String value) {
        if (value == null) {
            // Null yields the literal text "null" instead of throwing, so the page is still built.
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int k = 0; k < value.length(); k++) {
            char c = value.charAt(k);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-_.~:/?#[]@!$&*+,;=%".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                // The escape is a backslash, the hex code and a trailing space, which CSS consumes
                // so the next character is not read as another hex digit. For example, a quote
                // (0x27) becomes "\27 " and cannot end the url('...') string, and a space becomes
                // "\20 ".
                sb.append('\\').append(Integer.toHexString(c)).append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Shows a progress dialog, then runs SkinDownloadTask on a new thread so its work happens off
     * the UI thread. The dialog is handed to the task, and nothing in this method dismisses it.
     */
    public static void installSkin(DetailSkinActivity activity, String url) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading...");
        pd.show();
        Thread thread = new Thread(new SkinDownloadTask(activity, url, pd));
        thread.start();
    }

    /**
     * Same pattern as installSkin, but runs MapSaveTask, which also receives the file name built
     * by the caller.
     */
    public static void downloadSkin(DetailSkinActivity activity, String url, String title) {
        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading...");
        pd.show();
        Thread thread = new Thread(new MapSaveTask(activity, url, title, pd));
        thread.start();
    }

    /**
     * Saves the position so that a recreation without intent extras restores the same skin;
     * onCreate reads it only when extras are absent.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("position", this.position);
    }

    /**
     * Closes the activity; the View parameter matches the signature of a click handler.
     */
    public void keluar(View view){
        finish();
    }

    /**
     * Keeps every link inside this WebView: it loads the URL itself and returns true, so the
     * system does not open the link elsewhere.
     */
    public final class ViewerWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * On a load error the user sees a toast asking for internet, and the view is cleared to
         * about:blank so no error page remains visible.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(DetailSkinActivity.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }
    }

    /**
     * Lets page video go full screen by laying the supplied view over the whole window, then
     * restores the earlier UI flags and orientation when it closes.
     */
    public final class VideoChromeClient extends WebChromeClient {
        public int originalOrientation;
        public int originalUiVisibility;

        @Override
        public void onHideCustomView() {
            ((FrameLayout) DetailSkinActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            DetailSkinActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
            DetailSkinActivity.this.setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        public View customView;
        public CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while a view is already showing closes the current view and drops
            // the new one, so views are never stacked.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // UI flags and orientation are saved before they change so that onHideCustomView can
            // put them back.
            this.originalUiVisibility = DetailSkinActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = DetailSkinActivity.this.getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) DetailSkinActivity.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            DetailSkinActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster is given only while a custom view is showing; otherwise null is returned.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(DetailSkinActivity.this.getApplicationContext().getResources(), 2130837573);
        }
    }

}
