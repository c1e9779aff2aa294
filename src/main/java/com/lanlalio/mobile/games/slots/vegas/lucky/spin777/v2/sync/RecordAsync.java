/*
 * Sends a player's name, credits and device IMEI to the players endpoint and reports whether the
 * server accepted them, saving the returned id and name into Session. With a name argument it
 * changes the player's name; with none it resends the stored name. The three-argument constructor
 * lets onPostExecute update the name views, while the one-argument form changes nothing on screen.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Utils;

import org.json.JSONObject;

public class RecordAsync extends AsyncTask<String, Void, Boolean> {

    private Activity mActivity;
    private TextView mTextView;
    private EditText mEditText;

    public RecordAsync(Activity activity) {
        this.mActivity = activity;
    }

    public RecordAsync(Activity activity, TextView textView, EditText editText) {
        this.mActivity = activity;
        this.mTextView = textView;
        this.mEditText = editText;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        boolean isAddPlayer = false;
        String name = null;
        try {
            // With no arguments this throws, so name stays null and the stored Session name is
            // sent instead.
            name = params[0];
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            String result = new UrlSync().getUrlResponse(Urls.getAllPlayersUrl(), new Player().mapPlayer(name == null ? Session.getName() : name, Session.getCredits() + "", new Utils(this.mActivity).getIMEINo()));

            JSONObject json = null;
            try {
                json = new JSONObject(result);

                // A reply without _id, or one that is not JSON, skips to the catch with the flag
                // unchanged.
                String id = json.getString("_id");

                Session.setId(id);
                if (name != null) {
                    Session.setName(name);
                }

                isAddPlayer = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                // When parsing failed above, json is null and this throws, so the catch tests for
                // a plain-text reply of exactly 1. Either way, a name change only counts when a
                // name was given.
                if (json.getString("message").contains("1") && name != null) {
                    Session.setName(name);

                    isAddPlayer = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();

                if (result.equals("1") && name != null) {
                    Session.setName(name);

                    isAddPlayer = true;
                }
            }

            System.out.println("add player: " + result);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return isAddPlayer;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        if (this.mTextView != null) {
            // Any false result, including a failed request, is shown as a taken name.
            if (!result) {
                this.mEditText.setError("Name already taken!");
                this.mEditText.requestFocus();
            } else {
                Toast.makeText(this.mActivity, "Player name updated!", Toast.LENGTH_LONG).show();

                this.mEditText.setVisibility(View.GONE);
                this.mTextView.setVisibility(View.VISIBLE);

                this.mTextView.setText(Session.getName());
            }
        }
    }
}
