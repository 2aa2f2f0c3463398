/*
 * Tests the service pages in a headless browser against the serviceinfo table. Helpers insert
 * fixture rows directly, then each test fills forms, clicks buttons and compares both the rendered
 * page and the stored rows. Before each test, W-numbered services and notifiers and the
 * servicetype dictionary items are removed, so fixtures start from a known state. The tests cover
 * listing with filter, sort and paging, adding, refusals, the isnew value stored on modify,
 * loading into the form, deleting checked rows and the lookup lists.
 */
package com.cyvolio.riskcontral.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * The service page (ServiceinfoManagedBean), the show page and the modify page.
 */
public class ServiceinfoPageIT extends ConsoleSupport {

	/**
	 * The success text that the add test and the first modify compare against the page.
	 */
	private static final String SAVED = "\u4fdd\u5b58\u6210\u529f";

	@Before
	public void clean() {
		db.update("delete from serviceinfo where serviceno like 'W%'");
		db.update("delete from noticecfg where noticeno like 'W%'");
		db.update("delete from libclassd where classno = 'servicetype'");
	}

	private static void service(String serviceno, String servicename, String inuse) {
		// Every fixture gets an end time; the modify test inserts services without one by hand as
		// a separate case.
		db.update("insert into serviceinfo (serviceno, servicename, inuse, endtime) values (?, ?, ?, '2030-01-01 00:00:00')",
				serviceno, servicename, inuse);
	}

	private static long seqid(String serviceno) {
		return seqid("serviceinfo", "serviceno", serviceno);
	}

	private static Map<String, Object> row(String serviceno) {
		return db.queryForMap("select * from serviceinfo where serviceno=?", serviceno);
	}

	@Test
	public void listsServicesFilteredSortedAndPaged() throws Exception {
		for (int i = 1; i <= 12; i++) {
			// The numbers W001 to W012 are padded to three digits, so a text sort on serviceno
			// follows their numeric order.
			service(String.format("W%03d", i), "paged " + i, "1");
		}
		HtmlPage page = open("serviceinfoshow.xhtml");
		fill(page, "serviceno", "W0");
		// The sort column and page size are set as attributes on the named inputs rather than
		// typed.
		page.getElementByName("sortColumn").setAttribute("value", "serviceno asc");
		page.getElementByName("pageSize").setAttribute("value", "5");
		page = click(page, "query");
		assertEquals("disabled", page.getHtmlElementById("previous").getAttribute("disabled"));
		// Twelve rows at five per page make three pages: W001-W005, W006-W010 and W011-W012. Two
		// clicks on next reach the last page, where next is disabled and only W011 and W012 show.
		page = click(click(page, "next"), "next");
		assertTrue(page.getHtmlElementById("next").hasAttribute("disabled"));
		String table = page.getHtmlElementById("services").asNormalizedText();
		assertTrue(table, table.contains("W011") && table.contains("W012") && !table.contains("W010"));
		// rowcount is the count of every match, 12, not the two rows on the page.
		assertEquals("12", page.getHtmlElementById("rowcount").asNormalizedText());

		page = open("serviceinfo.xhtml");
		// The name filter matches a substring: "ged 1" hits paged 1, paged 10, paged 11 and paged
		// 12, hence 4.
		fill(page, "servicename", "ged 1");
		page = click(page, "query");
		assertEquals("4", page.getHtmlElementById("rowcount").asNormalizedText());
	}

	@Test
	public void addsAService() throws Exception {
		HtmlPage page = open("serviceinfo.xhtml");
		fill(page, "serviceno", "W001", "servicename", "web one", "endtime", "2030-01-01 00:00:00", "intervaltime", "5",
				"ignorestarttime", "2030-01-01 01:00:00", "ignoreendtime", "2030-01-01 01:00:00");
		page = click(page, "save");
		assertTrue(text(page).contains(SAVED));
		Map<String, Object> row = row("W001");
		// A new service is stored with isnew 1, and the form is emptied after the save.
		assertEquals("1", row.get("isnew"));
		assertEquals(5, row.get("intervaltime"));
		assertEquals("admin", row.get("editby"));
		assertEquals("", value(page, "serviceno"));
	}

