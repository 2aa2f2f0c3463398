/*
 * Records one sent alert: which contact number got it, how, for which service, the content and a
 * count, with time and date.
 */
package com.cyvolio.riskcontral.vo;

/**
 * Unlike Noticecfg and Serviceinfo, this class does not implement Serializable.
 */
public class Noticelog {

	/**
	 * 主键ID
	 */
	private long seqid;

	/**
	 * 告警节点编号
	 */
	private String noticeno;

	/**
	 * 告警方式
	 */
	private String noticetype;

	/**
	 * 服务器编号
	 */
	private String serviceno;

	/**
	 * 告警内容
	 */
	private String content;

	/**
	 * 告警次数
	 */
	private int times;

	/**
	 * 发送时间
	 */
	private String logtime;

	/**
	 * 发送日期
	 */
	private String logdate;

	/**
	 * 备注
	 */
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

	public void setNoticetype(String noticetype) {
		this.noticetype = noticetype;
	}

	public String getNoticetype() {
		return noticetype;
	}

	public String getServiceno() {
		return serviceno;
	}

	public void setServiceno(String serviceno) {
		this.serviceno = serviceno;
	}

	/**
	 * content is stored as given, with no length limit in this class.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	/**
	 * times is a primitive int and reads 0 when unset.
	 */
	public void setTimes(int times) {
		this.times = times;
	}

	public int getTimes() {
		return times;
	}

	public void setLogtime(String logtime) {
		this.logtime = logtime;
	}

	public String getLogtime() {
		return logtime;
	}

	/**
	 * logdate is held apart from logtime; nothing here keeps the two consistent.
	 */
	public void setLogdate(String logdate) {
		this.logdate = logdate;
	}

	public String getLogdate() {
		return logdate;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}
	
}
