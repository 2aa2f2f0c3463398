/*
 * Backs the service list page. getQueryserviceinfo reads the "serviceinfo" filter bean and the
 * pager, sets a default sort of serviceno descending, and passes the page of results from facade
 * to mergePagedDataModel. deleteSome deletes the rows whose seqids findParamSeqids returns, then
 * reruns the query so the list reflects the deletion.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.io.Serializable;
import java.util.Date;

import org.apache.log4j.Logger;

@FunRef("riskcontral_serviceinfoshow")
public class ServiceinfoShowManagedBean extends BaseManagedBean implements Serializable {

	private static final Logger logger = Logger.getLogger(ServiceinfoShowManagedBean.class);

	// 查询服务 -- 页面点击查询时触发的事件
	public String getQueryserviceinfo() {
		authenticateRun();
		logger.info("queryServiceinfo-----start at time : " + new Date());
		Serviceinfo data = findBean(Serviceinfo.class, "serviceinfo");
		
		// 封装分页查询参数
		PagedFliper fliper = getFliper();
		fliper.setSortColumnIfEmpty("serviceno desc");
		
		// 服务信息查询
		Sheet<Serviceinfo> sheet = facade.queryServiceinfo(data, fliper);
		// 将分页查询结果放入页面数据模型
		mergePagedDataModel(sheet, fliper);
		
		logger.info("queryServiceinfo-----end at time : " + new Date());
		return "";
	}

	// 删除服务 -- 点击删除时触发的事件
	public String deleteSome() {
		logger.info("delete serviceinfo start at time : " + new Date());
		authenticateDel();

		// 封装选中的删除条件的seqid
		try {
			// Any exception, whether from reading the ids or from deleting, is logged and reported
			// as a failure instead of propagating.
			long seqids[] = findParamSeqids();
			facade.deleteServiceinfoByIds(seqids);
			this.alertJS("删除成功"); // 提示删除成功
		} catch (Exception e) {
			logger.error("删除服务失败："+e.getMessage());
			this.alertJS("删除失败"); // 提示删除失败
		}

		// Runs after success and failure alike.
		getQueryserviceinfo();  // 调用查询事件进行重新查询
		logger.info("delete serviceinfo end at time : " + new Date());
		return "";
	}

	
}
