/*
 * Serves a paged list of service-info records. getQueryserviceinfo takes the "serviceinfo" filter
 * bean and the paging state from getFliper, queries through facade, and passes the resulting sheet
 * with the fliper to mergePagedDataModel. It returns "" as a getter.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.io.Serializable;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 
 * 服务信息查看
 */
@FunRef("riskcontral_serviceinfoshow")
public class ServiceinfoShowManagedBean extends BaseManagedBean implements
		Serializable {
	private static final Logger logger = Logger
			.getLogger(ServiceinfoShowManagedBean.class);

	/**
	 * 分页查询服务信息
	 * 
	 * @return
	 */
	public String getQueryserviceinfo() {

		authenticateRun();

		logger.info("queryServiceinfo-----start at time : " + new Date());

		Serviceinfo serviceinfo = this.findBean(
				Serviceinfo.class, "serviceinfo");

		PagedFliper fliper = getFliper();
		// Sorts by serviceno descending only when no sort column is already set; a user-chosen
		// sort is kept.
		fliper.setSortColumnIfEmpty("serviceno desc");

		Sheet<Serviceinfo> sheet = facade.queryServiceinfo(serviceinfo, fliper);

		this.mergePagedDataModel(sheet, fliper);

		logger.info("queryServiceinfo-----end at time : " + new Date());
		return "";
	}

}
