/*
 * Drives the monitor log statistics, monitor log detail and notice log pages, with rows written
 * straight into the tables for services W101 and W102. Checks cover the filters, grouped and
 * ungrouped listing, the default date range, sort fields, and how paging reacts when the filters
 * or the mode change. Result rows are compared as the tab-separated text of the logs table.
 */
package com.cyvolio.riskcontral.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gargoylesoftware.htmlunit.html.HtmlPage;

import org.junit.Before;
import org.junit.Test;

/**
 * The monitor log statistics, the monitor log details and the notice log pages.
 */
public class MonitorlogPageIT extends ConsoleSupport {

	@Before
	public void clean() {
		db.update("delete from serviceinfo where serviceno like 'W%'");
		db.update("delete from monitorlog where serviceno like 'W%'");
		db.update("delete from monitorlogdetail where serviceno like 'W%'");
		db.update("delete from noticelog where serviceno like 'W%'");
		// Every test starts with two services in use, named so that the name filter watch keeps
		// only W101.
		db.update("insert into serviceinfo (serviceno, servicename, inuse) values ('W101', 'watched', '1'), ('W102', 'other', '1')");
	}

	private static void log(String serviceno, String logstatus, String logdescribe, int times) {
		// All logs share one time, so only service, status, description and times tell them apart.
		db.update("insert into monitorlog (serviceno, logstatus, logdescribe, logtime, times) values (?, ?, ?, '2026-01-01 10:00:00', ?)",
				serviceno, logstatus, logdescribe, times);
	}

	@Test
	public void groupsTheLogsOfAServiceAndStatus() throws Exception {
		log("W101", "1", "a", 2);
		log("W101", "1", "b", 3);
		log("W101", "0", "c", 4);
		log("W102", "1", "d", 6);
		HtmlPage page = open("monitorlog.xhtml");
		fill(page, "servicenolike", "W10", "servicename", "watch");
		// The name filter drops W102, leaving two grouped rows for W101: status 1 (times 2 + 3 =
		// 5) and status 0 (times 4).
		page = click(page, "query");
		assertEquals("2", page.getHtmlElementById("rowcount").asNormalizedText());
		String table = page.getHtmlElementById("logs").asNormalizedText();
		// Columns are service, name, status, status text and the summed times.
		assertTrue(table, table.contains("W101\twatched\t1\t服务运行正常\t5"));
		assertTrue(table, table.contains("W101\twatched\t0\t服务运行异常\t4"));
		// The service dropdown lists services by name.
		assertTrue(page.getHtmlElementById("serviceno").asXml().contains("watched"));

		// Narrowed on page 2 of 3, next keeps to the one grouped row that is left.
		fill(page, "servicename", "");
		page.getElementByName("pageSize").setAttribute("value", "1");
		// Without the name filter there are three groups, so a page size of 1 gives three pages
		// and next lands on page 2.
		page = click(click(page, "query"), "next");
		fill(page, "servicename", "watch", "logstatus", "0");
		page = click(page, "next");
		assertEquals("1", page.getHtmlElementById("rowcount").asNormalizedText());
		assertTrue(page.getHtmlElementById("logs").asNormalizedText().contains("W101\twatched\t0\t服务运行异常\t4"));
	}

	@Test
	public void listsEveryLogUngrouped() throws Exception {
		log("W101", "1", "a", 2);
		log("W101", "1", "b", 3);
		log("W102", "0", "d", 6);
		HtmlPage page = open("monitorlog.xhtml");
		// handletype 1 lists each log on its own row.
		select(page, "serviceno", "W101");
		select(page, "handletype", "1");
		fill(page, "logstatus", "1");
		// A sort that is no list of columns is left out.
		page.getElementByName("sortColumn").setAttribute("value", "times dsc");
		page = click(page, "query");
		String table = page.getHtmlElementById("logs").asNormalizedText();
		assertEquals("2", page.getHtmlElementById("rowcount").asNormalizedText());
		// W101's two status-1 logs appear separately, each with its own description and times, and
		// W102 is left out by service.
		assertTrue(table, table.contains("W101\twatched\t1\ta\t2") && table.contains("W101\twatched\t1\tb\t3"));

		// Grouped after paging: the query starts again from page 1 of the one grouped row.
		page.getElementByName("pageSize").setAttribute("value", "1");
		// Page size 1 over two rows, then next moves to page 2.
		page = click(click(page, "query"), "next");
		select(page, "handletype", "0");
		page = click(page, "query");
		// Back in grouped mode, W101's two status-1 logs fold into one row with times 2 + 3 = 5.
		assertTrue(page.getHtmlElementById("logs").asNormalizedText().contains("W101\twatched\t1\t服务运行正常\t5"));
	}

	@Test
	public void listsTodaysDetailsByDefault() throws Exception {
		// Today's date in the same yyyy-MM-dd form that the page writes into its date fields.
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		// Two rows fall at either end of today: the old row lies years back, and the W102 row has
		// another name.
		db.update("insert into monitorlogdetail (serviceno, servicename, logstatus, logdescribe, logtime) values "
				+ "('W101', 'watched', '0', 'today', ?), ('W101', 'watched', '0', 'old', '2020-01-01 10:00:00'), "
				+ "('W102', 'other', '0', 'other today', ?)", today + " 00:00:01", today + " 23:59:59");
		HtmlPage page = open("monitorlogdetail.xhtml");
		fill(page, "servicenolike", "W1", "servicename", "watch");
		page.getElementByName("sortColumn").setAttribute("value", "logtime dsc");
		page = click(page, "query");
		// When no dates are given, the query fills both bounds with today.
		assertEquals(today, value(page, "fromdate"));
		assertEquals(today, value(page, "todate"));
		// The old row falls outside today and W102 fails the name filter, leaving one row.
		assertEquals("1", page.getHtmlElementById("rowcount").asNormalizedText());
		assertTrue(page.getHtmlElementById("logs").asNormalizedText().contains("W101\twatched\t0\ttoday"));

		// Moving the start date back takes in the old row.
		fill(page, "fromdate", "2020-01-01", "servicenolike", "", "servicename", "", "logstatus", "0");
		select(page, "serviceno", "W101");
		page.getElementByName("pageSize").setAttribute("value", "1");
		page.getElementByName("sortColumn").setAttribute("value", "logtime desc");
		// Two W101 rows, newest first, in pages of one: next shows the older row.
		page = click(click(page, "query"), "next");
		assertEquals("2", page.getHtmlElementById("rowcount").asNormalizedText());
		assertTrue(page.getHtmlElementById("logs").asNormalizedText().contains("old"));
	}

	@Test
	public void listsNoticeLogs() throws Exception {
		db.update("insert into noticelog (noticeno, noticetype, serviceno, content, times, logtime, logdate) values "
				+ "('N1', 'sms', 'W101', 'first', 1, '2026-01-01 10:00:00', '2026-01-01'), "
				+ "('N1', 'sms', 'W101', 'second', 2, '2026-01-02 10:00:00', '2026-01-02'), "
				+ "('N2', 'mail', 'W102', 'third', 1, '2026-01-03 10:00:00', '2026-01-03')");
		HtmlPage page = open("noticelog.xhtml");
		fill(page, "serviceno", "W101");
		page = click(page, "query");
		assertEquals("2", page.getHtmlElementById("rowcount").asNormalizedText());
		String table = page.getHtmlElementById("logs").asNormalizedText();
		// No sort was given, yet the newer log comes first, and W102's log is filtered out.
		assertTrue(table, table.indexOf("second") < table.indexOf("first") && !table.contains("third"));
	}
}
