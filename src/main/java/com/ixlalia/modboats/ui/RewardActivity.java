/*
 * Shows the coin balance and offers two ways to earn coins: a rewarded video that depends on the
 * network name in androidx.appcompat.a.N, and a survey set up through com.pollfish. The balance
 * lives in the static coins field. After each change it is saved under "id" in the "Settings"
 * preferences and shown in mTextCoins. A completed survey adds 250, and onResume adds 100 once
 * each time i0.b is found set. Both onCreate and onResume rebuild the survey config, and both
 * throw IllegalArgumentException when the survey key is null or empty.
 */
package com.ixlalia.modboats.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.aliendroid.alienads.i0;
import com.aliendroid.alienads.s0;
import com.ixlalia.modboats.R;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSource;

public class RewardActivity extends AppCompatActivity {

    public TextView mTextCoins;

    /**
     * Picks the rewarded-video call by exact network name; an unknown name reaches default and
     * does nothing, and a null name throws NullPointerException, as any switch on a String does.
     */
    public void GETCOIN(View view) {
        switch (androidx.appcompat.a.N) {
            case "GOOGLE-ADS":
                i0.k(this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "IRON":
                // For IRON, the video is shown directly through IronSource before the i0.e call.
                IronSource.showRewardedVideo(androidx.appcompat.a.b0);
                i0.e(this, androidx.appcompat.a.O, androidx.appcompat.a.b0);
                break;
            case "ADMOB":
                i0.h(this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "UNITY":
                // For UNITY, show is called on i0.e with a new s0 before i0.g runs.
                i0.e.show(new s0(androidx.appcompat.a.O, this, androidx.appcompat.a.b0));
                i0.g(this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "APPLOVIN-D":
            // The plain and "-NB" names share one call here, and the same holds for the APPLOVIN-M
            // pair below.
            case "APPLOVIN-D-NB":
                i0.i(this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                i0.j(this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "FACEBOOK":
                // FACEBOOK makes the same i0.j call as the APPLOVIN-M names.
                i0.j(this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            case "STARTAPP":
                i0.l(this, androidx.appcompat.a.O, androidx.appcompat.a.R, androidx.appcompat.a.b0);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        TextView mTextVideo = findViewById(R.id.txtVideo);
        TextView mTextSurvey = findViewById(R.id.txtSurvey);
        // These labels hard-code the payouts, which must match the 100 added in onResume and the
        // 250 added by the survey listeners.
        mTextVideo.setText("Video (100) Coins");
        mTextSurvey.setText("Survey (250) Coins");

        ImageView reward_h = findViewById(R.id.imgHover4);
        reward_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GETCOIN(v);
            }
        });
        ImageView imgcoins = findViewById(R.id.imgCoins);
        com.bumptech.glide.Glide.with(this).load("file:///android_asset/euro.gif").into(imgcoins);
        ImageView reward_r = findViewById(R.id.imgHover4x);
        reward_r.setOnClickListener(new PollfishClickListener());

        final PollfishNoOpCallback mPollfishNoOpCallback = new PollfishNoOpCallback();
        // Adds 250 coins, saves them and refreshes mTextCoins; the field is read when the callback
        // runs, so it needs mTextCoins, which is assigned further down.
        final com.pollfish.callback.c mPollfishSurveyCompletedListener = new com.pollfish.callback.c() {
            @Override
            public void a() {
                androidx.appcompat.a.coins = androidx.appcompat.a.coins + 250;
                SharedPreferences.Editor editor = getSharedPreferences("Settings",MODE_PRIVATE).edit();
                editor.putInt("id", androidx.appcompat.a.coins);
                editor.apply();
                mTextCoins.setText("" + androidx.appcompat.a.coins);
            }
        };

        final String p = androidx.appcompat.a.surveyApiKey;
        // The GDPR and release flags are fixed to true for every config built here.
        final boolean gdpr = true;
        final Boolean releaseMode = true;

        // A null key and an empty key are treated the same way.
        final boolean isEmpty = p == null || p.length() == 0;
        if (isEmpty) {
            // Thrown from onCreate, so a missing key stops the activity from being created at all.
            throw new IllegalArgumentException("`API KEY should not be empty`");
        }
        final com.pollfish.builder.a mPollfishConfig = new com.pollfish.builder.a(p, releaseMode, gdpr, mPollfishNoOpCallback, mPollfishSurveyCompletedListener);
        // Registers the config with com.pollfish.c.b, passing this activity.
        com.pollfish.c.b(this, mPollfishConfig);

        // mTextCoins is assigned only here; onResume and both survey listeners write to it and
        // depend on this having run.
        mTextCoins = findViewById(R.id.txtCoins);
        mTextCoins.setText("" + androidx.appcompat.a.coins);

        CardView survey_view = findViewById(R.id.cdSurvey);
        // The survey card starts hidden.
        survey_view.setVisibility(View.GONE);

        RelativeLayout layAds = findViewById(R.id.layAds);
            // Places a banner in layAds using the same network names as GETCOIN, but the two "-NB"
            // names have no case here and fall to default, so they get no banner.
            switch (androidx.appcompat.a.N) {
                case "GOOGLE-ADS":
                    com.aliendroid.alienads.i.c(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                    break;

                case "IRON":
                    com.aliendroid.alienads.i.d(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                    break;

                case "ADMOB": {
                    // AdMob banner with Facebook mediation extras and keyword targeting
                    FacebookExtras extras = new FacebookExtras();
                    // The static flag is set before the bundle is built from the extras.
                    FacebookExtras.a = true;
                    Bundle extrasBundle = extras.a();
                    // Adds the five keyword fields, and the Facebook bundle is attached as network
                    // extras for FacebookAdapter.
                    AdRequest request = new AdRequest.Builder()
                            .addKeyword(androidx.appcompat.a.f0)
                            .addKeyword(androidx.appcompat.a.g0)
                            .addKeyword(androidx.appcompat.a.h0)
                            .addKeyword(androidx.appcompat.a.i0_2)
                            .addKeyword(androidx.appcompat.a.j0)
                            .addNetworkExtrasBundle(FacebookAdapter.class, extrasBundle)
                            .build();
                    // The AdView is kept in the static field i.b, so it outlives this activity
                    // instance; AdMob requires the ad unit id and size to be set before loadAd.
                    com.aliendroid.alienads.i.b = new AdView(this);
                    com.aliendroid.alienads.i.b.setAdUnitId(androidx.appcompat.a.Q);
                    layAds.addView(com.aliendroid.alienads.i.b);
                    AdSize size = com.aliendroid.alienads.i.g(this);
                    com.aliendroid.alienads.i.b.setAdSize(size);
                    com.aliendroid.alienads.i.b.loadAd(request);
                    // The listener is attached after loadAd and gets the same ids, layout and five
                    // keywords.
                    com.aliendroid.alienads.i.b.setAdListener(new com.aliendroid.alienads.h(androidx.appcompat.a.O, androidx.appcompat.a.a0, this, layAds, androidx.appcompat.a.f0, androidx.appcompat.a.g0, androidx.appcompat.a.h0, androidx.appcompat.a.i0_2, androidx.appcompat.a.j0));
                    break;
                }

                case "UNITY":
                    com.aliendroid.alienads.i.f(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                    break;

                case "APPLOVIN-M":
                    com.aliendroid.alienads.e0.b(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                    break;

                case "APPLOVIN-D":
                    com.aliendroid.alienads.i.a(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                    break;

                case "FACEBOOK":
                    com.aliendroid.alienads.i.b(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.Q, androidx.appcompat.a.a0);
                    break;

                case "STARTAPP":
                    // STARTAPP is the only banner call made without the Q argument.
                    com.aliendroid.alienads.i.e(this, layAds, androidx.appcompat.a.O, androidx.appcompat.a.a0);
                    break;

                default:
                    break;
            }

    }

    @Override
    public final void onResume() {

        // Clearing the flag before crediting means each time it is set pays out only once; for
        // example, a balance of 300 becomes 400 on the first resume and stays 400 on later ones.
        if (i0.b) {
            i0.b = false;

            androidx.appcompat.a.coins = androidx.appcompat.a.coins + 100;
            SharedPreferences.Editor editX = getSharedPreferences("Settings",MODE_PRIVATE).edit();
            editX.putInt("id", androidx.appcompat.a.coins);
            editX.apply();
            mTextCoins.setText("" + androidx.appcompat.a.coins);
        }

        // Each resume builds a second config with the Alt no-op callback and its own 250-coin
        // listener, and registers it again.
        final PollfishNoOpCallbackAlt mPollfishAltNoOpCallback = new PollfishNoOpCallbackAlt();

        final com.pollfish.callback.c mPollfishSurveyCompletedListenerX = new com.pollfish.callback.c() {
            @Override
            public void a() {
                androidx.appcompat.a.coins = androidx.appcompat.a.coins + 250;
                SharedPreferences.Editor editor = getSharedPreferences("Settings",MODE_PRIVATE).edit();
                editor.putInt("id", androidx.appcompat.a.coins);
                editor.apply();
                mTextCoins.setText("" + androidx.appcompat.a.coins);
            }
        };

        final String p = androidx.appcompat.a.surveyApiKey;
        final boolean gdpr = true;
        final Boolean releaseMode = true;

        final boolean isEmpty = p == null || p.length() == 0;
        if (isEmpty) {
            // This check runs on every resume, so an empty key throws here too.
            throw new IllegalArgumentException("`API KEY should not be empty`");
        }
        final com.pollfish.builder.a mPollfishConfig = new com.pollfish.builder.a(p, releaseMode, gdpr, mPollfishAltNoOpCallback, mPollfishSurveyCompletedListenerX);
        com.pollfish.c.b(this, mPollfishConfig);

        // super.onResume is called last, after the credit and the survey registration.
        super.onResume();
    }
}
