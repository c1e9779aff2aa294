/*
 * Pays out a win for a symbol combination by adding a fixed amount, chosen by the current bet, to
 * the credits held in Session and recording that amount as the winnings. Every method reads
 * credits and bet, picks the payout for bet 1, 2 or 3, and writes the credits back. A bet outside
 * 1 to 3 matches no case, so credits are written back unchanged and the winnings value is not set.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold;

import android.app.Activity;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;

public class Item {

    /**
     * Initialises Session with the given activity before any payout method reads or writes it.
     */
    public Item(Activity context) {
        Session.init(context);
    }

    /**
     * Jackpot pays 800, 1600 or 2500; the top bet is not three times the base, which would be
     * 2400.
     */
    public void setJackpot() {
        int credits = Session.getCredits();
        int bet = Session.getBet();
        // With bet 2 and 1000 credits, credits become 2600 and winnings 1600.
        switch (bet) {
            case 1:
                credits += 800;
                Session.setWinnings(800);
                break;
            case 2:
                credits += 1600;
                Session.setWinnings(1600);
                break;
            case 3:
                credits += 2500;
                Session.setWinnings(2500);
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Pays 80 per unit of bet: 80, 160 or 240.
     */
    public void setSeven() {
        int credits = Session.getCredits();
        int bet = Session.getBet();
        switch (bet) {
            case 1:
                credits += 80;
                Session.setWinnings(80);
                break;
            case 2:
                credits += 160;
                Session.setWinnings(160);
                break;
            case 3:
                credits += 240;
                Session.setWinnings(240);
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Pays 40 per unit of bet: 40, 80 or 120.
     */
    public void setDollar() {
        int credits = Session.getCredits();
        int bet = Session.getBet();
        switch (bet) {
            case 1:
                credits += 40;
                Session.setWinnings(40);
                break;
            case 2:
                credits += 80;
                Session.setWinnings(80);
                break;
            case 3:
                credits += 120;
                Session.setWinnings(120);
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Three cherries pay 25 per unit of bet, so 25, 50 or 75, more than the two-cherry or
     * one-cherry payouts.
     */
    public void setCherry() {
        int credits = Session.getCredits();
        int bet = Session.getBet();
        switch (bet) {
            case 1:
                credits += 25;
                Session.setWinnings(25);
                break;
            case 2:
                credits += 50;
                Session.setWinnings(50);
                break;
            case 3:
                credits += 75;
                Session.setWinnings(75);
                break;
        }

        Session.setCredits(credits);
    }

    /**
     * Pays 10 per unit of bet: 10, 20 or 30.
     */
    public void setBell() {
        int credits = Session.getCredits();
        int bet = Session.getBet();
        switch (bet) {
            case 1:
                credits += 10;
                Session.setWinnings(10);
                break;
            case 2:
                credits += 20;
                Session.setWinnings(20);
                break;
            case 3:
                credits += 30;
                Session.setWinnings(30);
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Pays 5 per unit of bet: 5, 10 or 15, the same amounts as setAnyTwoCherry.
     */
    public void setBar() {
        int credits = Session.getCredits();
        int bet = Session.getBet();
        switch (bet) {
            case 1:
                credits += 5;
                Session.setWinnings(5);
                break;
            case 2:
                credits += 10;
                Session.setWinnings(10);
                break;
            case 3:
                credits += 15;
                Session.setWinnings(15);
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * Two cherries pay 5 per unit of bet, so 5, 10 or 15, the same as setBar.
     */
    public void setAnyTwoCherry() {
        int credits = Session.getCredits();
        int bet = Session.getBet();
        switch (bet) {
            case 1:
                credits += 5;
                Session.setWinnings(5);
                break;
            case 2:
                credits += 10;
                Session.setWinnings(10);
                break;
            case 3:
                credits += 15;
                Session.setWinnings(15);
                break;
        }
        Session.setCredits(credits);
    }

    /**
     * A single cherry is the smallest payout: 2 per unit of bet, so 2, 4 or 6.
     */
    public void setAnyOneCherry() {
        int credits = Session.getCredits();
        int bet = Session.getBet();
        switch (bet) {
            case 1:
                credits += 2;
                Session.setWinnings(2);
                break;
            case 2:
                credits += 4;
                Session.setWinnings(4);
                break;
            case 3:
                credits += 6;
                Session.setWinnings(6);
                break;
        }
        // With bet 3 and 50 credits, credits become 56 and winnings 6.
        Session.setCredits(credits);
    }
}
