/*
 * Fetches the leaderboard off the UI thread and then, on the UI thread, binds the players to a
 * ListView through LeaderBoardAdapter. doInBackground chains LeaderBoard's request with
 * AllPlayers' parsing. onPostExecute then fills the list and closes the progress dialog that the
 * caller showed.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.adapters.LeaderBoardAdapter;

import java.util.List;

import org.json.JSONArray;

public class AllPlayersAsync extends AsyncTask<Void, Void, List<Player>> {

    private Activity mActivity;
    private ListView mListView;
    private ProgressDialog mProgressDialog;

    public AllPlayersAsync(Activity activity, ListView listView, ProgressDialog progressDialog) {
        this.mActivity = activity;
        this.mListView = listView;
        this.mProgressDialog = progressDialog;
    }

    @Override
    protected List<Player> doInBackground(Void... params) {
        try {
            JSONArray result = new LeaderBoard().getAllPlayers();
            return new AllPlayers(result).getPlayers();
        } catch (Exception exception) {
            exception.printStackTrace();

            // A null here, or a null from parsing, leaves the list unchanged in onPostExecute.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Player> result) {
        super.onPostExecute(result);

        if (result != null) {
            this.mListView.setAdapter(new LeaderBoardAdapter(this.mActivity, result));
        }

        // Runs on every outcome, so the caller's non-cancelable dialog is closed even when loading
        // fails.
        this.mProgressDialog.dismiss();
    }
}
