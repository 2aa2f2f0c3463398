/*
 * Data access for monitor log detail rows. Lookups and writes use the JdbcBaseDao helpers.
 * queryMonitorlogdetail turns the filled fields of a probe into a where clause, counts matches,
 * returns Sheet.EMPTY on zero and then fetches the page.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;

import org.springframework.stereotype.Component;

@Component
public class MonitorlogdetailDaoImpl extends JdbcBaseDao implements IMonitorlogdetailDao {

    /**
     * 通过简单条件查询,获取单条数据
     *
     * @param data 简单查询条件
     */
    public Monitorlogdetail findMonitorlogdetail(Monitorlogdetail data) {
        return findObjectByCondition(data);
    }

    /**
     * 通过主键获取对象
     *
     * @param seqid 主键
     * @return 数据对象
     */
    public Monitorlogdetail findMonitorlogdetailById(long seqid) {
        Monitorlogdetail data = new Monitorlogdetail();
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
    public Sheet<Monitorlogdetail> queryMonitorlogdetail(Monitorlogdetail data, PagedFliper fliper) {
        String sql = "select * from monitorlogdetail";
        String countsql = "select COUNT(*) from monitorlogdetail";
        StringBuilder whereBuilder = new StringBuilder(" where 1=1 ");
        // data must not be null, since its getters are called directly. fromdate and todate cover
        // whole days: a fromdate D becomes logtime >= 'D 00:00:00' and a todate D becomes logtime
        // <= 'D 23:59:59', so both end days are included.
        if (isNotEmpty(data.getFromdate())) {
            whereBuilder.append(" and logtime >='").append(escapeSql(data.getFromdate())).append(" 00:00:00'");
        }
        if (isNotEmpty(data.getTodate())) {
            whereBuilder.append(" and logtime <='").append(escapeSql(data.getTodate())).append(" 23:59:59'");
        }
        if (isNotEmpty(data.getServiceno())) {
            whereBuilder.append(" and serviceno ='").append(escapeSql(data.getServiceno())).append("'");
        }
        // servicenolike matches a prefix (AB becomes like 'AB%'), servicename matches anywhere
        // (like '%AB%'), and serviceno matches exactly. Several can be set at once, and all must
        // hold.
        if (isNotEmpty(data.getServicenolike())) {//服务类型模糊查询
            whereBuilder.append(" and serviceno like '").append(escapeSql(data.getServicenolike())).append("%'");
        }
        if (isNotEmpty(data.getServicename())) {//服务类型名称查询
            whereBuilder.append(" and servicename like '%").append(escapeSql(data.getServicename())).append("%'");
        }
        if (isNotEmpty(data.getLogstatus())) {//运行状态
            whereBuilder.append(" and logstatus ='").append(escapeSql(data.getLogstatus())).append("'");
        }

        countsql += whereBuilder.toString();
        logger.info("countsql: " + countsql);
        int count = getSingleInt(countsql);
        if (count <= 0) {
            return Sheet.EMPTY;
        }
        sql += whereBuilder.toString();
        // The sort column is added only when OrderBy.isValid accepts it; the limit from
        // limitsql(count) goes after it, and a null fliper returns every match.
        if (fliper != null) {
            if (OrderBy.isValid(fliper.getSortColumn())) {
                sql += " order by " + fliper.getSortColumn();
            }
            sql += fliper.limitsql(count);
        }
        logger.info("sql: " + sql);
        return new Sheet<Monitorlogdetail>(count, query(Monitorlogdetail.class, sql));
    }

    /**
     * 插入对象
     *
     * @param data 对象
     */
    public void insertMonitorlogdetail(Monitorlogdetail data) {
        saveObject(data);
    }

    /**
     * 更新对象
     *
     * @param data 对象
     */
    public void updateMonitorlogdetail(Monitorlogdetail data) {
        updateObject(data);
    }

    /**
     * 删除对象
     *
     * @param data 参数对象
     */
    public void deleteMonitorlogdetail(Monitorlogdetail data) {
        deleteObject(data);
    }

    /**
     * 根据主键删除对象
     *
     * @param seqids 删除数据主键
     */
    public void deleteMonitorlogdetailByIds(long... seqids) {
        deleteObject("monitorlogdetail", seqids);
    }

    /**
     * Doubles backslashes and single quotes, e.g. a'b becomes a''b; only values that passed
     * isNotEmpty reach it.
     */
    private static String escapeSql(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

}
