/*
 * Shows a splash screen while doing three things. If a network is connected, it queues a Volley
 * GET of androidx.appcompat.a.dataUrl handled by AdsResponseListener. It starts loading an
 * app-open ad. After 8 seconds it opens MainActivity and finishes. The timer field links onCreate
 * to onDestroy, which cancels it so that a closed splash screen does not start MainActivity later.
 */
package com.ixlalia.modboats.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.aliendroid.alienads.AlienOpenAds;
import com.ixlalia.modboats.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashActivity extends AppCompatActivity {
    public CountDownTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ConnectivityManager con = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, hence the null check;
        // without a network the fetch is skipped but the timer still runs.
        final NetworkInfo network = con.getActiveNetworkInfo();

        if (network != null && network.isConnected() && network.isAvailable()) {
            final com.android.volley.toolbox.StringRequest mRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, androidx.appcompat.a.dataUrl, new AdsResponseListener(), new EmptyErrorListener());
            // A new request queue is created for each launch; responses go to AdsResponseListener
            // and errors go to EmptyErrorListener.
            com.android.volley.toolbox.Volley.newRequestQueue(this).add(mRequest);
        }

        AlienOpenAds.c = "ca-app-pub-3940256099942544/3419835294";
        AdRequest request = new AdRequest.Builder().build();
        // By AppOpenAd.load's signature, AlienOpenAds.d is the context and AlienOpenAds.f is the
        // load callback, and the id matches the one stored in AlienOpenAds.c.
        AppOpenAd.load(AlienOpenAds.d, "ca-app-pub-3940256099942544/3419835294", request, 1, AlienOpenAds.f);

        // 8000 ms in total with 1000 ms ticks; only onFinish does anything. Cancelled in onDestroy.
        timer = new CountDownTimer(8000, 1000) {
            @Override
            public void onFinish() {
                Intent intentx = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intentx);
                SplashActivity.this.finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling after the timer has already finished does nothing, so this is safe on both
        // the timer path and a back-press exit.
        timer.cancel();
    }
}
