/*
 * Static string helpers for card number grouping, two-decimal amounts, empty checks and zero
 * padding.
 */
package com.norvedex.utils;

import java.text.DecimalFormat;

public class StringUtil {

	public static String patternCardNum(String cardNum) {
		if (cardNum == null) {
			return "";
		}
		String result = "";
		char[] cs = cardNum.toCharArray();
		int lenght = cs.length;
		for (int i = 0; i < lenght; i++) {
			// Adds a space after every fourth character, so "12345678" becomes "1234 5678 " with a
			// trailing space.
			if ((i + 1) % 4 == 0)
				result += cs[i] + " ";
			else
				result += cs[i];
		}
		return result;
	}

	public static String getFormatAmount(Double amount) {

		if (amount == null) {
			return "0.00";
		} else {

			DecimalFormat df = new DecimalFormat("0.00");
			return df.format(amount);
		}
	}

	public static boolean isEmpty(String str) {
		return str == null || str.equals("");

	}

	public static String intForString(int number, int len) {
		String str = new StringBuilder().append(number).toString();
		int len1 = str.length();
		// Pads zeros on the left: (42, 5) gives "00042"; when len is not above the digit count
		// nothing is added.
		for (int i = 0; i < len - len1; i++) {
			str = "0" + str;
		}
		return str;
	}
}
