/*
 * Carries one game server and role record as a plain bean: every field is private and reached only
 * through an unchecked getter and setter, with toString giving a short text summary.
 */
package com.cyvolio.riskcontral.vo;

/**
 * Fields start at Java defaults, so seqid reads 0 and every String reads null until set.
 */
public class Gameserverinfo {

    /** 主键ID */
    private long   seqid;

    /** 游戏编号 */
    private String gameno;

    /** 游戏名称 */
    private String gamename;

    /** 游戏服务号 */
    private String gameserverno;

    /** 游戏服务器名称 */
    private String gameservername;

    /** 游戏角色编号 */
    private String gameroleno;

    /** 游戏角色名称 */
    private String gamerolename;

    /** 是否启用 */
    private String inuse;

    /** 修改者 */
    private String editby;

    /** 修改时间 */
    private String edittime;

    /** 备注 */
    private String remark;


    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGamerolename() {
        return gamerolename;
    }

    public void setGamerolename(String gamerolename) {
        this.gamerolename = gamerolename;
    }

    /**
     * seqid is a primitive long, so an unset key cannot be told apart from a stored 0.
     */
    public void setSeqid(long seqid) {
        this.seqid = seqid;
    }

    public long getSeqid() {
        return seqid;
    }

    public String getGameno() {
        return gameno;
    }

    public void setGameno(String gameno) {
        this.gameno = gameno;
    }

    public String getGameserverno() {
        return gameserverno;
    }

    public void setGameserverno(String gameserverno) {
        this.gameserverno = gameserverno;
    }

    public void setGameservername(String gameservername) {
        this.gameservername = gameservername;
    }

    public String getGameservername() {
        return gameservername;
    }

    public void setGameroleno(String gameroleno) {
        this.gameroleno = gameroleno;
    }

    public String getGameroleno() {
        return gameroleno;
    }

    /**
     * inuse is free text; no accepted values are checked here.
     */
    public String getInuse() {
        return inuse;
    }

    public void setInuse(String inuse) {
        this.inuse = inuse;
    }

    public void setEditby(String editby) {
        this.editby = editby;
    }

    public String getEditby() {
        return editby;
    }

    /**
     * edittime is kept as a String, so no date format is enforced.
     */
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

    /**
     * Covers six fields only; seqid, gamename, editby, edittime and remark are left out of the
     * summary.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Null fields print as the text null; with gameno G1 and the rest unset, the result starts
        // gameno=G1, gameserverno=null.
        stringBuilder.append("gameno=").append(gameno).append(", gameserverno=")
                .append(gameserverno).append(", gameservername=").append(gameservername)
                .append(", gameroleno=").append(gameroleno).append(", gamerolename=")
                .append(gamerolename).append(", inuse=").append(inuse);
        // The output carries no class name or brackets, only comma-separated name=value pairs.
        return stringBuilder.toString();
    }
}
