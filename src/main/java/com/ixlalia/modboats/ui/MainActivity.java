/*
 * Runs the home screen: a coin balance, ad and survey SDKs picked by the strings
 * androidx.appcompat.a.N and O, and cards that open list screens. onCreate loads the balance from
 * key "id" in preferences "Settings", registers survey callbacks, sets consent, initialises SDKs,
 * loads ads into layAds and prepares the rewarded ad, then wires review, update and navigation.
 * Coins grow in two places that both rewrite "id" and coinsText: the survey callback adds 250 and
 * onResume adds 100 once i0.b is true. A finished update download leads to a restart snackbar.
 */
package com.ixlalia.modboats.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aliendroid.alienads.f0;
import com.aliendroid.alienads.g0;
import com.aliendroid.alienads.h0;
import com.aliendroid.alienads.i0;
import com.aliendroid.alienads.s0;
import com.aliendroid.alienads.t0;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.ixlalia.modboats.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.zzd;
import com.google.android.play.core.review.zzi;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.UnityMediation;

public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Holds the balance label. onCreate and onResume both look it up, and the survey callback and
     * the onResume credit write to it, so it must be set before either credit can run.
     */
    public TextView coinsText;
    public zzd reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * Created in onCreate, which registers installStateListener on it.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * An alias for this, used as the Context of the storage-denied toast in
     * onRequestPermissionsResult.
     */
    public MainActivity activity = this;


    /**
     * Only request code 17326 is handled here; any other code goes to super alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == 17326) {
            switch (resultCode) {
                case RESULT_OK:
                    if(resultCode!=RESULT_OK){
                        Toast.makeText(this,"RESULT_OK"+resultCode,Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :",""+resultCode);}
                    break;
                case RESULT_CANCELED:
                    if(resultCode!=RESULT_CANCELED){
                        Toast.makeText(this,"RESULT_CANCELED"+resultCode,Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :",""+resultCode);}
                    break;
                case 1:
                    if(resultCode!=1){
                        Toast.makeText(this,"RESULT_IN_APP_UPDATE_FAILED"+resultCode,Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:",""+resultCode);}
                    break;
            }
            // Only a RESULT_OK that carries a data URI has a grant to keep.
            if (resultCode == RESULT_OK && imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
                Uri treeUri = imageReturnedIntent.getData();
                // Keeps only the read and write grant bits, which are the only ones
                // takePersistableUriPermission accepts. For example, incoming flags of
                // FLAG_GRANT_PERSISTABLE_URI_PERMISSION | FLAG_GRANT_READ_URI_PERMISSION (0x40 |
                // 0x1) become 0x1, so the read grant is persisted.
                final int takeFlags = imageReturnedIntent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Log.i("TAG", "takePersistableUriPermission: " + treeUri);
                // The content resolver throws SecurityException if the provider offered no
                // persistable grant for this URI.
                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            }
        }
    }
    /**
     * The two buttons match the two credit paths: "Video (100)" matches the 100 coins onResume
     * adds when i0.b is true, and "Survey (250)" matches the 250 coins pollfishCallback adds.
     */
    public void OPENREWARD(View view)
    {
        // A cancelable dialog with the coin icon, built by create() below.
        final  AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.ic_baseline_local_activity_24);
        builder.setTitle("Gets Coins");
        builder.setMessage(getString(R.string.get_coins));
        // Nothing is credited in this handler; it only starts the ad call that fits the value of
        // N.
        builder.setPositiveButton("Video (100)", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Unlisted values of N fall to default, so the button then does nothing. FACEBOOK
                // and APPLOVIN-M share i0.j, and the two APPLOVIN-D values share i0.i.
                switch(androidx.appcompat.a.N) {
                    case "GOOGLE-ADS":
                        i0.k(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                        break;
                    case "IRON":
                        // Shows the IronSource rewarded video with b0, then repeats the same i0.e
                        // call that onCreate makes for IRON.
                        IronSource.showRewardedVideo(androidx.appcompat.a.b0);
                        i0.e(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.b0);
                        break;
                    case "ADMOB":
                        i0.h(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                        break;
                    case "UNITY":
                        // Shows through the static i0.e with an s0 listener built from O and b0,
                        // then repeats the i0.g call that onCreate makes for UNITY.
                        s0 rewardShowListener = new s0(androidx.appcompat.a.O, MainActivity.this, androidx.appcompat.a.b0);
                        i0.e.show(rewardShowListener);
                        i0.g(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                        break;
                    case "APPLOVIN-D":
                    case "APPLOVIN-D-NB":
                        i0.i(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                        break;
                    case "APPLOVIN-M":
                    case "APPLOVIN-M-NB":
                        i0.j(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                        break;
                    // Calls the same i0.j that the APPLOVIN-M values use.
                    case "FACEBOOK":
                        i0.j(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                        break;
                    case "STARTAPP":
                        i0.l(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                        break;
                    default:
                        break;
                }
            }
        });
        // The 250 coins for this choice come from pollfishCallback in onCreate or onResume, not
        // from this listener.
        builder.setNegativeButton("Survey (250)", new SurveyDialogClickListener());
        builder.create().show();
    }
    /**
     * Does not call super, so pressing back never closes the activity by itself; leaving depends
     * on what ExitClickListener does when "Yes" is tapped.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Exit App");
        builder.setMessage("Are you sure you want to leave the application?");
        builder.setPositiveButton("Yes", new ExitClickListener(this));
        builder.setNegativeButton("No", new DismissClickListener());
        builder.create().show();
    }
    /**
     * The order of setup matters: coinsText must exist before any credit callback fires, and the
     * SDK initialisation switch runs before the ad-loading switches that use the same SDKs.
     */
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The coin balance is stored as an int under key "id" in file "Settings", and every credit
        // path writes to the same key.
        SharedPreferences MyFile = getSharedPreferences("Settings", MODE_PRIVATE);
        // The fallback is the in-memory value, so on a first launch, with no "id" stored, the
        // balance keeps whatever androidx.appcompat.a.coins already holds.
        androidx.appcompat.a.coins = MyFile.getInt("id", androidx.appcompat.a.coins);

        coinsText = findViewById(R.id.txtCoins);
        // Prepending "" turns the int into text; passing the int alone would make setText treat it
        // as a string resource id.
        coinsText.setText(""+ androidx.appcompat.a.coins);

        // equals is called on statusApp, so a null there throws NullPointerException. finish()
        // only asks the activity to close, so the rest of onCreate still runs after the redirect
        // starts.
        if(androidx.appcompat.a.statusApp.equals("1")){
            String url = androidx.appcompat.a.linkRedirect;
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(in);
            finish();
        }

        ImageView myImageView;
        myImageView = findViewById(R.id.imageView8);
        com.bumptech.glide.Glide.with(this).load("file:///android_asset/euro.gif").into(myImageView);

        // This reward callback has an empty body; the coins are credited only by pollfishCallback
        // below.
        final com.pollfish.callback.e pollfishRewardCallback = new PollfishRewardCallback();
        final com.pollfish.callback.c pollfishCallback = new com.pollfish.callback.c() {
            // Adds 250 and stores the result at once, e.g. a balance of 40 becomes 290 under "id"
            // and in the label.
            @Override
            public void a() {
                androidx.appcompat.a.coins = androidx.appcompat.a.coins + 250;
                SharedPreferences MyFile = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor Ed = MyFile.edit();
                Ed.putInt("id", androidx.appcompat.a.coins);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later getInt in this process already sees the new value.
                Ed.apply();
                coinsText.setText(androidx.appcompat.a.coins +"");
                }
            };

        final Boolean rewardPlus = true;
        final String apiKey = androidx.appcompat.a.surveyApiKey;
        // Precondition: an empty or null survey key throws here and ends onCreate before any ad,
        // review or navigation setup; onResume has the same check.
        if (apiKey == null || apiKey.length() == 0) {
            throw new IllegalArgumentException("`API KEY should not be empty`");
        }
        // Both callbacks and the key go into the builder; a new set is built again in every
        // onResume.
        com.pollfish.builder.a params = new com.pollfish.builder.a(apiKey, rewardPlus, true, pollfishRewardCallback, pollfishCallback);
        com.pollfish.c.b(this,params);

        ConnectivityManager cm =(ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
        // The dialog does not stop setup; the rest of onCreate, including the ad SDK calls, runs
        // while it is shown. "Reload" hands control to RestartClickListener.
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setIcon(R.drawable.ic_baseline_network_check_24);
            builder.setTitle("Bad Connection");
            builder.setMessage("No internet access, please activate the internet to use the app!");
            builder.setPositiveButton("Close", new DismissClickListener());
            builder.setNegativeButton("Reload", new RestartClickListener(this));
            builder.create().show();
        }

        CardView dwg = findViewById(R.id.layRewards);
        // The rewards card starts hidden, and nothing in this class makes it visible again.
        dwg.setVisibility(View.GONE);

        // The result arrives in onRequestPermissionsResult under the same code, 12345.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12345);
        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // Consent is set before any SDK is initialised below, and only for ADMOB, STARTAPP and
        // IRON; other values of N set nothing here.
        switch(androidx.appcompat.a.N) {
            case "ADMOB":
                // Builds UMP request parameters with the under-age tag set, stores them and the
                // consent information in the static fields b and a of com.aliendroid.alienads.f,
                // and asks for a consent update with c as the success listener and d as the
                // failure listener.
                ConsentRequestParameters paramsgoogle = new ConsentRequestParameters
                        .Builder()
                        .setTagForUnderAgeOfConsent(true)
                        .build();
                com.aliendroid.alienads.f.b = paramsgoogle;
                com.aliendroid.alienads.f.a = UserMessagingPlatform.getConsentInformation(this);
                com.aliendroid.alienads.f.a.requestConsentInfoUpdate(
                        this,
                        com.aliendroid.alienads.f.b,
                        new com.aliendroid.alienads.c(this),
                        new com.aliendroid.alienads.d());
                break;
            case "STARTAPP":
                // Records a consent of true for StartApp, stamped with the current time in
                // milliseconds.
                StartAppSDK.setUserConsent (this, "pas", System.currentTimeMillis(), true);
                break;
            case "IRON":
                // Sets IronSource consent to true and the do_not_sell and is_child_directed
                // metadata as the strings "false" and "true".
                IronSource.setConsent(true);
                IronSource.setMetaData("do_not_sell", "false");
                IronSource.setMetaData("is_child_directed", String.valueOf(true));
                //metadata_value  in string type i.e false ,true
                break;
            default:
                break;
        }
        // Initialise the primary network, then the backup one.
        switch(androidx.appcompat.a.N) {
            // In every branch the SDK named by N is started with key d0 and the SDK named by O
            // with key e0. A value of O equal to N, or one that a branch does not list, falls to
            // default and starts nothing more.
            case "GOOGLE-ADS":
                MobileAds.initialize(this, new com.aliendroid.alienads.s());
                switch (androidx.appcompat.a.O) {
                    case "IRON":
                        IronSource.init(this, androidx.appcompat.a.e0);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(androidx.appcompat.a.e0)
                                .setInitializationListener(new com.aliendroid.alienads.t())
                                .build());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        // Passes an empty data-processing options array, selects "max" as the
                        // AppLovin mediation provider, and starts the SDK with the listener in
                        // a.m. setMuted(!isMuted()) inverts whatever mute state the SDK settings
                        // hold at that moment.
                        AdSettings.setDataProcessingOptions(new String[] {});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(com.aliendroid.alienads.a.m);
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        // The isInitialized check keeps the Audience Network from being
                        // initialised twice in one process.
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new t0())
                                    .initialize();
                        }
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, androidx.appcompat.a.e0, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                        break;
                    default:
                        break;
                }
                break;
            case "ADMOB":
                // Follows the same table of values of O as GOOGLE-ADS, but with its own init
                // listeners, such as q here and n for the AppLovin MAX key.
                MobileAds.initialize(this, new com.aliendroid.alienads.q());
                switch (androidx.appcompat.a.O) {
                    case "IRON":
                        IronSource.init(this, androidx.appcompat.a.e0);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(androidx.appcompat.a.e0)
                                .setInitializationListener(new com.aliendroid.alienads.r())
                                .build());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[] {});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(com.aliendroid.alienads.a.n);
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new t0())
                                    .initialize();
                        }
                    break;
                    case "STARTAPP":
                        StartAppSDK.init(this, androidx.appcompat.a.e0, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                        break;
                    default:
                        break;
                }
                break;
            case "IRON":
                // Here IronSource takes d0, the key of N's SDK. An O of IRON is not listed, so it
                // is not started a second time.
                IronSource.init(this, androidx.appcompat.a.d0);
                IntegrationHelper.validateIntegration(this);
                switch (androidx.appcompat.a.O) {

                    // ADMOB and GOOGLE-ADS both start MobileAds, with listener l.
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new com.aliendroid.alienads.l());
                        break;

                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(androidx.appcompat.a.e0)
                                .setInitializationListener(new com.aliendroid.alienads.m())
                                .build());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, androidx.appcompat.a.e0, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent (this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[] {});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(com.aliendroid.alienads.a.i);
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new t0())
                                    .initialize();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                // The two APPLOVIN-D values share this setup: AppLovinSdk.initializeSdk with no
                // listener.
                AppLovinSdk.initializeSdk(this);
                switch (androidx.appcompat.a.O) {
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(androidx.appcompat.a.e0)
                                .setInitializationListener(new com.aliendroid.alienads.v())
                                .build());
                        break;
                    case "IRON":
                        IronSource.init(this, androidx.appcompat.a.e0);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new com.aliendroid.alienads.u());
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, androidx.appcompat.a.e0, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[] {});

                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(com.aliendroid.alienads.a.j);
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new t0())
                                    .initialize();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case "UNITY":
                // Unity Mediation is started with d0 and listener n. Under N=FACEBOOK, an O of
                // UNITY uses UnityAds.initialize instead.
                UnityMediation.initialize(InitializationConfiguration.builder()
                        .setGameId(androidx.appcompat.a.d0)
                        .setInitializationListener(new com.aliendroid.alienads.n())
                        .build());
                switch (androidx.appcompat.a.O) {
                    case "IRON":
                        IronSource.init(this, androidx.appcompat.a.e0);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new com.aliendroid.alienads.o());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, androidx.appcompat.a.e0, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent (this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[] {});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(com.aliendroid.alienads.a.h);
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new t0())
                                    .initialize();
                        }
                    break;
                    default:
                        break;
                }
                break;
            case "APPLOVIN-M-NB":
            case "APPLOVIN-M":
                // When N is APPLOVIN-M, setMuted is not called, unlike the branches where
                // APPLOVIN-M is the value of O.
                AdSettings.setDataProcessingOptions(new String[] {});

                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.getInstance(this).initializeSdk(com.aliendroid.alienads.a.g);

                switch (androidx.appcompat.a.O) {
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(androidx.appcompat.a.e0)
                                .setInitializationListener(new com.aliendroid.alienads.x())
                                .build());
                        break;
                    case "IRON":
                        IronSource.init(this, androidx.appcompat.a.e0);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new com.aliendroid.alienads.w());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, androidx.appcompat.a.e0, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent (this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new t0())
                                    .initialize();
                        }
                        break;
                    default:
                        break;
                }

                break;
            case "FACEBOOK":
                if (!AudienceNetworkAds.isInitialized(this)) {
                    AudienceNetworkAds
                            .buildInitSettings(this)
                            .withInitListener(new t0())
                            .initialize();
                }
                switch (androidx.appcompat.a.O) {
                    case "STARTAPP":
                        StartAppSDK.init(this, androidx.appcompat.a.e0, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent (this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "IRON":
                        IronSource.init(this, androidx.appcompat.a.e0);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new com.aliendroid.alienads.p());
                        break;
                    case "UNITY":
                        // The third argument of UnityAds.initialize is the test-mode flag, passed
                        // as false.
                        UnityAds.initialize(this, androidx.appcompat.a.e0, false);
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[] {});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(com.aliendroid.alienads.a.l);
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    default:
                        break;
                }
                break;
            case "STARTAPP":
                // StartApp is started with d0, its splash is turned off, and consent is set again,
                // after the consent switch above already set it.
                StartAppSDK.init(this, androidx.appcompat.a.d0, true);
                StartAppAd.disableSplash();
                StartAppSDK.setUserConsent (this, "pas", System.currentTimeMillis(), true);
                switch (androidx.appcompat.a.O) {
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(androidx.appcompat.a.e0)
                                .setInitializationListener(new com.aliendroid.alienads.k())
                                .build());
                        break;
                    case "IRON":
                        IronSource.init(this, androidx.appcompat.a.e0);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new com.aliendroid.alienads.y());
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[] {});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(com.aliendroid.alienads.a.k);
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new t0())
                                    .initialize();
                        }
                        break;
                    default:
                        break;
                }
                break;
            // A value of N that no case lists leaves every ad SDK uninitialised.
            default:
                break;
        }
        // Loads the on-screen ads. Most branches pass layAds and the ids Q and a0 to an i.* call
        // and P and S to a z.* call; each call is chosen by the value of N.
        switch(androidx.appcompat.a.N) {
            case "GOOGLE-ADS":
                com.aliendroid.alienads.i.c(MainActivity.this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                com.aliendroid.alienads.z.e(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S);
                break;
            case "ADMOB":
                // Reads each field once into a local, so the loader, its listeners and the request
                // all use the same snapshot of values.
                final String finalBackupNetwork = androidx.appcompat.a.O;
                final String finalPublisherId = androidx.appcompat.a.c0;
                final String finalNativeId = androidx.appcompat.a.a0;
                final String finalKeyworda = androidx.appcompat.a.f0;
                final String finalKeywordb = androidx.appcompat.a.g0;
                final String finalKeywordc = androidx.appcompat.a.h0;
                final String finalKeywordd = androidx.appcompat.a.i0_2;
                final String finalKeyworde = androidx.appcompat.a.j0;

                // c0 is passed as the ad unit id of the Google AdLoader.
                AdLoader.Builder builder = new AdLoader.Builder(this, finalPublisherId);
                // f0 receives each native ad that loads, with O, this activity and layAds.
                builder.forNativeAd(new f0(finalBackupNetwork, MainActivity.this, layAds));

                // Set ad options before loading the AdLoader.
                VideoOptions videoOptions = new VideoOptions.Builder().build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();
                // The native options must be set on the builder before build(), or the loader is
                // made without them.
                builder.withNativeAdOptions(adOptions);

                // g0 becomes the loader's ad listener and gets a0, layAds and the five keywords.
                AdLoader.Builder customloading = builder.withAdListener(new g0(finalBackupNetwork, MainActivity.this, finalNativeId, layAds, finalKeyworda, finalKeywordb, finalKeywordc, finalKeywordd, finalKeyworde));
                com.google.android.gms.ads.AdLoader loaderxz = customloading.build();

                FacebookExtras extrasforall = new FacebookExtras();
                // The static flag is set before extrasforall.a() is called to build the bundle.
                FacebookExtras.a = true;
                Bundle bundlefb = extrasforall.a();

                // Adds all five keyword fields. addNetworkExtrasBundle attaches the bundle for
                // FacebookAdapter, so it reaches that mediation adapter.
                AdRequest adRequestg = new AdRequest.Builder()
                        .addKeyword(finalKeyworda)
                        .addKeyword(finalKeywordb)
                        .addKeyword(finalKeywordc)
                        .addKeyword(finalKeywordd)
                        .addKeyword(finalKeyworde)
                        .addNetworkExtrasBundle(FacebookAdapter.class, bundlefb)
                        .build();
                loaderxz.loadAd(adRequestg);
                // Passes the same five keywords to z.a that the native request used.
                com.aliendroid.alienads.z.a(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S, androidx.appcompat.a.f0, androidx.appcompat.a.g0, androidx.appcompat.a.h0, androidx.appcompat.a.i0_2, androidx.appcompat.a.j0);
                break;
            case "IRON":
                com.aliendroid.alienads.i.d(MainActivity.this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                com.aliendroid.alienads.z.f(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S);
                break;
            case "UNITY":
                com.aliendroid.alienads.i.f(MainActivity.this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                com.aliendroid.alienads.z.h(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S);
                break;
            case "STARTAPP":
                com.aliendroid.alienads.i.e(MainActivity.this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.a0);
                com.aliendroid.alienads.z.g(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.S);
                break;
            case "FACEBOOK":
                com.aliendroid.alienads.i.b(MainActivity.this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                com.aliendroid.alienads.z.d(this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S);
                break;
            // The two NB values make only the z.* call, with P and S, and place nothing in layAds.
            case "APPLOVIN-M-NB":
                com.aliendroid.alienads.z.c(this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S);
                break;
            case "APPLOVIN-D-NB":
                com.aliendroid.alienads.z.b(this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S);
                break;
            case "APPLOVIN-D":
                com.aliendroid.alienads.i.a(MainActivity.this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                com.aliendroid.alienads.z.b(this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S);
                break;
            case "APPLOVIN-M":
                final String finalMaxBackupNetwork = androidx.appcompat.a.O;
                final String finalApplovinkey = androidx.appcompat.a.c0;
                final String finalIdnative = androidx.appcompat.a.a0;

                // Maps each view id in layout max_big_native_non_stroke to the part of the native
                // ad it shows.
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_big_native_non_stroke)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_textView)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
                // Keeps the ad view and its loader in the static fields h and g of e0, so code
                // outside this method can reach them.
                com.aliendroid.alienads.e0.h = new MaxNativeAdView( binder, this );
                com.aliendroid.alienads.e0.g = new MaxNativeAdLoader(finalApplovinkey, this);
                com.aliendroid.alienads.e0.g.setRevenueListener(new androidx.appcompat.a());
                com.aliendroid.alienads.e0.g.setNativeAdListener(new h0(finalMaxBackupNetwork, layAds, MainActivity.this, finalApplovinkey, finalIdnative));
                // Load a native ad using this ad loader.
                com.aliendroid.alienads.e0.g.loadAd(com.aliendroid.alienads.e0.h);

                com.aliendroid.alienads.z.c(this, androidx.appcompat.a.O, androidx.appcompat.a.P, androidx.appcompat.a.S);
                break;
            default:
                break;
        }

        // Prepares the rewarded ad for each value of N, using the same b0 that OPENREWARD uses.
        // FACEBOOK and APPLOVIN-M both use i0.c here, while OPENREWARD uses i0.j for both.
        switch(androidx.appcompat.a.N) {
            case "IRON":
                i0.e(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.b0);
                break;
            case "ADMOB":
                i0.a(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "GOOGLE-ADS":
                i0.d(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "STARTAPP":
                i0.f(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.b0);
                break;
            case "FACEBOOK":
                i0.c(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "APPLOVIN-D-NB":
            case "APPLOVIN-D":
                i0.b(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "UNITY":
                i0.g(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "APPLOVIN-M-NB":
            case "APPLOVIN-M":
                i0.c(MainActivity.this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            default:
                break;
        }

        // Notification channels exist only on API 26 and later; older versions skip this block.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            String channelId  = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists changes nothing but its name, so running
            // this on every onCreate is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                getIntent().getExtras().get(key);
            }
        }

        // getApplicationContext can return null, and the activity itself is used in that case.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = new zzd(new zzi(context));
        // ReviewSuccessListener handles a successful request and AppUpdateFailureListener a failed
        // one; both get this activity.
        Task<ReviewInfo> reviewInfoTask = reviewManager.b();
        reviewInfoTask.a(new ReviewSuccessListener(this));
        reviewInfoTask.b(new AppUpdateFailureListener(this));

        // installStateListener is a field initializer, so it is already set when onCreate
        // registers it here, even though it is declared further down.
        appUpdateManager = AppUpdateManagerFactory.a(this);
        appUpdateManager.c(installStateListener);
        appUpdateManager.b().d(new AppUpdateSuccessListener(MainActivity.this));

        // Each card opens its list screen with an explicit intent; the activity stays on the back
        // stack under it.
        CardView more = findViewById(R.id.cd_more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), ListMoreActivity.class);
                startActivity(intent);
            }
        });
        CardView skin = findViewById(R.id.cd_skin);
        skin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), ListAvatarActivity.class);
                startActivity(intent);
            }
        });
        CardView ads = findViewById(R.id.cd_adds);
        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), ListAddonsActivity.class);
                startActivity(intent);
            }
        });
        CardView data = findViewById(R.id.cd_map);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), ListMapActivity.class);
                startActivity(intent);
            }
        });
        // Only the map and "more" cards are left visible; the skin and addons cards are hidden.
        skin.setVisibility(View.GONE);
        ads.setVisibility(View.GONE);
        data.setVisibility(View.VISIBLE);

        CardView share = findViewById(R.id.cd_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ACTION_SEND text/plain intent with the share text and the store link.
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.shareit)+" https://play.google.com/store/apps/details?id=com.ixlalia.modboats");
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        CardView rate = findViewById(R.id.cd_rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page and then closes this activity.
                String url = "https://play.google.com/store/apps/details?id=com.ixlalia.modboats";
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(in);
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Only code 12345, from the storage request in onCreate, is handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 12345:
                // An empty grantResults, as happens when a request is interrupted, counts as a
                // denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(activity, "The app was not allowed to write in your storage", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    // Offers a restart once an update has finished downloading.
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void a(Object installState) {
            // 11: the update download has finished
            if (((InstallState) installState).c() == 11) {
                Log.d("InstallDownloded","InstallStatus sucsses");
                showUpdateSnackbar(MainActivity.this);
            }
        }
    };

    /**
     * Shows the update snackbar. It needs a view with id frame_container in the activity layout.
     */
    public static void showUpdateSnackbar(final MainActivity activity) {
        // If the layout has no frame_container, view is null, the loop below ends at once, and the
        // method throws.
        View view = activity.findViewById(R.id.frame_container);
        // Walk up from the view to a parent the snackbar can attach to.
        ViewGroup findSuitableParent = null;
        // Walks up the parents: a CoordinatorLayout stops the walk, and so does the FrameLayout
        // android.R.id.content. For example, frame_container, then a LinearLayout, then content
        // selects content; with a CoordinatorLayout in between, the CoordinatorLayout is selected.
        do {
            if (view instanceof CoordinatorLayout) {
                findSuitableParent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    findSuitableParent = (ViewGroup) view;
                    break;
                }
                // Any other FrameLayout is only a candidate; the walk goes on, and a FrameLayout
                // met higher up replaces it.
                findSuitableParent = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        if (findSuitableParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // -2 (LENGTH_INDEFINITE): shown until dismissed
        Snackbar snackbar = Snackbar.make(findSuitableParent, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        // "Restart" runs MainClickListener with this activity; LENGTH_INDEFINITE keeps the bar
        // until it is dismissed.
        snackbar.setAction("Restart", new MainClickListener(activity));
        int color = activity.getResources().getColor(R.color.colorPrimary);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    /**
     * Runs after onCreate and on every return to the screen, for example after a rewarded ad
     * closes.
     */
    @Override
    public void onResume() {
        // Reading and clearing i0.b together means each true value is credited once: a balance of
        // 500 becomes 600 and is saved under "id".
        if (i0.b) {
            i0.b=false;
            androidx.appcompat.a.coins = androidx.appcompat.a.coins + 100;
            SharedPreferences MyFile = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor Ed = MyFile.edit();
            Ed.putInt("id", androidx.appcompat.a.coins);
            Ed.apply();
            coinsText.setText(""+ androidx.appcompat.a.coins);
        }
        // Surveys are registered again on every resume, this time with PollfishNoOpCallback as the
        // reward callback; crediting still goes through pollfishCallback.
        final com.pollfish.callback.e pollfishRewardCallback = new PollfishNoOpCallback();
        final com.pollfish.callback.c pollfishCallback = new com.pollfish.callback.c() {
            @Override
            public void a() {
                androidx.appcompat.a.coins = androidx.appcompat.a.coins + 250;
                SharedPreferences MyFile = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor Ed = MyFile.edit();
                Ed.putInt("id", androidx.appcompat.a.coins);
                Ed.apply();
                coinsText.setText(androidx.appcompat.a.coins +"");
            }
        };
        final Boolean rewardPlus = true;
        final String apiKey = androidx.appcompat.a.surveyApiKey;
        if (apiKey == null || apiKey.length() == 0) {
            throw new IllegalArgumentException("`API KEY should not be empty`");
        }
        com.pollfish.builder.a params = new com.pollfish.builder.a(apiKey, rewardPlus, true, pollfishRewardCallback, pollfishCallback);
        com.pollfish.c.b(this,params);

        // Reads back what was just written. apply has already updated the in-memory preferences,
        // so after the credit above, getInt returns 600, not the old 500.
        SharedPreferences MyFile = getSharedPreferences("Settings", MODE_PRIVATE);
        androidx.appcompat.a.coins = MyFile.getInt("id", androidx.appcompat.a.coins);

        coinsText = findViewById(R.id.txtCoins);
        coinsText.setText(""+ androidx.appcompat.a.coins);

        // super.onResume may come last but must be called, or the framework throws
        // SuperNotCalledException.
        super.onResume();
    }

}
