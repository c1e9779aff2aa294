package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONTokener;

public class JSONParser {

    public enum Type {
        GET
    }

    /**
     * @return the parsed <code>JSONArray</code> or <code>JSONObject</code> that the url answers;
     * null when the request or the parsing fails
     */
    public Object getJSONfromUrl(String url, Type type) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(type.name());

            return new JSONTokener(UrlSync.readBody(connection)).nextValue();
        } catch (Exception exception) {
            exception.printStackTrace();

            return null;
        }
    }
}
