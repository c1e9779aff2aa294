package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.sync;

public class Urls {

    private static final String ALL_PLAYERS = "http://players.example:3006/api/players";

    public static String getAllPlayersUrl() {
        return ALL_PLAYERS;
    }
}
