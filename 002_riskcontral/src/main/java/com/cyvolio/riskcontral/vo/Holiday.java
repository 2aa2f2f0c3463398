/*
 * Holds one holiday entry, a date and a name plus audit fields, as a bean with plain getters and
 * setters.
 */
package com.cyvolio.riskcontral.vo;

public class Holiday {
    
    /** 主键ID */
    private long   seqid;
    
    /** 日期 */
    private String date;
    
    /** 节日名称 */
    private String name;

    /** 修改者 */
    private String editby;

    /** 修改时间 */
    private String edittime;

    /** 备注 */
    private String remark;

    /**
     * seqid defaults to 0 until a key is assigned.
     */
    public void setSeqid(long seqid) {
        this.seqid = seqid;
    }

    public long getSeqid() {
        return seqid;
    }

    /**
     * date is stored as given; no format or range is checked, so callers must agree on the text
     * form.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEditby(String editby) {
        this.editby = editby;
    }

    public String getEditby() {
        return editby;
    }

    public void setEdittime(String edittime) {
        this.edittime = edittime;
    }

    public String getEdittime() {
        return edittime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
    
    
    
}
