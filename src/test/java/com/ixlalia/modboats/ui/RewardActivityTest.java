/*
 * Opens the reward screen with a balance of 40 and checks its labels. It then checks that the
 * survey button shows one survey, that a watched video credits 100 and that a completed survey
 * credits 250, with the final sum saved in the Settings preferences.
 */
package com.ixlalia.modboats.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixlalia.modboats.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    @Test
    public void rewardScreenShowsBalanceOffersVideoAndSurveyAndCreditsAWatchedVideo() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Starting at 40 makes each credit visible as its own sum: 40 + 100 = 140, then 140 + 250
        // = 390.
        androidx.appcompat.a.coins = 40;
        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class).setup();
        RewardActivity activity = controller.get();
        assertEquals("40", activity.mTextCoins.getText().toString());
        assertEquals("Video (100) Coins", ((TextView) activity.findViewById(R.id.txtVideo)).getText().toString());

        // The count before is kept so the check looks for exactly one more, whatever earlier tests
        // left.
        int surveysShown = com.pollfish.c.shown;
        activity.findViewById(R.id.imgHover4x).performClick();
        assertEquals(surveysShown + 1, com.pollfish.c.shown);
        activity.findViewById(R.id.imgHover4).performClick();
        com.aliendroid.alienads.i0.b = true; // the rewarded ad was watched to the end
        // The video credit is applied on the resume that follows setting i0.b.
        controller.pause().resume();
        assertEquals("140", activity.mTextCoins.getText().toString());
        com.pollfish.c.a.completedListener.a();
        assertEquals("390", activity.mTextCoins.getText().toString());
        // The -1 default means a missing save would fail this check.
        assertEquals(390, activity.getSharedPreferences("Settings", 0).getInt("id", -1));
    }
}
