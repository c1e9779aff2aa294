/*
 * Holds one leaderboard entry and builds the form fields used when recording a player.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Player {

    public String id;
    public String name;
    public double score;

    /**
     * Defaults to 0, and AllPlayers does not fill it in.
     */
    public int rank;

    public Player() {
    }

    public Player(String id, String name, double score) {
        this.id = id;
        this.name = name;
        this.score = score;
    }

    /**
     * Uses only its arguments, not this object's fields. The pairs come out in the order IMEI,
     * name, score, with score passed as text.
     */
    public List<NameValuePair> mapPlayer(String name, String score, String imei) {
        List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
        valuePairs.add(new BasicNameValuePair("IMEI", imei));
        valuePairs.add(new BasicNameValuePair("name", name));
        valuePairs.add(new BasicNameValuePair("score", score));

        return valuePairs;
    }
}
