package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold.GoldType;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.Urls;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Constants;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Random;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // No leaderboard server in these tests: a closed local port refuses RestoreAsync at once.
        System.setProperty(Urls.PLAYERS_URL_PROPERTY, "http://127.0.0.1:9/api/players");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Seeds utils.Random so that the next spin draws the slots it returns, which win gold. */
    static int[] seedSpin(MainActivity activity, GoldType gold) {
        int[] slots = new int[3];
        long seed = 0;
        do {
            java.util.Random draws = new java.util.Random(++seed);
            for (int i = 0; i < 3; i++) {
                slots[i] = draws.nextInt(Constants.items.length);
            }
        } while (activity.mWinnings.getGold(slots[0], slots[1], slots[2]) != gold);
        Random.random = new java.util.Random(seed);
        return slots;
    }

    @Test
    public void firstLaunchShowsStartingCredits() {
        MainActivity activity = start();

        assertEquals("" + MainActivity.START_CREDITS, text(activity, R.id.txt_credits));
        assertEquals("1", text(activity, R.id.txt_bet));
        assertEquals("0", text(activity, R.id.txt_winnings));
        assertEquals(2, Session.getAppCount());
    }

    @Test
    public void spinDeductsTheBetAndPaysTheWin() throws Exception {
        MainActivity activity = start();
        // One cherry: a win of 2, which counts up quickly.
        int[] slots = seedSpin(activity, GoldType.ANY_ONE_CHERRY);

        activity.findViewById(R.id.btn_spin).performClick();
        activity.mWinnings.getWinThread().join();
        activity.mWinnings.getCreditThread().join();
        shadowOf(Looper.getMainLooper()).idle();

        int[] reels = {R.id.img_reel_1, R.id.img_reel_2, R.id.img_reel_3};
        for (int i = 0; i < 3; i++) {
            ImageView reel = activity.findViewById(reels[i]);
            assertEquals(Constants.items[slots[i]], shadowOf(reel.getDrawable()).getCreatedFromResId());
        }
        assertEquals(MainActivity.START_CREDITS - 1 + 2, Session.getCredits());
        assertEquals("2", text(activity, R.id.txt_winnings));
        assertEquals("" + Session.getCredits(), text(activity, R.id.txt_credits));
    }

    @Test
    public void spinThatWinsNothingShowsZero() {
        MainActivity activity = start();
        Session.setWinnings(25);
        seedSpin(activity, null);

        activity.findViewById(R.id.btn_spin).performClick();

        assertEquals(MainActivity.START_CREDITS - 1, Session.getCredits());
        assertEquals("0", text(activity, R.id.txt_winnings));
    }

    @Test
    public void spinIsRefusedWhenCreditsDoNotCoverTheBet() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_bet).performClick();
        Session.setCredits(1);

        activity.findViewById(R.id.btn_spin).performClick();

        assertEquals(activity.getString(R.string.not_enough_credits), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Session.getCredits());
    }

    @Test
    public void betCyclesOneToThree() {
        MainActivity activity = start();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.btn_bet).performClick();
            shown.append(text(activity, R.id.txt_bet));
        }
        assertEquals("2312", shown.toString());
        assertEquals(2, Session.getBet());
    }

    @Test
    public void restartKeepsTheSavedState() {
        start().findViewById(R.id.btn_bet).performClick();
        Session.setCredits(42);
        Session.setName("Ann");

        MainActivity again = start();

        assertEquals("42", text(again, R.id.txt_credits));
        assertEquals("2", text(again, R.id.txt_bet));
        assertEquals("Ann", Session.getName());
        assertEquals(3, Session.getAppCount());
    }
}
