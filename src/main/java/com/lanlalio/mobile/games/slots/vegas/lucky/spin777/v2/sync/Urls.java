package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

public class Urls {

    private static final String ALL_PLAYERS = "http://players.example:3006/api/players";

    /** A Java system property that points the players url elsewhere, e.g. at the stand-in in stubs/. */
    public static final String PLAYERS_URL_PROPERTY = "players.url";

    public static String getAllPlayersUrl() {
        return System.getProperty(PLAYERS_URL_PROPERTY, ALL_PLAYERS);
    }
}
