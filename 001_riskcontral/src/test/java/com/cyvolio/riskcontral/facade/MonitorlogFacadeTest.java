/*
 * Runs the facade for monitor logs and their details: CRUD by probe object or seqid, filtered and
 * paged queries, and caller-built where and group-by clauses with and without a join to
 * serviceinfo. It also covers a summed times count over a time range and a batch of raw
 * statements. Rows use service numbers starting with F, and clean also drops one whole year's logs
 * so that the range sum sees only this test's rows.
 */
package com.cyvolio.riskcontral.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.DbSupport;
import com.cyvolio.riskcontral.vo.Monitorlog;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;

import org.junit.Before;
import org.junit.Test;

public class MonitorlogFacadeTest extends DbSupport {

	private final IFacade facade = IFacade.INSTANCE;

	@Before
	public void clean() {
		db.update("delete from serviceinfo where serviceno like 'F%'");
		// The sum test filters only by time, so every row in that year is removed, whatever its
		// service.
		db.update("delete from monitorlog where serviceno like 'F%' or logtime like '2097-%'");
		db.update("delete from monitorlogdetail where serviceno like 'F%'");
	}

	private Monitorlog log(String serviceno, String logstatus, String logtime, int times) {
		Monitorlog monitorlog = new Monitorlog();
		monitorlog.setServiceno(serviceno);
		monitorlog.setLogstatus(logstatus);
		monitorlog.setLogtime(logtime);
		monitorlog.setTimes(times);
		return monitorlog;
	}

	private Monitorlogdetail detail(String serviceno, String logtime) {
		Monitorlogdetail detail = new Monitorlogdetail();
		detail.setServiceno(serviceno);
		detail.setLogtime(logtime);
		// Every detail built here gets status "1", so each probe also carries that status.
		detail.setLogstatus("1");
		return detail;
	}

	@Test
	public void keepsMonitorLogDetails() {
		facade.insertMonitorlogdetail(detail("F01", "2026-01-01 10:00:00"));
		facade.insertMonitorlogdetail(detail("F01", "2026-01-03 10:00:00"));
		Monitorlogdetail first = facade.findMonitorlogdetail(detail("F01", "2026-01-01 10:00:00"));
		assertEquals("F01", facade.findMonitorlogdetailById(first.getSeqid()).getServiceno());
		Monitorlogdetail range = detail(null, null);
		// servicenolike F0 matches F01. The bounds are date-only strings, yet the first day's
		// 10:00 row falls inside them and the third day's row falls outside.
		range.setServicenolike("F0");
		range.setFromdate("2026-01-01");
		range.setTodate("2026-01-02");
		Sheet<Monitorlogdetail> sheet = facade.queryMonitorlogdetail(range, new PagedFliper());
		assertEquals(1, sheet.getRowcount());
		assertEquals(first.getSeqid(), sheet.getDatas().get(0).getSeqid());

		first.setLogdescribe("seen");
		facade.updateMonitorlogdetail(first);
		assertEquals("seen", facade.findMonitorlogdetailById(first.getSeqid()).getLogdescribe());
		facade.deleteMonitorlogdetail(first);
		assertNull(facade.findMonitorlogdetailById(first.getSeqid()));
		// With a null logtime, this probe matches the one detail that remains.
		facade.deleteMonitorlogdetailByIds(facade.findMonitorlogdetail(detail("F01", null)).getSeqid());
		assertEquals(0, count("select count(*) from monitorlogdetail where serviceno like 'F%'"));
	}

	@Test
	public void keepsMonitorLogs() {
		facade.insertMonitorlog(log("F01", "1", "2026-01-01 10:00:00", 2));
		facade.insertMonitorlog(log("F01", "0", "2026-01-02 10:00:00", 3));
		// The probe's times is 0 while the row found has 2, so a zero times does not filter here.
		Monitorlog ok = facade.findMonitorlog(log("F01", "1", null, 0));
		assertEquals(2, facade.findMonitorlogById(ok.getSeqid()).getTimes());
		// A null status keeps both of F01's rows.
		assertEquals(2, facade.queryMonitorlog(log("F01", null, null, 0), new PagedFliper()).getRowcount());

		ok.setTimes(7);
		facade.updateMonitorlog(ok);
		assertEquals(7, facade.findMonitorlogById(ok.getSeqid()).getTimes());
		facade.deleteMonitorlog(ok);
		assertNull(facade.findMonitorlogById(ok.getSeqid()));
		facade.deleteMonitorlogByIds(facade.findMonitorlog(log("F01", null, null, 0)).getSeqid());
		assertEquals(0, count("select count(*) from monitorlog where serviceno like 'F%'"));
	}

