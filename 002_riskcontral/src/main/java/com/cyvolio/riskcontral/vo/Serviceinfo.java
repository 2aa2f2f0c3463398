/*
 * Describes one monitored service and how its check is scheduled: identity, up to five parameters,
 * the job and handler class names, trigger settings, alert timing, an ignore window and audit
 * fields. It is a serializable bean with unchecked getters and setters; Test loads one instance
 * and reuses it as a template for bulk inserts.
 */
package com.cyvolio.riskcontral.vo;

import com.cyvolio.common.util.Extendable;

import java.io.Serializable;

public class Serviceinfo implements Serializable {

	/** 主键ID */
	private long seqid;

	/** 服务器编号 */
	private String serviceno;

	/** 服务器名称 */
	private String servicename;

	/** 服务器类型 */
	private String servicetype;

	/** 告警节点ID，多个以逗号分割 */
	private String noticenos;

	/** 参数1 */
	private String param1;

	/** 参数2 */
	private String param2;

	/** 参数3 */
	private String param3;

	/** 参数4 */
	private String param4;

	/** 参数5 */
	private String param5;

	/** 任务类 */
	private String jobclass;

	/** 执行类 */
	private String handleclass;

	/** 其他任务属性1;其他任务属性2 */
	private String otherproperties;

	/** 触发类型(cron/simple) */
	private String triggertype;

	/** cron触发 */
	private String crontrigger;

	/** 监控间隔时间（分钟） */
	private int intervaltime;

	/** 首次开始时间 */
	private String firsttime;

	/** 延迟时间（分钟） */
	private int firstdelay;

	/** 终止时间 */
	private String endtime;

	/** 总执行次数 */
	private int totalruntimes;

	/** 错误告警间隔（分钟） */
	private int failinterval;

	/**
	 * 重复次数
	 */
	private int repeatnum;

	/**
	 * 降级间隔(分钟)
	 */
	private int reduceinterval;

	/** 是否启用 */
	private String inuse;

	/** 是否新建 */
	private String isnew;

	/** 修改者 */
	private String editby;

	/** 修改时间 */
	private String edittime;

	/** 扩展1 */
	private String ext1;

	/** 扩展2 */
	private String ext2;

	/** 备注 */
	private String remark;
	
	/** 忽略监控开始时间 */
	private String ignorestarttime;
	/** 忽略监控结束时间 */
	private String ignoreendtime;
	
	/**操作类型*/
	@Extendable
	private String handletype;
	
	/**
	 * The ignore window is two Strings; nothing here checks their format or that the start
	 * precedes the end.
	 */
	public String getIgnorestarttime() {
		return ignorestarttime;
	}

	public void setIgnorestarttime(String ignorestarttime) {
		this.ignorestarttime = ignorestarttime;
	}

	public String getIgnoreendtime() {
		return ignoreendtime;
	}

	public void setIgnoreendtime(String ignoreendtime) {
		this.ignoreendtime = ignoreendtime;
	}

	/**
	 * noticenos stays one String; splitting on commas is left to callers, and a duplicate number
	 * is kept as written.
	 */
	public String getNoticenos() {
		return noticenos;
	}

	public void setNoticenos(String noticenos) {
		this.noticenos = noticenos;
	}

	/**
	 * endtime and firsttime are Strings with no enforced format.
	 */
	public String getEndtime() {
		return endtime;
	}

