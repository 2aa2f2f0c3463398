/*
 * Reads and writes serviceinfo rows as Serviceinfo objects. Single-row find, insert, update and
 * delete go straight to the inherited JdbcBaseDao helpers. Only the paged query builds SQL here:
 * wheresql turns each set field of a probe into an And condition. queryServiceinfo then runs that
 * clause first in a count query and, when rows exist, in the row query with optional sort and
 * limit.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import org.springframework.stereotype.Component;

@Component
public class ServiceinfoDaoImpl extends JdbcBaseDao implements IServiceinfoDao {
	@Override
	public Serviceinfo findServiceinfo(Serviceinfo data) {
		return findObjectByCondition(data);
	}

	@Override
	public Serviceinfo findServiceinfoById(long id) {
		Serviceinfo data = new Serviceinfo();
		data.setSeqid(id);
		return findObject(data);
	}

	@Override
	public Sheet<Serviceinfo> queryServiceinfo(Serviceinfo data, PagedFliper pFliper) {
		// Both statements get the same where clause from data, so the total in the returned Sheet
		// matches the filter the page was cut from.
		String sql = "select * from serviceinfo";
		String sqlcount = "select count(1) from serviceinfo";
		sqlcount += wheresql(data);
		System.out.println("sql count:" + sqlcount);
		int counts = this.getJdbcTemplate().queryForInt(sqlcount);
		System.out.println("结果：" + counts);

		// With no matches the shared Sheet.EMPTY is returned and the row query never runs.
		if (counts <= 0)
			return Sheet.EMPTY;
		sql += wheresql(data);
		System.out.println("sql:" + sql);
		if (pFliper != null) {
			// The sort column goes into the SQL unquoted, so it is appended only when
			// OrderBy.isValid accepts it; otherwise no order by is added.
			if (OrderBy.isValid(pFliper.getSortColumn())) {
				sql += " order by " + pFliper.getSortColumn();
			}
			// limitsql is given the total count to build its limit clause; with a null pFliper
			// every matching row comes back in one list.
			sql += pFliper.limitsql(counts);
		}
		return new Sheet<Serviceinfo>(counts, query(Serviceinfo.class, sql));
	}

	@Override
	public void insertServiceinfo(Serviceinfo data) {
		saveObject(data);
	}

	@Override
	public void updateServiceinfo(Serviceinfo data) {
		updateObject(data);
	}

	@Override
	public void deleteServiceinfo(Serviceinfo data) {
		deleteObject(data);
	}

	@Override
	public void deleteServiceinfoByIds(long... ids) {
		deleteObject("serviceinfo", ids);
	}

	// Escapes a value for use inside a quoted SQL string literal
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// For example it's becomes it''s and a single backslash becomes two, so the value cannot
		// close the quoted literal early; null comes back unchanged.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	public String wheresql(Serviceinfo data) {
		// The always-true 1=1 lets every optional filter start with And, so an empty probe yields
		// just " where 1=1" and matches all rows. A seqid of 0, or a reduceinterval or repeatnum
		// of 0 or less, adds no filter. For example, seqid 7 and servicename pay give " where 1=1
		// And seqid=7 And servicename like '%pay%'".
		StringBuffer wheresql = new StringBuffer(" where 1=1");
		if (data.getSeqid() != 0) {
			wheresql.append(" And seqid=").append(data.getSeqid());
		}

		if (this.isNotEmpty(data.getExt1())) {
			wheresql.append(" And ext1='").append(escapeSql(data.getExt1())).append("'");
		}

		if (this.isNotEmpty(data.getExt2())) {
			wheresql.append(" And ext2='").append(escapeSql(data.getExt2())).append("'");
		}

		if (this.isNotEmpty(data.getEditby())) {
			wheresql.append(" And editby='").append(escapeSql(data.getEditby())).append("'");
		}

		if (this.isNotEmpty(data.getEdittime())) {
			wheresql.append(" And edittime='").append(escapeSql(data.getEdittime())).append("'");
		}

		if (this.isNotEmpty(data.getInuse())) {
			wheresql.append(" And inuse='").append(escapeSql(data.getInuse())).append("'");
		}

		if (this.isNotEmpty(data.getIsnew())) {
			wheresql.append(" And isnew='").append(escapeSql(data.getIsnew())).append("'");
		}

		if (this.isNotEmpty(data.getJobclass())) {
			wheresql.append(" And jobclass='").append(escapeSql(data.getJobclass())).append("'");
		}

		if (this.isNotEmpty(data.getOtherproperties())) {
			wheresql.append(" And otherproperties='").append(escapeSql(data.getOtherproperties())).append("'");
		}

		if (this.isNotEmpty(data.getParam1())) {
			wheresql.append(" And param1='").append(escapeSql(data.getParam1())).append("'");
		}

		if (this.isNotEmpty(data.getParam2())) {
			wheresql.append(" And param2='").append(escapeSql(data.getParam2())).append("'");
		}

		if (this.isNotEmpty(data.getParam3())) {
			wheresql.append(" And param3='").append(escapeSql(data.getParam3())).append("'");
		}

		if (this.isNotEmpty(data.getParam4())) {
			wheresql.append(" And param4='").append(escapeSql(data.getParam4())).append("'");
		}

		if (this.isNotEmpty(data.getParam5())) {
			wheresql.append(" And param5='").append(escapeSql(data.getParam5())).append("'");
		}

		if (this.isNotEmpty(data.getServicetype())) {
			wheresql.append(" And servicetype='").append(escapeSql(data.getServicetype())).append("'");
		}

		if (this.isNotEmpty(data.getServiceno())) {
			// serviceno is a prefix match: AB finds AB01 but not XAB.
			wheresql.append(" And serviceno  like '").append(escapeSql(data.getServiceno())).append("%'");
		}

		if (data.getReduceinterval() > 0) {
			wheresql.append(" And reduceinterval=").append(data.getReduceinterval());
		}

		if (this.isNotEmpty(data.getServicename())) {
			// servicename matches anywhere in the column, unlike the prefix match on serviceno.
			wheresql.append(" And servicename like '%").append(escapeSql(data.getServicename())).append("%'");
		}

		if (data.getRepeatnum() > 0) {
			wheresql.append(" And repeatnum=").append(data.getRepeatnum());
		}

		if (this.isNotEmpty(data.getRemark())) {
			wheresql.append(" And remark='").append(escapeSql(data.getRemark())).append("'");
		}

		if (this.isNotEmpty(data.getHandleclass())) {
			wheresql.append(" And handleclass='").append(escapeSql(data.getHandleclass())).append("'");
		}

		if (this.isNotEmpty(data.getTriggertype())) {
			wheresql.append(" And triggertype='").append(escapeSql(data.getTriggertype())).append("'");
		}

		if (this.isNotEmpty(data.getCrontrigger())) {
			wheresql.append(" And crontrigger='").append(escapeSql(data.getCrontrigger())).append("'");
		}

		if (this.isNotEmpty(data.getNoticenos())) {
			// FIND_IN_SET reads noticenos as a comma-separated list, so N2 matches a row holding
			// N1,N2,N3 but not one holding N22.
			wheresql.append(" And FIND_IN_SET('").append(escapeSql(data.getNoticenos())).append("',").append("noticenos")
					.append(")");
		}
		System.out.println("serviceinfo-----wheresql=" + wheresql.toString());
		return wheresql.toString();
	}
}
