/*
 * Checks that running Test.main with no arguments copies service row 000020 into every number from
 * 000100 to 000500, keeping the template's interval time and naming each copy from its last three
 * digits.
 */
package com.cyvolio.riskcontral;

import static org.junit.Assert.assertEquals;

import com.cyvolio.riskcontral.test.Test;

import java.util.Map;

import org.junit.After;
import org.junit.Before;

public class BatchTestMainTest extends DbSupport {

	@Before
	@After
	public void clean() {
		// This runs both before and after each test, so rows left by an earlier run and copies
		// made by this run are both removed.
		db.update("delete from serviceinfo where serviceno between '000100' and '000500' or serviceno='000020'");
	}

	@org.junit.Test
	public void copiesService000020() throws Exception {
		db.update("insert into serviceinfo (serviceno, servicename, inuse, intervaltime) values ('000020', 'template', '1', 9)");
		Test.main(new String[0]);
		// These numbers are zero-padded to six digits, so comparing them as text orders them as
		// integers, giving 500 - 100 + 1 = 401 rows.
		assertEquals(401, count("select count(*) from serviceinfo where serviceno between '000100' and '000500'"));
		for (String serviceno : new String[] { "000100", "000500" }) {
			Map<String, Object> row = db.queryForMap("select * from serviceinfo where serviceno=?", serviceno);
			// substring(3) keeps the last three digits, so "000100" gives "100".
			assertEquals("http请求测试" + serviceno.substring(3), row.get("servicename"));
			assertEquals(9, row.get("intervaltime"));
		}
	}
}