	public String getFirsttime() {
		return firsttime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	/**
	 * totalruntimes reads 0 when unset, as do the other int settings.
	 */
	public int getTotalruntimes() {
		return totalruntimes;
	}

	public void setTotalruntimes(int totalruntimes) {
		this.totalruntimes = totalruntimes;
	}

	public void setFirsttime(String firsttime) {
		this.firsttime = firsttime;
	}

	public String getHandletype() {
		return handletype;
	}

	public void setHandletype(String handletype) {
		this.handletype = handletype;
	}

	/**
	 * firstdelay accepts any int, including negatives; nothing clamps it.
	 */
	public int getFirstdelay() {
		return firstdelay;
	}

	public void setFirstdelay(int firstdelay) {
		this.firstdelay = firstdelay;
	}

	public String getHandleclass() {
		return handleclass;
	}

	public void setHandleclass(String handleclass) {
		this.handleclass = handleclass;
	}

	/**
	 * triggertype is not limited to cron or simple here, and crontrigger and intervaltime are both
	 * kept whichever type is set.
	 */
	public String getTriggertype() {
		return triggertype;
	}

	public void setTriggertype(String triggertype) {
		this.triggertype = triggertype;
	}

	public String getCrontrigger() {
		return crontrigger;
	}

	public void setCrontrigger(String crontrigger) {
		this.crontrigger = crontrigger;
	}

	public void setSeqid(long seqid) {
		this.seqid = seqid;
	}

	public long getSeqid() {
		return seqid;
	}

	/**
	 * serviceno is a String, so leading zeros survive; Test builds numbers such as 000100 by
	 * prefixing 000 to the loop counter.
	 */
	public String getServiceno() {
		return serviceno;
	}

	public void setServiceno(String serviceno) {
		this.serviceno = serviceno;
	}

	public void setServicename(String servicename) {
		this.servicename = servicename;
	}

	public String getServicename() {
		return servicename;
	}

	/**
	 * servicetype matches the key text servicetype in RiskcontralFunctionConstant.
	 */
	public String getServicetype() {
		return servicetype;
	}

	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}

	/**
	 * param1 to param5 are plain Strings with no meaning or format fixed by this class.
	 */
	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public String getParam3() {
		return param3;
	}

	public void setParam4(String param4) {
		this.param4 = param4;
	}

	public String getParam4() {
		return param4;
	}

	public void setParam5(String param5) {
		this.param5 = param5;
	}

	public String getParam5() {
		return param5;
	}

	/**
	 * jobclass and handleclass hold class names as text; nothing here loads or verifies them.
	 */
	public void setJobclass(String jobclass) {
		this.jobclass = jobclass;
	}

	public String getJobclass() {
		return jobclass;
	}

	/**
	 * otherproperties is kept whole; no parsing happens in this class.
	 */
	public void setOtherproperties(String otherproperties) {
		this.otherproperties = otherproperties;
	}

	public String getOtherproperties() {
		return otherproperties;
	}

	public int getIntervaltime() {
		return intervaltime;
	}

	public void setIntervaltime(int intervaltime) {
		this.intervaltime = intervaltime;
	}

	/**
	 * failinterval, repeatnum and reduceinterval are all ints that default to 0 when not set.
	 */
	public void setFailinterval(int failinterval) {
		this.failinterval = failinterval;
	}

	public int getFailinterval() {
		return failinterval;
	}

	public void setRepeatnum(int repeatnum) {
		this.repeatnum = repeatnum;
	}

	public int getRepeatnum() {
		return repeatnum;
	}

	public void setReduceinterval(int reduceinterval) {
		this.reduceinterval = reduceinterval;
	}

	public int getReduceinterval() {
		return reduceinterval;
	}

	/**
	 * inuse and isnew are Strings, not booleans; isnew matches the key text isnew in
	 * RiskcontralFunctionConstant.
	 */
	public void setInuse(String inuse) {
		this.inuse = inuse;
	}

	public String getInuse() {
		return inuse;
	}

	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}

	public String getIsnew() {
		return isnew;
	}

	public void setEditby(String editby) {
		this.editby = editby;
	}

	public String getEditby() {
		return editby;
	}

	/**
	 * edittime is a String, so no timestamp format is enforced.
	 */
	public void setEdittime(String edittime) {
		this.edittime = edittime;
	}

	public String getEdittime() {
		return edittime;
	}

	/**
	 * ext1 and ext2 have no fixed meaning in this class.
	 */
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
