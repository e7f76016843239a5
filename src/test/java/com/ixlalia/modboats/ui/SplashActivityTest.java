/*
 * Launches SplashActivity with a launcher intent and checks that it hands over to MainActivity
 * after eight seconds of main-looper time, and that the settings fetched from a local TestServer
 * are applied. try-with-resources closes the server even when an assertion fails.
 */
package com.ixlalia.modboats.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixlalia.modboats.TestServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashAppliesServerSettingsThenMainAfterEightSeconds() throws Exception {
        try (TestServer server = new TestServer()) {
            // Points dataUrl at the served data so the splash screen's settings request reaches
            // this server.
            androidx.appcompat.a.dataUrl = server.serveData(TestServer.ADS);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // After 7.9 s nothing has started; a further 0.2 s, 8.1 s in all, passes the
            // eight-second delay and starts MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
            assertNull(shadowOf(splash).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());

            // The settings arrive asynchronously, so the test idles until surveyApiKey holds the
            // served value, then checks that o0 is 2.
            TestServer.idleUntil(() -> "served-survey-key".equals(androidx.appcompat.a.surveyApiKey));
            assertEquals("served-survey-key", androidx.appcompat.a.surveyApiKey);
            assertEquals(2, androidx.appcompat.a.o0);
        }
    }
}
