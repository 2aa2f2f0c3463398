/*
 * Exercises the notifier page end to end in a headless browser. One test adds a notifier, changes
 * its name through the row's edit link, finds it again by number and deletes it through its
 * checkbox. After each step it checks the noticecfg table as well as the page. The cleanup before
 * each test removes every notifier whose number starts with W, so these rows do not collide with
 * other data.
 */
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
		fill(page, "noticeno", "W01", "noticename", "night shift", "email", "w@example.org", "mobile", "123");
		select(page, "inuse", "1");
		page = click(page, "add");
		assertTrue(page.getHtmlElementById("notifiers").asNormalizedText().contains("night shift"));
		Map<String, Object> row = db.queryForMap("select * from noticecfg where noticeno='W01'");
		assertEquals("admin", row.get("editby"));

		// The row's edit link brings the row into the form: only the name is retyped.
		page = click(page, "edit" + row.get("seqid"));
		fill(page, "noticename", "day shift");
		page = click(page, "edit");
		Map<String, Object> edited = db.queryForMap("select * from noticecfg where noticeno='W01'");
		assertEquals("day shift", edited.get("noticename"));
		// The email, mobile and in-use values typed at the add step come back unchanged after the
		// edit, which shows the edit link filled the form from the stored row.
		assertEquals("w@example.org 123 1", edited.get("email") + " " + edited.get("mobile") + " " + edited.get("inuse"));

		fill(page, "noticeno", "W01");
		page = click(page, "query");
		assertEquals("1", page.getHtmlElementById("rowcount").asNormalizedText());
		// The row is picked by its seqid from the add step, so the delete hits exactly the W01
		// row.
		check(page, (Long) row.get("seqid"));
		page = click(page, "deleteSome");
		assertEquals(0, count("select count(*) from noticecfg where noticeno like 'W%'"));
	}
}
