/*
 * Declares the Monitorlogdetail operations: find one by example object or by id, page through
 * matches with a PagedFliper into a Sheet, and insert, update or delete, including deletion of
 * several rows by id.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;

public interface IMonitorlogdetailBo {
	public Monitorlogdetail findMonitorlogdetail(Monitorlogdetail data);
	public Monitorlogdetail findMonitorlogdetailById(long id);
	public Sheet<Monitorlogdetail> queryMonitorlogdetail(Monitorlogdetail data,PagedFliper fliper);
	public void insertMonitorlogdetail(Monitorlogdetail data);
	public void updateMonitorlogdetail(Monitorlogdetail data);
	public void deleteMonitorlogdetail(Monitorlogdetail data);
	public void deleteMonitorlogdetailByIds(long... ids);
}
