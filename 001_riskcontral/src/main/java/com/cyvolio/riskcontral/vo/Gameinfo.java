/*
 * Carries one game record between layers: a numeric seqid plus string fields for number, name,
 * URL, operator, edit time and remark, each with a plain getter and setter that store and return
 * the value unchanged.
 */
package com.cyvolio.riskcontral.vo;

public class Gameinfo {
	
	/**
	 * A primitive long, so a record whose id was never set reads 0, not null.
	 */
	private long seqid;
	private String gameno;	//游戏号码
	private String gamename;	//游戏名称
	private String url;	//游戏url链接地址
	private String editby;	//操作员
	private String edittime;//编辑时间
	private String remark;	//备注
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
	
	public void setGamename(String gamename) {
		this.gamename = gamename;
	}
	
	public String getGamename() {
		return gamename;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getUrl() {
		return url;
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
