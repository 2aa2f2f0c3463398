/*
 * Runs the dictionary item facade, where each item is keyed by a class number and an item number
 * and the facade stores their concatenation as classitemid. The tests cover insert, lookup, query,
 * update and delete, and check that no two items share both numbers, whether on insert or on
 * update. Only class numbers starting with F are written, and clean removes them before each test.
 */
package com.cyvolio.riskcontral.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.XLRuntimeException;
import com.cyvolio.riskcontral.DbSupport;
import com.cyvolio.riskcontral.vo.Libclassd;

import org.junit.Before;
import org.junit.Test;

public class LibclassdFacadeTest extends DbSupport {

	private final IFacade facade = IFacade.INSTANCE;

	@Before
	public void clean() {
		db.update("delete from libclassd where classno like 'F%'");
	}

	private Libclassd item(String classno, String itemno, String itemname) {
		Libclassd libclassd = new Libclassd();
		libclassd.setClassno(classno);
		libclassd.setItemno(itemno);
		libclassd.setItemname(itemname);
		return libclassd;
	}

	@Test
	public void keepsDictionaryItems() {
		facade.insertLibclassd(item("Fclass", "1", "one"));
		facade.insertLibclassd(item("Fclass", "2", "two"));
		facade.insertLibclassd(item("Fother", "1", "other"));
		Libclassd one = facade.findLibclassd(item("Fclass", "1", null));
		// classitemid is classno followed by itemno: "Fclass" + "1".
		assertEquals("Fclass1", one.getClassitemid());
		assertEquals("one", facade.getLibclassdById(one.getSeqid()).getItemname());
		assertEquals(2, facade.getLibclassdByClassNo("Fclass").size());
		assertEquals(2, facade.queryLibclassd(item("Fclass", null, null), new PagedFliper()).getRowcount());
		// clean never deletes class isnew, so this count of two depends on rows the database
		// already holds.
		assertEquals(2, facade.getLibclassdByClassNo("isnew").size());

		one.setItemname("first");
		facade.updateLibclassd(one);
		assertEquals("first", facade.getLibclassdById(one.getSeqid()).getItemname());
		facade.deleteLibclassd(one);
		assertNull(facade.getLibclassdById(one.getSeqid()));
		// The seqid is read by classitemid straight from the table, because this facade call takes
		// only an id.
		facade.deleteLibclassdById(seqid("libclassd", "classitemid", "Fclass2"));
		// Of the three items inserted, only the Fother one remains.
		assertEquals(1, count("select count(*) from libclassd where classno like 'F%'"));
	}

	@Test
	public void refusesASecondItemWithTheSameNumbers() {
		facade.insertLibclassd(item("Fclass", "1", "one"));
		facade.insertLibclassd(item("Fclass", "2", "two"));
		try {
			// The class number and item number both match an existing row, so the insert is
			// refused with XLRuntimeException.
			facade.insertLibclassd(item("Fclass", "1", "again"));
			fail("inserted a duplicate");
		} catch (XLRuntimeException expected) {
		}
		Libclassd two = facade.findLibclassd(item("Fclass", "2", null));
		two.setItemno("1");
		try {
			// Moving item 2 onto item number 1 is refused as well.
			facade.updateLibclassd(two);
			fail("updated onto a duplicate");
		} catch (XLRuntimeException expected) {
		}
		two.setItemno("3");
		// A free item number is accepted, and classitemid is rebuilt from it.
		facade.updateLibclassd(two);
		assertEquals("Fclass3", facade.getLibclassdById(two.getSeqid()).getClassitemid());
		two.setItemname("same numbers");
		// When the numbers are unchanged, the row does not count as a clash with itself.
		facade.updateLibclassd(two);
		// The refused insert added nothing, so the class still has two rows.
		assertEquals(2, count("select count(*) from libclassd where classno='Fclass'"));
	}
}
