package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.R;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Constants;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;

/**
 * Works out which win a spin produced and animates the winnings and credit counters. Each counter
 * runs on its own thread and posts values to a Handler, which updates the TextView.
 */
public class Winnings {

    public int oldCredits;
    private Handler mWinHandler;
    private Runnable mWinRunnable;
    private Thread mWinThread;
    private Handler mCreditHandler;
    private Runnable mCreditRunnable;
    private Thread mCreditThread;


    public Winnings(Activity context) {
        Session.init(context);
    }

    /**
     * Calculates the gold and returns the result for a given
     * one, two or three slots alignment.
     *
     * @param slot_1 The first slot that gold is to be calculated with
     * @param slot_2 The second slot that gold is to be calculated with
     * @param slot_3 The third slot that gold is to be calculated with
     *
     * @return <code>GoldType</code> a type from enum
     */
    public GoldType getGold(int slot_1, int slot_2, int slot_3) {
        // Slot values are indexes into Constants.items and must be in range, or this throws.
        int item_1 = Constants.items[slot_1];
        int item_2 = Constants.items[slot_2];
        int item_3 = Constants.items[slot_3];

        // Three of a kind is tested first, so three cherries give CHERRY rather than
        // ANY_TWO_CHERRY. For the same reason, two cherries are tested before one.
        if ((item_1 == item_2) && (item_1 == item_3)) { //only if all are same
            switch (item_1) {
                case R.drawable.char_1:
                    return GoldType.JACKPOT;
                case R.drawable.char_2:
                    return GoldType.SEVEN;
                case R.drawable.char_3:
                    return GoldType.DOLLAR;
                case R.drawable.char_4:
                    return GoldType.CHERRY;
                case R.drawable.char_5:
                    return GoldType.BELL;
                case R.drawable.char_6:
                    return GoldType.BAR;
            }
        }
        else if (isAnyTwoCherry(item_1, item_2, item_3)) {
            return GoldType.ANY_TWO_CHERRY;
        }
        else if (isAnyOneCherry(item_1, item_2, item_3)) {
            return GoldType.ANY_ONE_CHERRY;
        }

        // null means no win: no cherry and not three alike, or three alike of a symbol outside
        // char_1 to char_6.
        return null;
    }

    /**
     * Checks whether any of the given slots is a
     * cherry symbol.
     *
     * @param item_1 The first slot to check
     * @param item_2 The second slot to check
     * @param item_3 The third slot to check
     *
     * @return 'true' if any item is cherry; 'false' otherwise.
     */
    private boolean isAnyOneCherry(int item_1, int item_2, int item_3) {
        return (item_1 == R.drawable.char_4) || (item_2 == R.drawable.char_4) ||
                (item_3 == R.drawable.char_4);
    }

    /**
     * Checks whether any two of the slots given are
     * cherry symbols
     *
     * @param item_1 The first slot
     * @param item_2 The second slot
     * @param item_3 The third slot
     *
     * @return 'true' if any two of them are cherry symbols; 'false' otherwise
     */
    private boolean isAnyTwoCherry(int item_1, int item_2, int item_3) {
        // Also true for three cherries, but getGold never reaches this check with them.
        return ((item_1 == item_2) && (item_1 == R.drawable.char_4)) ||
                ((item_1 == item_3) && (item_1 == R.drawable.char_4)) ||
                ((item_2 == item_3) && (item_2 == R.drawable.char_4));
    }

    /**
     * Returns whether all three given items are dollar, bell or bar symbols
     *
     * @param item_1 The first item to check
     * @param item_2 The second item to check
     * @param item_3 The third item to check
     *
     * @return 'true' if every item is a dollar, bell or bar; 'false' otherwise
     */
    private boolean anyBar(int item_1, int item_2, int item_3) {
        boolean bar_1 = false;
        boolean bar_2 = false;
        boolean bar_3 = false;

        if ((item_1 == R.drawable.char_3) || (item_1 == R.drawable.char_5) ||
                (item_1 == R.drawable.char_6)) {
            bar_1 = true;
        }
        if ((item_2 == R.drawable.char_3) || (item_2 == R.drawable.char_5) ||
                (item_2 == R.drawable.char_6)) {
            bar_2 = true;
        }
        if ((item_3 == R.drawable.char_3) || (item_3 == R.drawable.char_5) ||
                (item_3 == R.drawable.char_6)) {
            bar_3 = true;
        }

        return bar_1 && bar_2 && bar_3;
    }

    /**
     * Plays the sound while counting the winnings up on the text view
     * <code>tv</code>, pausing the sound once the full amount is shown
     *
     * @param mp The media player via which the sound is to be played
     * @param tv The text view to update whenever the counted
     *              winnings change
     */
    @SuppressLint("HandlerLeak")
    public void playSound(final MediaPlayer mp, final TextView tv) {

        // Read once, so a later change to the winnings does not alter this count.
        final int win = Session.getWinnings();

        mp.start();
        // Bound to the calling thread's looper. Call from a thread with a Looper, normally the UI
        // thread, since the handler writes to the TextView.
        mWinHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                try {
                    int amount = msg.getData().getInt("i");
                    tv.setText("" + amount);

                    // Pauses once the shown number reaches win. With win 0 this happens on the
                    // first message, about 100 ms after start.
                    if (win == Integer.parseInt(tv.getText().toString())) {
                        mp.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        mWinRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // Steps run from 0 to win at 100 ms each, so winnings of 250 take about 25
                    // seconds. An interrupt ends the count early through the catch below.
                    for (int i = 0; i <= win; i++) {
                        Thread.sleep(100);// delay between count steps
                        Bundle b = new Bundle();
                        b.putInt("i", i);
                        // The handler field is read on every step. Calling playSound again while
                        // this runs also sends the older count to the newer handler.
                        Message m = mWinHandler.obtainMessage();
                        m.setData(b);
                        mWinHandler.sendMessage(m);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mWinThread = new Thread(mWinRunnable);
        mWinThread.start();
    }

    @SuppressLint("HandlerLeak")
    public void updateCredits(final TextView tv) {
        // The same looper rule as in playSound applies here.
        mCreditHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                try {
                    int amount = msg.getData().getInt("i");
                    tv.setText("" + amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        };

        mCreditRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // Counts up from oldCredits, which the caller must set first. The upper bound
                    // is re-read each step, e.g. 95 to 100 shows six values over about 600 ms. If
                    // oldCredits is above the credits, nothing is shown.
                    for (int i = oldCredits; i <= Session.getCredits(); i++) {
                        Thread.sleep(100);
                        Bundle b = new Bundle();
                        b.putInt("i", i);
                        Message m = mCreditHandler.obtainMessage();
                        m.setData(b);
                        mCreditHandler.sendMessage(m);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mCreditThread = new Thread(mCreditRunnable);
        mCreditThread.start();

    }

    /**
     * null until playSound has run. Lets callers join the counting thread or check whether it is
     * alive.
     */
    public Thread getWinThread() {
        return mWinThread;
    }

    /**
     * null until updateCredits has run.
     */
    public Thread getCreditThread() {
        return mCreditThread;
    }

}
