package com.cyvolio.riskcontral.dao;

import java.util.regex.Pattern;

/**
 * The check a sort column passes before a DAO puts it into an order by: column names (letters,
 * digits, underscores and dots, not starting with a digit or dot), each optionally followed by asc
 * or desc, separated by commas.
 */
public class OrderBy {
	private static final String TERM = "[A-Za-z_][A-Za-z0-9_.]*(\\s+(?i:asc|desc))?";
	private static final Pattern PATTERN = Pattern.compile("\\s*" + TERM + "(\\s*,\\s*" + TERM + ")*\\s*");

	public static boolean isValid(String sortColumn) {
		return sortColumn != null && PATTERN.matcher(sortColumn).matches();
	}
}
