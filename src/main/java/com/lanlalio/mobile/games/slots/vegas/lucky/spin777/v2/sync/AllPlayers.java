/*
 * Turns the leaderboard's JSON array into a list of Player objects, reading each element's id,
 * name and score. A missing array or any bad element yields null instead of a list.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AllPlayers {

    public static final String NAME = "name";
    public static final String ID = "_id";
    public static final String SCORE = "score";
    public static final String RANK = "rank";

    /**
     * Null when built with the no-argument constructor, in which case getPlayers returns null.
     */
    private JSONArray mJson;

    public AllPlayers() {
    }

    public AllPlayers(JSONArray json) {
        this.mJson = json;
    }

    public List<Player> getPlayers() {
        if (this.mJson != null) {
            List<Player> players = new ArrayList<Player>();
            for (int i = 0; i < this.mJson.length(); i++) {
                try {
                    // A missing key or a non-numeric score throws here, and the catch drops every
                    // player read so far.
                    String id = this.mJson.getJSONObject(i).getString(ID);
                    String name = this.mJson.getJSONObject(i).getString(NAME);
                    double score = this.mJson.getJSONObject(i).getDouble(SCORE);

                    Player player = new Player(id, name, score);
                    players.add(player);
                } catch (Exception exception) {
                    exception.printStackTrace();

                    return null;
                }
            }

            return players;
        }

        return null;
    }
}
