/*
 * Builds and runs SQL against the libclassd table for rule element detail rows: single-row lookup,
 * paged search, inserts, updates and deletes. findLibclassd and queryLibclassd assemble the same
 * kind of where clause from the non-empty fields of a probe object. Each runs a count first and
 * fetches rows only when the count allows it. Key-based reads and writes go through the
 * JdbcBaseDao helpers, and deleteLibclassd reaches deleteLibclassdById only through the seqid.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Libclassd;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * LibclassdDaoImpl
 *
 */
@Component
public class LibclassdDaoImpl extends JdbcBaseDao implements ILibclassdDao {

    /**
     * 通过条件查询数据，返回单个实体
     *
     * @param data 查询条件
     */
    public Libclassd findLibclassd(Libclassd data) {
        String sql = "select * from libclassd";
        String countsql = "select count(1) from libclassd";
        StringBuilder where = new StringBuilder(" where 1=1");
        if (null != data) {
            // A positive seqid wins: the lookup goes by key and every other field of the probe is
            // ignored.
            if (data.getSeqid() > 0) {
                return getLibclassdById(data.getSeqid());
            }
            if (isNotEmpty(data.getClassno())) {
                where.append(" and classno = '").append(escapeSql(data.getClassno())).append("'");
            }
            if (isNotEmpty(data.getItemno())) {//条目明细
                where.append(" and itemno='").append(escapeSql(data.getItemno())).append("'");
            }
            if (isNotEmpty(data.getItemvalue())) {//条目序号
                where.append(" and itemvalue='").append(escapeSql(data.getItemvalue())).append("' ");
            }
            if (isNotEmpty(data.getItemname())) {//条目名称
                where.append(" and itemname='").append(escapeSql(data.getItemname())).append("' ");
            }
            countsql += where.toString();
            sql += where.toString();
            // A row comes back only when exactly one row matches; zero or several matches, or a
            // null probe, give null. With no fields set the count covers the whole table, so a
            // table holding one row returns that row.
            if (getSingleInt(countsql) == 1) {
                return queryOne(Libclassd.class, sql);
            }
        }
        return null;
    }

    /**
     * 通过条件查询数据，返回数据集合，参数为空则查询所有数据
     *
     * @param data 查询条件
     */
    public Sheet<Libclassd> queryLibclassd(Libclassd data, PagedFliper fliper) {
        String sql = "select * from libclassd";
        String countsql = "select count(1) from libclassd";
        StringBuilder where = new StringBuilder(" where 1=1 ");
        // A null probe leaves only 1=1, so the whole table is counted and returned.
        if (null != data) {
            if (isNotEmpty(data.getClassno())) {//事件类型代码
                where.append(" and classno = '").append(escapeSql(data.getClassno())).append("'");
            }
            if (isNotEmpty(data.getItemno())) {//条目明细
                where.append(" and itemno='").append(escapeSql(data.getItemno())).append("'");
            }
            if (data.getSeqid() > 0) {//序号
                where.append(" and seqid=").append(data.getSeqid());
            }
            if (isNotEmpty(data.getItemvalue())) {//条目序号
                where.append(" and itemvalue='").append(escapeSql(data.getItemvalue())).append("' ");
            }
            if (isNotEmpty(data.getItemname())) {//条目名称
                where.append(" and itemname='").append(escapeSql(data.getItemname())).append("' ");
            }
        }
        countsql += where.toString();
        int rowcount = getSingleInt(countsql);
        // Zero matches return Sheet.EMPTY without running the row query.
        if (rowcount <= 0) {
            return Sheet.EMPTY;
        }
        sql += where.toString();
        // Without a fliper all matches come back unsorted and unpaged; limitsql gets the total
        // count and its text goes after any order by.
        if (null != fliper) {
            if (isNotEmpty(fliper.getSortColumn())) {//设置排序
                sql += " order by " + fliper.getSortColumn();
            }
            sql += fliper.limitsql(rowcount);//设置分页
        }
        return new Sheet<Libclassd>(rowcount, query(Libclassd.class, sql));
    }

    /**
     * 通过实体删除数据
     *
     * @param data 删除条件
     */
    public void deleteLibclassd(Libclassd data) {
        // A null probe or a seqid of 0 or less deletes nothing; the other fields are never used as
        // delete conditions.
        if (null != data && data.getSeqid() > 0) {
            deleteLibclassdById(data.getSeqid());
        }
    }

    /**
     * 通过ID获取对象
     *
     * @param seqid 主键
     * @return 数据对象
     */
    public Libclassd getLibclassdById(long seqid) {
        Libclassd libclassd = new Libclassd();
        libclassd.setSeqid(seqid);
        return findObject(libclassd);

    }

    /**
     * 插入对象
     *
     * @param data 对象
     */
    public void insertLibclassd(Libclassd data) {
        insertObject(data);
    }

    /**
     * 更新对象
     *
     * @param data 对象
     */
    public void updateLibclassd(Libclassd data) {
        updateObject(data);
    }

    /**
     * 通过主键删除数据
     *
     * @param seqids 主键
     */
    public void deleteLibclassdById(long... seqids) {
        deleteObject("libclassd", seqids);
    }

    /**
     * 根据事件类型代码获取该事件类型的字典明细
     *
     * @return 数据对象列表
     */
    @Override
    public List<Libclassd> getLibclassdByClassNo(String classno) {
        // Only classno is set on the probe handed to findObjects.
        Libclassd libclassd = new Libclassd();
        libclassd.setClassno(classno);
        return findObjects(libclassd, "", "");
    }

    /**
     * Doubles backslashes and single quotes before quoting, e.g. a'b becomes a''b. Each caller
     * checks isNotEmpty first, since a null value throws NullPointerException.
     */
    private static String escapeSql(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }


}
