/*
 * Holds one monitoring log entry for a service together with extra fields, some marked
 * @Extendable; getters and setters copy values in and out with no checks.
 */
package com.cyvolio.riskcontral.vo;

import com.cyvolio.common.util.Extendable;

public class Monitorlog {

	/** 主键ID */
	private long   seqid;

	private String serviceno;

	/** 日志状态 */
	private String logstatus;

	/** 日志描述 */
	private String logdescribe;

	/** 日志时间 */
	private String logtime;
	
	private String ext1;

	private String ext2;
	
	
	/** 备注 */
	private String remark;
	
	
	/**
	 * times is a primitive int, so it reads 0 when no count has been set.
	 */
	private int times;// 出现的次数
	
	@Extendable
	private String handletype;
	
	@Extendable
	private String servicename;
	/**
	 * servicenolike is a separate field from serviceno, so setting one leaves the other untouched.
	 */
	@Extendable
	private String servicenolike;
	
	public String getServicenolike() {
		return servicenolike;
	}

	public void setServicenolike(String servicenolike) {
		this.servicenolike = servicenolike;
	}

	public String getServicename() {
		return servicename;
	}

	public void setServicename(String servicename) {
		this.servicename = servicename;
	}

	public String getHandletype() {
		return handletype;
	}

	public void setHandletype(String handletype) {
		this.handletype = handletype;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}

	public long getSeqid() {
		return seqid;
	}

	public String getServiceno() {
		return serviceno;
	}

	public void setServiceno(String serviceno) {
		this.serviceno = serviceno;
	}

	public String getLogstatus() {
		return logstatus;
	}

	public void setLogstatus(String logstatus) {
		this.logstatus = logstatus;
	}

	public String getLogdescribe() {
		return logdescribe;
	}

	public void setLogdescribe(String logdescribe) {
		this.logdescribe = logdescribe;
	}

	/**
	 * logtime is a String; no time format is enforced by this class.
	 */
	public void setLogtime(String logtime) {
		this.logtime = logtime;
	}

	public String getLogtime() {
		return logtime;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt1() {
		return ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public String getExt2() {
		return ext2;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

}
