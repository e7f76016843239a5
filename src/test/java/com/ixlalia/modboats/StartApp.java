/*
 * Smoke test that starts the app in Robolectric against a local TestServer. The splash screen is
 * created from a launcher intent after dataUrl is pointed at served data, and the main looper is
 * then advanced eight seconds. Whatever activity the splash started is built next and run until
 * its imageView8 holds a drawable. Each screen is rendered to a 480x800 PNG under target/screens.
 */
package com.ixlalia.modboats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixlalia.modboats.ui.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, in Robolectric as its host, with the server data served
 * from this machine. Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric creates no manifest <provider>s.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try (TestServer server = new TestServer()) {
            // Has to be set before the splash starts, so that the app fetches from the local
            // server.
            androidx.appcompat.a.dataUrl = server.serveData(TestServer.ADS);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.ixlalia.modboats", SplashActivity.class.getName());
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            show(splash);
            // Advances the main looper eight simulated seconds so queued and delayed splash work
            // runs; if no activity has been started by then, next is null and the test fails with
            // a NullPointerException.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The next activity's class is read from the started intent, so the test does not name
            // it.
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // Waits until the view exists and holds a drawable; idleUntil returns without failing
            // at its 10 s limit, so the screen may be drawn without the image.
            TestServer.idleUntil(() -> main.findViewById(R.id.imageView8) != null
                    && ((android.widget.ImageView) main.findViewById(R.id.imageView8)).getDrawable() != null);
            show(main);
        }
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 480x800 before drawing, since a view
        // that was never laid out draws at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
