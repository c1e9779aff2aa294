package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.AllPlayers;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.LeaderBoard;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.Player;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.RecordAsync;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.UrlSync;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync.Urls;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Constants;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Dialog;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import players.PlayersServer;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = PlayersServer.start(0);
        System.setProperty(Urls.PLAYERS_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/players");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-me");
        record("Ann", 900, "device-ann");
        record("Bob", 700, "device-bob");
        record("Cid", 900, "device-cid");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void record(String name, int score, String device) throws Exception {
        new UrlSync().getUrlResponse(Urls.getAllPlayersUrl(), new Player().mapPlayer(name, "" + score, device));
    }

    /** Starts the game and opens the leaderboard, waiting out its delay and the players' request. */
    private View openLeaderboard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_leaderboard).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(Looper.getMainLooper()).idle();
        return Dialog.mTxtRank.getRootView();
    }

    /** Types the name into the dialog's field and presses Done. */
    private EditText enterName(View dialog, String name) {
        dialog.findViewById(R.id.txt_name).performClick();
        EditText editName = dialog.findViewById(R.id.edit_name);
        editName.setText(name);
        editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        return editName;
    }

    @Test
    public void leaderboardListsPlayersHighestFirstWithRanks() throws Exception {
        record("Me", 100, "device-me");
        View dialog = openLeaderboard();

        ListView list = dialog.findViewById(R.id.list_player);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Player player = (Player) list.getAdapter().getItem(i);
            shown.append(player.rank).append(player.name).append(' ');
        }
        assertEquals("1Ann 1Cid 3Bob 4Me ", shown.toString());
        assertEquals("Me", ((TextView) dialog.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("100", ((TextView) dialog.findViewById(R.id.txt_score)).getText().toString());
        assertEquals("4", Dialog.mTxtRank.getText().toString());
    }

    @Test
    public void nameWithAPercentSignIsListedAsSent() throws Exception {
        record("100%", 50, "device-pct");
        ListView list = openLeaderboard().findViewById(R.id.list_player);

        assertEquals("100%", ((Player) list.getAdapter().getItem(3)).name);
    }

    @Test
    public void leaderboardOfflineSaysSo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        activity.findViewById(R.id.btn_leaderboard).performClick();

        assertEquals(Constants.INTERNET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enteredNameIsRecorded() throws Exception {
        EditText editName = enterName(openLeaderboard(), "Zed");

        assertEquals("Player name updated!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editName.getVisibility());
        assertEquals("Zed", Session.getName());
        JSONArray held = new LeaderBoard().getAllPlayers();
        assertEquals("Zed", held.getJSONObject(3).getString("name"));
        assertEquals(held.getJSONObject(3).getString("_id"), Session.getId());
    }

    @Test
    public void nameHeldByAnotherDeviceIsRefused() {
        EditText editName = enterName(openLeaderboard(), "Ann");

        assertEquals("Name already taken!", editName.getError().toString());
        assertEquals("", Session.getName());
    }

    @Test
    public void emptyNameGoesBackToTheShownName() {
        View dialog = openLeaderboard();
        enterName(dialog, " ");

        TextView txtName = dialog.findViewById(R.id.txt_name);
        assertEquals(View.VISIBLE, txtName.getVisibility());
        assertEquals(dialog.getContext().getString(R.string.tap_to_enter), txtName.getText().toString());
        assertEquals(3, new LeaderBoard().getAllPlayers().length());
    }

    @Test
    public void recordWithoutANameKeepsTheStoredName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.setName("Moe");

        new RecordAsync(activity).execute();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Moe", Session.getName());
    }

    @Test
    public void startRestoresThePlayerHeldForThisDevice() throws Exception {
        record("Moe", 300, "device-me");
        JSONArray held = new LeaderBoard().getAllPlayers();

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Moe", Session.getName());
        assertEquals(held.getJSONObject(3).getString("_id"), Session.getId());
    }

    @Test
    public void allPlayersRejectsAMalformedList() throws Exception {
        assertNull(new AllPlayers(new JSONArray("[{\"_id\":\"a\",\"name\":\"A\"}]")).getPlayers());
        assertNull(new AllPlayers().getPlayers());
    }
}
