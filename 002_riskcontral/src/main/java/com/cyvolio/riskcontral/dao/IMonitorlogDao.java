/*
 * Defines data access for monitorlog records. Besides the usual find, paged query, insert, update
 * and delete calls, it offers queries driven by caller-built WHERE and GROUP BY fragments, a sum
 * of call counts over a time range, and batch execution of SQL statements.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlog;

public interface IMonitorlogDao {
	
	public Monitorlog findMonitorlog(Monitorlog data);
	
	public Monitorlog findMonitorlogById(long id);
	
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data, PagedFliper fliper);
	
	public void insertMonitorlog(Monitorlog data);

	public void updateMonitorlog(Monitorlog data);
	
	public void deleteMonitorlog(Monitorlog data);
	
	public void deleteMonitorlogByIds(long... ids);
	
	public Sheet<Monitorlog>  queryMonitorlog(Monitorlog data,StringBuilder whereBuilder,StringBuilder groupbyBuilder,PagedFliper fliper);
	/**
	 * 查询指定时间段内调用总次数
	 * @param starttime 起始时间 yyyy-MM-dd hh:mi:ss
	 * @param endtime 结束时间 yyyy-MM-dd hh:mi:ss
	 */
	public int getIntAddLog(String starttime,String endtime);
	
	/**
	 * 仅查询 monitorlog 表
	 * @param whereBuilder 查询条件
	 */
	public Sheet<Monitorlog> queryMonitorlogOnly(Monitorlog data,StringBuilder whereBuilder,StringBuilder groupbyBuilder,PagedFliper fliper);
	
	/**
	 * Each array element is a complete SQL statement, and all of them run as one batch.
	 */
	public void updateBatchMonitorlog(String[] sqls);
}
