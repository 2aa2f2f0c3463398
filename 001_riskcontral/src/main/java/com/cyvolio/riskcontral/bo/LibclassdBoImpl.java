/*
 * Service layer for rule element detail records. Reads and deletes pass straight to the injected
 * ILibclassdDao. Before inserts and updates it checks that each classno and itemno pair belongs to
 * at most one row. Both write paths query the DAO with a null fliper to get a full count and throw
 * XLRuntimeException on a clash. They then set classitemid to classno followed by itemno before
 * saving.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.common.util.XLRuntimeException;
import com.cyvolio.riskcontral.dao.ILibclassdDao;
import com.cyvolio.riskcontral.vo.Libclassd;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 系统规则元素明细 Bo
 */

@Component
public class LibclassdBoImpl implements ILibclassdBo {
    /**
     * Injected by Spring; every method reaches the DAO through getLibclassdDao(), so a DAO given
     * to setLibclassdDao is used the same way.
     */
    @Autowired
    private ILibclassdDao libclassdDao;

    /**
     * 删除对象
     *
     * @param seqid 删除数据主键
     */
    public void deleteLibclassdById(long... seqid) {
        getLibclassdDao().deleteLibclassdById(seqid);
    }

    /**
     * 删除对象
     *
     * @param data 参数对象
     */
    public void deleteLibclassd(Libclassd data) {
        getLibclassdDao().deleteLibclassd(data);
    }

    /**
     * 查询对象
     *
     * @param data 参数对象
     */
    public Libclassd findLibclassd(Libclassd data) {
        return getLibclassdDao().findLibclassd(data);
    }

    /**
     * 通过主键获取对象
     *
     * @param seqid 主键
     * @return 数据对象
     */
    public Libclassd getLibclassdById(long seqid) {
        return getLibclassdDao().getLibclassdById(seqid);
    }

    /**
     * 插入对象
     *
     * @param data 对象
     */
    public void insertLibclassd(Libclassd data) {
        // Only classno and itemno are set on the probe, and fields left empty add no filter in
        // queryLibclassd, so if both are empty the count covers the whole table and any existing
        // row causes rejection.
        Libclassd searchobj = new Libclassd();
        searchobj.setClassno(data.getClassno());
        searchobj.setItemno(data.getItemno());
        Sheet<Libclassd> sheet = getLibclassdDao().queryLibclassd(searchobj, null);
        if (sheet.getRowcount() > 0) {
            throw new XLRuntimeException("已经存在相同编号的元素");
        }
        // Example: classno "EV" and itemno "01" give classitemid "EV01".
        data.setClassitemid(data.getClassno() + data.getItemno());
        getLibclassdDao().insertLibclassd(data);

    }

    /**
     * 根据条件获取分页数据
     *
     * @param data   参数对象
     * @param fliper 分页条件
     * @return 数据对象
     */
    public Sheet<Libclassd> queryLibclassd(Libclassd data, PagedFliper fliper) {
        return getLibclassdDao().queryLibclassd(data, fliper);
    }

    /**
     * 更新对象
     *
     * @param data 对象
     */
    public void updateLibclassd(Libclassd data) {
        // sheet counts rows that are this record and already carry the new numbers, giving 0 or 1;
        // the seqid filter applies only when seqid is above 0. sameNumberSheet counts every row
        // with the new numbers. Equal counts mean the numbers are free or held only by this
        // record. Keeping its own numbers gives 1 and 1, and moving to unused numbers gives 0 and
        // 0. Moving to numbers held by seqid 7 gives 0 and 1 and throws.
        Libclassd searchobj = new Libclassd();
        searchobj.setSeqid(data.getSeqid());
        searchobj.setClassno(data.getClassno());
        searchobj.setItemno(data.getItemno());

        Libclassd sameNumber = new Libclassd();
        sameNumber.setClassno(data.getClassno());
        sameNumber.setItemno(data.getItemno());

        Sheet<Libclassd> sheet = getLibclassdDao().queryLibclassd(searchobj, null);//获取本身的数据
        Sheet<Libclassd> sameNumberSheet = getLibclassdDao().queryLibclassd(sameNumber, null);//获取和条件匹配的数据
        if (sheet.getRowcount() != sameNumberSheet.getRowcount()) {
            throw new XLRuntimeException("已经存在相同编号的元素");
        }
        data.setClassitemid(data.getClassno() + data.getItemno());
        getLibclassdDao().updateLibclassd(data);
    }


    public ILibclassdDao getLibclassdDao() {
        return libclassdDao;
    }

    public void setLibclassdDao(ILibclassdDao libclassdDao) {
        this.libclassdDao = libclassdDao;
    }


    /**
     * 根据事件类型代码获取该事件类型的字典明细
     *
     * @return 数据对象列表
     */
    @Override
    public List<Libclassd> getLibclassdByClassNo(String classno) {
        return getLibclassdDao().getLibclassdByClassNo(classno);
    }

}
