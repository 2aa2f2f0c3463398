/*
 * Runs the service facade: CRUD by probe or seqid, plus queryServiceinfo's matching on number,
 * name and notifier list, with sorting and paging. Every service built here has interval time 5.
 * Rows use numbers starting with F, and the one row that doesn't is removed at the end.
 */
package com.cyvolio.riskcontral.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.DbSupport;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import org.junit.Before;
import org.junit.Test;

public class ServiceinfoFacadeTest extends DbSupport {

	private final IFacade facade = IFacade.INSTANCE;

	@Before
	public void clean() {
		db.update("delete from serviceinfo where serviceno like 'F%'");
	}

	private Serviceinfo service(String serviceno, String servicename, String noticenos) {
		Serviceinfo serviceinfo = new Serviceinfo();
		serviceinfo.setServiceno(serviceno);
		serviceinfo.setServicename(servicename);
		serviceinfo.setNoticenos(noticenos);
		serviceinfo.setIntervaltime(5);
		return serviceinfo;
	}

	@Test
	public void keepsServices() {
		facade.insertServiceinfo(service("F001", "one", null));
		facade.insertServiceinfo(service("F002", "two", null));
		Serviceinfo one = facade.findServiceinfo(service("F001", null, null));
		assertEquals(5, one.getIntervaltime());
		assertEquals("one", facade.findServiceinfoById(one.getSeqid()).getServicename());
		// F00 matches F001 and F002, so the number is matched on its start.
		assertEquals(2, facade.queryServiceinfo(service("F00", null, null), null).getRowcount());

		one.setServicename("first");
		facade.updateServiceinfo(one);
		assertEquals("first", facade.findServiceinfoById(one.getSeqid()).getServicename());
		facade.deleteServiceinfo(one);
		assertNull(facade.findServiceinfoById(one.getSeqid()));
		facade.deleteServiceinfoByIds(seqid("serviceinfo", "serviceno", "F002"));
		assertEquals(0, count("select count(*) from serviceinfo where serviceno like 'F%'"));
	}

	@Test
	public void filtersSortsAndPages() {
		for (int i = 1; i <= 7; i++) {
			// Even i gets notifiers "1,12" and odd i only "12"; that makes three even numbers
			// among 1 to 7.
			facade.insertServiceinfo(service("F10" + i, "name " + i, i % 2 == 0 ? "1,12" : "12"));
		}
		facade.insertServiceinfo(service("XF100", "name 8", "1"));
		// XF100 contains F10 but is left out, so the number is matched as a prefix.
		assertEquals(7, facade.queryServiceinfo(service("F10", null, null), null).getRowcount());
		// The name is matched anywhere in the text: "name 3" contains "me 3".
		assertEquals(1, facade.queryServiceinfo(service("F", "me 3", null), null).getRowcount());
		// Notifier 1 matches "1,12" but not "12" on its own, and XF100's "1" is excluded by the F
		// prefix, giving 3.
		assertEquals(3, facade.queryServiceinfo(service("F", null, "1"), null).getRowcount());

		PagedFliper fliper = new PagedFliper();
		fliper.setPageSize(3);
		// Seven rows sorted descending in pages of three give F107 to F105, then F104 to F102,
		// then F101 alone on page 3.
		fliper.setPageNo(3);
		fliper.setSortColumn("serviceno desc");
		Sheet<Serviceinfo> page = facade.queryServiceinfo(service("F10", null, null), fliper);
		assertEquals(7, page.getRowcount());
		assertEquals(1, page.getDatas().size());
		assertEquals("F101", page.getDatas().get(0).getServiceno());

		// A quote in the sort column still yields a full first page of three rows rather than an
		// error.
		fliper.setSortColumn("serviceno' desc");
		fliper.setPageNo(1);
		assertEquals(3, facade.queryServiceinfo(service("F10", null, null), fliper).getDatas().size());
		// XF100 does not match clean's F% pattern, so it is removed here.
		db.update("delete from serviceinfo where serviceno = 'XF100'");
	}
}
