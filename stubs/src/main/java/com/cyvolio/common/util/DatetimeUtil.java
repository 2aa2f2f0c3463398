package com.cyvolio.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the maker's com.cyvolio.common library: the current date and time as text.
 */
public class DatetimeUtil {
	/** Today as yyyy-MM-dd. */
	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Now as yyyy-MM-dd HH:mm:ss. */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
