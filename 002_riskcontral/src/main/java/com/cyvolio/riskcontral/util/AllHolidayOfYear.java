package com.cyvolio.riskcontral.util;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * The Chinese lunar month and day of the date a Calendar holds when this is made. A leap month is
 * negative, so it repeats no festival.
 */
public class AllHolidayOfYear {

	private final Lunar lunar;

	public AllHolidayOfYear(Calendar calendar) {
		// The calendar's own year, month and day: Solar.fromDate would read the instant in China's
		// time zone, a day ahead of the calendar's date in the evening of other zones.
		lunar = Solar.fromYmd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DAY_OF_MONTH)).getLunar();
	}

	/** 农历月 */
	public int getMonth() {
		return lunar.getMonth();
	}

	/** 农历日 */
	public int getDay() {
		return lunar.getDay();
	}
}
