/*
 * Reads and writes holiday calendar rows through the JdbcBaseDao helpers, building SQL text by
 * hand for the paged queries and the date-based deletes. Both paged queries first run a count with
 * the same where clause, return Sheet.EMPTY on zero, and only then fetch rows. When a PagedFliper
 * is given, they add its sort and limit. queryHoliday matches the date as a lower bound through
 * wheresql, while queryHolidayEqualDate matches it exactly and can also filter on edittime. Text
 * values pass through escapeSql before being quoted.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Holiday;

import org.springframework.stereotype.Component;

/**
 * 日历 Dao
 *
 */
@Component
public class HolidayDaoImpl extends JdbcBaseDao implements IHolidayDao {

    /**
     * 通过简单条件查询,获取单条数据
     *
     * @param data 简单查询条件
     */
    public Holiday findHoliday(Holiday data) {
        return findObjectByCondition(data);
    }

    /**
     * 通过主键获取对象
     *
     * @param seqid 主键
     * @return 数据对象
     */
    public Holiday findHolidayById(long seqid) {
        Holiday data = new Holiday();
        data.setSeqid(seqid);
        return findObject(data);
    }

    /**
     * 根据条件获取分页数据
     *
     * @param data   参数对象
     * @param fliper 分页条件
     * @return 数据对象
     */
    public Sheet<Holiday> queryHoliday(Holiday data, PagedFliper fliper) {
        String sql = "select * from holiday";
        String sqlcount = "select count(1) from holiday";
        // The count uses the same where clause as the row query, so the total stored in the Sheet
        // matches the rows that paging slices.
        sqlcount += wheresql(data);
        System.out.println("sql count:" + sqlcount);

        int counts = getSingleInt(sqlcount);
        if (counts <= 0) {
            return Sheet.EMPTY;
        }
        sql += wheresql(data);
        System.out.println("sql:" + sql);

        // With a null fliper every matching row is returned with no order by and no limit; the
        // limit text from limitsql(counts) must come after any order by.
        if (fliper != null) {
            if (isNotEmpty(fliper.getSortColumn())) {
                sql += " order by " + fliper.getSortColumn();
            }

            sql += fliper.limitsql(counts);
        }
        return new Sheet<Holiday>(counts, query(Holiday.class, sql));
    }

    /**
     * 插入对象
     *
     * @param data 对象
     */
    public void insertHoliday(Holiday data) {
        saveObject(data);
    }

    /**
     * 更新对象
     *
     * @param data 对象
     */
    public void updateHoliday(Holiday data) {
        updateObject(data);
    }

    /**
     * 删除对象
     *
     * @param data 参数对象
     */
    public void deleteHoliday(Holiday data) {
        deleteObject(data);
    }

    /**
     * 根据主键删除对象
     *
     * @param seqids 删除数据主键
     */
    public void deleteHolidayByIds(long... seqids) {
        deleteObject("holiday", seqids);
    }

    /**
     * 根据查询条件拼接 where 子句,日期条件为大于等于
     *
     * @param data 查询条件
     * @return where 子句
     */
    public String wheresql(Holiday data) {
        // Starting with 1=1 lets each condition be appended with And whether or not an earlier one
        // was added. A seqid of 0 or empty strings add nothing, so an all-empty probe matches
        // every row.
        StringBuffer wheresql = new StringBuffer(" where 1=1");
        if (data.getSeqid() != 0) {
            wheresql.append(" And seqid=").append(data.getSeqid());
        }
        if (isNotEmpty(data.getRemark())) {
            wheresql.append(" And remark='").append(escapeSql(data.getRemark())).append("'");
        }
        // date uses >=, so a probe with a date finds rows on that date and every later one.
        if (isNotEmpty(data.getDate())) {
            wheresql.append(" And date>='").append(escapeSql(data.getDate())).append("'");
        }
        if (isNotEmpty(data.getName())) {
            wheresql.append(" And name='").append(escapeSql(data.getName())).append("'");
        }
        if (isNotEmpty(data.getEditby())) {
            wheresql.append(" And editby='").append(escapeSql(data.getEditby())).append("'");
        }

        System.out.println("holiday-----wheresql=" + wheresql.toString());
        return wheresql.toString();
    }

    /**
     * @see com.cyvolio.riskcontral.dao.IHolidayDao#deleteHolidayAfter(java.lang.String)
     */
    @Override
    public void deleteHolidayAfter(String curdate) {
        // Removes the given date and everything after it; a null curdate throws
        // NullPointerException inside escapeSql.
        execute("delete from holiday where date >='" + escapeSql(curdate) + "'");
    }

    /**
     * @see com.cyvolio.riskcontral.dao.IHolidayDao#deleteHodiday(java.lang.String)
     */
    @Override
    public void deleteHodiday(String curdate) {
        // Removes only rows whose date equals curdate.
        execute("delete from holiday where date ='" + escapeSql(curdate) + "'");
    }

    /**
     * Builds its own where clause instead of calling wheresql, so that date is matched with = and
     * edittime can be filtered. The count, empty result and paging steps are the same as in
     * queryHoliday.
     */
    @Override
    public Sheet<Holiday> queryHolidayEqualDate(Holiday data, PagedFliper fliper) {
        String sql = "select * from holiday";
        String sqlcount = "select count(1) from holiday";
        StringBuffer wheresql = new StringBuffer(" where 1=1");
        if (data.getSeqid() != 0) {
            wheresql.append(" And seqid=").append(data.getSeqid());
        }
        if (isNotEmpty(data.getRemark())) {
            wheresql.append(" And remark='").append(escapeSql(data.getRemark())).append("'");
        }
        if (isNotEmpty(data.getDate())) {
            wheresql.append(" And date='").append(escapeSql(data.getDate())).append("'");
        }
        if (isNotEmpty(data.getName())) {
            wheresql.append(" And name='").append(escapeSql(data.getName())).append("'");
        }
        if (isNotEmpty(data.getEditby())) {
            wheresql.append(" And editby='").append(escapeSql(data.getEditby())).append("'");
        }
        if (isNotEmpty(data.getEdittime())) {
            wheresql.append(" And edittime='").append(escapeSql(data.getEdittime())).append("'");
        }

        System.out.println("holiday-----wheresql=" + wheresql.toString());
        sqlcount += wheresql.toString();
        System.out.println("sql count:" + sqlcount);

        int counts = getSingleInt(sqlcount);
        if (counts <= 0) {
            return Sheet.EMPTY;
        }
        sql += wheresql.toString();
        System.out.println("sql:" + sql);

        if (fliper != null) {
            if (isNotEmpty(fliper.getSortColumn())) {
                sql += " order by " + fliper.getSortColumn();
            }

            sql += fliper.limitsql(counts);
        }
        return new Sheet<Holiday>(counts, query(Holiday.class, sql));
    }

    /**
     * Doubles each backslash and each single quote before the value is put between quotes, e.g.
     * a'b becomes a''b and a\b becomes a\\b. A null value throws NullPointerException, so the
     * where builders call it only after isNotEmpty.
     */
    private static String escapeSql(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

}
