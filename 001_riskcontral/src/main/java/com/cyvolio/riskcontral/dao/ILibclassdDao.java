package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Libclassd;

import java.util.List;

/**
 * libclassd 规则元素 DAO
 *
 */

public interface ILibclassdDao {

    /**
     * 通过主键,获取对象
     *
     * @param seqid 主键
     * @return 数据对象
     */
    public Libclassd getLibclassdById(long seqid);

    /**
     * 通过简单条件查询,获取单条数据
     *
     * @param data 简单查询条件
     */
    public Libclassd findLibclassd(Libclassd data);

    /**
     * 添加对象
     *
     * @param data 添加内容
     */
    public void insertLibclassd(Libclassd data);

    /**
     * 更新对象
     *
     * @param data 更新条件
     */
    public void updateLibclassd(Libclassd data);

    /**
     * 通过主键删除数据
     *
     * @param seqid 删除条件
     */
    public void deleteLibclassdById(long... seqid);

    /**
     * 通过条件删除数据
     *
     * @param data 删除条件
     */
    public void deleteLibclassd(Libclassd data);

    /**
     * 根据条件查询,返回分页数据
     *
     * @param data   查询条件
     * @param fliper 分页信息和排序信息
     * @return sheet 分页数据
     */
    public Sheet<Libclassd> queryLibclassd(Libclassd data, PagedFliper fliper);

    List<Libclassd> getLibclassdByClassNo(String classno);

}
