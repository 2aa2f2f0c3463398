/*
 * Reads and writes holiday rows through the inherited JdbcBaseDao helpers. Lookups, inserts,
 * updates and deletes pass straight to the base class. The two paged queries work differently:
 * they build a WHERE clause from the non-empty fields of a Holiday probe and run a count first.
 * Only when that count is positive do they run the row query, with optional ordering and a
 * PagedFliper limit.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Holiday;

import org.springframework.stereotype.Component;

@Component
public class HolidayDaoImpl extends JdbcBaseDao implements IHolidayDao{

	@Override
	public Holiday findHoliday(Holiday data) {
		return this.findObjectByCondition(data);
	}
	
	@Override
	public Holiday findHolidayById(long id) {
		// The probe carries only seqid before it is handed to the inherited findObject.
		Holiday data = new Holiday();
		data.setSeqid(id);
	    return this.findObject(data);
	}

	@Override
	public Sheet<Holiday> queryHoliday(Holiday data, PagedFliper fliper) {
		String sql = "select * from holiday";
		String sqlcount = "select count(1) from holiday";
		sqlcount += this.wheresql(data);
		System.out.println("sql count:" + sqlcount);
		
		// The count uses the same WHERE clause as the row query. A zero or negative count returns
		// Sheet.EMPTY, so the row query is never run.
		int counts = this.getSingleInt(sqlcount);
		if(counts <=0)
			return Sheet.EMPTY;
		
		sql += this.wheresql(data);
		
		System.out.println("sql:" + sql);
		// Without a fliper, every matching row comes back in no set order. With a fliper, a
		// non-empty sort column is appended and the limit clause receives the total count.
		if(fliper!=null){
			if(isNotEmpty(fliper.getSortColumn())){
				sql += " order by " + fliper.getSortColumn();
			}
			sql += fliper.limitsql(counts);
		}
		return new Sheet<Holiday>(counts,this.query(Holiday.class,sql));
	}

	@Override
	public void insertHoliday(Holiday data) {
		this.saveObject(data);
	}

	@Override
	public void updateHoliday(Holiday data) {
		this.updateObject(data);
	}
	
	@Override
    public void deleteHoliday(Holiday data){
		this.deleteObject(data);
	}

	@Override
	public void deleteHolidayByIds(long... ids) {
		this.deleteObject("holiday", ids);

	}
	
	/**
	 * Starts with where 1=1 so that each optional condition can begin with And. A seqid of 0 and
	 * empty strings add nothing. date matches rows on or after the value, while the other fields
	 * match exactly. For example, seqid 5 and name x give  where 1=1 And seqid=5 And name='x'.
	 */
	public String wheresql(Holiday data){
		StringBuffer wheresql = new StringBuffer(" where 1=1");
		if(data.getSeqid()!=0){
			wheresql.append(" And seqid="+data.getSeqid());
		}
		
		if(isNotEmpty(data.getRemark())){
			wheresql.append(" And remark='"+escapeLiteral(data.getRemark())+"'");
		}
		
		if(isNotEmpty(data.getDate())){
			wheresql.append(" And date>='"+escapeLiteral(data.getDate())+"'");
		}
		
		if(isNotEmpty(data.getName())){
			wheresql.append(" And name='"+escapeLiteral(data.getName())+"'");
		}
		
		if(isNotEmpty(data.getEditby())){
			wheresql.append(" And editby='"+escapeLiteral(data.getEditby())+"'");
		}
		
		System.out.println("holiday-----wheresql="+wheresql.toString());
		return wheresql.toString();
	}

	@Override
	public void deleteHolidayAfter(String holiday) {
		this.execute("delete from holiday where date >='"+escapeLiteral(holiday)+"'");
	}
	
	@Override
	public void deleteHodiday(String holiday) {
		this.execute("delete from holiday where date ='"+escapeLiteral(holiday)+"'");
	}
	
	/**
	 * Doubles backslashes and single quotes so the value stays within its quoted literal; for
	 * example, it's becomes it''s. A null value is returned as null.
	 */
	private static String escapeLiteral(Object value){
		if(value == null){
			return null;
		}
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
	}
	
	@Override
	public Sheet<Holiday> queryHolidayEqualDate(Holiday data, PagedFliper fliper) {
		String sql = "select * from holiday";
		String sqlcount = "select count(1) from holiday";
		StringBuffer wheresql = new StringBuffer(" where 1=1");
		if(data.getSeqid()!=0){
			wheresql.append(" And seqid="+data.getSeqid());
		}
		
		if(isNotEmpty(data.getRemark())){
			wheresql.append(" And remark='"+escapeLiteral(data.getRemark())+"'");
		}
		
		if(isNotEmpty(data.getDate())){
			wheresql.append(" And date='"+escapeLiteral(data.getDate())+"'");
		}
		
		if(isNotEmpty(data.getName())){
			wheresql.append(" And name='"+escapeLiteral(data.getName())+"'");
		}
		
		if(isNotEmpty(data.getEditby())){
			wheresql.append(" And editby='"+escapeLiteral(data.getEditby())+"'");
		}
		
		if(isNotEmpty(data.getEdittime())){
			wheresql.append(" And edittime='"+escapeLiteral(data.getEdittime())+"'");
		}
		
		System.out.println("holiday-----wheresql="+wheresql.toString());
		sqlcount += wheresql.toString();
		
		System.out.println("sql count:" + sqlcount);
		
		int counts = this.getSingleInt(sqlcount);
		if(counts <=0)
			return Sheet.EMPTY;
		
		sql += wheresql.toString();
		
		System.out.println("sql:" + sql);
		if(fliper!=null){
			if(isNotEmpty(fliper.getSortColumn())){
				sql += " order by " + fliper.getSortColumn();
			}
			sql += fliper.limitsql(counts);
		}
		
		return new Sheet<Holiday>(counts,this.query(Holiday.class,sql));
	}
}
