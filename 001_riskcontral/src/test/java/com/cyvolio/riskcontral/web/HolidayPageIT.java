/*
 * Drives holiday.xhtml through the browser client and checks the holiday table directly: listing
 * one year, generating next year's holidays, and adding, renaming and removing a single date.
 * Tests write rows in one past year and from next year onward, and clean clears both first. The
 * generation test works out lunar festival dates with the lunar calendar library, so its
 * expectations follow the real next year.
 */
package com.cyvolio.riskcontral.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.nlf.calendar.Lunar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class HolidayPageIT extends ConsoleSupport {

	/**
	 * This is derived from today's date, so the generated year moves with the calendar.
	 */
	private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

	@Before
	public void clean() {
		// Dates are yyyy-MM-dd strings, so the text comparison catches every day from next year's
		// first day onward.
		db.update("delete from holiday where date like '2020-%' or date >= ?", NEXT_YEAR + "-01-01");
	}

	@Test
	public void listsTheChosenYearsHolidays() throws Exception {
		db.update("insert into holiday (date, name) values ('2020-03-03', 'old'), (?, 'next')", NEXT_YEAR + "-03-03");
		HtmlPage page = open("holiday.xhtml");
		select(page, "curYear", "" + NEXT_YEAR);
		page = click(page, "query");
		String holidays = page.getHtmlElementById("allholidays").asNormalizedText();
		// Only next year's row shows, as date:name with a trailing comma.
		assertEquals(NEXT_YEAR + "-03-03:next,", holidays);
	}

	@Test
	public void generatesTheNextYear() throws Exception {
		db.update("insert into holiday (date, name) values (?, 'stale')", NEXT_YEAR + "-03-04");
		HtmlPage page = open("holiday.xhtml");
		select(page, "curYear", "" + NEXT_YEAR);
		page = click(page, "generate");
		Map<String, String> names = new HashMap<String, String>();
		for (Map<String, Object> row : db.queryForList("select date, name from holiday where date >= ?", NEXT_YEAR + "-01-01")) {
			names.put((String) row.get("date"), (String) row.get("name"));
		}
		// Generating either drops or renames the row that was already there.
		assertFalse("stale".equals(names.get(NEXT_YEAR + "-03-04")));
		assertEquals("元旦", names.get(NEXT_YEAR + "-01-01"));
		assertEquals("十一国庆节", names.get(NEXT_YEAR + "-10-01"));
		// National day keeps the days it shares with the Mid-Autumn festival (as in 2028).
		String midAutumn = Lunar.fromYmd(NEXT_YEAR, 8, 15).getSolar().toYmd();
		// The mid-autumn date is converted to the yyyy-MM-dd form used as map keys; the name
		// expected for it depends on whether it falls on the first three days of October.
		assertEquals(midAutumn.matches(".*-10-0[123]") ? "十一国庆节" : "中秋节", names.get(midAutumn));
		assertEquals("春节", names.get(Lunar.fromYmd(NEXT_YEAR, 1, 1).getSolar().toYmd()));
		Calendar day = new GregorianCalendar(NEXT_YEAR, Calendar.JANUARY, 1);
		Boolean lastSaturday = null;
		// This walks each day of the generated year.
		while (day.get(Calendar.YEAR) == NEXT_YEAR) {
			String date = String.format("%tF", day);
			if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
				// Every Sunday must be stored.
				assertTrue(date, names.containsKey(date));
			} else if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
				// A festival hides whether its Saturday was a big week; the others alternate.
				String name = names.get(date);
				if (name == null || name.equals("星期六")) {
					// A stored Saturday named after its weekday counts as big, and one that is
					// absent counts as small.
					boolean big = name != null;
					// Consecutive plain Saturdays must alternate between big and small.
					assertTrue(date, lastSaturday == null || lastSaturday != big);
					lastSaturday = big;
				} else {
					// A festival breaks the chain, so the next plain Saturday may go either way.
					lastSaturday = null;
				}
			}
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		assertTrue(text(page).contains(NEXT_YEAR + "-10-01:十一国庆节"));

		// A past year has no days left to generate, so the holidays after today stay.
		select(page, "curYear", "" + (NEXT_YEAR - 2));
		click(page, "generate");
		// names.size() is next year's row count from before, so any row added or removed here
		// would change the result.
		assertEquals(names.size(), count("select count(*) from holiday where date >= ?", NEXT_YEAR + "-01-01"));
	}

	@Test
	public void addsAHolidayButNotTwice() throws Exception {
		HtmlPage page = open("holiday.xhtml");
		fill(page, "date", "2020-02-10", "name", "test");
		page = click(page, "add");
		assertTrue(text(page).contains("节假日[2020-02-10]添加成功"));
		fill(page, "date", "2020-02-10", "name", "again");
		page = click(page, "add");
		// The second add with the same date reports that the date exists and keeps the first name.
		assertTrue(text(page).contains("该节假日[2020-02-10]已经存在！"));
		List<Map<String, Object>> rows = db.queryForList("select name, editby from holiday where date='2020-02-10'");
		assertEquals(1, rows.size());
		assertEquals("test", rows.get(0).get("name"));
		// editby records the signed-in user.
		assertEquals("admin", rows.get(0).get("editby"));
	}

	@Test
	public void renamesAHolidayButNoOtherDay() throws Exception {
		db.update("insert into holiday (date, name) values ('2020-02-11', 'before')");
		HtmlPage page = open("holiday.xhtml");
		fill(page, "date", "2020-02-11", "name", "after");
		page = click(page, "edit");
		assertTrue(text(page).contains("日期[2020-02-11]修改成功"));
		assertEquals("after", db.queryForObject("select name from holiday where date='2020-02-11'", String.class));
		fill(page, "date", "2020-02-12", "name", "after");
		// Editing a date that has no holiday reports no success and creates no row.
		page = click(page, "edit");
		assertFalse(text(page).contains("修改成功"));
		assertEquals(0, count("select count(*) from holiday where date='2020-02-12'"));
	}

	@Test
	public void removesTheHolidayOnADate() throws Exception {
		db.update("insert into holiday (date, name) values ('2020-02-13', 'gone'), ('2020-02-14', 'kept')");
		HtmlPage page = open("holiday.xhtml");
		// The delete date field is set by name, not by id like the other fields.
		page.getElementByName("deletedate").setAttribute("value", "2020-02-13");
		page = click(page, "delete");
		assertTrue(text(page).contains("节假日[2020-02-13]设为非节假日"));
		assertEquals(0, count("select count(*) from holiday where date='2020-02-13'"));
		// Only the chosen date is removed; the next day stays.
		assertEquals(1, count("select count(*) from holiday where date='2020-02-14'"));
	}
}
