/*
 * Looks up this device's player record by IMEI and copies its name and id into Session, so
 * Session.init must already have run.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

import android.content.Context;
import android.os.AsyncTask;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Utils;

import org.json.JSONArray;

public class RestoreAsync extends AsyncTask<Void, Void, Void> {

    private Utils mUtils;

    public RestoreAsync(Context context) {
        this.mUtils = new Utils(context);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The IMEI is appended as a path segment to the players URL.
            JSONArray json = (JSONArray) new JSONParser().getJSONfromUrl(Urls.getAllPlayersUrl() + "/" + this.mUtils.getIMEINo(), JSONParser.Type.GET);

            if (json != null) {
                // Only the first element is read. An empty array throws here, and the catch leaves
                // Session unchanged.
                String id = json.getJSONObject(0).getString("_id");
                String name = json.getJSONObject(0).getString("name");

                Session.setName(name);
                Session.setId(id);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return null;
    }
}
