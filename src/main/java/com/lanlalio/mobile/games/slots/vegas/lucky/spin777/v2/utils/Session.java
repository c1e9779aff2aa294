/*
 * Wraps stored preferences in static getters and setters for credits, winnings, bet, high score,
 * name, id and similar game state. init must be called first, since every method goes through the
 * Utils it stores; Dialog's constructor makes this call.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils;

import android.app.Activity;
import android.widget.TextView;

public class Session {

    /**
     * Null until init, so any earlier call throws NullPointerException.
     */
    private static Utils mUtils;

    public static void init(Activity activity) {
        Session.mUtils = new Utils(activity);
    }

    public static void setCredits(int credits) {
        Session.mUtils.setPreference(Constants.CREDITS, credits);
    }

    public static int getCredits() {
        return Session.mUtils.getPreference(Constants.CREDITS, 0);
    }

    public static void setWinnings(int winnings) {
        Session.mUtils.setPreference(Constants.WINNINGS, winnings);
    }

    public static int getWinnings() {
        return Session.mUtils.getPreference(Constants.WINNINGS, 0);
    }

    public static void setBet(int bet) {
        Session.mUtils.setPreference(Constants.BET, bet);
    }

    public static int getBet() {
        int bet = Session.mUtils.getPreference(Constants.BET, 0);
        // A stored 0, including the default when nothing was saved, is reported as a bet of 1.
        if (bet == 0) {
            bet = 1;
        }

        return bet;
    }

    public static void setHighScore(int highScore) {
        Session.mUtils.setPreference(Constants.HIGHSCORE, highScore);
    }

    public static int getHighScore() {
        return Session.mUtils.getPreference(Constants.HIGHSCORE, 0);
    }

    public static void setMax(boolean isMax) {
        Session.mUtils.setPreference(Constants.MAX, isMax);
    }

    public static boolean isMax() {
        return Session.mUtils.getPreference(Constants.MAX, false);
    }

    public static int getAppCount() {
        // Defaults to 1 rather than 0 when no count has been stored.
        return Session.mUtils.getPreference(Constants.APP_COUNT, 1);
    }

    public static void setAppCount(int count) {
        Session.mUtils.setPreference(Constants.APP_COUNT, count);
    }

    public static String getName() {
        // An empty string means no player name has been saved, and Dialog shows a prompt in that
        // case.
        return Session.mUtils.getPreference(Constants.NAME, "");
    }

    public static void setName(String name) {
        Session.mUtils.setPreference(Constants.NAME, name);
    }

    public static String getId() {
        return Session.mUtils.getPreference(Constants.ID, "");
    }

    public static void setId(String id) {
        Session.mUtils.setPreference(Constants.ID, id);
    }

    /**
     * Cycles the stored bet through 1, 2, 3 and back to 1; for example, 2 becomes 3 and 3 becomes
     * 1. Any value of 3 or more resets to 1, and the label then shows the stored result.
     */
    public static void setBet(TextView txtBet) {
        int bet = Session.getBet();
        if (bet >= 3) {
            Session.setBet(1);
        } else {
            Session.setBet(++bet);
        }

        txtBet.setText("" + Session.getBet());
    }
}
