/*
 * Pages monitor log detail rows from the facade, sorted by logtime descending unless another
 * column is set. Empty from and to dates on the form bean default to today, so an unfiltered query
 * covers one day. The in-use service name map and the dropdown items are built the same way as in
 * the monitor log bean, with a fresh facade query on each call.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

@FunRef("riskcontral_monitorlogdetail")
public class MonitorlogdetailManagedBean extends BaseManagedBean {

	private static final Logger logger = Logger.getLogger(MonitorlogdetailManagedBean.class); 
	/**
	 * Filled by getServicenameMap, which replaces it on each call.
	 */
	private Map<String, String> servicenameMap;
	private SelectItem[] servicenameItem;

	
	public String getQuerymonitorlogdetailList(){

		authenticateRun();
		logger.info("getQuerymonitorlogdetailList start at time : "+new Date());
		// Rebuilds the service name map before each query.
		getServicenameMap();
		
		Monitorlogdetail monitorlogdetail = this.findBean(Monitorlogdetail.class,"monitorlogdetail");
		// A null bean skips the date defaults and is passed to the facade as it is.
		if(monitorlogdetail != null){
			if(StringTools.isEmpty(monitorlogdetail.getFromdate())){
				monitorlogdetail.setFromdate(DatetimeUtil.today());
			}
			if(StringTools.isEmpty(monitorlogdetail.getTodate())){
				monitorlogdetail.setTodate(DatetimeUtil.today());
			}
		}

		PagedFliper fliper = getFliper();
		fliper.setSortColumnIfEmpty(" logtime desc");
		// The facade pages the rows using the fliper, which carries the page number, page size and
		// sort.
		Sheet<Monitorlogdetail> sheet = facade.queryMonitorlogdetail(monitorlogdetail,fliper);
		mergePagedDataModel(sheet, fliper);
		logger.info("getQuerymonitorlogdetailList end at time : "+new Date());
		return "";
	}

	/**
	 * Builds a fresh Hashtable keyed by serviceno; a null number or name throws
	 * NullPointerException.
	 */
	public Map<String,String> getServicenameMap() {
		Serviceinfo serviceinfo = new Serviceinfo();
		serviceinfo.setInuse("1");
		Sheet<Serviceinfo> sheet = facade.queryServiceinfo(serviceinfo, null); 
		List<Serviceinfo> list = sheet.getDatas();
		servicenameMap = new Hashtable<String,String>();
		for(Iterator<Serviceinfo> iter=list.iterator();iter.hasNext();){
			Serviceinfo data = iter.next();
			servicenameMap.put(data.getServiceno(), data.getServicename());
		}
		return servicenameMap;
	}

	/**
	 * The value is serviceno and the label is servicename; a null list gives an empty array.
	 */
	public SelectItem[] getServicenameItem() {
		Serviceinfo serviceinfo = new Serviceinfo();
		serviceinfo.setInuse("1");
		
		
		Sheet<Serviceinfo> sheet = facade.queryServiceinfo(serviceinfo, null); 
		List<Serviceinfo> list = sheet.getDatas();
		if(list!=null){
			servicenameItem = new SelectItem[list.size()];
			for(int i=0;i<list.size();i++){
				servicenameItem[i] = new SelectItem(list.get(i).getServiceno(),list.get(i).getServicename());
			}
		}else{
			servicenameItem = new SelectItem[0];
		}
		return servicenameItem;
	}
}
