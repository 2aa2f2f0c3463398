/*
 * Provides access to the monitorlog table on top of JdbcBaseDao. Simple calls pass to the base
 * class. The builder-based queries take caller-written WHERE and GROUP BY fragments and count
 * first, then order only when OrderBy.isValid accepts the sort column. getIntAddLog totals the
 * times column over a logtime range.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlog;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class MonitorlogDaoImpl extends JdbcBaseDao implements IMonitorlogDao{
	
	private static final Logger logger = Logger.getLogger(MonitorlogDaoImpl.class);

	@Override
	public Monitorlog findMonitorlog(Monitorlog data) {
		return this.findObjectByCondition(data);
	}
	
	@Override
	public Monitorlog findMonitorlogById(long id) {
		Monitorlog data = new Monitorlog();
		data.setSeqid(id);
	    return this.findObject(data);
	}

	@Override
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data, PagedFliper fliper) {
	    return this.findPagedObjects(data,null, fliper);
	}

	@Override
	public void insertMonitorlog(Monitorlog data) {
		this.saveObject(data);
	}

	@Override
	public void updateMonitorlog(Monitorlog data) {
		this.updateObject(data);
	}
	
	@Override
	public void updateBatchMonitorlog(String[] sqls) {
		this.batchUpdate(sqls);
	}
	
	@Override
    public void deleteMonitorlog(Monitorlog data){
		this.deleteObject(data);
	}

	@Override
	public void deleteMonitorlogByIds(long... ids) {
		this.deleteObject("monitorlog", ids);
		
	}

	@Override
	public int getIntAddLog(String starttime, String endtime){
		if(isEmpty(starttime)||isEmpty(endtime)){
			return -1;
		}
		String countsql = "select sum(times) from monitorlog where logtime>='" + escapeLiteral(starttime) + "' and logtime<='"  + escapeLiteral(endtime)+"'";
		System.out.println("getIntAddLog------sql： " + countsql);
	    return this.getSingleInt(countsql);
	}
	
	/**
	 * Doubles backslashes and single quotes, so a\b becomes a\\b and it's becomes it''s.
	 */
	private static String escapeLiteral(String value){
		if(value == null){
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data,StringBuilder whereBuilder,StringBuilder groupbyBuilder,PagedFliper fliper) {
		String sql = "select a.* from monitorlog a,serviceinfo b ";
		String countsql = "select count(*) from monitorlog a,serviceinfo b ";
		if(whereBuilder!=null){
			sql = sql+whereBuilder.toString();
			countsql = countsql+whereBuilder.toString();
		}
		if(groupbyBuilder!=null){
			countsql = "select count(*) from ("+sql+groupbyBuilder.toString()+") t";
		}
		logger.info("countsql: "+countsql);
		int count = this.getSingleInt(countsql);
		if(count <=0)
			return Sheet.EMPTY;
		// GROUP BY is added to the row query only after counting, because the count already
		// carried it inside its own subquery.
		if(groupbyBuilder!=null){
			sql += groupbyBuilder.toString();
		}
		if(fliper!=null){
			if(OrderBy.isValid(fliper.getSortColumn())){
				sql += " order by " + fliper.getSortColumn();
			}
			sql += fliper.limitsql(count);
		}
		logger.info("sql: "+sql);
		return new Sheet<Monitorlog>(count, this.query(Monitorlog.class,sql));
	}
	
	@Override
	public Sheet<Monitorlog> queryMonitorlogOnly(Monitorlog data,StringBuilder whereBuilder,StringBuilder groupbyBuilder,PagedFliper fliper) {
		String sql = "select a.* from monitorlog a";
		String countsql = "select count(*) from monitorlog a";
		if(whereBuilder!=null){
			sql += whereBuilder.toString();
			countsql += whereBuilder.toString();
		}
		if(groupbyBuilder!=null){
			countsql = "select count(*) from ("+sql+groupbyBuilder.toString()+") t";
		}
		logger.info("countsql: "+countsql);
		int count = this.getSingleInt(countsql);
		if(count <=0)
			return Sheet.EMPTY;
		if(groupbyBuilder!=null){
			sql += groupbyBuilder.toString();
		}
		if(fliper!=null){
			if(OrderBy.isValid(fliper.getSortColumn())){
				sql += " order by " + fliper.getSortColumn();
			}
			sql += fliper.limitsql(count);
		}
		logger.info("sql: "+sql);
		return new Sheet<Monitorlog>(count, this.query(Monitorlog.class,sql));
	}
}