	@Test
	public void refusesBadServices() throws Exception {
		service("W001", "taken", "1");
		// The cases run in order on one form and build on each other. The third sets only an
		// ignore start. The fourth adds an ignore end earlier than that start. The fifth replaces
		// the start with text that is not a time.
		String[][] cases = {
				{ "firsttime", "soon", "\u9996\u6b21\u8fd0\u884c\u65f6\u95f4\u683c\u5f0f\u5fc5\u987b\u4e3a[yyyy-MM-dd HH:mm:ss]" },
				{ "endtime", "later", "\u7ed3\u675f\u65f6\u95f4\u683c\u5f0f\u5fc5\u987b\u4e3a[yyyy-MM-dd HH:mm:ss]" },
				{ "ignorestarttime", "2030-01-01 00:00:00",
						"\u5ffd\u7565\u8d77\u59cb\u65f6\u95f4\u548c\u7ed3\u675f\u65f6\u95f4\u5fc5\u987b\u6210\u5bf9\u914d\u7f6e\uff0c\u8bf7\u91cd\u65b0\u914d\u7f6e" },
				{ "ignoreendtime", "2029-01-01 00:00:00",
						"\u5ffd\u7565\u8d77\u59cb\u65f6\u95f4\u6bd4\u7ed3\u675f\u65f6\u95f4\u665a\uff0c\u8bf7\u91cd\u65b0\u914d\u7f6e" },
				{ "ignorestarttime", "now",
						"\u5ffd\u7565\u8d77\u59cb\u65f6\u95f4\u6216\u7ed3\u675f\u65f6\u95f4\u683c\u5f0f\u6709\u8bef\uff0c\u5fc5\u987b\u4e3a[yyyy-MM-dd HH:mm:ss]" } };
		HtmlPage page = open("serviceinfo.xhtml");
		fill(page, "serviceno", "W002");
		for (String[] bad : cases) {
			fill(page, bad[0], bad[1]);
			page = click(page, "save");
			assertTrue(bad[2], text(page).contains(bad[2]));
			// Only the first and end times are cleared between cases; the ignore times stay
			// because the later cases depend on them.
			fill(page, "firsttime", "", "endtime", "");
		}
		// With the ignore times cleared, the non-numeric interval is the one thing left to refuse,
		// and the messages element must name the field.
		fill(page, "ignorestarttime", "", "ignoreendtime", "", "intervaltime", "5 min");
		page = click(page, "save");
		assertTrue(page.getHtmlElementById("messages").asNormalizedText().contains("intervaltime"));
		// None of the refused saves stored W002.
		assertEquals(0, count("select count(*) from serviceinfo where serviceno='W002'"));

		page = open("serviceinfo.xhtml");
		fill(page, "serviceno", "W001", "servicename", "again");
		page = click(page, "save");
		assertTrue(text(page).contains("\u8f93\u5165\u7684\u670d\u52a1\u7f16\u53f7[W001]\u5df2\u7ecf\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165"));
		fill(page, "serviceno", "W003");
		// Modify on a number with no stored row is refused too.
		page = click(page, "modify");
		assertTrue(text(page).contains("\u5bf9\u5e94\u7684\u670d\u52a1\u7f16\u53f7[W003]\uff0c\u4e0d\u5b58\u5728\uff0c\u65e0\u6cd5\u4fee\u6539"));
		// Neither refusal changed W001 or created W003.
		assertEquals("taken", row("W001").get("servicename"));
		assertEquals(0, count("select count(*) from serviceinfo where serviceno='W003'"));
	}

	@Test
	public void modifiesAServiceWithTheIsnewRules() throws Exception {
		// Three isnew cases: W001 changes its end time, W002 is switched from not in use to in
		// use, and W003 changes only its remark.
		service("W001", "end", "1");
		service("W002", "inuse", "0");
		service("W003", "same", "1");
		HtmlPage page = open("serviceinfo.xhtml?editserviceno=W001");
		fill(page, "endtime", "2031-01-01 00:00:00", "servicename", "end changed");
		page = click(page, "modify");
		assertTrue(text(page).contains(SAVED));
		Map<String, Object> row = row("W001");
		assertEquals("end changed", row.get("servicename"));
		// A changed end time stores isnew 1, as turning a service on does for W002; a change to
		// neither, as for W003, stores 2.
		assertEquals("1", row.get("isnew"));
		assertEquals("admin", row.get("editby"));

		page = open("serviceinfomodify.xhtml?editserviceno=W002");
		select(page, "inuse", "1");
		page = click(page, "modify");
		assertTrue(text(page).contains("保存成功"));
		assertEquals("1", row("W002").get("isnew"));

		page = open("serviceinfomodify.xhtml?editserviceno=W003");
		fill(page, "remark", "touched");
		page = click(page, "modify");
		assertEquals("2", row("W003").get("isnew"));
		assertEquals("touched", row("W003").get("remark"));
		// Modify updates in place, so W003 is still a single row.
		assertEquals(1, count("select count(*) from serviceinfo where serviceno='W003'"));

		// A stored service without an end time is modified on either page.
		db.update("insert into serviceinfo (serviceno, servicename, inuse) values ('W004', 'no end', '1'), ('W005', 'no end', '1')");
		click(open("serviceinfo.xhtml?editserviceno=W004"), "modify");
		click(open("serviceinfomodify.xhtml?editserviceno=W005"), "modify");
		assertEquals(2, count("select count(*) from serviceinfo where serviceno in ('W004', 'W005') and isnew='2'"));
	}

