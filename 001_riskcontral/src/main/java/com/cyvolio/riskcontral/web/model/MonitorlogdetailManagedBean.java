/*
 * Backs the monitor-log detail page. The query getter checks run permission, rebuilds the service
 * number-to-name map, fills blank date bounds with today, and loads one sorted page of log rows
 * through the facade into the paged data model. Two other getters each rebuild a service lookup
 * from the in-use services on every call: one as a map, one as select items.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.DatetimeUtil;
import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.common.util.StringTools;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

@FunRef("riskcontral_monitorlogdetail")
public class MonitorlogdetailManagedBean extends BaseManagedBean {

	private static final Logger logger = Logger
			.getLogger(MonitorlogdetailManagedBean.class);
	private Map<String,String> servicenameMap;
	private SelectItem[] servicenameItem;
	/**
	 * 获取监控日志详情
	 *
	 */
	@SuppressWarnings("rawtypes")
	public String getQuerymonitorlogdetailList(){
		authenticateRun();
		logger.info("getQuerymonitorlogdetailList start at time : "+new Date());
		//map里面存的是服务编号和服务名的对应关系，输出的时候是输出服务名
		getServicenameMap();
		
		// The criteria bean may be null; in that case the date defaults are skipped and null is
		// passed to the facade as the criteria.
		Monitorlogdetail monitorlogdetail=findBean(Monitorlogdetail.class, "monitorlogdetail");
		
		//如果开始时间或结束时间为空，那么就把这个时间设置为今天
		if(monitorlogdetail!=null){
			// Only a blank bound is replaced, so a search with a start date and a blank end date
			// runs from that start date through today.
			if(StringTools.isEmpty(monitorlogdetail.getFromdate())){
				monitorlogdetail.setFromdate(DatetimeUtil.today());
			}
			if(StringTools.isEmpty(monitorlogdetail.getTodate())){
				monitorlogdetail.setTodate(DatetimeUtil.today());
			}
		}
		
		PagedFliper fliper = getFliper();
		// Log rows come newest first unless the user has already picked a sort column.
		fliper.setSortColumnIfEmpty(" logtime desc");
		Sheet<Monitorlogdetail> sheet =this.facade.queryMonitorlogdetail(monitorlogdetail, fliper);
		this.mergePagedDataModel(sheet,fliper);

		logger.info("getQuerymonitorlogdetailList end at time : "+new Date());
		// The result is always the empty string; the real work is the page data merged into the
		// bean.
		return "";
	}
	
	public Map<String, String> getServicenameMap() {
		Serviceinfo serviceinfo =new Serviceinfo();
		// Only services flagged in use with "1" are loaded, and the null second argument asks for
		// no paging.
		serviceinfo.setInuse("1");
		Sheet<Serviceinfo> sheet=this.facade.queryServiceinfo(serviceinfo, null);
		List<Serviceinfo> list=sheet.getDatas();
		// A fresh Hashtable is built on each call, so dropped services do not linger. A Hashtable
		// throws on a null key or value, so a service with no number or name stops the build.
		servicenameMap= new Hashtable<String, String>();

		for(Serviceinfo data:list){
			servicenameMap.put(data.getServiceno(), data.getServicename());
		}
		return servicenameMap;
	}
	
	public SelectItem[] getServicenameItem() {
		Serviceinfo serviceinfo =new Serviceinfo();
		serviceinfo.setInuse("1");
		Sheet<Serviceinfo> sheet=this.facade.queryServiceinfo(serviceinfo, null);
		List<Serviceinfo> list=sheet.getDatas();
		
		// A null list gives an empty array. Otherwise item values are service numbers and labels
		// are service names, in query order.
		if (list==null){
			servicenameItem=new SelectItem[0];
		}
		else{
			servicenameItem=new SelectItem[list.size()];
			for(int i=0;i<list.size();i++)
			{
				servicenameItem[i]=new SelectItem( list.get(i).getServiceno() , list.get(i).getServicename());
			}
		}

		return servicenameItem;//返回他的实际项
	}
	
}
