/*
 * Gives access to the monitorlogdetail table through JdbcBaseDao. Lookups, inserts, updates and
 * deletes pass to the base class. queryMonitorlogdetail builds its own filter from the non-empty
 * fields of a probe and counts the matches, and only then fetches the ordered, limited page.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;

import org.springframework.stereotype.Component;

@Component
public class MonitorlogdetailDaoImpl extends JdbcBaseDao implements IMonitorlogdetailDao{

	@Override
	public Monitorlogdetail findMonitorlogdetail(Monitorlogdetail data) {
		return this.findObjectByCondition(data);
	}
	
	@Override
	public Monitorlogdetail findMonitorlogdetailById(long id) {
		Monitorlogdetail data = new Monitorlogdetail();
		data.setSeqid(id);
	    return this.findObject(data);
	}

	@Override
	public Sheet<Monitorlogdetail> queryMonitorlogdetail(Monitorlogdetail data, PagedFliper fliper) {
		String sql = "select * from monitorlogdetail";
		String countsql = "select COUNT(*) from monitorlogdetail";
		StringBuilder whereBuilder = new StringBuilder(" where 1=1 ");
		// fromdate and todate are date-only values. Appending 00:00:00 and 23:59:59 widens them to
		// whole days, so both end days are included.
		if(isNotEmpty(data.getFromdate())){
			whereBuilder.append(" and logtime >='"+escapeLiteral(data.getFromdate()) + " 00:00:00'");
		}
		if(isNotEmpty(data.getTodate())){
			whereBuilder.append(" and logtime <='"+escapeLiteral(data.getTodate()) + " 23:59:59'");
		}
		if(isNotEmpty(data.getServiceno())){
			whereBuilder.append(" and serviceno ='"+escapeLiteral(data.getServiceno())  + "'");
		}
		// This is a prefix match, because the % follows the escaped value; abc matches every
		// serviceno that starts with abc.
		if(isNotEmpty(data.getServicenolike())){
			whereBuilder.append(" and serviceno like '"+escapeLiteral(data.getServicenolike())  + "%'");
		}
		if(isNotEmpty(data.getLogstatus())){
			whereBuilder.append(" and logstatus ='"+escapeLiteral(data.getLogstatus())  + "'");
		}
		countsql += whereBuilder.toString();
		logger.info("countsql: "+countsql);
		// A zero or negative count returns Sheet.EMPTY and skips the row query.
		int count = this.getSingleInt(countsql);
		if(count <=0)
			return Sheet.EMPTY;
		sql += whereBuilder.toString();
		if(fliper!=null){
			// The sort column is used only if OrderBy.isValid accepts it, and the limit clause
			// receives the total count.
			if(OrderBy.isValid(fliper.getSortColumn())){
				sql += " order by " + fliper.getSortColumn();
			}
			sql += fliper.limitsql(count);
		}
		logger.info("sql: "+sql);
		return new Sheet<Monitorlogdetail>(count, this.query(Monitorlogdetail.class,sql));
	}

	@Override
	public void insertMonitorlogdetail(Monitorlogdetail data) {
		this.saveObject(data);
	}

	@Override
	public void updateMonitorlogdetail(Monitorlogdetail data) {
		this.updateObject(data);
	}
	
	@Override
    public void deleteMonitorlogdetail(Monitorlogdetail data){
		this.deleteObject(data);
	}

	@Override
	public void deleteMonitorlogdetailByIds(long... ids) {
		this.deleteObject("monitorlogdetail", ids);
	}
	
	/**
	 * Doubles backslashes and single quotes so each value stays inside its quoted literal. A null
	 * value is returned unchanged.
	 */
	private static String escapeLiteral(Object value){
		if(value == null){
			return null;
		}
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
}