	@Test
	public void queriesJoinedToServicesAndAlone() {
		// Only F01 is in use, so F02's log must drop out of the join.
		db.update("insert into serviceinfo (serviceno, servicename, inuse) values ('F01', 'in use', '1'), ('F02', 'retired', '0')");
		facade.insertMonitorlog(log("F01", "1", "2026-01-01 10:00:00", 2));
		facade.insertMonitorlog(log("F01", "1", "2026-01-02 10:00:00", 2));
		facade.insertMonitorlog(log("F02", "1", "2026-01-02 10:00:00", 4));
		// The clause relies on the facade naming the log table a and serviceinfo b; it joins the
		// two and keeps services in use.
		StringBuilder where = new StringBuilder(" where a.serviceno like 'F%' and a.serviceno=b.serviceno and b.inuse='1' ");
		Sheet<Monitorlog> joined = facade.queryMonitorlog(null, where, new StringBuilder(" group by a.serviceno,a.times "), null);
		// F01's two logs share times 2, so grouping by service and times leaves one row, and
		// rowcount counts groups rather than logs.
		assertEquals(1, joined.getRowcount());
		assertEquals(1, joined.getDatas().size());

		PagedFliper fliper = new PagedFliper();
		fliper.setSortColumn("a.times desc");
		// Without the join, all three logs count, and sorting by times descending puts F02 (times
		// 4) first.
		Sheet<Monitorlog> alone = facade.queryMonitorlogOnly(null, new StringBuilder(" where a.serviceno like 'F%'"), null, fliper);
		assertEquals(3, alone.getRowcount());
		assertEquals("F02", alone.getDatas().get(0).getServiceno());
		// When no rows match, rowcount is 0.
		assertEquals(0, facade.queryMonitorlogOnly(null, new StringBuilder(" where a.serviceno='F09'"), null, fliper).getRowcount());
		// dsc is not an SQL direction word, yet the query still returns the three rows instead of
		// failing.
		fliper.setSortColumn("a.times dsc");
		assertEquals(3, facade.queryMonitorlogOnly(null, new StringBuilder(" where a.serviceno like 'F%'"), null, fliper).getRowcount());
	}

	@Test
	public void sumsTimesInARange() {
		facade.insertMonitorlog(log("F01", "1", "2097-01-01 10:00:00", 2));
		facade.insertMonitorlog(log("F01", "1", "2097-01-02 10:00:00", 3));
		facade.insertMonitorlog(log("F01", "1", "2097-01-03 10:00:00", 5));
		// Times 2, 3 and 5 fall at 10:00 on three days. Bounds at 10:00 on day one and day two
		// include both ends and give 2 + 3 = 5.
		assertEquals(5, facade.getIntAddLog("2097-01-01 10:00:00", "2097-01-02 10:00:00"));
		// A range with no rows sums to 0, not -1.
		assertEquals(0, facade.getIntAddLog("2097-02-01 00:00:00", "2097-02-02 00:00:00"));
		// An empty end or a null start gives -1, which keeps it apart from an empty range.
		assertEquals(-1, facade.getIntAddLog("2097-01-01 00:00:00", ""));
		assertEquals(-1, facade.getIntAddLog(null, "2097-01-01 00:00:00"));
	}

	@Test
	public void runsABatchOfStatements() {
		facade.insertMonitorlog(log("F01", "1", "2026-01-01 10:00:00", 2));
		// The statements run in the listed order: F01's times goes from 2 to 3, and F02 gains one
		// row.
		facade.updateBatchMonitorlog(new String[] {
				"update monitorlog set times=times+1 where serviceno='F01'",
				"insert into monitorlog (serviceno, logstatus, times) values ('F02', '0', 1)" });
		assertEquals(3, facade.findMonitorlog(log("F01", null, null, 0)).getTimes());
		assertEquals(1, count("select count(*) from monitorlog where serviceno='F02'"));
	}
}
