/*
 * Runs the holiday facade against the live table: insert, find by date or seqid, lower-bound and
 * exact-date queries, update, and deletes by entity, seqid, single date or from a date onward.
 * Each test writes dates in one year only, and clean clears that year first, so the table's other
 * holidays are left alone.
 */
package com.cyvolio.riskcontral.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.DbSupport;
import com.cyvolio.riskcontral.vo.Holiday;

import org.junit.Before;
import org.junit.Test;

public class HolidayFacadeTest extends DbSupport {

	private final IFacade facade = IFacade.INSTANCE;

	@Before
	public void clean() {
		db.update("delete from holiday where date like '2098-%'");
	}

	private Holiday holiday(String date, String name) {
		Holiday holiday = new Holiday();
		holiday.setDate(date);
		holiday.setName(name);
		return holiday;
	}

	@Test
	public void keepsHolidays() {
		facade.insertHoliday(holiday("2098-05-01", "a"));
		facade.insertHoliday(holiday("2098-05-02", "b"));
		// Only the date is set on this probe, so the match is by date and the null name does not
		// filter.
		Holiday a = facade.findHoliday(holiday("2098-05-01", null));
		assertEquals("a", a.getName());
		assertEquals("2098-05-01", facade.findHolidayById(a.getSeqid()).getDate());

		PagedFliper fliper = new PagedFliper();
		fliper.setSortColumn("date desc");
		// queryHoliday treats the date as a lower bound: both rows fall on or after it, so
		// rowcount is 2, and sorting by date descending puts "b" first.
		Sheet<Holiday> sheet = facade.queryHoliday(holiday("2098-05-01", null), fliper);
		assertEquals(2, sheet.getRowcount());
		assertEquals("b", sheet.getDatas().get(0).getName());

		a.setName("renamed");
		facade.updateHoliday(a);
		assertEquals("renamed", facade.findHolidayById(a.getSeqid()).getName());
		facade.deleteHoliday(a);
		// Finding a deleted seqid returns null rather than throwing.
		assertNull(facade.findHolidayById(a.getSeqid()));
		facade.deleteHolidayByIds(facade.findHoliday(holiday("2098-05-02", null)).getSeqid());
		assertEquals(0, count("select count(*) from holiday where date like '2098-%'"));
	}

	@Test
	public void queriesAndDeletesFromOrOnADate() {
		for (String date : new String[] { "2098-06-01", "2098-06-02", "2098-06-03" }) {
			facade.insertHoliday(holiday(date, "x"));
		}
		// Starting from the middle of three consecutive days, the lower-bound query finds that day
		// and the one after it: 2 rows.
		assertEquals(2, facade.queryHoliday(holiday("2098-06-02", null), null).getRowcount());
		Sheet<Holiday> on = facade.queryHolidayEqualDate(holiday("2098-06-02", null), null);
		assertEquals(1, on.getRowcount());
		assertEquals("2098-06-02", on.getDatas().get(0).getDate());
		// An exact date with no holiday gives a sheet with an empty list, not a null one.
		assertEquals(0, facade.queryHolidayEqualDate(holiday("2098-06-04", null), null).getDatas().size());

		// This removes the given day and every day after it, so of the three days only the first
		// is left: count 1.
		facade.deleteHolidayAfter("2098-06-02");
		assertEquals(1, count("select count(*) from holiday where date like '2098-%'"));
		// This removes the one named date.
		facade.deleteHodiday("2098-06-01");
		assertEquals(0, count("select count(*) from holiday where date like '2098-%'"));
	}
}