	@Test
	public void loadsAServiceIntoTheForm() throws Exception {
		service("W001", "by seqid", "1");
		service("W002", "by number", "1");
		HtmlPage page = open("serviceinfo.xhtml");
		// importId takes a seqid, not a service number; 0 matches no row and draws a not-found
		// message.
		fill(page, "importId", "" + seqid("W001"));
		page = click(page, "importService");
		assertEquals("by seqid", value(page, "servicename"));
		fill(page, "importId", "0");
		page = click(page, "importService");
		assertTrue(text(page).contains("\u5bfc\u5165\u7684\u914d\u7f6e[0]\u4e0d\u5b58\u5728"));

		// editserviceno in the address loads the service by number on both the edit page and the
		// modify page.
		assertEquals("by number", value(open("serviceinfo.xhtml?editserviceno=W002"), "servicename"));
		assertEquals("by number", value(open("serviceinfomodify.xhtml?editserviceno=W002"), "servicename"));
	}

	@Test
	public void deletesTheCheckedServices() throws Exception {
		service("W001", "one", "1");
		service("W002", "two", "1");
		service("W003", "three", "1");
		HtmlPage page = open("serviceinfo.xhtml");
		fill(page, "serviceno", "W");
		page = click(page, "query");
		// W001 is deleted from the edit page, then W002 from the show page; W003 stays, as the
		// final counts confirm.
		check(page, seqid("W001"));
		page = click(page, "deleteSome");
		assertTrue(text(page).contains("\u5220\u9664\u6210\u529f"));

		page = open("serviceinfoshow.xhtml");
		fill(page, "serviceno", "W");
		page = click(page, "query");
		check(page, seqid("W002"));
		page = click(page, "deleteSome");
		assertTrue(text(page).contains("删除成功"));
		assertEquals(1, count("select count(*) from serviceinfo where serviceno like 'W%'"));
		assertEquals(1, count("select count(*) from serviceinfo where serviceno='W003'"));
	}

	@Test
	public void showsTheLookups() throws Exception {
		service("W001", "lookup service", "1");
		db.update("insert into noticecfg (noticeno, noticename, inuse) values ('W01', 'first man', '1'), ('W02', 'second man', '1')");
		// The service type lookup needs a servicetype dictionary item for http, which W001 is then
		// given along with isnew 2.
		db.update("insert into libclassd (classno, itemno, itemname) values ('servicetype', 'http', 'web request')");
		db.update("update serviceinfo set servicetype='http', isnew='2' where serviceno='W001'");
		long first = seqid("noticecfg", "noticeno", "W01");
		long second = seqid("noticecfg", "noticeno", "W02");

		HtmlPage page = open("serviceinfo.xhtml");
		// techMenStr holds notifier seqids joined by commas, here with an empty item between them;
		// the search must send it back unchanged.
		fill(page, "serviceno", "W001", "techMenStr", first + ",," + second, "vagueServiceName", "lookup serv");
		page = click(page, "findService");
		String services = page.getHtmlElementById("services").asNormalizedText();
		assertTrue(services, services.contains("web request") && services.contains("否"));
		assertTrue(page.getHtmlElementById("servicetypeItem").asXml().contains("web request"));
		assertTrue(page.getHtmlElementById("isnewItem").asXml().contains("是"));
		assertTrue(page.getHtmlElementById("noticeItem").asXml().contains("second man"));
		assertTrue(page.getHtmlElementById("techMen").asNormalizedText().contains("first man"));
		assertEquals(1, page.getHtmlElementById("curTechMen").getElementsByTagName("tbody").get(0).getElementsByTagName("tr").size());
		// The heading word is removed from the allService text before comparing.
		assertEquals("W001 lookup service", page.getHtmlElementById("allService").asNormalizedText().replace("services", "").trim());
		// noticeStr lists the notifier numbers, each followed by a comma, including the last.
		assertEquals("W01,W02,", page.getHtmlElementById("noticeStr").asNormalizedText());
		assertEquals(first + ",," + second, value(page, "techMenStr"));
	}
}
