package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.R;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Constants;
import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static int slot(int drawable) {
        for (int i = 0; i < Constants.items.length; i++) {
            if (Constants.items[i] == drawable) {
                return i;
            }
        }
        throw new AssertionError("not an item: " + drawable);
    }

    @Test
    public void getGoldNamesEachWin() {
        Winnings winnings = new Winnings(activity);
        int[] symbols = {R.drawable.char_1, R.drawable.char_2, R.drawable.char_3, R.drawable.char_4,
                R.drawable.char_5, R.drawable.char_6};
        GoldType[] threeOfAKind = {GoldType.JACKPOT, GoldType.SEVEN, GoldType.DOLLAR, GoldType.CHERRY,
                GoldType.BELL, GoldType.BAR};
        for (int i = 0; i < symbols.length; i++) {
            int s = slot(symbols[i]);
            assertEquals(threeOfAKind[i], winnings.getGold(s, s, s));
        }
        int cherry = slot(R.drawable.char_4), seven = slot(R.drawable.char_2), bar = slot(R.drawable.char_6);
        assertEquals(GoldType.ANY_TWO_CHERRY, winnings.getGold(seven, cherry, cherry));
        assertEquals(GoldType.ANY_TWO_CHERRY, winnings.getGold(cherry, seven, cherry));
        assertEquals(GoldType.ANY_ONE_CHERRY, winnings.getGold(seven, bar, cherry));
        assertNull(winnings.getGold(seven, seven, bar));
    }

    @Test
    public void itemPaysByBet() {
        Item item = new Item(activity);
        Runnable[] wins = {item::setJackpot, item::setSeven, item::setDollar, item::setCherry, item::setBell,
                item::setBar, item::setAnyTwoCherry, item::setAnyOneCherry};
        int[][] pays = {{800, 1600, 2500}, {80, 160, 240}, {40, 80, 120}, {25, 50, 75}, {10, 20, 30},
                {5, 10, 15}, {5, 10, 15}, {2, 4, 6}};
        for (int bet = 1; bet <= 3; bet++) {
            Session.setBet(bet);
            for (int i = 0; i < wins.length; i++) {
                Session.setCredits(100);
                wins[i].run();
                assertEquals(pays[i][bet - 1], Session.getWinnings());
                assertEquals(100 + pays[i][bet - 1], Session.getCredits());
            }
        }
    }
}
