package com.cyvolio.common.util;

/**
 * Stand-in for the maker's com.cyvolio.common library: string helpers.
 */
public class StringTools {
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
