/*
 * Holds one detail line of a monitoring log, with the same log fields as Monitorlog plus fromdate,
 * todate and servicenolike marked @Extendable.
 */
package com.cyvolio.riskcontral.vo;

import com.cyvolio.common.util.Extendable;

public class Monitorlogdetail {

	/**
	 * seqid reads 0 until assigned, as a primitive long.
	 */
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
	
	private String servicename;
	
	/**
	 * fromdate and todate are independent Strings; nothing checks that fromdate precedes todate or
	 * that either is set.
	 */
	@Extendable
	private String fromdate;
	@Extendable
	private String todate;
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

	public String getFromdate() {
		return fromdate;
	}

	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}

	public String getTodate() {
		return todate;
	}

	public void setTodate(String todate) {
		this.todate = todate;
	}

	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}

	public long getSeqid() {
		return seqid;
	}

	public void setServiceno(String serviceno) {
		this.serviceno = serviceno;
	}

	public String getServiceno() {
		return serviceno;
	}

	/**
	 * logstatus is free text; no accepted values are checked.
	 */
	public void setLogstatus(String logstatus) {
		this.logstatus = logstatus;
	}

	public String getLogstatus() {
		return logstatus;
	}

	public void setLogdescribe(String logdescribe) {
		this.logdescribe = logdescribe;
	}

	public String getLogdescribe() {
		return logdescribe;
	}

	/**
	 * logtime is a String with no enforced format.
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
