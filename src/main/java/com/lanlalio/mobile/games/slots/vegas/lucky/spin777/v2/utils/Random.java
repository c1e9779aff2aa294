/*
 * Shares one generator, seeded from the clock when the class loads.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils;

import java.util.Date;

public class Random {

    public static java.util.Random random = new java.util.Random(new Date().getTime());
}
