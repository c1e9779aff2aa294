/*
 * Requests the full player list with a GET and returns it as a JSON array.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

import org.json.JSONArray;

public class LeaderBoard {

    private JSONParser parser = new JSONParser();

    public JSONArray getAllPlayers() {
        return (JSONArray) this.parser.getJSONfromUrl(Urls.getAllPlayersUrl(), JSONParser.Type.GET);
    }
}
