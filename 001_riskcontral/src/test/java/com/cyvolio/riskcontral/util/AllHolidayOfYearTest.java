/*
 * Checks the lunar month and day that AllHolidayOfYear gives for Gregorian times in UTC: around
 * the lunar new year, on two festivals, and in a case where the month comes out negative.
 */
package com.cyvolio.riskcontral.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class AllHolidayOfYearTest {

	private static String lunar(int year, int month, int day, int hour) {
		Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// clear zeroes the seconds and milliseconds that set leaves untouched; Calendar months
		// start at 0, hence month - 1.
		calendar.clear();
		calendar.set(year, month - 1, day, hour, 0);
		AllHolidayOfYear tool = new AllHolidayOfYear(calendar);
		return tool.getMonth() + "-" + tool.getDay();
	}

	@Test
	public void givesTheLunarMonthAndDay() {
		assertEquals("1-1", lunar(2027, 2, 6, 0));
		// The whole first day, from midnight to 23:00 UTC, maps to 1-1, and the evening before
		// maps to 12-29.
		assertEquals("1-1", lunar(2027, 2, 6, 23));
		assertEquals("12-29", lunar(2027, 2, 5, 20));
		assertEquals("8-15", lunar(2027, 9, 15, 18));
		assertEquals("5-5", lunar(2028, 5, 28, 12));
		// One lunar month after the 5-5 case, the result carries a leading minus on the month.
		assertEquals("-5-5", lunar(2028, 6, 27, 12));
	}
}
