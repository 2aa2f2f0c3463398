package com.cyvolio.riskcontral.vo;

/**
 * Dictionary item: one item of a class of codes, for example class isnew, item 1.
 * classitemid is classno followed by itemno.
 */
public class Libclassd {

    /** 主键ID */
    private long   seqid;

    /** 类别编号 */
    private String classno;

    /** 条目编号 */
    private String itemno;

    /** 条目值 */
    private String itemvalue;

    /** 条目名称 */
    private String itemname;

    /** 类别编号+条目编号 */
    private String classitemid;

    public void setSeqid(long seqid) {
        this.seqid = seqid;
    }

    public long getSeqid() {
        return seqid;
    }

    public void setClassno(String classno) {
        this.classno = classno;
    }

    public String getClassno() {
        return classno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemvalue(String itemvalue) {
        this.itemvalue = itemvalue;
    }

    public String getItemvalue() {
        return itemvalue;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getItemname() {
        return itemname;
    }

    public void setClassitemid(String classitemid) {
        this.classitemid = classitemid;
    }

    public String getClassitemid() {
        return classitemid;
    }
}
