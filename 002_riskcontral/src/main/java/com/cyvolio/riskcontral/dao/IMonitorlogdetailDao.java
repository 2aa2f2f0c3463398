/*
 * Defines lookup by example or id, a filtered paged query, insert, update, and delete by example
 * or by a list of seqids for monitorlogdetail records.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;

public interface IMonitorlogdetailDao {
	
	public Monitorlogdetail findMonitorlogdetail(Monitorlogdetail data);
	
	public Monitorlogdetail findMonitorlogdetailById(long id);
	
	public Sheet<Monitorlogdetail> queryMonitorlogdetail(Monitorlogdetail data, PagedFliper fliper);
	
	public void insertMonitorlogdetail(Monitorlogdetail data);

	public void updateMonitorlogdetail(Monitorlogdetail data);
	
	public void deleteMonitorlogdetail(Monitorlogdetail data);
	
	/**
	 * The varargs form accepts any number of seqids, including none.
	 */
	public void deleteMonitorlogdetailByIds(long... ids);
}
