/*
 * Declares the Monitorlog operations: lookup, paged query, insert, update and delete, plus queries
 * that also take where and group-by string builders, an int result for a start and end date, and a
 * batch update taking a string array.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlog;

public interface IMonitorlogBo {
	public Monitorlog findMonitorlog(Monitorlog data);
	public Monitorlog findMonitorlogById(long id);
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data,PagedFliper fliper);
	public void insertMonitorlog(Monitorlog data);
	public void updateMonitorlog(Monitorlog data);
	public void deleteMonitorlog(Monitorlog data);
	public void deleteMonitorlogByIds(long... ids);
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data,StringBuilder where,StringBuilder groupby,PagedFliper fliper);
	public int getIntAddLog(String startdate ,String enddate);
	public Sheet<Monitorlog> queryMonitorlogOnly(Monitorlog data,StringBuilder where,StringBuilder groupby,PagedFliper fliper);
	public void updateBatchMonitorlog(String[] sqlArray);
}
