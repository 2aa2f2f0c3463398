package com.cyvolio.riskcontral.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class NoticecfgPageIT extends ConsoleSupport {

	@Before
	public void clean() {
		db.update("delete from noticecfg where noticeno like 'W%'");
	}

	@Test
	public void listsAddsEditsAndDeletesNotifiers() throws Exception {
		HtmlPage page = open("noticecfg.xhtml");
		fill(page, "noticeno", "W01", "noticename", "night shift", "mobile", "123");
		select(page, "inuse", "1");
		page = click(page, "add");
		assertTrue(page.getHtmlElementById("notifiers").asNormalizedText().contains("night shift"));
		Map<String, Object> row = db.queryForMap("select * from noticecfg where noticeno='W01'");
		assertEquals("admin", row.get("editby"));

		fill(page, "seqid", "" + row.get("seqid"), "noticeno", "W01", "noticename", "day shift");
		page = click(page, "edit");
		assertEquals("day shift", db.queryForObject("select noticename from noticecfg where noticeno='W01'", String.class));

		fill(page, "noticeno", "W01");
		page = click(page, "query");
		assertEquals("1", page.getHtmlElementById("rowcount").asNormalizedText());
		check(page, (Long) row.get("seqid"));
		page = click(page, "deleteSome");
		assertEquals(0, count("select count(*) from noticecfg where noticeno like 'W%'"));
	}
}
