/*
 * Data access for monitor log rows. Simple lookups and writes go through the JdbcBaseDao helpers.
 * The custom paged queries take where and group-by text built by the caller and wrap it in a count
 * query and a row query. Each custom query counts first and returns Sheet.EMPTY on zero. It then
 * appends the grouping, an order by that OrderBy.isValid accepts, and the fliper's limit.
 * getIntAddLog sums the times column over a logtime range.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlog;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class MonitorlogDaoImpl extends JdbcBaseDao implements IMonitorlogDao {
    /**
     * Records each count and row SQL string before it runs.
     */
    private static final Logger logger = Logger.getLogger(MonitorlogDaoImpl.class);

    /**
     * 通过简单条件查询,获取单条数据
     *
     * @param data 简单查询条件
     */
    public Monitorlog findMonitorlog(Monitorlog data) {
        return findObjectByCondition(data);
    }

    /**
     * 通过主键获取对象
     *
     * @param seqid 主键
     * @return 数据对象
     */
    public Monitorlog findMonitorlogById(long seqid) {
        Monitorlog data = new Monitorlog();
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
    public Sheet<Monitorlog> queryMonitorlog(Monitorlog data, PagedFliper fliper) {
        return findPagedObjects(data, null, fliper);
    }

    /**
     * 根据条件获取分页数据
     *
     * @param data           参数对象
     * @param fliper         分页条件
     * @param whereBuilder   查询条件
     * @param groupbyBuilder 分组条件
     * @return 数据对象
     */
    public Sheet<Monitorlog> queryMonitorlog(Monitorlog data, StringBuilder whereBuilder, StringBuilder groupbyBuilder,
                                             PagedFliper fliper) {
        // The caller's whereBuilder text is appended right after the table list, so it must begin
        // with where and supply the condition that links a and b; the base SQL here has none.
        String sql = "select a.* from monitorlog a,serviceinfo b ";
        String countsql = "select count(*) from monitorlog a,serviceinfo b ";
        if (whereBuilder != null) {
            sql += whereBuilder.toString();
            countsql += whereBuilder.toString();
        }
        // With grouping, the count wraps the grouped query as a subquery so it counts groups, not
        // rows: 10 rows in 3 groups give 3. It uses sql before the group by is added further down;
        // reversing that order would put the group by in twice.
        if (groupbyBuilder != null) {
            countsql = "select count(*) from (" + sql + groupbyBuilder.toString() + ") t";
        }
        logger.info("countsql: " + countsql);
        int count = getSingleInt(countsql);
        if (count <= 0) {
            return Sheet.EMPTY;
        }
        if (groupbyBuilder != null) {
            sql += groupbyBuilder.toString();
        }
        if (fliper != null) {
            // A sort column is used only when OrderBy.isValid accepts it; otherwise there is no
            // order by, while the limit still applies.
            if (OrderBy.isValid(fliper.getSortColumn())) {
                sql += " order by " + fliper.getSortColumn();
            }
            sql += fliper.limitsql(count);
        }
        logger.info("sql: " + sql);
        return new Sheet<Monitorlog>(count, query(Monitorlog.class, sql));
    }

    /**
     * 根据条件获取分页数据,只查询 monitorlog 表
     */
    public Sheet<Monitorlog> queryMonitorlogOnly(Monitorlog data, StringBuilder whereBuilder,
                                                 StringBuilder groupbyBuilder, PagedFliper fliper) {
        // Same flow as the joined query, but the base text ends at the alias a with no trailing
        // space, so whereBuilder must start with a space.
        String sql = "select a.* from monitorlog a";
        String countsql = "select count(*) from monitorlog a";
        if (whereBuilder != null) {
            sql += whereBuilder.toString();
            countsql += whereBuilder.toString();
        }
        if (groupbyBuilder != null) {
            countsql = "select count(*) from (" + sql + groupbyBuilder.toString() + ") t";
        }
        logger.info("countsql: " + countsql);
        int count = getSingleInt(countsql);
        if (count <= 0) {
            return Sheet.EMPTY;
        }
        if (groupbyBuilder != null) {
            sql += groupbyBuilder.toString();
        }
        if (fliper != null) {
            if (OrderBy.isValid(fliper.getSortColumn())) {
                sql += " order by " + fliper.getSortColumn();
            }
            sql += fliper.limitsql(count);
        }
        logger.info("sql: " + sql);
        return new Sheet<Monitorlog>(count, query(Monitorlog.class, sql));
    }

    /**
     * 插入对象
     *
     * @param data 对象
     */
    public void insertMonitorlog(Monitorlog data) {
        saveObject(data);
    }

    /**
     * 更新对象
     *
     * @param data 对象
     */
    public void updateMonitorlog(Monitorlog data) {
        updateObject(data);
    }

    @Override
    public void updateBatchMonitorlog(String[] sqls) {
        // Runs the caller's complete SQL statements as one batch through batchUpdate.
        batchUpdate(sqls);
    }

    /**
     * 删除对象
     *
     * @param data 参数对象
     */
    public void deleteMonitorlog(Monitorlog data) {
        deleteObject(data);
    }

    /**
     * 根据主键删除对象
     *
     * @param seqids 删除数据主键
     */
    public void deleteMonitorlogByIds(long... seqids) {
        deleteObject("monitorlog", seqids);
    }

    /**
     * 根据日期范围取得 times 的总和,参数为空时返回 -1
     */
    @Override
    public int getIntAddLog(String starttime, String endtime) {
        // -1 is returned without querying when either bound is null or empty, marking missing
        // input apart from a real sum.
        if (isEmpty(starttime) || isEmpty(endtime)) {
            return -1;
        }
        // Both bounds are inclusive.
        String countsql = "select sum(times) from monitorlog where logtime>='" + escapeSql(starttime) + "' and logtime<='" + escapeSql(endtime) + "'";
        System.out.println("getIntAddLog------sql： " + countsql);
        return getSingleInt(countsql);
    }

    private static String escapeSql(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }
}
