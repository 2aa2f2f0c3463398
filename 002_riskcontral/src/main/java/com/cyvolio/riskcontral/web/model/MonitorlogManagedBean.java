/*
 * Lists monitor log rows for in-use services. The where text is built from the form bean, with
 * quotes and backslashes escaped, and joins a to b on serviceno with b.inuse='1'. When handletype
 * is "0", the default when it is empty, grouped rows are merged in memory by service and status
 * and paged here. For any other handletype, the facade pages the raw rows. Service names come from
 * servicenameMap, which is rebuilt at the start of each query.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlog;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

@FunRef("riskcontral_monitorlog")
public class MonitorlogManagedBean extends BaseManagedBean {

	private static final Logger logger = Logger.getLogger(MonitorlogManagedBean.class); 
	/**
	 * Maps serviceno to servicename for in-use services; getServicenameMap replaces it on each
	 * call.
	 */
	private Map<String, String> servicenameMap;
	private SelectItem[] servicenameItem;
	
	public String getQuerymonitorlogList() {
		authenticateRun();
		logger.info("querymonitorlog start at time : "+new Date());
		getServicenameMap();
		
		Monitorlog monitorlog = findBean(Monitorlog.class,"monitorlog");
		// Starts with a fixed logtime condition so that every optional filter can be appended with
		// " and".
		StringBuilder whereBuilder = new StringBuilder(" where logtime>'2000-01-01 "+":00:00:00' ");
		if(isNotEmpty(monitorlog.getServiceno())){
			whereBuilder.append(" and a.serviceno='").append(escapeSqlValue(monitorlog.getServiceno())).append("'");
		}
		if(isNotEmpty(monitorlog.getLogstatus())){
			whereBuilder.append(" and a.logstatus='").append(escapeSqlValue(monitorlog.getLogstatus())).append("'");
		}
		// Prefix match: the escaped value gets a trailing %.
		if(isNotEmpty(monitorlog.getServicenolike())) {
			whereBuilder.append(" and a.serviceno like '").append(escapeSqlValue(monitorlog.getServicenolike())).append("%'");
		}
		
		whereBuilder.append(" and a.serviceno=b.serviceno and b.inuse='1' ");
		logger.info("where: "+whereBuilder.toString());
		logger.info("handletype: "+monitorlog.getHandletype());
		String handletype = "0";
		if(isNotEmpty(monitorlog.getHandletype())){
			handletype = monitorlog.getHandletype();
		}
		
		PagedFliper fliper = getFliper();
		// Applies this sort only when no sort column is already set.
		fliper.setSortColumnIfEmpty(" a.logtime desc");
		if(handletype.equals("0")){
			StringBuilder groupbyBuilder = new StringBuilder(" group by a.serviceno,a.logstatus,a.times,a.logdescribe ");
			// The grouped query gets no fliper, so every group comes back and paging is done
			// below.
			Sheet<Monitorlog> sheet = facade.queryMonitorlog(monitorlog,whereBuilder,groupbyBuilder,null);
			List<Monitorlog> list = sheet.getDatas();
			logger.info("查询的list大小为："+list.size());
			List<Monitorlog> result = new ArrayList<Monitorlog>();
			for(Iterator<Monitorlog> iter=list.iterator();iter.hasNext();){
				Monitorlog data = iter.next();
				// Rows with the same serviceno and logstatus collapse into one at the first row's
				// index, with times summed and the first description kept. Example: groups (S1,
				// "1", 3) and (S1, "1", 2) become one row with times 5 and the normal-status text.
				int indexExist = hasExistForOK(result,data);
				if( indexExist >= 0){
					data.setLogdescribe(result.get(indexExist).getLogdescribe());// 重复则只取一个即可
					int oldtimes = result.get(indexExist).getTimes();
					result.remove(indexExist);
					data.setTimes(oldtimes+data.getTimes());
					data.setServicename(servicenameMap.get(data.getServiceno()));
					result.add(indexExist,data);
				}else{
					// A logstatus of "0" gets the abnormal text; any other value gets the normal
					// text.
					if(data.getLogstatus().equals("0")){
						data.setLogdescribe("服务运行异常");
					}else{
						data.setLogdescribe("服务运行正常");
					}
					data.setServicename(servicenameMap.get(data.getServiceno()));
					result.add(data);
				}
			}
			
			int pagesize = fliper.getPageSize();
			// Clamps the page number to the range 1..last page. With 23 rows and a page size of 10
			// there are 3 pages, so page 5 becomes 3 and shows rows 20 to 22. An empty result
			// gives page 1 and an empty sublist.
			int pageno = Math.max(1, Math.min(fliper.getPageNo(), (result.size()+pagesize-1)/pagesize));
			fliper.setPageNo(pageno);
			int toIndex = pageno*pagesize;
			if(toIndex>result.size()){
				toIndex = result.size();
			}
			sheet.setDatas(result.subList(pagesize*(pageno-1), toIndex));
			// The row count is the merged size, not the number of grouped rows.
			sheet.setRowcount(result.size());
			
			mergePagedDataModel(sheet, fliper);
		}else{
			Sheet<Monitorlog> sheet = facade.queryMonitorlog(monitorlog,whereBuilder,null,fliper);
			List<Monitorlog> list = sheet.getDatas();
			// Removing and re-adding at the same index puts the same object back, so row order is
			// kept while the service name is filled in.
			for(int i=0;i<list.size();i++){
				Monitorlog data = list.get(i);
				list.remove(i);
				data.setServicename(servicenameMap.get(data.getServiceno()));
				logger.info("i["+i+"]的servicename为："+data.getServicename());
				list.add(i, data);
			}
			sheet.setDatas(list);
			mergePagedDataModel(sheet, fliper);
		}
		logger.info("querymonitorlog end at time : "+new Date());
		return "";
	}
	
	/**
	 * Doubles each backslash and each single quote; for example, O'Neil becomes O''Neil.
	 */
	private static String escapeSqlValue(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * Returns the index of the first row with the same serviceno and logstatus, or -1.
	 */
	public int hasExistForOK(List<Monitorlog> list,Monitorlog obj){
		for(int i=0;i<list.size();i++){
			Monitorlog monitorlog = list.get(i);
			if(monitorlog.getServiceno().equals(obj.getServiceno()) && monitorlog.getLogstatus().equals(obj.getLogstatus())){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Like hasExistForOK, but logdescribe must also match.
	 */
	public int hasExistForFalse(List<Monitorlog> list,Monitorlog obj){
		for(int i=0;i<list.size();i++){
			Monitorlog monitorlog = list.get(i);
			if(monitorlog.getServiceno().equals(obj.getServiceno()) && monitorlog.getLogstatus().equals(obj.getLogstatus()) && monitorlog.getLogdescribe().equals(obj.getLogdescribe())){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Queries in-use services with no fliper on every call. Hashtable rejects null, so a service
	 * with a null number or name throws NullPointerException.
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
	 * Queried afresh on each call; the value is serviceno and the label is servicename, and a null
	 * list gives an empty array.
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
