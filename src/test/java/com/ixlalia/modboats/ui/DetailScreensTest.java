/*
 * Robolectric tests for the map, skin and add-on detail screens, with every download served by a
 * local TestServer. setUp builds a small zip, serves it alongside fake image bytes, gives the
 * player 1000 coins and constructs the three list adapters, which fills the static item lists the
 * screens read, so a screen opened at position 0 finds its item. The tests click buttons, wait for
 * dialogs, toasts and files through idleUntil, and check coin costs both in the static field and
 * in the "Settings" preferences. Several tests lower SDK_INT to 29 to reach the install paths for
 * versions before API 30.
 */
package com.ixlalia.modboats.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlalia.modboats.R;
import com.ixlalia.modboats.TestServer;
import com.ixlalia.modboats.adapter.BehaviorAdapter;
import com.ixlalia.modboats.adapter.MapAdapter;
import com.ixlalia.modboats.adapter.SkinAdapter;
import com.ixlalia.modboats.model.Addon;
import com.ixlalia.modboats.model.MapItem;
import com.ixlalia.modboats.model.SkinItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * Arbitrary bytes served as the image; saved files are compared with them byte for byte, and
     * the failure test reuses them as a broken archive.
     */
    private static final byte[] PNG = "png-bytes".getBytes(StandardCharsets.UTF_8);
    private TestServer server;
    private byte[] zip;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The archive holds a directory entry, level.dat and db/CURRENT, which is enough to check
        // that an install unpacks nested paths.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("db/"));
            out.putNextEntry(new ZipEntry("level.dat"));
            out.write("level".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("db/CURRENT"));
            out.write("MANIFEST-1".getBytes(StandardCharsets.UTF_8));
        }
        zip = bytes.toByteArray();
        // Map and add-on downloads both use /boat.zip, while /b.mcpack and /r.mcpack are never
        // served, so any request for them gets a 404.
        server.bodies.put("/boat.zip", zip);
        server.bodies.put("/boat.png", PNG);
        // 1000 coins covers what every test spends: a map costs 200, an add-on action 150 each
        // (three times), and a skin action 100 each (twice).
        androidx.appcompat.a.coins = 1000;
        // Constructed only for the side effect of filling the static item lists; the instances
        // themselves are discarded.
        new MapAdapter(new ArrayList<>(Arrays.asList(
                new MapItem("Boat Race", server.url("/boat.zip"), server.url("/boat.png"), "Race boats"))), RuntimeEnvironment.getApplication());
        new BehaviorAdapter(new ArrayList<>(Arrays.asList(new Addon("Speed Boat", server.url("/boat.zip"),
                server.url("/b.mcpack"), server.url("/r.mcpack"), server.url("/boat.png"), "Fast"))), RuntimeEnvironment.getApplication());
        new SkinAdapter(new ArrayList<>(Arrays.asList(new SkinItem("Captain", server.url("/boat.png"), server.url("/boat.png")),
                new SkinItem("Sailor", server.url("/boat.png"), server.url("/boat.png")))), RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.close();
        // Puts SDK_INT back to 35 after tests that set it to 29, so later tests in the same JVM
        // take the API 30+ paths again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /**
     * Every screen is opened on item 0 through the same "position" extra; setup() drives create,
     * start and resume.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("position", 0)).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Waits up to 10 s for the newest dialog to be a showing AlertDialog with exactly this
     * message, then asserts it, so a timeout fails by showing the actual message.
     */
    private static AlertDialog awaitDialog(String message) throws Exception {
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && message.equals(messageOf((AlertDialog) ShadowDialog.getLatestDialog())));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, messageOf(dialog));
        return dialog;
    }

    private static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(AlertDialog dialog, int button) {
        // Idles the main looper so the button's click work and the dismissal run before the caller
        // checks anything.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * File.length() is 0 for a missing file, so this also waits for the file to be created; after
     * that the contents must match exactly.
     */
    private static void awaitFile(File file, byte[] content) throws Exception {
        TestServer.idleUntil(() -> file.length() == content.length);
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
    }

    /**
     * The coins must match both the static counter and the "id" int in the "Settings" preferences;
     * the default of -1 makes a missing preference fail.
     */
    private static void assertCoins(int coins) throws Exception {
        TestServer.idleUntil(() -> androidx.appcompat.a.coins == coins);
        assertEquals(coins, androidx.appcompat.a.coins);
        assertEquals(coins, RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).getInt("id", -1));
    }

    /**
     * Registers a fake com.mojang.minecraftpe package plus a launcher activity so lookups of its
     * launch intent resolve; passing false reaches the disabled branch.
     */
    private static void installMinecraft(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.mojang.minecraftpe";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = info.packageName;
        launcher.activityInfo.name = "com.mojang.minecraftpe.MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(info.packageName), launcher);
    }

    @Test
    public void mapDetailShowsTheMapAndDownloadSavesItForTwoHundredCoins() throws Exception {
        DetailMapsActivity activity = open(DetailMapsActivity.class);
        assertEquals("Boat Race", ((TextView) activity.findViewById(R.id.txt_judul)).getText().toString());
        // The preview address is the one loaded into the web view.
        assertEquals(server.url("/boat.png"), shadowOf(activity.webView).getLastLoadedUrl());

        click(activity, R.id.tb_download);
        // The file is named after the title with a .zip suffix and lands in appFolder; the coins
        // go from 1000 to 800.
        awaitFile(new File(activity.appFolder, "Boat Race.zip"), zip);
        assertCoins(800);
        assertEquals("Save Success to FolderMod Boats", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromApi30InstallOffersTheDownloadInstead() throws Exception {
        // At the default SDK of 35 the install button only offers a dialog, and its Download
        // button performs the normal download.
        DetailMapsActivity activity = open(DetailMapsActivity.class);
        click(activity, R.id.tb_install);
        press(awaitDialog("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download"), DialogInterface.BUTTON_POSITIVE);
        awaitFile(new File(activity.appFolder, "Boat Race.zip"), zip);
    }

    @Test
    public void belowApi30InstallUnzipsIntoMinecraftWorldsAndOpenLaunchesMinecraft() throws Exception {
        // API 29 takes the direct install path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        installMinecraft(true);
        DetailMapsActivity activity = open(DetailMapsActivity.class);
        click(activity, R.id.tb_install);
        AlertDialog success = awaitDialog("Please open or restart your MCPE");
        File world = new File(activity.installPath);
        // The world folder lies under games/com.mojang/minecraftWorlds and is named after the map
        // title.
        assertTrue(world.getPath().endsWith("/games/com.mojang/minecraftWorlds/Boat Race"));
        awaitFile(new File(world, "db/CURRENT"), "MANIFEST-1".getBytes(StandardCharsets.UTF_8));
        awaitFile(new File(world, "level.dat"), "level".getBytes(StandardCharsets.UTF_8));
        assertCoins(800);

        // Pressing the positive button launches Minecraft's launcher activity and closes the
        // detail screen.
        press(success, DialogInterface.BUTTON_POSITIVE);
        assertEquals("com.mojang.minecraftpe", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBrokenArchiveOrAFailedDownloadClosesTheProgressAndSaysSo() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // Serving image bytes as the archive makes the unzip fail.
        server.bodies.put("/boat.zip", PNG);
        DetailMapsActivity maps = open(DetailMapsActivity.class);
        click(maps, R.id.tb_install);
        TestServer.idleUntil(() -> "Failed Install".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Failed Install", ShadowToast.getTextOfLatestToast());
        // The progress dialog must be closed on failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With no bodies left every request gets a 404, so each of the six buttons below must
        // fail.
        server.bodies.clear();
        DetailSkinActivity skin = open(DetailSkinActivity.class);
        DetailBehaviorActivity addon = open(DetailBehaviorActivity.class);
        Object[][] clicks = {{maps, R.id.tb_download}, {skin, R.id.tb_download}, {skin, R.id.tb_install},
                {addon, R.id.tb_download}, {addon, R.id.tb_gallery}, {addon, R.id.tb_install}};
        for (Object[] button : clicks) {
            // Reset so that the wait below sees only this click's toast.
            ShadowToast.reset();
            click((Activity) button[0], (Integer) button[1]);
            // Taken right after the click, so this is the progress dialog that the click opened.
            Dialog progress = ShadowDialog.getLatestDialog();
            TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Errorjava.io.FileNotFoundException"));
            assertFalse(progress.isShowing());
        }
        // Failed actions must not take coins.
        assertEquals(1000, androidx.appcompat.a.coins);
    }

    @Test
    public void openToastsWhenMinecraftIsMissingOrDisabled() {
        DetailMapsActivity activity = open(DetailMapsActivity.class);
        // Called directly with a null dialog; with no Minecraft package installed the listener
        // shows a toast and finishes the screen.
        new LaunchMinecraftListener(activity).onClick(null, 0);
        assertEquals("Minecraft app is not installed.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A package that is installed but disabled produces the second message.
        installMinecraft(false);
        new LaunchMinecraftListener(open(DetailMapsActivity.class)).onClick(null, 0);
        assertEquals("Minecraft app is not enabled.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addonDetailDownloadsSavesToGalleryAndInstallsForOneHundredFiftyEach() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        DetailBehaviorActivity activity = open(DetailBehaviorActivity.class);
        assertEquals("Speed Boat", ((TextView) activity.findViewById(R.id.txt_judul)).getText().toString());

        click(activity, R.id.tb_download);
        // The download lands in downloadPath and the coins go from 1000 to 850.
        awaitFile(new File(activity.downloadPath, "Speed Boat.mcaddon"), zip);
        assertCoins(850);
        click(activity, R.id.tb_gallery);
        // The gallery save stores the preview image and the coins go from 850 to 700.
        awaitFile(new File(activity.galleryPath, "Speed Boat.png"), PNG);
        assertCoins(700);
        assertEquals("Save Success to Gallery!!", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tb_install);
        AlertDialog success = awaitDialog("Please open or restart your MCPE");
        // At API 29 the install writes the .mcaddon into installPath and the coins go from 700 to
        // 550.
        awaitFile(new File(activity.installPath, "Speed Boat.mcaddon"), zip);
        assertCoins(550);
        // installMinecraft is not called in this test, so the success dialog's button reports the
        // missing app.
        press(success, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Minecraft app is not installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skinDetailDownloadsForOneHundredAndBelowApi30InstallsTheSkin() throws Exception {
        DetailSkinActivity activity = open(DetailSkinActivity.class);
        assertEquals("Captain", ((TextView) activity.findViewById(R.id.txt_judul)).getText().toString());
        click(activity, R.id.tb_download);
        // The skin download is named after the title with a .png suffix, and the coins go from
        // 1000 to 900.
        awaitFile(new File(activity.appFolder, "Captain.png"), PNG);
        assertCoins(900);
        click(activity, R.id.tb_install);
        // The negative button only closes the dialog, and no coins are spent: the count is still
        // 900 before the next install.
        press(awaitDialog("Cant Install Skin to folder MCPE for Android 11 or higher, please select Download"), DialogInterface.BUTTON_NEGATIVE);

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // A fresh screen is opened after SDK_INT has been lowered to 29.
        DetailSkinActivity older = open(DetailSkinActivity.class);
        click(older, R.id.tb_install);
        AlertDialog success = awaitDialog("Please open or restart your MCPE");
        // The skin is installed as custom.png under games/com.mojang/minecraftpe, and the coins go
        // from 900 to 800.
        awaitFile(new File(older.mcpeFolder, "custom.png"), PNG);
        assertTrue(older.mcpeFolder.getPath().endsWith("/games/com.mojang/minecraftpe"));
        assertCoins(800);
        press(success, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(success.isShowing());
    }
}
