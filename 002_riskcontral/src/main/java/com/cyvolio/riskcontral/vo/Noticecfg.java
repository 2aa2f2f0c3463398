/*
 * Holds one alert contact, with its number, name, email, mobile, other contact and enabled flag
 * plus audit fields, as a serializable bean.
 */
package com.cyvolio.riskcontral.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields changes it and stops instances serialized before the change from being read.
 */
public class Noticecfg implements Serializable {

	/** 主键ID */
	private long   seqid;

	/** 节点编号 */
	private String noticeno;

	/** 节点名称 */
	private String noticename;

	/** 邮件地址 */
	private String email;

	/** 手机号 */
	private String mobile;

	/** 其他联系方式 */
	private String othercontact;

	/** 是否启用 */
	private String inuse;

	/** 修改者 */
	private String editby;

	/** 修改时间 */
	private String edittime;

	/** 备注 */
	private String remark;
	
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

	public void setNoticename(String noticename) {
		this.noticename = noticename;
	}

	public String getNoticename() {
		return noticename;
	}

	/**
	 * email and mobile are stored as given, with no format check.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setOthercontact(String othercontact) {
		this.othercontact = othercontact;
	}

	public String getOthercontact() {
		return othercontact;
	}

	/**
	 * inuse is a String, not a boolean; this class checks no values.
	 */
	public void setInuse(String inuse) {
		this.inuse = inuse;
	}

	public String getInuse() {
		return inuse;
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
