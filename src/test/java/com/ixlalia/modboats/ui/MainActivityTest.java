/*
 * Checks the main screen under Robolectric: the saved coin balance, the cards and the intents they
 * start, startup permission, channel and URI-grant handling, the redirect and offline paths, the
 * coins dialog with its video and survey credits, the exit dialog, and the review and update flow.
 * setUp puts the static coins, statusApp and i0.b values back to 0, "0" and false before every
 * test, whatever earlier tests set. Dialogs are read after idling the main looper, and button
 * presses idle it again so their handlers have run before anything is asserted. The balance is
 * kept in the Settings preferences under the key id.
 */
package com.ixlalia.modboats.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.ixlalia.modboats.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        androidx.appcompat.a.coins = 0;
        androidx.appcompat.a.statusApp = "0";
        com.aliendroid.alienads.i0.b = false;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static int savedCoins() {
        // Uses -1 as the default, so a balance that was never saved shows as -1 rather than a
        // plausible 0.
        return context().getSharedPreferences("Settings", 0).getInt("id", -1);
    }

    private static AlertDialog latestDialog() {
        // Idles first so a dialog shown from posted work exists before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles after the click so the dismissal, and any start or finish the listener triggers,
        // has happened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the next started intent, or null if the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainScreenShowsSavedBalanceAndItsCardsOpenTheirScreens() {
        // commit writes synchronously, so 420 is stored before the activity is built.
        context().getSharedPreferences("Settings", 0).edit().putInt("id", 420).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("420", activity.coinsText.getText().toString());

        // Each click's intent is taken off the queue here, so the next click's intent is the next
        // one in it.
        assertEquals(ListMapActivity.class.getName(), click(activity, R.id.cd_map).getComponent().getClassName());
        assertEquals(ListMoreActivity.class.getName(), click(activity, R.id.cd_more).getComponent().getClassName());
        assertEquals(ListAvatarActivity.class.getName(), click(activity, R.id.cd_skin).getComponent().getClassName());
        assertEquals(ListAddonsActivity.class.getName(), click(activity, R.id.cd_adds).getComponent().getClassName());

        Intent share = click(activity, R.id.cd_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with the store details path for this package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ixlalia.modboats"));

        Intent rate = click(activity, R.id.cd_rate);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.ixlalia.modboats"), rate.getData());
        // The rate card also finishes the main screen after starting its link.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startupRequestsStorageCreatesChannelAndKeepsReturnedUriGrant() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Startup asks for a permission under request code 12345; the denial below is delivered
        // under the same code.
        assertEquals(12345, shadowOf(activity).getLastRequestedPermission().requestCode);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(activity.getString(R.string.default_notification_channel_id)));

        activity.onRequestPermissionsResult(12345, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Denying WRITE_EXTERNAL_STORAGE under that code produces this toast.
        assertEquals("The app was not allowed to write in your storage", ShadowToast.getTextOfLatestToast());

        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMinecraft");
        Intent result = new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Results with no intent and with an intent lacking data come first and must not throw;
        // only the last, carrying a tree URI and persistable read/write flags, ends up as the
        // first persisted permission.
        activity.onActivityResult(17326, Activity.RESULT_OK, null);
        activity.onActivityResult(17326, Activity.RESULT_OK, new Intent());
        activity.onActivityResult(17326, Activity.RESULT_OK, result);
        assertEquals(tree, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void redirectStatusOpensTheRedirectLinkAndCloses() {
        // With statusApp "1" and linkRedirect set, startup opens that link and closes.
        androidx.appcompat.a.statusApp = "1";
        androidx.appcompat.a.linkRedirect = "https://modboats.example/new-app";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent redirect;
        // Other activities may be started first, so queued intents are skipped until the first
        // ACTION_VIEW; if none is found, redirect ends null and the test fails on getData.
        do {
            redirect = shadowOf(activity).getNextStartedActivity();
        } while (redirect != null && !Intent.ACTION_VIEW.equals(redirect.getAction()));
        assertEquals(Uri.parse("https://modboats.example/new-app"), redirect.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsBadConnectionDialogWhoseReloadRestartsAndCloseDismisses() {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, startup shows the bad-connection dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = latestDialog();
        assertEquals("No internet access, please activate the internet to use the app!", message(dialog));
        // The negative button restarts MainActivity and finishes this instance.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second instance is used because the first is finishing; still offline, it shows the
        // dialog again, and its positive button only dismisses it.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog again = latestDialog();
        press(again, DialogInterface.BUTTON_POSITIVE);
        assertFalse(again.isShowing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void coinsDialogVideoRewardCreditsOnceAndSurveyCreditsOnCompletion() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((android.view.View) activity.findViewById(R.id.txtCoins).getParent()).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.get_coins), message(dialog));

        // The positive button starts the video path; a pause and resume before i0.b is set must
        // leave the balance at 0.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        controller.pause().resume();
        assertEquals("0", activity.coinsText.getText().toString());
        com.aliendroid.alienads.i0.b = true; // the rewarded ad was watched to the end
        // Two resume cycles after i0.b is set still credit 100 only once, from 0 to 100, and the
        // value is saved.
        controller.pause().resume();
        controller.pause().resume();
        assertEquals("100", activity.coinsText.getText().toString());
        assertEquals(100, savedCoins());

        // The count before is kept so the check below looks for exactly one more, whatever earlier
        // tests left.
        int surveysShown = com.pollfish.c.shown;
        // OPENREWARD is called directly with a null view; its dialog's negative button opens the
        // survey.
        activity.OPENREWARD(null);
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(surveysShown + 1, com.pollfish.c.shown);
        // Calling the completion listener credits 250, from 100 to 350; the text is checked at
        // once, while the stored value is read only after the main looper has been idled.
        com.pollfish.c.a.completedListener.a();
        assertEquals("350", activity.coinsText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(350, savedCoins());
    }

    @Test
    public void backAsksToExitYesClosesNoStays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertEquals("Are you sure you want to leave the application?", message(dialog));
        // The negative answer dismisses the dialog without finishing the activity.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive answer finishes the activity.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewIsRequestedAndDownloadedUpdateSnackbarCompletesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // reviewInfo is set during setup, with no user action needed.
        assertNotNull(activity.reviewInfo);

        // onUpdateDownloaded is called directly, and the snackbar it shows is looked up by the
        // Material library's ids after idling.
        activity.appUpdateManager.onUpdateDownloaded();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", text.getText().toString());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Pressing the snackbar action completes the update exactly once.
        assertEquals(1, activity.appUpdateManager.completed);
    }
}
