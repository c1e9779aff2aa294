/*
 * Holds preference keys, user-facing messages and the six symbol drawables, along with an in-place
 * reordering of those drawables.
 */
package com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.utils;

import com.lanlalio.mobile.games.slots.vegas.lucky.spin777.v2.R;

import java.util.LinkedHashSet;
import java.util.Set;

public class Constants {

	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String HIGHSCORE = "highScore";
	public static final String MAX = "max";
	public static final String APP_COUNT = "count";

	public static final String NUMBER_FORMAT = "#,##,###";

	public static final String WINNINGS = "winnings";

	public static final String BET = "bet";
	public static final String CREDITS = "credits";

	public static final CharSequence PLEASE_WAIT = "Please Wait...";

	public static final String INTERNET = "No Internet Connection Found";

	public static final String RATE_APP = "Would you like to rate our app?";

	/**
	 * Mutable and shared: shuffelItems reorders this array in place for every reader.
	 */
	public static int items[] = { R.drawable.char_1, R.drawable.char_2, R.drawable.char_3, R.drawable.char_5, R.drawable.char_6, R.drawable.char_4 };
	
	public static void shuffelItems() {
		java.util.Random r = new java.util.Random();
		Set<Integer> drawnPositions = new LinkedHashSet<Integer>();
		// Each pass swaps a random slot with the slot at the current count of distinct drawn
		// indices, and the loop ends only once all six indices have been drawn. For example,
		// drawing 2 swaps slots 2 and 0 and the count becomes 1. Drawing 2 again swaps slots 2 and
		// 1, with the count still 1. Drawing 0 then swaps slots 0 and 1.
		while(drawnPositions.size() < items.length) {
			Integer rpos = r.nextInt(items.length);
			int temp = items[rpos];
			items[rpos] = items[drawnPositions.size()];
			items[drawnPositions.size()] = temp;
			drawnPositions.add(rpos);
		}
	}
}
