package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.gold;

/**
 * This an <code>enum</code> class defining possible gold values
 * that can occur provided the slots are placed in the winning
 * positions alignments
 */
public enum GoldType {
    /**
     * Listed from largest payout to smallest, matching the amounts paid in Item.
     */
    JACKPOT, SEVEN, DOLLAR, CHERRY, BELL, BAR, ANY_TWO_CHERRY, ANY_ONE_CHERRY
}
