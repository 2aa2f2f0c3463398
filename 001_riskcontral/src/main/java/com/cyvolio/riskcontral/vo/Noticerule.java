/*
 * Carries one notice rule: its notice number, the service number it is attached to, operator, edit
 * time and remark, plus the notice and service names kept next to those numbers. Accessors only
 * store and return values.
 */
package com.cyvolio.riskcontral.vo;

public class Noticerule {
	
	/**
	 * Primitive long: an id never set reads 0 rather than null.
	 */
	private long seqid;
	private String noticeno;	//通知规则号码
	private String serviceno;	//服务号码
	private String editby;	//操作员
	private String edittime;	//编辑时间
	private String remark;	//备注
	/**
	 * Nothing in this class keeps these names in step with noticeno or serviceno.
	 */
	private String noticename;	//通知名称
	private String servicename;	//服务名称
	
	
	public String getNoticename() {
		return noticename;
	}
	public void setNoticename(String noticename) {
		this.noticename = noticename;
	}
	public String getServicename() {
		return servicename;
	}
	public void setServicename(String servicename) {
		this.servicename = servicename;
	}
	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}
	
	public long getSeqid() {
		return seqid;
	}
	
	public String getNoticeno() {
		return noticeno;
	}
	
	public void setNoticeno(String noticeno) {
		this.noticeno = noticeno;
	}
	
	public String getServiceno() {
		return serviceno;
	}
	
	public void setServiceno(String serviceno) {
		this.serviceno = serviceno;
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
