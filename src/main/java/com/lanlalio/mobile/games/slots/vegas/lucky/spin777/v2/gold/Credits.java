package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold;

import android.app.Activity;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;

public class Credits {

    public Credits(Activity context) {
        Session.init(context);
    }

    /**
     * Reduces total credits remaining and updates value
     * of credits remaining in <code>Session</code>
     *
     * @return returns total credits remaining
     */
    public String reduceCredits() {
        int bet = Session.getBet();

        int credits = Session.getCredits();
        // Nothing here keeps credits from going negative. Any check that credits cover the bet
        // belongs before this call.
        credits -= bet;
        Session.setCredits(credits);
        return "" + Session.getCredits();
    }
}
