/*
 * Handles the notifier configuration page. A query getter loads a page of configuration rows
 * sorted by edit time. Add, edit and batch delete each check their own permission, call the
 * facade, then rerun that query so the table shows the change. Add and edit stamp the current user
 * and time on the form bean, save it, and replace it with a blank bean before reloading.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.DatetimeUtil;
import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Noticecfg;

import java.util.Date;

import org.apache.log4j.Logger;

@FunRef("riskcontral_noticecfg")
public class NoticecfgManagedBean extends BaseManagedBean {

	private static Logger logger = Logger.getLogger(NoticecfgManagedBean.class);
	
	/**
	 * 查询告警通知人员配置
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	public String getQueryNotifiersList(){
		authenticateRun();
		logger.debug("query noticecfg start at time : "+new Date());
		
		Noticecfg noticecfg =this.findBean(Noticecfg.class, "noticecfg");
	
		PagedFliper fliper = getFliper();
		// Newest edits come first unless the user has already chosen a sort column.
		fliper.setSortColumnIfEmpty("edittime desc");
		Sheet<Noticecfg> sheet = this.facade.queryNoticecfg(noticecfg, fliper);
		// The logged count is the sheet's row count as reported by the facade, not the size of the
		// page shown.
		logger.info("get the noticecfg,the sheet size is: "+sheet.getRowcount());
		this.mergePagedDataModel(sheet,fliper);
		
		logger.info("query noticecfg end at time : "+new Date());
		return "";
	}
	
	/**
	 * 增加告警通知人员配置
	 * */
	public String add(){
		logger.debug("add noticecfg start at time : "+new Date());
		authenticateAdd();
		Noticecfg noticecfg =this.findBean(Noticecfg.class, "noticecfg");
		logger.info("\u65b0\u589e\u7684\u914d\u7f6e\u4fe1\u606f\u4e3a\uff1anoticeno"+noticecfg.getNoticeno()+",noticename="+noticecfg.getNoticename()+
				",mobile="+noticecfg.getMobile()+",inuse="+noticecfg.getInuse());
		String logno=currentUserLogo();
		// The editor id comes from the logged-in user and overwrites any editby value in the form.
		noticecfg.setEditby(logno);
		noticecfg.setEdittime(DatetimeUtil.now());
		facade.insertNoticecfg(noticecfg);
		// The form bean is replaced with a blank one before the list is reloaded, so the inputs
		// are cleared once the insert is done.
		mergeBean(new Noticecfg());
		getQueryNotifiersList();
		logger.info("add noticecfg end at time : "+new Date());
		return "";
	}

	
	/**
	 * 编辑告警通知人员配置
	 */
	public String edit(){
		logger.info("edit noticecfg start at time : "+new Date());
		authenticateEdit();
		Noticecfg noticecfg = this.findBean(Noticecfg.class, "noticecfg");
		logger.info("\u4fee\u6539\u7684\u914d\u7f6e\u4fe1\u606f\u4e3a\uff1anoticeno"+noticecfg.getNoticeno()+",noticename="+noticecfg.getNoticename()+
				",mobile="+noticecfg.getMobile()+",inuse="+noticecfg.getInuse());
		String logno =currentUserLogo();
		noticecfg.setEditby(logno);
		noticecfg.setEdittime(DatetimeUtil.now());
		// The update goes through the same stamping as add; the row to change is chosen by the
		// facade from the bean it is given.
		facade.updateNoticecfg(noticecfg);
		mergeBean(new Noticecfg());
		getQueryNotifiersList();
		logger.info("edit noticecfg end at time : "+new Date());
		return "";
	}
	
	/**
	 * 删除告警通知人员配置
	 */
	public String deleteSome(){
		logger.debug("delete noticecfg start at time : "+new Date());
		authenticateDel();
		
		// The selected row ids are read from the request and removed in one facade call, and no
		// confirmation alert is raised.
		long[] seqids = findParamSeqids();
		logger.debug("ids:" + seqids.toString());
		facade.deleteNoticecfgByIds(seqids);
		
		getQueryNotifiersList();
		
		logger.debug("delete noticecfg end at time : "+new Date());
		return "";
	}
}
