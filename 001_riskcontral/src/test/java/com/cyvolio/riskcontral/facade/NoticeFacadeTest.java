/*
 * Runs the facade for notifier settings and notice logs: insert, find by probe or seqid, filtered
 * and paged queries, update, and deletes by entity and by seqid. Both tables are written with
 * notice numbers starting with F, which clean removes first.
 */
package com.cyvolio.riskcontral.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.DbSupport;
import com.cyvolio.riskcontral.vo.Noticecfg;
import com.cyvolio.riskcontral.vo.Noticelog;

import org.junit.Before;
import org.junit.Test;

public class NoticeFacadeTest extends DbSupport {

	private final IFacade facade = IFacade.INSTANCE;

	@Before
	public void clean() {
		db.update("delete from noticecfg where noticeno like 'F%'");
		db.update("delete from noticelog where noticeno like 'F%'");
	}

	private Noticecfg notifier(String noticeno, String inuse) {
		Noticecfg noticecfg = new Noticecfg();
		noticecfg.setNoticeno(noticeno);
		noticecfg.setInuse(inuse);
		return noticecfg;
	}

	private Noticelog log(String noticeno, String logtime, int times) {
		Noticelog noticelog = new Noticelog();
		noticelog.setNoticeno(noticeno);
		noticelog.setLogtime(logtime);
		noticelog.setTimes(times);
		return noticelog;
	}

	@Test
	public void keepsNotifiers() {
		facade.insertNoticecfg(notifier("F01", "1"));
		facade.insertNoticecfg(notifier("F02", "0"));
		// A null inuse leaves only the notice number to match on.
		Noticecfg first = facade.findNoticecfg(notifier("F01", null));
		assertEquals("1", facade.findNoticecfgById(first.getSeqid()).getInuse());
		// Both fields filter here: F02 with inuse 0 gives one row.
		Sheet<Noticecfg> retired = facade.queryNoticecfg(notifier("F02", "0"), new PagedFliper());
		assertEquals(1, retired.getRowcount());
		assertEquals("F02", retired.getDatas().get(0).getNoticeno());

		first.setInuse("0");
		facade.updateNoticecfg(first);
		assertEquals("0", facade.findNoticecfgById(first.getSeqid()).getInuse());
		facade.deleteNoticecfg(first);
		assertNull(facade.findNoticecfgById(first.getSeqid()));
		// The seqid is read from the table because this notifier was never fetched.
		facade.deleteNoticecfgByIds(seqid("noticecfg", "noticeno", "F02"));
		assertEquals(0, count("select count(*) from noticecfg where noticeno like 'F%'"));
	}

	@Test
	public void keepsNoticeLogs() {
		facade.insertNoticelog(log("F01", "2026-01-01 10:00:00", 1));
		facade.insertNoticelog(log("F01", "2026-01-02 10:00:00", 2));
		// A nonzero times of 2 picks the second log, and the null logtime does not filter.
		Noticelog second = facade.findNoticelog(log("F01", null, 2));
		assertEquals("2026-01-02 10:00:00", facade.findNoticelogById(second.getSeqid()).getLogtime());
		PagedFliper fliper = new PagedFliper();
		fliper.setSortColumn("logtime desc");
		// With page size 1, page 2 and newest first, the page holds the older log (times 1), while
		// rowcount still reports both rows.
		fliper.setPageSize(1);
		fliper.setPageNo(2);
		Sheet<Noticelog> sheet = facade.queryNoticelog(log("F01", null, 0), fliper);
		assertEquals(2, sheet.getRowcount());
		assertEquals(1, sheet.getDatas().get(0).getTimes());

		second.setContent("sent");
		facade.updateNoticelog(second);
		assertEquals("sent", facade.findNoticelogById(second.getSeqid()).getContent());
		facade.deleteNoticelog(second);
		assertNull(facade.findNoticelogById(second.getSeqid()));
		// The row shown on page 2 is the one left after the delete above, so removing it empties
		// the table of F rows.
		facade.deleteNoticelogByIds(sheet.getDatas().get(0).getSeqid());
		assertEquals(0, count("select count(*) from noticelog where noticeno like 'F%'"));
	}
}
